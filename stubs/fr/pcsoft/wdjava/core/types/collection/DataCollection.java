// Stand-in for the runtime: a collection variable (array, list) that a field can be bound to.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

public interface DataCollection
{
	/** The element at a 0-based index. */
	WDObjet getElement(int index);

	long getSize();
}
