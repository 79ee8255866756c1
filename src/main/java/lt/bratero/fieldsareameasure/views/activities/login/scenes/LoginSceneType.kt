/*
 * Lists the scenes of the login flow and makes each constant Parcelable by writing its name as a
 * string. The Creator reads that string back and resolves it with valueOf. A missing string fails
 * the !! check, and a name with no matching constant makes valueOf throw.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.os.Parcel
import android.os.Parcelable

enum class LoginSceneType : Parcelable {
    LOGIN_CONFIRM_EMAIL_SCENE,
    LOGIN_EMAIL_SCENE,
    LOGIN_REQUEST_PASSWORD_SUCCESS_SCENE,
    LOGIN_MAIN_SCENE,
    LOGIN_REGISTER_SCENE,
    LOGIN_REQUEST_PASSWORD_RESET_SCENE,
    LOGIN_FARM_SELECTION_SCENE,
    LOGIN_SYNCHRONIZATION_SCENE,
    LOGIN_AFTER_AUTHENTICATION_SCENE,
    LOGIN_RE_AUTHENTICATE;



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<LoginSceneType> {
        /**
         * Turns the name written by writeToParcel back into the matching constant.
         */
        override fun createFromParcel(parcel: Parcel): LoginSceneType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LoginSceneType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginSceneType> = Creator()
    }
}
