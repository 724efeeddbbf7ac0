/*
 * Builds a balance window that shows the player's balance for the current game mode and lets them
 * exchange it for a gift card. creerChamps creates the five control objects. initialiserObjet
 * configures the window, then initialises each control and registers it under its name.
 * declarerGlobale fills the mode and balance labels from GWDPCatch_Money.vWD_gsMode_game and the
 * GWDCPCOL_ADS_GOOGLE balance getters. Only mode "100" selects the 100 balance and threshold; any
 * other mode value uses the 50 ones. The fields set in creerChamps are dereferenced in
 * initialiserObjet and declarerGlobale, so creerChamps has to run before either of them.
 */
package com.qualalor.catchmoney.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * The window is reached through the project singleton's mWD_WIN_balance field, which
 * WDActiviteFenetre returns to the Android activity.
 */
public class GWDFWIN_balance extends WDFenetre
{
	// Contenu de la fenetre
	public GWDSTC_NoName1 mWD_STC_NoName1;
	/**
	 * Label whose text declarerGlobale replaces with the rounded balance for the active mode.
	 */
	public GWDSTC_NoName2 mWD_STC_NoName2;
	/**
	 * Button whose click handler checks the balance against the mode's minimum and places the
	 * exchange order.
	 */
	public GWDBTN_Exchange_to_Gift_Card mWD_BTN_Exchange_to_Gift_Card;
	/**
	 * Small image that closes this window when tapped.
	 */
	public GWDIMG_NoName1 mWD_IMG_NoName1;
	/**
	 * Label that declarerGlobale fills with the current game mode.
	 */
	public GWDSTC_NoName3 mWD_STC_NoName3;
	
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		// The framework's own global declaration must run before anything else here, as the
		// following line notes.
		super.declarerGlobale(parametres,0,0);
		// ne pas effacer cette ligne (doit etre la premiere de la fonction).
		// declarer ci-dessous les eventuelles variables globales
		
		if(parametres!=null)
		{
			// Ne pas effacer le code pour revenir de ce contexte
			switch(parametres.length)
			{
				// Only an empty parameter array is expected, so no incoming parameter is read into
				// a variable.
				case 0:
				break;
			}
		}
		
///Debut JWD-Code
		mWD_STC_NoName3.setValeur(new WDChaineU("Game mode : $").opPlus(GWDPCatch_Money.vWD_gsMode_game));
		// The mode is compared as a string, so only the exact value "100" takes this branch, and
		// every other value falls to the 50 branch. For example, mode "100" gives the mode label
		// "Game mode : $100".
		if (GWDPCatch_Money.vWD_gsMode_game.opEgal("100"))
		{
			// The balance is rounded to 4 decimal places before "$" is prefixed, so a balance of
			// 12.345678 is shown as "$12.3457".
			mWD_STC_NoName2.setValeur(new WDChaineU("$").opPlus(WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_100(), 4)));
		}
		else
		{
			mWD_STC_NoName2.setValeur(new WDChaineU("$").opPlus(WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_50(), 4)));
		}
	
///Fin JWD-Code
	}
	
	@Override
	protected void creerChamps()
	{
		// Only instantiates the controls; none of their properties are set until initialiserObjet
		// runs.
		mWD_STC_NoName1 = new GWDSTC_NoName1();
		mWD_STC_NoName2 = new GWDSTC_NoName2();
		mWD_BTN_Exchange_to_Gift_Card = new GWDBTN_Exchange_to_Gift_Card();
		mWD_IMG_NoName1 = new GWDIMG_NoName1();
		mWD_STC_NoName3 = new GWDSTC_NoName3();
	}
	
	@Override
	public void initialiserObjet()
	{
		// Sets the window-level properties, including its name "WIN_balance", its initial 275 by
		// 350 size, the background image, and persistence, before any child control is touched.
		super.setQuid(3285547056981072717L);
		super.setChecksum("906105106");
		super.setNom("WIN_balance");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(-1);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(275,350);
		super.setTitre("");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(5);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("F:\\My Mobile Projects\\Catch Money\\f82a58a5-157d-4c8e-831c-f7b94c7b7e3c.png",2097158,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);

		
		activerEcoute();

		// Each control is fully initialised before it is added, and the name passed to ajouter
		// matches the name the control gives itself in setNom.
		mWD_STC_NoName1.initialiserObjet();
		super.ajouter("STC_NoName1", mWD_STC_NoName1);
		mWD_STC_NoName2.initialiserObjet();
		super.ajouter("STC_NoName2", mWD_STC_NoName2);
		mWD_BTN_Exchange_to_Gift_Card.initialiserObjet();
		super.ajouter("BTN_Exchange_to_Gift_Card", mWD_BTN_Exchange_to_Gift_Card);
		mWD_IMG_NoName1.initialiserObjet();
		super.ajouter("IMG_NoName1", mWD_IMG_NoName1);
		mWD_STC_NoName3.initialiserObjet();
		super.ajouter("STC_NoName3", mWD_STC_NoName3);
		// Called only after all five controls have been added, so the window finishes initialising
		// with its complete set of children.
		super.terminerInitialisation();
	}
	
	/**
	 * Mode label, positioned above the balance figure.
	 */
	class GWDSTC_NoName3 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing window instance through the outer-class
			// reference, so it belongs to this window's object.
			super.setFenetre(GWDFWIN_balance.this.getWDFenetreThis());
			super.setQuid(3286634448194297745L);
			super.setChecksum("885742983");
			super.setNom("STC_NoName3");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// The caption is replaced at runtime by declarerGlobale with the actual mode.
			super.setLibelle("Game mode");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(52,55);
			super.setTailleInitiale(175,18);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,500,1000,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,-1,super.creerPolice_GEN("Segoe UI",-8.0,1),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,10921638,2500134,-1,2.0,2.0,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Left empty, so this label registers no listener and has no event handling.
		 */
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	/**
	 * Close image with its own left-click behaviour.
	 */
	class GWDIMG_NoName1 extends WDChampImage
	{
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, then the window is closed with no return value.
			super.clicSurBoutonGauche();
///Debut JWD-Code Clic gauche
			WDAPIFenetre.ferme();			
			
///Fin JWD-Code
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_balance.this.getWDFenetreThis());
			super.setQuid(3285550205205481932L);
			super.setChecksum("915715725");
			super.setNom("IMG_NoName1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(223,8);
			super.setTailleInitiale(24,23);
			// The close icon is loaded from a local path as the image's initial value.
			super.setValeurInitiale("F:\\My Mobile Projects\\Catch Money\\close.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,1000,1000,0);
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(7566195,super.creerPolice_GEN("Segoe UI",-8.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,10921638,2500134,-1,2.0,2.0,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Unlike the labels, this control calls activerEcouteurClic, which pairs with its
			// clicSurBoutonGauche override.
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Large balance label in the middle of the window, using a bigger font than the other labels.
	 */
	class GWDSTC_NoName2 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_balance.this.getWDFenetreThis());
			super.setQuid(3285547701228152276L);
			super.setChecksum("904316774");
			super.setNom("STC_NoName2");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// This caption is overwritten in declarerGlobale with the rounded balance for the
			// active mode.
			super.setLibelle("$ 100.907");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(29,128);
			super.setTailleInitiale(218,53);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,500,1000,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,-1,super.creerPolice_GEN("Segoe UI",-19.0,1),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,10921638,2500134,-1,2.0,2.0,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	/**
	 * Static "Your balance" caption above the balance figure; no code changes it.
	 */
	class GWDSTC_NoName1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_balance.this.getWDFenetreThis());
			super.setQuid(3285547507953792736L);
			super.setChecksum("903485509");
			super.setNom("STC_NoName1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Your balance");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(69,102);
			super.setTailleInitiale(146,18);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,500,1000,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,-1,super.creerPolice_GEN("Segoe UI",-8.0,1),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,10921638,2500134,-1,2.0,2.0,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	/**
	 * Exchange button; its click flow is check, confirm, then order.
	 */
	class GWDBTN_Exchange_to_Gift_Card extends WDBouton
	{
		
		/**
		 * The same three-step flow runs for each mode, with amounts of 100 or 50. If the balance
		 * is below the minimum, an informational message is shown. Otherwise the user is asked to
		 * confirm, and only on a true answer is the wait window started and the order sent.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
///Debut JWD-Code Clic gauche
			if (GWDPCatch_Money.vWD_gsMode_game.opEgal("100"))
			{
				// opInf is a strict less-than, so a balance of exactly 100 passes. A balance of
				// 99.99 is refused, while 100.0 proceeds to the confirmation.
				if (GWDCPCOL_ADS_GOOGLE.fWD_get_balance_100().opInf(100))
				{
					// The info_error window is reused as a plain message here; the extra
					// WDBooleen(false) argument distinguishes this call from the confirmation call
					// below.
					WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_info_error,new WDChaineU("You don't have enough money to exchange (Minimum 100 $)."),new WDBooleen(false));
				}
				else
				{
					// The same window is opened without the boolean argument, and its return value
					// decides whether the exchange goes ahead. A false answer leaves the balance
					// untouched and sends nothing.
					if (WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_info_error,new WDChaineU("Do you want to exchange $100 to gift card?")).getBoolean())
					{
					// The wait window is started before the order is sent, so it is already
					// showing while fWD_send_order runs. This handler does not close it.
					WDAPIDivers.fenAttenteDebut("Please wait...");
					// The order carries both a display label and the numeric amount, and the
					// amount equals the threshold checked above.
					GWDCPCOL_ADS_GOOGLE.fWD_send_order(new WDChaineU("100 $"),new WDReel(100));
					}
				}
			}
			else
			{
				// The same check applies in the 50 mode, so a balance of 49.5 is refused and a
				// balance of exactly 50 proceeds.
				if (GWDCPCOL_ADS_GOOGLE.fWD_get_balance_50().opInf(50))
				{
				WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_info_error,new WDChaineU("You don't have enough money to exchange (Minimum 50 $)."),new WDBooleen(false));
				}
				else
				{
				if (WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_info_error,new WDChaineU("Do you want to exchange $50 to gift card?")).getBoolean())
				{
				WDAPIDivers.fenAttenteDebut("Please wait...");
				GWDCPCOL_ADS_GOOGLE.fWD_send_order(new WDChaineU("50 $"),new WDReel(50));
				}
				}
			}

///Fin JWD-Code
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_balance.this.getWDFenetreThis());
			super.setQuid(3285548637535893778L);
			super.setChecksum("909188422");
			super.setNom("BTN_Exchange_to_Gift_Card");
			super.setType(4);
			super.setBulle("");
			// The caption includes CR/LF breaks so the text is spread over three lines inside the
			// button.
			super.setLibelle("Exchange \r\nto \r\nGift Card");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(62,245);
			super.setTailleInitiale(160,78);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5,1000,1000,500,1000,0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(16777215,super.creerPolice_GEN("Segoe UI",-9.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,super.creerPolice_GEN("Segoe UI",-9.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,super.creerPolice_GEN("Segoe UI",-9.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,16760064,499.5,499.5,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,16760064,499.5,499.5,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,16760064,499.5,499.5,1,1));
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Registers the click listener that makes clicSurBoutonGauche above reachable.
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Both getProjet and getEnsemble return the same project singleton, so the window belongs to a
	 * single project instance.
	 */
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
	public String getNomGabarit()
	{
		return "230 QORAY#WM";
		
	}
	
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
		
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
		
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
		
	}
	
	/**
	 * The window itself listens for nothing, so the activerEcoute call in initialiserObjet has no
	 * effect at window level.
	 */
	@Override
	public void activerEcoute()
	{
		
	}
	
	@Override
	public int getModeActionBar()
	{
		// Uses Android's standard action bar navigation mode, meaning no tabs or list navigation.
		return android.app.ActionBar.NAVIGATION_MODE_STANDARD;
		
	}
	
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
		
	}
	
	@Override
	public boolean isMaximisee()
	{
		return false;

	}

	@Override
	public boolean isThemeDark()
	{
		return false;

	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;

	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;

	}

	/**
	 * Android activity hosting this window; it resolves the window through the project singleton
	 * rather than creating its own.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the field held by the project instance, so the activity and the project
			// share one window object.
			return GWDPCatch_Money.getInstance().mWD_WIN_balance;
			
		}
		
	}
	
}
