// Stand-in for the runtime: file functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class WDAPIFichier
{
	/** The app's files folder. */
	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(WDProjet.getInstanceProjet().getContexte().getFilesDir().getPath());
	}

	public static WDObjet fFichierExiste(String chemin)
	{
		return new WDBooleen(new File(chemin).isFile());
	}

	/** Writes a text file, created or replaced; false when it can't be written. */
	public static WDObjet fSauveTexte(String chemin, String texte)
	{
		try
		{
			Files.write(new File(chemin).toPath(), texte.getBytes(StandardCharsets.UTF_8));
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return new WDBooleen(false);
		}
	}
}
