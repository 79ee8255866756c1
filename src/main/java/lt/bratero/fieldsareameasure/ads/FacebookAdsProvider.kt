/*
 * Loads and shows two Facebook Audience Network ads: a native ad shown as a full-screen dialog
 * when the app opens, and a 250-high banner placed in a caller's container when the app exits.
 * Each load method stores its ad in a field, and the matching show method reads that field, so a
 * load must come before its show. Both show methods report through showSuccess, and each routes
 * the user's next step to onAdClickListener.
 */
package lt.bratero.fieldsareameasure.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.material.card.MaterialCardView
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.AbsMapDialog

class FacebookAdsProvider : AbstractAdsProvider() {

	/**
	 * Set as soon as loadOnAppOpenAd starts, so it is non-null while loading and after a failed
	 * load; showOnAppOpenAd relies on isAdLoaded, not on null.
	 */
	var nativeOnOpenAd: NativeAd? = null
	/**
	 * Assigned only in onAdLoaded, so a failed load keeps any earlier banner, and it stays set
	 * after being shown.
	 */
	var preloadedExitAd: AdView? = null
	/**
	 * Stored by showOnAppExitAd and called from the banner's onAdClicked, so banner clicks reach
	 * whichever caller last displayed it.
	 */
	private var exitAdClickListener: (() -> Unit)? = null

	override fun loadOnAppOpenAd(context: Context, onLoaded: () -> (Unit), onLoadFailed: () -> (Unit)) {
		nativeOnOpenAd = NativeAd(context, "FACEBOOK_OPEN_AD_PLACEMENT_ID")
		val nativeAdListener = object : NativeAdListener {
			override fun onAdClicked(ad: Ad?) {}
			override fun onMediaDownloaded(ad: Ad?) {}
			override fun onLoggingImpression(ad: Ad?) {}
			override fun onAdLoaded(ad: Ad?) {
				// A callback for an ad other than the one now in the field, for example after a
				// second load call replaced it, is reported as a failure.
				if (nativeOnOpenAd != null && nativeOnOpenAd == ad) {
					onLoaded()
				} else {
					onLoadFailed()
				}
			}

			override fun onError(ad: Ad?, e: AdError?) {
				onLoadFailed()
			}

		}
		nativeOnOpenAd!!.loadAd(
				nativeOnOpenAd!!
						.buildLoadAdConfig()
						.withAdListener(nativeAdListener)
						.build())
	}

	override fun loadOnAppExitAd(context: Context, onLoaded: () -> (Unit), onLoadFailed: () -> (Unit)) {
		val adView = AdView(context, "FACEBOOK_EXIT_AD_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250)
		val adListener: AdListener = object : AdListener {
			override fun onError(ad: Ad?, adError: AdError) {
				onLoadFailed()
			}

			override fun onAdLoaded(ad: Ad?) {
				preloadedExitAd = adView
				onLoaded()
			}

			override fun onAdClicked(ad: Ad?) {
				exitAdClickListener?.invoke()
			}
			override fun onLoggingImpression(ad: Ad?) {}
		}
		adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())
	}

	override fun showOnAppOpenAd(activity: AppCompatActivity, showSuccess: (Boolean) -> (Unit), onAdClickListener: () -> (Unit)) {
		// Requires a prior loadOnAppOpenAd call; otherwise the !! throws.
		val nativeAd = nativeOnOpenAd!!
		if (!nativeAd.isAdLoaded) {
			showSuccess(false)
			return
		}
		inflateAd(nativeAd, activity, showSuccess, onAdClickListener)
	}

	override fun showOnAppExitAd(container: ViewGroup, showSuccess: (Boolean) -> (Unit), onAdClickListener: () -> (Unit)) {

		// The same banner view can be shown again, so it is detached from any earlier parent
		// first, since a view may have only one parent.
		preloadedExitAd?.let { adView ->
			(adView.parent as? ViewGroup)?.also { parent ->
				parent.removeView(adView)
			}

			// Set before the banner is attached, so a click right after it appears reaches this
			// caller.
			exitAdClickListener = onAdClickListener
			container.addView(adView)
			container.visibility = View.VISIBLE

			showSuccess(true)
		} ?: run {
			showSuccess(false)
		}
	}

	private fun inflateAd(nativeAd: NativeAd, activity: AppCompatActivity, showSuccess: (Boolean) -> (Unit), onAdClickListener: () -> (Unit)) {

		// Drops any earlier registration of this native ad before it is bound to the new dialog's
		// views.
		nativeAd.unregisterView()

		val dialog = object : AbsMapDialog(activity) {
			override fun getLayout(): Int = R.layout.facebook_native_ad_layout

			override fun prepareDialog() {

				super.prepareDialog()

				dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
				val adChoicesContainer: LinearLayout = dialog.findViewById(R.id.ad_choices_container)!!
				val adOptionsView = AdOptionsView(context, nativeAd, dialog.findViewById<NativeAdLayout>(R.id.nativeAdLayout)!!)
				adChoicesContainer.removeAllViews()
				adChoicesContainer.addView(adOptionsView, 0)

				val clickableView = dialog.findViewById<MaterialCardView>(R.id.continueToAppCarViewButton)!!

				// The continue card only dismisses; the dismiss listener below then calls
				// onAdClickListener, so the caller moves on however the dialog closes.
				clickableView.setOnClickListener {
					dialog.dismiss()
				}
				dialog.setOnDismissListener {
					onAdClickListener()
				}

				val nativeAdIcon: MediaView = dialog.findViewById(R.id.native_ad_icon)!!
				val nativeAdTitle: TextView = dialog.findViewById(R.id.native_ad_title)!!
				val nativeAdMedia: MediaView = dialog.findViewById(R.id.native_ad_media)!!
				val nativeAdSocialContext: TextView = dialog.findViewById(R.id.native_ad_social_context)!!
				val nativeAdBody: TextView = dialog.findViewById(R.id.native_ad_body)!!
				val sponsoredLabel: TextView = dialog.findViewById(R.id.native_ad_sponsored_label)!!
				val nativeAdCallToAction: Button = dialog.findViewById(R.id.native_ad_call_to_action)!!

				// Set the Text.
				nativeAdTitle.text = nativeAd.advertiserName
				nativeAdBody.text = nativeAd.adBodyText
				nativeAdSocialContext.text = nativeAd.adSocialContext
				// INVISIBLE rather than GONE keeps the button's space in the layout.
				nativeAdCallToAction.visibility =
						if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
				nativeAdCallToAction.text = nativeAd.adCallToAction
				sponsoredLabel.text = nativeAd.sponsoredTranslation

				// Create a list of clickable views
				val clickableViews: MutableList<View> = ArrayList()
				clickableViews.add(nativeAdTitle)
				clickableViews.add(nativeAdCallToAction)

				// Register the Title and CTA button to listen for clicks.
				val nativeAdView: View = dialog.findViewById(R.id.ad_unit)!!
				// Only the title and call-to-action button take ad clicks; the media and icon
				// views are handed to the SDK to fill.
				nativeAd.registerViewForInteraction(
						nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews)
			}
		}
		dialog.prepareDialog()
		dialog.showDialog()
		// Reports success once the dialog is shown, before any user interaction.
		showSuccess(true)
	}

	companion object {
		const val TAG = "FacebookAdsProvider"
	}

}
