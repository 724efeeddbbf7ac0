// Stand-in for the runtime: one link of a binding path.
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

public interface BindingLink
{
	/** The variable the path starts from. */
	WDObjet getRoot();

	/** The data below parent at that depth, or null past the end of the path. */
	WDObjet getParent(WDObjet parent, int depth);

	/** The bound data of an element found at that depth. */
	WDObjet resolve(WDObjet element, int depth);
}
