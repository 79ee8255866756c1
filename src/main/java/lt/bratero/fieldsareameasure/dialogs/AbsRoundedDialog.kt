/*
 * A full-screen dialog base class that inflates a subclass layout into the card of the shared
 * dialog_rounded_base layout. onCreate binds the base views, inflates getLayout into
 * contentLayout, stretches the window and wires background taps. A tap fades dialogCard out, runs
 * onCancelledByBagroundTouch and dismisses. onStart fades the card in each time. Subclasses
 * customise the dialog through onDialogCreated, which runs after every view is ready.
 */
package lt.bratero.fieldsareameasure.dialogs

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

abstract class AbsRoundedDialog(context: Context) : AppCompatDialog(context, R.style.DialogFragmentTheme4){

    lateinit var dialogContainer: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var dialogBackground: View
    /**
     * The animated view. Because both fades target the card, the background stays visible while
     * they run.
     */
    lateinit var dialogCard: CardView
    /**
     * Read at tap time. When false, background taps do nothing, though back-press cancel still
     * works through setCancelable.
     */
    var dismissOnTouchOutside : Boolean = true
    /**
     * Called only on the background-tap path, after the fade finishes and just before dismiss.
     */
    var onCancelledByBagroundTouch : (()->Unit)? = null

    @LayoutRes
    abstract fun getLayout() : Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // These feature requests must precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rounded_base)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        dialogContainer = findViewById(R.id.dialogContainer)!!
        dialogCard = findViewById(R.id.dialogCard)!!
        contentLayout = findViewById(R.id.contentLayout)!!
        dialogBackground= findViewById(R.id.dialogBackground)!!
        // Empties contentLayout so the inflated subclass layout is its only child.
        contentLayout.removeAllViews()
        // Inflated against contentLayout without attaching, so the root's XML layout params are
        // kept.
        contentLayout.addView(LayoutInflater.from(context).inflate(getLayout(), contentLayout, false))
        // Makes the window fill the screen, so taps outside the card land on the dialog's own
        // views.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogBackground.setOnClickListener {
            if (dismissOnTouchOutside) {
                dismissAnimation{
                    onCancelledByBagroundTouch?.invoke()
                    dismiss()
                }
            }
        }
        onDialogCreated()
    }

    override fun onStart() {
        super.onStart()
        // Every start replays the 200 ms fade-in on the card, including a re-show after a dismiss.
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
     * Adapts the listener interface to a lambda. The end event always passes false, and other
     * events are ignored.
     */
    class EndAnimatorListener(val animationEnded: (isAnchorOnScreen: Boolean) -> Unit) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) = animationEnded.invoke(false)

        override fun onAnimationStart(animation: Animation?) {}
    }

    /**
     * Starts a 200 ms fade-out on dialogCard and calls animationDone when it ends. The caller
     * decides whether to dismiss.
     */
    fun dismissAnimation(animationDone: () -> Unit) {
        val animator = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animator.duration = 200
        animator.setAnimationListener(EndAnimatorListener { animationDone.invoke() })
        dialogCard.startAnimation(animator)
    }

    open fun onDialogCreated() {}
}
