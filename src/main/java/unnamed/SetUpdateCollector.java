/*
 * Flow collector that applies each emitted UiEvent to an ItemList2. Recognised add events are
 * added whole. Recognised remove events remove the value held in their source or start field. Any
 * other event is ignored. Mode 0 recognises one group of event classes and any other mode a second
 * group; ItemAddEventB, ItemRemoveEvent and ItemRemoveEventB belong to both.
 */
package unnamed;

public final class SetUpdateCollector implements FlowCollector {
	public final byte mode;
	public final ItemList2 set;

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		switch (this.mode) {
			case 0:
				Unit2 result;
				UiEvent update = (UiEvent) obj;
				ItemList2 set = this.set;
				if (update instanceof ItemAddEvent) {
					// The event object itself is added, whereas each removal passes a field of the
					// event rather than the event.
					set.add(update);
				} else if (update instanceof DelegatingHolder) {
					set.remove(((DelegatingHolder) update).source);
				} else if (update instanceof ItemAddEventAlt) {
					set.add(update);
				} else if (update instanceof ItemRemoveEventAlt) {
					set.remove(((ItemRemoveEventAlt) update).start);
				} else if (update instanceof ItemAddEventB) {
					set.add(update);
				} else if (update instanceof ItemRemoveEvent) {
					set.remove(((ItemRemoveEvent) update).start);
				} else if (update instanceof ItemRemoveEventB) {
					set.remove(((ItemRemoveEventB) update).start);
				}
				// Returns Unit at once; the continuation is never used, so collection does not
				// suspend here.
				result = Unit2.INSTANCE;
				return result;
			default:
				Unit2 defaultResult;
				UiEvent update2 = (UiEvent) obj;
				ItemList2 set2 = this.set;
				if (update2 instanceof ItemAddEventB) {
					set2.add(update2);
				} else if (update2 instanceof ItemRemoveEvent) {
					set2.remove(((ItemRemoveEvent) update2).start);
				} else if (update2 instanceof ItemRemoveEventB) {
					set2.remove(((ItemRemoveEventB) update2).start);
				} else if (update2 instanceof EmptyCallbackHolder) {
					set2.add(update2);
				} else if (update2 instanceof ProviderWrapperAlt) {
					set2.remove(((ProviderWrapperAlt) update2).start);
				} else if (update2 instanceof ProviderWrapper) {
					set2.remove(((ProviderWrapper) update2).start);
				}
				defaultResult = Unit2.INSTANCE;
				return defaultResult;
		}
	}

	public SetUpdateCollector(ItemList2 set, byte mode) {
		this.mode = mode;
		this.set = set;
	}
}
