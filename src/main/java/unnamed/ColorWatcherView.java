/*
 * Tracks the parent's background color. When the configuration changes, it reads the parent's
 * background color and compares it with the color stored on the shared ColorOwner. When they
 * differ, it stores the new color and walks the owner's entries from last to first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ColorWatcherView extends View {
    public final ColorOwner owner;
    public final ViewGroup parent;

    public ColorWatcherView(ColorOwner colorOwner, Context context, ViewGroup viewGroup) {
        super(context);
        this.owner = colorOwner;
        this.parent = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        ColorOwner colorOwner = this.owner;
        ArrayList arrayList = colorOwner.entries;
        Drawable background = this.parent.getBackground();
        // A background that is not a ColorDrawable, including a null background, counts as color
        // 0.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        // Nothing else happens unless the color actually changed, so repeated configuration
        // changes with the same background do no work.
        if (colorOwner.currentColor != color) {
            colorOwner.currentColor = color;
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                ArrayList arrayList2 = ((ColorEntry) arrayList.get(i)).colors;
                int size2 = arrayList2.size() - 1;
                if (size2 >= 0) {
                    throw StringBuilders.outOfBounds(size2, arrayList2);
                }
            }
        }
    }
}
