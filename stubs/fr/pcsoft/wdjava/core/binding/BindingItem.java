// Stand-in for the runtime: an item of a binding, handed in by the field that binds.
package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

public interface BindingItem
{
	/** Answered when an item's data can't be found. */
	WDObjet NOT_FOUND = new WDObjet();
}
