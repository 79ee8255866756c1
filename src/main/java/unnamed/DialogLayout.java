/*
 * Hosts composed dialog content in a single child view inside a window, centring that child and
 * sizing it against the window. Content runs the lambda held in content, internalOnMeasure limits
 * the child to the padded space and may widen the window to full screen when the child overflows,
 * internalOnLayout centres it, and onApplyWindowInsets shrinks incoming insets by the gap around
 * the child. The public flags isFullscreen and usePlatformInsets, not set in this file, choose
 * between these sizing paths.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

public final class DialogLayout extends ComposeViewBase implements WindowInsetsListener {
    public final Window window;
    public boolean isFullscreen;
    public boolean usePlatformInsets;
    public boolean isDismissed;
    public boolean shouldCreateCompositionOnAttachedToWindow;
    public final MutableState content;

    public DialogLayout(Context context, Window window) {
        super(context);
        this.window = window;
        this.content = LazyFactory2.create(DialogContentDefaults.DEFAULT);
        WeakHashMap viewMap = ViewStateRegistry.views;
        InsetsDispatch.setListener(this, this);
        // Registers this view as its own insets listener, so onApplyWindowInsets below handles the
        // insets it receives.
        InsetsAnimations.setCallback(this, new InsetsCallback(this, (byte) 1));
    }

    @Override
    public final void Content(int changedFlags, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(1735448596);
        // Uses 4 when the composer reports this view changed and 2 otherwise, merged with the
        // caller's flags; shouldExecute then decides between running content and skipping the
        // group.
        int flags = (composerImpl.changed(this) ? 4 : 2) | changedFlags;
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ((Function2) content.getValue()).invoke(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ViewSession session = composerImpl.endGroup();

        if (session != null) {
            session.updateBlock = new RecomposeAction(this, changedFlags, (byte) 6);
        }
    }

    @Override
    public final void internalOnLayout(int left, int top, int right, boolean changed, int bottom) {
        View v = this.getChildAt(0);
        if (v == null) {
            return;
        }
        int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
        int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
        int measuredWidth = v.getMeasuredWidth();
        int measuredHeight = v.getMeasuredHeight();
        // Centres the child in the padded area: width 1000, child 600 and padding 20 on each side
        // give (1000 - 600 - 40) / 2 + 20 = 200.
        int childLeft = (right - left - measuredWidth - horizontalPadding) / 2 + this.getPaddingLeft();
        int childTop = (bottom - top - measuredHeight - verticalPadding) / 2 + this.getPaddingTop();
        v.layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateCompositionOnAttachedToWindow;
    }

    @Override
    public final void internalOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View v = this.getChildAt(0);
        if (v == null) {
            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int maxHeight;
        // -2 is WRAP_CONTENT: only a wrap-content, non-fullscreen window under an AT_MOST height
        // gets a custom height limit.
        if (heightMode == View.MeasureSpec.AT_MOST && !isFullscreen && window.getAttributes().height == -2) {
            if (!usePlatformInsets) {
                // One pixel more than offered lets the child measure taller than the space, which
                // the overflow check after setMeasuredDimension detects.
                maxHeight = heightSize + 1;
            } else {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk < 30) {
                    // With platform insets, API levels below 30 and 30 to 31 ask a helper for the
                    // window's available height, while API 32 and up use the spec size.
                    maxHeight = WindowHeightLegacy.INSTANCE.availableHeight(this.window);
                } else if (sdk < 32) {
                    maxHeight = WindowHeightApi30.INSTANCE.availableHeight(this.window);
                } else {
                    maxHeight = heightSize;
                }
            }
        } else {
            maxHeight = heightSize;
        }

        int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
        int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
        int availableWidth = width - horizontalPadding;
        if (availableWidth < 0) {
            availableWidth = 0;
        }
        int availableHeight = maxHeight - verticalPadding;
        if (availableHeight < 0) {
            availableHeight = 0;
        }

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int childWidthSpec = widthMeasureSpec;
        // Any mode other than UNSPECIFIED becomes AT_MOST of the padded size clamped at zero, so
        // the child can wrap smaller than that size.
        if (widthMode != View.MeasureSpec.UNSPECIFIED) {
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST);
        }
        int childHeightSpec = heightMeasureSpec;
        if (heightMode != View.MeasureSpec.UNSPECIFIED) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST);
        }

        v.measure(childWidthSpec, childHeightSpec);
        if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(width, v.getMeasuredWidth() + horizontalPadding);
        } else if (widthMode != View.MeasureSpec.EXACTLY) {
            width = v.getMeasuredWidth() + horizontalPadding;
        }

        int height;
        if (heightMode == View.MeasureSpec.AT_MOST) {
            // Height is capped by heightSize, not maxHeight, so the extra pixel never reaches this
            // view's own size: heightSize 800 and a child of 801 give 800.
            height = Math.min(heightSize, v.getMeasuredHeight() + verticalPadding);
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = v.getMeasuredHeight() + verticalPadding;
        }

        this.setMeasuredDimension(width, height);
        // When the child needed more than heightSize, the window gains the flag whose value is
        // Integer.MIN_VALUE and, unless fullscreen, is set to MATCH_PARENT (-1) in both
        // directions.
        if (!this.usePlatformInsets && v.getMeasuredHeight() + verticalPadding > heightSize && this.window.getAttributes().height == -2) {
            this.window.addFlags(Integer.MIN_VALUE);
            if (!this.isFullscreen) {
                this.window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View v, WindowInsetsData windowInsets) {
        if (!usePlatformInsets) {
            View child = this.getChildAt(0);
            // Gaps between the child and this view's edges, each clamped at zero; when all four
            // are zero the insets pass through unchanged.
            int l = Math.max(0, child.getLeft());
            int t = Math.max(0, child.getTop());
            int w2 = Math.max(0, this.getWidth() - child.getRight());
            int h2 = Math.max(0, this.getHeight() - child.getBottom());
            if ((l != 0) || (t != 0) || (w2 != 0) || (h2 != 0)) {
                return windowInsets.impl.inset(l, t, w2, h2);
            }
        }
        return windowInsets;
    }
}
