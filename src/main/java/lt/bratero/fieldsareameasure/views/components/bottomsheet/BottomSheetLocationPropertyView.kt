/*
 * Shows a coordinate pair and exposes two tap callbacks: a tap on the whole row calls
 * onItemClicked, and a tap on the copyCoordinates icon calls onNavigateClicked.
 */
package lt.bratero.fieldsareameasure.views.components.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import lt.bratero.fieldsareameasure.databinding.ItemMeasureCardLatLngBinding

/**
 * The location row of the measure sheet: the coordinates, tapped as a whole or through the copy
 * icon.
 */
class BottomSheetLocationPropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mViewBinding: ItemMeasureCardLatLngBinding =
        ItemMeasureCardLatLngBinding.inflate(LayoutInflater.from(context), this, true)

    var onItemClicked: (() -> Unit)? = null
    var onNavigateClicked: (() -> Unit)? = null

    var location: LatLng? = null
        set(value) {
            field = value
            // A null location leaves the text empty. Otherwise both values get six decimals with a
            // dot as the separator, whatever the device locale; for example, 54.6872, 25.2797
            // shows as 54.687200, 25.279700.
            mViewBinding.latValue.text = value?.let {
                String.format(Locale.US, "%.6f, %.6f", it.latitude, it.longitude)
            } ?: ""
        }

    init {
        // The callbacks are read when a tap happens, so they can be assigned after construction.
        // While they are null, taps do nothing.
        setOnClickListener { onItemClicked?.invoke() }
        mViewBinding.copyCoordinates.setOnClickListener { onNavigateClicked?.invoke() }
    }
}
