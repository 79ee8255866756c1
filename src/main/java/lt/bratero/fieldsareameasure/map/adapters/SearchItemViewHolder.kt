/*
 * Fills one search-result row from an RlSearchModel. It shows an icon chosen by place type, the
 * description and a locale-formatted date, and sets a click handler that passes the model back to
 * the caller.
 */
package lt.bratero.fieldsareameasure.map.adapters

import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ListItemSearchBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.models.ShapeType

class SearchItemViewHolder(val mViewBinding: ListItemSearchBinding): RecyclerView.ViewHolder(mViewBinding.root) {

    fun bindViewHolder(searchEntity: RlSearchModel, onClicked: (RlSearchModel) -> Unit) {

        // Maps placeType numerals to icons; COORDINATE reuses the POI icon, and any unknown value
        // falls back to the globe.
        val iconResId = when (searchEntity.placeType) {
            ShapeType.POI.numeral -> R.drawable.poi_24_black
            ShapeType.PLACE.numeral -> R.drawable.ict_globe_outline
            ShapeType.AREA.numeral -> R.drawable.area
            ShapeType.DISTANCE.numeral -> R.drawable.distance
            ShapeType.COORDINATE.numeral -> R.drawable.poi_24_black
            else -> R.drawable.ict_globe_outline
        }
        mViewBinding.imageIcon.setImageResource(iconResId)

        val simpleDateFormat = SimpleDateFormat.getDateInstance()

        mViewBinding.textDescription.text = searchEntity.description
        // A timestamp of zero or less shows a blank date, which also clears text left over from a
        // recycled row.
        if (searchEntity.timestamp > 0) {
            // java.util.Date reads the timestamp as milliseconds since the epoch.
            mViewBinding.textDate.text = simpleDateFormat.format(Date(searchEntity.timestamp))
        } else {
            mViewBinding.textDate.text = ""
        }

        // The listener is replaced on each bind, so a recycled row reports its current model.
        mViewBinding.root.setOnClickListener {
            onClicked.invoke(searchEntity)
        }

    }

}
