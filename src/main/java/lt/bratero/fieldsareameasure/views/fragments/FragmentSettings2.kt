/*
 * Builds the app's settings screen, in which each row either opens a dialog, flips a boolean
 * preference, or starts another activity. Writes go through PreferencesManager, and coroutines
 * tied to the view lifecycle collect the preference flows back into row summaries and switch
 * states, so a row's state changes only when its stored value does. Two rows depend on the
 * EXTERNAL_GPS feature check from FeatureLockManager. The account deletion flow checks for
 * unsynchronized data, asks how to handle it, runs DeleteAccountTask and then clears or detaches
 * local data before calling the drawer activity's logout.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.delete.DeleteAccountTask
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.data.MapLongClickOption
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.FragmentSettingsBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.DeleteAccountDialog
import lt.bratero.fieldsareameasure.dialogs.LabelEnablingDialog
import lt.bratero.fieldsareameasure.dialogs.LocationPermissionDialog
import lt.bratero.fieldsareameasure.dialogs.MapColorsDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalExpandableDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.dialogs.language.LanguageSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.units.UnitSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.units.UnitsPreference
import lt.bratero.fieldsareameasure.external_gps.GpsPreferences
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity
import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity

@AndroidEntryPoint
class FragmentSettings2 : Hilt_FragmentSettings2() {

    companion object {
        /**
         * Plain factory with no arguments, so nothing needs to be restored from a Bundle when the
         * system recreates the fragment.
         */
        fun newInstance(): FragmentSettings2 {
            return FragmentSettings2()
        }
    }

    @Inject @field:Named("areaUnitsDialog") lateinit var areaUnitsDialog: UnitSelectionDialog
    @Inject @field:Named("distanceUnitsDialog") lateinit var distanceUnitsDialog: UnitSelectionDialog
    @Inject lateinit var mapColorsOptionsDialog: MapColorsDialog
    @Inject lateinit var uiAnalytics: UIAnalytics
    @Inject lateinit var displayLanguageDialog: LanguageSelectionDialog
    @Inject lateinit var mLabelEnablingDialog: LabelEnablingDialog
    @Inject lateinit var mLongClickOptsDialog: MultiOptionalExpandableDialog
    /**
     * Assigned in onCreate and not injected, because registerForActivityResult has to be called
     * before the fragment reaches STARTED.
     */
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>
    @Inject lateinit var mMultiplePermissionsActivityResultContract: ActivityResultContracts.RequestMultiplePermissions
    @Inject lateinit var mLocationPermissionDialog: LocationPermissionDialog
    @Inject lateinit var mPreferencesManager: PreferencesManager
    @Inject lateinit var mFeatureLockManager: FeatureLockManager
    @Inject lateinit var mLogoutDialog: MultiOptionalDialog
    @Inject lateinit var mYesNoDialog: YesNoDialog
    @Inject lateinit var mDeleteAccountTask: DeleteAccountTask
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * every handler that uses it must run after the view exists.
     */
    lateinit var mViewBinding: FragmentSettingsBinding
    @Inject lateinit var mRlDbProviderLive: RlDbProviderLive
    @Inject lateinit var account: Account
    @Inject lateinit var mProgressDialog: ProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mViewBinding = FragmentSettingsBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_icon)
        mViewBinding.toolbar.setNavigationIconTint(MaterialColors.getColor(
            mViewBinding.toolbar, R.attr.colorOnPrimary))
        mViewBinding.toolbar.setNavigationOnClickListener {
            // The navigation icon opens the drawer only when the host is ActivityDrawer; under any
            // other host the click does nothing.
            if (requireActivity() is ActivityDrawer) {
                (requireActivity() as ActivityDrawer?)!!.drawer_layout?.openDrawer(
                    Gravity.START)
            }
        }
        // Pads the top and bottom spacer views by hand because the layout is drawn edge to edge
        // and gets no system padding.
        ViewCompat.setOnApplyWindowInsetsListener(
            mViewBinding.root) { v: View, insets: WindowInsetsCompat ->
            val navInsetsValues = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // A bottom inset of at least 30.getPx() counts as a real navigation bar. A smaller
            // inset, such as a thin gesture strip, is treated as no bar.
            val hasNavBarOnBottom = navInsetsValues.bottom >= 30.getPx()
            val navBarHeight = navInsetsValues.bottom

            mViewBinding.topInset.setViewHeight(systemInsets.top)
            // With a bar, the whole bar height goes to bottomInsetPer and bottomInset stays at 0.
            // Without one, bottomInsetPer is 0 and bottomInset takes the small inset, which is 0
            // when there is no bottom inset at all.
            if (hasNavBarOnBottom) {
                mViewBinding.bottomInsetPer.setViewHeight(navBarHeight)
                mViewBinding.bottomInset.setViewHeight(0)
            } else {
                mViewBinding.bottomInset.setViewHeight(0)
                mViewBinding.bottomInsetPer.setViewHeight(0)
                mViewBinding.bottomInset.setViewHeight(navBarHeight)
            }
            insets
        }
        // The save runs in the language preference's own scope rather than the view's, so it can
        // finish after the screen closes. A null locale is ignored and writes nothing.
        displayLanguageDialog.localeSelectedListener = { locale: Locale? ->
            mPreferencesManager.langauge.scope.launch {
                locale?.let { mPreferencesManager.langauge.saveNewValue(PreferencesManager.Language(it)) }
            }
        }

        mViewBinding.displayLanguage.setOnClickListener {
            displayLanguageDialog.show()
        }
        
        // If EXTERNAL_GPS is unlocked the click flips the stored value, and the switch follows
        // once the flow collected below emits. If it is locked, the pro offer dialog opens and the
        // value stays as it is.
        mViewBinding.externalGpsEnabled.setOnClickListener {
            val prefs = mPreferencesManager.externalGps
            if (mFeatureLockManager.isFeaturesEnabled(
                    listOf(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS))) {
                prefs.updateCurrent { !it }
            } else {
                ProAdDialogFragment.show(requireActivity(), listOf(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS))
            }
        }

        mViewBinding.externalGpsSettings.setOnClickListener {
            val prefs = mPreferencesManager.externalGps
            if (mFeatureLockManager.isFeaturesEnabled(
                    listOf(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS))) {

                // Opening the receiver settings needs both the unlocked feature and the preference
                // turned on; with the preference off, only a short toast is shown.
                if (prefs.value) {
                    uiAnalytics.logUiEvent(UIAnalytics.Settings.GPS_RECEIVER_CLICK)
                    startActivity(Intent(context, ExternalGpsSettingsActivity::class.java))
                } else {
                    Toast.makeText(requireContext(), "TROROROROROORORO", Toast.LENGTH_SHORT).show()
                }
            } else {
                ProAdDialogFragment.show(requireActivity(), listOf(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS))
            }
        }

        mViewBinding.areaUnits.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.AREA_UNITS_CLICK)
            val currentlySelected = mPreferencesManager.measurementAreaSystem.value

            // runBlocking waits for loadAreaOptions to finish, so the dialog already has its
            // option list when show() is called on the next lines.
            runBlocking { areaUnitsDialog.unitsPreference = UnitsPreference(currentlySelected, mPreferencesManager.loadAreaOptions())}
            // The listener is set again on every click. The dialog saves both the chosen units and
            // their measurement system, and the area summary then updates through
            // getSelectedAreaUnits.
            areaUnitsDialog.unitsSelectedListener = {
                mPreferencesManager.setSelectedAreaUnits(it.units, it.measurementSystem)
            }
            areaUnitsDialog.show()
        }

        mViewBinding.distanceUnits.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.DISTANCE_UNITS_CLICK)
            val currentlySelected = mPreferencesManager.measurementDistanceSystem.value
            // Same sequence as the area row: the current system and the distance options are
            // loaded before the dialog is shown.
            runBlocking { distanceUnitsDialog.unitsPreference = UnitsPreference(currentlySelected, mPreferencesManager.loadDistanceOptions())}
            distanceUnitsDialog.unitsSelectedListener = {
                mPreferencesManager.setSelectedDistanceUnits(it.units, it.measurementSystem)
            }
            distanceUnitsDialog.show()
        }

        mViewBinding.longPressOptions.setOnClickListener { view: View? ->
            mLongClickOptsDialog.dialogTitle =
                requireContext().getString(R.string.settings_long_press)
            mLongClickOptsDialog.show()
        }

        mViewBinding.measuresLabels.setOnClickListener { view: View? -> mLabelEnablingDialog.show() }
        // These four rows write only the negated stored value. Each matching setBooleanValue call
        // happens in the collectors further down, so the UI shows exactly what was persisted.
        mViewBinding.measurePhotos.setOnClickListener {
            mPreferencesManager.mapPicturesEnabled.updateCurrent { !it }
        }
        mViewBinding.directionArrows.setOnClickListener {
            mPreferencesManager.directionArrowEnabled.updateCurrent { !(it) }
        }
        mViewBinding.distanceBetweenPoints.setOnClickListener {
            mPreferencesManager.distanceLabelsEnabled.updateCurrent { !(it) }
        }
        mViewBinding.mapClustering.setOnClickListener {
            mPreferencesManager.mapClustering.updateCurrent { !it }
        }
        mViewBinding.measureAppearance.setOnClickListener {
            mapColorsOptionsDialog.show()
        }
        mViewBinding.openSettings.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.SYSTEM_APP_SETTINGS_CLICK)
            startAppSystemDetailsActivity()
        }
        mViewBinding.privacyPolicy.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.PRIVACY_POLICY_CLICK)
            // Tries an external handler for the policy link first. If no activity can handle
            // ACTION_VIEW, it falls back to the in-app PrivacyPolicyActivity.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.aldeto_privacy_policy_link)))
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(context, PrivacyPolicyActivity::class.java))
            }
        }
        mViewBinding.appVersion.setOnClickListener { uiAnalytics.logUiEvent(UIAnalytics.Settings.APP_VERSION_CLICK) }

        // Visibility is set once when the view is created, so a change in login state while the
        // screen is open is not reflected until the view is built again.
        mViewBinding.deleteAccount.visibility = if (account.isLoggedIn()) View.VISIBLE else View.GONE

        mViewBinding.deleteAccount.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.DELETE_ACCOUNT_CLICK)
            val dialog = DeleteAccountDialog(requireContext())
            // Confirming the dialog leads into userConfirmedLogout, which decides whether
            // unsynchronized data needs another prompt.
            dialog.yesClickListener = { userConfirmedLogout() }
            dialog.show()
        }

        // The observer receives the set of enabled features; whenever EXTERNAL_GPS is missing from
        // it, the stored value is forced to false.
        mFeatureLockManager.getLiveDataForJava().observe(viewLifecycleOwner) { featureEnabled: Set<FeatureGuard.FAM_FEATURE> ->
            // If external gps feature is disabled, we need to disable it in shared preferences so it won't be active
            if (!featureEnabled.contains(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS)) mPreferencesManager.externalGps.updateCurrent { false }
        }

        // Reads the current locale on IO for the dialog's initial selection, then collects on
        // Main. The summary shows the locale's display language with its first letter capitalized,
        // for example "english" becomes "English".
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            displayLanguageDialog.currentlySelectedLocale = mPreferencesManager.langauge.updated.toLocale()
            withContext(Dispatchers.Main) { mPreferencesManager.langauge.subscribe().onEach { value ->
                mViewBinding.displayLanguage.setSummary(value.toLocale().displayLanguage.replaceFirstChar { it.uppercase(Locale.getDefault()) })
            }.collect() }
        }
        // Each collector below is launched in the view's lifecycleScope, so it is cancelled in
        // onDestroyView. Each one collects on IO and switches to Main only to touch a view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.externalGps.subscribe().onEach { value ->
                withContext(Dispatchers.Main) { mViewBinding.externalGpsEnabled.setBooleanValue(value) }
            }.collect()
        }

        // getSelectedAreaUnits emits a list of units, which constructSummaryForUnits joins into
        // the row's summary text.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.getSelectedAreaUnits().onEach { value ->
                withContext(Dispatchers.Main) { mViewBinding.areaUnits.setSummary(constructSummaryForUnits(value)) }
            }.collect()
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.getSelectedDistanceUnits().onEach { value ->
                withContext(Dispatchers.Main) { mViewBinding.distanceUnits.setSummary(constructSummaryForUnits(value)) }
            }.collect()
        }

        // Resolving the long press option text needs requireContext(); this is safe here because
        // the collector stops together with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.mapLongPressConfig.subscribe().onEach {
                withContext(Dispatchers.Main) { mViewBinding.longPressOptions.setSummary(MapLongClickOption.convertToString(it, requireContext())) }
            }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.mapPicturesEnabled.subscribe().onEach { value ->
                withContext(Dispatchers.Main) { mViewBinding.measurePhotos.setBooleanValue(value) }
            }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.directionArrowEnabled.subscribe().onEach { value ->
                withContext(Dispatchers.Main) { mViewBinding.directionArrows.setBooleanValue(value) }
            }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.distanceLabelsEnabled.subscribe().onEach { value ->
                withContext(Dispatchers.Main) { mViewBinding.distanceBetweenPoints.setBooleanValue(value) }
            }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.mapClustering.subscribe().onEach { value ->
                withContext(Dispatchers.Main) { mViewBinding.mapClustering.setBooleanValue(value) }
            }.collect()
        }

        mViewBinding.appVersion.setSummary("5.0.2")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback ignores the results map and checks the granted state again. Permission for
        // both coarse and fine location enables the GPS switch, and any other result turns the
        // preference off.
        mPermissionLauncher = registerForActivityResult(mMultiplePermissionsActivityResultContract) { results ->
            if (isLocationPermissionGiven()) {
                setExternalGpsEnabled()
            } else {
                onLocationPermissionDenied()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity title is set on every resume, so it stays correct when this fragment comes
        // back to the front.
        requireActivity().setTitle(R.string.drawer_settings)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The switch is enabled only when GpsPreferences reports external GPS on and location
     * permission is granted. It is called from the permission callback.
     */
    fun setExternalGpsEnabled() {
        val isPermGiven = GpsPreferences.isExternalGpsEnabled(activity) &&
                GpsPreferences.isLocationPermissionGranted(context)
        mViewBinding.externalGpsEnabled.setEnabled(isPermGiven)
    }
    /**
     * Forcing the preference to false makes the switch collector show it as off.
     */
    fun onLocationPermissionDenied() {
        mPreferencesManager.externalGps.updateCurrent { false }
    }
    /**
     * Joins unit names with ", " and ends with ".". For example, [ha, a] gives "ha, a." and a
     * single unit gives "ha.". An empty list gives an empty string.
     */
    internal fun constructSummaryForUnits(units: List<lt.aldeto.libraries.unitslibrary.Unit>): String {
        val result = StringBuilder()
        for (i in units.indices) {
            if (i < units.size - 1) {
                result.append(units[i].name).append(", ")
            } else {
                result.append(units[i].name).append(".")
            }
        }
        return result.toString()
    }

    /**
     * When the feature is on, the switch shows checked only if the preference is set and location
     * permission is held. When the feature is off, only the settings row is disabled and the
     * switch is left as it is.
     */
    fun setExternalGpsVisibility(externalGpsFeatureEnabled: Boolean) {
        if (externalGpsFeatureEnabled) {
            mViewBinding.externalGpsEnabled.setBooleanValue(mPreferencesManager.externalGps.value && isLocationPermissionGiven())
            mViewBinding.externalGpsSettings.setEnabled(
                GpsPreferences.isExternalGpsEnabled(activity as Context?))
        } else {
            mViewBinding.externalGpsSettings.setEnabled(false)
        }
    }

    /**
     * Opens the system details page for this package. NEW_TASK, NO_HISTORY and
     * EXCLUDE_FROM_RECENTS keep that page out of the app's back stack and out of the recents list.
     */
    fun startAppSystemDetailsActivity() {
        val appPackageName = requireContext().packageName
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$appPackageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        requireActivity().startActivity(intent)
    }
    fun userConfirmedLogout() {
        // With no unsynchronized items there is nothing to lose, so deletion goes ahead straight
        // away with a full local wipe.
        val toSync = mRlDbProviderLive.getNotSynchronizedThingsCount()
        if (toSync > 0) {
            // Three choices appear: keep local data (clearAll false), delete it behind a second
            // yes/no confirmation (clearAll true), or cancel, which does nothing. With toSync = 3,
            // both dialog titles are formatted with "3".
            val options = ArrayList<MultiOptionalDialog.OptionItem>()
            options.add(MultiOptionalDialog.OptionItem(
                requireContext().getString(R.string.keep_it_btn), null, false) { onUserChooseDataSafety(false) })

            options.add(MultiOptionalDialog.OptionItem(
                requireContext().getString(R.string.delete_it_btn), null, true) {
                mYesNoDialog.dialogTitle =
                    requireContext().getString(R.string.logout_warning_description, toSync.toString())
                mYesNoDialog.dialogYesOverride = getString(R.string.g_continue_btn)
                mYesNoDialog.onYesClicked = { onUserChooseDataSafety(true) }
                mYesNoDialog.dialogNoOverride = getString(R.string.g_cancel_btn)
                mYesNoDialog.onNoClicked = { }
                mYesNoDialog.show()
            })

            options.add(MultiOptionalDialog.OptionItem(
                getString(R.string.g_cancel_btn), null, false) {})
            mLogoutDialog.dialogTitle =
                requireContext().getString(R.string.logout_warning_description1, toSync.toString())
            mLogoutDialog.setOptionsList(options)
            mLogoutDialog.show()
        } else {
            onUserChooseDataSafety(true)
        }
    }

    fun onUserChooseDataSafety(clearAll: Boolean?) {
        // Uses the fragment's lifecycleScope and not the view's, so the deletion is not cancelled
        // only because the view is destroyed while the task runs.
        lifecycleScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) { mProgressDialog.show() }
            // Any exception from the task is recorded to Crashlytics and wrapped as
            // FaTaskResult.Failure.Exception, so the branch below handles a throw the same way as
            // a returned failure.
            val response = try {
                mDeleteAccountTask.invoke(1)
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                FaTaskResult.Failure.Exception(exception)
            }

            launch(Dispatchers.Main) {
                mProgressDialog.dismiss()

                // Only a Success result touches local data. A full clear wipes everything, while
                // keeping data resets item ids and removes user references so the records no
                // longer belong to the deleted account. After that, the drawer activity logs the
                // user out.
                if (response is FaTaskResult.Success) {
                    if (clearAll == true) {
                        mRlDbProviderLive.clearEverything()
                    } else {
                        mRlDbProviderLive.resetAllItemIds()
                        mRlDbProviderLive.clearUserRefsForEverything()
                    }
                    (requireActivity() as ActivityDrawer).logout()
                } else {
                    // Any non-success result leaves local data untouched and only shows an error
                    // toast.
                    Toast.makeText(requireActivity(), getString(R.string.error_account_delete_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Returns null if any requested permission has no entry in result, and true only when every
     * entry is granted. An empty permissions array gives true, because 0 equals 0.
     */
    fun isAllPermissionsGivenInPermissionResults(permissions: Array<String>, result: Map<String, Boolean>): Boolean? {
        var allPermissionsGiven = 0
        for (permission in permissions) {
            // The elvis return stops the whole function as soon as a permission is missing from
            // the map.
            val permGiven = result[permission] ?: return null
            if (permGiven) allPermissionsGiven++
        }
        return allPermissionsGiven == permissions.size
    }

    fun isLocationPermissionGiven(): Boolean {
        val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The !! cannot fail here, because checkPermissions creates an entry for every name it is
        // given, so the null case never occurs.
        return this.isAllPermissionsGivenInPermissionResults(perms, this.checkPermissions(perms))!!
    }
    fun isNotificationPermissionGiven(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions the result is always true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val perms = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            return this.isAllPermissionsGivenInPermissionResults(perms, this.checkPermissions(perms))!!
        }
        return true
    }

    fun requestLocationPermission() {
        requestPermission(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    fun requestPermission(array: Array<String>) {
        // A request that includes fine location first shows the location explanation dialog and
        // launches the system prompt only after the user taps yes. Any other request launches
        // right away.
        if (array.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationPermissionDialog.yesClickListener = { mPermissionLauncher.launch(array) }
            mLocationPermissionDialog.show()
            return
        }
        mPermissionLauncher.launch(array)
    }

    /**
     * The LinkedHashMap keeps the order of the input array, and each value is a live
     * checkSelfPermission result rather than a cached one.
     */
    fun checkPermissions(array: Array<String>): Map<String, Boolean> {
        val results = LinkedHashMap<String, Boolean>()
        for (perm in array) {
            results[perm] = ContextCompat.checkSelfPermission(
                this.requireContext(), perm) == PackageManager.PERMISSION_GRANTED
        }
        return results
    }
}
