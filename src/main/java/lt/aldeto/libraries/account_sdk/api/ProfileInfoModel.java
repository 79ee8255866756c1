/*
 * Holds an account's e-mail, display name and avatar URL. Gson maps these to the JSON fields
 * "email", "name" and "photo", and Parcelable lets the object pass between Android components. The
 * e-mail is fixed once the object is built, while the name and photo can be changed through their
 * setters before the profile is sent back.
 */
package lt.aldeto.libraries.account_sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The account's profile as /profile-info reads and writes it: e-mail, display name and the URL of
 * the avatar.
 */
public class ProfileInfoModel implements Parcelable {

    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    public ProfileInfoModel(String email, String name, String photo) {
        this.email = email;
        this.name = name;
        this.photo = photo;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel; changing one without the
        // other would swap the fields. writeString accepts null, so any of the three may be null.
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(photo);
    }

    public static final Creator<ProfileInfoModel> CREATOR = new Creator<ProfileInfoModel>() {
        @Override
        public ProfileInfoModel createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the reads come back as email, name
            // and photo, in the order writeToParcel wrote them.
            return new ProfileInfoModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ProfileInfoModel[] newArray(int size) {
            return new ProfileInfoModel[size];
        }
    };
}
