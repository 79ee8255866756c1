/*
 * Forwards pager page events according to the kind byte fixed at construction. Kind 0 owns a list
 * of PageCallback delegates and relays each of the three events to every entry in list order.
 * Kinds 1 and 2, and any other value, treat delegates as one target object of a fixed type and
 * react only to some events. Because delegates is typed Object, each branch casts it. The kind and
 * the object given to the two-argument constructor must therefore match, or the first event throws
 * ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.libraries.places.widget.internal.placedetails.photoviewer.PageSelectionIndicator;
import com.google.android.libraries.places.widget.internal.placedetails.photoviewer.PlacesLightboxActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class PageChangeDispatcher extends PageCallback {

    public final byte kind;

    // the callback list when kind is 0, otherwise the single object notified
    public final Object delegates;

    /**
     * Starts in list mode with an empty list of initial capacity 3. The class has no add method,
     * so entries reach the list through the public delegates field.
     */
    public PageChangeDispatcher() {

        super();
        this.kind = 0x00;

        this.delegates = new ArrayList<>(3);

        return;
    }


    /**
     * The type picks the branch that every event method uses: 1 expects a ProgressHolder, 2 a
     * PageSelectionIndicator, and any other non-zero value a PlacesLightboxActivity.
     */
    public PageChangeDispatcher(Object object, byte type) {

        super();
        this.kind = type;

        this.delegates = object;

        return;
    }


    @Override
    public final void onPageSelected(int position) {

        byte kind;
        Object callback;
        PageCallback bs;
        Iterator iterator;

        kind = this.kind;
        callback = this.delegates;

        switch(kind) {

            case 0x00: {

                // A structural change to the list while this loop runs makes the iterator throw
                // ConcurrentModificationException. The exception is reported rather than
                // propagated, and callbacks after that point get no call for this event.
                try {

                    iterator = ((ArrayList) callback).iterator();

                    while (iterator.hasNext()) {

                        bs = (PageCallback) iterator.next();
                        bs.onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {

                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }

                break;
            }

            case 0x01: {

                // Any page selection switches the holder off, whatever the position.
                ProgressHolder holder = (ProgressHolder) callback;
                holder.setActive(false);

                break;
            }

            case 0x02: {

                ViewGroup indicator = (PageSelectionIndicator) callback;

                int childCount = indicator.getChildCount();

                for (int i = 0; i < childCount; i++) {

                    // Only the child whose index equals position is selected. For example,
                    // position 2 with four children selects the third child and deselects the
                    // rest, and a position past the last child selects none.
                    indicator.getChildAt(i).setSelected(i == position);
                }

                break;
            }

            default: {

                PlacesLightboxActivity activity = (PlacesLightboxActivity) callback;
                PropertyReference[] properties = PlacesLightboxActivity.q;

                // G runs for every selection, but k and m change only when position differs from
                // m. Selecting the same page again therefore leaves k unchanged.
                activity.G(position);

                if (position != activity.m) {

                    activity.k++;
                    activity.m = position;
                }

                break;
            }
        }

        return;
    }


    @Override
    public void onScrollStateChanged(int state) {

        byte kind;
        Object target;
        PageCallback callback;
        Iterator iterator;

        kind = this.kind;
        target = this.delegates;

        switch(kind) {

            case 0x00: {

                try {

                    iterator = ((ArrayList) target).iterator();

                    while (iterator.hasNext()) {

                        callback = (PageCallback) iterator.next();
                        callback.onScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException e) {

                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }

                break;
            }

            // Kind 1 also switches the holder off on any scroll-state change. Kind 2 and the
            // activity kind ignore this event.
            case 0x01: {

                ProgressHolder holder = (ProgressHolder) target;
                holder.setActive(false);

                break;
            }
        }

        return;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        byte kind;
        Object target;
        PageCallback delegate;
        Iterator iterator;

        kind = this.kind;
        target = this.delegates;

        // Only the list kind relays scroll progress; every other kind ignores it.
        switch(kind) {

            case 0x00: {

                try {

                    iterator = ((ArrayList) target).iterator();

                    while (iterator.hasNext()) {

                        delegate = (PageCallback) iterator.next();
                        delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {

                    ErrorReporter.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }

                break;
            }
        }

        return;
    }
}
