/*
 * Lets the user pick one measurement group and hands its local id back to the calling screen as an
 * activity result. onCreate sets up the recycler adapter in selection mode, the empty-state
 * animation and manual inset spacing; onStart then fills the list through loadGroups, which puts a
 * virtual "without group" entry with id -2 ahead of the stored groups. Create, edit, delete and
 * visibility actions go through GroupsController, which reports back through this activity's
 * OnChangeListener methods, and these either reload from the database or just redraw the adapter.
 * A search box in the toolbar filters rows by name, and tapping a row sets RESULT_OK with
 * EXTRA_GROUP_ID and finishes.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.Insets
import androidx.core.internal.view.SupportMenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldnavigator.utils.adapters.FilterInterface
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.controllers.GroupsController
import lt.bratero.fieldsareameasure.databinding.ActivityGroupsListviewBinding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.dialogs.CreateGroupDialog
import lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.map.adapters.EmptyStateAnimateView
import lt.bratero.fieldsareameasure.share.MeasureShareManager
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.views.adapters.GroupsRecyclerAdapter
import lt.bratero.fieldsareameasure.views.fragments.FragmentGroups
import javax.inject.Inject

/**
 * Serves as both the GroupsController change listener and the adapter's row listener, so dialogs
 * and row actions all call back into this activity.
 */
@AndroidEntryPoint
class ActivitySelectGroup : Hilt_ActivitySelectGroup(), GroupsController.OnChangeListener<RlGroupModel>, GroupsRecyclerAdapter.OnGroupAdapterListener {

    /**
     * Assigned in onCreate before anything else touches it; being lateinit, any earlier read
     * throws.
     */
    lateinit var mBinding: ActivityGroupsListviewBinding

    private lateinit var groupsAdapter: GroupsRecyclerAdapter

    /**
     * Keeps the last create dialog so onStart and the add button can check isShowing and avoid
     * stacking a second create dialog.
     */
    var mCreateGroupDialog: CreateGroupDialog? = null

    lateinit var groupsListView: ListView
    lateinit var emptyView: TextView
    lateinit var emptyViewImage: AppCompatImageView
    lateinit var emptyViewLayout: LinearLayout

    /**
     * One popup is reused for every row; its callbacks are reassigned on each onMoreClicked call.
     */
    lateinit var mGroupMoreWindow: GroupMoreWindow

    @Inject
    lateinit var mRlDbProvider: RlDbProviderLive

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var mMeasureShareManager: MeasureShareManager

    @Inject
    lateinit var account: Account

    companion object {
        /**
         * Key for the Long rlLocalId placed in the result Intent; picking the virtual entry
         * returns -2.
         */
        const val EXTRA_GROUP_ID: String = "extraGroupId"

        const val TAG: String = "FragmentGroups"

        fun newInstance(): ActivitySelectGroup = ActivitySelectGroup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the insets listener below sizes the top and
        // bottom spacer views by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        mBinding = ActivityGroupsListviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mUIAnalytics.logScreen(TAG)

        mMeasureShareManager.onCreate(this)

        mGroupMoreWindow = GroupMoreWindow(this, true)
        val layoutManager = LinearLayoutManager(this)
        groupsAdapter = GroupsRecyclerAdapter(this)
        groupsAdapter.selection = true
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = groupsAdapter

        EmptyStateAnimateView.setup(mBinding.recyclerListEmptyState, EmptyStateAnimateView.EmptyStateType.GROUPS)
        mBinding.recyclerView.setAnimateView(mBinding.recyclerListEmptyState)
        setTitle(R.string.drawer_groups)
        enableBackArrow()

        mMeasureShareManager.attachScope(lifecycleScope)

        // When the navigation bar's bottom inset is under 30.getPx(), the bottom spacer collapses
        // to zero height and turns transparent; otherwise it takes the inset height and turns
        // black. For example, if 30.getPx() is 90, a 63 px inset hides the spacer and a 126 px
        // inset gives a 126 px black band.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v: View?, windowInsets: WindowInsetsCompat ->
            val navInsets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val barsInsets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val needAnimate = navInsets.bottom < 30.getPx()
            val systemBottomInset = navInsets.bottom
            if (needAnimate) {
                mBinding.bottomInset.setBackgroundColor(0)
                mBinding.bottomInset.setViewHeight(0)
            } else {
                mBinding.bottomInset.setViewHeight(systemBottomInset)
                mBinding.bottomInset.setBackgroundColor(Color.BLACK)
            }

            mBinding.topInset.setViewHeight(barsInsets.top)

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }


    }

    override fun onStart() {
        super.onStart()
        // loadGroups counts only stored groups, not the virtual entry, so a user with no groups
        // gets the create dialog on every start until one exists, unless that dialog is already
        // showing.
        if (loadGroups() == 0 && (mCreateGroupDialog == null || !mCreateGroupDialog!!.isShowing)) {
            mCreateGroupDialog = GroupsController.createOrEditGroup(this, RlGroupModel(), mRlDbProvider, this, mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS))
        }
        groupsAdapter.itemCount
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.groups_menu, menu)
        // The !! throws if the inflated menu has no bar_search item.
        val searchItem = menu.findItem(R.id.bar_search) as SupportMenuItem?
        val searchView = searchItem!!.actionView as SearchView?
        searchView?.let {
            searchView.setIconifiedByDefault(false)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null query becomes an empty string. Returning false leaves SearchView to
                    // do its default submit handling.
                    groupsAdapter.applyFilter(FragmentGroups.GroupFilter(query ?: ""))
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    groupsAdapter.applyFilter(FragmentGroups.GroupFilter(newText ?: ""))
                    return false
                }
            })
            // The add action is hidden while search is open and shown again on close or loss of
            // focus.
            searchView.setOnSearchClickListener {
                val addItem = menu.findItem(R.id.bar_add)
                addItem?.isVisible = false
            }
            searchView.setOnCloseListener {
                val addItem = menu.findItem(R.id.bar_add)
                addItem?.isVisible = true
                // Returning false lets SearchView carry out its normal close behaviour.
                false
            }
            // On loss of focus the search collapses and the query is cleared without submitting;
            // setting the text to empty also fires onQueryTextChange, which resets the filter.
            searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    searchItem.collapseActionView()
                    searchView.setQuery("", false)
                    val addItem = menu.findItem(R.id.bar_add)
                    addItem?.isVisible = true
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.bar_add) {
            mUIAnalytics.logUiEvent(UIAnalytics.GroupSelection.ADD_GROUP_CLICKED)
            if (mCreateGroupDialog == null || !mCreateGroupDialog!!.isShowing) {
                mCreateGroupDialog = GroupsController.createOrEditGroup(this, RlGroupModel(), mRlDbProvider, this, mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Case-insensitive substring match on the name. An empty query matches every row, and a null
     * name never matches otherwise. For example, "north" matches "North Field".
     */
    class GroupFilter(val query: String) : FilterInterface<RlGroupModel> {
        override fun checkIfCorrespondsToFilter(item: RlGroupModel): Boolean {
            if (query.isEmpty()) return true
            return item.name?.contains(query, ignoreCase = true) == true
        }
    }

    override fun onGroupListViewClick(model: RlGroupModel) {

    }

    override fun onGroupMapViewClick(model: RlGroupModel) {

    }

    override fun onMoreClicked(model: RlGroupModel, selection: Boolean, anchor: View) {
        mGroupMoreWindow.isOutsideTouchable = true
        val height = mGroupMoreWindow.popupHeight
        // Shift the popup up when it would not fit below the anchor
        var adjust = 0
        // Shifts the popup up when it would run past the list's bottom. With a list height of
        // 1000, anchor.top of 900 and popup height of 300, the space is 100 < 300, so adjust
        // becomes 200 and the popup's bottom lines up with the list's bottom.
        if (mBinding.recyclerView.height - anchor.top < height) {
            adjust = Math.abs(mBinding.recyclerView.height - anchor.top - height)
        }
        mGroupMoreWindow.onItemListViewClicked = { group: RlGroupModel -> onGroupListViewClick(group) }
        mGroupMoreWindow.onItemMapViewClicked = { group: RlGroupModel -> onGroupMapViewClick(group) }
        mGroupMoreWindow.onDeleteClicked = { groupModel: RlGroupModel -> onDeleteGroup(groupModel) }
        mGroupMoreWindow.onEditClicked = { groupModel: RlGroupModel -> onEditGroup(groupModel) }
        mGroupMoreWindow.onShareClicked = { group: RlGroupModel -> }
        // A y offset of -anchor.height puts the popup's top at the anchor's top instead of below
        // it; adjust raises it further.
        mGroupMoreWindow.showAsDropDown(anchor, 0, -anchor.height - adjust, Gravity.TOP or Gravity.END, model)
    }

    override fun onEditGroup(model: RlGroupModel) {
        // The dialog opened here is not stored in mCreateGroupDialog, so the single-dialog check
        // in onStart and the add button does not see it.
        GroupsController.createOrEditGroup(this, model, mRlDbProvider, this, mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS))
        mUIAnalytics.logUiEvent(UIAnalytics.GroupSelection.EDIT_GROUP_CLICKED)
    }

    override fun onDeleteGroup(model: RlGroupModel) {
        // Once the controller deletes the group, the list is refreshed through onGroupDeleted.
        GroupsController.deleteGroup(this, model, mRlDbProvider, this)
    }

    override fun onVisibilityGroup(model: RlGroupModel) {
        // -2 marks the virtual "without group" entry, whose visibility lives in preferences
        if (model.rlLocalId == -2L) {
            Preferences.setNoGroupVisible(this, !model.isVisible)
            model.isVisible = !model.isVisible
            onGroupUpdated(model)
            return
        }
        GroupsController.changeGroupVisibility(model, mRlDbProvider, this)
        mUIAnalytics.logUiEvent(UIAnalytics.GroupSelection.VISIBILITY_CHANGED)
    }

    /**
     * Reloads from the database so the new group shows up. onGroupUpdated only redraws, because
     * the edited model is already in the dataset.
     */
    override fun onGroupCreated(model: RlGroupModel) {
        loadGroups()
    }

    override fun onGroupUpdated(model: RlGroupModel) {
        groupsAdapter.notifyDataSetChanged()
    }

    override fun onGroupDeleted(model: RlGroupModel) {
        loadGroups()
        mUIAnalytics.logUiEvent(UIAnalytics.GroupSelection.DELETE_GROUP_CLICKED)
    }

    override fun onGroupUnchanged() {
        groupsAdapter.notifyDataSetChanged()
    }

    override fun onItemClicked(model: RlGroupModel, selection: Boolean, anchor: View) {
        // Only the local id goes back; the caller has to look the group up itself.
        val result = Intent()
        result.putExtra(EXTRA_GROUP_ID, model.rlLocalId)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    fun onGroupSharedClicked(group: RlGroupModel) {

        // Listeners are set before requestShareFields so a denied feature opens the pro dialog and
        // errors or the shared URI show as toasts.
        mMeasureShareManager.featureDeniedListener = { feature -> ProAdDialogFragment.show(this@ActivitySelectGroup, arrayListOf(feature)) }
        mMeasureShareManager.errorListener = { errorCode, message ->
            Toast.makeText(this@ActivitySelectGroup, message, Toast.LENGTH_SHORT).show()
        }
        mMeasureShareManager.shareSuccessListener = { uriString ->
            Toast.makeText(this@ActivitySelectGroup, uriString, Toast.LENGTH_SHORT).show()
        }
        val measurementsFromGroup: List<MeasurementModelInterface> = mRlDbProvider.getMeasurementsFromGroup(group)
        mMeasureShareManager.requestShareFields(measurementsFromGroup) {

        }
    }

    /**
     * Builds a new virtual entry on every call, with its visibility read from preferences. The
     * dataset is that entry followed by the database groups. For example, 3 stored groups give 4
     * rows and a return value of 3.
     */
    private fun loadGroups(): Int {
        val virtualGroup = RlGroupModel()
        virtualGroup.rlLocalId = -2
        virtualGroup.isVisible = Preferences.getNoGroupVisible(this)
        virtualGroup.name = getString(R.string.without_group)

        val groups = mRlDbProvider.groups

        groupsAdapter.setNewDataset(listOf(virtualGroup) + groups)
        return groups.size
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after returning from login when now logged in, after the account screen when now
        // logged out, and after any import.
        if ((requestCode == Configs.IntentRequestCode.ACTIVITY_LOGIN_RESULT.code) && account.isLoggedIn()) {
            loadGroups()
        }

        if ((requestCode == Configs.IntentRequestCode.ACTIVITY_ACCOUNT_REQUEST.code) && !account.isLoggedIn()) {
            loadGroups()
        }

        if (requestCode == Configs.IntentRequestCode.ACTIVITY_IMPORT.code) {
            loadGroups()
        }
    }

}
