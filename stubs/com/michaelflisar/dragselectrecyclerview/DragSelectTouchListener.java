// Stand-in for the DragSelectRecyclerView library's touch listener (not served by Maven Central): after startDragSelection, a finger moving over the list selects the range from the start item to the item under it.
package com.michaelflisar.dragselectrecyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectChange(int start, int end, boolean isSelected);

        void onSelectionFinished(int end);
    }

    private OnDragSelectListener listener;
    private int maxScrollDistance;
    private boolean active;
    private int start = RecyclerView.NO_POSITION;
    private int lastStart = RecyclerView.NO_POSITION;
    private int lastEnd = RecyclerView.NO_POSITION;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The distance is stored but never read: unlike the library, this listener does not scroll the
     * list when the finger nears its top or bottom edge.
     */
    public DragSelectTouchListener withMaxScrollDistance(int distance) {
        this.maxScrollDistance = distance;
        return this;
    }

    public void startDragSelection(int position) {
        active = true;
        start = lastStart = lastEnd = position;
        if (listener != null) listener.onSelectionStarted(position);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return active;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!active) return;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            active = false;
            if (listener != null) listener.onSelectionFinished(lastEnd);
            return;
        }
        if (action != MotionEvent.ACTION_MOVE) return;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || position == lastEnd) return;
        int newStart = Math.min(start, position);
        int newEnd = Math.max(start, position);
        if (listener != null) {
            // Items that left the range are deselected, then the whole new range is selected.
            if (lastStart < newStart) listener.onSelectChange(lastStart, newStart - 1, false);
            int oldEnd = Math.max(start, lastEnd);
            if (oldEnd > newEnd) listener.onSelectChange(newEnd + 1, oldEnd, false);
            listener.onSelectChange(newStart, newEnd, true);
        }
        lastStart = newStart;
        lastEnd = position;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
