/*
 * Reacts to events for an EventTarget that it holds only weakly, so the listener does not keep the
 * target alive and does nothing once the target has been collected. Kind 0 handles only events
 * whose eventName is "_ac", while every other kind handles any event. Handling records the event
 * on the target's tracker. If the eventToggle flag in ConfigHolder2 is true, it then triggers the
 * controller, and also its extra trigger when the sccg parameter is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements EventHandler {
    public final byte kind;
    public final WeakReference targetRef;

    public WeakEventListener(EventTarget target, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.targetRef = new WeakReference(target); break;
            default:
                this.targetRef = new WeakReference(target); break;
        }
    }

    @Override
    public final void handleEvent(Object source, Map param) {
        byte kind = this.kind;
        Reference targetRef = this.targetRef;
        switch (kind) {
            case 0: {
                EventTarget target = (EventTarget) targetRef.get();
                if (target != null) {
                    EventController controller = target.controller;
                    if ("_ac".equals((String) param.get("eventName"))) {
                        target.tracker.onEvent();
                        ConfigKey eventToggle = ConfigKeys.eventToggle;
                        // Unboxing throws NullPointerException if get returns null for the toggle
                        // key.
                        if ((Boolean) ConfigHolder2.instance.flags.get(eventToggle)) {
                            controller.onTriggered();
                            // TextUtils.isEmpty treats null and "" alike, so a missing sccg
                            // parameter skips the extra trigger.
                            if (!TextUtils.isEmpty((CharSequence) param.get("sccg"))) {
                                controller.onExtraTriggered();
                                return;
                            }
                        }
                    }
                }

                return;
            }
            default: {
                EventTarget target = (EventTarget) targetRef.get();
                if (target != null) {
                    EventController controller = target.controller;
                    target.tracker.onEvent();
                    ConfigKey eventToggle = ConfigKeys.eventToggle;
                    if ((Boolean) ConfigHolder2.instance.flags.get(eventToggle)) {
                        controller.onTriggered();
                        if (!TextUtils.isEmpty((CharSequence) param.get("sccg"))) {
                            controller.onExtraTriggered();
                            return;
                        }
                    }
                }

                return;
            }
        }
    }
}
