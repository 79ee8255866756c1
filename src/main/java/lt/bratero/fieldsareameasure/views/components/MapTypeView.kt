/*
 * Shows a picker with three map options (normal, satellite and terrain) inside a FrameLayout. Each
 * constructor inflates R.layout.item_map_type, looks up an image, a label and a back view for each
 * option, and makes taps on an image or its label set selectedMapType. Assigning selectedMapType
 * redraws the highlight through validateSelection and then passes the new code to
 * selectionListener. The codes are 1 for normal, 3 for terrain and 4 for satellite, and 4 is the
 * starting value.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R

class MapTypeView : FrameLayout {
    private val map_normal_back: View
    private val map_normal: AppCompatImageView
    private val map_normal_text: TextView

    private val map_satellite_back: View
    private val map_satellite: AppCompatImageView
    private val map_satellite_text: TextView

    private val map_terrain_back: View
    private val map_terrain: AppCompatImageView
    private val map_terrain_text: TextView

    // 1 = normal, 3 = terrain, 4 = satellite
    var selectedMapType = 4
    set(value) {
        // The field is written before validateSelection runs because that method reads
        // selectedMapType to pick the highlight. The listener then fires on every assignment,
        // including a tap on the option that is already selected.
        field = value
        validateSelection()
        selectionListener?.invoke(value)
    }

    /**
     * Receives the type code after the highlight has been redrawn; while null, nobody is notified.
     * Setting it after construction misses no event, because the constructors call
     * validateSelection directly and never assign selectedMapType.
     */
    var selectionListener: ((selectedType: Int)->Unit)? = null

    /**
     * All four constructors repeat the same setup, so a view built in code and one inflated from
     * XML end up with identical children and listeners.
     */
    constructor(context: Context) : super(context) {
        // Clearing first leaves the inflated layout as the only child; it is inflated with
        // attachToRoot false and then added explicitly.
        removeAllViews()
        addView(LayoutInflater
                .from(getContext())
                .inflate(R.layout.item_map_type, this, false))
        map_normal_back = findViewById(R.id.map_normal_back)
        map_normal = findViewById(R.id.map_normal)
        map_normal_text= findViewById(R.id.map_normal_text)

        map_satellite_back = findViewById(R.id.map_satellite_back)
        map_satellite = findViewById(R.id.map_satellite)
        map_satellite_text= findViewById(R.id.map_satellite_text)

        map_terrain_back = findViewById(R.id.map_terrain_back)
        map_terrain = findViewById(R.id.map_terrain)
        map_terrain_text= findViewById(R.id.map_terrain_text)

        // An icon and its label always map to the same code, so tapping either one goes through
        // the same setter path.
        map_normal.setOnClickListener {
            selectedMapType = 1
        }
        map_normal_text.setOnClickListener {
            selectedMapType = 1
        }
        map_satellite.setOnClickListener {
            selectedMapType = 4
        }
        map_satellite_text.setOnClickListener {
            selectedMapType = 4
        }
        map_terrain.setOnClickListener {
            selectedMapType = 3
        }
        map_terrain_text.setOnClickListener {
            selectedMapType = 3
        }
        // Paints the initial highlight for the default value 4 without going through the setter,
        // so selectionListener is not called during construction.
        validateSelection()
    }

    /**
     * Constructor used for XML inflation; its body matches the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        removeAllViews()
        addView(LayoutInflater
                .from(getContext())
                .inflate(R.layout.item_map_type, this, false))
        map_normal_back = findViewById(R.id.map_normal_back)
        map_normal = findViewById(R.id.map_normal)
        map_normal_text= findViewById(R.id.map_normal_text)

        map_satellite_back = findViewById(R.id.map_satellite_back)
        map_satellite = findViewById(R.id.map_satellite)
        map_satellite_text= findViewById(R.id.map_satellite_text)

        map_terrain_back = findViewById(R.id.map_terrain_back)
        map_terrain = findViewById(R.id.map_terrain)
        map_terrain_text= findViewById(R.id.map_terrain_text)

        map_normal.setOnClickListener {
            selectedMapType = 1
        }
        map_normal_text.setOnClickListener {
            selectedMapType = 1
        }
        map_satellite.setOnClickListener {
            selectedMapType = 4
        }
        map_satellite_text.setOnClickListener {
            selectedMapType = 4
        }
        map_terrain.setOnClickListener {
            selectedMapType = 3
        }
        map_terrain_text.setOnClickListener {
            selectedMapType = 3
        }
        validateSelection()
    }

    /**
     * Constructor that also takes a default style attribute; the setup is unchanged.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        removeAllViews()
        addView(LayoutInflater
                .from(getContext())
                .inflate(R.layout.item_map_type, this, false))
        map_normal_back = findViewById(R.id.map_normal_back)
        map_normal = findViewById(R.id.map_normal)
        map_normal_text= findViewById(R.id.map_normal_text)

        map_satellite_back = findViewById(R.id.map_satellite_back)
        map_satellite = findViewById(R.id.map_satellite)
        map_satellite_text= findViewById(R.id.map_satellite_text)

        map_terrain_back = findViewById(R.id.map_terrain_back)
        map_terrain = findViewById(R.id.map_terrain)
        map_terrain_text= findViewById(R.id.map_terrain_text)

        map_normal.setOnClickListener {
            selectedMapType = 1
        }
        map_normal_text.setOnClickListener {
            selectedMapType = 1
        }
        map_satellite.setOnClickListener {
            selectedMapType = 4
        }
        map_satellite_text.setOnClickListener {
            selectedMapType = 4
        }
        map_terrain.setOnClickListener {
            selectedMapType = 3
        }
        map_terrain_text.setOnClickListener {
            selectedMapType = 3
        }
        validateSelection()
    }


    /**
     * The four-argument FrameLayout constructor it delegates to exists only from API 21, so this
     * path needs that level.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        removeAllViews()
        addView(LayoutInflater
                .from(getContext())
                .inflate(R.layout.item_map_type, this, false))
        map_normal_back = findViewById(R.id.map_normal_back)
        map_normal = findViewById(R.id.map_normal)
        map_normal_text= findViewById(R.id.map_normal_text)

        map_satellite_back = findViewById(R.id.map_satellite_back)
        map_satellite = findViewById(R.id.map_satellite)
        map_satellite_text= findViewById(R.id.map_satellite_text)

        map_terrain_back = findViewById(R.id.map_terrain_back)
        map_terrain = findViewById(R.id.map_terrain)
        map_terrain_text= findViewById(R.id.map_terrain_text)

        map_normal.setOnClickListener {
            selectedMapType = 1
        }
        map_normal_text.setOnClickListener {
            selectedMapType = 1
        }
        map_satellite.setOnClickListener {
            selectedMapType = 4
        }
        map_satellite_text.setOnClickListener {
            selectedMapType = 4
        }
        map_terrain.setOnClickListener {
            selectedMapType = 3
        }
        map_terrain_text.setOnClickListener {
            selectedMapType = 3
        }
        validateSelection()
    }

    /**
     * Works in two passes: first it resets all three options to zero padding and the primary text
     * color, then it marks only the option matching selectedMapType. A code other than 1, 3 or 4
     * leaves all three options unmarked.
     */
    fun validateSelection() {

        map_normal.setPadding(0,0,0,0)
        map_normal_text.setTextColor(ContextCompat.getColor(getContext(), R.color.master_text_primary))

        map_satellite.setPadding(0,0,0,0)
        map_satellite_text.setTextColor(ContextCompat.getColor(getContext(), R.color.master_text_primary))

        map_terrain.setPadding(0,0,0,0)
        map_terrain_text.setTextColor(ContextCompat.getColor(getContext(), R.color.master_text_primary))

        // The inset comes from the getPx helper applied to 2, and the same value is used on all
        // four sides of the chosen image.
        val padding = 2.getPx()
        // For example, after a tap on the terrain label selectedMapType is 3, so only map_terrain
        // gets the padding and the accent color, while the other two keep the reset values.
        when (selectedMapType) {
            1 -> {
                map_normal.setPadding(padding,padding,padding,padding)
                map_normal_text.setTextColor(ContextCompat.getColor(getContext(), R.color.master_text_accent))
            }
            4 -> {
                map_satellite.setPadding(padding,padding,padding,padding)
                map_satellite_text.setTextColor(ContextCompat.getColor(getContext(), R.color.master_text_accent))
            }
            3 -> {
                map_terrain.setPadding(padding,padding,padding,padding)
                map_terrain_text.setTextColor(ContextCompat.getColor(getContext(), R.color.master_text_accent))
            }
        }
    }
}
