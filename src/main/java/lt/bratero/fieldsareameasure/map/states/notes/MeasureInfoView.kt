/*
 * A scrolling info panel for one measured item: it shows its description, group, date, location,
 * area, perimeter, pictures and notes, and passes every tap to nullable callback properties that
 * the owner sets. All three constructors wire the same tap forwarding and put a scroll listener on
 * the notes list. That listener slides the new-note button along with the drag and snaps it fully
 * in or out when scrolling stops, keeping its drag state in two locals that the listener captures.
 * The owner must call initAdapter before setNotesList, and attachLoader gives the picture strip
 * its image loader; onScrollChanged reports the button's on-screen position.
 */
package lt.bratero.fieldsareameasure.map.states.notes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import com.google.android.gms.maps.model.LatLng
import java.lang.Math.signum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ComponentMeasureViewTabBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem
import lt.bratero.fieldsareameasure.map.adapters.NotesRecyclerAdapter
import lt.bratero.fieldsareameasure.synchro.photo.UnifieldPhotoInterface
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

class MeasureInfoView : NestedScrollView {
    /**
     * Inflated in the property initializer with attach-to-parent true, which runs after the super
     * constructor and before any constructor body, so every constructor below can already use the
     * binding and the inherited context.
     */
    val mViewBinding = ComponentMeasureViewTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each callback below may stay null; a tap then does nothing, because every forwarding lambda
     * uses a safe call.
     */
    var onAddPictureClickListener: (() -> Unit)? = null
    /**
     * Receives the tapped picture item and its index, as passed on by the picture strip.
     */
    var onPictureClickListener: ((PictureItemInterface, Int) -> Unit)? = null
    var onNewNoteClicked: (() -> Unit)? = null
    var onEditClicked: ((NoteListItem) -> Unit)? = null
    /**
     * Called from onScrollChanged with the button's on-screen y in pixels; the returned Boolean is
     * ignored.
     */
    var newNoteButtonScroll: ((Int) -> Boolean)? = null
    var assignGroupClicked: (() -> Unit)? = null
    /**
     * Shared by the area and perimeter views, and receives whichever of the two was tapped.
     */
    var unitsClick: View.OnClickListener? = null
    var editClicked: (() -> Unit)? = null
    var shareClicked: (() -> Unit)? = null
    var deleteClicked: (() -> Unit)? = null
    /**
     * Forwarded from the notes adapter with the image index first and the note second.
     */
    var onImageClicked: ((Int, NoteListItem) -> Unit)? = null

    /**
     * Both the picture strip's add tile and the separate addPhoto view go to
     * onAddPictureClickListener, and both addNote and the floating newNoteButton go to
     * onNewNoteClicked.
     */
    constructor(context: Context) : super(context) {

        mViewBinding.picturesList.onAddClickListener = {
            onAddPictureClickListener?.invoke()
        }

        mViewBinding.picturesList.onClickListener = { item, index ->
            onPictureClickListener?.invoke(item, index)
        }

        mViewBinding.addPhoto.setOnClickListener {
            onAddPictureClickListener?.invoke()
        }

        mViewBinding.addNote.setOnClickListener {
            onNewNoteClicked?.invoke()
        }

        mViewBinding.newNoteButton.setOnClickListener {
            onNewNoteClicked?.invoke()
        }

        mViewBinding.editInfo.setOnClickListener {
            editClicked?.invoke()
        }

        mViewBinding.shareInfo.setOnClickListener {
            shareClicked?.invoke()
        }

        mViewBinding.delete.setOnClickListener {
            deleteClicked?.invoke()
        }

        mViewBinding.area.setOnClickListener { unitsClick?.onClick(it) }
        mViewBinding.perimeter.setOnClickListener { unitsClick?.onClick(it) }

        // gDy is the dy summed since the drag began or last changed direction, and translY is the
        // button translation captured at that moment; the listener mutates both, so each view
        // instance keeps its own drag state.
        var gDy = 0f
        var translY = mViewBinding.newNoteButton.translationY

        // A vertical, non-reversed list, so positive dy means the content scrolls toward later
        // notes.
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.notesRecycler.setLayoutManager(manager)
        // Slides the new-note button in and out while the notes list is dragged
        mViewBinding.notesRecycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only finger-driven scrolling moves the button; fling and programmatic scrolls
                // leave it where it is until the idle snap.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A change of direction restarts the sum from the current translation.
                    // signum(0f) is 0, so the first event after a reset also lands here, which
                    // only re-reads the same translation.
                    if (signum(gDy) != signum(dy.toFloat())) {
                        gDy = 0f
                        translY = mViewBinding.newNoteButton.translationY
                    }
                    gDy += dy.toFloat()
                    // Translation is clamped to the range [-height, 0]. Example with height 120
                    // and translY 0: dy 30 then 40 gives gDy 70 and translation -70; another 80
                    // gives -150, clamped to -120; a reverse dy of -20 restarts from -120 and
                    // gives -100.
                    val nnty = translY - gDy
                    if (nnty > 0) {
                        mViewBinding.newNoteButton.setTranslationY(0f)
                    } else if (nnty < -mViewBinding.newNoteButton.height.toFloat()) {
                        mViewBinding.newNoteButton
                            .setTranslationY(-mViewBinding.newNoteButton.height.toFloat())
                    } else {
                        mViewBinding.newNoteButton.setTranslationY(nnty)
                    }
                }
                // The base class is called after the button has moved, so the order does not
                // affect what other listeners see.
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // gDy still holds the last drag's sum here, because flings that follow the drag do
                // not add to it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Near the top of the list, within one button height, the button is always
                    // brought fully back to 0, and the return skips the direction-based snap.
                    if ((recyclerView.computeVerticalScrollOffset()
                                < mViewBinding.newNoteButton.height)
                    ) {
                        mViewBinding.newNoteButton.animate().translationY(0f).start()
                        return
                    }
                    // Which side wins depends on the last drag direction. With height 120: after a
                    // negative drag the button hides (-120) once it is below -40 (integer
                    // height/3) and otherwise returns to 0; after a positive or zero drag it
                    // returns to 0 while above -80 (height*2/3) and otherwise hides.
                    if (gDy < 0) {
                        if (mViewBinding.newNoteButton.getTranslationY() < -(mViewBinding.newNoteButton.height / 3).toFloat()) {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat()).start()
                        } else {
                            mViewBinding.newNoteButton.animate().translationY(0f).start()
                        }
                    } else {
                        if (mViewBinding.newNoteButton.getTranslationY() > -(mViewBinding.newNoteButton.height * 2 / 3).toFloat()) {
                            mViewBinding.newNoteButton.animate().translationY(0f).start()
                        } else {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat()).start()
                        }
                    }
                }
                // A new drag takes a fresh base translation, so a translation left by an animation
                // or snap becomes the starting point for the next drag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gDy = 0f
                    translY = mViewBinding.newNoteButton.translationY
                }
            }
        })
    }

    /**
     * Same wiring and scroll behaviour as the single-argument constructor, passing the XML
     * attributes to the base view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        mViewBinding.picturesList.onAddClickListener = {
            onAddPictureClickListener?.invoke()
        }

        mViewBinding.picturesList.onClickListener = { item, index ->
            onPictureClickListener?.invoke(item, index)
        }

        mViewBinding.addPhoto.setOnClickListener {
            onAddPictureClickListener?.invoke()
        }

        mViewBinding.addNote.setOnClickListener {
            onNewNoteClicked?.invoke()
        }

        mViewBinding.newNoteButton.setOnClickListener {
            onNewNoteClicked?.invoke()
        }

        mViewBinding.editInfo.setOnClickListener {
            editClicked?.invoke()
        }

        mViewBinding.shareInfo.setOnClickListener {
            shareClicked?.invoke()
        }

        mViewBinding.delete.setOnClickListener {
            deleteClicked?.invoke()
        }

        mViewBinding.area.setOnClickListener { unitsClick?.onClick(it) }
        mViewBinding.perimeter.setOnClickListener { unitsClick?.onClick(it) }

        var gDy = 0f
        var translY = mViewBinding.newNoteButton.translationY

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.notesRecycler.setLayoutManager(manager)
        // Slides the new-note button in and out while the notes list is dragged
        mViewBinding.notesRecycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (signum(gDy) != signum(dy.toFloat())) {
                        gDy = 0f
                        translY = mViewBinding.newNoteButton.translationY
                    }
                    gDy += dy.toFloat()
                    val nnty = translY - gDy
                    if (nnty > 0) {
                        mViewBinding.newNoteButton.setTranslationY(0f)
                    } else if (nnty < -mViewBinding.newNoteButton.height.toFloat()) {
                        mViewBinding.newNoteButton
                            .setTranslationY(-mViewBinding.newNoteButton.height.toFloat())
                    } else {
                        mViewBinding.newNoteButton.setTranslationY(nnty)
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((recyclerView.computeVerticalScrollOffset()
                                < mViewBinding.newNoteButton.height)
                    ) {
                        mViewBinding.newNoteButton.animate().translationY(0f).start()
                        return
                    }
                    if (gDy < 0) {
                        if (mViewBinding.newNoteButton.getTranslationY() < -(mViewBinding.newNoteButton.height / 3).toFloat()) {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat()).start()
                        } else {
                            mViewBinding.newNoteButton.animate().translationY(0f).start()
                        }
                    } else {
                        if (mViewBinding.newNoteButton.getTranslationY() > -(mViewBinding.newNoteButton.height * 2 / 3).toFloat()) {
                            mViewBinding.newNoteButton.animate().translationY(0f).start()
                        } else {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat()).start()
                        }
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gDy = 0f
                    translY = mViewBinding.newNoteButton.translationY
                }
            }
        })
    }

    /**
     * Same wiring again, also passing the default style attribute to the base view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mViewBinding.picturesList.onAddClickListener = {
            onAddPictureClickListener?.invoke()
        }

        mViewBinding.picturesList.onClickListener = { item, index ->
            onPictureClickListener?.invoke(item, index)
        }

        mViewBinding.addPhoto.setOnClickListener {
            onAddPictureClickListener?.invoke()
        }

        mViewBinding.addNote.setOnClickListener {
            onNewNoteClicked?.invoke()
        }

        mViewBinding.newNoteButton.setOnClickListener {
            onNewNoteClicked?.invoke()
        }

        mViewBinding.editInfo.setOnClickListener {
            editClicked?.invoke()
        }

        mViewBinding.shareInfo.setOnClickListener {
            shareClicked?.invoke()
        }

        mViewBinding.delete.setOnClickListener {
            deleteClicked?.invoke()
        }

        mViewBinding.area.setOnClickListener { unitsClick?.onClick(it) }
        mViewBinding.perimeter.setOnClickListener { unitsClick?.onClick(it) }

        var gDy = 0f
        var translY = mViewBinding.newNoteButton.translationY

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.notesRecycler.setLayoutManager(manager)
        // Slides the new-note button in and out while the notes list is dragged
        mViewBinding.notesRecycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (signum(gDy) != signum(dy.toFloat())) {
                        gDy = 0f
                        translY = mViewBinding.newNoteButton.translationY
                    }
                    gDy += dy.toFloat()
                    val nnty = translY - gDy
                    if (nnty > 0) {
                        mViewBinding.newNoteButton.setTranslationY(0f)
                    } else if (nnty < -mViewBinding.newNoteButton.height.toFloat()) {
                        mViewBinding.newNoteButton
                            .setTranslationY(-mViewBinding.newNoteButton.height.toFloat())
                    } else {
                        mViewBinding.newNoteButton.setTranslationY(nnty)
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((recyclerView.computeVerticalScrollOffset()
                                < mViewBinding.newNoteButton.height)
                    ) {
                        mViewBinding.newNoteButton.animate().translationY(0f).start()
                        return
                    }
                    if (gDy < 0) {
                        if (mViewBinding.newNoteButton.getTranslationY() < -(mViewBinding.newNoteButton.height / 3).toFloat()) {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat()).start()
                        } else {
                            mViewBinding.newNoteButton.animate().translationY(0f).start()
                        }
                    } else {
                        if (mViewBinding.newNoteButton.getTranslationY() > -(mViewBinding.newNoteButton.height * 2 / 3).toFloat()) {
                            mViewBinding.newNoteButton.animate().translationY(0f).start()
                        } else {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat()).start()
                        }
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gDy = 0f
                    translY = mViewBinding.newNoteButton.translationY
                }
            }
        })
    }

    fun setDescription(description:String?) {
        // TextUtils.isEmpty is true for both null and "", so the text view is hidden in either
        // case and the text is set to an empty string for null.
        mViewBinding.descriptionTextView.visibility = if (TextUtils.isEmpty(description)) GONE else VISIBLE
        mViewBinding.descriptionTextView.text = description ?: ""
    }

    fun setGroup(groupModel: RlGroupModel?) {
        // The listeners are set again on every call, replacing the earlier ones, and both the row
        // and its inner value view open group assignment.
        mViewBinding.groupProperty.setOnClickListener {
            assignGroupClicked?.invoke()
        }

        mViewBinding.groupProperty.mViewBinding.value.setOnClickListener {
            assignGroupClicked?.invoke()
        }

        // A null name inside a present group shows "N/A" with the group's colour. With no group,
        // the row shows the assign-group string and a fixed colour, and passes false as the second
        // argument instead of true.
        if (groupModel != null) {
            mViewBinding.groupProperty.name = groupModel.name ?: "N/A"
            mViewBinding.groupProperty.setGroupColor(groupModel.colorInt, true)
        } else {
            mViewBinding.groupProperty.name = context.getString(R.string.assign_group)
            mViewBinding.groupProperty.setGroupColor(0xFF22EE22.toInt(), false)
        }
    }

    fun setDate(creationDate: Long?) {
        // Medium date style with short time style, in the device's default locale; the formatter
        // is created on each call.
        val df = SimpleDateFormat.getDateTimeInstance(
                SimpleDateFormat.MEDIUM,
                SimpleDateFormat.SHORT,
                Locale.getDefault()
            )
        if (creationDate != null) {
            // The Long is read as epoch milliseconds by Date(Long). Null shows "N/A".
            mViewBinding.dateProperty.value = df.format(Date(creationDate))
        } else {
            mViewBinding.dateProperty.value = "N/A"
        }
    }

    fun setLocations(location: LatLng?, onclick:(location: LatLng) -> Unit, onNavigate:(location: LatLng) -> Unit) {
        // With null the method returns at once, so any earlier location and its listeners stay as
        // they were.
        if (location == null) {
            return
        }

        mViewBinding.locationProperty.location = location
        // A tap on the latitude text and a tap on the whole item both call onclick with the same
        // captured location; navigation has its own callback.
        mViewBinding.locationProperty.mViewBinding.latValue.setOnClickListener {
            onclick.invoke(location)
        }
        mViewBinding.locationProperty.onItemClicked = {
            onclick.invoke(location)
        }
        mViewBinding.locationProperty.onNavigateClicked = {
            onNavigate.invoke(location)
        }
    }

    /**
     * The loader is handed to the picture strip; initAdapter takes its own loader for the notes
     * list.
     */
    fun attachLoader(loader: ImageLoader) {
        mViewBinding.picturesList.loader = loader
    }

    /**
     * An empty list hides the strip, a non-empty list shows it; both branches give the bottom
     * margin 8 dp converted to pixels.
     */
    fun setPicturesList(it: List<UnifieldPhotoInterface>) {
        if (it.isEmpty()) {
            mViewBinding.pictureBottomMargin.setViewHeight(getPx(8))
            mViewBinding.picturesList.visibility=GONE
        } else {
            mViewBinding.pictureBottomMargin.setViewHeight(getPx(8))
            mViewBinding.picturesList.visibility=VISIBLE
        }
        // Passed on even when empty, so the strip's old items are replaced.
        mViewBinding.picturesList.setNewList(it)
    }

    fun setArea(area: String?) {
        mViewBinding.area.setMessage(area ?: "N/A")
    }

    fun setDistance(distance: String?) {
        mViewBinding.perimeter.setMessage(distance ?: "N/A")
    }

    /**
     * Left unset until initAdapter runs; setNotesList before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNotesRecyclerAdapter : NotesRecyclerAdapter
    /**
     * Each call builds a new adapter, attaches it to the recycler and routes its edit and image
     * taps to this view's nullable callbacks.
     */
    fun initAdapter(pictureLoader : ImageLoader) {
        mNotesRecyclerAdapter = NotesRecyclerAdapter( pictureLoader)
        mViewBinding.notesRecycler.setAdapter(mNotesRecyclerAdapter)
        mNotesRecyclerAdapter.onEditClicked = { item ->
            onEditClicked?.invoke(item)
        }
        mNotesRecyclerAdapter.onImageClicked = { index, item ->
            onImageClicked?.invoke(index, item)
        }
    }
    fun setNotesList(it: List<NoteListItem>) {
        mNotesRecyclerAdapter.setNotesList(it)

        // The empty-state view and the floating new-note button are always in opposite states: an
        // empty list shows only the empty state, any note shows only the button.
        mViewBinding.emptyNotesState.visibility = if (it.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mViewBinding.newNoteButton.visibility = if (it.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Runs on every scroll of this outer scroll view, not of the inner notes list.
     */
    override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        val locations = IntArray(2)
        // Index 1 of the on-screen location is the y coordinate, which already includes the
        // button's current translationY.
        mViewBinding.newNoteButton.getLocationOnScreen(locations)
        newNoteButtonScroll?.invoke(locations[1])
    }

    /**
     * Only the recycler's bottom padding is replaced, keeping left, top and right; the same pixel
     * value also sizes the card's bottom spacer.
     */
    fun setBottomInset(bottomInset: Int) {
        mViewBinding.notesRecycler.setPadding(mViewBinding.notesRecycler.paddingLeft,
            mViewBinding.notesRecycler.paddingTop,
            mViewBinding.notesRecycler.paddingRight,
            bottomInset)
        mViewBinding.cardBottomInset.setViewHeight(bottomInset)
    }
}
