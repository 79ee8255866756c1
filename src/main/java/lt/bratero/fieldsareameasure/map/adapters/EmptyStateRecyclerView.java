/*
 * Keeps the list and a companion EmptyStateAnimateView in step, so exactly one of them is visible
 * depending on whether the adapter currently has items. An AdapterDataObserver registered on the
 * current adapter sends every change callback to one shared update routine, and setAdapter and
 * setAnimateView also run that routine directly. When there are items, the list is shown and the
 * animation is stopped; when there are none, the list is hidden and the animation is started.
 * Nothing changes until both an adapter and an animate view are present.
 */
package lt.bratero.fieldsareameasure.map.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyStateRecyclerView extends RecyclerView {

    static final Long DEFAULT_EMPTY_STATE_DELAY = 250L;

    private EmptyStateAnimateView animateView;
    protected Long emptyStateDelay = DEFAULT_EMPTY_STATE_DELAY;

    public EmptyStateRecyclerView(Context context) {
        super(context);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs at once on the caller's thread. If the adapter or the animate view is null, it returns
     * without touching visibility. For example, a count of 0 hides the list and starts the
     * animation, while a count of 3 shows the list and stops it.
     */
    private Runnable update = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && animateView != null) {
                if (adapter.getItemCount() > 0) {
                    setVisibility(View.VISIBLE);
                    animateView.setVisibility(View.GONE);
                    animateView.stopLottie();

                } else {
                    setVisibility(View.GONE);
                    animateView.setVisibility(View.VISIBLE);
                    animateView.startLottie();
                }
            }
        }
    };

    /**
     * Every range callback and every full-change callback leads to the same update. The decision
     * therefore rests on the adapter's item count at that moment, never on the position or count
     * arguments.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            changed();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            changed();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            changed();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            changed();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            changed();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            changed();
        }

        public void changed() {
            update.run();
        }

    };
    private Long created = System.currentTimeMillis();

    /**
     * Hides the animation before forcing an update so the views match the current adapter at once.
     * A null argument throws NullPointerException at the visibility call.
     */
    public void setAnimateView(EmptyStateAnimateView animateView) {
        this.animateView = animateView;
        animateView.setVisibility(View.GONE);
        dataObserver.onChanged();
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the adapter now shown can
     * trigger updates.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        // Updates right away so the views reflect the new adapter's count. With a null adapter the
        // update does nothing and the previous visibility stays.
        dataObserver.onChanged();
    }

}
