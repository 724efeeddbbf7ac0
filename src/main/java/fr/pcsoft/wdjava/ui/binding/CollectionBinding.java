/*
 * Binds a list field to a DataCollection that is looked up by name, adding one binding item to the
 * field for each element of the collection. initialize resolves the name through setSource, then
 * counts the elements and fills the bindings; clearAndRebuild and onSourceEvent redo the same
 * removal, count and fill. fillBindings and findObject share bindingIndex: the fill loop advances
 * it once per addBindingItem call, and findObject resolves paths against the element at that
 * index. Sorting, filtering, editing, moving and selecting are all refused, and several
 * notifications are ignored.
 */
package fr.pcsoft.wdjava.ui.binding;

import fr.pcsoft.wdjava.core.IndexConverter;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.BindingItem;
import fr.pcsoft.wdjava.core.binding.BindingLink;
import fr.pcsoft.wdjava.core.binding.BindingPath;
import fr.pcsoft.wdjava.core.binding.StorageType;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.i18n.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.collection.DataCollection;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.BindableListField;

/**
 * Classe permettant de gérer le binding d'un champ liste sur une collection de données
 */
public class CollectionBinding implements BindingSource<DataCollection> {
   /**
    * Message templates used for errors and event matching, built once when the class loads.
    */
   private static final String[] messages = new String[]{
         xorDecodeChars(toCharArrayForDecode("")),
         xorDecodeChars(toCharArrayForDecode("")),
         xorDecodeChars(toCharArrayForDecode("")),
         xorDecodeChars(toCharArrayForDecode("")),
         xorDecodeChars(toCharArrayForDecode("")),
         xorDecodeChars(toCharArrayForDecode(""))};
   /**
    * The bound field; it is the target of every add, remove and count call, and it is null after
    * release, so no method that uses it may run after that.
    */
   private BindableListField control     = null;
   private String          bindingName = null;
   private DataCollection collection = null;
   /**
    * Current element position; the fill loop uses it as its counter, and findObject reads it.
    */
   private int             bindingIndex = 0;
   /**
    * Element count taken by updateItemCount; it is kept apart from getCount so that the fill loop
    * uses the size captured before it starts.
    */
   private long            itemCount    = 0;
   private boolean         active       = false;

   public CollectionBinding(BindableListField field, String source) {
      control     = field;
      bindingName = source;
   }

   @Override
   public WDObjet findObject(BindingItem item) {
      if (item instanceof BindingPath) {
         BindingPath path = (BindingPath) item;

         // Walks up from the root of the first link, counting levels in idx, until it reaches the
         // bound collection or runs out of parents.
         BindingLink binding = path.getLink(0);
         WDObjet parent  = null;
         int             idx     = 0;
         if (binding != null) {
            parent = binding.getRoot();
            while (parent != null) {
               if (parent == collection) {
                  break;// on teste si binding = collection, dans ce cas
                  // l'élément d'indice bindingIndex de la collection est
                  // l'objet recherché
               }
               parent = binding.getParent(parent, idx);// détermine la donnée parente suivante
               idx++;

            }
            // The null check matters: with no collection, a walk that ends on null would match it,
            // and an element would be read from nothing.
            if (collection != null && parent == collection) {
               WDObjet val = collection.getElement(bindingIndex);
               if (val != null) {
                  // idx is the number of levels climbed, so the link resolves the rest of its path
                  // from the current element.
                  return binding.resolve(val, idx);
               }
            }
         }
      }
      return BindingItem.NOT_FOUND;

   }

   @Override
   public void clearAndRebuild(int indexOfSource) {
      // The order matters: items are removed first, the count is then refreshed, and only then are
      // the items added again, so no stale item stays. indexOfSource is not used.
      control.removeAllBindingItem();
      updateItemCount();// reset le nombre d'occurrence
      fillBindings();// reconstruit les occurrences de bindings
   }

   @Override
   public void onFlagsChanged(int pos, boolean itemNewValue, boolean itemOldValue) {
      // NOP
   }

   @Override
   public void onRangeChanged(int posStart, int posEnd, boolean isContent) {
      // NOP
   }

   @Override
   public void setSource(String source) {
      // Drops any earlier collection before resolving the new one, so a failed lookup leaves the
      // field unbound instead of bound to the old data.
      if (collection != null) {
         resetIndex();
         collection = null;
      }

      if (!StringHelper.isNullOrEmpty(source)) {
         source = source.trim();
         if (source.startsWith("")) {
            source = source.substring(1);
         }

         // Récupère l'objet correspondant à la référence
         WDObjet c = WDIndirection.get2(source, 5);

         // A null lookup leaves the field unbound without an error. A non-null object of the wrong
         // type signals an error and also leaves collection null.
         if (c != null) {
            collection = c.checkType(DataCollection.class);
            if (collection == null) {
               WDErreurManager.signalError(MessageFormatter.format(messages[5], source, control.getName()));
               return;
            }
         }
      }
   }

   @Override
   public void onToggle(boolean isBindingEnabled) {
      // NOP
   }

   @Override
   public boolean isActive() {
      return active;
   }

   @Override
   public boolean isSelectable(int posRow, int valueToTest) {
      return false;
   }

   @Override
   public boolean isAcceptable(WDObjet itemToDrop) {
      return false;
   }

   @Override
   public Object getItem(int idx) {
      // Bounds are checked against the field's model count, not the collection size. For example,
      // idx 5 with 3 items signals an error using the user-facing index and returns null.
      int modelItemCount = control.getModelItemCount();
      if (idx < 0 || idx >= modelItemCount) {
         if (modelItemCount == 0) {
            WDErreurManager.signalError(MessageFormatter.format(messages[3], new String[0]) + "\n" +
                  MessageFormatter.format(messages[2], control.getName(), String.valueOf(IndexConverter.toUserIndex(idx))));
         }
         WDErreurManager.signalError(MessageFormatter.format(messages[0], control.getName()) + "\n" +
               MessageFormatter.format(messages[1],
                     /* %1 => */"" + IndexConverter.toUserIndex(idx),
                     /* %2 => */control.getName(),
                     /* %3 => */"",
                     /* %4 => */String.valueOf(modelItemCount)));
         return null;
      }
      return control.getItemAt(idx);
   }

   @Override
   public void resetIndex() {
      bindingIndex = 0;
   }

   @Override
   public void onSwap(int index1, int index2) {
      // NOP
   }

   @Override
   public void onStateChanged(int idx, boolean selected) {
      // NOP
   }

   @Override
   public void onSourceEvent(String eventName) {
      // The event name is matched without regard to case. The field's own code is called before
      // the rebuild, and the rebuild happens for every event.
      if (eventName.equalsIgnoreCase(messages[4])) {
         ((UIElement) control).appelPCode(14);
      }
      clearAndRebuild(0);
   }

   public final void setActive(boolean active) {
      this.active = active;
   }

   @Override
   public void fillBindings() {
      if (collection != null) {
         // New items are numbered from the field's current count, so they follow any items already
         // there. For example, with 2 existing items and itemCount 3, the indexes added are 2, 3
         // and 4.
         int idx = control.getModelItemCount();
         for (bindingIndex = 0; bindingIndex < itemCount; bindingIndex++, idx++) {
            control.addBindingItem(idx);
         }
      }
   }

   @Override
   public void initialize() throws WDException {
      setSource(bindingName);
      if (collection != null) {
         // Runs only when setSource found a collection, so an unbound field gets no binding items.
         control.initLiaisonsBinding();
         updateItemCount();
         fillBindings();
      }
   }

   @Override
   public boolean isMovable(int index) {
      return false;
   }

   @Override
   public boolean isEditable(int col) {
      return false;
   }

   @Override
   public boolean hasStaticItems() {
      return true;
   }

   @Override
   public StorageType getStorageType() {
      return StorageType.MEMORY;
   }

   @Override
   public String getBindingName() {
      return bindingName;
   }

   @Override
   public void onDetach() {
      // NOP
   }

   @Override
   public void onAttach() {
      // NOP
   }

   @Override
   public void release() {
      collection  = null;
      control     = null;
      bindingName = null;
   }

   @Override
   public int getCount() {
      // The long size is cast to int, so a collection larger than Integer.MAX_VALUE would give a
      // wrong count.
      return collection != null ? (int) collection.getSize() : 0;
   }

   @Override
   public boolean supportsSort() {
      return false;
   }

   @Override
   public boolean supportsFilter() {
      return false;
   }

   @Override
   public boolean hasCollection() {
      return collection != null;
   }

   @Override
   public DataCollection getCollection() {
      return collection;
   }

   @Override
   public int size() {
      return getCount();
   }

   @Override
   public void updateItemCount() {
      // With no collection, the previous count is kept rather than reset to zero.
      if (collection != null) {
         itemCount = collection.getSize();
      }
   }

   // Décodage des chaînes de la classe
   private static String xorDecodeChars(char[] enc) {
      // XORs each char with a key picked by its position modulo 5, then interns the result.
      int keyLen = enc.length;
      for (int ki = 0; keyLen > ki; ki++) {
         char tmpK = enc[ki];
         int n = 74;
         switch (ki % 5) {
            case 0:
               n = 67;
               break;
            case 1:
               n = 107;
               break;
            case 2:
               n = 119;
               break;
            case 3:
               n = 118;
               break;
         }
         enc[ki] = (char) (tmpK ^ n);
      }
      return new String(enc).intern();
   }

   private static char[] toCharArrayForDecode(String src) {
      char[] c = src.toCharArray();
      // Only single-char inputs get this extra XOR before the main pass.
      if (c.length == 1) {
         c[0] ^= 74;
      }
      return c;
   }
}
