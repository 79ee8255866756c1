/*
 * Shows a full-screen dialog that promotes a cloud storage subscription and dismisses itself when
 * no usable price can be shown. After the view is created, loadProducts reads the first
 * subscription result and a remote config int on the IO dispatcher. It then switches to Main to
 * sort the preferred offer's pricing phases into free trial, discount and full price. From those
 * phases it builds the button text and price labels and points the buy button at the billing
 * manager. Analytics events are logged for shown, close, buy and error paths, and the companion
 * show() adds the dialog by tag and bumps an open counter.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.bold
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.databinding.DialogPremiumCloudPromoBinding
import lt.bratero.fieldsareameasure.utils.PrefsK
import lt.bratero.fieldsareameasure.utils.system.DurationParser

@AndroidEntryPoint
class CloudStoragePromotionDialog : Hilt_CloudStoragePromotionDialog() {
    @Inject
    lateinit var mBillingManager: BillingManager

    @Inject
    lateinit var mGetProductsTask: GetProductsTask

    @Inject
    lateinit var mFirebaseRemoteConfigManager: FirebaseRemoteConfigManager

    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    /**
     * Assigned in onCreateView; loadProducts writes to it, so it must run only after the view
     * exists.
     */
    lateinit var mViewBinding: DialogPremiumCloudPromoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These calls assume the dialog already exists, which DialogFragment arranges by creating
        // it before onCreateView.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        mViewBinding = DialogPremiumCloudPromoBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    /**
     * Applies the full-screen size again once the dialog is started, so it stays as large as the
     * one set in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window!!
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lp = dialog!!.window!!.attributes
        lp.dimAmount = 0.99f
        lp.alpha = 1.0f
        dialog!!.window!!.attributes = lp
        // Close logs CLOSE_CLICKED before dismissing, so the event is sent even though the
        // fragment then goes away.
        val closeBtn = view.findViewById<AppCompatImageView>(R.id.closeBtn)
        closeBtn.setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.CloudStoragePromo.CLOSE_CLICKED)
            dismiss()
        }

        // Stops before loadProducts, whose getString and requireContext calls need an attached
        // context.
        if (context == null) {
            dismiss()
            return
        }

        loadProducts()
        mUIAnalytics.logUiEvent(UIAnalytics.CloudStoragePromo.SHOWN)
    }

    /**
     * Hides the discount label first; it becomes visible again only when a paid limited-cycle
     * phase is found.
     */
    fun loadProducts() {
        mViewBinding.discountedPrice.visibility = View.GONE

        // The coroutine belongs to the fragment lifecycle, and first() takes only the first
        // emitted result of the subscription flow.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = mGetProductsTask.getAvailableSubs().first()
            val cloudStorageUiState = mFirebaseRemoteConfigManager.getValue(FirebaseRemoteConfigManager.IntConfig.cloud_text_arrangement)

            // View changes must happen on Main, so a child coroutine switches back after the IO
            // reads.
            launch(Dispatchers.Main) {
                // A billing error logs its response code and a parse error logs its exception
                // text; any other failure is dismissed without a log.
                if (result !is GetProductsTask.Result.Success) {
                    when (result) {
                        is GetProductsTask.Result.Failure.BillingError -> {
                            mUIAnalytics.logUiEvent(
                                UIAnalytics.CloudStoragePromo.SHOW_ERROR,
                                "responseCode",
                                result.billingResult.responseCode
                            )
                        }
                        is GetProductsTask.Result.Failure.ParseError -> {
                            mUIAnalytics.logUiEvent(
                                UIAnalytics.CloudStoragePromo.SHOW_ERROR,
                                "status",
                                result.npe.toString()
                            )
                        }
                        else -> {}
                    }
                    // dismiss() throws IllegalStateException once state is saved; only that
                    // message is swallowed and every other exception is rethrown.
                    try {
                        dismiss()
                    } catch (e: IllegalStateException) {
                        if (e.message?.contains(
                                "Can not perform this action after onSaveInstanceState",
                                ignoreCase = true
                            ) != true){
                            throw e
                        }
                    }
                    return@launch
                }

                val selectedSubsList =  result.currentProduct.getPreferred()
                // Phases are classified by price and recurrence: a zero price is the trial, a paid
                // non-recurring or finite phase is the discount, and the infinite one is the full
                // price. Example: [P7D at 0, P1M at 1.99 three times, P1Y at 19.99] yields all
                // three.
                val freeTrialOffer = selectedSubsList.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }
                val discountOffer =  selectedSubsList.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros > 0L && (it.recurrenceMode == ProductDetails.RecurrenceMode.NON_RECURRING || it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING)  }
                val fullPrice = selectedSubsList.pricingPhases.pricingPhaseList.firstOrNull { it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }

                // The listener is set before the full-price check, and the purchase uses the
                // preferred offer's token so Play applies that offer's phases.
                mViewBinding.openButton.setOnClickListener {
                    mUIAnalytics.logUiEvent(UIAnalytics.CloudStoragePromo.BUY_CLICKED)
                    mBillingManager.purchaseSubscription(
                        requireActivity(),
                        result.currentProduct.subProduct,
                        selectedSubsList.offerToken
                    )
                    dismiss()
                }

                mViewBinding.openButton.text = getString(R.string.g_buy_btn)

                // With no infinitely recurring phase there is no base price to show, so the dialog
                // logs the case and closes.
                if (fullPrice == null) {
                    mUIAnalytics.logUiEvent(
                        UIAnalytics.CloudStoragePromo.SHOW_ERROR,
                        "status",
                        "fullPrice = null"
                    )
                    dismiss()
                    return@launch
                }

                // Billing periods are ISO 8601 strings; a "P7D" trial replaces the buy label with
                // the parsed day count.
                if (freeTrialOffer != null) {
                    val billingPeriod = DurationParser().parse(freeTrialOffer.billingPeriod)
                    mViewBinding.openButton.text =
                        getString(R.string.g_try_days_for_free, billingPeriod.toDays().toString())
                }

                if (discountOffer != null) {
                    mViewBinding.discountedPrice.visibility = View.VISIBLE
                    // A non-recurring phase lasts one cycle, while a finite one lasts
                    // billingCycleCount cycles. For example, P1M with 3 cycles gives a three-month
                    // discount duration.
                    val cycleCount = if (discountOffer.recurrenceMode == ProductDetails.RecurrenceMode.NON_RECURRING) {
                        1
                    } else {
                        discountOffer.billingCycleCount
                    }
                    val discountPeriod = DurationParser().parse(discountOffer.billingPeriod)
                    val discountDuration =
                        discountPeriod.multiply(cycleCount)

                    val thenLabel = if (freeTrialOffer != null) {
                        "${getString(R.string.g_then_label)} "
                    } else {
                        ""
                    }

                    // Reads as the discount price per period, followed by the for-label and the
                    // total discount duration from the cycle multiplication.
                    val priceText = "${discountOffer.formattedPrice} / ${discountPeriod.toText(requireContext())} ${getString(R.string.g_for_label)} ${discountDuration.toText(requireContext())}"
                    mViewBinding.discountedPrice.text = priceText
                }

                // Billing prices are given in micros
                val period = DurationParser().parse(fullPrice.billingPeriod)
                // Long division drops the fraction, so 4_990_000 micros becomes 4 before
                // formatting.
                val priceValue = fullPrice.priceAmountMicros/1000000
                val monthlyPrice = fullPrice.priceAmountMicros / period.toMonths() / 1000000
                // Number layout follows the device locale while the currency symbol follows the
                // phase's currency code.
                val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
                format.currency = Currency.getInstance(fullPrice.priceCurrencyCode)

                val priceText = period.toText(requireContext())

                // The "then" prefix appears only when a trial or discount comes before the full
                // price.
                val thenLabel = if (freeTrialOffer != null || discountOffer != null) {
                    "${getString(R.string.g_then_label)} "
                } else {
                    ""
                }

                // Remote config value 1 puts the period and full price first with the bold monthly
                // price in parentheses; any other value leads with the bold monthly price.
                mViewBinding.priceLayout.text = if (cloudStorageUiState == 1) {
                    val priceMonthText = " ${format.format(priceValue)}"
                    val spanText = getString(R.string.subscription_price_holder, format.format(monthlyPrice))
                    SpannableStringBuilder().append(thenLabel).append(priceText).append(priceMonthText).append(" (").bold { append(spanText) }.append(" )")
                } else {
                    val spanText = getString(R.string.subscription_price_holder, format.format(monthlyPrice))
                    SpannableStringBuilder().append(thenLabel).bold { append(spanText) }.append(" (").append(priceText).append(" ${format.format(priceValue)} )")
                }
            }
        }
    }

    /**
     * Linear scan that returns the first SkuDetails whose sku equals id, or null when none match
     * or the list is empty.
     */
    fun findSkuById(details: List<SkuDetails>, id: String): SkuDetails? {
        for (skuDetails in details) {
            if (skuDetails.sku.contentEquals(id)) {
                return skuDetails
            }
        }
        return null
    }

    /**
     * When the dialog is still null, onGetLayoutInflater builds it, so super can attach the view
     * to an existing dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (dialog == null) onGetLayoutInflater(savedInstanceState)
        super.onActivityCreated(savedInstanceState)
    }

    companion object {
        const val MICROS_VALUE = 1_000_000f
        const val TAG = "ProAdDialog"
        fun show(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager

            // An existing fragment under TAG ends the call, which keeps this method from stacking
            // a second promo.
            if (fm.findFragmentByTag(TAG) != null) return

            try {
                var ft = fm.beginTransaction()
                var prev = fm.findFragmentByTag(TAG)
                if (prev != null) {
                    ft.remove(prev)
                }
                // Allowing state loss lets the transactions go through after onSaveInstanceState
                // instead of throwing, at the cost of not being restored.
                ft.commitAllowingStateLoss()

                val dialogFragment = CloudStoragePromotionDialog()
                fm.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss()
                // The open count grows only after both transactions were committed without an
                // exception.
                PrefsK.increment(PrefsK.Pref.CLOUD_PROMO_OPENED_COUNT)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
