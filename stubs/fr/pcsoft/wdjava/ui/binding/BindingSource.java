// Stand-in for the runtime: the data source of a bound field.
package fr.pcsoft.wdjava.ui.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.BindingItem;
import fr.pcsoft.wdjava.core.binding.StorageType;
import fr.pcsoft.wdjava.core.erreur.WDException;

public interface BindingSource<T>
{
	WDObjet findObject(BindingItem item);
	void clearAndRebuild(int indexOfSource);
	void onFlagsChanged(int pos, boolean itemNewValue, boolean itemOldValue);
	void onRangeChanged(int posStart, int posEnd, boolean isContent);
	void setSource(String source);
	void onToggle(boolean isBindingEnabled);
	boolean isActive();
	boolean isSelectable(int posRow, int valueToTest);
	boolean isAcceptable(WDObjet itemToDrop);
	Object getItem(int idx);
	void resetIndex();
	void onSwap(int index1, int index2);
	void onStateChanged(int idx, boolean selected);
	void onSourceEvent(String eventName);
	void fillBindings();
	void initialize() throws WDException;
	boolean isMovable(int index);
	boolean isEditable(int col);
	boolean hasStaticItems();
	StorageType getStorageType();
	String getBindingName();
	void onDetach();
	void onAttach();
	void release();
	int getCount();
	boolean supportsSort();
	boolean supportsFilter();
	boolean hasCollection();
	T getCollection();
	int size();
	void updateItemCount();
}
