/*
 * Saved view state that adds one expanded flag to the base state. writeToParcel writes the flag
 * after the base fields as the int 1 or 0, and the parcel constructor reads it back in the same
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpandableSavedState extends SavedStateBase {
    public final static Parcelable.Creator<ExpandableSavedState> CREATOR;
    public boolean expanded;

    public ExpandableSavedState(final Parcel source, final ClassLoader loader) {
        super(source, loader);
        // Runs after super so the base fields are consumed first. Any value other than 1, such as
        // 0 or 2, reads as false.
        this.expanded = (source.readInt() == 1);
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.expanded ? 1 : 0);
    }

    static {
        CREATOR = new ExpandableCreator((byte) 2);
    }

    /**
     * Built from a super state, expanded keeps the default false until it is set.
     */
    public ExpandableSavedState(final Parcelable superState) {
        super(superState);
    }
}
