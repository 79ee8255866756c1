/*
 * Lets the user create or edit a group by choosing a name and a colour, and hands both to
 * onDoneClicked. Callers set selectedGroupName, selectedColor, newGroup and the callbacks. onStart
 * copies them into displayedGroupName and displayedColor, which the text watcher and the colour
 * grid then update while the dialog is open. The colour grid is an overlay switched by showColors
 * and hideColors. While it is open, the done and cancel buttons are swapped for cancel2, and
 * cancelling only closes the grid. groupColorPermission decides both whether the grid may open and
 * whether an unset colour starts random or at the default.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogGroupCreateBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils


/**
 * Returns a 0..1 brightness as a weighted sum of the raw channel fractions. For example, the
 * Yellow entry #FFEB3B gives about 0.21 + 0.66 + 0.02 = 0.89, and the Red entry #F44336 gives
 * about 0.20 + 0.19 + 0.02 = 0.41. These two land on opposite sides of the 0.5 cut used for the
 * check-mark tint.
 */
fun calculateLuminance(color: Int): Double {
    val R = Color.red(color) / 255.0
    val G = Color.green(color) / 255.0
    val B = Color.blue(color) / 255.0
    return R * 0.2126 + G * 0.7152 + B * 0.0722
}

/**
 * Dialog for editing or creating a group
 */
@Deprecated(message = "Needs replacement")
class CreateGroupDialog constructor(
    val groupColorPermission: () -> Boolean,
    context: Context
) : BaseDialog(context) {

    lateinit var mViewBinding: DialogGroupCreateBinding
    /**
     * Gets the name and colour on done and returns null to accept or a message to show on the name
     * field. If no callback is set, the result is also null, so the dialog closes.
     */
    var onDoneClicked: ((String, Int) -> String?)? = null
    var onGroupColorDenied: (() -> Unit)? = null
    /**
     * Zero means no colour was given, and onStart then picks one and writes it back here, so a
     * later show keeps that colour.
     */
    var selectedColor: Int = 0
    var selectedGroupName: String = ""
    /**
     * Live value of the name field. selectedGroupName is only read, never written back.
     */
    var displayedGroupName: String = ""
    var newGroup = true
    var displayedColor = Color.parseColor("#4CAF50")
    var minLetterCount = 1
    var maxLetterCount = 80
    var onCancelClicked: (() -> Unit)? = null
    var dialogYesOverride: String = ""
    var dialogNoOverride: String = ""

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogGroupCreateBinding.inflate(LayoutInflater.from(context), parent, false)
        return mViewBinding.root
    }

    /**
     * Runs on each show and re-seeds the displayed name and colour from the selected ones, so
     * edits left from a cancelled session are dropped.
     */
    override fun onStart() {
        super.onStart()
        mViewBinding.dialogTitleTextView.text = if (newGroup) context.getString(R.string.create_new_group) else
            context.getString(R.string.edit_group)

        displayedGroupName = selectedGroupName
        mViewBinding.groupName.setText(displayedGroupName)

        if (selectedColor == 0) {
            selectedColor = if (groupColorPermission()) {
                colorGridAdapter.fixedColor = false
                colorGridAdapter.randomColor
            } else {
                colorGridAdapter.fixedColor = true
                colorGridAdapter.defaultColor
            }
        }
        displayedColor = selectedColor
        colorGridAdapter.selectedColor = displayedColor
        mViewBinding.selectColor.setBackgroundColor(displayedColor)
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        // The dialog always opens with the grid, cover and grid-mode cancel hidden.
        mViewBinding.colorGrid.visibility = View.GONE
        mViewBinding.coverScreen.visibility = View.GONE
        mViewBinding.cancel2.visibility = View.GONE

        mViewBinding.groupName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                displayedGroupName = s?.toString() ?: ""
            }
        })

        mViewBinding.selectColor.setOnClickListener {
            // Permission is checked on each tap, not once at start, so a change in permission
            // takes effect without recreating the dialog.
            if (groupColorPermission()) {
                mViewBinding.coverScreen.alpha = 0f
                mViewBinding.coverScreen.animate().alpha(1f).setDuration(300).start()
                showColors()
            } else {
                onGroupColorDenied?.invoke()
            }
        }

        mViewBinding.colorGrid.adapter = colorGridAdapter
        mViewBinding.colorGrid.layoutManager = GridLayoutManager(context, 5)

        mViewBinding.cancel.setOnClickListener {
            cancelClick()
        }
        mViewBinding.cancel2.setOnClickListener {
            cancelClick()
        }
        mViewBinding.doneButton.setOnClickListener {
            // Names shorter than two characters, such as "A", show the error and keep the dialog
            // open.
            if (displayedGroupName.length<2) {
                mViewBinding.groupName.error = context.getString(R.string.not_filled)
                return@setOnClickListener
            }
            val text = onDoneClicked?.invoke(displayedGroupName, displayedColor)
            if (text == null) {
                dismissAnimation {
                    dismiss()
                }
            } else {
                mViewBinding.groupName.error = text
            }
        }
    }

    /**
     * Shared by both cancel buttons. While the grid is visible it only closes the grid, and
     * otherwise it animates out, runs onCancelClicked and dismisses.
     */
    fun cancelClick() {
        if (mViewBinding.colorGrid.visibility == View.VISIBLE) {
            hideColors()
        } else {
            dismissAnimation {
                onCancelClicked?.invoke()
                dismiss()
            }
        }
    }

    /**
     * The click handler gets the adapter and the tapped colour. It updates only displayedColor and
     * the adapter's marker, and a full rebind moves the selected styling to the new cell.
     */
    val colorGridAdapter = ColorAdapter() { adapter, i ->
        hideColors()
        displayedColor = i
        adapter.selectedColor = i
        adapter.notifyDataSetChanged()
        mViewBinding.selectColor.setBackgroundColor(displayedColor)
    }

    /**
     * Done and the normal cancel are hidden so the only way out of the grid is a colour or
     * cancel2.
     */
    fun showColors() {
        mViewBinding.colorGrid.visibility = View.VISIBLE
        mViewBinding.coverScreen.visibility = View.VISIBLE
        mViewBinding.doneButton.visibility = View.GONE
        mViewBinding.cancel2.visibility = View.VISIBLE
        mViewBinding.cancel.visibility = View.GONE
        mViewBinding.dialogTitleTextView.text = context.getString(R.string.group_color)
    }

    /**
     * Restores the title by newGroup, because showColors replaced it.
     */
    fun hideColors() {
        mViewBinding.dialogTitleTextView.text = if (newGroup) context.getString(R.string.create_new_group) else
            context.getString(R.string.edit_group)

        mViewBinding.colorGrid.visibility = View.GONE
        mViewBinding.coverScreen.visibility = View.GONE
        mViewBinding.doneButton.visibility = View.VISIBLE
        mViewBinding.cancel.visibility = View.VISIBLE
        mViewBinding.cancel2.visibility = View.GONE
    }

    /**
     * Fixed palette grid that reports taps through onColorClick and marks the cell equal to
     * selectedColor.
     */
    class ColorAdapter constructor(val onColorClick: (ColorAdapter, Int) -> Unit) :
        RecyclerView.Adapter<ColorViewHolder>() {

        /**
         * Switching the mode immediately re-picks selectedColor: the default when fixed, otherwise
         * a fresh random entry.
         */
        var fixedColor: Boolean = false
            set(value) {
                field = value
                selectedColor = if (value) {
                    defaultColor
                } else {
                    randomColor
                }
            }
        val googleColors = arrayOf(
            //Red
            "#F44336",
            //Pink
            "#E91E63",
            //Purple
            "#9C27B0",
            //Deep purple
            "#673AB7",
            //Indigo
            "#3F51B5",
            //Blue
            "#2196F3",
            //Light blue
            "#03A9F4",
            //Cyan
            "#00BCD4",
            //Teal
            "#009688",
            //Green
            "#4CAF50",
            //Light green
            "#8BC34A",
            //Lime
            "#CDDC39",
            //Yellow
            "#FFEB3B",
            //Amber
            "#FFC107",
            //Orange
            "#FF9800",
            //Deep orange
            "#FF5722",
            //Brown
            "#795548",
            //Grey
            "#9E9E9E",
            //Blue grey
            "#607D8B",

            "#D6CEC3"
        )

        /**
         * Each hex string is turned into a colour int with Color.parseColor through
         * MyGeoUtils.transformNullSkipped.
         */
        val colorsList = MyGeoUtils.transformNullSkipped(googleColors.asList()) {
            Color.parseColor(it)
        }

        /**
         * Same value as the Green entry, so a fixed colour is still one of the grid cells and
         * shows as selected.
         */
        val defaultColor: Int = Color.parseColor("#4CAF50")
        /**
         * A new pick on every read, so two reads can differ. Callers read it once and keep the
         * result.
         */
        val randomColor: Int
            get() {
                // Index is (size * random) truncated, so with the 20 entries here it falls
                // in 0..19.
                return colorsList[(colorsList.size * Math.random()).toInt()]
            }

        var selectedColor: Int

        /**
         * fixedColor's initializer does not run its setter, so this block makes the first pick. It
         * relies on colorsList being declared above it, and moving it earlier would index an
         * uninitialized list.
         */
        init {
            selectedColor = if (fixedColor) {
                defaultColor
            } else {
                randomColor
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            return ColorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_color, parent, false
                ) as MaterialCardView
            )
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            holder.view.setCardBackgroundColor(
                ColorStateList.valueOf(
                    colorsList[position]
                )
            )
            holder.view.setOnClickListener {
                onColorClick.invoke(this, colorsList[position])
            }
            // The check mark is tinted black on bright cards and white on dark ones, using the 0.5
            // luminance cut.
            holder.imageView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    holder.view.context,
                    if (calculateLuminance(holder.view.cardBackgroundColor.defaultColor) > 0.5) R.color.black else R.color.white
                )
            )
            // The selected setter applies the resting scale, elevation and check-mark alpha right
            // away.
            holder.selected = selectedColor == colorsList[position]
        }

        override fun getItemCount(): Int {
            return colorsList.size
        }
    }

    /**
     * The card's first child must be an AppCompatImageView, or the cast in init throws.
     */
    class ColorViewHolder constructor(val view: MaterialCardView) :
        RecyclerView.ViewHolder(view) {

        var imageView: AppCompatImageView

        init {
            imageView = view.getChildAt(0) as AppCompatImageView
            // Only animates press feedback. Returning false leaves the event unconsumed, so the
            // card's click listener still fires.
            view.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                when (motionEvent.action) {
                    // The pressed cell grows to 1.1 and rises. A selected cell keeps its check
                    // mark, and others show a faint 0.1 hint.
                    MotionEvent.ACTION_DOWN -> {
                        view.animate().scaleY(1.1f).scaleX(1.1f).setDuration(150)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .translationZ(15f)
                            .start()
                        imageView.animate().alpha(
                            if (selected) 1f else {
                                0.1f
                            }
                        ).setDuration(150).start()
                    }
                    // On release the cell animates back to the resting state that matches
                    // selected.
                    MotionEvent.ACTION_UP -> {
                        if (selected) {
                            view.animate().scaleY(1.1f).scaleX(1.1f).setDuration(150)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .translationZ(15f)
                                .start()
                            imageView.animate().alpha(
                                1f
                            ).setDuration(150).start()
                        } else {
                            view.animate().scaleY(0.85f).scaleX(0.85f).setDuration(150)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .translationZ(4f)
                                .start()
                            imageView.animate().alpha(0f).setDuration(150).start()
                        }
                    }
                    // Same as release, but clearAnimation stops any running animation before
                    // returning to the resting state.
                    MotionEvent.ACTION_CANCEL -> {
                        view.clearAnimation()
                        if (selected) {
                            view.animate().scaleY(1.1f).scaleX(1.1f).setDuration(150)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .translationZ(15f)
                                .start()
                            imageView.animate().alpha(1f).setDuration(150).start()
                        } else {
                            view.animate().scaleY(0.85f).scaleX(0.85f).setDuration(150)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .translationZ(4f)
                                .start()
                            imageView.animate().alpha(0f).setDuration(150).start()
                        }
                    }
                }
                false
            }
        }

        /**
         * Selected cells rest at scale 1.1 and elevation 15 with the check mark shown. Others rest
         * at scale 0.85 and elevation 4 with it hidden.
         */
        var selected = false
            set(value) {
                field = value
                if (value) {
                    imageView.alpha = 1f
                    view.translationZ = 15f
                    view.scaleY = 1.1f
                    view.scaleX = 1.1f
                } else {
                    imageView.alpha = 0f
                    view.translationZ = 4f
                    view.scaleY = 0.85f
                    view.scaleX = 0.85f
                }
            }
    }
}
