// Stand-in for the runtime: a list field that can be bound to a data source.
package fr.pcsoft.wdjava.ui.champs;

public interface BindableListField
{
	String getName();

	int getModelItemCount();

	Object getItemAt(int index);

	void addBindingItem(int index);

	void removeAllBindingItem();

	void initLiaisonsBinding();
}
