/*
 * Shows a full-screen subscription offer dialog with two parts: an auto-scrolling pager of
 * subscription features the installed flavor lacks, and three selectable price cards for the 1, 6
 * and 12 month offers. When the view is created, a coroutine takes the first result of the product
 * query. On success, initPriceItems converts the current and previous offer prices, fills the
 * cards and preselects the 12 month card. Each card click runs through deselectItem and selectItem
 * to switchViewPricing and setUpBuyButton, which rebinds the buy button to that card's offer; a
 * second tap on the selected card buys directly. The companion's show functions choose between
 * this dialog and PremiumPromotionDialog by a remote config value, and they skip showing when a
 * fragment with the same tag already exists.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.UnknownFormatConversionException
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.BuildFlavor
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.billing.BillingDetailsForPurchase
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.utils.AnimatorListener
import lt.bratero.fieldsareameasure.utils.PrefsK
import lt.bratero.fieldsareameasure.utils.system.DurationParser
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import lt.bratero.fieldsareameasure.views.components.ProAdDialogPagerTransformer
import lt.bratero.fieldsareameasure.views.components.PurchaseSkuItemView
import lt.bratero.fieldsareameasure.views.components.customviewpager.AutoScrollViewPager

@AndroidEntryPoint
class ProAdDialogFragment : Hilt_ProAdDialogFragment() {

    /**
     * Offers taken from a successful product result. switchViewPricing passes them to
     * setUpBuyButton, which does nothing while they are null.
     */
    var sk1Offer : ProductDetails.SubscriptionOfferDetails? = null
    var sk6Offer : ProductDetails.SubscriptionOfferDetails? = null
    var sk12Offer : ProductDetails.SubscriptionOfferDetails? = null

    var productDetails : ProductDetails? = null
    /**
     * Formatted previous per-month prices, shown struck through, or null when the previous offer
     * costs the same as the current one, which hides the old-price row.
     */
    var skOld1Value: String? = null
    var skOld6Value: String? = null
    var skOld12Value: String? = null
    var sk1Currency: String? = null
    var sk6Currency: String? = null
    var sk12Currency: String? = null

    /**
     * Per-month prices in currency units: each period total divided by its months, so the 1 month
     * value equals its total.
     */
    var sk1Value: Float = 0f
    var sk6Value: Float = 0f
    var sk12Value: Float = 0f

    /**
     * Price of each offer's last pricing phase in currency units, from micros divided by
     * MICROS_VALUE.
     */
    var sk1ValueTotal: Float = 0f
    var sk6ValueTotal: Float = 0f
    var sk12ValueTotal: Float = 0f

    var adapter: ViewPagerViewAdapter? = null

    /**
     * The three price cards bound in onViewCreated; their view ids are what selectedPricing stores
     * and switchViewPricing matches on.
     */
    lateinit var ee1s: PurchaseSkuItemView
    lateinit var ee2s: PurchaseSkuItemView
    lateinit var ee3s: PurchaseSkuItemView

    /**
     * Percent saved per month against the 1 month price; the cards show it truncated to an
     * integer.
     */
    var saveSk6: Float = 0f
    var saveSk12: Float = 0f
    /**
     * Set by showThis; only the first entry is read, to open the pager on that feature's page.
     */
    var featureDenied: Array<FAM_FEATURE> = arrayOf()
    var listener: OnProAdDialogListener? = null

    /** Told when the dialog shows, when its buy button starts a purchase and when it opens login. */
    interface OnProAdDialogListener {
        fun onBuySubscription()
        fun onOpenLogin()
        fun onShow()
    }
    /**
     * View id of the selected card, or -1 when none is selected. A click on the card whose id
     * matches counts as the purchase tap.
     */
    var selectedPricing: Int = -1

    lateinit var purchaseProduct: MaterialButton
    lateinit var trialPrice: MaterialTextView
    lateinit var buyLayout: LinearLayout
    lateinit var progressBar: LinearLayout
    lateinit var featuresPager: AutoScrollViewPager
    lateinit var featurePageIndicator: ViewPagerIndicator

    @Inject
    lateinit var mGetProductsTask: GetProductsTask

    @Inject
    lateinit var mBillingManager: BillingManager

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    @Inject
    lateinit var account: Account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created for the theme to apply, so it is called
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme4)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Builds the dialog through onGetLayoutInflater when none exists yet, before the base
        // class works with it.
        if (dialog == null) {
            onGetLayoutInflater(savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the window dim and the window background, so only the layout's own background
        // shows.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A window feature must be requested before content is added to the window, so this runs
        // before the layout is inflated and set as dialog content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return inflater.inflate(R.layout.dialog_premium, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size again on every start, once the dialog window is showing.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        purchaseProduct = view.findViewById(R.id.purchaseProduct)
        ee1s = view.findViewById(R.id.ee1s)
        ee2s = view.findViewById(R.id.ee2s)
        ee3s = view.findViewById(R.id.ee3s)
        buyLayout = view.findViewById(R.id.buyLayout)
        progressBar = view.findViewById(R.id.progressBar)
        featuresPager = view.findViewById(R.id.featuresPager)
        featurePageIndicator = view.findViewById(R.id.featurePageIndicator)
        trialPrice = view.findViewById(R.id.trialPrice)

        // Changed attribute fields only take effect when the attributes are set back on the
        // window, so the same object is reassigned to apply dimAmount and alpha.
        dialog!!.window!!.attributes.dimAmount = 0.99f
        dialog!!.window!!.attributes.alpha = 1.0f
        dialog!!.window!!.attributes = dialog!!.window!!.attributes

        view.findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.CLOSE_CLICKED)
            dismiss()
        }

        // Without a context the feature pager cannot be built, so the dialog is dismissed and
        // setup stops here.
        val currentContext = context ?: return dismiss()
        // Cards and buy button stay hidden behind the progress bar until the query succeeds; after
        // a failure they stay hidden and only a toast appears.
        buyLayout.isVisible = false
        purchaseProduct.isVisible = false
        progressBar.isVisible = true
        lifecycleScope.launch {

            // first() suspends until the product flow emits once and ignores later emissions;
            // lifecycleScope cancels the coroutine with the fragment.
            val result = mGetProductsTask.getAvailableSubs().first()
            if (result is GetProductsTask.Result.Failure) {
                when (result) {
                    is GetProductsTask.Result.Failure.ParseError -> {
                        mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.SHOW_ERROR, "status", result.npe.toString())
                        Toast.makeText(context,
                            "FAILURE - To load proper subscriptions. ${getString(R.string.g_contact_us_btn)}",
                            Toast.LENGTH_SHORT).show()
                    }
                    is GetProductsTask.Result.Failure.BillingError -> {
                        mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.SHOW_ERROR, "responseCode", result.billingResult.responseCode)
                        val error = "${getString(R.string.g_error_label)}: ${BillingManager.billingErrorToString(result.billingResult)} "
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // The offers are stored before initPriceItems, because its preselect click later
            // reaches switchViewPricing, which reads productDetails and the sk offers.
            if (result is GetProductsTask.Result.Success) {
                productDetails = result.currentProduct.subProduct
                sk1Offer = result.currentProduct.mo1SubOffer
                sk6Offer = result.currentProduct.mo6SubOffer
                sk12Offer = result.currentProduct.mo12SubOffer
                initPriceItems(result.oldProduct, result.currentProduct)
                progressBar.isVisible = false
                buyLayout.isVisible = true
                purchaseProduct.isVisible = true
                mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.SHOWN)
            }
        }

        // The feature pager is built right away, apart from the product query, so features show
        // while prices load.
        featuresAdapter(currentContext)
        mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.SHOWN)
        listener?.onShow()
    }

    /**
     * Data for one pager page: its text, its image and the two colours of its left-to-right
     * background gradient. Entries missing from FeatureGuard's maps become -1 in featuresAdapter.
     */
    class FeatureInfoHolder(
        val famFeature: FAM_FEATURE,
        val name: String,
        val description: String,
        @DrawableRes

        val imageId: Int,
        @ColorInt
        val grad1: Int,
        @ColorInt
        val grad2: Int)

    /**
     * Inflates one page per holder and adds it to the container directly; isViewFromObject matches
     * pages by identity because instantiateItem returns the view itself.
     */
    open class ViewPagerViewAdapter(
        val mPremiumFeatures: MutableList<FeatureInfoHolder>) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            val view = inflater.inflate(R.layout.dialog_feature_item, container, false)
            val holder = mPremiumFeatures[position]
            view.findViewById<AppCompatImageView>(R.id.featuresImageView).setImageResource(holder.imageId)
            view.findViewById<TextView>(R.id.featureName).text = holder.name
            view.findViewById<TextView>(R.id.featureDescription).text = holder.description
            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view == item
        }

        override fun getCount(): Int = mPremiumFeatures.size
    }

    /**
     * Builds pages from the subscription feature pack, starts auto-scrolling, blends the
     * background while scrolling and opens on the denied feature's page.
     */
    fun featuresAdapter(currContext: Context) {

        val holders = mutableListOf<FeatureInfoHolder>()

        // features already included in the installed flavor are not advertised
        val freePack = when {
            // The flavor checks run in order and the first true one wins; an unmatched flavor
            // excludes nothing, so every subscription feature gets a page.
            BuildFlavor.isFlavorPro() -> FeatureGuard.PACK_PRO
            BuildFlavor.isFlavorAdFree() -> FeatureGuard.PACK_AD_FREE
            BuildFlavor.isFlavourBasic() -> FeatureGuard.PACK_BASIC
            else -> emptySet()
        }

        FeatureGuard.PACK_SUBSCRIPTION.forEach { feature ->
            if (!freePack.contains(feature)) {
                // getString throws Resources.NotFoundException for the -1 fallback, so every
                // subscription feature needs entries in both string maps.
                holders.add(FeatureInfoHolder(
                    famFeature = feature,
                    name = currContext.getString(FeatureGuard.FEATURES_STRING_RES[feature] ?: -1),
                    imageId =FeatureGuard.FEATURES_IMAGE_RES[feature] ?: -1,
                    grad1 =FeatureGuard.FEATURES_GRADIENT_ONE[feature] ?: -1,
                    grad2 =FeatureGuard.FEATURES_GRADIENT_TWO[feature] ?: -1,
                    description = currContext.getString(FeatureGuard.FEATURES_STRING_DESCRIPTION_RES[feature] ?: -1),
                ))
            }
        }

        adapter = ViewPagerViewAdapter(holders)

        // set the adapter
        featuresPager.adapter = adapter

        // The indicator is bound after the adapter is set, so it can read the page count.
        featurePageIndicator.setupWithViewPager(featuresPager)


        // Pages advance every 5000 ms, and the duration factor of 4.0 makes each automatic slide
        // animation four times its default length.
        val SLIDE_INTERVAL_MILLIS: Long = 5000

        // Interval, in milliseconds, between consecutive slides
        featuresPager.interval = SLIDE_INTERVAL_MILLIS
        // Slide automatically
        featuresPager.startAutoScroll(SLIDE_INTERVAL_MILLIS.toInt())
        // Slow down the automatic slide animation
        featuresPager.autoScrollDurationFactor =4.0

        featuresPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            // position is the left visible page, and positionOffset is the fraction scrolled
            // toward the next page, so the background blends from one page's gradient to the next.
            // For example, at offset 0.25 each colour is 75% the current page's and 25% the next
            // page's. The offset is 0 while resting on a page, so position + 1 is read only while
            // a next page scrolls in.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val ra = adapter

                // here if else should go to check and compare the colors first if they are same
                // to skip all useless object creation and view rebinding. Or use cache for these objects
                // to avoid unneeded ram usage

                if (ra != null) {
                    val currentFeature = ra.mPremiumFeatures[position]
                    val neighbourFeature = if (positionOffset < 0) {
                        ra.mPremiumFeatures[position - 1]
                    } else if (positionOffset > 0) {
                        ra.mPremiumFeatures[position + 1]
                    } else {
                        ra.mPremiumFeatures[position]
                    }

                    val colorUpdate1 = ColorUtils.blendARGB(currentFeature.grad1, neighbourFeature.grad1,  abs(positionOffset))
                    val colorUpdate2 = ColorUtils.blendARGB(currentFeature.grad2, neighbourFeature.grad2,  abs(positionOffset))
                    val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(colorUpdate1, colorUpdate2))
                    featuresPager.background = gd
                }
            }
        })

        // With a denied feature and more than one page, the pager jumps without animation to that
        // feature's page and takes its gradient at once. If the flavor filtered the feature out,
        // nothing matches and the pager stays on page 0.
        if (featureDenied.isNotEmpty() && holders.size > 1) {
            holders.forEachIndexed { index, holder ->
                if (holder.famFeature == featureDenied[0]) {
                    featuresPager.setCurrentItem(index, false)

                    val ra = this.adapter

                    // here if else should go to check and compare the colors first if they are same
                    // to skip all useless object creation and view rebinding. Or use cache for these objects
                    // to avoid unneeded ram usage

                    if (ra != null) {
                        val gd = GradientDrawable( GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(holder.grad1, holder.grad2))
                        featuresPager.background = gd
                    }
                }
            }
        }

        // Provide custom transformer
        featuresPager.setPageTransformer(false,
            ProAdDialogPagerTransformer(
                R.id.featureName,
                R.id.featureDescription))
    }

    /**
     * Wires the card clicks, converts prices and fills the cards; oldProduct supplies the previous
     * offers, whose prices appear struck through when they differ.
     */
    fun initPriceItems(oldProduct: BillingDetailsForPurchase, currentProduct: BillingDetailsForPurchase) {
        // A first tap only selects a card; a tap on the already selected card buys its offer and
        // dismisses. Either way the previous card is deselected first: deselectItem resets
        // selectedPricing to -1, then selectItem records the tapped card.
        ee1s.setOnClickListener {
            if (selectedPricing == it.id) {
                selectedSku(currentProduct.subProduct, currentProduct.mo1SubOffer.offerToken)
                mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.BUY_CLICKED, bundleOf("Option" to "1_month"))
                dismiss()
            }
            if (selectedPricing != -1) {
                deselectItem(requireView().findViewById(selectedPricing))
            }
            selectItem(ee1s)
        }
        ee2s.setOnClickListener {
            if (selectedPricing == it.id) {
                selectedSku(currentProduct.subProduct, currentProduct.mo6SubOffer.offerToken)
                mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.BUY_CLICKED, bundleOf("Option" to "6_month"))
                dismiss()
            }
            if (selectedPricing != -1) {
                deselectItem(requireView().findViewById(selectedPricing))
            }
            selectItem(ee2s)
        }
        ee3s.setOnClickListener {
            if (selectedPricing == it.id) {
                selectedSku(currentProduct.subProduct, currentProduct.mo12SubOffer.offerToken)
                mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.BUY_CLICKED, bundleOf("Option" to "12_month"))
                dismiss()
            }
            if (selectedPricing != -1) {
                deselectItem(requireView().findViewById(selectedPricing))
            }
            selectItem(ee3s)
        }


        // The last pricing phase is taken as the regular price, so a free trial or intro phase
        // listed before it does not enter the totals.
        sk1ValueTotal = (currentProduct.mo1SubOffer.pricingPhases.pricingPhaseList.last().priceAmountMicros / MICROS_VALUE).toFloat()
        sk6ValueTotal = (currentProduct.mo6SubOffer.pricingPhases.pricingPhaseList.last().priceAmountMicros / MICROS_VALUE).toFloat()
        sk12ValueTotal = (currentProduct.mo12SubOffer.pricingPhases.pricingPhaseList.last().priceAmountMicros / MICROS_VALUE).toFloat()

        // For example, totals of 5.00, 24.00 and 36.00 give per-month values of 5.00, 4.00 and
        // 3.00.
        sk1Value = sk1ValueTotal
        sk6Value = sk6ValueTotal / 6f
        sk12Value = sk12ValueTotal / 12f


        // Continuing the example: saveSk6 = 100 - 400 / 5 = 20 and saveSk12 = 100 - 300 / 5 = 40
        // percent.
        saveSk6 = 100f - (sk6Value * 100f) / sk1ValueTotal
        saveSk12 = 100f - (sk12Value * 100f) / sk1ValueTotal

        // Previous prices use the same last-phase rule, and exact float equality with the current
        // total decides whether an old price is shown.
        val o1 = (oldProduct.mo1SubOffer.pricingPhases.pricingPhaseList.last().priceAmountMicros / MICROS_VALUE).toFloat()
        val o6 = (oldProduct.mo6SubOffer.pricingPhases.pricingPhaseList.last().priceAmountMicros / MICROS_VALUE).toFloat()
        val o12 = (oldProduct.mo12SubOffer.pricingPhases.pricingPhaseList.last().priceAmountMicros / MICROS_VALUE).toFloat()

        skOld1Value = if (sk1ValueTotal == o1) null else getOldPricing(oldProduct.mo1SubOffer.pricingPhases.pricingPhaseList.last().priceCurrencyCode, o1, 1.0)
        skOld6Value = if (sk6ValueTotal == o6) null else getOldPricing(oldProduct.mo6SubOffer.pricingPhases.pricingPhaseList.last().priceCurrencyCode, o6, 6.0)
        skOld12Value = if (sk12ValueTotal == o12) null else getOldPricing(oldProduct.mo12SubOffer.pricingPhases.pricingPhaseList.last().priceCurrencyCode, o12, 12.0)

        // These currencies are read with !! in the setPricing calls here and in switchViewPricing.
        // Card clicks are wired only in this method, so they always come after these assignments.
        sk1Currency = currentProduct.mo1SubOffer.pricingPhases.pricingPhaseList.last().priceCurrencyCode
        sk6Currency = currentProduct.mo6SubOffer.pricingPhases.pricingPhaseList.last().priceCurrencyCode
        sk12Currency = currentProduct.mo12SubOffer.pricingPhases.pricingPhaseList.last().priceCurrencyCode

        // animate is false for the first fill, so texts are replaced without the TextSwitcher in/out
        // animation. switchViewPricing passes true to animate later changes.
        setPricing(ee1s, 1, sk1Value, sk1Currency!!, 0, "", false, skOld1Value, sk1ValueTotal)
        setPricing(ee2s, 6, sk6Value, sk6Currency!!, saveSk6.toInt(), requireContext().getString(R.string.purchase_most_popular), false, skOld6Value, sk6ValueTotal)
        setPricing(ee3s, 12, sk12Value, sk12Currency!!, saveSk12.toInt(), requireContext().getString(R.string.purchase_best_value), false, skOld12Value, sk12ValueTotal)

        // Posting to the main looper runs the click after the current work, selecting the 12 month
        // card. That selection is what first calls setUpBuyButton, so the buy button has no click
        // action until the click runs.
        Handler(Looper.getMainLooper()).postDelayed({
            ee3s.performClick()
        }, 0)
    }


    /**
     * Sets the buy button's text, trial line and click action for one offer, and does nothing when
     * either argument is null. Signed-in users, or everyone when the instant buy config is on, get
     * a direct purchase; others are sent to login with the cards hidden. The promote PRO config
     * then overrides both cases.
     */
    fun setUpBuyButton(productDetails: ProductDetails?, offer: ProductDetails.SubscriptionOfferDetails?) {
        if (productDetails != null && offer != null) {
            if (account.getUser() != null || FireConfigs.getInstaBuyFlow()) {
                purchaseProduct.text = requireContext().getString(R.string.g_buy_premium_btn)
                trialPrice.isVisible = false

                // A pricing phase with zero price marks a free trial. Its billing period is parsed
                // by DurationParser and shown as days, and the button switches to the trial label.
                offer.pricingPhases.pricingPhaseList.find {
                    it.priceAmountMicros == 0L
                }?.apply {
                    trialPrice.isVisible = true

                    val period = DurationParser().parse(billingPeriod)
                    trialPrice.text = getString(R.string.g_try_days_for_free, period.toDays().toString())
                    purchaseProduct.text = requireContext().getString(R.string.g_start_free_trial_btn)
                }

                // Each call replaces the previous click listener, so the button buys the offer of
                // whichever card was refreshed last.
                purchaseProduct.setOnClickListener {
                    mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.BUY_CLICKED)
                    mBillingManager.purchaseSubscription(requireActivity(), productDetails, offer.offerToken)
                    listener?.onBuySubscription()
                    dismiss()
                }
            } else {
                // Without sign-in, the cards are hidden and the button opens LoginActivity and
                // tells the listener.
                ee1s.isVisible = false
                ee2s.isVisible = false
                ee3s.isVisible = false
                purchaseProduct.text = requireContext().getString(R.string.get_trial)
                purchaseProduct.setOnClickListener {
                    dismiss()
                    mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.GET_TRIAL)
                    LoginActivity.startActivity(requireActivity())
                    listener?.onOpenLogin()
                }
            }

            // when the PRO version is promoted, subscription options are fully hidden
            if (FireConfigs.isPromotePROVersion()) {
                ee1s.isVisible = false
                ee2s.isVisible = false
                ee3s.isVisible = false
                purchaseProduct.text = requireContext().getString(R.string.get_pro)
                purchaseProduct.setOnClickListener {
                    mUIAnalytics.logUiEvent(UIAnalytics.ProAdDialog.GET_PRO)
                    dismiss()
                    // Starting the view intent throws ActivityNotFoundException when nothing can
                    // handle it; the exception is caught and printed.
                    try {
                        startActivity(Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=lt.bratero.fieldsareameasure.pro&hl=en")))
                    } catch (err: ActivityNotFoundException) {
                        err.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Formats the old total divided by monthsCount in the default locale's currency style with the
     * given currency code, inside the price holder string. Callers pass a price already divided by
     * MICROS_VALUE; for example, 60.0 over 12 months formats as 5.00. Currency.getInstance throws
     * IllegalArgumentException for an unknown code.
     */
    fun getOldPricing(currencyCode: String, micros: Float, monthsCount: Double): String {
        val priceFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        priceFormat.currency = Currency.getInstance(currencyCode)
        return requireContext().getString(R.string.subscription_price_holder, "${priceFormat.format(micros / monthsCount)}")
    }

    /**
     * Linear search that returns the first SkuDetails whose sku equals id, or null for an empty
     * list or no match.
     */
    fun findSkuById(details: List<SkuDetails>, id: String): SkuDetails? {
        details.forEach {
            if (it.sku.contentEquals(id)) {
                return it
            }
        }
        return null
    }

    /**
     * Purchase path for the second tap on a card; unlike the buy button, it does not call the
     * listener.
     */
    private fun selectedSku(sku: ProductDetails, offer: String) {
        mBillingManager.purchaseSubscription(requireActivity(), sku, offer)
    }

    /**
     * Formats a card's texts in the default locale's number style with the offer's currency. price
     * equals fullPrice only on the 1 month card, where the period text becomes the month label;
     * other cards show the formatted per-month price. The full price is always shown formatted,
     * and animate chooses between setText and setCurrentText.
     */
    private fun setPricing(view: PurchaseSkuItemView, monthCount: Int, price: Float, priceCurrency: String, saveProcents: Int, value: String, animate: Boolean, oldPrice: String?, fullPrice: Float) {
        try {
            val priceFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
            val systemCurrency = "${priceFormat.currency.symbol}"
            priceFormat.currency = Currency.getInstance(priceCurrency)
            val perPrice = if (price == fullPrice) requireContext().getString(R.string.g_month_label) else requireContext().getString(R.string.g_months_label) + priceFormat.format(fullPrice)
            val perPriceTag = requireContext().getString(R.string.subscription_price_holder, "${priceFormat.format(price)}")
            val priceTag = if (price == fullPrice) requireContext().getString(R.string.g_month_label) else requireContext().getString(R.string.subscription_price_holder, "${priceFormat.format(price)}")

            val perPriceFull = if (price == fullPrice) priceFormat.format(fullPrice) else "${priceFormat.format(fullPrice)}"

            if (animate) {
                setText(view, priceTag, monthCount.toString(), perPriceFull, requireContext().getString(R.string.price_savings, saveProcents.toString()), value, oldPrice)
            } else {
                setCurrentText(view, priceTag, monthCount.toString(), perPriceFull, requireContext().getString(R.string.price_savings, saveProcents.toString()), value, oldPrice)
            }
        } catch (ex: UnknownFormatConversionException) {
            ex.printStackTrace()
        }
    }

    /**
     * Refreshes the given card's texts with animation and rebinds the buy button to that card's
     * offer; ids other than the three cards are ignored.
     */
    private fun switchViewPricing(view: View) {
        when (view.id) {
            R.id.ee1s -> {
                setPricing(ee1s, 1, sk1Value, sk1Currency!!, 0, "", true, skOld1Value, sk1ValueTotal)
                setUpBuyButton(productDetails, sk1Offer)
            }
            R.id.ee2s -> {
                setPricing(ee2s, 6, sk6Value, sk6Currency!!, saveSk6.toInt(), requireContext().getString(R.string.purchase_most_popular), true, skOld6Value, sk6ValueTotal)
                setUpBuyButton(productDetails, sk6Offer)
            }
            R.id.ee3s -> {
                setPricing(ee3s, 12, sk12Value, sk12Currency!!, saveSk12.toInt(), requireContext().getString(R.string.purchase_best_value), true, skOld12Value, sk12ValueTotal)
                setUpBuyButton(productDetails, sk12Offer)
            }
        }
    }

    /**
     * TextSwitcher.setText swaps to the next child with the switcher's animations. The old price
     * is struck through when present, otherwise hidden and cleared.
     */
    private fun setText(view: PurchaseSkuItemView, perName: String, perNr: String, periceTag: String, priceSaving: String, userValue: String, oldPrice: String?) {
        view.periodName.setText(perName)
        view.periodNr.setText(perNr)
        view.priceTag.setText(periceTag)
        view.priceSavings.setText(priceSaving)
        view.userValue.setText(userValue)
        val olfPrice = view.findViewById<TextSwitcher>(R.id.olfPrice)

        if (oldPrice != null) {
            olfPrice.isVisible = true
            val content = SpannableString(oldPrice)
            content.setSpan(StrikethroughSpan(), 0, content.length - 1, 0)
            olfPrice.setText(content)
        } else {
            olfPrice.isVisible = false
            olfPrice.setText("")
        }
    }

    /**
     * Fills the same fields as setText, but replaces the current child without animation; used for
     * the first fill.
     */
    private fun setCurrentText(view: PurchaseSkuItemView, perName: String, perNr: String, periceTag: String, priceSaving: String, userValue: String, oldPrice: String?) {
        view.periodName.setCurrentText(perName)
        view.periodNr.setCurrentText(perNr)
        view.priceTag.setCurrentText(periceTag)
        view.priceSavings.setCurrentText(priceSaving)
        view.userValue.setCurrentText(userValue)
        val olfPrice = view.findViewById<TextSwitcher>(R.id.olfPrice)

        if (oldPrice != null) {
            olfPrice.isVisible = true
            val content = SpannableString(oldPrice)
            content.setSpan(StrikethroughSpan(), 0, content.length - 1, 0)
            olfPrice.setCurrentText(content)
        } else {
            olfPrice.isVisible = false
            olfPrice.setCurrentText("")
        }
    }

    /**
     * Animates the card's elevation through each value from 0.px to 100.px divided by 25 over 200
     * ms, then fixes it at 4.px on end if the fragment still has a context. It also marks the
     * border selected, shows the savings except on the 1 month card, tints the user-value row on
     * the other two cards and refreshes prices and the buy button.
     */
    private fun selectItem(view: CardView) {
        val res = (0.px..100.px).map { it.toFloat()/25 }.toFloatArray()

        val ranim = ObjectAnimator.ofFloat(view, "cardElevation", *res).setDuration(200)

        ranim.interpolator = LinearInterpolator()
        ranim.addListener(object : AnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                if (context != null) {
                    view.cardElevation = 4.px.toFloat()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        ranim.start()
        // Set before switchViewPricing, so the next tap on this card counts as the purchase tap.
        selectedPricing = view.id

        view.findViewById<LinearLayout>(R.id.rootViewContent).setBackgroundResource(R.drawable.purchase_border_selected)
        view.findViewById<TextSwitcher>(R.id.priceSavings).isInvisible = view.id == ee1s.id
        if (view.id != R.id.ee1s) {
            view.findViewById<TextSwitcher>(R.id.userValue).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.premiumDialogStuff))
        } else {
            view.findViewById<TextSwitcher>(R.id.userValue).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }
        switchViewPricing(view)
    }

    /**
     * Reverse of selectItem: elevation runs down to 0.px, the border, savings and tint are reset,
     * the texts are refreshed and selectedPricing returns to -1.
     */
    private fun deselectItem(view: CardView) {
        val res = (100.px downTo 0.px).map { it.toFloat()/25 }.toFloatArray()

        val ranim = ObjectAnimator.ofFloat(view, "cardElevation", *res).setDuration(200)
        ranim.interpolator = LinearInterpolator()

        ranim.addListener(object : AnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                if (context != null) {
                    view.cardElevation = (0).px.toFloat()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        ranim.start()

        view.findViewById<LinearLayout>(R.id.rootViewContent).setBackgroundResource(R.drawable.purchase_border)
        view.findViewById<TextSwitcher>(R.id.priceSavings).isInvisible = true
        view.findViewById<TextSwitcher>(R.id.userValue).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // This rebinds the buy button to the deselected card's offer; the selectItem call after it
        // in each click handler replaces that binding.
        switchViewPricing(view)
        selectedPricing = -1
    }

    companion object {

        /**
         * Play Billing gives prices as integer micros, and dividing by one million gives currency
         * units, so 4990000 becomes 4.99.
         */
        const val MICROS_VALUE = 1000000f

        /**
         * Single-feature shortcut that passes no listener.
         */
        fun show(activity: FragmentActivity, feature: FeatureGuard.FAM_FEATURE) {
            show(activity, listOf(feature))
        }

        @JvmOverloads
        fun show(activity: FragmentActivity, features: List<FAM_FEATURE>, listener: OnProAdDialogListener? = null) {
            // A remote config value picks the dialog: 1 opens PremiumPromotionDialog, which gets
            // no listener; 0 and any other value show this fragment.
            when (FireConfigs.getPremiumDialogStyle()) {
                0 -> showThis(activity, features, listener)
                1 -> PremiumPromotionDialog.show(activity, features)
                else -> showThis(activity, features, listener)
            }
        }


        fun showThis(activity: FragmentActivity, features: List<FAM_FEATURE>, listener: OnProAdDialogListener? = null) {
            val fm = activity.supportFragmentManager

            // Allows one instance at a time: if a fragment is registered under TAG, the call
            // returns without showing anything or counting.
            if (fm.findFragmentByTag(TAG) != null) {
                // dialog is already shown
                return
            }

            try {
                val ft = fm.beginTransaction()
                val prev = fm.findFragmentByTag(TAG)
                if (prev != null) {
                    ft.remove(prev)
                }
                // commitAllowingStateLoss lets the transactions run even after the activity saved
                // its state, where commit would throw.
                ft.commitAllowingStateLoss()

                val dialogFragment = ProAdDialogFragment()
                dialogFragment.featureDenied = features.toTypedArray()
                dialogFragment.listener = listener

                // Incremented before the add is committed, so it counts every call that reaches
                // this point.
                PrefsK.increment(PrefsK.Pref.PROMO_DEFAULT_OPENED_COUNT)

                fm.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Tag used both to add the dialog and to detect one that is already open.
         */
        const val TAG = "ProAdDialog"
    }

}
