/*
 * Builds the first window, which holds a single button that opens the balance window. creerChamps
 * creates the button, initialiserObjet places it and registers its click listener, and the click
 * opens the window that the project instance holds. The activity class maps this screen to the
 * project's menu window instance.
 */
package com.qualalor.catchmoney.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The first window, the main menu: opens the balance screen.
 */
public class GWDFWIN_manis_menu extends WDFenetre
{
	// Contenu de la fenetre
	public GWDBTN_Balance mWD_BTN_Balance;

	@Override
	protected void creerChamps()
	{
		mWD_BTN_Balance = new GWDBTN_Balance();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_manis_menu");
		super.setTailleInitiale(275,350);
		activerEcoute();

		mWD_BTN_Balance.initialiserObjet();
		super.ajouter("BTN_Balance", mWD_BTN_Balance);
		super.terminerInitialisation();
	}

	class GWDBTN_Balance extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs before the balance window opens, and the balance window is
			// taken from the project instance, not created here.
			super.clicSurBoutonGauche();
///Debut JWD-Code Clic gauche
			WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_balance);
///Fin JWD-Code
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_manis_menu.this.getWDFenetreThis());
			super.setNom("BTN_Balance");
			super.setLibelle("Balance");
			super.setPositionInitiale(62,245);
			super.setTailleInitiale(160,78);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Without this click listener, clicicSurBoutonGauche would never be called.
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
			// Returns the project's menu instance, which is the window that closing the app's
			// first window refers to.
			return GWDPCatch_Money.getInstance().mWD_WIN_manis_menu;
		}
	}
}
