/*
 * Base dialog that puts a subclass layout inside a shared rounded card, fades the card in on start
 * and fades it out on background taps. onCreate inflates the base layout, binds its views, places
 * the getLayout() view into contentLayout and only then calls onDialogCreated, so subclass views
 * exist from that hook onward. A background tap, when allowed, runs the fade-out and calls the
 * cancel callback and dismiss only after the animation ends.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import lt.bratero.fieldsareameasure.R

/**
 * This is base dialog class for all other dialogs that can be dismissed by clicking outside
 * rounded edges of the card view.
 *
 */
abstract class AbsRoundedDialog(context: Context) : AppCompatDialog(context, R.style.DialogFragmentTheme) {

    /**
     * These are bound in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogBackground: View
    lateinit var dialogContainer: ConstraintLayout
    lateinit var dialogCard: CardView
    public lateinit var contentLayout: ConstraintLayout
    /**
     * When false, taps on dialogBackground do nothing.
     */
    var dismissOnTouchOutside = true

    /**
     * The inflater layout to be used inside dialog
     */
    @LayoutRes
    abstract fun getLayout(): Int

    /**
     * Function that should be called after base rounded dialog is created. The content of
     * the view must be found and filled with data here.
     */
    open fun onDialogCreated() {}

    var onCancelledByBagroundTouch: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rounded_base)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        dialogContainer = findViewById<ConstraintLayout>(R.id.dialogContainer)!!
        dialogCard = findViewById<CardView>(R.id.dialogCard)!!
        contentLayout = findViewById<ConstraintLayout>(R.id.contentLayout)!!
        dialogBackground = findViewById<View>(R.id.dialogBackground)!!

        // Removes any existing children so only the subclass layout stays; inflating with
        // attachToRoot false applies contentLayout's layout params, and addView then attaches the
        // view.
        contentLayout.removeAllViews()
        val view = LayoutInflater.from(context).inflate(getLayout(), contentLayout, false)
        contentLayout.addView(view)
        // A full-screen window lets dialogBackground cover the screen and receive taps around the
        // card.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialogBackground.setOnClickListener {
            if (dismissOnTouchOutside) {
                dismissAnimation {
                    onCancelledByBagroundTouch?.invoke()
                    dismiss()
                }
            }
        }

        onDialogCreated()
    }

    override fun onStart() {
        super.onStart()
        val anim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        anim.duration = 200
        anim.setAnimationListener(null)
        dialogCard.startAnimation(anim)
    }

    override fun show() {
        super.show()
    }

    /**
     * Runs animationDone after the 200 ms fade-out ends, so the dismiss it triggers happens after
     * the card has faded.
     */
    fun dismissAnimation(animationDone: () -> Unit) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        anim.duration = 200

        anim.setAnimationListener(EndAnimatorListener {
            animationDone()
        })

        dialogCard.startAnimation(anim)
    }

    class EndAnimatorListener(val animationEnded: (animationCanceled: Boolean) -> Unit) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        /**
         * Always reports false for animationCanceled; start and repeat events are ignored.
         */
        override fun onAnimationEnd(animation: Animation?) = animationEnded (false)

        override fun onAnimationStart(animation: Animation?) {}
    }
}
