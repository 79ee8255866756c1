/*
 * Subclasses supply onCreateViewHolder and onBindViewHolder. instantiateItem takes a holder from
 * the recycled stack, creating one only when the stack is empty, then binds it and attaches its
 * view. destroyItem detaches the view and pushes the holder back, and isViewFromObject matches a
 * page view to its holder by identity.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A PagerAdapter that keeps the pages it removes and hands them back to later pages, so a pager
 * over many pictures holds only the few views it shows.
 */
public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.ViewHolder> extends PagerAdapter {

    /**
     * Used as a stack: push and poll both work at the head, so the most recently removed holder is
     * the first one reused.
     */
    private final Deque<VH> recycled = new ArrayDeque<>();

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup container);

    public abstract void onBindViewHolder(@NonNull VH holder, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VH holder = recycled.poll();
        if (holder == null) {
            holder = onCreateViewHolder(container);
        }
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because the pager passes back the object that instantiateItem returned.
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        recycled.push(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((ViewHolder) object).itemView == view;
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }
}
