/*
 * Shows note photos as a horizontally scrolling row of rounded cards, followed by one trailing
 * card for adding a photo. Each photo card loads its picture through the Coil ImageLoader and has
 * a centred delete icon. The scroll view holds a single LinearLayout. setNewList and add replace
 * picturesList and then rebuild every child through inflatePictures, so the row always mirrors the
 * list. Clicks leave through the three nullable listener properties, which are read only when a
 * tap happens.
 */
package lt.bratero.fieldsareameasure.map.adapters

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Scale

import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors

import kotlin.collections.emptyList
import kotlin.math.roundToInt

import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.system.tintCompat
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MapNotePhotosView : HorizontalScrollView {
    /**
     * Replaced, never mutated in place: add builds a new copy, so a list passed to setNewList is
     * not modified here.
     */
    private var picturesList: List<PictureItemInterface> = emptyList()
    lateinit var picturesLayout: LinearLayout
    /**
     * Gets the picture and the position it had when the row was last built; every change rebuilds
     * the row, so that position matches the current list.
     */
    var onDeleteListener: ((PictureItemInterface, Int) -> Unit)? = null
    var onClickListener: ((PictureItemInterface, Int) -> Unit)? = null
    var onAddClickListener: (()->Unit)? = null
    /**
     * Read only while building a picture card. The constructors render an empty list, so it can be
     * assigned after construction, but it must be set before pictures are supplied or accessing it
     * throws.
     */
    lateinit var loader:
            ImageLoader
        set

    /**
     * Counts pictures only; the trailing add card is not included.
     */
    val itemCount:Int
        get() {
            return picturesList.size
        }

    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate()
    }

    /**
     * Called from every constructor; with the list still empty it builds just the add card.
     */
    private fun inflate() {

        picturesLayout = LinearLayout(context)
        addView(
            picturesLayout,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )

        inflatePictures()

    }


    private fun inflatePictures() {

        // Clearing first keeps repeated rebuilds from duplicating cards.
        picturesLayout.removeAllViews()

        val width = 100.px
        val height = 100.px

        picturesList.forEachIndexed { index, pic ->
            addPicture(picturesLayout, pic, index, width, height, 0)
        }

        // Added last, so the add card always ends the row, even when there are no pictures.
        addPictureButton(picturesLayout, 100.px)

    }

    private fun addPicture(
        parrentColumn: LinearLayout,
        pic: PictureItemInterface,
        index: Int,
        width: Int,
        height: Int,
        marginTop: Int,
    ) {

        MaterialCardView(context).apply {
            this.radius = 24.px.toFloat()
            this.cardElevation = 3.px.toFloat()

            val picImg = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                clipToOutline = true
            }
            addView(picImg, FrameLayout.LayoutParams(width, height))

            val deleteIconView = AppCompatImageView(context).apply {
                setImageResource(R.drawable.ict_delete_outline)
                setColorFilter(
                    MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK)
                )
                // mutate() gives this view its own drawable instance, so the tint does not
                // recolour other users of the same resource.
                background = ContextCompat
                    .getDrawable(context, R.drawable.white_circle)?.mutate()
                    ?.apply {
                        tintCompat(
                            MaterialColors.getColor(context, R.attr.colorSurface, Color.WHITE)
                        )
                    }
                setPadding(4.px, 4.px, 4.px, 4.px)
            }
            addView(
                deleteIconView,
                LayoutParams(width / 3, width / 3).apply {
                    gravity = Gravity.CENTER
                }
            )

            val layoutParams = LayoutParams(width, height).apply {
                this.setMargins(8.px, 8.px, 8.px, 8.px)
            }
            clipToPadding = true
            clipChildren = true

            // The placeholder shows until the request finishes; the result goes straight into
            // picImg.
            loader.enqueue(
                ImageRequest.Builder(picImg.context).target(picImg)
                    .data(pic.pictureUrl).placeholder(R.drawable.ic_img_placeholder)
                    .scale(Scale.FILL)
                    .transformations()
                    .build()
            )

            setOnClickListener {
                onClickListener?.invoke(pic, index)
            }

            // Reports the index captured for this card, not a lookup by picture.
            deleteIconView.setOnClickListener {
                onDeleteListener?.invoke(pic, index)
            }

            parrentColumn.addView(this, layoutParams)
        }
    }

    private fun addPictureColumn(): LinearLayout {
        val column = LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
        }
        picturesLayout.addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        return column
    }

    fun setNewList(list: List<PictureItemInterface>) {
        this.picturesList = list
        inflatePictures()
    }

    /**
     * Appends to a fresh copy, then rebuilds the whole row rather than adding one card.
     */
    fun add(picture: PictureItemInterface) {
        picturesList = picturesList.toMutableList().apply {
            add(picture)
        }
        inflatePictures()
    }

    private fun addPictureButton(
        parrentColumn: LinearLayout, size: Int
    ) {

        CardView(context).apply {
            this.radius = 24.px.toFloat()
            this.useCompatPadding = false
            this.cardElevation = 3.px.toFloat()

            val img = AppCompatImageView(context).apply {

                this.background = ContextCompat.getDrawable(
                    context, R.drawable.add_picture_background
                )

                // Padding is a fifth of the side on each edge: size 300 gives 60, leaving 180 for
                // the icon.
                val padding = (size / 5.0).roundToInt()
                setPadding(
                    padding, padding, padding, padding
                )

                setImageResource(R.drawable.ic_addpicture_outline)

                clipToOutline = true

            }
            addView(img, LayoutParams(size, size))

            setOnClickListener {
                onAddClickListener?.invoke()
            }

            parrentColumn.addView(this,
                LayoutParams(size, size).apply {
                    this.setMargins(
                        8.px, 8.px, 8.px, 8.px
                    )
                }
            )

        }

    }



}
