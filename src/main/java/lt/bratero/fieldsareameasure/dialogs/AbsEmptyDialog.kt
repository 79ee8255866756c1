/*
 * A full-screen dialog base class that places a subclass layout inside the shared
 * dialog_empty_base layout. onCreate binds the container views, swaps in the subclass content and
 * makes background taps dismiss the dialog. The content fades in when the dialog starts and fades
 * out before a tap dismisses it. The lateinit views can only be used after onCreate has run.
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
import androidx.constraintlayout.widget.ConstraintLayout
import lt.bratero.fieldsareameasure.R

abstract class AbsEmptyDialog(context: Context) : AppCompatDialog(context, R.style.DialogFragmentTheme4) {

    /**
     * When false, onStart skips the fade-in and the content appears at once. It must be set before
     * the dialog starts.
     */
    var fullAlpha: Boolean = true

    open fun onDialogCreated() {}

    /**
     * These are bound in onCreate. Reading them before the dialog is created throws, because they
     * are lateinit.
     */
    lateinit var dialogContainer: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var dialogBackground: View
    /**
     * Read on each background tap, so changing it after creation takes effect on the next tap.
     */
    var dismissOnTouchOutside: Boolean = true

    @LayoutRes
    abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before any content is set, so these
        // calls come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_empty_base)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        dialogContainer = findViewById(R.id.dialogContainer)!!
        contentLayout = findViewById(R.id.contentLayout)!!
        dialogBackground = findViewById(R.id.dialogBackground)!!
        // Clears whatever the base layout put in contentLayout, so only the subclass view is left.
        contentLayout.removeAllViews()
        // Passing the parent with attachToRoot false keeps the layout params from the inflated
        // root.
        contentLayout.addView(LayoutInflater.from(context).inflate(getLayout(), contentLayout, false))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialogBackground.setOnClickListener {
            if (dismissOnTouchOutside) {
                dismissAnimation {
                    dismiss()
                }
            }
        }
        // Runs last, so overrides can use the bound views and the inflated content.
        onDialogCreated()
    }

    override fun onStart() {
        super.onStart()
        if (fullAlpha) {
            with(AnimationUtils.loadAnimation(context, R.anim.fade_in)) {
                duration = 200
                setAnimationListener(null)
                contentLayout.startAnimation(this)
            }
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * Forwards only the end event, always passing false to the callback. Start and repeat events
     * are ignored.
     */
    class EndAnimatorListener(val animationEnded: (isAnchorOnScreen: Boolean) -> Unit) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) = animationEnded.invoke(false)

        override fun onAnimationStart(animation: Animation?) {}
    }

    /**
     * Fades contentLayout out over 200 ms and runs animationDone when the fade ends. It does not
     * dismiss by itself, so callers call dismiss in the callback.
     */
    fun dismissAnimation(animationDone: () -> Unit) {
        val animator = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animator.duration = 200
        animator.setAnimationListener(EndAnimatorListener { animationDone.invoke() })
        contentLayout.startAnimation(animator)
    }
}
