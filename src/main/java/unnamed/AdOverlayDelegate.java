/*
 * Creates an overlay according to a type byte. Type 4 logs an error, sets the overlay state to 4
 * and finishes the host activity. Any other type runs the base class's creation.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class AdOverlayDelegate extends OverlayBase {
    public final byte type;

    public AdOverlayDelegate(Activity activity, byte type) {
        this.type = type;
        super(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (type) {
            case 4:
                AdLog.log("AdOverlayParcel is null or does not contain valid overlay type.");
                this.overlayState = 4;
                this.activity.finish();
                return;
            default:
                super.onCreate(bundle);
        }
    }
}
