/*
 * A clickable text span that, when tapped, asks a wrapped accessibility node to perform a stored
 * action id, passing this span's id as the action argument.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int accessibilityId;
    public final int actionId;
    public final NodeInfoCompat actionHandler;

    public AccessibilityClickableSpan(int accessibilityId, NodeInfoCompat nodeInfoCompat, int actionId) {
        this.accessibilityId = accessibilityId;
        this.actionHandler = nodeInfoCompat;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        // The node receives the span id under this fixed key, so the handler can tell which span
        // was activated.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.accessibilityId);
        this.actionHandler.nodeInfo.performAction(this.actionId, arguments);
    }
}
