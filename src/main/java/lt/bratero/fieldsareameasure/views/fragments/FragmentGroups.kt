/*
 * Shows the user's measurement groups in a searchable list, with a "without group" row built in
 * code at the top, and routes each row's actions to editing, deleting, hiding, viewing, mapping or
 * sharing. Groups are re-read from rlDbProviderLive into groupsAdapter whenever the fragment
 * starts, when GroupsController reports a create, delete or data change, and when certain
 * activities return. Tapping a row opens one reused GroupMoreWindow popup, whose callbacks are
 * reassigned on every open. onCreateView must run first, since it sets up mBinding, groupsAdapter
 * and the popup that every later callback uses.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.internal.view.SupportMenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.color.MaterialColors

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldnavigator.utils.adapters.FilterInterface
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.controllers.GroupsController
import lt.bratero.fieldsareameasure.databinding.FragmentGroupsListBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.GroupsRecyclerAdapter

@AndroidEntryPoint
class FragmentGroups : Hilt_FragmentGroups(), GroupsController.OnChangeListener<RlGroupModel>,
    GroupsRecyclerAdapter.OnGroupAdapterListener {

    @Inject lateinit var mFeatureLockManager: FeatureLockManager
    @Inject lateinit var mUIAnalytics: UIAnalytics
    @Inject lateinit var rlDbProviderLive: RlDbProviderLive
    @Inject lateinit var mMeasureShareManager: MeasureShareManager

    @Inject lateinit var account: Account


    lateinit var mBinding: FragmentGroupsListBinding
    private lateinit var groupsAdapter: GroupsRecyclerAdapter
    var searchText = ""
    lateinit var mGroupMoreWindow: GroupMoreWindow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setHasOptionsMenu(true)
        mUIAnalytics.logScreen(TAG)
        mUIAnalytics.logUiEvent(UIAnalytics.GroupList.SHOWN)

        // attachToParent is false because the fragment returns the root and the fragment manager
        // attaches it.
        mBinding = FragmentGroupsListBinding.inflate(
                inflater,
                container,
                false)

        val lManager = LinearLayoutManager(requireContext())
        groupsAdapter = GroupsRecyclerAdapter(this)

        mBinding.recyclerView.layoutManager = lManager
        mBinding.recyclerView.adapter = groupsAdapter
        EmptyStateAnimateView.setup(mBinding.recyclerListEmptyState, EmptyStateAnimateView.EmptyStateType.GROUPS)
        mBinding.recyclerView.setAnimateView(mBinding.recyclerListEmptyState)
        calculateVisabilityStatus()

        mMeasureShareManager.onCreate(this)


        // A single popup instance lives as long as the view; onMoreClicked repositions it and
        // rebinds its callbacks for each row instead of creating a new one.
        mGroupMoreWindow = GroupMoreWindow(requireContext(), false)
        // The variable named ime actually holds the navigation bar inset. A bottom inset smaller
        // than getPx(30) is taken as gesture navigation: the list and empty state get it as bottom
        // padding so content scrolls behind the bar. A taller bar, such as a three-button bar,
        // instead gets a spacer (bottomInset) of that height, and the padding is reset to zero.
        // The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { view: View, insets: WindowInsetsCompat ->
            // Let's calculate what kind of bottom inset we do have.
            val ime = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottom = ime.bottom
            val gesturesNavBar = ime.bottom < getPx(30)
            // The top spacer follows the status bar height each time insets are dispatched.
            mBinding.topInset.setViewHeight(systemBarInsets.top)
            if (gesturesNavBar) {
                mBinding.recyclerView.setPadding(0, 0, 0, bottom)
                mBinding.recyclerListEmptyState.setPadding(0, 0, 0, bottom)
                mBinding.bottomInset.setViewHeight(0)
            } else {
                mBinding.recyclerView.setPadding(0, 0, 0, 0)
                mBinding.recyclerListEmptyState.setPadding(0, 0, 0, 0)
                mBinding.bottomInset.setViewHeight(bottom)
            }
            // don't increase padding for 3 button nav bar.
            insets
        }
        // Must come after mBinding is assigned because it inflates the menu into the binding's
        // toolbar.
        createOptionsMenu()
        mBinding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_menu_icon)
            setNavigationIconTint(MaterialColors.getColor(mBinding.toolbar, R.attr.colorOnPrimary))
            // If the host is not an ActivityDrawer, the cast yields null and the click does
            // nothing.
            setNavigationOnClickListener { _ ->
                (requireActivity() as? ActivityDrawer)?.drawer_layout?.openDrawer(Gravity.START)
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The share manager gets the fragment's lifecycleScope, so its coroutines are cancelled
        // when the fragment is destroyed.
        mMeasureShareManager.attachScope(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start picks up changes made while the fragment was stopped, such as
        // in the screens opened from this list.
        loadGroups()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.drawer_groups)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun createOptionsMenu() {
        mBinding.toolbar.inflateMenu(R.menu.groups_menu)
        // SearchView
        val asearchItem: SearchView? = (mBinding.toolbar.menu.findItem(R.id.bar_search) as SupportMenuItem).actionView as SearchView?
        val searchItem: SearchView? = asearchItem
        searchItem?.setIconifiedByDefault(false)
        searchItem?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query becomes "", which GroupFilter treats as matching every group.
                // Returning false leaves the SearchView's default handling in place.
                groupsAdapter.applyFilter(GroupFilter(query ?: ""))
                searchText = query ?: ""
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                groupsAdapter.applyFilter(GroupFilter(newText ?: ""))
                searchText = newText ?: ""
                return false
            }
        })

        // The add button is hidden while searching and shown again on close or when the field
        // loses focus.
        searchItem?.setOnSearchClickListener { _ ->
            mBinding.toolbar.menu.findItem(R.id.bar_add)?.setVisible(false)
        }

        searchItem?.setOnCloseListener {
            mBinding.toolbar.menu.findItem(R.id.bar_add)?.setVisible(true)
            false
        }
        // On losing focus the search is collapsed and the text is cleared without submitting. The
        // text change reaches onQueryTextChange, which resets the filter to match everything.
        searchItem?.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                (mBinding.toolbar.menu.findItem(R.id.bar_search) as SupportMenuItem).collapseActionView()
                searchItem.setQuery("", false)
                mBinding.toolbar.menu.findItem(R.id.bar_add)?.setVisible(true)
            }
        }
        // The menu is inflated straight into the toolbar rather than through the activity's
        // options menu, so its clicks are forwarded here by hand.
        mBinding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.bar_add -> {
                mUIAnalytics.logUiEvent(UIAnalytics.GroupList.CREATE_GROUP_CLICK)
                // A fresh RlGroupModel is the group to create. Passing this as the listener means
                // the result comes back through onGroupCreated or the other OnChangeListener
                // callbacks.
                GroupsController.createOrEditGroup(this.activity, RlGroupModel(), rlDbProviderLive, this, mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS))
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    //events from GroupsController
    override fun onDataChanged() {
        // Any controller-side change triggers a full reload from the database.
        super.onDataChanged()
        loadGroups()
    }

    override fun onStop() {
        super.onStop()

        // The isInitialized check avoids an exception if onStop runs when onCreateView never
        // assigned the popup.
        if (::mGroupMoreWindow.isInitialized && mGroupMoreWindow.isShowing) {
            mGroupMoreWindow.dismiss()
        }
    }

    override fun onEditGroup(model: RlGroupModel) {
        GroupsController.createOrEditGroup(requireActivity(), model, rlDbProviderLive, this, mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS))

        mUIAnalytics.logUiEvent(UIAnalytics.GroupList.GROUP_EDIT_CLICK)
    }

    override fun onDeleteGroup(model: RlGroupModel) {
        GroupsController.deleteGroup(context, model, rlDbProviderLive, this)
    }

    override fun onVisibilityGroup(model: RlGroupModel) {
        // An id of -2 marks the "without group" row built in loadGroups. Its visibility is stored
        // in Preferences, not the database, so it is flipped here and the list is only redrawn. No
        // analytics event is logged for this row.
        if (model.rlLocalId == -2L) {
            Preferences.setNoGroupVisible(context, !model.isVisible)
            model.isVisible = !model.isVisible
            onGroupUpdated(model)
            return
        }

        GroupsController.changeGroupVisibility(model, rlDbProviderLive, this)
        mUIAnalytics.logUiEvent(UIAnalytics.GroupList.GROUP_VISIBILITY_CHANGE)
    }

    override fun onGroupListViewClick(model: RlGroupModel) {
        model?.apply {
            // The preference filter is narrowed to this group before the multi-select list opens.
            // The rlLocalId!! call throws if the id is null.
            rlDbProviderLive.mPreferencesManager.filterGroupOnly(this)
            (requireActivity() as ActivityDrawer).onOpenFragment(
                AppEvents.OpenFragmentEvent(
                    MeasureMultiSelectFragment2.newInstance(rlLocalId!!),
                    false
                )
            )

        }


    }

    override fun onGroupMapViewClick(model: RlGroupModel) {
        model?.apply {
            rlDbProviderLive.mPreferencesManager.filterGroupOnly(this)
            // Opens the map with the same single-group filter applied.
            AppEvents.send(AppEvents.OpenMapFragment(null, false, false, this))
        }
    }

    override fun onItemClicked(model: RlGroupModel, selection: Boolean, anchor: View) {
        onMoreClicked(model, selection, anchor)
    }

    override fun onGroupCreated(model: RlGroupModel?) {
        loadGroups()
    }

    /**
     * This only redraws rows without re-querying, so the change must already be in the model
     * objects the adapter holds, as onVisibilityGroup does for the -2 row.
     */
    override fun onGroupUpdated(model: RlGroupModel?) {
        groupsAdapter.notifyDataSetChanged()
    }

    override fun onGroupDeleted(model: RlGroupModel?) {
        loadGroups()
        mUIAnalytics.logUiEvent(UIAnalytics.GroupList.GROUP_DELETE_CLICK)
    }

    override fun onMoreClicked(model: RlGroupModel, selection: Boolean, anchor: View) {
        // logic so that when showing popup by button x, then btn x.  The popup won't be created again.
        if (System.currentTimeMillis() - mGroupMoreWindow.dismissedAt < 150) {
            return
        }
        val popupHeight = mGroupMoreWindow.popupHeight
        val anchorPos = anchor.top
        // The space below the row is the recycler height minus anchor.top. If the popup needs
        // more, it is lifted by the shortfall. Example: height 1000, top 800 and popupHeight 300
        // leave 200 of space, so offset = |1000-800-300| = 100.
        val offset =
                if (mBinding.recyclerView.height - anchorPos < popupHeight)
                    abs(mBinding.recyclerView.height - anchorPos - popupHeight)
                else 0

        // List and map actions need the group to be visible and non-empty, while sharing only
        // needs it to be non-empty. Each failed check shows a single replaceable toast.
        mGroupMoreWindow.onItemListViewClicked = {
            if (!it.isVisible) {
                showErrorToast(getString(R.string.toast_group_hidden))
            } else if (it.groupItemCount == 0L) {
                showErrorToast(getString(R.string.toast_group_is_empty))
            } else {
                onGroupListViewClick(it)
            }
        }
        mGroupMoreWindow.onItemMapViewClicked = {
            if (!it.isVisible) {
                showErrorToast(getString(R.string.toast_group_hidden))
            } else if (it.groupItemCount == 0L) {
                showErrorToast(getString(R.string.toast_group_is_empty))
            } else {
                onGroupMapViewClick(it)
            }
        }

        mGroupMoreWindow.onDeleteClicked = {
            onDeleteGroup(it)
        }
        mGroupMoreWindow.onEditClicked = {
            onEditGroup(it)
        }

        mGroupMoreWindow.onShareClicked = {
            if (it.groupItemCount == 0L) {
                showErrorToast(getString(R.string.toast_group_is_empty))
            } else {
                onGroupSharedClicked(it)
            }
        }

        // A y offset of -anchor.height places the popup over the row instead of below it, and it
        // is raised by a further offset when space runs short. The row's model is handed to the
        // window along with the position.
        mGroupMoreWindow.showAsDropDown(
            anchor, 0, -anchor.height - offset, Gravity.TOP or Gravity.END, model)
    }

    override fun onGroupUnchanged() {
        groupsAdapter.notifyDataSetChanged()
    }

    private fun loadGroups() {
        // This row has no database record. Its id is -2, its visibility comes from Preferences,
        // and its count is the sum of the first three values of getWithoutGroupItemsCount, so that
        // result must hold at least three entries.
        val withoutGroup = RlGroupModel().apply {
            rlLocalId = -2L
            isVisible = Preferences.getNoGroupVisible(context)
            name = getString(R.string.without_group)
            val count = rlDbProviderLive.getWithoutGroupItemsCount()
            groupItemCount = count[0]+ count[1] + count[2]
        }

        val list = rlDbProviderLive.groups

        // The "without group" row is added only when at least one real group exists. With no
        // groups, the empty or null list is passed on unchanged, so that row is not shown.
        if (!list.isNullOrEmpty()) {
            groupsAdapter.setNewDataset(listOf(withoutGroup) + list)
        } else {
            groupsAdapter.setNewDataset(list)
        }
    }

    class GroupFilter(val query: String) : FilterInterface<RlGroupModel> {

        override fun checkIfCorrespondsToFilter(item: RlGroupModel): Boolean {
          if (query.isEmpty()) {
              return true
          }
            // The match is a case-insensitive substring test. A group with a null name fails every
            // non-empty query.
            return item.getName()?.contains(query, true) ?: false
        }
    }

    fun showErrorToast(message: String) {
        // fix spam
        errorToast?.cancel()
        errorToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        errorToast?.show()
    }

    var errorToast : Toast? = null

    fun onGroupSharedClicked(group: RlGroupModel) {
        // The share manager's listeners are rebound on each share so they use the current
        // activity. A denied feature opens the pro offer dialog for that feature, and success
        // shows the returned share id.
        mMeasureShareManager.featureDeniedListener = {
            ProAdDialogFragment.show(requireActivity(), arrayListOf(it))
        }
        mMeasureShareManager.errorListener = { _, msg ->
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }

        mMeasureShareManager.shareSuccessListener = { shareId ->
            Toast.makeText(requireContext(), shareId , Toast.LENGTH_SHORT).show()
        }
        val items = rlDbProviderLive.getMeasurementsFromGroup(group)
        // Every measurement of the group is passed as one share request.
        mMeasureShareManager.requestShareFields(items) { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded when login returns signed in, when the account screen returns
        // signed out, and after any import result.
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code && account.isLoggedIn()) {
            loadGroups()
        }
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_ACCOUNT_REQUEST.code && !account.isLoggedIn()) {
            loadGroups()
        }
        if (requestCode == Configs.IntentRequestCode.ACTIVITY_IMPORT.code) {
            loadGroups()
        }
    }

    companion object {

        const val TAG = "FragmentGroups"

        fun newInstance(): FragmentGroups {
            return FragmentGroups()
        }
    }

    private fun calculateVisabilityStatus() {
        val groups = rlDbProviderLive.groups
        for (group in groups) {
            group.isVisible

        }
    }

    override fun onPurchasesUpdated() {
    }
}
