/*
 * A full-screen dialog base class whose content is built in code by initializeContent rather than
 * inflated from a layout. onCreate sets up dialog_rounded_base, binds its views including
 * dialogCard, and adds the built view to contentLayout. A background tap fades the card out, then
 * runs onCancelledByBagroundTouch, then dismisses. The card fades in on every start.
 * onDialogCreated is the last step of onCreate.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import lt.bratero.fieldsareameasure.R

abstract class AbsRoundedBoundDialog(context: Context) : AppCompatDialog(context, R.style.DialogFragmentTheme4) {

    lateinit var dialogContainer: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var dialogBackground: View
    /**
     * Both the fade-in and the fade-out run on this card, not on contentLayout.
     */
    lateinit var dialogCard: CardView
    var dismissOnTouchOutside: Boolean = true
    /**
     * Invoked only for a background-tap dismissal, after the fade-out and before dismiss. Other
     * cancels, such as setCancelable's back press, do not call it.
     */
    var onCancelledByBagroundTouch: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rounded_base)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        dialogContainer = findViewById(R.id.dialogContainer)!!
        dialogCard = findViewById(R.id.dialogCard)!!
        contentLayout = findViewById(R.id.contentLayout)!!
        dialogBackground = findViewById(R.id.dialogBackground)!!
        contentLayout.removeAllViews()
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The built view is added with MATCH_PARENT params in both directions, which replace any
        // params it already carries.
        contentLayout.addView(initializeContent(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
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

    /**
     * Called from onCreate after the base views are bound, so implementations may read dialogCard
     * and contentLayout.
     */
    abstract fun initializeContent(): View

    override fun onStart() {
        super.onStart()
        // Has no fullAlpha switch, so the 200 ms fade-in runs on every onStart.
        with(AnimationUtils.loadAnimation(context, R.anim.fade_in)) {
            duration = 200
            setAnimationListener(null)
            dialogCard.startAnimation(this)
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * Only onAnimationEnd reaches the callback, and it always receives false.
     */
    class EndAnimatorListener(val animationEnded: (isAnchorOnScreen: Boolean) -> Unit) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) = animationEnded.invoke(false)

        override fun onAnimationStart(animation: Animation?) {}
    }

    /**
     * Fades dialogCard out over 200 ms and runs animationDone at the end. Dismissal is left to the
     * callback.
     */
    fun dismissAnimation(animationDone: () -> Unit) {
        val animator = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animator.duration = 200
        animator.setAnimationListener(EndAnimatorListener { animationDone.invoke() })
        dialogCard.startAnimation(animator)
    }

    /**
     * Hook that runs after the content is added and the background listener is wired.
     */
    open fun onDialogCreated() {}
}
