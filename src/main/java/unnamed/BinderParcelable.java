/*
 * Parcelable that, when written, creates a wrapper around itself on first use and writes that
 * wrapper's binder; event dispatch does nothing here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {
    public static final Parcelable.Creator<BinderParcelable> CREATOR = new ReceiverCreator((byte) 0);

    public ResultReceiverInterface binder;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock keeps concurrent writes from each creating a wrapper; later writes reuse the
        // first one.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultReceiverWrapper(this);
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    public void dispatchEvent(int event, Bundle data) {

    }

}
