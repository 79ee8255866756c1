/*
 * Data observer whose behaviour is chosen by kind. Kind 0 forwards every change to a
 * DataChangeTarget. Any other kind drives a RecyclerView, either flagging a full data change or
 * queueing an insertion.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerUpdateCallback extends DataObserver {
    public final Object target;
    public final byte kind;

    public RecyclerUpdateCallback(Object target, byte b) {
        super();
        this.kind = b;
        this.target = target;
    }

    @Override
	public final void onChanged() {
        // Other kinds call k(null), set K0.f, call Y(true), and request a layout only when the
        // update helper has nothing pending.
        switch (this.kind) {
            case 0:
                ((DataChangeTarget) this.target).update(true);
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                recyclerView.K0.f = true;
                recyclerView.Y(true);
                if (!recyclerView.f.hasPendingUpdates()) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
        }
    }

    @Override
	public final void onItemRangeInserted(int i, int i2) {
        RecyclerView recyclerView;
        switch (this.kind) {
            // Kind 0 treats an insertion as a full change.
            case 0:
                onChanged();
                return;
            default:
                RecyclerView recyclerView2 = (RecyclerView) this.target;
                recyclerView2.k(null);
                AdapterUpdateHelper updateHelper = recyclerView2.f;
                ArrayList arrayList = (ArrayList) updateHelper.pendingUpdates;
                // A count below 1 is ignored. Otherwise an op of type 4 with start i and count i2
                // is queued, and type 4 is added to existingUpdateTypes.
                if (i2 >= 1) {
                    arrayList.add(updateHelper.obtainUpdateOp(4, i, i2));
                    updateHelper.existingUpdateTypes |= 4;
                    // Only the first queued op schedules work: n is posted on animation when i1, B
                    // and A are all true, else T is set and a layout requested.
                    if (arrayList.size() == 1) {
                        recyclerView = (RecyclerView) this.target;
                        if (RecyclerView.i1 && recyclerView.B && recyclerView.A) {
                            WeakHashMap hashMap = OverlayUtils.viewMap;
                            recyclerView.postOnAnimation(recyclerView.n);
                            return;
                        } else {
                            recyclerView.T = true;
                            recyclerView.requestLayout();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
