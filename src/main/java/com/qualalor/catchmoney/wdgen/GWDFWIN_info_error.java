/*
 * Shows a message with either a Yes/No pair or a lone OK button, and closes with the answer as its
 * result. The caller's arguments reach declarerGlobale, which fills the label and picks the
 * buttons. creerChamps must run first, because the control fields stay null until it does.
 * initialiserObjet then names, sizes and adds each control to the window. A click closes the
 * window: Yes with True, No with False, and OK with no value at all. The activity always returns
 * the project's single instance, so each opening reuses the same object and its fields.
 */
package com.qualalor.catchmoney.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Info and question window: parameters (psMessage, pbQuestion = True). As a question it shows Yes
 * and No and returns True or False; otherwise OK alone, and it returns False.
 */
public class GWDFWIN_info_error extends WDFenetre
{
	// Contenu de la fenetre
	public GWDSTC_Message mWD_STC_Message;
	/**
	 * Which of the three buttons are visible is decided again on every opening, in
	 * declarerGlobale.
	 */
	public GWDBTN_Yes mWD_BTN_Yes;
	public GWDBTN_No mWD_BTN_No;
	public GWDBTN_OK mWD_BTN_OK;

	// Parametres de la fenetre
	public WDObjet vWD_psMessage = WDVarNonAllouee.ref;
	/**
	 * Replaced by a new value in declarerGlobale each time the window opens, so no answer mode
	 * carries over from an earlier opening.
	 */
	public WDObjet vWD_pbQuestion = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres,1,1);
		// ne pas effacer cette ligne (doit etre la premiere de la fonction).
		// declarer ci-dessous les eventuelles variables globales
		vWD_psMessage = new WDChaineU();
		// The default is True, so a caller that passes only the message gets the Yes/No question;
		// an information message must pass False explicitly.
		vWD_pbQuestion = new WDBooleen(true);

		// One argument sets only the message, and two set both; with no arguments, or with more
		// than two, both variables keep the defaults set just above.
		if(parametres!=null)
		{
			// Ne pas effacer le code pour revenir de ce contexte
			switch(parametres.length)
			{
				case 1:
					vWD_psMessage.setValeur(parametres[0]);
				break;
				case 2:
					vWD_psMessage.setValeur(parametres[0]);
					vWD_pbQuestion.setValeur(parametres[1]);
				break;
			}
		}

///Debut JWD-Code
		mWD_STC_Message.setValeur(vWD_psMessage);
		// Yes and No follow the flag, and OK follows its negation, so exactly one set is visible;
		// for example ("Your order could not be sent.", False) shows OK alone.
		mWD_BTN_Yes.setVisible(vWD_pbQuestion.getBoolean());
		mWD_BTN_No.setVisible(vWD_pbQuestion.getBoolean());
		mWD_BTN_OK.setVisible(!vWD_pbQuestion.getBoolean());
///Fin JWD-Code
	}

	@Override
	protected void creerChamps()
	{
		// Only instantiates the controls; their names, sizes and listeners are set later, in
		// initialiserObjet.
		mWD_STC_Message = new GWDSTC_Message();
		mWD_BTN_Yes = new GWDBTN_Yes();
		mWD_BTN_No = new GWDBTN_No();
		mWD_BTN_OK = new GWDBTN_OK();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_info_error");
		super.setTailleInitiale(275,200);
		activerEcoute();

		// Each control is initialised before it is added under its name, and
		// terminerInitialisation comes only after all four are added.
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message", mWD_STC_Message);
		mWD_BTN_Yes.initialiserObjet();
		super.ajouter("BTN_Yes", mWD_BTN_Yes);
		mWD_BTN_No.initialiserObjet();
		super.ajouter("BTN_No", mWD_BTN_No);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		super.terminerInitialisation();
	}

	class GWDSTC_Message extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the label to the enclosing window through the outer instance, as every
			// control in this window does.
			super.setFenetre(GWDFWIN_info_error.this.getWDFenetreThis());
			super.setNom("STC_Message");
			// Starts empty; the real text is set by declarerGlobale once the parameters are known.
			super.setLibelle("");
			super.setPositionInitiale(10,20);
			super.setTailleInitiale(255,90);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * The label handles no events, so it registers no listener.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDBTN_Yes extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs first; the True passed to ferme becomes the return value of
			// the ouvre call that opened this window.
			super.clicSurBoutonGauche();
///Debut JWD-Code Clic gauche
			WDAPIFenetre.ferme(new WDBooleen(true));
///Fin JWD-Code
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_info_error.this.getWDFenetreThis());
			super.setNom("BTN_Yes");
			super.setLibelle("Yes");
			// Yes spans 30 to 120 and No spans 155 to 245, so each pair sits 30 pixels from an
			// edge of the 275-wide window.
			super.setPositionInitiale(30,130);
			super.setTailleInitiale(90,40);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_No extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
///Debut JWD-Code Clic gauche
			WDAPIFenetre.ferme(new WDBooleen(false));
///Fin JWD-Code
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_info_error.this.getWDFenetreThis());
			super.setNom("BTN_No");
			super.setLibelle("No");
			super.setPositionInitiale(155,130);
			super.setTailleInitiale(90,40);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_OK extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
///Debut JWD-Code Clic gauche
			WDAPIFenetre.ferme();
///Fin JWD-Code
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_info_error.this.getWDFenetreThis());
			super.setNom("BTN_OK");
			super.setLibelle("OK");
			// (275 - 90) / 2 = 92.5, truncated to 92, centres OK where the Yes/No pair would
			// otherwise be.
			super.setPositionInitiale(92,130);
			super.setTailleInitiale(90,40);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPCatch_Money.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPCatch_Money.getInstance();
	}

	@Override
	public void activerEcoute()
	{
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Hands back the project's existing window object instead of creating a new one, so
			// fields set through declarerGlobale live on that shared instance.
			return GWDPCatch_Money.getInstance().mWD_WIN_info_error;
		}
	}
}
