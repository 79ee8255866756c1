/*
 * Shows the signed-in user's name, email, account type and picture in a button, or a login prompt
 * when no user is given. Construction inflates the binding into the view and sets the prompt.
 * setUserInfo then either restores the prompt or fills the fields and starts a photo load through
 * the supplied Coil ImageLoader. Initials built from the display name, coloured by InitialsColor,
 * serve as the placeholder and error image for that load. setError shows a message independently
 * of the user state.
 */
package lt.bratero.fieldsareameasure.views.components.account_button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target

import com.amulyakhare.textdrawable.TextDrawable

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.AccountButtonBinding
import lt.bratero.fieldsareameasure.db.realm.cache_models.RlFamUserModel
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.views.activities.login.InitialsColor

class AccountButton : FrameLayout {
    lateinit var mViewBinding: AccountButtonBinding
    /**
     * Created in inflate before setLoginText runs, and later read with !! when the initials image
     * is built.
     */
    private var mInitialsColor: InitialsColor? = null

    constructor(context: Context) : super(context) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context)
    }

    private fun inflate(context: Context) {
        // Attaches the inflated layout directly to this FrameLayout, so no addView call is needed.
        mViewBinding = AccountButtonBinding.inflate(LayoutInflater.from(context), this, true)
        mInitialsColor = InitialsColor(context)
        setLoginText()
    }

    /**
     * A null or empty message clears the text and hides the filler. Any other text makes the
     * filler visible.
     */
    fun setError(errorMsg: String?) {
        mViewBinding.errorMessage.text = errorMsg ?: ""
        mViewBinding.filler.visibility =
            if (TextUtils.isEmpty(errorMsg)) GONE else VISIBLE
    }

    fun setUserInfo(userInfo: Account.LoggedInUser?, imageLoader: ImageLoader) {
        // A null user resets the view to the login prompt.
        if (userInfo == null) {
            setLoginText()
            return
        }
        val userEmail1 = userInfo.account.email
        mViewBinding.userDisplayName.text = userInfo.account.name
        // When the account has no email, the email row is hidden rather than left blank.
        if (TextUtils.isEmpty(userEmail1)) {
            mViewBinding.email.text = ""
            mViewBinding.email.visibility = GONE
        } else {
            mViewBinding.email.text = userEmail1
            mViewBinding.email.visibility = VISIBLE
        }
        mViewBinding.status.text = RlFamUserModel.getTypeString(userInfo.famUser, context)
        try {
            var drawablePP: TextDrawable? = null
            val displayNameParts = userInfo.account.name
            if (!TextUtils.isEmpty(displayNameParts)) {
                // Build initials from the first letter of each name part
                val nameitems = displayNameParts!!.split(" ".toRegex())
                val name = StringBuilder()
                for (nameitem in nameitems) {
                    if (nameitem.isNotEmpty()) {
                        name.append(nameitem[0])
                    }
                }
                // Builds a 150 by 150 rectangle with the initials in bold at size 60. The initials
                // string is also passed to pullColor to choose the background.
                drawablePP = TextDrawable.builder()
                    .beginConfig()
                    .width(150)
                    .height(150)
                    .fontSize(60)
                    .bold()
                    .endConfig()
                    .buildRect(
                        name.toString(),
                        mInitialsColor!!.pullColor(name.toString())
                    )
            }
            // The initials image shows while the photo loads and stays if the load fails. Without
            // a display name, the generic person icon fills both roles. Because a target is set,
            // the loader writes the result into profilePicture itself.
            if (drawablePP != null) {
                val image = ImageRequest.Builder(context)
                    .data(userInfo.account.photo)
                    .placeholder(drawablePP)
                    .error(drawablePP)
                    .target(mViewBinding.profilePicture)
                imageLoader.enqueue(image.build())
            } else {
                val image = ImageRequest.Builder(context)
                    .data(userInfo.account.photo)
                    .placeholder(R.drawable.ic_person_outline_white_36dp)
                    .error(R.drawable.ic_person_outline_white_36dp)
                    .target(mViewBinding.profilePicture)
                imageLoader.enqueue(image.build())
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the texts and picture to the signed-out state. The status text and error message are
     * left as they are.
     */
    private fun setLoginText() {
        mViewBinding.email.text = ""
        mViewBinding.email.visibility = VISIBLE
        mViewBinding.email.text = context.getString(R.string.login_to_save_your_measurements)
        mViewBinding.userDisplayName.text = context.getString(R.string.g_login_btn)
        mViewBinding.profilePicture.setImageResource(R.drawable.ic_person_w_padding)
    }

    /**
     * Callback for a click on the button, told whether a user is signed in.
     */
    interface OnAccountButtonListener {
        fun onAccountButtonClicked(isLoggedIn: Boolean)
    }

    companion object {
        private const val TAG = "AccountButton"
    }
}
