/*
 * Account settings screen that fills its dependencies from a generated component when attached,
 * then shows a Compose view. On either `onAttach`, `ensureComponentContext` wraps the host context
 * and `injectIfNecessary` assigns every `lateinit` field (dialogs, repositories, delete task)
 * exactly once. `getContext` and `onGetLayoutInflater` both hand out the wrapped
 * `ComponentContext`, so later code sees one context. `onCreateView` hosts a composable lambda
 * bound to this fragment, `mActions` binds click handlers to it, and `launchDeleteAccount` starts
 * a background coroutine. Any use of the injected fields must come after the first `onAttach`.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList
import java.util.Locale

import lt.aldeto.libraries.account_sdk.use_case.delete.DeleteAccountTask

/**
 * The `lateinit` fields below are assigned only in `injectIfNecessary`, so reading one before the
 * first `onAttach` throws `UninitializedPropertyAccessException`.
 */
class AccountSettingsFragment : Fragment(), TrackingListener {

    /**
     * Created lazily on first read, through the factory returned by
     * `getDefaultViewModelProviderFactory` below.
     */
    private val mViewModel by viewModels<GpsActionsModule>()

    val viewModel: GpsActionsModule
        get() = mViewModel

    lateinit var mSignOutController: ComposeSettingsView

    lateinit var mLanguageDialog: LanguageDialog
    lateinit var mPrimaryDialog: UnitsDialog
    lateinit var mSecondaryDialog: UnitsDialog

    lateinit var mProfileSettings: MapDialog
    lateinit var mAccountHelper: ActionDialog
    lateinit var mRecoveryHelper: ActionDialog

    lateinit var mYesNoDialog: LanguageDialog

    lateinit var mSettingsStore: PaywallLauncher
    lateinit var mAuthRepository: FeatureAccess
    lateinit var mAccountManager: AccountManager2
    lateinit var mFeatureFlags: InfoBannerView
    lateinit var mDeleteAccountTask: DeleteAccountTask
    lateinit var mUIAnalytics: AnalyticsLogger
    lateinit var mRouter: Cache

    /**
     * Built once by `ensureComponentContext` and returned from every non-null `getContext` call.
     */
    var mComponentContext: ComponentContext? = null
    /**
     * Copied from `GetContextFix.isDisabled`; when true, `getContext` still returns the wrapped
     * context after the framework context becomes null.
     */
    var mContextReady = false
    /**
     * Volatile, so the lock-free null check in `generatedComponent` sees a fully assigned manager.
     */
    @Volatile var mComponentManager: ComponentManager? = null
    val mLock = Any()
    /**
     * Makes a second attach a no-op, so dialogs and tasks are not rebuilt.
     */
    var mInjected = false

    /**
     * Double-checked creation: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    override fun generatedComponent(): Any {
        if (mComponentManager == null) {
            synchronized(mLock) {
                if (mComponentManager == null) {
                    val manager: ComponentManager? = ComponentManager(this)
                    mComponentManager = manager
                }
            }
        }
        return mComponentManager!!.generatedComponent()
    }

    /**
     * Returns null only while detached with `mContextReady` false; otherwise it creates the
     * wrapper on first call.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !mContextReady) return null
        ensureComponentContext()
        return mComponentContext
    }

    /**
     * Hands the default factory to `ViewModelFactories.forFragment`; the `viewModels` delegate
     * above goes through this result.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory())

    /**
     * Only the first call does work, so `mContextReady` reflects the context present at that
     * moment and is not re-read later.
     */
    fun ensureComponentContext() {
        if (mComponentContext == null) {
            val superCtx = super.getContext()
            mComponentContext = ComponentContext(superCtx, this)
            val check = GetContextFix.isDisabled(super.getContext())
            mContextReady = check
        }
    }

    // Fills the fields from the generated component, only once.
    fun injectIfNecessary() {
        if (!mInjected) {
            // The flag is set before any work, so if a later step throws, the next attach does not
            // retry injection.
            mInjected = true
            // The component must implement both `AccountSettingsFragmentInjector` and
            // `NumberFormatHolder`, or this cast throws `ClassCastException`.
            val holder = generatedComponent() as AccountSettingsFragmentInjector as NumberFormatHolder
            val module = holder.appComponent
            val store = module.lazyProvider20.get() as PaywallLauncher
            mSettingsStore = store

            val authRepo = module.lazyProvider36.get() as FeatureAccess
            mAuthRepository = authRepo

            val accountMgr = module.lazyProvider2.get() as AccountManager2
            mAccountManager = accountMgr

            val router = module.lazyProvider14.get() as Cache
            mRouter = router

            // The dialogs below get the activity from this component, not the fragment's wrapped
            // context.
            val ctx = holder.activityComponent
            val activity = ctx.context

            val yesNo = LanguageDialog(activity)
            mYesNoDialog = yesNo

            val recovery = ActionDialog(activity, 0.toByte())
            mRecoveryHelper = recovery

            val account = ctx.createDialogViewModel()
            mAccountHelper = account

            val apiFactory = module.createLoginApiFactory()
            val deleteTask = DeleteAccountTask(apiFactory)
            mDeleteAccountTask = deleteTask

            val analytics = module.lazyProvider15.get() as AnalyticsLogger
            mUIAnalytics = analytics

            val infoBanner = holder.lazyRounding.get() as InfoBannerView
            mFeatureFlags = infoBanner

            val langProvider = ctx.component
            langProvider.httpClientProvider.get()
            // Languages offered in the language dialog
            val langList = ArrayList<Locale>()
            // Fifty entries: one per language code, except Portuguese, which appears both plain
            // and with region BR.
            langList.add(Locale("en", ""))
            langList.add(Locale("es", ""))
            langList.add(Locale("el", ""))
            langList.add(Locale("fr", ""))
            langList.add(Locale("de", ""))
            langList.add(Locale("ar", ""))
            langList.add(Locale("hy", ""))
            langList.add(Locale("az", ""))
            langList.add(Locale("bg", ""))
            langList.add(Locale("zh", ""))
            langList.add(Locale("hr", ""))
            langList.add(Locale("cs", ""))
            langList.add(Locale("da", ""))
            langList.add(Locale("nl", ""))
            langList.add(Locale("fi", ""))
            langList.add(Locale("iw", ""))
            langList.add(Locale("hi", ""))
            langList.add(Locale("hu", ""))
            langList.add(Locale("in", ""))
            langList.add(Locale("it", ""))
            langList.add(Locale("ja", ""))
            langList.add(Locale("ko", ""))
            langList.add(Locale("lv", ""))
            langList.add(Locale("lt", ""))
            langList.add(Locale("mr", ""))
            langList.add(Locale("no", ""))
            langList.add(Locale("fa", ""))
            langList.add(Locale("pl", ""))
            langList.add(Locale("pt", ""))
            langList.add(Locale("pt", "BR"))
            langList.add(Locale("pa", ""))
            langList.add(Locale("ro", ""))
            langList.add(Locale("ru", ""))
            langList.add(Locale("sr", ""))
            langList.add(Locale("sk", ""))
            langList.add(Locale("sl", ""))
            langList.add(Locale("sv", ""))
            langList.add(Locale("ta", ""))
            langList.add(Locale("th", ""))
            langList.add(Locale("tr", ""))
            langList.add(Locale("uk", ""))
            langList.add(Locale("ur", ""))
            langList.add(Locale("af", ""))
            langList.add(Locale("bn", ""))
            langList.add(Locale("gu", ""))
            langList.add(Locale("kn", ""))
            langList.add(Locale("te", ""))
            langList.add(Locale("ms", ""))
            langList.add(Locale("vi", ""))
            langList.add(Locale("km", ""))
            // The dialog receives the list in `KindComparator(2)` order, not the insertion order
            // above.
            val sortedLangs = ListUtils.sortedWith(langList, KindComparator(2))
            mLanguageDialog = LanguageDialog(activity, sortedLangs)

            val unitGroupsA = langProvider.httpClientProvider.get() as UnitGroups
            // Each units dialog gets a two-entry map keyed 1 and 2. For example, key 1 maps to
            // `getAreaUnits(1)` and key 2 to `getAreaUnits(2)`; the length dialog below follows
            // the same pattern.
            val areaPrimary = unitGroupsA.getAreaUnits(1)
            val areaSecondary = unitGroupsA.getAreaUnits(2)
            val areaMap = ListFactory.mapOf(LatLongPair(1, areaPrimary), LatLongPair(2, areaSecondary))
            mPrimaryDialog = UnitsDialog(activity, unitGroupsA, areaMap, 2132017244)

            val unitGroupsLen = langProvider.httpClientProvider.get() as UnitGroups
            val lenPrimary = unitGroupsLen.getLengthUnits(1)
            val lenSecondary = unitGroupsLen.getLengthUnits(2)
            val lenMap = ListFactory.mapOf(LatLongPair(1, lenPrimary), LatLongPair(2, lenSecondary))
            mSecondaryDialog = UnitsDialog(activity, unitGroupsLen, lenMap, 2132017461)

            val prefs = langProvider.lazyProvider17.get() as PreferencesViewModel
            val imageLoader = langProvider.buildImageLoader()
            val unitGroups = langProvider.httpClientProvider.get() as UnitGroups
            val profile = MapDialog(activity, prefs, imageLoader, unitGroups)
            mProfileSettings = profile

            val prefs2 = langProvider.lazyProvider17.get() as PreferencesViewModel
            mSignOutController = ComposeSettingsView(activity, prefs2)
        }
    }

    /**
     * This overload takes an `Activity`. Because the wrapper was built around the first context,
     * reattaching to a different activity fails this check with `IllegalStateException`.
     * Reattaching to the same one passes and reuses the wrapper.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val existing = mComponentContext
        check(existing == null || ComponentManager.contextOf(existing) == activity) {
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained."
        }
        ensureComponentContext()
        injectIfNecessary()
    }

    /**
     * Runs the same setup as the `Activity` overload. If both overloads fire, `mInjected` and the
     * null check in `ensureComponentContext` make the second pass harmless.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        injectIfNecessary()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `requireContext` returns the wrapped context from `getContext`, so the host view uses
        // the component context.
        val composeView = ComposeHostView(requireContext())
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The host view fills its parent, and the composable lambda holds this fragment so the UI
        // can reach its fields and actions.
        composeView.setViewCompositionStrategy(TaggedDispatcher2.SIX_TAG)
        composeView.setContent(
            ComposableLambda2(1122101313, true, ContentLambda(this, 0))
        )
        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val parentInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the parent inflater into a `ComponentContext` gives views inflated here the same
        // wrapped context that `getContext` returns.
        val wrappedContext = ComponentContext(parentInflater, this)
        return parentInflater.cloneInContext(wrappedContext)
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Set on every resume, so the title is restored whenever this fragment comes back to the
        // foreground.
        activity.setTitle(2132017473)
    }

    /**
     * `force` is passed unchanged, null included, to `DeleteAccountCoroutine`, which runs in this
     * fragment's lifecycle scope on `CoroutineDispatchers.background`.
     */
    fun launchDeleteAccount(force: Boolean?) {
        val scope = LifecycleScopesKt.scopeOf(this)
        val dispatchers = DispatcherRegistry.primary
        AnalyticsHolder.launch(scope, CoroutineDispatchers.background, null,
            DeleteAccountCoroutine(this, force, null), 2)
    }

    /**
     * Twenty-one `SettingsClickAction` entries plus one `ActionHandler`, each carrying a byte
     * code. Codes are out of numeric order, so list position and code differ: position 1 holds
     * code 2, and codes 1, 3 and 4 come last. Built at construction, before injection, capturing
     * only `this`.
     */
    val mActions = SettingsActionList(
        SettingsClickAction(this, 0.toByte()),
        SettingsClickAction(this, 2.toByte()),
        SettingsClickAction(this, 5.toByte()),
        SettingsClickAction(this, 6.toByte()),
        SettingsClickAction(this, 7.toByte()),
        SettingsClickAction(this, 8.toByte()),
        SettingsClickAction(this, 9.toByte()),
        ActionHandler(this, 0.toByte()),
        SettingsClickAction(this, 11.toByte()),
        SettingsClickAction(this, 12.toByte()),
        SettingsClickAction(this, 10.toByte()),
        SettingsClickAction(this, 14.toByte()),
        SettingsClickAction(this, 17.toByte()),
        SettingsClickAction(this, 18.toByte()),
        SettingsClickAction(this, 19.toByte()),
        SettingsClickAction(this, 20.toByte()),
        SettingsClickAction(this, 21.toByte()),
        SettingsClickAction(this, 22.toByte()),
        SettingsClickAction(this, 23.toByte()),
        SettingsClickAction(this, 1.toByte()),
        SettingsClickAction(this, 3.toByte()),
        SettingsClickAction(this, 4.toByte())
    )
}
