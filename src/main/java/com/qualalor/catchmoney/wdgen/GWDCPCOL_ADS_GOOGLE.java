package com.qualalor.catchmoney.wdgen;

import com.qualalor.catchmoney.R;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Procedure collection COL_ADS_GOOGLE: the user's id, and the exchanges with the backend server
 * (registration, profile, balances, orders, push token). Balances are kept as persisted parameters.
 */
public class GWDCPCOL_ADS_GOOGLE
{
	/**
	 * Created on the first getInstance call and reused after that. The null check has no locking.
	 */
	private static GWDCPCOL_ADS_GOOGLE ms_instance = null;

	// Variables globales de la collection
	public static WDObjet vWD_gsServer_url = WDVarNonAllouee.ref;

	public static GWDCPCOL_ADS_GOOGLE getInstance()
	{
		if (ms_instance == null)
		{
			ms_instance = new GWDCPCOL_ADS_GOOGLE();
		}
		return ms_instance;
	}

	public static void init()
	{
		// Allocated here rather than at declaration. Until init runs, the field is the unallocated
		// reference, so every request URL built from it depends on init having run first.
		vWD_gsServer_url = new WDChaineU();
///Debut JWD-Code
		// The server's address is a setting: the string resource server_url.
		vWD_gsServer_url.setValeur(GWDPCatch_Money.getInstance().getContexte().getString(R.string.server_url));
///Fin JWD-Code
	}

	public static void term()
	{
	}

	// Procedure get_user_id(): the device's IMEI, empty when the device has none
	public static WDObjet fWD_get_user_id()
	{
///Debut JWD-Code
		return WDAPIDivers.sysIMEI();
///Fin JWD-Code
	}

	// Procedure new_user(psAction, pnBalance_50, pnBalance_100, pbOnline): registers this user, then
	// creates the settings file so that the next start is no first launch
	public static void fWD_new_user(WDObjet vWD_psAction, WDObjet vWD_pnBalance_50, WDObjet vWD_pnBalance_100, WDObjet vWD_pbOnline)
	{
///Debut JWD-Code
		if (fWD_update_to_server(vWD_psAction, vWD_pnBalance_50, vWD_pnBalance_100, vWD_pbOnline).getBoolean())
		{
			// Only the file's existence counts, so empty content is enough. When the server
			// refuses, nothing is written and the next start is still a first launch.
			WDAPIFichier.fSauveTexte(GWDPCatch_Money.vWD_gsFile_data.getString(), "");
		}
///Fin JWD-Code
	}

	// Procedure inital_profile(): this user's balances from the server, kept as persisted parameters
	public static void fWD_inital_profile()
	{
///Debut JWD-Code
		WDObjet vWD_bOk = WDAPINet.httpRequete(vWD_gsServer_url.opPlus("/profile?id=").opPlus(WDAPINet.urlEncode(GWDPCatch_Money.vWD_gsId_user)).getString(), null);
		// The wait window is closed before the result is read, on success and on failure alike.
		WDAPIDivers.fenAttenteFin();
		// The answer is read as "balance_50;balance_100". For example, "60.5;12.3457" stores 60.5
		// under balance_50 and 12.3457 under balance_100.
		if (vWD_bOk.getBoolean())
		{
			WDAPIPersist.sauveParametre("balance_50", WDAPIChaine.extraitChaine(WDAPINet.httpDonneResultat(), 1, ";"));
			WDAPIPersist.sauveParametre("balance_100", WDAPIChaine.extraitChaine(WDAPINet.httpDonneResultat(), 2, ";"));
		}
		else
		{
			// A failure only informs the user, and the stored balances keep their previous values.
			// False as the second parameter shows OK alone.
			WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_info_error, new WDChaineU("The server can't be reached: your balances could not be updated."), new WDBooleen(false));
		}
///Fin JWD-Code
	}

	// Procedure get_balance_50(): the balance of the $50 game mode
	public static WDObjet fWD_get_balance_50()
	{
		// The result is a WDReel, so the stored parameter comes back as a number. It is 0 when the
		// parameter was never saved.
		WDObjet vWD_nBalance = new WDReel();
///Debut JWD-Code
		vWD_nBalance.setValeur(WDAPIPersist.chargeParametre("balance_50", 0));
		return vWD_nBalance;
///Fin JWD-Code
	}

	// Procedure get_balance_100(): the balance of the $100 game mode
	public static WDObjet fWD_get_balance_100()
	{
		// Same rule as the 50 mode: 0 when balance_100 was never saved.
		WDObjet vWD_nBalance = new WDReel();
///Debut JWD-Code
		vWD_nBalance.setValeur(WDAPIPersist.chargeParametre("balance_100", 0));
		return vWD_nBalance;
///Fin JWD-Code
	}

	// Procedure log_out(psAction, pnBalance_50, pnBalance_100, pbOnline)
	public static void fWD_log_out(WDObjet vWD_psAction, WDObjet vWD_pnBalance_50, WDObjet vWD_pnBalance_100, WDObjet vWD_pbOnline)
	{
///Debut JWD-Code
		fWD_update_to_server(vWD_psAction, vWD_pnBalance_50, vWD_pnBalance_100, vWD_pbOnline);
///Fin JWD-Code
	}

	// Procedure update_to_server(psAction, pnBalance_50, pnBalance_100, pbOnline): sends the balances
	// and the online flag; true when the server took them
	public static WDObjet fWD_update_to_server(WDObjet vWD_psAction, WDObjet vWD_pnBalance_50, WDObjet vWD_pnBalance_100, WDObjet vWD_pbOnline)
	{
///Debut JWD-Code
		return WDAPINet.httpRequete(vWD_gsServer_url.opPlus("/user").getString(), new WDChaineU("id=").opPlus(WDAPINet.urlEncode(GWDPCatch_Money.vWD_gsId_user)).opPlus("&action=").opPlus(WDAPINet.urlEncode(vWD_psAction)).opPlus("&balance_50=").opPlus(vWD_pnBalance_50).opPlus("&balance_100=").opPlus(vWD_pnBalance_100).opPlus("&online=").opPlus(vWD_pbOnline).getString());
///Fin JWD-Code
	}

	// Procedure send_order(psLabel, pnAmount): the order for the current game mode; the server takes
	// the amount off that balance and answers the new balances
	public static void fWD_send_order(WDObjet vWD_psLabel, WDObjet vWD_pnAmount)
	{
///Debut JWD-Code
		WDObjet vWD_bSent = WDAPINet.httpRequete(vWD_gsServer_url.opPlus("/order").getString(), new WDChaineU("id=").opPlus(WDAPINet.urlEncode(GWDPCatch_Money.vWD_gsId_user)).opPlus("&label=").opPlus(WDAPINet.urlEncode(vWD_psLabel)).opPlus("&amount=").opPlus(vWD_pnAmount).opPlus("&mode=").opPlus(WDAPINet.urlEncode(GWDPCatch_Money.vWD_gsMode_game)).getString());
		WDAPIDivers.fenAttenteFin();
		// On success, both balances are replaced by the server's answer rather than by subtracting
		// pnAmount locally. The stored values therefore always follow the server.
		if (vWD_bSent.getBoolean())
		{
			WDAPIPersist.sauveParametre("balance_50", WDAPIChaine.extraitChaine(WDAPINet.httpDonneResultat(), 1, ";"));
			WDAPIPersist.sauveParametre("balance_100", WDAPIChaine.extraitChaine(WDAPINet.httpDonneResultat(), 2, ";"));
			WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_info_error, new WDChaineU("Your order of ").opPlus(vWD_psLabel).opPlus(" has been sent."), new WDBooleen(false));
		}
		else
		{
			// The stored balances are left untouched when the order fails.
			WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().mWD_WIN_info_error, new WDChaineU("Your order could not be sent."), new WDBooleen(false));
		}
///Fin JWD-Code
	}

	// Procedure RegisterPushNotif(bSuccess, sToken): called back by the push registration; sends the
	// token to the server
	public static void fWD_RegisterPushNotif(WDObjet vWD_bSuccess, WDObjet vWD_sToken)
	{
///Debut JWD-Code
		if (vWD_bSuccess.getBoolean())
		{
			// The request's result is ignored, so a failed send is not repeated here.
			WDAPINet.httpRequete(vWD_gsServer_url.opPlus("/push").getString(), new WDChaineU("id=").opPlus(WDAPINet.urlEncode(GWDPCatch_Money.vWD_gsId_user)).opPlus("&token=").opPlus(WDAPINet.urlEncode(vWD_sToken)).getString());
		}
///Fin JWD-Code
	}
}
