/*
 * Shows a confirmation dialog for leaving the app and fills its ad holder with an exit ad. Yes
 * plays the dismiss animation, runs the exit listener, then dismisses; cancel only animates and
 * dismisses. Attaching to the window initializes the ads manager, and a true result leads to
 * loading the exit ad, which is shown once loaded. Detaching disposes both subscriptions.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.ads.AdsManager
import lt.bratero.fieldsareameasure.databinding.DialogExitBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class AppExitDialog(context: Context, val mAdsManager: AdsManager): BaseDialog(context) {

    /**
     * Set in getRoot; onDialogCreated and onAttachedToWindow read it, so getRoot must run first or
     * the lateinit access throws.
     */
    lateinit var mViewBinding: DialogExitBinding

    /**
     * Null means yes just closes the dialog without further action.
     */
    var exitAppChosenListener: (() -> Unit)? = null
    var adManagerInitializationDisposable: Disposable? = null
    var adLoadingDisposable: Disposable? = null

    var dialogTitle: String = ""

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogExitBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        mViewBinding.title.text = context.getString(R.string.exit_app_title)

        mViewBinding.cancel.setOnClickListener {
            dismissAnimation { dismiss() }
        }
        mViewBinding.yes.setOnClickListener {
            // The listener runs inside the animation callback, so exiting waits until the
            // animation finishes.
            dismissAnimation {
                exitAppChosenListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adManagerInitializationDisposable = mAdsManager
            .initialize()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe ({ initialized ->
                if (initialized) {
                    showAdInternal(mAdsManager, mViewBinding.adHolder)
                }
            }, {
                // Initialization errors are ignored; the dialog simply shows no ad.
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing stops callbacks from reaching adHolder after the dialog leaves the window.
        adLoadingDisposable?.dispose()
        adManagerInitializationDisposable?.dispose()
    }

    private fun showAdInternal(adsManager: AdsManager, adHolder: FrameLayout) {
        adLoadingDisposable = adsManager.loadAppExitAd()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state == AdsManager.PRELOAD_STATE_LOADED) {
                    adsManager.showAppExitDialogAd(adHolder, { }, {}, {})
                }
            }
    }
}
