/*
 * Shows the WMS layers of one map provider, lets the user switch each layer's visibility and saves
 * the result. The arguments pick the mode: with a provider id, the layers come from the database;
 * without one, they are built from a capabilities cache file and URL. loadWMS runs on start, on
 * data changes and after some activity results. It fills wmsList on the IO dispatcher, then gives
 * that list and the parsed cache to the adapter on the main thread. The save button writes wmsList
 * back and goes back.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.analytics.bundleOf
import lt.bratero.fieldsareameasure.data.WMSCapabilitiesManager
import lt.bratero.fieldsareameasure.databinding.FragmentWmsListBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.WMSRecyclerAdapter

/**
 * Hilt injects the lateinit fields marked with Inject before onCreateView uses them; the other
 * lateinit fields are assigned in onCreateView.
 */
@AndroidEntryPoint
class FragmentWMSLayers : Hilt_FragmentWMSLayers() {

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mMessageDialog: YesNoDialog

    @Inject
    lateinit var mWmsCapabilitiesManager: WMSCapabilitiesManager

    @Inject
    lateinit var mMeasureShareManager: MeasureShareManager

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager
    /**
     * Created in onCreateView; onStop checks isInitialized before touching it.
     */
    lateinit var mGroupMoreWindow: GroupMoreWindow
    lateinit var groupsAdapter: WMSRecyclerAdapter

    lateinit var mBinding: FragmentWmsListBinding

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    /**
     * Holds the last error toast so a new message cancels it instead of queueing behind it.
     */
    var errorToast: Toast? = null

    var searchText = ""
    /**
     * True when no provider id was passed. It sends loadWMS down the capabilities-import path
     * instead of the database read.
     */
    var isNew = false
    /**
     * Starts empty and is replaced by loadWMS off the main thread. Pressing save before loading
     * finishes saves this empty list.
     */
    var wmsList = emptyList<RlWMSLayer>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)

        mUIAnalytics.logScreen(TAG)
        mUIAnalytics.logUiEvent(UIAnalytics.C_WMS_LIST + UIAnalytics.SHOWN)

        mBinding = FragmentWmsListBinding.inflate(inflater, container, false)

        val layoutManager = LinearLayoutManager(requireContext())
        groupsAdapter = WMSRecyclerAdapter()

        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = groupsAdapter
        // Fragments from newInstanceNewWms carry no provider id, so they land here with isNew set
        // to true.
        isNew = requireArguments().getString(EXTRA_PROVIDER_ID) == null

        mBinding.saveButton.setOnClickListener {
            // save changes
            val name = requireArguments().getString(EXTRA_NAME)
            // When EXTRA_NAME is given, every layer gets the provider title from it before the whole list is saved.
            val wmsListNew = MyGeoUtils.transform(wmsList) {
                // The block returns the same layer after setting its provider title. A layer with
                // a null provider keeps no title.
                if (name != null) it.provider?.title = name
                it
            }
            rlDbProviderLive.saveWms(wmsListNew)
            (requireActivity() as? ActivityDrawer)?.onBackPressed()
        }

        groupsAdapter.onClickListener = onClick@{ item, position ->
            if (item.visible && groupsAdapter.selectedCount() <= 1) {
                showErrorToast(requireContext().getString(R.string.error_no_layer_visible))
                return@onClick
            }
            item.visible = !item.visible

            // Only the toggled row is redrawn; the change lives on the item until save writes
            // wmsList.
            groupsAdapter.notifyItemChanged(position)
        }

        EmptyStateAnimateView.setup(
            mBinding.recyclerListEmptyState,
            EmptyStateAnimateView.EmptyStateType.IMPORT_FIELDS
        )
        mBinding.recyclerView.setAnimateView(mBinding.recyclerListEmptyState)
        calculateVisabilityStatus()
        // The share manager is started here and gets its coroutine scope later in onViewCreated,
        // so it has no scope until the view exists.
        mMeasureShareManager.onCreate(this)

        mGroupMoreWindow = GroupMoreWindow(requireContext(), false)

        //handle paddings
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { v: View, windowInsets: WindowInsetsCompat ->
            val insetsNavDrawer = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val insetsNav = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // A bottom navigation inset below getPx(30) counts as having no button bar. That inset
            // then becomes bottom padding on the list and empty state, with bottomInset at 0. A
            // taller inset goes into bottomInset's height instead, and the padding is reset to 0.
            val noButtonNav = insetsNavDrawer.bottom < getPx(30)
            val navBarHeight = insetsNavDrawer.bottom
            // The top spacer always follows the system bars' top inset in both branches.
            mBinding.topInset.viewHeight = insetsNav.top

            if (noButtonNav) {
                mBinding.bottomInset.viewHeight = 0
                mBinding.recyclerView.setPadding(
                    0,
                    0,
                    0,
                    navBarHeight
                )

                mBinding.recyclerListEmptyState.setPadding(
                    0,
                    0,
                    0,
                    navBarHeight
                )
                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            } else {
                mBinding.recyclerView.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                mBinding.recyclerListEmptyState.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                mBinding.bottomInset.viewHeight = navBarHeight
                windowInsets
            }
        }

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        mBinding.toolbar.setNavigationIconTint(MaterialColors.getColor(
            mBinding.toolbar,
            R.attr.colorOnPrimary
        ))
        mBinding.toolbar.setNavigationOnClickListener {
            mMessageDialog.dialogTitle =
                requireContext().getString(R.string.cancel_note_creation)
            mMessageDialog.dialogYesOverride = getString(R.string.g_yes_btn)
            mMessageDialog.dialogNoOverride = getString(R.string.g_cancel_btn)

            (requireActivity() as? ActivityDrawer)?.onBackPressed()
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done here rather than in onCreateView so share work is tied to this fragment's
        // lifecycleScope once the view exists.
        mMeasureShareManager.attachScope(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the list and replaces any
        // unsaved visibility toggles.
        loadWMS()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.drawer_groups)
    }

    override fun onDataChanged() {
        super.onDataChanged()
        loadWMS()
    }

    override fun onStop() {
        super.onStop()
        // The guard avoids an uninitialized-property exception if onStop runs without onCreateView
        // having assigned the window.
        if (::mGroupMoreWindow.isInitialized && mGroupMoreWindow.isShowing) {
            mGroupMoreWindow.dismiss()
        }
    }

    private fun loadWMS() {
        // Parsing and database reads happen on IO; every UI change inside is sent back to
        // Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.IO) {
            wmsList = if (isNew) {
                try {
                    val url = requireArguments().getString(EXTRA_URL) ?: ""
                    val cacheFile = requireArguments().getString(EXTRA_CACHE_FILE) ?: ""
                    mWmsCapabilitiesManager.analyzeCapabilities(File(cacheFile), url)
                } catch (e: Exception) {
                    // On any failure the user sees a toast and is sent back. return@launch leaves
                    // wmsList as it was and skips the adapter update.
                    launch(Dispatchers.Main) {
                        showErrorToast("Error loading WMS")
                        (requireActivity() as? ActivityDrawer)?.onBackPressed()
                    }
                    return@launch
                }
            } else {
                val id = arguments?.getString(EXTRA_PROVIDER_ID) ?: ""
                // first() takes one snapshot of the flow, so later database changes appear only
                // when loadWMS runs again, for example from onDataChanged.
                rlDbProviderLive.getWMSCapabilities(id).first()
            }

            // Only the first layer's provider cache is read for the adapter. An empty list leaves
            // the adapter untouched, and a first layer with a null provider throws at the non-null
            // assertion.
            wmsList.firstOrNull()?.let { layer ->
                val capabilities = mWmsCapabilitiesManager.readCache(
                    layer.provider!!.fileCache
                )

                launch(Dispatchers.Main) {
                    groupsAdapter.setList(capabilities, wmsList)
                }
            }
        }
    }

    override fun onPurchasesUpdated() {
    }

    /**
     * Cancelling first keeps quick repeated errors from stacking. The null-safe calls cover a
     * failed or missing toast.
     */
    fun showErrorToast(message: String) {
        errorToast?.cancel()
        errorToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        errorToast?.show()
    }

    /**
     * Each call replaces all three share listeners, so only the latest registration reacts. The
     * error listener shows the message and ignores the code.
     */
    fun onGroupSharedClicked(group: RlGroupModel) {
        mMeasureShareManager.featureDeniedListener = { feature: FeatureGuard.FAM_FEATURE ->
            ProAdDialogFragment.show(
                requireActivity(),
                arrayListOf(feature)
            )
        }
        mMeasureShareManager.errorListener = { code: Int, message: String ->
            Toast.makeText(
                requireContext(),
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
        mMeasureShareManager.shareSuccessListener = { message: String ->
            Toast.makeText(
                requireContext(),
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
        // The group's measurements are handed to the share manager with an empty completion block;
        // results come back only through the listeners above.
        mMeasureShareManager.requestShareFields(
            rlDbProviderLive.getMeasurementsFromGroup(group)
        ) { }
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val intentCode = Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code
        // Reloads after login only when the account is now logged in; returning from the account
        // screen reloads only when it is now logged out.
        if (requestCode == intentCode && account.isLoggedIn()) {
            loadWMS()
        }
        val accountInt = Configs.IntentRequestCode.ACTIVITY_ACCOUNT_REQUEST.code
        if (requestCode == accountInt && !account.isLoggedIn()) {
            loadWMS()
        }
        // An import result always reloads, whatever the login state.
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_IMPORT.code) {
            loadWMS()
        }
    }

    private fun calculateVisabilityStatus() {
        val list = rlDbProviderLive.groups

        for (model in list) {
            // visibility is only read here, nothing is changed
            model.isVisible
        }
    }

    companion object {

        /**
         * Also used as the screen name in logScreen.
         */
        const val TAG = "FragmentGroups"
        const val EXTRA_PROVIDER_ID = "provider_id"
        const val EXTRA_URL = "url"
        const val EXTRA_CACHE_FILE = "cache_file"
        const val EXTRA_NAME = "name"

        /**
         * Builds the database mode: the provider id makes isNew false, and no name is passed, so
         * saving keeps provider titles as they are.
         */
        fun newInstance(id: String): FragmentWMSLayers {
            val fragment = FragmentWMSLayers()
            fragment.arguments = bundleOf(mapOf(EXTRA_PROVIDER_ID to id))

            return fragment

        }

        /**
         * Builds the import mode: there is no provider id, and the name given here becomes every
         * layer's provider title on save.
         */
        fun newInstanceNewWms(
            name: String,
            url: String,
            cacheFile: String
        ): Fragment {
            val fragment = FragmentWMSLayers()

            fragment.arguments = bundleOf(
                mapOf(
                    EXTRA_URL to url,
                    EXTRA_CACHE_FILE to cacheFile,
                    EXTRA_NAME to name,
                )
            )

            return fragment
        }

    }
}
