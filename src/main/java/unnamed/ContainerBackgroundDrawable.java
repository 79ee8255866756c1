/*
 * Draws background layers for one of two owners, chosen by a byte: kind 0 paints and outlines from
 * the drawables and flags of an ActionBarContainer, and any other kind hands the canvas to a
 * CanvasDrawer. Alpha and color filters are ignored and opacity is reported as 0 for every kind,
 * so only the owner's fields decide what appears.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ContainerBackgroundDrawable extends Drawable {
    // 0: draws the backgrounds of an ActionBarContainer; otherwise delegates to a CanvasDrawer
    public final byte kind;
    public final Object owner;

    public ContainerBackgroundDrawable(Object obj, byte b) {
        this.kind = b;
        this.owner = obj;
    }

    private final void onAlphaChanged(int i) {
    }

    private final void onFilterChanged(ColorFilter colorFilter) {
    }

    private final void onLevelChanged(int i) {
    }

    private final void onTintFilterChanged(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int i = this.kind;
        Object target = this.owner;
        switch (i) {
            case 0:
                ActionBarContainer actionBarContainer = (ActionBarContainer) target;
                // With k set, only h is painted; otherwise e is painted first, then f on top when
                // f exists and m is set.
                if (actionBarContainer.k) {
                    Drawable drawable = actionBarContainer.h;
                    if (drawable != null) {
                        drawable.draw(canvas);
                        break;
                    }
                } else {
                    Drawable drawable2 = actionBarContainer.e;
                    if (drawable2 != null) {
                        drawable2.draw(canvas);
                    }
                    Drawable drawable3 = actionBarContainer.f;
                    if (drawable3 != null && actionBarContainer.m) {
                        drawable3.draw(canvas);
                        break;
                    }
                }
                break;
            default:
                ((CanvasDrawer) target).drawTo(canvas);
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // The switch has no cases, so every kind falls through to 0.
        switch (this.kind) {
        }
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        // Non-zero kinds keep the default Drawable outline.
        if (this.kind != 0) {
            super.getOutline(outline);
            return;
        }
        ActionBarContainer actionBarContainer = (ActionBarContainer) this.owner;
        // The outline follows the same split as draw, but only h or e supply it; f never does, and
        // a null source leaves the outline untouched.
        if (actionBarContainer.k) {
            if (actionBarContainer.h != null) {
                actionBarContainer.h.getOutline(outline);
                return;
            }
            return;
        }
        Drawable drawable = actionBarContainer.e;
        if (drawable != null) {
            drawable.getOutline(outline);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        // Empty switch: alpha is discarded for every kind.
        switch (this.kind) {
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (this.kind) {
        }
    }
}
