/*
 * Builds a marker view by inflating a layout, taking the container's first child as a
 * RotationLayout and looking up a text view inside it, then installing a drawable as the
 * container's background with matching padding and styling the text when it is found.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

public final class ClusterMarkerView {

    public final Context context;
    public final RotationLayout rotationLayout;
    public TextView textView;
    public final ViewGroup container;

    public ClusterMarkerView(Context context) {
        this.context = context;

        hh0 bubbleDrawable = new hh0(context);
        container = (ViewGroup) LayoutInflater.from(context)
                .inflate(2131623970, null);

        // The cast assumes the first child of the inflated container is a RotationLayout; any
        // other view type fails here with a ClassCastException.
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = (TextView) rotationLayout.findViewById(2131427443);

        bubbleDrawable.c = -1;
        applyBackground(bubbleDrawable);

        // findViewById returns null when the layout has no view with that id, so the text
        // appearance is only set on a view that exists.
        if (textView != null) {
            textView.setTextAppearance(context, 2132084542);
        }
    }

    public final void applyBackground(Drawable drawable) {
        View container = this.container;
        container.setBackgroundDrawable(drawable);
        Rect rect = new Rect();
        // The drawable reports its insets into the rect; copying them as the container's padding
        // keeps content inside the drawable's padded area, and doing it after setting the
        // background means these values are the ones that stay.
        drawable.getPadding(rect);
        container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
