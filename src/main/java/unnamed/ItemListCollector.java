/*
 * Keeps a shared list of active events up to date from a flow and publishes whether the list is
 * non-empty. The kind value picks the event family: start-like events are appended, and end-like
 * events pass their id or params to items.remove. Kinds 0, 1 and 2 each handle one family, and any
 * other kind value uses the default family.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListCollector implements FlowCollector {
   public final byte kind;
   public final ArrayList items;
   public final ChannelSink nonEmptyState;

   public ItemListCollector(ArrayList items, ChannelSink nonEmptyState, byte kind) {
      this.kind = kind;
      this.items = items;
      this.nonEmptyState = nonEmptyState;
   }

   /**
    * Runs synchronously and returns Unit2.INSTANCE on every branch.
    */
   @Override
   public final Object emit(Object value, Continuation continuation) {
      Unit2 result;
      switch (this.kind) {
         case 0 :
            UiEvent firstEvent = (UiEvent)value;
            if (firstEvent instanceof OnEvent) {
               this.items.add((OnEvent)firstEvent);
            } else if (firstEvent instanceof OffEvent) {
               this.items.remove(((OffEvent)firstEvent).id);
            }

            // Recomputed after every event, even one of an unhandled type, so the sink gets a
            // value on each emission; for example, after one OnEvent on an empty list it gets
            // true.
            this.nonEmptyState.setValue(Boolean.valueOf(this.items.isEmpty() ^ true));
            result = Unit2.INSTANCE;
            return result;
         case 1 :
            UiEvent secondEvent = (UiEvent)value;
            if (secondEvent instanceof EmptyCallbackHolder) {
               this.items.add((EmptyCallbackHolder)secondEvent);
            } else if (secondEvent instanceof ReleaseEvent) {
               this.items.remove(((ReleaseEvent)secondEvent).requestId);
            } else if (secondEvent instanceof ProviderWrapper) {
               // Unlike the other removals, this one passes params rather than an id.
               this.items.remove(((ProviderWrapper)secondEvent).params);
            }

            this.nonEmptyState.setValue(Boolean.valueOf(this.items.isEmpty() ^ true));
            result = Unit2.INSTANCE;
            return result;
         case 2 :
            UiEvent thirdEvent = (UiEvent)value;
            if (thirdEvent instanceof EnterEvent) {
               this.items.add((EnterEvent)thirdEvent);
            } else if (thirdEvent instanceof ExitEvent) {
               this.items.remove(((ExitEvent)thirdEvent).id);
            }

            this.nonEmptyState.setValue(Boolean.valueOf(this.items.isEmpty() ^ true));
            result = Unit2.INSTANCE;
            return result;
         // Stop and cancel events both remove by id in the same way.
         default:
            UiEvent otherEvent = (UiEvent)value;
            if (otherEvent instanceof StartEvent) {
               this.items.add((StartEvent)otherEvent);
            } else if (otherEvent instanceof StopEvent) {
               this.items.remove(((StopEvent)otherEvent).id);
            } else if (otherEvent instanceof CancelEvent) {
               this.items.remove(((CancelEvent)otherEvent).id);
            }

            this.nonEmptyState.setValue(Boolean.valueOf(this.items.isEmpty() ^ true));
            result = Unit2.INSTANCE;
            return result;
      }
   }
}
