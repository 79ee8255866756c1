/*
 * Parcelable picture record, built either from a Parcel or by copying another PictureModel.
 * writeToParcel writes the URL, description, local id and collection in the same order the Parcel
 * constructor reads them back. Both constructors refuse a null URL. A null description or
 * collection is written as "".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PictureRecord implements PictureModel, Parcelable {

    public static final Parcelable.Creator<PictureRecord> CREATOR = new ParcelCreator2((byte) 2);

    public final String pictureUrl;
    public final String pictureDescription;
    public final Long pictureLocalId;
    public final String collection;

    public PictureRecord(Parcel parcel) {
        String readString = parcel.readString();
        // getClass throws NullPointerException when the first string is null, so a record never
        // holds a null URL.
        readString.getClass();
        this.pictureUrl = readString;
        this.pictureDescription = parcel.readString();
        // readValue restores either null or a Long, matching the writeValue call in writeToParcel.
        this.pictureLocalId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.collection = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * A null collection is returned as "", so callers never get null.
     */
    @Override
    public final String getCollection() {
        String res = this.collection;
        if (res == null) {
            res = "";
        }
        return res;
    }

    @Override
    public final String getPictureDescription() {
        return this.pictureDescription;
    }

    @Override
    public final Long getPictureLocalId() {
        return this.pictureLocalId;
    }

    @Override
    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    @Override
    public final void setPictureDescription(String str) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.getClass();
        parcel.writeString(this.pictureUrl);
        String description = this.pictureDescription;
        if (description == null) {
            description = "";
        }
        parcel.writeString(description);
        parcel.writeValue(this.pictureLocalId);
        String collection = this.collection;
        if (collection == null) {
            collection = "";
        }
        parcel.writeString(collection);
    }

    /**
     * Copies the fields through the PictureModel getters. A null model or a null URL fails here
     * with NullPointerException.
     */
    public PictureRecord(PictureModel model) {
        model.getClass();
        String raw = model.getPictureUrl();
        raw.getClass();
        this.pictureUrl = raw;
        this.pictureDescription = model.getPictureDescription();
        this.pictureLocalId = model.getPictureLocalId();
        this.collection = model.getCollection();
    }
}
