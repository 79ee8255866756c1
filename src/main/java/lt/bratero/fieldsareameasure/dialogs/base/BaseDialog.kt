/*
 * A full-screen dialog shell for subclasses. onCreate inflates a shared layout, puts the subclass
 * view from getRoot inside contentLayout, and makes taps on the background fade the card out
 * before dismissing. onStart fades the card in each time the dialog starts. dismissAnimation runs
 * a 200 ms fade-out and calls back when it ends. When cancelOnNextClose is set, dismiss turns into
 * cancel once. Subclasses must implement getRoot and may override onDialogCreated, which runs
 * after every view is bound.
 */
package lt.bratero.fieldsareameasure.dialogs.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import lt.bratero.fieldsareameasure.R

abstract class BaseDialog(context: Context) : AppCompatDialog(context, R.style.DialogFragmentTheme4) {

    lateinit var dialogContainer : ConstraintLayout
    lateinit var dialogCard : CardView
    lateinit var dialogBackground : View
    lateinit var contentLayout: ConstraintLayout
    var dismissOnTouchOutside : Boolean = true
    var onCancelledByBagroundTouch: (()->Unit)? = null
    // When set, the next close counts as a cancel, so the cancel listener runs
    var cancelOnNextClose: Boolean = false

    abstract fun getRoot(parent: ViewGroup): View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so both requests come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)

        super.onCreate(savedInstanceState)


        setContentView(R.layout.dialog_base)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // The four lateinit views exist only after this point, and each !! throws if dialog_base
        // lacks that id.
        dialogContainer = findViewById(R.id.dialogContainer)!!
        dialogCard = findViewById(R.id.dialogCard)!!
        contentLayout = findViewById(R.id.contentLayout)!!
        dialogBackground = findViewById(R.id.dialogBackground)!!

        // Whatever dialog_base placed in contentLayout is cleared, so the subclass view from
        // getRoot is its only child.
        contentLayout.removeAllViews()
        contentLayout.addView(getRoot(contentLayout))

        // With MATCH_PARENT the window covers the screen, so dialogBackground can catch taps
        // anywhere around the card.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // The card finishes fading out before onCancelledByBagroundTouch runs, and dismiss comes
        // last, so a set cancelOnNextClose still turns this close into a cancel.
        dialogBackground.setOnClickListener {
            if (dismissOnTouchOutside) {
                dismissAnimation {
                    onCancelledByBagroundTouch?.invoke()
                    dismiss()
                }
            }
        }

        // This hook runs last, so overrides can use all four bound views and the added content.
        onDialogCreated()
    }

    override fun onStart() {
        super.onStart()
        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeInAnimation.duration = 200
        fadeInAnimation.setAnimationListener(null)
        dialogCard.startAnimation(fadeInAnimation)
    }

    override fun dismiss() {
        // The flag is one-shot: each time it is set, it affects a single close only.
        if (cancelOnNextClose) {
            cancelOnNextClose = false
            // cancel() ends in dismiss() again, now with the flag cleared
            cancel()
            return
        }
        super.dismiss()
    }

    fun dismissAnimation(animationDone: () -> Unit) {
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOutAnimation.duration = 200
        fadeOutAnimation.setAnimationListener(EndAnimatorListener {
            animationDone()
        })
        dialogCard.startAnimation(fadeOutAnimation)

    }

    open fun onDialogHeightChanged(newHeight: Int) {

    }

    open fun onDialogCreated() {

    }




    /**
     * Start and repeat events are ignored, and animationEnded always receives false.
     */
    class EndAnimatorListener(val animationEnded: (cancel: Boolean) -> Unit) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            animationEnded(false)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
        }

    }
}
