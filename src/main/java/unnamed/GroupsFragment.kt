/*
 * Hosts the groups screen as a Compose view inside a fragment, backed by a lazily resolved
 * ConfigViewModel whose refresh() is the one reload path. onCreateView logs the screen, attaches
 * the export controller and builds the view, and onViewCreated then binds that controller to the
 * fragment's lifecycle scope, so attach always comes before bind. A refresh runs on every start,
 * on reload(), and on activity results whose request code matches the current sign-in state. The
 * lateinit dependencies must be set before onCreateView, because analytics and export are used
 * there.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

class GroupsFragment : BaseFragment() {

    /**
     * The store and extras producers share one lazily resolved owner, so both read from the same
     * owner instance.
     */
    val viewModelLazy: ViewModelLazyHolder = run {
        val ownerProducer = FragmentProducer(this, 7.toByte())
        val storeOwnerProducer = FragmentProducer(ownerProducer, 8.toByte())
        val owner = CoroutineLauncher.lazy(LazyMode.NONE, storeOwnerProducer)
        val viewModelClass = ConfigViewModel::class
        val storeProducer = GroupsViewModelProducer(owner, 0.toByte())
        val extrasProducer = GroupsViewModelProducer(owner, 1.toByte())
        val factoryProducer = FactoryProducer(this, owner, 7.toByte())
        ViewModelLazyHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * Every read goes through viewModelLazy and casts the result, so the first access is what
     * creates the view model.
     */
    val viewModel: ConfigViewModel
        get() = viewModelLazy.value as ConfigViewModel

    lateinit var mUIAnalytics: AnalyticsLogger
    lateinit var saveGroup: SceneBackStack
    lateinit var account: AccountRepository
    lateinit var groupRepository: GroupRepository
    lateinit var preferences: PreferencesViewModel
    lateinit var listAdapters: ListAdapters
    lateinit var mFeatureLockManager: FeatureAccess
    lateinit var paywallLauncher: PaywallLauncher
    lateinit var mMeasureShareManager: ExportController

    /**
     * Holds the last toast so that showToast can cancel it, which leaves at most one toast from
     * this fragment on screen.
     */
    var toast: Toast? = null

    // Callbacks handed to the groups screen.
    val callbacks = GroupCallbacks(
        GroupsAction(this, 0.toByte()),
        GroupsCallback(this, 0.toByte()),
        GroupsCallback(this, 1.toByte()),
        GroupsAction(this, 3.toByte()),
        UnaryMethodRef(
            1, this, GroupsFragment::class.java, "onToggleVisibility",
            "onToggleVisibility(Llt/bratero/fieldsareameasure/viewmodel/groups/GroupRow;)V", 0, 18.toByte()
        ),
        BinaryMethodRef(
            2, this, GroupsFragment::class.java, "onMenuAction",
            "onMenuAction(Llt/bratero/fieldsareameasure/viewmodel/groups/GroupRow;Llt/bratero/fieldsareameasure/viewmodel/groups/GroupMenuAction;)V",
            0, 2.toByte()
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        uiAnalytics().setScreen("FragmentGroups")
        uiAnalytics().logEvent(Unit2.SHOWN_, null)

        shareManager().attach(this)

        // The content fills its parent, because -1 is MATCH_PARENT in both dimensions.
        return ComposeHostView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            setViewCompositionStrategy(ComposeSettingsView.standard)

            setContent(ComposableBlock(1657388067, true, GroupsContent(this@GroupsFragment, 1.toByte())))
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(2132017467)
    }

    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 10234 refreshes only if the user is now signed in, 10235 only if signed
        // out, 1337 always, and any other code never. For example, coming back from 10235 while
        // still signed in leaves the list unchanged.
        val refresh = when (requestCode) {
            10234 -> account.isSignedIn()
            10235 -> !account.isSignedIn()
            1337 -> true
            else -> false
        }

        if (refresh) viewModel.refresh()
    }

    fun showToast(message: String) {
        // Cancelling the previous toast first stops quick successive messages from queuing behind
        // each other.
        toast?.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).apply { show() }
    }

    fun openColorDialog(fl: ItemGroup) {

        // Returns without a dialog whenever ContextChecks.isAndroidAuto reports true.
        if (ContextChecks.isAndroidAuto(requireContext())) return

        val activity = requireActivity()

        // The lock state is read once, when the dialog opens, and the dialog receives that
        // snapshot.
        val locked = mFeatureLockManager.isLocked(FeatureId.GROUP_COLORS)

        DialogUtils.showGroupColors(
            activity,
            fl,
            locked,
            saveGroup,
            LifecycleScopes.of(this),
            GroupsCallback(this, 4.toByte()),
            GroupsAction(this, 1.toByte())
        )
    }

    override fun reload() {
        viewModel.refresh()
    }

    fun shareManager(): ExportController =
        mMeasureShareManager

    fun uiAnalytics(): AnalyticsLogger =
        mUIAnalytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so for each view the attach made there comes before this bind.
        shareManager().bind(LifecycleScopes.of(this))
    }
}
