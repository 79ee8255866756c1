/*
 * Holds the full details of one measure as an immutable value, with value-based toString, equals
 * and hashCode over all sixteen fields. Nullable fields are compared through l54.b and hashed as 0
 * when null. The remaining fields are compared and hashed directly, so they must not be null.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class MeasureContent extends MeasureDetailsState {
    public final String measureId;

    /**
     * A numeric id kept alongside the string measureId. Both take part in equality, so two
     * instances match only when both ids agree.
     */
    public final long measureLocalId;

    public final MeasureType type;

    public final String title;

    public final String uniqueMeasureId;

    public final String groupName;

    public final Integer groupColor;

    public final String dateText;

    public final AuthState locationText;

    public final LatLng location;

    public final String description;

    public final MetricValue primaryMetric;

    public final MetricValue secondaryMetric;

    public final List photos;

    public final List notes;

    public final NoteEditorState noteEditor;

    public MeasureContent(String measureId, long measureLocalId, MeasureType type, String title, String uniqueMeasureId, String groupName, Integer groupColor, String dateText, AuthState locationText, LatLng location, String description, MetricValue primaryMetric, MetricValue secondaryMetric, List photos, List notes, NoteEditorState noteEditor) {
        super();
        this.measureId = measureId;
        this.measureLocalId = measureLocalId;
        this.type = type;
        this.title = title;
        this.uniqueMeasureId = uniqueMeasureId;
        this.groupName = groupName;
        this.groupColor = groupColor;
        this.dateText = dateText;
        this.locationText = locationText;
        this.location = location;
        this.description = description;
        this.primaryMetric = primaryMetric;
        this.secondaryMetric = secondaryMetric;
        this.photos = photos;
        this.notes = notes;
        this.noteEditor = noteEditor;
    }

    /**
     * Prints every field in declaration order inside "Content(...)". Null fields print as "null"
     * through string concatenation.
     */
    public String toString() {
        return "Content(measureId=" + this.measureId + ", measureLocalId=" + this.measureLocalId + ", type=" + this.type + ", title=" + this.title + ", uniqueMeasureId=" + (Object)this.uniqueMeasureId + ", groupName=" + (Object)this.groupName + ", groupColor=" + (Object)this.groupColor + ", dateText=" + this.dateText + ", locationText=" + (Object)this.locationText + ", location=" + (Object)this.location + ", description=" + (Object)this.description + ", primaryMetric=" + (Object)this.primaryMetric + ", secondaryMetric=" + (Object)this.secondaryMetric + ", photos=" + this.photos + ", notes=" + this.notes + ", noteEditor=" + (Object)this.noteEditor + ')';
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. title, dateText,
     * photos and notes are compared with their own equals, and type is compared by identity.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MeasureContent)) {
            return false;
        }
        MeasureContent other = (MeasureContent)object;
        // measureId goes through l54.b here, but hashCode calls measureId.hashCode() directly, so
        // a null measureId passes equals yet throws in hashCode.
        return l54.b(this.measureId, other.measureId) && this.measureLocalId == other.measureLocalId && this.type == other.type && this.title.equals(other.title) && l54.b(this.uniqueMeasureId, other.uniqueMeasureId) && l54.b(this.groupName, other.groupName) && l54.b(this.groupColor, other.groupColor) && this.dateText.equals(other.dateText) && l54.b(this.locationText, other.locationText) && l54.b(this.location, other.location) && l54.b(this.description, other.description) && l54.b(this.primaryMetric, other.primaryMetric) && l54.b(this.secondaryMetric, other.secondaryMetric) && this.photos.equals(other.photos) && this.notes.equals(other.notes) && l54.b(this.noteEditor, other.noteEditor);
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, matching the fields used by
     * equals so that equal instances hash alike.
     */
    public int hashCode() {
        // measureId, title, dateText, photos and notes are dereferenced without a null check, so a
        // null in any of them throws here.
        int i0 = xy5.c(this.measureId.hashCode() * 31, this.measureLocalId, 31);
        int i1 = lb8.g((this.type.hashCode() + i0) * 31, 31, this.title);
        String string = this.uniqueMeasureId;
        int i2 = 0;
        // A null uniqueMeasureId adds 0 before the multiply. With i1 = 5, for example, i3 is (5 +
        // 0) * 31 = 155.
        int i3 = (i1 + (string == null ? 0 : string.hashCode())) * 31;
        String string2 = this.groupName;
        int i4 = (i3 + (string2 == null ? 0 : string2.hashCode())) * 31;
        Integer n = this.groupColor;
        int i5 = lb8.g((i4 + (n == null ? 0 : n.hashCode())) * 31, 31, this.dateText);
        AuthState automaticMapToolbarPadding = this.locationText;
        int i6 = (i5 + (automaticMapToolbarPadding == null ? 0 : automaticMapToolbarPadding.hashCode())) * 31;
        LatLng latLng = this.location;
        int i7 = (i6 + (latLng == null ? 0 : latLng.hashCode())) * 31;
        String string3 = this.description;
        int i8 = (i7 + (string3 == null ? 0 : string3.hashCode())) * 31;
        MetricValue jm51 = this.primaryMetric;
        int i9 = (i8 + (jm51 == null ? 0 : jm51.hashCode())) * 31;
        MetricValue jm52 = this.secondaryMetric;
        int i10 = jm52 == null ? 0 : jm52.hashCode();
        // photos and notes are folded in through lb8.h after the secondary metric, one step each,
        // in that order.
        int jm53 = lb8.h(lb8.h((i9 + i10) * 31, 31, this.photos), 31, this.notes);

        NoteEditorState lm5 = this.noteEditor;
        if (lm5 != null) {
            i2 = lm5.hashCode();
        }
        // noteEditor is the last field and is added without a final multiply by 31. A null editor
        // adds 0.
        return jm53 + i2;
    }
}
