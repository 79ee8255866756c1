/*
 * Contract for a holder with lifecycle callbacks that carries a PlaceholderSpec, start and end
 * anchors, a tag, and background, foreground and placeholder drawables.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface PlaceholderHost extends LifecycleCallbacks {
    public abstract PlaceholderSpec getSpec();
    public abstract void setSpec(PlaceholderSpec placeholderSpec);

    public abstract void setStart(Anchor anchor);
    public abstract void setEnd(Anchor anchor);

    public abstract void setTag(Object obj);

    public abstract void setBackground(Drawable drawable);
    public abstract void setForeground(Drawable drawable);
    public abstract void setPlaceholder(Drawable drawable);
}
