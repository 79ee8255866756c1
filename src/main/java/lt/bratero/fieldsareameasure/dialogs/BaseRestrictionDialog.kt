/*
 * Builds a two-option restriction dialog whose image, title, subtitle and button labels come from
 * abstract hooks that each subclass supplies. getRoot inflates the binding and must run before
 * onDialogCreated, because the lateinit mViewBinding is first read there. onDialogCreated logs an
 * analytics event, fills the views and sends each button's clicks to its matching hook.
 * progressVisible swaps both buttons for a progress view and back.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.google.firebase.analytics.FirebaseAnalytics
import lt.bratero.fieldsareameasure.databinding.DialogRestrictionBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

abstract class BaseRestrictionDialog(context: Context
) : BaseDialog(context) {
    lateinit var mViewBinding: DialogRestrictionBinding

    @DrawableRes
    abstract fun getImageResource(): Int

    abstract fun getTitle(): String

    abstract fun getSubtitle(): String

    abstract fun getMorePreferableButtonText(): String

    abstract fun getLessPreferableButtonText(): String

    abstract fun onMorePreferableOptionClicked()

    abstract fun onLessPreferableOptionClicked()

    override fun getRoot(parent: ViewGroup): View {
        // The view is not attached here (false); parent only supplies layout params, and whoever
        // calls getRoot attaches the returned root.
        mViewBinding = DialogRestrictionBinding.inflate(LayoutInflater.from(context), parent, false)

        return mViewBinding.root
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        // The event has no parameters and is logged every time the dialog is created.
        FirebaseAnalytics.getInstance(context).logEvent("limited_data_access_dialog_shown", null)

        mViewBinding.promoImage.setImageResource(getImageResource())
        mViewBinding.limitedAccess.text = getTitle()
        mViewBinding.limitedAccessDesc.text = getSubtitle()
        // These binding fields are nullable, so when a view is absent from the inflated layout its
        // listener and text are skipped.
        mViewBinding.morePreferableOption?.setOnClickListener { onMorePreferableOptionClicked() }
        mViewBinding.lessPreferableOption?.setOnClickListener { onLessPreferableOptionClicked() }
        mViewBinding.morePreferableOption?.text = getMorePreferableButtonText()
        mViewBinding.lessPreferableOption?.text = getLessPreferableButtonText()
    }

    /**
     * When true, both options are hidden, so neither can be tapped while the progress view shows.
     */
    open fun progressVisible(visible: Boolean) {
        if (visible) {
            mViewBinding.morePreferableOption?.isVisible = false
            mViewBinding.lessPreferableOption?.isVisible = false
            mViewBinding.progress?.isVisible = true
        } else {
            mViewBinding.morePreferableOption?.isVisible = true
            mViewBinding.lessPreferableOption?.isVisible = true
            mViewBinding.progress?.isVisible = false
        }
    }
}
