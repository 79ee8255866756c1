/*
 * A horizontal strip that scrolls and shows one rounded card per picture, with each image loaded
 * in the background through a Coil ImageLoader. Every constructor builds a single inner
 * LinearLayout and fills it from picturesList. setNewList and add swap in a new list and rebuild
 * every card from scratch. Tapping a card calls onClickListener with the picture and its index in
 * the list. Only the six-argument constructor sets loader, so callers must assign loader before
 * any non-empty list is shown.
 */
package lt.bratero.fieldsareameasure.map.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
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
import kotlin.math.roundToInt
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MapMeasureCardPhotosView : HorizontalScrollView {

	lateinit var loader: ImageLoader
	var onClickListener: ((PictureItemInterface, position: Int) -> Unit)? = null
	lateinit var picturesLayout: LinearLayout
	var onAddClickListener: (() -> Unit)? = null
	private var picturesList: List<PictureItemInterface> = emptyList()

	val itemCount: Int
		get() = picturesList.size

	constructor(context: Context?) : super(context) {
		inflate()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		inflate()
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		inflate()
	}

	constructor(
		context: Context?,
		attrs: AttributeSet?,
		defStyleAttr: Int,
		defStyleRes: Int,
		picturesList: List<PictureItemInterface>,
		loader: ImageLoader,
	) : super(context, attrs, defStyleAttr, defStyleRes) {
		// Both are set before inflate, so the first build already has pictures to show and a
		// loader to fetch them with.
		this.picturesList = picturesList
		this.loader = loader
		inflate()
	}

	private fun inflate() {
		picturesLayout = LinearLayout(context)
		// A HorizontalScrollView takes one direct child, so the cards go into this LinearLayout,
		// which is horizontal by default. It wraps its content, so it can grow wider than the view
		// and scroll.
		addView(picturesLayout, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

		inflatePictures()
	}

	private fun inflatePictures() {
		// Clearing first makes each rebuild match the current list exactly; without it, repeated
		// calls would stack duplicate cards.
		picturesLayout.removeAllViews()
		// Each picture gets a card that is getPx(100) square, and its index is passed on as the
		// click position.
		picturesList.forEachIndexed { index, picture ->
			addPicture(
				picturesLayout,
				picture,
				index,
				getPx(100),
				(getPx(100)),
				0
			)
		}
	}

	private fun addPicture(
		parent: LinearLayout, picture: PictureItemInterface, position: Int, width: Int, height: Int, top: Int
	) {
		val card = MaterialCardView(context).apply {
			radius = getPx(10).toFloat()
			cardElevation = getPx(3).toFloat()
		}
		val layout =   AppCompatImageView(context).apply {
			scaleType = ImageView.ScaleType.CENTER_CROP
			clipToOutline = true
		}
		// The image view fills the card at exactly the requested size.
		card.addView(layout, FrameLayout.LayoutParams(width, height))

		// With 6-pixel margins on every side, each card takes width plus getPx(6) twice across the
		// strip.
		val layoutParams = FrameLayout.LayoutParams(width, height).apply {
			setMargins(getPx(6), getPx(6), getPx(6), getPx(6))
		}
		card.apply {
			this.clipToPadding = true
			this.clipChildren = true
		}

		val request = ImageRequest.Builder(layout.context)
			.data(picture.pictureUrl)
			.target(layout)

		// enqueue returns at once; the placeholder shows until the image at pictureUrl arrives,
		// and FILL scaling combines with CENTER_CROP to cover the whole card.
		loader.enqueue(
			request.apply {
				placeholder(R.drawable.ic_img_placeholder)
				transformations()
				scale(Scale.FILL)
			}.build()
		)

		// The position is captured when the card is built, so it stays correct only until the next
		// rebuild renumbers the cards.
		card.setOnClickListener {
			onClickListener?.invoke(picture, position)
		}

		parent.addView(card, layoutParams)
	}

	fun setNewList(list: List<PictureItemInterface>) {
		this.picturesList = list
		inflatePictures()
	}

	/**
	 * Copying into a new mutable list leaves the caller's original list, passed to setNewList,
	 * unchanged. Every card is then rebuilt, not just the new one.
	 */
	fun add(picture: PictureItemInterface) {
		this.picturesList = picturesList.toMutableList()
		(this.picturesList as MutableList<PictureItemInterface>).add(picture)
		inflatePictures()
	}

	private fun addPictureButton(parent: LinearLayout, size: Int) {
		val card = CardView(context).apply {
			radius = getPx(10).toFloat()
			useCompatPadding = false
			cardElevation = getPx(3).toFloat()
		}
		val context = context
		val layout = AppCompatImageView(context).apply {
			background = ContextCompat.getDrawable(context, R.drawable.add_picture_background)
			setImageResource(R.drawable.ic_addpicture_outline)
			clipToOutline = true
			// A quarter of the size goes to padding on each side; for example, size 100 gives
			// padding 25, which leaves 50 for the icon.
			val padding = (size / 4.0).roundToInt()
			setPadding(padding, padding, padding, padding)
		}
		card.addView(layout, FrameLayout.LayoutParams(size, size))

		// A tap only forwards to onAddClickListener, which does nothing if that listener is null.
		card.setOnClickListener {
			onAddClickListener?.invoke()
		}

		val layoutParams = FrameLayout.LayoutParams(size, size).apply {
			setMargins(getPx(8), getPx(8), getPx(8), getPx(8))
		}
		parent.addView(card, layoutParams)
	}


}
