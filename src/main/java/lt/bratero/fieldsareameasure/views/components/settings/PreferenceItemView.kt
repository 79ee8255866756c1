/*
 * Builds a settings row in code: a horizontal layout with a vertical text column (title above
 * summary) that takes the free width, and a checkbox at the end. The XML constructors call inflate
 * to create the children, then initAttrs to fill them from attributes, and initAttrs relies on the
 * lateinit fields that inflate sets. Afterwards the setters change the text and checkbox, and
 * setEnabled passes the row's enabled flag down to all three children.
 */
package lt.bratero.fieldsareameasure.views.components.settings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R

class PreferenceItemView : LinearLayoutCompat {
  /**
   * Assigned only in inflate, and replaced whenever inflate runs again.
   */
  lateinit var prefTitle: AppCompatTextView
  lateinit var prefSummary: AppCompatTextView
  lateinit var prefCheckBox: AppCompatCheckBox

  /**
   * Without attributes initAttrs is skipped, so the summary and checkbox keep their default
   * visibility until setSummary or setBooleanField is called.
   */
  constructor(context: Context) : super(context) {
    inflate(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    inflate(context)
    initAttrs(context, attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    inflate(context)
    initAttrs(context, attrs, defStyleAttr)
  }

  fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreferenceItemView, defStyleAttr, 0)
    // styleable indices: 0 = checkbox flag, 1 = summary, 2 = title
    val hasCheckbox = typedArray.getBoolean(0, false)
    val title = typedArray.getString(2)
    val summary = typedArray.getString(1)
    val titleRes = typedArray.getResourceId(2, 0)
    val summaryRes = typedArray.getResourceId(1, 0)
    // All reads must come before recycle, because the array cannot be used after it is recycled.
    typedArray.recycle()
    if (title != null) {
      if (titleRes != 0) {
        prefTitle.setText(titleRes)
      } else {
        prefTitle.text = title
      }
    }

    if (summary != null) {
      if (summaryRes != 0) {
        prefSummary.setText(summaryRes)
      } else {
        prefSummary.text = summary
      }
    }

    // A missing summary attribute hides the summary view, so the title is left alone and centered
    // vertically in the row.
    prefSummary.visibility = (if (summary != null) View.VISIBLE else View.GONE)
    // The flag defaults to false, so the checkbox is shown only when the attribute is set to true.
    prefCheckBox.visibility = (if (hasCheckbox) View.VISIBLE else View.GONE)
  }

  fun inflate(context: Context) {
    setBackgroundResource(R.drawable.clickable_item_background)
    // Clearing the children first means a second call to inflate rebuilds the row instead of
    // adding a duplicate set of views.
    removeAllViews()
    orientation = HORIZONTAL
    setPadding(16.getPx(), 16.getPx(), 16.getPx(), 16.getPx())
    gravity = Gravity.CENTER_VERTICAL

    //text container
    val container = LinearLayoutCompat(context)
    container.orientation = VERTICAL
    // A width of 0 with weight 1 gives the text column all the width left after the checkbox, so
    // long text wraps instead of pushing the box out of view.
    val containerLayoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
    containerLayoutParams.gravity = Gravity.CENTER_VERTICAL
    containerLayoutParams.weight = 1f

    prefTitle = AppCompatTextView(context)
    TextViewCompat.setTextAppearance(prefTitle, R.style.AppTextAppearance_Content_Header_OnSurface_EnableState)
    var layoutParams = LinearLayoutCompat.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    container.addView(prefTitle, layoutParams)

    prefSummary = AppCompatTextView(context)
    TextViewCompat.setTextAppearance(prefSummary, R.style.AppTextAppearance_Content_Paragraph_OnSurface_EnableState)
    prefSummary.maxLines = 8
    layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    container.addView(prefSummary, layoutParams)

    prefCheckBox = AppCompatCheckBox(context)
    // The box does not respond to taps itself; its checked state changes only through
    // setBooleanValue.
    prefCheckBox.isClickable = false
    layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.gravity = Gravity.CENTER_VERTICAL

    addView(container, containerLayoutParams)
    addView(prefCheckBox, layoutParams)
  }

  /**
   * The children copy the row's enabled flag so that their enabled-state appearances follow the
   * row.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    prefTitle.isEnabled = enabled
    prefSummary.isEnabled = enabled
    prefCheckBox.isEnabled = enabled
  }

  fun setTitle(title: String) {
    prefTitle.text = title
  }

  /**
   * Passing null only hides the view; the previous text stays in it and shows again with the next
   * non-null call.
   */
  fun setSummary(summary: String?) {
    if (summary != null) {
      prefSummary.visibility = VISIBLE
      prefSummary.text = summary
    } else {
      prefSummary.visibility = GONE
    }
  }

  fun setBooleanValue(boolTrue: Boolean) {
    prefCheckBox.isChecked = boolTrue
  }

  /**
   * This changes only visibility; the checked state set by setBooleanValue is kept.
   */
  fun setBooleanField(booleanField: Boolean) {
    prefCheckBox.visibility = if (booleanField) View.VISIBLE else View.GONE
  }
}
