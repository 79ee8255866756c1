/*
 * Holds the registration fields that AldetoRegistrationTask sends to the API and lets them travel
 * between Android components as a Parcelable. writeToParcel writes the six strings in a fixed
 * order, and CREATOR reads them back in that same order.
 */
package lt.aldeto.libraries.account_sdk.use_case.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class RegisterModel(
        @JvmField var email: String,
        var name: String,
        var givenName: String,
        var familyName: String,
        var locale: String,
        @JvmField var password: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegisterModel> = object : Parcelable.Creator<RegisterModel> {
            override fun createFromParcel(parcel: Parcel): RegisterModel {
                // Arguments are read in the order writeToParcel writes them, and !! throws if any
                // of them comes back null.
                return RegisterModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RegisterModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel, since swapping two writes would silently swap those
     * fields on read, for example name and givenName.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(name)
        dest.writeString(givenName)
        dest.writeString(familyName)
        dest.writeString(locale)
        dest.writeString(password)
    }
}
