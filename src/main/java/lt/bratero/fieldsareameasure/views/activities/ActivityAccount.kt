/*
 * Manages the signed-in account: it shows the user's name, email and avatar, replaces the avatar
 * with a picture picked from the gallery, and logs out, first asking what to do with
 * unsynchronized data when there is any. onCreate wires the views to the injected account,
 * updater, picker and subscription flows, and it starts a forced account refresh. Logout runs from
 * showConfirmDialog or the logout button, through userConfirmedLogout, to launchAccountTask, which
 * returns RESULT_OK with EXTRA_SWITCH_ACCOUNT telling the caller whether to open login.
 * switchAccountRequested is saved across recreation, so a pending switch prompt is shown again.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementResult
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.databinding.ActivityAccountBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.login.AccountUpdater
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.views.components.PremiumAdView

@AndroidEntryPoint
class ActivityAccount : Hilt_ActivityAccount() {

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var mAccountUpdater: AccountUpdater

    @Inject
    lateinit var mUiAnalytics: UIAnalytics

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mLogoutDialog: MultiOptionalDialog

    @Inject
    lateinit var mYesNoDialog: YesNoDialog

    @Inject
    lateinit var featureLockManager: FeatureLockManager

    @Inject
    @field:Named("genericImageLoader")
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var imagePicker: ChoosePicture

    @Inject
    lateinit var mAvatarReplacementTask: AvatarReplacementTask

    lateinit var mViewBinding: ActivityAccountBinding

    /**
     * True while the switch-account prompt is pending or showing; it is cleared when the dialog is
     * dismissed or cannot be shown, and it is saved in onSaveInstanceState under
     * EXTRA_SWITCH_ACCOUNT.
     */
    var switchAccountRequested = false

    fun showConfirmDialog() {
        // A finishing or destroyed activity can't host the dialog, so the request is dropped
        // rather than kept pending.
        if (isFinishing || isDestroyed) {
            switchAccountRequested = false
            return
        }
        mYesNoDialog.apply {
            dialogTitle = getString(R.string.account_dialog_title)
            dialogYesOverride = getString(R.string.account_dialog_positive)
            // Yes runs the logout path with goToLogin true, so the caller learns that another
            // account should sign in; No only closes the dialog, and either way the dismiss
            // listener clears the pending flag.
            onYesClicked = { userConfirmedLogout(true) }
            dialogNoOverride = getString(R.string.account_dialog_negative)
            onNoClicked = { }
            setOnDismissListener { switchAccountRequested = false }
        }.show()
    }

    fun userConfirmedLogout(goToLogin: Boolean) {
        // Counts local records that are not yet synchronized; with zero or fewer there is nothing
        // to lose, so logout runs at once with clearAll true.
        val notSynchronized = rlDbProviderLive.getNotSynchronizedThingsCount()
        if (notSynchronized <= 0) {
            launchAccountTask(goToLogin, true)
            return
        }
        // Otherwise the user chooses to keep the unsynchronized data (clearAll false), delete it
        // (clearAll true), or cancel, which leaves the session untouched; for example, 3 pending
        // records put "3" into the title.
        mLogoutDialog.apply {
            dialogTitle = getString(R.string.logout_warning_description1, notSynchronized.toString())
            setOptionsList(listOf(
                MultiOptionalDialog.OptionItem(getString(R.string.keep_it_btn), null, false) { launchAccountTask(goToLogin, false) },
                MultiOptionalDialog.OptionItem(getString(R.string.delete_it_btn), null, true) { launchAccountTask(goToLogin, true) },
                MultiOptionalDialog.OptionItem(getString(R.string.g_cancel_btn), null, false) { }
            ))
            show()
        }
    }

    /**
     * Logs out on the IO dispatcher in the activity's lifecycle scope, then hands goToLogin back
     * to the caller (the drawer opens login for a switch) and closes the screen.
     */
    fun launchAccountTask(goToLogin: Boolean, clearAll: Boolean) {
        // Because this runs in lifecycleScope, destroying the activity before logout returns
        // cancels the coroutine and neither the result nor finish is reached; setResult and finish
        // run on the main thread after the IO work.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { account.logout(clearAll) }
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SWITCH_ACCOUNT, goToLogin))
            finish()
        }
    }

    /**
     * Uploads the picked picture as the avatar, writes its address into the profile and shows it.
     * The photo that the access token names (the other screens show that one) follows when the
     * token is next refreshed.
     */
    fun changeAvatar(picture: Uri) {
        lifecycleScope.launch {
            val photo = withContext(Dispatchers.IO) {
                runCatching {
                    // Each pick overwrites the same cache file, and that copy is what gets
                    // uploaded.
                    val file = File(cacheDir, "avatar.jpg")
                    contentResolver.openInputStream(picture)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                    // Any failure is caught by runCatching and turns photo into null: a null input
                    // stream, a result other than SuccessUpload, a null profile body, or an
                    // exception from the calls.
                    val upload = mAvatarReplacementTask.upload(file) as AvatarReplacementResult.SuccessUpload
                    val profile = mAccountUpdater.authorizedUserApi.getProfileInfo().execute().body()!!
                    profile.photo = upload.upload.getUrl()
                    // takeIf keeps the new address only when saving the profile succeeded, so an
                    // unsuccessful response also ends in null and the error toast.
                    profile.photo.takeIf { mAccountUpdater.authorizedUserApi.setProfileInfo(profile).execute().isSuccessful }
                }.getOrNull()
            }
            // Back on the main thread, the uploaded picture is shown at once without waiting for
            // the account to refresh.
            if (photo == null) Toast.makeText(this@ActivityAccount, R.string.g_error_label, Toast.LENGTH_SHORT).show() else showPicture(photo)
        }
    }

    fun showPicture(photo: String?) {
        // The person icon serves as both placeholder and error image, so a null or unloadable
        // address still shows it.
        imageLoader.enqueue(ImageRequest.Builder(this).data(photo)
            .error(R.drawable.ic_person_outline_white_36dp).placeholder(R.drawable.ic_person_outline_white_36dp)
            .target(mViewBinding.accountPicureView.imageView).build())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker checks the request code itself and, for a valid picture, calls the
        // pictureReadyListener set in onCreate, which leads to changeAvatar.
        imagePicker.processImageSelectionResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        mUiAnalytics.logScreen("ActivityAccount")

        mViewBinding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mViewBinding.logoutButton.setOnClickListener { userConfirmedLogout(false) }
        mViewBinding.premiumAdView.hideSkipButton()
        mViewBinding.premiumAdView.setListener(object : PremiumAdView.OnButtonClickListener {
            override fun onPositive() = ProAdDialogFragment.show(this@ActivityAccount, FeatureGuard.FAM_FEATURE.NO_ADS)
            override fun onNegative() {}
        })

        // Null users are skipped, so the previous name, email and picture stay on screen.
        account.liveAccount.observe(this) { user ->
            if (user == null) return@observe
            mViewBinding.personNameTextView.text = user.account.name
            mViewBinding.personEmailTextView.text = user.account.email
            showPicture(user.account.photo)
        }
        // A tap on the picture picks a new avatar from the gallery.
        savedInstanceState?.let { imagePicker.restoreInstanceState(it) }
        // The listener turns the picker's local path back into a Uri for changeAvatar; a
        // validation failure only shows the error toast.
        imagePicker.pictureReadyListener = object : OnPictureReadyListener {
            override fun onPictureReady(requestInt: Int, localPath: String) = changeAvatar(Uri.parse(localPath))
            override fun onPictureValidationError(requestInt: Int, localPath: String) =
                Toast.makeText(this@ActivityAccount, R.string.g_error_label, Toast.LENGTH_SHORT).show()
        }
        // The request code 1 is handed to the picker and comes back as requestInt, which the
        // listener above does not read.
        mViewBinding.accountPicureView.setOnClickListener { imagePicker.startAlbumIntent(1) }
        lifecycleScope.launch {
            // The emitted status is not used; each emission re-reads isSubscribed() and hides the
            // premium ad for subscribers.
            featureLockManager.subscriptionStatus.collect {
                mViewBinding.premiumAdView.visibility = if (featureLockManager.isSubscribed()) View.GONE else View.VISIBLE
            }
        }
        // The account is refreshed from the servers while the screen shows; the progress view
        // follows the updater's state.
        lifecycleScope.launch { mAccountUpdater.consumerStateFlow.collect { mViewBinding.progressView.visibility = if (it == true) View.VISIBLE else View.GONE } }
        // first() takes only the first emission of the forced update and then stops collecting;
        // running on IO keeps the refresh off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { mAccountUpdater.forceUpdate().first() }

        // Restores a pending switch request, or starts one when the intent asks for it
        switchAccountRequested = savedInstanceState?.getBoolean(EXTRA_SWITCH_ACCOUNT) == true
        // The intent extra is read only on a fresh start, so after recreation only the saved flag
        // decides; once the prompt has been dismissed, the original intent does not raise it
        // again.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_SWITCH_ACCOUNT, false)) {
            switchAccountRequested = true
        }
        if (switchAccountRequested) {
            showConfirmDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flag lets onCreate show the prompt again after recreation, and the picker
        // saves its own state beside it.
        outState.putBoolean(EXTRA_SWITCH_ACCOUNT, switchAccountRequested)
        imagePicker.saveInstanceState(outState)
    }

    companion object {
        const val EXTRA_SWITCH_ACCOUNT = "switch_account"

        fun start(activity: Activity, requestCode: Int) {
            // Opened for a result, so the caller receives RESULT_OK with EXTRA_SWITCH_ACCOUNT from
            // launchAccountTask.
            activity.startActivityForResult(Intent(activity, ActivityAccount::class.java), requestCode)
        }
    }
}
