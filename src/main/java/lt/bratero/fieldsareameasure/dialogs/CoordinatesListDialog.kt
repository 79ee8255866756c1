/*
 * Lets the user build and edit an ordered list of LatLng points in a dialog. Points come from a
 * typed entry in CoordinatesEnterDialog, from a picture passed to CoordinatesScannerManager, or
 * from setCoordinates. They can then be edited, duplicated, copied, deleted by swipe or menu, and
 * reordered by dragging a handle. CoordinatesListAdapter holds the single list that these actions
 * change in place, each change followed by its matching notify call, and CoordinateViewHolder
 * keeps the row numbers current. In onStart the scanner status flow drives a progress overlay and
 * merges scanned points, and the done button hands the list to onDataSetChanged.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.text.DecimalFormat
import java.util.Collections
import kotlin.math.abs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.core.scan.CoordinatesScannerManager
import lt.bratero.fieldsareameasure.databinding.DialogCoordinatesListBinding
import lt.bratero.fieldsareameasure.databinding.ItemCoordinateBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog
import lt.bratero.fieldsareameasure.utils.coordinates.round

/**
 * Depends on a shared enter dialog for typed or edited points and on the scanner manager for
 * points read from a picture; the enter dialog's callbacks are reassigned before each show rather
 * than once.
 */
class CoordinatesListDialog(context: Context, val coordinatesEnterDialog: CoordinatesEnterDialog, val mScannerManager: CoordinatesScannerManager) :
    BaseDialog(context) {

    /**
     * Assigned in getRoot; reading it before that throws, so the code that uses it needs getRoot
     * to have run first.
     */
    lateinit var mViewBinding: DialogCoordinatesListBinding

    /**
     * Called only by the done button, with the adapter's own list instance, so the receiver gets
     * the current order rather than a snapshot.
     */
    var onDataSetChanged: ((MutableList<LatLng>) -> Unit)? = null
    /**
     * Receives 1 from the camera option, 2 from the gallery option and 3 from the last-taken-photo
     * option in addPicture.
     */
    var onPictureRequestListener: ((requestType: Int) -> Unit)? = null

    /**
     * One popup is reused for every row; its callbacks, set in onDialogCreated, receive the
     * (position, item) pair given when it is shown.
     */
    var mMoreMenu = CoordinateListItemMoreWindow(context)

    val adapter = CoordinatesListAdapter()

    /**
     * Hands the picture to the manager; the outcome reaches this dialog through the status flow
     * collected in onStart.
     */
    fun onPictureReceived(picture: String){
        mScannerManager.pictureReceived(picture)
    }

    override fun onStart() {
        super.onStart()

        // The manager and the status collection below both use the dialog's lifecycleScope,
        // which ends at every dismiss, so they are set again on each showing.
        mScannerManager.setScope(lifecycleScope)
        // Each status rebuilds the overlay: Progress shows the spinner and a cancel button, either
        // failure hides the spinner and shows an OK button that acknowledges the result, and
        // Success merges the scanned points.
        mScannerManager.mutableStateFlow.onEach { status ->
            Log.e("SDASDASDASD", "SCANNER STATUS: ${status::class.simpleName}")
            if(status == CoordinatesScannerManager.ScannerStatus.Idle){
                mViewBinding.coordinatesListProgressTint.isVisible = false
            } else if(status is CoordinatesScannerManager.ScannerStatus.Progress){
                mViewBinding.coordinatesListProgressTint.isVisible = true
                mViewBinding.progressBar.isVisible = true
                mViewBinding.cancelProgressButton.text = context.getString(R.string.g_cancel_btn)
                mViewBinding.cancelProgressButton.setOnClickListener {
                    mScannerManager.cancelTask()
                }
                mViewBinding.progressText.text = when (status.stage){
                    CoordinatesScannerManager.ProgressStage.PREPARING -> {
                        context.getString(R.string.preparing)
                    }
                    CoordinatesScannerManager.ProgressStage.SENDING -> {
                        // Byte counts are shown in millions, so progress 1234567 of 5000000 reads
                        // "1.23/5 MB"; the "#.##" pattern drops trailing zeros.
                        val format = DecimalFormat("#.##")
                        val current = format.format(status.progress * 1E-6)
                        val total = format.format(status.total * 1E-6)
                        "${context.getString(R.string.g_sending_label)} $current/$total MB"
                    }
                    CoordinatesScannerManager.ProgressStage.AWAITING_RESPONSE -> {
                        context.getString(R.string.awaiting_response)
                    }
                    CoordinatesScannerManager.ProgressStage.COMPLETED -> {
                        context.getString(R.string.g_done_btn)
                    }
                }
            } else if(status is CoordinatesScannerManager.ScannerStatus.Result.Failure.CodeFailure){
                mViewBinding.coordinatesListProgressTint.isVisible = true
                // isInvisible hides the spinner but keeps its space in the layout, unlike
                // isVisible = false, which removes the tint from the layout.
                mViewBinding.progressBar.isInvisible = true
                mViewBinding.cancelProgressButton.text = context.getString(R.string.g_ok_btn)
                mViewBinding.cancelProgressButton.setOnClickListener {
                    mScannerManager.completionManaged()
                }
                mViewBinding.progressText.text = status.e.message
            } else if(status is CoordinatesScannerManager.ScannerStatus.Result.Failure.HttpFailure){
                mViewBinding.coordinatesListProgressTint.isVisible = true
                mViewBinding.progressBar.isInvisible = true
                mViewBinding.cancelProgressButton.text = context.getString(R.string.g_ok_btn)
                mViewBinding.cancelProgressButton.setOnClickListener {
                    mScannerManager.completionManaged()
                }
                mViewBinding.progressText.text = "Error: ${status.code} ${status.message}"
            } else if(status is CoordinatesScannerManager.ScannerStatus.Result.Success){
                mViewBinding.coordinatesListProgressTint.isVisible = true
                mViewBinding.progressBar.isInvisible = true
                // An empty scan leaves the list untouched; with existing points the user chooses
                // append or replace, otherwise the points are appended without asking.
                if(status.coordinates.isNotEmpty()){
                    if (adapter.list.isNotEmpty()) {
                        val dialog = MultiOptionalDialog(context)
                        dialog.dialogTitle = context.getString(R.string.g_choose_action_label)
                        dialog.setOptionsList(
                            listOf(
                                MultiOptionalDialog.OptionItem(
                                    context.getString(R.string.add_coordinate_btn),
                                    null,
                                    false
                                ) {
                                    // This option runs later, after completionManaged below has
                                    // already been called, so it works from the coordinates
                                    // captured in this status.
                                    val pos = adapter.list.size
                                    adapter.list.addAll(status.coordinates)
                                    adapter.notifyItemRangeInserted(pos, status.coordinates.size)
                                },
                                MultiOptionalDialog.OptionItem(
                                    context.getString(R.string.scan_replace_coordinates),
                                    null,
                                    false
                                ) {
                                    adapter.list.clear()
                                    adapter.list.addAll(status.coordinates)
                                    adapter.notifyDataSetChanged()
                                },
                            )
                        )
                        dialog.show()
                    } else {
                        val pos = adapter.list.size
                        adapter.list.addAll(status.coordinates)
                        adapter.notifyItemRangeInserted(pos, status.coordinates.size)
                    }
                }
                // On Success the result is acknowledged at once, while the failure branches wait
                // for the OK button.
                mScannerManager.completionManaged()
            }
        }.launchIn(lifecycleScope)
    }

    override fun onDialogCreated() {
        super.onDialogCreated()


        // The overlay starts hidden until a scanner status shows it.
        mViewBinding.coordinatesListProgressTint.isVisible = false
        mViewBinding.scan.setOnClickListener {
            addPicture()
        }
        mViewBinding.addManaul.setOnClickListener {
            // The enter dialog is shared with row editing, so clearing initialCoordinates and
            // replacing the callback here keeps an earlier edit's values and target row out of a
            // new entry.
            coordinatesEnterDialog.initialCoordinates = null
            coordinatesEnterDialog.onCoordinatesChanged = {
                adapter.list.add(it)
                adapter.notifyItemInserted(adapter.list.size - 1)
            }
            coordinatesEnterDialog.show()
        }

        dialogCard.invalidate()
        mViewBinding.cancel.setOnClickListener {
            dismissAnimation {
                dismiss()
            }
        }

        mViewBinding.coordinatesList.layoutManager = LinearLayoutManager(context)
        mViewBinding.coordinatesList.adapter = adapter
        adapter.itemTouchHelper.attachToRecyclerView(mViewBinding.coordinatesList)

        mViewBinding.doneButton.setOnClickListener {
            onDataSetChanged?.invoke(adapter.list)
        }

        // Shared by row taps and the menu's edit entry; position is the index at the time of the
        // tap, and the callback writes the edited point back to that same index.
        val onItemClicked: (Int, LatLng) -> Unit = { position, item ->
            coordinatesEnterDialog.initialCoordinates = item
            coordinatesEnterDialog.onScanClicked = null
            coordinatesEnterDialog.onCoordinatesChanged = {
                adapter.list[position] = it
                adapter.notifyItemChanged(position)
            }
            coordinatesEnterDialog.show()
        }

        adapter.itemClicked = onItemClicked
        adapter.onMoreClicked = { view, position, item ->
            val rectAnchor = Rect()
            view.getGlobalVisibleRect(rectAnchor)
            val rectContent = Rect()
            dialogContainer.getGlobalVisibleRect(rectContent)
            val minHeight = mMoreMenu.popupHeight
            // Shift the popup up when it would not fit below the anchor
            val delta =  (rectContent.bottom - rectAnchor.top).let {
                // The free space is measured from the anchor's top to the container's bottom; with
                // 200 px free and a popupHeight of 300 the delta is 100, so the y offset becomes
                // minus the anchor height minus 100.
                if (it < minHeight){
                    abs(rectContent.bottom - rectAnchor.top - minHeight)
                } else {
                    0
                }
            }

            mMoreMenu.showAsDropDown(view, 0, -view.height - delta, Gravity.TOP or Gravity.END, Pair(position,item))
        }


        // Edit from the menu reuses the row-tap path, so both open the enter dialog the same way.
        mMoreMenu.onEditClicked = {
            onItemClicked(it.first, it.second)
        }
        // Both coordinates are rounded to 8 decimals and joined as "lat, lng", which serves as
        // both the clip label and the clip text.
        mMoreMenu.onCopyClicked = {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val lat = it.second.latitude.round(8).toString()
            val lng = it.second.longitude.round(8).toString()
            clipboardManager.setPrimaryClip(ClipData.newPlainText("$lat, $lng", "$lat, $lng"))
        }
        // The copy is inserted right after its source and the rows from there on are renumbered;
        // when the source is the last row it is appended instead. With 3 rows, duplicating index 1
        // inserts at 2, while duplicating index 2 appends at 3.
        mMoreMenu.onDuplicateClicked = {
            if(adapter.list.size > it.first + 1){
                adapter.list.add(it.first + 1, LatLng(it.second.latitude, it.second.longitude))
                adapter.notifyItemInserted(it.first + 1)
                adapter.notifyItemRangeChanged(it.first + 1, adapter.list.size)
            } else {
                adapter.list.add(LatLng(it.second.latitude, it.second.longitude))
                adapter.notifyItemInserted(adapter.list.size - 1)
            }
        }
        mMoreMenu.onDeleteClicked = {
            if(adapter.list.size > it.first){
                // The size check keeps a position from a popup opened before the list shrank
                // within bounds; only rows after the removed one need renumbering, so the range
                // refresh is skipped when the last row was removed.
                adapter.list.removeAt(it.first)
                adapter.notifyItemRemoved(it.first)
                if(it.first < adapter.list.size){
                    adapter.notifyItemRangeChanged(it.first, adapter.list.size)
                }
            }
        }
    }

    /**
     * Builds the dialog's content view and stores the binding that the rest of the class reads.
     */
    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogCoordinatesListBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    /**
     * Offers three picture sources; each one only reports its request code through
     * onPictureRequestListener and leaves capturing or picking to that listener's owner.
     */
    fun addPicture() {
        val dialog = MultiOptionalDialog(context)
        val optionsList = mutableListOf<MultiOptionalDialog.OptionItem>()
        dialog.dialogTitle = context.getString(R.string.g_add_picture_btn)
        optionsList.add(
            MultiOptionalDialog.OptionItem(
                context.getString(R.string.g_camera_btn),
                R.drawable.ic_camera_icon,
                false
            ) {
                onPictureRequestListener?.invoke(1)
            }
        )
        optionsList.add(
            MultiOptionalDialog.OptionItem(
                context.getString(R.string.g_gallery_btn),
                R.drawable.ic_gallery_icon,
                false
            ) {
                onPictureRequestListener?.invoke(2)
            }
        )
        optionsList.add(
            MultiOptionalDialog.OptionItem(
                context.getString(R.string.app_last_taken_photo_label),
                R.drawable.ic_camera_icon,
                false
            ) {
                onPictureRequestListener?.invoke(3)
            }
        )
        dialog.setOptionsList(optionsList)
        dialog.show()
    }

    /**
     * Replaces the contents of the existing list instead of assigning a new one, so a list
     * reference handed out earlier stays the same object.
     */
    fun setCoordinates(lngs: MutableList<LatLng>) {
        adapter.list.clear()
        adapter.list.addAll(lngs)
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the point list and wires drag reordering and swipe deletion through its
     * ItemTouchHelper; swaps issue payload refreshes so that only the row numbers are redrawn.
     */
    class CoordinatesListAdapter : RecyclerView.Adapter<CoordinateViewHolder>() {

        var itemClicked: ((Int, LatLng) -> Unit)? = null
        var onMoreClicked: ((View, Int, LatLng) -> Unit)? = null

        /**
         * The setter triggers a full refresh only when a new list is assigned; in-place edits must
         * call the matching notify method themselves.
         */
        var list: MutableList<LatLng> = mutableListOf()
            set(value) {
                field = value
                this.notifyDataSetChanged()
            }

        /**
         * A drag reorders the rows by swapping neighbours; a left swipe deletes the row, while
         * onChildDraw paints the delete background behind it.
         */
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // The item is being swiped
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // dX is negative while the row slides left, so the rectangle spans from right
                    // + dX to the right edge and grows as the row moves.
                    val itemView = viewHolder.itemView

                    val paint = Paint().apply {
                        // The background color
                        color = 0xFFFF0000.toInt()
                    }
                    // Draw the red delete background
                    c.drawRect(
                        RectF(
                            itemView.right.toFloat() + dX,
                            itemView.top.toFloat(),
                            itemView.right.toFloat(),
                            itemView.bottom.toFloat()
                        ), paint
                    )
                    // Draw the delete icon
                    val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.ict_delete_outline)
                    if (drawable != null) {
                        // The icon is centred vertically, and its right margin equals that
                        // vertical gap; a 100 px row with a 24 px icon gives 38 px on both.
                        val iconMargin = (itemView.height - drawable.intrinsicHeight) / 2
                        val iconTop =
                            itemView.top + (itemView.height - drawable.intrinsicHeight) / 2
                        val iconLeft = itemView.right - iconMargin - drawable.intrinsicWidth
                        val iconRight = itemView.right - iconMargin
                        val iconBottom = iconTop + drawable.intrinsicHeight

                        drawable.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                        drawable.draw(c)
                    }
                }
                // The default implementation moves the row by dX and dY; without this call the row
                // would not follow the finger.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            override fun isLongPressDragEnabled(): Boolean {
                // Dragging starts only from the drag handle
                return false
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Move up and down
                val dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                // Swipe left to delete
                val swipeFlags =
                    ItemTouchHelper.LEFT
                return makeMovementFlags(
                    dragFlags,
                    swipeFlags
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A position can be NO_POSITION while the adapter is updating; refusing the move
                // then keeps the swap within the list.
                val fromPos = viewHolder.bindingAdapterPosition
                val toPos = target.bindingAdapterPosition
                if (fromPos == RecyclerView.NO_POSITION || toPos == RecyclerView.NO_POSITION) {
                    return false
                }
                // Swap the items
                Collections.swap(list, fromPos, toPos)
                notifyItemMoved(fromPos, toPos)
                // The second argument of notifyItemChanged is a payload, so both rows take the
                // payload bind and only their numbers are updated; ItemTouchHelper calls onMove
                // each time the dragged row passes a neighbour, so each swap moves it one step.
                notifyItemChanged(fromPos, toPos)
                notifyItemChanged(toPos, fromPos)
                return true
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
                if (direction == ItemTouchHelper.LEFT) {
                    // Rows from the removed index onward shift up by one and are renumbered;
                    // nothing is left to renumber when the last row was swiped away.
                    val fromPos = viewHolder.bindingAdapterPosition
                    if (fromPos != RecyclerView.NO_POSITION) {
                        list.removeAt(fromPos)
                        notifyItemRemoved(fromPos)
                        if(fromPos < list.size){
                            notifyItemRangeChanged(fromPos, list.size)
                        }
                    }
                }
            }
        })

        /**
         * Each holder gets the touch helper so that its drag handle can start a drag directly.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoordinateViewHolder {
            return CoordinateViewHolder(
                ItemCoordinateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                itemTouchHelper
            )
        }


        /**
         * The full bind sets the texts and listeners; the listeners read the position at click
         * time because swaps and removals can move the holder without a full rebind.
         */
        override fun onBindViewHolder(holder: CoordinateViewHolder, position: Int) {
            holder.bind(position, list[position], list.size)
            holder.itemView.setOnClickListener {
                // The listener passes the holder's current position together with the item
                // currently at that index.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClicked?.invoke(pos, list[pos])
            }
            holder.mViewBinding.itemActionsMenu.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onMoreClicked?.invoke(it, pos, list[pos])
            }
        }

        /**
         * A non-empty payload comes from the swap in onMove and only renumbers the row; an empty
         * one falls through to the full bind.
         */
        override fun onBindViewHolder(
            holder: CoordinateViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if(payloads.isNotEmpty()){
                // list.size * 10 has one more digit than the item count, so 7 items give 70;
                // updateNumber sizes the number view to fit that text.
                holder.updateNumber(position + 1, list.size * 10)
                return
            }
            super.onBindViewHolder(holder, position, payloads)
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Remembers the last number shown, so the width of the number view is recalculated only when
     * its digit count changes.
     */
    class CoordinateViewHolder(
        val mViewBinding: ItemCoordinateBinding,
        val touchHelper: ItemTouchHelper
    ) : RecyclerView.ViewHolder(mViewBinding.root) {

        /**
         * Holds the text of the last number shown rather than a size; only its length is compared.
         */
        var lastSize: String = ""
        var lastPosition: Int = -1

        fun bind(position: Int, latLng: LatLng, size: Int) {
            latLng.toString()
            updateNumber(position + 1, size * 10)

            mViewBinding.lat.text = CoordinatesEnterDialog.round(latLng.latitude, 6).toString()
            mViewBinding.latlng.text = CoordinatesEnterDialog.round(latLng.longitude, 6).toString()

            // ACTION_DOWN on the handle starts the drag at once; returning false leaves the event
            // unconsumed.
            mViewBinding.dragHandle.setOnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(this)
                }
                false
            }
        }

        fun updateNumber(newPosition: Int, targetSize: Int) {
            // The width is recalculated only when the digit count changes, for example from 9 to
            // 10; otherwise the text is reset only when the number differs.
            if(lastSize.length != newPosition.toString().length) {
                val singleLetter = Paint()
                singleLetter.textSize = mViewBinding.numeration.textSize
                // The width comes from measuring targetSize at the view's text size, rounded up to
                // whole pixels.
                val width = singleLetter.measureText(targetSize.toString())
                val layoutParams =
                    mViewBinding.numeration.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = Math.ceil(width.toDouble()).toInt()
                mViewBinding.numeration.layoutParams = layoutParams
                mViewBinding.numeration.text = newPosition.toString()
                lastSize = newPosition.toString()
                lastPosition = newPosition
            } else if(lastPosition != newPosition){
                mViewBinding.numeration.text = newPosition.toString()
                lastPosition = newPosition
            }
        }
    }
}
