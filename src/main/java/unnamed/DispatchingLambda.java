/*
 * A single function object serves several three-argument callbacks, chosen by opCode. It can start
 * a drag from a compose host view, pass an undelivered channel element to its callback (either raw
 * or unwrapped from a result box), or update a toggle item in an item list state. receiver holds
 * the object each branch acts on, so its type must match the opCode.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DispatchingLambda extends FunctionReferenceBase implements ComposableFunction3 {
   public final byte opCode;

   public DispatchingLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opCode) {
      super(arity, receiver, owner, name, signature, flags);
      this.opCode = opCode;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte opCode = this.opCode;
      UnitResult unit = UnitResult.INSTANCE;
      Boolean started = null;
      switch (opCode) {
         case 0:
            // The drag branch expects a null first argument; any other value goes to
            // ErrorHelper.fail().
            if (first == null) {
               long packedSize = ((PackedSize) second).packedValue;
               UnaryFunction decoration = (UnaryFunction) third;
               View view = (ComposeHostView) this.receiver;
               Resources resources = view.getContext().getResources();
               // Density and font scale are read from the view's current resources, so the shadow
               // is sized for this display.
               float density = resources.getDisplayMetrics().density;
               float fontScale = resources.getConfiguration().fontScale;
               DensityValues densityValues = new DensityValues(density, fontScale);
               ComposeDragShadow shadow = new ComposeDragShadow(densityValues, packedSize, decoration);
               started = DragStarter.INSTANCE.startDrag(view, null, shadow);
            } else {
               ErrorHelper.fail();
            }
            return started;
         case 1:
            {
               CoroutineContextHolder context = (CoroutineContextHolder) third;
               UnaryFunction onUndelivered = ((ChannelCallbacks) this.receiver).onUndeliveredElement;
               UndeliveredElements.callUndeliveredElement(onUndelivered, second, context);
               return unit;
            }
         case 2:
            {
               Object holder = ((ChannelResultBox) second).holder;
               CoroutineContextHolder context = (CoroutineContextHolder) third;
               UnaryFunction onUndelivered = ((ChannelCallbacks) this.receiver).onUndeliveredElement;
               // Case 2 differs from case 1 only in unwrapping the element from the result box's
               // holder before delivery.
               Object element = ChannelResultBox.unwrap(holder);
               UndeliveredElements.callUndeliveredElement(onUndelivered, element, context);
               return unit;
            }
         default:
            {
               String id = (String) first;
               float value = ((Number) second).floatValue();
               boolean enabled = (Boolean) third;
               ItemListState state = (ItemListState) this.receiver;
               List items = state.items;
               // An empty list skips the whole update.
               if (items == null || !items.isEmpty()) {
                  Iterator iterator = items.iterator();
                  // Only rebuild the list when an item with this id exists.
                  do {
                     if (!iterator.hasNext()) {
                        return unit;
                     }
                  } while (!ObjectEquality.areEqual(((ToggleItem) iterator.next()).id, id));
                  Iterable current = state.items;
                  // A fresh list replaces state.items rather than editing the old one in place;
                  // its capacity starts at the current size, or at a default of 10.
                  ArrayList updated = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(current, 10));
                  for (ToggleItem item : (Iterable<ToggleItem>) current) {
                     if (ObjectEquality.areEqual(item.id, id)) {
                        // Matching items are copied with the new enabled flag and value, and all
                        // other items are kept as they are.
                        item = ToggleItem.copy(item, null, enabled, value, 243);
                     }
                     updated.add(item);
                  }
                  state.items = updated;
                  // refreshItems and then syncItems run only after the new list is assigned, so
                  // both see the updated items.
                  state.refreshItems();
                  state.syncItems();
               }
               return unit;
            }
      }
   }
}
