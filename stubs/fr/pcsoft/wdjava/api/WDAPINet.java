// Stand-in for the runtime: the device's connection and HTTP requests.
package fr.pcsoft.wdjava.api;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class WDAPINet
{
	private static String ms_resultat = "";

	/** Whether the device has an active connection. */
	public static WDObjet internetConnecte()
	{
		NetworkInfo reseau = WDProjet.getInstanceProjet().getContexte().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		return new WDBooleen(reseau != null && reseau.isConnected());
	}

	public static WDObjet urlEncode(WDObjet texte)
	{
		return new WDChaineU(URLEncoder.encode(texte.getString(), StandardCharsets.UTF_8));
	}

	/**
	 * A synchronous request: GET, or POST of the form-encoded content when there is one. True when
	 * the server answered a success; the answer's text is then kept for httpDonneResultat.
	 */
	public static WDObjet httpRequete(String url, String contenu)
	{
		ms_resultat = "";
		try
		{
			HttpURLConnection connexion = (HttpURLConnection) new URL(url).openConnection();
			connexion.setConnectTimeout(5000);
			connexion.setReadTimeout(10000);
			if (contenu != null)
			{
				connexion.setDoOutput(true);
				connexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream sortie = connexion.getOutputStream())
				{
					sortie.write(contenu.getBytes(StandardCharsets.UTF_8));
				}
			}
			boolean succes = connexion.getResponseCode() / 100 == 2;
			try (InputStream entree = succes ? connexion.getInputStream() : connexion.getErrorStream())
			{
				ms_resultat = entree == null ? "" : new String(entree.readAllBytes(), StandardCharsets.UTF_8).trim();
			}
			return new WDBooleen(succes);
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
	}

	/** The text that the last request answered. */
	public static WDObjet httpDonneResultat()
	{
		return new WDChaineU(ms_resultat);
	}
}
