/*
 * Shows a full-screen list picker where each entry is a row with an optional icon and a name, and
 * tapping a row runs that entry's callback. The caller sets dialogTitle, dialogSubtitle and
 * selections, then calls prepareDialog before showDialog. prepareAndShow makes both calls in that
 * order. prepareDialog builds the rows and showDialog fades the background in and slides the
 * content up. dissmissDialog plays the reverse animations and only then invokes dissmissListener
 * and closes the dialog.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import lt.bratero.fieldsareameasure.R

class FeatureLockedListSelectDialog(context: Context) : AbsMapDialog(context) {

    /**
     * Called from dissmissDialog's animation listener, once per run, just before dialog.dismiss().
     */
    var dissmissListener: (() -> Unit)? = null
    var selections: List<ListSelectionItem> = ArrayList()
    var dialogTitle: String = ""
    var dialogSubtitle: String = ""

    override fun prepareDialog() {
        super.prepareDialog()
        // Stretching the window to the full screen lets the background views cover everything, so
        // a tap anywhere outside the list reaches their dismiss listeners.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val title: TextView?= dialog.findViewById(R.id.title)
        val linearLayout = dialog.findViewById<LinearLayout>(R.id.listLayout)!!
        val subTitle: TextView?= dialog.findViewById(R.id.subTitle)
        subTitle?.text = dialogSubtitle
        subTitle?.visibility = if(TextUtils.isEmpty(dialogSubtitle)) View.GONE else View.VISIBLE
        title?.text = dialogTitle
        dialog.findViewById<View>(R.id.backgroundReveal)?.setOnClickListener { dissmissDialog() }
        dialog.findViewById<View>(R.id.backgroundReveal2)?.setOnClickListener { dissmissDialog() }


        for (selection in selections) {
            val child = LayoutInflater.from(linearLayout.context)
                    .inflate(R.layout.dialog_list_selection_item, linearLayout, false)
            child.tag = selection

            val icon: AppCompatImageView = child.findViewById(R.id.itemIcon)
            val name: TextView = child.findViewById(R.id.itemName)
            // Example: an item with icon null gets a GONE image view, so its name fills the row
            // alone; a non-null resource id is both shown and loaded.
            icon.visibility = if(selection.icon != null) View.VISIBLE else View.GONE
            selection.icon?.let {
                icon.setImageResource(it)
            }
            name.text = selection.name
            child.setOnClickListener {
                val item = it.tag as ListSelectionItem

                // A callback returning true keeps the dialog open
                if(!item.calback.invoke()) {
                    dissmissDialog()
                }
            }

            linearLayout.addView(child)
        }
    }

    fun dissmissDialog() {
        dialog.findViewById<View>(R.id.backgroundReveal)?.animate()?.alpha(0.0f)?.setStartDelay(30)?.setListener(object : Animator.AnimatorListener{
            // Guards against doing the dismiss work twice, because one animation can report both a
            // cancel and an end.
            private var finished = false

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (finished) return
                finished = true
                dissmissListener?.invoke()
                dialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                if (finished) return
                finished = true
                dissmissListener?.invoke()
                dialog.dismiss()
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })?.setDuration(200)?.start()


        // Dismissal is driven by the fade, not by this slide. The fade ends at about 30 + 200 =
        // 230 ms, so the dialog closes before this 250 ms slide has finished.
        val animation = AnimationUtils.loadAnimation(dialog.context,
                R.anim.slide_bottom_down_700)
        animation.duration = 250
        dialog.findViewById<View>(R.id.contentLayout)?.startAnimation(animation)
    }

    override fun getLayout() = R.layout.dialog_list_select

    override fun showDialog() {
        super.showDialog()
        val background = dialog.findViewById<View>(R.id.backgroundReveal)
        background?.alpha = 0f
        background?.animate()?.alpha(1.0f)?.setDuration(150)?.start()

        val animation = AnimationUtils.loadAnimation(dialog.context,
                R.anim.slide_bottom_up_700)
        animation.duration = 150
        dialog.findViewById<View>(R.id.contentLayout)?.startAnimation(animation)
    }

    fun isShown() = dialog.isShowing

    /**
     * icon is a drawable resource id or null. The Boolean returned by calback decides whether
     * tapping the row closes the dialog.
     */
    open class ListSelectionItem(val icon: Int?, val name: String, val calback: () -> Boolean)

    fun prepareAndShow(title: String, selectionsList: List<ListSelectionItem>) {
        this.dialogTitle = title
        this.selections = selectionsList

        prepareDialog()
        showDialog()
    }


}
