/*
 * Builds the same settings row as PreferenceItemView (title and summary column plus a trailing
 * checkbox) and adds an "active" mode that shows an icon at the end of the title. The XML
 * constructors call inflate and then initAttrs. inflate creates the icon and the children, so the
 * active setter can only work once inflate has run. The other setters, and setEnabled, behave as
 * in the plain row.
 */
package lt.bratero.fieldsareameasure.views.components.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R

class PreferenceItemViewActive : LinearLayoutCompat {
  /**
   * The initializer writes the backing field without calling this setter, so construction does not
   * touch prefTitle before it exists. Later assignments swap the title's end drawable between
   * activeIco and nothing.
   */
  var active: Boolean = false
    set(value) {
      field = value
      if (value) {
        prefTitle.setCompoundDrawablesRelative(null, null, activeIco, null)
      } else {
        prefTitle.setCompoundDrawablesRelative(null, null, null, null)
      }
    }
  /**
   * Its bounds are set once in inflate. setCompoundDrawablesRelative uses the bounds a drawable
   * already has, so without them the icon would be drawn with zero size.
   */
  lateinit var activeIco: Drawable
  lateinit var prefTitle: AppCompatTextView
  lateinit var prefSummary: AppCompatTextView
  lateinit var prefCheckBox: AppCompatCheckBox

  constructor(context: Context) : super(context) {
    inflate(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    inflate(context)
    initAttrs(context, attrs, 0)
  }

  /**
   * Same order as the two-argument constructor: the children must exist before initAttrs writes to
   * them.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    inflate(context)
    initAttrs(context, attrs, defStyleAttr)
  }

  /**
   * Same lookup as in PreferenceItemView: a resource reference (non-zero id) is preferred over the
   * plain string, and a missing summary or a false checkbox flag hides that view.
   */
  fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreferenceItemViewActive, defStyleAttr, 0)
    // styleable indices: 0 = checkbox flag, 1 = summary, 2 = title
    val hasCheckbox = typedArray.getBoolean(0, false)
    val title = typedArray.getString(2)
    val summary = typedArray.getString(1)
    val titleRes = typedArray.getResourceId(2, 0)
    val summaryRes = typedArray.getResourceId(1, 0)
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

    prefSummary.visibility = (if (summary != null) View.VISIBLE else View.GONE)
    prefCheckBox.visibility = (if (hasCheckbox) View.VISIBLE else View.GONE)
  }

  fun inflate(context: Context) {
    // The non-null assertion throws during construction if the drawable cannot be loaded.
    activeIco = ContextCompat.getDrawable(context, R.drawable.circle_filter_active_ico)!!
    // This sets the icon to its intrinsic size, which is needed because the relative
    // compound-drawable setter does not size drawables itself.
    activeIco.setBounds(0, 0, activeIco.intrinsicWidth, activeIco.intrinsicHeight)
    setBackgroundResource(R.drawable.clickable_item_background)
    // Clearing the children first lets a repeated inflate rebuild the row without duplicates.
    removeAllViews()
    orientation = HORIZONTAL
    setPadding(16.getPx(), 16.getPx(), 16.getPx(), 16.getPx())
    gravity = Gravity.CENTER_VERTICAL

    //text container
    val container = LinearLayoutCompat(context)
    container.orientation = VERTICAL
    val containerLayoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
    containerLayoutParams.gravity = Gravity.CENTER_VERTICAL
    // Width 0 with weight 1 makes the text column fill the space left after the checkbox.
    containerLayoutParams.weight = 1f

    prefTitle = AppCompatTextView(context)
    TextViewCompat.setTextAppearance(prefTitle, R.style.AppTextAppearance_Content_Header_OnSurface_EnableState)
    // Unlike the plain row, the title wraps its content, so the end icon sits right after the text
    // instead of at the far edge of the column.
    var layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // During construction active is still false, so the icon is cleared here; if inflate runs
    // again later, this branch restores the icon that matches the current state.
    if (active) {
      prefTitle.setCompoundDrawablesRelative(null, null, activeIco, null)
    } else {
      prefTitle.setCompoundDrawablesRelative(null, null, null, null)
    }
    container.addView(prefTitle, layoutParams)

    prefSummary = AppCompatTextView(context)
    TextViewCompat.setTextAppearance(prefSummary, R.style.AppTextAppearance_Content_Paragraph_OnSurface_EnableState)
    prefSummary.maxLines = 8
    layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    container.addView(prefSummary, layoutParams)

    prefCheckBox = AppCompatCheckBox(context)
    // Taps do not toggle the box; its checked state is set only through setBooleanValue.
    prefCheckBox.isClickable = false
    layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.gravity = Gravity.CENTER_VERTICAL

    addView(container, containerLayoutParams)
    addView(prefCheckBox, layoutParams)
  }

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
   * Null only hides the summary; the old text stays and shows again with the next non-null value.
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
   * Visibility only; the checked state is left unchanged.
   */
  fun setBooleanField(booleanField: Boolean) {
    prefCheckBox.visibility = if (booleanField) View.VISIBLE else View.GONE
  }
}
