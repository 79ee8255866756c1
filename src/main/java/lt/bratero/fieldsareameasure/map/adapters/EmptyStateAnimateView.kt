package lt.bratero.fieldsareameasure.map.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import lt.bratero.fieldsareameasure.R

/**
 * What a list shows in place of its rows while it has none (EmptyStateRecyclerView swaps the two):
 * the message of its [EmptyStateType], faded in while shown.
 */
class EmptyStateAnimateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    enum class EmptyStateType(val textRes: Int) {
        GROUPS(R.string.empty_state_groups),
        IMPORT_FIELDS(R.string.empty_state_import_fields)
    }

    fun startLottie() {
        alpha = 0f
        animate().alpha(1f).setDuration(300L).start()
    }

    fun stopLottie() {
        animate().cancel()
        alpha = 1f
    }

    companion object {
        @JvmStatic
        fun setup(view: EmptyStateAnimateView, type: EmptyStateType) {
            view.gravity = Gravity.CENTER
            view.setText(type.textRes)
        }
    }
}
