// Stand-in for the runtime: finds a variable by its name (indirection).
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDIndirection
{
	/** The project global of that name, or null; the flags are not used by the stand-in. */
	public static WDObjet get2(String nom, int flags)
	{
		return WDProjet.getInstanceProjet() == null ? null : WDProjet.getInstanceProjet().getVariableGlobale(nom);
	}
}
