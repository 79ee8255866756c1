/*
 * Shows a bar that holds either a progress message with a progress bar or an error with an
 * optional action button, and hides it later through one shared Handler. Each show call resets
 * which child views are visible, records the show time and cancels pending hides so they cannot
 * close the new prompt; every hide ends in hideLayoutRunnable. While isProgressShown is true, new
 * messages go into promptQueue, whereas errors replace what is shown.
 */
package lt.bratero.fieldsareameasure.views.progress_prompt

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

import lt.bratero.fieldsareameasure.R

class ProgressPromptView : LinearLayout {

    /**
     * Only showMessage creates these, always with type SHOW.
     */
    private class PromptQueueItem(val type: TYPE, val text: String?) {
        enum class TYPE {
            ERROR, SHOW
        }
    }

    private val ANIMATION_DURATION = 1000

    lateinit var mainLayout: LinearLayout
    lateinit var promptLayout: RelativeLayout
    lateinit var progressBar: SmoothProgressBar
    lateinit var promptTextView: TextView
    lateinit var actionButton: TextView
    lateinit var bottomDivider: View

    private var isProgressShown: Boolean = false

    private val promptQueue = mutableSetOf<PromptQueueItem>()

    private var lastShownAt: Long = 0
    private val hideHandler = Handler()

    // Keeps the prompt visible for at least 2 seconds after it was shown.
    private val hideRunnable = Runnable {
        // Example: shown at t=0, hide() called at t=300 runs this at t=800, and the layout hides
        // 1200 ms later, at t=2000.
        val elapsed = System.currentTimeMillis() - lastShownAt
        if (elapsed > 2000) {
            hideDelayed(0, ANIMATION_DURATION)
        } else {
            hideDelayed(2000 - elapsed, ANIMATION_DURATION)
        }
    }

    private val hideLayoutRunnable = Runnable {
        mainLayout.visibility = View.GONE
        // Cleared here so the next showMessage displays its text instead of queueing it.
        isProgressShown = false
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.progress_prompt_view, this)
        mainLayout = findViewById(R.id.mainLayout)
        promptLayout = findViewById(R.id.promptLayout)
        promptTextView = findViewById(R.id.promptTextView)
        actionButton = findViewById(R.id.actionButton)
        progressBar = findViewById(R.id.progressBar)
        bottomDivider = findViewById(R.id.bottomDivider)
        val medium = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
        actionButton.typeface = medium
        mainLayout.visibility = View.GONE
        // hide(0) goes through hideDelayed, which returns early when isShown is false; the GONE
        // above already hides the layout.
        hide(0)
    }

    fun showMessage(text: String? = null, duration: Long = Long.MAX_VALUE) {
        // Queued items leave the queue only when a later show call uses the same text.
        if (isProgressShown) {
            promptQueue.add(PromptQueueItem(PromptQueueItem.TYPE.SHOW, text))
            return
        }
        isProgressShown = true
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.removeCallbacks(hideLayoutRunnable)
        progressBar.visibility = View.VISIBLE
        bottomDivider.visibility = View.GONE
        actionButton.visibility = View.GONE
        lastShownAt = System.currentTimeMillis()

        // A null text shows the progress bar alone, without the prompt row.
        if (text == null) {
            promptLayout.visibility = View.GONE
        } else {
            promptLayout.visibility = View.VISIBLE
            promptTextView.text = text
        }
        tryRemoveItemFromQueue(text)
        showAnim(0, ANIMATION_DURATION)
        // Long.MAX_VALUE means no auto-hide.
        if (duration != Long.MAX_VALUE) {
            hideAnim(duration, 500)
        }
    }

    fun showError(text: String, callToActionText: String? = null, callToActionListener: android.view.View.OnClickListener? = null) {
        // Errors never queue: a shown prompt is hidden immediately and replaced.
        if (isProgressShown) {
            hide(0)
        }
        isProgressShown = true
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.removeCallbacks(hideLayoutRunnable)
        progressBar.visibility = View.GONE
        bottomDivider.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
        lastShownAt = System.currentTimeMillis()
        promptLayout.visibility = View.VISIBLE
        promptTextView.text = text
        // The action button appears only when both its text and its listener are given.
        if (callToActionText != null && callToActionListener != null) {
            actionButton.text = callToActionText
            actionButton.setOnClickListener(callToActionListener)
        } else {
            actionButton.visibility = View.GONE
        }
        tryRemoveItemFromQueue(text)
        showAnim(0, ANIMATION_DURATION)
        hideAnim(5000, 500)
    }

    private fun showAnim(delay: Long, duration: Int) {
        mainLayout.visibility = View.VISIBLE
    }

    /**
     * Debounces: each call cancels a pending hideRunnable and reposts it 500 ms later, so repeated
     * calls delay the hide.
     */
    fun hide() {
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, 500)
    }

    private fun hide(duration: Int) {
        hideDelayed(duration.toLong(), 0)
    }

    private fun hideDelayed(delay: Long, duration: Int) {
        if (!isShown) {
            return
        }
        hideAnim(delay, duration)
    }

    private fun hideAnim(delay: Long, duration: Int) {
        hideHandler.removeCallbacks(hideLayoutRunnable)
        // A zero or negative delay hides synchronously on the calling thread; otherwise the hide
        // is posted to the Handler.
        if (delay <= 0) {
            hideLayoutRunnable.run()
        } else {
            hideHandler.postDelayed(hideLayoutRunnable, delay)
        }
    }

    private fun tryRemoveItemFromQueue(text: String?) {
        // Matches by text, with null matching null, and removes only the first matching item.
        val item = promptQueue.firstOrNull { it.text == text }
        if (item != null) {
            promptQueue.remove(item)
        }
    }

}
