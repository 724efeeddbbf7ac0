// Stand-in for the runtime: a binding item given as a path of links from a variable to the data.
package fr.pcsoft.wdjava.core.binding;

public interface BindingPath extends BindingItem
{
	BindingLink getLink(int index);
}
