// Stand-in for the runtime: window functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDAPIFenetre
{
	/** Opens a window modally and returns the value it returned (false when none). */
	public static WDObjet ouvre(WDFenetre fenetre, WDObjet... parametres)
	{
		return fenetre.ouvrir(parametres);
	}

	/** Closes the window whose code is running. */
	public static void ferme()
	{
		ferme(null);
	}

	/** Closes the window whose code is running, which returns that value. */
	public static void ferme(WDObjet valeurRenvoyee)
	{
		WDFenetre.getFenetreCourante().fermer(valeurRenvoyee);
	}
}
