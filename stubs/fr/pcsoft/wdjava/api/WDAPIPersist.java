// Stand-in for the runtime: persisted parameters, kept by name in an INI file.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WDAPIPersist
{
	private static final String SECTION = "[Parameters]";
	private static final Map<String, String> ms_parametres = new LinkedHashMap<>();
	private static File ms_fichier;

	/** Mode 3: the parameters are kept in that INI file, read now and written on each change. */
	public static void initParametre(int mode, WDObjet fichier)
	{
		ms_parametres.clear();
		ms_fichier = new File(fichier.getString());
		try
		{
			for (String ligne : ms_fichier.isFile() ? Files.readAllLines(ms_fichier.toPath(), StandardCharsets.UTF_8) : java.util.List.<String>of())
			{
				int egal = ligne.indexOf('=');
				if (egal > 0)
				{
					ms_parametres.put(ligne.substring(0, egal), ligne.substring(egal + 1));
				}
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static WDObjet chargeParametre(String nom, Object defaut)
	{
		WDObjet valeur = new WDChaineU();
		valeur.setValeur(ms_parametres.containsKey(nom) ? ms_parametres.get(nom) : defaut);
		return valeur;
	}

	public static void sauveParametre(String nom, WDObjet valeur)
	{
		ms_parametres.put(nom, valeur.getString());
		if (ms_fichier == null)
		{
			return;
		}
		StringBuilder ini = new StringBuilder(SECTION).append('\n');
		ms_parametres.forEach((cle, texte) -> ini.append(cle).append('=').append(texte).append('\n'));
		WDAPIFichier.fSauveTexte(ms_fichier.getPath(), ini.toString());
	}
}
