/*
 * Static helpers for views. Two compute the horizontal shift of an ellipsized Layout line, one for
 * left-to-right paragraphs and one for right-to-left. One sorts a set of keys into two maps of a
 * DataHolder2. The last installs an accessibility delegate on a LinearLayout.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Set;

public abstract class LayoutUtils {
    public static final float ELLIPSIS_RATIO = 0.38F;
    public static final LayoutHelper DEFAULT_HELPER = new LayoutHelper((byte) 1);

    /**
     * Non-zero only for an ellipsized left-to-right line whose left edge lies below zero. The
     * result is |lineLeft| plus the space left after the ellipsized width, halved when the
     * alignment maps to 1. For example, with width 100, lineLeft -20 and ellipsized width 80, the
     * result is 20+20=40, or 10+20=30 when halved.
     */
    public static final float ellipsisOffsetLeft(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(i);
            float ellipsisStartX = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) - lineLeft;
            float ellipsizedWidth = paint.measureText("") + ellipsisStartX;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
            float abs;
            float offset;
            // A null alignment maps to -1 and so takes the unhalved branch.
            if ((paragraphAlignment == null ? -1 : AlignmentSwitchMap.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - ellipsizedWidth) / 2.0f;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - ellipsizedWidth;
            }
            return offset + abs;
        }
        return 0.0f;
    }

    /**
     * Non-zero only for an ellipsized right-to-left line that extends past the layout width. The
     * result is (width - lineRight) minus the remaining space. For example, with width 100,
     * lineRight 120 and ellipsized width 80, the result is -20-20=-40, or -20-10=-30 when halved.
     */
    public static final float ellipsisOffsetRight(Layout layout, int i, Paint paint) {
        float primaryHorizontal;
        float f;
        if (layout.getEllipsisCount(i) <= 0 || layout.getParagraphDirection(i) != -1 || layout.getWidth() >= layout.getLineRight(i)) {
            return 0.0f;
        }
        float primaryHorizontal2 = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + layout.getLineStart(i));
        float lineRight = paint.measureText("") + (layout.getLineRight(i) - primaryHorizontal2);
        Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
        if ((paragraphAlignment != null ? AlignmentSwitchMap.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()] : -1) == 1) {
            primaryHorizontal = layout.getWidth() - layout.getLineRight(i);
            f = (layout.getWidth() - lineRight) / 2.0f;
        } else {
            primaryHorizontal = layout.getWidth() - layout.getLineRight(i);
            f = (layout.getWidth() - lineRight);
        }
        return primaryHorizontal - f;
    }

    /**
     * Each key ends in exactly one map. Repeating keys go to second and non-repeating keys to
     * first, each removed from the other map, so a key's final placement follows the flag seen
     * last. A null key is rejected by the null check.
     */
    public static DataHolder2 buildFromKeys(Set set) {
        DataHolder2 dataHolder2 = new DataHolder2((byte) 3);
        dataHolder2.third = LayoutUtils.DEFAULT_HELPER;
        for (RepeatableKey key : (Set<RepeatableKey>) set) {
            HashMap second = (HashMap) dataHolder2.second;
            HashMap first = (HashMap) dataHolder2.first;
            NullChecks.checkNotNull(key, "key");
            boolean repeating = key.repeating;
            if (repeating) {
                LayoutHelper repeatedValue = DataHolder2.repeatedValue;
                if (repeating) {
                    first.remove(key);
                    second.put(key, repeatedValue);
                    continue;
                }
                Checks.fail("key must be repeating");
                return null;
            }
            SingleMarker singleValue = DataHolder2.singleValue;
            second.remove(key);
            first.put(key, singleValue);
        }
        return dataHolder2;
    }

    /**
     * Each call replaces any delegate already set with a new EmptyAccessibilityDelegate.
     */
    public static final void installAccessibilityDelegate(LinearLayout view) {
        view.setAccessibilityDelegate(new EmptyAccessibilityDelegate());
    }
}
