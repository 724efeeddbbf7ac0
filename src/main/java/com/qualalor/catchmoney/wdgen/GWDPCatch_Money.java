/*
 * Defines the application's project object, which owns the five window instances and registers
 * them, along with the GWDCPCOL_ADS_GOOGLE procedure collection, with the runtime. It also
 * declares the app-wide global variables. At startup, trtInitProjet checks connectivity and the
 * user id, handles a first launch, binds persistence to the settings file, and then allocates and
 * registers each global before loading the profile. The deactivation, termination and activation
 * hooks send the rounded balances through the collection, while the remaining getters return fixed
 * configuration that the base class reads.
 */
package com.qualalor.catchmoney.wdgen;

import com.qualalor.catchmoney.R;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDPCatch_Money extends WDProjet
{
	// Liste des fenetres du projet
	public GWDFWIN_info_error mWD_WIN_info_error = new GWDFWIN_info_error();
	public GWDFWIN_play mWD_WIN_play = new GWDFWIN_play();
	public GWDFWIN_manis_menu mWD_WIN_manis_menu = new GWDFWIN_manis_menu();
	public GWDFWIN_balance mWD_WIN_balance = new GWDFWIN_balance();
	public GWDFWIN_message mWD_WIN_message = new GWDFWIN_message();

	// Fenetres du projet : Accesseurs en PUBLIC
	public static GWDPCatch_Money getInstance()
	{
		// Casts the base class's shared instance, so the cast fails if the running project was
		// built from another WDProjet subclass.
		return (GWDPCatch_Money) ms_instance;
	}
	public GWDFWIN_info_error getWIN_info_error()
	{
		// Each of the five window getters runs checkOuverture on the window before returning it,
		// so callers always go through the base window's check instead of using the field
		// directly.
		mWD_WIN_info_error.checkOuverture();
		return mWD_WIN_info_error;
	}
	public GWDFWIN_play getWIN_play()
	{
		mWD_WIN_play.checkOuverture();
		return mWD_WIN_play;
	}
	public GWDFWIN_manis_menu getWIN_manis_menu()
	{
		mWD_WIN_manis_menu.checkOuverture();
		return mWD_WIN_manis_menu;
	}
	public GWDFWIN_balance getWIN_balance()
	{
		mWD_WIN_balance.checkOuverture();
		return mWD_WIN_balance;
	}
	public GWDFWIN_message getWIN_message()
	{
		mWD_WIN_message.checkOuverture();
		return mWD_WIN_message;
	}

	// Constructeur
	public GWDPCatch_Money()
	{
		// Definition de la langue du projet
		setLangueProjet(new int[] { 2 }, new int[] { 0 }, 2, false);

		// The procedure collection is registered before any window, so it is already known to the
		// runtime when the windows are added.
		ajouterCollectionProcedures(GWDCPCOL_ADS_GOOGLE.getInstance());

		// The string is the key the runtime registers the window under, so it has to match the
		// window's project name exactly.
		ajouterFenetre("WIN_info_error", mWD_WIN_info_error);
		ajouterFenetre("WIN_play", mWD_WIN_play);
		ajouterFenetre("WIN_manis_menu", mWD_WIN_manis_menu);
		ajouterFenetre("WIN_balance", mWD_WIN_balance);
		ajouterFenetre("WIN_message", mWD_WIN_message);
	}

	// Variables globales du projet
	public static WDObjet vWD_gsId_user = WDVarNonAllouee.ref;
	/**
	 * Every global starts as the shared unallocated placeholder. It becomes a real typed value
	 * only when trtInitProjet allocates it and registers it under the name without the vWD_
	 * prefix.
	 */
	public static WDObjet vWD_gsEmail_user = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsName_user = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsFacebook_id = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsFile_data = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnVideo_ads_period = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsMode_game = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbPromo_dual = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnPromo_timer = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnClick_part1_a = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnClick_part1_b = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnClick_part2_a = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnClick_part2_b = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnClick_part3_a = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnClick_part3_b = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnVideo_bonus = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbNew_notif_card = WDVarNonAllouee.ref;

	/**
	 * Order matters here: gsId_user and gsFile_data have to be allocated before they are set or
	 * tested, and the first-launch call has to run before persistence is bound to the settings
	 * file.
	 */
	public void trtInitProjet()
	{
		// Déclaration des variables globales du projet

if (WDAPINet.internetConnecte().opEgal(false))
		{
			// With no connection, the program is ended with this message before any global is
			// allocated.
			WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU("No Internet connection is enabled.")});
		}
		vWD_gsId_user = new WDChaineU();
		super.ajouterVariableGlobale("gsId_user", vWD_gsId_user);
vWD_gsEmail_user = new WDChaineU();
		super.ajouterVariableGlobale("gsEmail_user", vWD_gsEmail_user);
vWD_gsName_user = new WDChaineU();
		vWD_gsName_user.setValeur("");
		super.ajouterVariableGlobale("gsName_user", vWD_gsName_user);
vWD_gsFacebook_id = new WDChaineU();
		vWD_gsFacebook_id.setValeur("");
		super.ajouterVariableGlobale("gsFacebook_id", vWD_gsFacebook_id);
vWD_gsFile_data = new WDChaineU();
		// Builds the settings path by passing the data directory through completeRep and appending
		// data_app_settings.ini.
		vWD_gsFile_data.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("data_app_settings.ini"));
		super.ajouterVariableGlobale("gsFile_data", vWD_gsFile_data);
//Get user id
vWD_gsId_user.setValeur(GWDCPCOL_ADS_GOOGLE.fWD_get_user_id());
		// The empty-id exit is skipped in test mode, so a test run continues even when
		// fWD_get_user_id returns an empty string.
		if ((WDAPIVM.enModeTest().getBoolean() == false)&&vWD_gsId_user.opEgal(""))
		{
			WDAPIVM.finProgramme(new WDObjet[] { new WDChaineU("Your device is not compatible with the app.")});
		}
		// First launch: no settings file yet
if (WDAPIFichier.fFichierExiste(vWD_gsFile_data.getString()).opEgal(false))
		{
			// Called only when the settings file does not exist, with "new", two zero amounts and
			// true.
			GWDCPCOL_ADS_GOOGLE.fWD_new_user(new WDChaineU("new"), new WDEntier4(0), new WDEntier4(0), new WDBooleen(true));
		}
// Persistence is pointed at the settings path only after the first-launch branch has run.
WDAPIPersist.initParametre(3, vWD_gsFile_data);
		vWD_gnVideo_ads_period = new WDEntier4();
		vWD_gnVideo_ads_period.setValeur(10);
		super.ajouterVariableGlobale("gnVideo_ads_period", vWD_gnVideo_ads_period);
// The procedure is named as a string, so renaming RegisterPushNotif or the collection breaks this
// registration without any compile error.
WDAPINotificationPush.notifPushActive(new WDChaineU("COL_ADS_GOOGLE.RegisterPushNotif"));
		vWD_gsMode_game = new WDChaineU();
		vWD_gsMode_game.setValeur("100");
		super.ajouterVariableGlobale("gsMode_game", vWD_gsMode_game);
vWD_gbPromo_dual = new WDBooleen();
		vWD_gbPromo_dual.setValeur(false);
		super.ajouterVariableGlobale("gbPromo_dual", vWD_gbPromo_dual);
vWD_gnPromo_timer = new WDEntier4();
		vWD_gnPromo_timer.setValeur(6000);
		super.ajouterVariableGlobale("gnPromo_timer", vWD_gnPromo_timer);
vWD_gnClick_part1_a = new WDEntier4();
		vWD_gnClick_part1_a.setValeur(10);
		super.ajouterVariableGlobale("gnClick_part1_a", vWD_gnClick_part1_a);
vWD_gnClick_part1_b = new WDEntier4();
		vWD_gnClick_part1_b.setValeur(12);
		super.ajouterVariableGlobale("gnClick_part1_b", vWD_gnClick_part1_b);
vWD_gnClick_part2_a = new WDEntier4();
		vWD_gnClick_part2_a.setValeur(5);
		super.ajouterVariableGlobale("gnClick_part2_a", vWD_gnClick_part2_a);
vWD_gnClick_part2_b = new WDEntier4();
		vWD_gnClick_part2_b.setValeur(7);
		super.ajouterVariableGlobale("gnClick_part2_b", vWD_gnClick_part2_b);
vWD_gnClick_part3_a = new WDEntier4();
		vWD_gnClick_part3_a.setValeur(3);
		super.ajouterVariableGlobale("gnClick_part3_a", vWD_gnClick_part3_a);
vWD_gnClick_part3_b = new WDEntier4();
		vWD_gnClick_part3_b.setValeur(4);
		super.ajouterVariableGlobale("gnClick_part3_b", vWD_gnClick_part3_b);
vWD_gnVideo_bonus = new WDEntier4();
		vWD_gnVideo_bonus.setValeur(2);
		super.ajouterVariableGlobale("gnVideo_bonus", vWD_gnVideo_bonus);
		// Fixed user id in test mode
if (WDAPIVM.enModeTest().getBoolean())
		{
			// This runs after the compatibility check, so in test mode the id returned by
			// fWD_get_user_id is replaced by this fixed string.
			vWD_gsId_user.setValeur("000000000000000");
		}
// The wait window is opened immediately before fWD_inital_profile runs.
WDAPIDivers.fenAttenteDebut("");
GWDCPCOL_ADS_GOOGLE.fWD_inital_profile();
// gbNew_notif_card is allocated only after fWD_inital_profile returns, so during that call the
// global still holds the unallocated placeholder.
vWD_gbNew_notif_card = new WDBooleen();
		vWD_gbNew_notif_card.setValeur(false);
		super.ajouterVariableGlobale("gbNew_notif_card", vWD_gbNew_notif_card);
	}

	/**
	 * On termination, the current balances are sent through fWD_log_out with the "update" tag and
	 * false.
	 */
	public void trtTerminaisonProjet()
	{
// Both balances are rounded to four decimals before being sent. For example, 1.234567 becomes
// 1.2346.
GWDCPCOL_ADS_GOOGLE.fWD_log_out(new WDChaineU("update"), WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_50(), 4), WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_100(), 4), new WDBooleen(false));
	}

	public void trtDesactivationApplication()
	{
		// The base deactivation runs first, and then the same log-out call used at termination is
		// made.
		super.trtDesactivationApplication();
GWDCPCOL_ADS_GOOGLE.fWD_log_out(new WDChaineU("update"), WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_50(), 4), WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_100(), 4), new WDBooleen(false));
	}

	public void trtActivationApplication()
	{
		super.trtActivationApplication();
// Reactivation sends the same rounded balances through fWD_update_to_server instead of
// fWD_log_out, and passes true as the final flag where the other two hooks pass false.
GWDCPCOL_ADS_GOOGLE.fWD_update_to_server(new WDChaineU("update"), WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_50(), 4), WDAPIMath.arrondi(GWDCPCOL_ADS_GOOGLE.fWD_get_balance_100(), 4), new WDBooleen(true));
	}

	/**
	 * Returns fixed design-time platform metrics for the listed cases, and any other info value
	 * falls through to 0.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme _info)
	{
		switch(_info)
		{
		case HAUTEUR_BARRE_SYSTEME :
			return 25;
		case HAUTEUR_BARRE_TITRE :
			return 25;
		case HAUTEUR_ACTION_BAR :
			return 48;
		case HAUTEUR_BARRE_BAS :
			return 0;
		case HAUTEUR_ECRAN :
			return 480;
		case LARGEUR_ECRAN :
			return 320;
		case DPI_ECRAN :
			return 160;
		}
		return 0;
	}

	/**
	 * Maps each image path used at design time to its generated drawable id, so the runtime can
	 * resolve a path reference to a packaged resource.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRJRRRRE-2.PNG",R.drawable.sans_titrjrrrre_2_25, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRE-GGGGGG1.PNG",R.drawable.sans_titre_gggggg1_24, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRE-2HJD.PNG",R.drawable.sans_titre_2hjd_23, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRE-1222FFFFFF.PNG?_3NP_49_49_157_30",R.drawable.sans_titre_1222ffffff_22_np3_49_49_157_30, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\FACEBOOK-BANNER-CALLOUT.PNG?_3NP_0_0_1_0",R.drawable.facebook_banner_callout_21_np3_0_0_1_0, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\CERCLE.PNG",R.drawable.cercle_20, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\59-592109_RED-CORNER-RIBBON-PNG.PNG",R.drawable.a9_592109_red_corner_ribbon_png_19, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\59-592109_RED-CORGGGGNER-RIBBON-PNG.PNG",R.drawable.a9_592109_red_corggggner_ribbon_png_18, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\2E69823F-3F5B-43AD-8BAC-5FAD7785771D.PNG",R.drawable.ae69823f_3f5b_43ad_8bac_5fad7785771d_17, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\0A73A620-E494-4FE2-B0C5-53A8BEA28691.PNG",R.drawable.aa73a620_e494_4fe2_b0c5_53a8bea28691_16, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\TEMPLATES\\WM\\230 QORAY\\QORAY_ROLLOVER.PNG",R.drawable.qoray_rollover_15, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\TEMPLATES\\WM\\230 QORAY\\QORAY_BREAK_PICT.PNG?E2_",R.drawable.qoray_break_pict_14_selector, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\COPIER.PNG?E5",R.drawable.copier_13_selector, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRE-JD2.PNG",R.drawable.sans_titre_jd2_12, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRE-1 LOGO CATCH MONEY.PNG",R.drawable.sans_titre_1_logo_catch_money_11, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRDDDDDDDE-1.PNG",R.drawable.sans_titrddddddde_1_10, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITDFFFFRE.PNG",R.drawable.sans_titdffffre_9, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\DGTITRE-2.PNG",R.drawable.dgtitre_2_8, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS TITRLLLLLE-1.PNG",R.drawable.sans_titrllllle_1_7, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANS FSSFTITRE-1.PNG",R.drawable.sans_fssftitre_1_6, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANGGGGHRE-2.PNG",R.drawable.sangggghre_2_5, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\SANDFDRE-2.PNG",R.drawable.sandfdre_2_4, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\F82A58A5-157D-4C8E-831C-F7B94C7B7E3C.PNG",R.drawable.f82a58a5_157d_4c8e_831c_f7b94c7b7e3c_3, "");
		super.ajouterFichierAssocie("F:\\MY MOBILE PROJECTS\\CATCH MONEY\\CLOSE.PNG",R.drawable.close_2, "");
	}

	public void initCollections()
	{
		// Started in initCollections and stopped in terminaisonCollections, so the collection's
		// init and term are paired around the project's lifetime.
		GWDCPCOL_ADS_GOOGLE.init();
	}

	public void terminaisonCollections()
	{
		GWDCPCOL_ADS_GOOGLE.term();
	}

	public String getAdresseEmail()
	{
		return "developer@mail.example";
	}
	public String getFichierWDM()
	{
		// No file is named for this setting.
		return null;
	}
	public int getIdIconeApplication()
	{
		return R.drawable.sans_titre_fff1_0;
	}
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}
	public String getMotDePasseAnalyse()
	{
		return "";
	}
	public String getNomAnalyse()
	{
		return "";
	}
	public String getNomAPK()
	{
		return "Catch Money";
	}
	public String getNomConfiguration()
	{
		return "Android application";
	}
	public String getNomProjet()
	{
		return "Catch Money";
	}
	public String getNomSociete()
	{
		return "Sample Studio";
	}
	public String getPackageRacine()
	{
		return "com.qualalor.catchmoney";
	}
	public String getVersionApplication()
	{
		return "0.0.96.0";
	}
	/**
	 * These fixed flags select runtime behaviors of the base project, and each one returns a
	 * constant.
	 */
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	public boolean isCreationAutoFichierDonnees()
	{
		return true;
	}
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	public boolean isModeAnsi()
	{
		return false;
	}
	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return true;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	public String getIdentifiantAdMob()
	{
		return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	}
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	/**
	 * The launcher only reports the project class, which the base launcher then uses to create the
	 * project object.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		public Class<? extends WDProjet> getClasseProjet()
		{
			return GWDPCatch_Money.class;
		}
	}
}
