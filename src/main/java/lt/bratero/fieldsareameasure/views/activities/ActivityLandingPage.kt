/*
 * Shows the subscription offer: it lists up to four features from the subscription pack as rows,
 * adds a summary row for the rest, shows the price of the preferred offer and buys it from the
 * button. onCreate builds the rows into uiState, and a coroutine renders each state through
 * showState. loadPrices then fills in the prices and sets pendingPurchase. The screen moves on to
 * ActivityDrawer through openDrawer when it is closed, when no price can be shown, or once the
 * user is subscribed, and each creation records the time the page was shown.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.utils.system.DurationParser

@AndroidEntryPoint
class ActivityLandingPage : Hilt_ActivityLandingPage() {

    @Inject
    lateinit var featureLockManager: FeatureLockManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var getProductsTask: GetProductsTask

    @Inject
    lateinit var mFirebaseRemoteConfigManager: FirebaseRemoteConfigManager

    /** One row of the list: a locked feature, or the summary of the locked features not listed. */
    data class RowItem(val title: String, val icon: Int, val summary: Boolean)

    /**
     * Holds everything showState draws; a null trialText leaves the trial line empty, and loaded
     * turns true only after loadPrices has filled the prices.
     */
    data class LandingState(
        val items: List<RowItem>,
        val periodLabel: String,
        val oldPrice: String,
        val currentPrice: String,
        val perMonth: String,
        val trialText: String?,
        val buttonText: String,
        val loaded: Boolean,
    )

    /**
     * Starts with placeholder prices and no rows, and onCreate adds the rows before the first
     * render.
     */
    val uiState = MutableStateFlow(
        LandingState(emptyList(), "N/A", "N/A", "N/A", "N/A", null, "", false)
    )

    /** Buys the offer whose prices are shown; null until they load. */
    var pendingPurchase: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = uiState
        val value = state.value

        // Features that are still locked, shown four at a time with a summary row for the rest
        val features = (FeatureGuard.PACK_SUBSCRIPTION as Collection<FAM_FEATURE>).toMutableList()
        // Each feature in featureLockState is removed from the pack list, and only what remains is
        // counted and shown.
        for (feature in featureLockManager.featureLockState.value as Iterable<FAM_FEATURE>) {
            features.remove(feature)
        }
        val rows = ArrayList<RowItem>()
        // Example: 7 remaining features give rows for the first 4 and a summary row counting 3
        // more, while 3 features give 3 rows and no summary.
        val shown = Math.min(4, features.size)
        for (i in 0 until shown) {
            // A feature missing its title or its icon resource gets no row but still uses one of
            // the first four slots, so fewer than four rows can appear.
            val titleRes = FeatureGuard.FEATURES_STRING_RES[features[i]] as Int?
            val iconRes = FeatureGuard.FEATURES_IMAGE_RES[features[i]] as Int?
            if (titleRes != null && iconRes != null) {
                rows.add(RowItem(Objects.requireNonNull(getString(titleRes)), iconRes, false))
            }
        }
        // remaining is zero or negative for four or fewer features, and then no summary row is
        // added.
        val remaining = features.size - 4
        if (remaining > 0) {
            rows.add(RowItem(Objects.requireNonNull(getString(R.string.landing_more_features, remaining)), R.drawable.ic_landing_row, true))
        }
        val buttonText = getString(R.string.landing_button)
        state.value = value.copy(items = rows, buttonText = buttonText)

        setContentView(R.layout.activity_landing_page)
        findViewById<View>(R.id.landingClose).setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.LandingPage.CLOSE_CLICKED)
            openDrawer()
        }
        findViewById<Button>(R.id.landingButton).setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.LandingPage.BUY_CLICKED)
            // Does nothing until loadPrices has set a purchase.
            pendingPurchase?.invoke()
        }
        // Every new state redraws all the views and rebuilds the rows from scratch.
        lifecycleScope.launch { uiState.collect { showState(it) } }

        lifecycleScope.launch { loadPrices() }

        // distinctUntilChanged keeps repeated equal statuses from triggering the observer again.
        val subscriptionData = featureLockManager.subscriptionStatus.asLiveData().distinctUntilChanged()
        subscriptionData.observe(this) {
            // A subscriber has every feature: nothing is left to show here.
            if (it is FeatureLockManager.SubscriptionStatus.Subscribed) {
                openDrawer()
            }
        }

        // Records the current time each time the page is created.
        preferencesManager.landingPageShownAt.updateCurrent { System.currentTimeMillis() }
    }

    private fun showState(state: LandingState) {
        val rows = findViewById<LinearLayout>(R.id.landingRows)
        // Clearing the old rows first keeps repeated renders from stacking duplicates.
        rows.removeAllViews()
        for (item in state.items) {
            val row = TextView(this)
            row.text = item.title
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
            row.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.landing_row_padding)
            rows.addView(row)
        }
        findViewById<TextView>(R.id.landingPeriod).text = state.periodLabel
        findViewById<TextView>(R.id.landingOldPrice).text = state.oldPrice
        findViewById<TextView>(R.id.landingPrice).text = state.currentPrice
        findViewById<TextView>(R.id.landingPerMonth).text = state.perMonth
        findViewById<TextView>(R.id.landingTrial).text = state.trialText
        findViewById<Button>(R.id.landingButton).text = state.buttonText
    }

    /**
     * Shows the price of the promoted offer and lets the button buy it. Without prices (billing
     * failed, or no such product) there is nothing to buy here, and the app goes on to the map.
     */
    private suspend fun loadPrices() {
        // Only the first result is used, and any result that is not a success sends the user to
        // the drawer.
        val result = getProductsTask.getAvailableSubs().first()
        if (result !is GetProductsTask.Result.Success) {
            openDrawer()
            return
        }
        val product = result.currentProduct
        val offer = product.getPreferred()
        val phases = offer.pricingPhases.pricingPhaseList
        // The full price is the first pricing phase that recurs without end; an offer without such
        // a phase has nothing to show.
        val fullPrice = phases.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }
        if (fullPrice == null) {
            openDrawer()
            return
        }
        // Set before the prices appear, so the button buys the same product and offer token read
        // here.
        pendingPurchase = { mBillingManager.purchaseSubscription(this, product.subProduct, offer.offerToken) }
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // The locale picks the number format and the product's currency code picks the currency,
        // so a price keeps its own currency in any locale.
        format.currency = Currency.getInstance(fullPrice.priceCurrencyCode)
        // Example: 23990000 micros is 23.99; with a 12-month period the yearly label is used, the
        // monthly figure is 23.99 / 12 ≈ 2.00, and the old price is 1.6 × 23.99 = 38.38.
        val price = fullPrice.priceAmountMicros / 1E06
        // A period that parses to less than one month would give 0; coerceAtLeast(1) keeps the
        // divisor at 1 and shows the whole price as the monthly figure.
        val months = DurationParser().parse(fullPrice.billingPeriod).toMonths().coerceAtLeast(1)
        // The first free phase, if any, supplies the trial length in days, and without one the
        // trial line stays empty.
        val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
        uiState.value = uiState.value.copy(
            periodLabel = if (months >= 12) getString(R.string.landing_period_year) else getString(R.string.landing_period_default),
            oldPrice = format.format(1.6 * price),
            currentPrice = format.format(price),
            perMonth = getString(R.string.subscription_price_holder, format.format(price / months)),
            trialText = trial?.let { getString(R.string.g_try_days_for_free, DurationParser().parse(it.billingPeriod).toDays().toString()) },
            loaded = true,
        )
        // Logged only after the prices are shown.
        uiAnalytics.logUiEvent(UIAnalytics.LandingPage.SHOWN)
    }

    fun openDrawer() {
        val intent = Intent(this, ActivityDrawer::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a drawer activity already in the task and closes
        // anything above it, and finish then removes this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
