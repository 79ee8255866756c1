/*
 * Routes a TouchEvent to one of owner's entries, with kind choosing between two behaviours. Kind 0
 * picks the last entry whose active flag is set and calls owner.deactivate() if a current entry
 * exists. It then stores the pick as owner.current and activates it with the event. Any other kind
 * sends the event to owner.current's process method, and when current is null it falls back to the
 * last active entry.
 */
package unnamed;

import java.util.ListIterator;

public final class SelectionHandler extends LambdaBase implements Function1 {
    public final byte kind;
    public final EntryHolder owner;

    public SelectionHandler(EntryHolder owner, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        EntryItem candidate;
        Unit2 unit = Unit2.instance;
        EntryHolder owner = this.owner;

        switch (kind) {
            case 0:
                TouchEvent event = (TouchEvent) arg;
                event.getClass();

                // Iterate over owner.entries in reverse to find the last entry whose flag is true (active).
                EntryItem previousActive = null;
                EntryDeque entries = owner.entries;
                // Starting the iterator at the size places it past the last element, so previous()
                // walks from the end and the first active hit is the last one.
                ListIterator it = entries.listIterator(entries.getSize());
                while (it.hasPrevious()) {
                    candidate = (EntryItem) it.previous();
                    if (candidate.active) {
                        previousActive = candidate;
                        break;
                    }
                }

                EntryItem newCurrent = previousActive;
                if (owner.current != null) {
                    // Runs while owner.current still holds the old entry, before it is replaced.
                    owner.deactivate();
                }
                // Becomes null when no entry is active, so later calls of the other kind search
                // again.
                owner.current = newCurrent;
                if (newCurrent != null) {
                    newCurrent.activate(event);
                }
                return unit;
            default:
                event = (TouchEvent) arg;
                event.getClass();

                EntryItem current = owner.current;
                if (current == null) {
                    // try to pick the last active entry as before
                    EntryItem lastActive = null;
                    entries = owner.entries;
                    it = entries.listIterator(entries.getSize());
                    while (it.hasPrevious()) {
                        candidate = (EntryItem) it.previous();
                        if (candidate.active) {
                            lastActive = candidate;
                            break;
                        }
                    }

                    // The fallback serves only this event, and owner.current stays null.
                    current = lastActive;
                }

                if (current != null) {
                    current.process(event);
                }
                return unit;
        }
    }
}
