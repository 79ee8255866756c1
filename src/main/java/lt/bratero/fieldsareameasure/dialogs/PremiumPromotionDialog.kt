/*
 * Shows a full-screen dialog that promotes the subscription. The companion `show` functions add at
 * most one instance under `TAG` and pass in the features the user was refused. When the view is
 * created, the refused features are listed first in bold. The subscription features that the
 * current build flavor lacks follow, and rows past six wait behind the "more" button. It then
 * combines the available subscription products with a remote-config layout value. `loadProducts`
 * builds the trial, discount and regular price text and wires the buy button to `BillingManager`;
 * a failed product lookup dismisses the dialog.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.BuildFlavor
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.PremiumPromotion
import lt.bratero.fieldsareameasure.core.billing.BillingDetailsForPurchase
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.databinding.DialogPremiumPromoBinding
import lt.bratero.fieldsareameasure.utils.PrefsK
import lt.bratero.fieldsareameasure.utils.system.DurationParser

@AndroidEntryPoint
class PremiumPromotionDialog : Hilt_PremiumPromotionDialog() {

    companion object {
        /**
         * The same tag is used both to detect an existing instance and to add the new one, so a
         * fragment manager holds at most one of these dialogs.
         */
        const val TAG = "ProAdDialog"
        /**
         * Play Billing prices are in micros, so dividing by this float gives currency units; for
         * example, 4,990,000 micros becomes 4.99.
         */
        const val MICROS_VALUE = 1E06F

        /**
         * Wraps a single feature in a one-element list so both entry points share the same path.
         */
        fun show(activity: FragmentActivity, feature: FeatureGuard.FAM_FEATURE) {
            show(activity, listOf(feature))
        }

        fun show(activity: FragmentActivity, features: List<FeatureGuard.FAM_FEATURE>) {
            val fm = activity.supportFragmentManager
            // Do not display another one if already shown
            val previousDialog: Fragment? = fm.findFragmentByTag(TAG)
            if (previousDialog != null) return


            // The transactions use `commitAllowingStateLoss`, so a call made after the activity
            // has saved its state still commits. Any `IllegalStateException` is printed and sent
            // to Crashlytics, and the dialog is then not shown.
            try {
                val ft = fm.beginTransaction()
                fm.findFragmentByTag(TAG)?.let { ft.remove(it) }
                ft.commitAllowingStateLoss()

                val dialog = PremiumPromotionDialog()
                dialog.featureDenied = features.toTypedArray()
                // The opened counter is bumped only on this path, once per dialog actually
                // created, right before it is added.
                PrefsK.increment(PrefsK.Pref.PROMO_V2_OPENED_COUNT)
                fm.beginTransaction().add(dialog, TAG).commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    @Inject lateinit var mUIAnalytics:  UIAnalytics
    @Inject lateinit var mBillingManager: BillingManager
    @Inject lateinit var mFirebaseRemoteConfigManager: FirebaseRemoteConfigManager
    @Inject lateinit var mGetProductsTask: GetProductsTask

    /**
     * Assigned in `onCreateView`; `onViewCreated` and `loadProducts` both rely on it already being
     * set.
     */
    lateinit var mViewBinding: DialogPremiumPromoBinding
    lateinit var recyclerView: RecyclerView

    var skuValue: Float = 0F
    var skuValueTotal: Float = 0F

    var featureDenied: Array<FeatureGuard.FAM_FEATURE> = emptyArray()
    /**
     * Holds the rows beyond the first six. The more button appends them to the visible list.
     */
    var featuresHidden: MutableList<DisplayableFeature> = mutableListOf()
    /**
     * Created together with the fragment and attached to the `RecyclerView` in `onViewCreated`.
     */
    val adapter: FeatureAdapter = FeatureAdapter()




    /**
     * Each holder builds its two icon-size layout params once and reuses them on every bind.
     */
    class FeatureViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val featureIcon: AppCompatImageView = v.findViewById(R.id.featureIcon)
        val featureTitle: AppCompatTextView = v.findViewById(R.id.featureTitle)
        val params1 = ConstraintLayout.LayoutParams(42.px, 42.px)
        val params2 = ConstraintLayout.LayoutParams(52.px, 52.px)

        fun bindObject(obje: DisplayableFeature) {
            featureIcon.setImageResource(obje.icon)
            featureTitle.text = obje.text

            // Both branches set the typeface, text size and icon size. Holders are recycled, so a
            // row that once showed a refused feature would otherwise keep its bold, 18sp look for
            // an ordinary feature.
            if ( obje.denied ) {
                featureTitle.setTypeface(featureTitle.typeface, Typeface.BOLD)
                featureTitle.textSize = 18f
                featureIcon.layoutParams = params2
            } else {
                featureTitle.typeface = Typeface.create(featureTitle.typeface, Typeface.NORMAL)
                featureTitle.textSize = 16f
                featureIcon.layoutParams = params1
            }
        }

    }

    /**
     * The `denied` flag is what `bindObject` uses to choose the emphasized or the normal style.
     */
    class DisplayableFeature(val feature: FeatureGuard.FAM_FEATURE, val text: String, val icon: Int, val denied: Boolean) {

    }

    class FeatureAdapter : RecyclerView.Adapter<FeatureViewHolder>() {

        private val featuresList = mutableListOf<DisplayableFeature>()

        /**
         * The incoming items are copied into the adapter's own list and every row is rebound. A
         * list passed in can therefore change later without affecting what is shown.
         */
        fun setFeaturesList( mutableList: List<DisplayableFeature> ) {
            featuresList.clear()
            featuresList.addAll(mutableList)
            notifyDataSetChanged()
        }

        /**
         * This is a live view of the adapter's internal list, not a copy, so it changes whenever
         * `setFeaturesList` runs.
         */
        val displayedFeatures: List<DisplayableFeature> get() = featuresList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_premium_promo_item, parent, false)
            return FeatureViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
            holder.bindObject(featuresList[ position ])
        }

        override fun getItemCount(): Int {
            return featuresList.size
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme4)
    }

    /**
     * The window is set to no dim, a transparent background, no title and full size before the
     * content is inflated. The title feature must be requested before content is set on the
     * window. These calls assume the dialog already exists.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        mViewBinding = DialogPremiumPromoBinding.inflate(inflater, container, false)
        return mViewBinding.rootView
    }

    /**
     * The full-screen size is applied again once the dialog starts, so the window keeps filling
     * the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.getWindow()!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,  // use screen width
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window attributes are read, changed and assigned back so the window picks up the new
        // dim and alpha values.
        val windowParams = (dialog!!.window!!.attributes)
        windowParams.dimAmount = 0.99f
        windowParams.alpha = 1f
        dialog!!.window!!.attributes = windowParams



        mViewBinding.closeBtn.setOnClickListener {
            mUIAnalytics.logUiEvent(PremiumPromotion.CLOSE_CLICKED)
            dismiss() }
        mViewBinding.moreBtn.setOnClickListener {
            // The visible rows are copied into a new list before `setFeaturesList` clears the
            // backing list. Passing `displayedFeatures` directly would empty it before the rows
            // were re-added.
            adapter.setFeaturesList( mutableListOf<DisplayableFeature>().apply {
                addAll(adapter.displayedFeatures); addAll(featuresHidden) } )
            it.visibility = View.GONE
            mUIAnalytics.logUiEvent(PremiumPromotion.SHOW_MORE)
        }



        // The list scrolls vertically, and the over-scroll glow is turned off.
        recyclerView = mViewBinding.featuresRecyclerView
        recyclerView.context.let { context ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }


        // Picks the feature pack this build already has: pro, then ad-free, otherwise basic.
        // Features already in that pack are not promoted.
        var availableFeatures = when (BuildFlavor.isFlavorPro()) {
            true -> FeatureGuard.PACK_PRO
            else -> when (BuildFlavor.isFlavorAdFree()) {
                true -> FeatureGuard.PACK_AD_FREE
                else -> FeatureGuard.PACK_BASIC
            }
        }


        val denied: MutableList<DisplayableFeature> = mutableListOf()
        featuresHidden.clear()

        // Each refused feature becomes an emphasized row. A feature with no string or image entry
        // falls back to the no-ads text and icon.
        featureDenied.forEach {
            denied.add(DisplayableFeature(it, getString(FeatureGuard.FEATURES_STRING_RES[it] ?: R.string.pro_ad_no_ads), FeatureGuard.FEATURES_IMAGE_RES[it]?: R.mipmap.icon_no_ads, true))
        }

        // A subscription feature is offered only if the pack lacks it and it is not already listed
        // as refused. Rows are added until the list holds six; the rest go to `featuresHidden`.
        // For example, 2 refused plus 7 eligible features gives 6 visible rows and 3 hidden.
        FeatureGuard.PACK_SUBSCRIPTION.forEach {
            if (availableFeatures.contains(it) == false && featureDenied.contains(it) == false ){
                DisplayableFeature(it, getString(FeatureGuard.FEATURES_STRING_RES[it] ?: R.string.pro_ad_no_ads), FeatureGuard.FEATURES_IMAGE_RES[it]?: R.mipmap.icon_no_ads, false).also {
                    if (denied.size >= 6) featuresHidden.add(it) else denied.add(it)
                }
            }

            // This runs on every pass, so the final visibility depends on whether any feature was
            // hidden by the last pass; the button shows only if at least one was.
            if (featuresHidden.size == 0) {mViewBinding.moreBtn.visibility = View.GONE} else { mViewBinding.moreBtn.visibility = View.VISIBLE }


            adapter.setFeaturesList(denied)
        }


        if (context == null) { dismiss(); return; }

        // `combine` emits a pair only after both flows have produced a value, and then again
        // whenever either one changes. Observing through `viewLifecycleOwner` stops updates once
        // the view is destroyed.
        val flowResults = mGetProductsTask.getAvailableSubs().combine(mFirebaseRemoteConfigManager.obtainValue(FirebaseRemoteConfigManager.IntConfig.cloud_text_arrangement)) { result, arangement -> Pair(result, arangement) }
            .asLiveData()

        flowResults
            .observe(viewLifecycleOwner) {(result, arrangement) ->
                when (result) {
                    is GetProductsTask.Result.Success -> {
                        // A success may be followed by another emission, and `loadProducts` then
                        // rebuilds the price texts from scratch.
                        loadProducts(result.oldProduct, result.currentProduct, arrangement)
                    }
                    is GetProductsTask.Result.Failure -> dismiss()
                    else -> {}
                }
            }


        //Analytics
        mUIAnalytics.logUiEvent(PremiumPromotion.SHOWN)
    }

    /**
     * Sorts the phases of the preferred offer into three kinds: a zero-price phase is the free
     * trial, a paid finite or one-time phase is the intro discount, and the infinite recurring
     * phase is the regular price. Both optional labels are hidden first, so repeated calls start
     * from a clean state.
     */
    fun loadProducts(oldProduct: BillingDetailsForPurchase, currentProduct: BillingDetailsForPurchase, arrangement: Long) {
        mViewBinding.discountedPrice.visibility = View.GONE
        mViewBinding.trialPrice.visibility = View.GONE

        val bestWeekly = currentProduct.getPreferred().pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }
        val discountedWeekly = currentProduct.getPreferred().pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros > 0L && (it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING || it.recurrenceMode == ProductDetails.RecurrenceMode.NON_RECURRING) }
        val normalWeekly = currentProduct.getPreferred().pricingPhases.pricingPhaseList.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }

        // The buy button purchases with the preferred offer's token and closes the dialog right
        // away, without waiting for the purchase result.
        mViewBinding.purchaseProduct.setOnClickListener {
            mUIAnalytics.logUiEvent(PremiumPromotion.BUY_CLICKED)
            mBillingManager.purchaseSubscription(requireActivity(), currentProduct.subProduct, currentProduct.getPreferred().offerToken)
            dismiss()
        }
        mViewBinding.purchaseProduct.text = getString(R.string.g_buy_btn)


        // Without a regular recurring phase there is no base price to show, so the dialog closes.
        // The buy listener has already been attached by this point.
        if ( normalWeekly == null )
        {
            dismiss()
            return
        }


        // A free trial changes the button text and shows the trial length, parsed from the phase's
        // billing period and given in days.
        if (bestWeekly != null ) {
            val trialTime = DurationParser().parse(bestWeekly.billingPeriod)
            mViewBinding.trialPrice.visibility = View.VISIBLE
            mViewBinding.purchaseProduct.text = getString(R.string.g_start_free_trial_btn)
            mViewBinding.trialPrice.text = getString(R.string.g_try_days_for_free, trialTime.toDays().toString())
        }

        if (discountedWeekly != null) {
            mViewBinding.discountedPrice.visibility = View.VISIBLE
            // A finite discount runs for `billingCycleCount` cycles, and a one-time phase counts
            // as one. The per-cycle period times the cycles gives the whole discounted span; for
            // example, 3 cycles of one month gives three months.
            val cycles = if ( discountedWeekly!!.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING ) discountedWeekly.billingCycleCount else 1
            val oneTime = DurationParser().parse(discountedWeekly!!.billingPeriod)
            val allTime = oneTime.multiply(cycles)
            val labelThen = if ( bestWeekly != null ) getString(R.string.g_then_label) else ""
            val priceDiscount = discountedWeekly.formattedPrice
            val time = "${priceDiscount} / ${oneTime.toText(requireContext())} ${getString(R.string.g_for_label)} ${allTime.toText(requireContext())}"
            mViewBinding.discountedPrice.text = time
        }

        val periodNormal = DurationParser().parse(normalWeekly!!.billingPeriod)
        // This is the full price charged for each regular billing period, in currency units.
        val priceAmountNormal = normalWeekly!!.priceAmountMicros / MICROS_VALUE

        // A 35,880,000-micro price over a 12-month period gives 35.88 / 12 = 2.99 per month.
        val pricePerMonth = normalWeekly!!.priceAmountMicros / periodNormal.toMonths() / MICROS_VALUE
        // The device locale controls the number layout, while the product's own currency code sets
        // the symbol, so the symbol matches the currency actually charged.
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = Currency.getInstance(normalWeekly!!.priceCurrencyCode)

        var contentString: SpannableStringBuilder
        val priceString = "${getString(R.string.subscription_price_holder, format.format(pricePerMonth))}"
        val priceAfter = " ${format.format(priceAmountNormal)}"
        val time = periodNormal.toText(requireContext())
        val labelSign = getString(R.string.g_then_label)
        // The "then" prefix appears only when a trial or a discount comes before the regular
        // price.
        val thenString = if ( bestWeekly != null || discountedWeekly != null ) "${labelSign} " else ""


        // When `arrangement` is 1, the period and full price come first, with the bold monthly
        // price in parentheses. Any other value puts the bold monthly price first, with the period
        // and full price in parentheses.
        if ( arrangement == 1L) {
            contentString = SpannableStringBuilder()
                .append(thenString)
                .append(time)
                .append(priceAfter)
                .append(" (")
                .bold { append(priceString) }
                .append(" )")
        } else {
            contentString = SpannableStringBuilder()
                .append(thenString)
                .bold { append(priceString) }
                .append(" (")
                .append(time)
                .append(priceAfter)
                .append(" )")
        }

        // The cancel-anytime note is appended in both layouts.
        contentString.append(" ${getString(R.string.cancel_anytime_label)}")
        mViewBinding.priceLayout.text = contentString
    }

    /**
     * Scans the list in order and returns the first entry whose `sku` has the same characters as
     * `id`, or null if none matches, including when the list is empty.
     */
    fun findSkuById(details: List<SkuDetails>, id: String): SkuDetails? {
        details.forEach { skuDetails ->
            if (skuDetails.sku.contentEquals(id))
                return skuDetails
        }
        return null
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When no dialog exists yet, `onGetLayoutInflater` is called first, the `DialogFragment`
        // step that builds the dialog, before the superclass handling runs.
        if (this.dialog == null) {
            this.onGetLayoutInflater(savedInstanceState)
        }
        super.onActivityCreated(savedInstanceState)
    }
}
