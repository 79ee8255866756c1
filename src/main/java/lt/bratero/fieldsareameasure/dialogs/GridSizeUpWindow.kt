/*
 * Shows a popup for choosing a grid layout (a list, or two, three or four columns) and reports the
 * choice through a callback. The constructor inflates the layout, binds each option's container,
 * label and icon to the properties below, and then attaches click listeners. Each listener sends a
 * fixed column count to onGridSelected. Callers can restyle the exposed views but cannot reassign
 * them.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.components.CommunismLinearLayout

class GridSizeUpWindow(val context: Context) : PopupWindow(context) {

    /**
     * These are assigned once in init. The private setters stop outside code from swapping the
     * views, but it can still change their text and images.
     */
    lateinit var table: CommunismLinearLayout
        private set
    lateinit var gridList: ConstraintLayout
        private set
    lateinit var gridListNameText: AppCompatTextView
        private set
    lateinit var gridListIcon: AppCompatImageView
        private set
    lateinit var grid2Column: ConstraintLayout
        private set
    lateinit var grid2NameText: AppCompatTextView
        private set
    lateinit var grid2Icon: AppCompatImageView
        private set
    lateinit var grid3Column: ConstraintLayout
        private set
    lateinit var grid3NameText: AppCompatTextView
        private set
    lateinit var grid3Icon: AppCompatImageView
        private set
    lateinit var grid4Column: ConstraintLayout
        private set
    lateinit var grid4NameText: AppCompatTextView
        private set
    lateinit var grid4Icon: AppCompatImageView
        private set

    // Called with the chosen column count; 1 means the list layout
    var onGridSelected: ((gridColumns: Int) -> Unit)? = null

    init {
        // Drops PopupWindow's default background so that only the inflated layout's own drawing
        // shows.
        setBackgroundDrawable(null)

        // With a null parent, the layout's root is inflated without layout params from a
        // container.
        val view = LayoutInflater.from(context).inflate(R.layout.grid_size_up_window, null)
        contentView = view

        with(contentView) {
            table = findViewById(R.id.table)

            gridList = findViewById(R.id.gridList)
            gridListNameText = findViewById(R.id.gridListNameText)
            gridListIcon = findViewById(R.id.gridListIcon)

            grid2Column = findViewById(R.id.grid2Column)
            grid2NameText = findViewById(R.id.grid2NameText)
            grid2Icon = findViewById(R.id.grid2Icon)

            grid3Column = findViewById(R.id.grid3Column)
            grid3NameText = findViewById(R.id.grid3NameText)
            grid3Icon = findViewById(R.id.grid3Icon)

            grid4Column = findViewById(R.id.grid4Column)
            grid4NameText = findViewById(R.id.grid4NameText)
            grid4Icon = findViewById(R.id.grid4Icon)
        }

        // Elevation needs a Float, so the result of getPx(5) is converted.
        elevation = getPx(5).toFloat()

        // The safe call means taps made before onGridSelected is set do nothing. No listener calls
        // dismiss(), so the popup stays open after a choice.
        gridList.setOnClickListener {
            onGridSelected?.invoke(1)
        }
        grid2Column.setOnClickListener {
            onGridSelected?.invoke(2)
        }
        grid3Column.setOnClickListener {
            onGridSelected?.invoke(3)
        }
        grid4Column.setOnClickListener {
            onGridSelected?.invoke(4)
        }
    }
}
