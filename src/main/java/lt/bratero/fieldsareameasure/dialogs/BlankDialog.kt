/*
 * Shows a full-screen dialog that places the subclass layout from getLayout inside a shared base
 * layout with a background view and a content area. onCreate requests window features, sets the
 * base layout, replaces the content area's children with the inflated subclass layout and then
 * calls the onDialogCreated hook. Tapping the background fades the content out and then dismisses,
 * if dismissOnTouchOutside is set. onStart fades the content in when fullAlpha is set. The
 * lateinit view fields exist only after onCreate, so dismissAnimation called earlier throws.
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

abstract class BlankDialog(context: Context) : AppCompatDialog(context, R.style.DialogFragmentTheme4) {
    lateinit var dialogContainer: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var dialogBackground: View
    /**
     * Read at tap time, so changing it after creation takes effect.
     */
    var dismissOnTouchOutside = true
    /**
     * Controls only the fade-in in onStart; dismissAnimation runs regardless.
     */
    var fullAlpha = true

    @LayoutRes
    abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, hence before setContentView
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_empty_base)
        setCanceledOnTouchOutside(true);

        setCancelable(true);
        dialogContainer = findViewById<ConstraintLayout>(R.id.dialogContainer)!!;
        contentLayout = findViewById<ConstraintLayout>(R.id.contentLayout)!!;
        dialogBackground = findViewById<View>(R.id.dialogBackground)!!;
        // Clears the area so the subclass layout is its only child.
        contentLayout.removeAllViews();
        // Inflated without attaching so it gets contentLayout's layout params, then added exactly
        // once.
        val contentLayoutView = LayoutInflater.from(context).inflate(getLayout(), contentLayout, false);
        contentLayout.addView(contentLayoutView)

        // Stretches the window to fill the screen, so the background view covers everything around
        // the content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogBackground.setOnClickListener {
            if (dismissOnTouchOutside) {
                dismissAnimation {
                    dismiss()
                }
            }
        }
        // Runs last, so subclasses see every view field set and their layout inflated.
        onDialogCreated()
    }

    /**
     * onStart runs on each show, so the fade-in repeats every time the dialog appears.
     */
    override fun onStart() {
        super.onStart()
        if (fullAlpha) {
            val anim: Animation;
            anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            // 200 ms overrides whatever duration the animation resource declares.
            anim!!.duration = 200;
            anim!!.setAnimationListener(null);
            contentLayout.startAnimation(anim);
        }
    }

    open fun onDialogCreated() {

    }

    override fun show() {
        super.show()
    }

    /**
     * Only contentLayout fades; the callback runs when the 200 ms animation ends.
     */
    fun dismissAnimation(animationDone: () -> Unit) {
        val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        anim.duration = 200
        anim.setAnimationListener(EndAnimatorListener {
            animationDone.invoke()
        })
        contentLayout.startAnimation(anim);
    }

    /**
     * Adapter that calls the lambda once on end, always passing false; start and repeat are
     * ignored.
     */
    class EndAnimatorListener(val animationEnded: (Boolean) -> Unit) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            animationEnded.invoke(false);
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    }
}
