/*
 * An event that pairs a photo with an int position; equals, hashCode and toString all use both
 * fields.
 */
package unnamed;

/**
 * Event emitted when a photo is clicked, with its position.
 */
public final class PhotoClick extends SheetEvent {

    public final SelectedSheetPhoto photo;
    public final int position;

    public PhotoClick(SelectedSheetPhoto photo, int position) {
        this.photo = photo;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoClick)) return false;
        PhotoClick that = (PhotoClick) other;
        // Photos are compared through ObjectEquality.areEqual, and positions are compared by
        // value.
        if (!ObjectEquality.areEqual(photo, that.photo)) return false;
        if (position != that.position) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a photo hash of 7 and a position of 2 give 7 × 31 + 2 = 219.
        int result = photo.hashCode();
        result = result * 31 + Integer.hashCode(position);
        return result;
    }

    @Override
    public final String toString() {
        return "PhotoClick(photo=" + this.photo + ", position=" + this.position + ")";
    }
}
