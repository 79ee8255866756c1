/*
 * Full-screen paywall dialog fragment with Hilt field injection: either onAttach overload wraps
 * the context and pulls account, analytics, billing and subscription dependencies from the
 * generated component, once. The UI is a ComposeView that renders PurchaseDialogScreen with the
 * fragment itself, and screen state lives in uiState, which every writer here changes through a
 * compare-and-set retry loop. onViewCreated fills the feature list and default selection and then
 * launches loadPaywallOffers. onResume launches it again when a pending purchase is recorded, and
 * updateOfferState turns a chosen billing period into the purchase button state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PurchaseDialogFragment : DialogFragment(), GeneratedComponentManagerHolder {
    /**
     * Created lazily by ensureContext around the base context; getContext returns this wrapper
     * instead of the base context.
     */
    private var hiltContext: HiltContextWrapper? = null
    @Volatile private var componentManager: ComponentManager? = null
    private val lock = Any()
    /**
     * Both onAttach overloads call injectFields, so this flag keeps injection to a single pass.
     */
    private var componentInjected = false
    /**
     * When the base context was already a Hilt context, getContext still returns the wrapper after
     * the fragment loses its base context.
     */
    private var contextInjected = false

    lateinit var account: AccountRepository
    lateinit var mUIAnalytics: AnalyticsTracker
    var configStore: BillingManager? = null
    var subscriptionRepository: SubscriptionRepository? = null
    var navigationHelper: NavigationHelper? = null

    /**
     * onViewCreated preselects the feature that equals the last entry of this array.
     */
    var planItems: Array<ProFeature> = emptyArray()
    var offerMap: Map<BillingPeriod, ProductOffer> = emptyMap()

    val uiState: StateFlowHolder<PaywallState> = StateFlowFactory.create(PaywallState())

    /**
     * Builds the button state for plan h and writes it together with selectedPlan in one
     * compare-and-set, retrying when another writer changed uiState in between. Example: a
     * signed-in user whose offer has a free phase of 7 days gets (START_FREE_TRIAL, PURCHASE, 7,
     * true); if is_promote_pro_version is "true", this becomes (GET_PRO, OPEN_PRO_LISTING, 7,
     * false).
     */
    fun updateOfferState(h: BillingPeriod) {
        while (true) {
            val current = uiState.value

            // Buying is allowed when a user is signed in or when the InstaBuyFlow preference
            // equals "true" in any case; otherwise the button leads to login.
            val canPurchase = account.getCurrentUser() != null ||
                PreferenceProvider.getInstance()
                    .getString("InstaBuyFlow")
                    .equals("true", ignoreCase = true)

            // Free pricing phase of the offer for the selected plan.
            val trialInfo = offerMap[h]?.pricing?.phases?.firstOrNull { it.priceMicros == 0L }

            // Null when there is no offer for h or it has no zero-price phase, which selects
            // BUY_PREMIUM below.
            val trialDays = trialInfo?.let { phase ->
                IsoPeriodParser(7.toByte()).parse(phase.billingPeriod).toDays()
            }

            val isPromoPro = PreferenceProvider.getInstance()
                .getString("is_promote_pro_version")
                .equals("true", ignoreCase = true)

            val baseInfo = if (canPurchase) {
                // Start-trial label when the offer has a free phase, buy-premium otherwise.
                PriceInfo(
                    if (trialDays != null) TrialType.START_FREE_TRIAL else TrialType.BUY_PREMIUM,
                    PurchaseType.PURCHASE,
                    trialDays,
                    true
                )
            } else {
                PriceInfo(TrialType.GET_TRIAL, PurchaseType.LOGIN, null, false)
            }

            // Promo override keeps the trial days of the base offer.
            val newPriceInfo = if (isPromoPro) {
                PriceInfo(TrialType.GET_PRO, PurchaseType.OPEN_PRO_LISTING, baseInfo.trialDays, false)
            } else {
                baseInfo
            }

            if (uiState.compareAndSet(current, current.copy(selectedPlan = h, buttonState = newPriceInfo))) {
                return
            }
        }
    }

    /**
     * Rejects a second attach to a different activity, because ensureContext keeps the first
     * wrapper for the fragment's whole life.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = hiltContext
        HiltChecks.checkState(
            wrapper == null || ComponentManager.unwrap(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        injectFields()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectFields()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the wrapped context rather than the raw one.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // Returns null only when detached and the base was not a Hilt context.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureContext()
        return hiltContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory())
    }

    private fun ensureContext() {
        if (hiltContext == null) {
            hiltContext = HiltContextWrapper(super.getContext(), this)
            contextInjected = HiltContextChecks.isHiltContext(super.getContext())
        }
    }

    private fun injectFields() {
        if (!componentInjected) {
            componentInjected = true
            // Throws ClassCastException if the generated component is not this concrete
            // implementation.
            val component = (generatedComponent() as PurchaseDialogFragmentInjector) as FragmentComponentImpl
            val singletonComponent = component.singletonComponent
            account = singletonComponent.accountProvider.get() as AccountRepository
            mUIAnalytics = singletonComponent.analyticsProvider.get() as AnalyticsTracker
            configStore = singletonComponent.billingProvider.get() as BillingManager
            subscriptionRepository = component.activityComponent.subscriptionRepository()
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132083229)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)

            // Ensure the dialog window covers the full screen
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

            // Draw behind the system bars
            WindowInsetsHelper.setDecorFitsSystemWindows(this, false)

            // Make system bars fully transparent
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // The screen is given the fragment itself, not a copy of its state.
                PurchaseDialogScreen(this@PurchaseDialogFragment)
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            val params = attributes
            params.dimAmount = 0.99f
            params.alpha = 1.0f
            attributes = params
        }
        // Without a context the dialog closes before any state is set or offers are loaded.
        if (context == null) {
            dismiss()
            return
        }
        // Hidden features are removed; any missing name, short name, subtitle, icon or badge
        // resource becomes -1.
        val hidden = KeySets.hiddenFeatures
        val features = KeySets.allFeatures
            .filter { it !in hidden }
            .map {
                PaywallFeature(
                    it,
                    ResourceText(KeySets.names[it] ?: -1),
                    ResourceText(KeySets.shortNames[it] ?: -1),
                    KeySets.subtitles[it] ?: -1,
                    KeySets.icons[it] ?: -1,
                    KeySets.badges[it] ?: -1,
                )
            }
        while (true) {
            val current = uiState.value
            // Example: for features [A, B, C] with planItems [X, C], index 2 is picked; if the
            // last code is absent, indexOfFirst gives -1, which falls back to 0, as does an empty
            // planItems or a list of one feature.
            val defaultIndex = planItems.toList().takeIf {
                it.isNotEmpty() && features.size > 1
            }?.let { defaultCodes ->
                features.indexOfFirst { it.feature == defaultCodes.last() }
            }?.takeIf { it >= 0 } ?: 0
            if (uiState.compareAndSet(current, current.copy(features = features, selectedFeatureIndex = defaultIndex))) {
                break
            }
        }
        // lifecycleScope cancels this load if the fragment is destroyed first.
        lifecycleScope.launch {
            loadPaywallOffers(this@PurchaseDialogFragment)
        }
        // Logged each time the view is created.
        mUIAnalytics.logEvent(
            AnalyticsEvents.paywallShown.forSource(AnalyticsEvents.paywallOrigin),
            null
        )
    }

    override fun onStart() {
        super.onStart()
        // Keep the dialog window at full screen size
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing pendingPurchase in the same update that sets loading means a later resume does
        // not trigger a second reload for the same purchase.
        val hasPendingPurchase = uiState.value.pendingPurchase != null

        if (hasPendingPurchase) {
            while (true) {
                val current = uiState.value
                if (uiState.compareAndSet(current, current.copy(isLoading = true, pendingPurchase = null))) {
                    break
                }
            }
            lifecycleScope.launch {
                loadPaywallOffers(this@PurchaseDialogFragment)
            }
        }
    }
}
