// Stand-in for the runtime: the wait window and the device's id.
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDAPIDivers
{
	private static AlertDialog ms_attente;

	/** Shows the wait window with its message over the current screen. */
	public static void fenAttenteDebut(String message)
	{
		WDProjet.executerSurUI(() -> {
			fermerAttente();
			ms_attente = new AlertDialog.Builder(WDProjet.getInstanceProjet().getActiviteCourante()).setMessage(message).setCancelable(false).show();
		});
	}

	public static void fenAttenteFin()
	{
		WDProjet.executerSurUI(WDAPIDivers::fermerAttente);
	}

	private static void fermerAttente()
	{
		if (ms_attente != null)
		{
			ms_attente.dismiss();
			ms_attente = null;
		}
	}

	/** The device's IMEI; empty when it has none. */
	public static WDObjet sysIMEI()
	{
		String imei = WDProjet.getInstanceProjet().getContexte().getSystemService(TelephonyManager.class).getDeviceId();
		return new WDChaineU(imei == null ? "" : imei);
	}
}
