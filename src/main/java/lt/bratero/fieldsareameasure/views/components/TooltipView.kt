/*
 * Shows a text tooltip that fades in, stays for a short while, fades out again and can limit how
 * often it appears. Construction inflates the layout, reads the text and an optional preference id
 * from XML attributes, and leaves the view hidden. tooltipShow checks a shared-preferences counter
 * keyed by that id, then fades in and schedules runnable, which fades out and hides the view.
 * hideTooltip cancels that pending step.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemTooltipBinding
import lt.bratero.fieldsareameasure.utils.view.AnimationEndListener

class TooltipView : FrameLayout {
    lateinit var tooltipBinding: ItemTooltipBinding
    /**
     * Key of the show counter in the tooltips preferences. When it is null or empty, the tooltip
     * is never limited.
     */
    var preferenceId: String? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        init(context, attrs, defStyle)
    }

    /**
     * Every constructor ends here. removeAllViews keeps a repeated call from stacking a second
     * inflated layout. defStyle is passed as the default style attribute, with no default style
     * resource.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        removeAllViews()

        tooltipBinding = ItemTooltipBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(tooltipBinding.root)

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.TooltipView, defStyle, 0)
        // A missing text attribute gives an empty label rather than null.
        val textStr: String = array.getString(R.styleable.TooltipView_tv_text) ?: ""
        preferenceId = array.getString(R.styleable.TooltipView_tv_preference_id)
        array.recycle()
        tooltipBinding.text.text = textStr
        visibility = GONE
    }

    fun hideTooltip() {
        animation?.setAnimationListener(null)
        animation?.cancel()
        // Drops any scheduled fade-out, so it does not run after the view has been hidden.
        removeCallbacks(runnable)
        visibility = GONE
    }

    fun tooltipShow(forced: Boolean) {
        val preferences = context.getSharedPreferences(
            PREFERENCE_COLLECTION,
            Context.MODE_PRIVATE
        )
        // Count how many times the tooltip was shown; no id means no limit
        val showCount = preferences
            .takeUnless { TextUtils.isEmpty(preferenceId) }
            ?.getInt(preferenceId, 0)

        // Unforced shows are capped at two per id. A stored 0 shows the tooltip and stores 1, a
        // stored 1 shows it and stores 2, and a stored 2 returns at once. Forced shows skip the
        // check and leave the count unchanged.
        if (!forced && showCount != null) {
            if (showCount >= 2) return
            else preferences.edit().putInt(preferenceId!!, showCount + 1).apply()
        }
        // Clears a fade-out still pending from an earlier show, so the 1500 ms visible period
        // starts again after this fade-in.
        removeCallbacks(runnable)
        visibility = VISIBLE
        // Starting from fully transparent makes the 200 ms fade-in play each time, even if the
        // view was already showing.
        alpha = 0f
        animate().alpha(1f)
            .setDuration(200)
            .setListener(AnimationEndListener {
                postDelayed(runnable, 1500)
            })
            .start()
    }

    /**
     * Fade-out step posted by tooltipShow: 200 ms to transparent, then GONE so the view no longer
     * takes layout space.
     */
    val runnable = Runnable {
        animate().alpha(0f).setDuration(200)
            .setListener(AnimationEndListener {
                visibility = GONE
            })
            .start()
    }

    companion object {
        const val PREFERENCE_COLLECTION = "tooltips"
    }
}
