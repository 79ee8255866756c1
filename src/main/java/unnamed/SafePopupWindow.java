/*
 * PopupWindow subclass that adds no behavior; its only constructor passes context, attributes,
 * default style attribute and style resource unchanged to PopupWindow.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class SafePopupWindow extends PopupWindow {

    public SafePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
