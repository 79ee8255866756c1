/*
 * Provides a scrollable note editor that reports user actions through nullable callback properties
 * and tracks whether the note was changed. Every constructor inflates the same layout and wires
 * the same listeners. Done and close hide the keyboard first, text edits stream through
 * contentChanged, and photo add, tap and delete are forwarded from the photo list. The caller sets
 * a baseline with setNote and setDate, and the close button later compares the current state
 * against it. Callbacks are read when an event happens, so they may be assigned after
 * construction.
 */
package lt.bratero.fieldsareameasure.map.states.notes

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import coil3.ImageLoader
import lt.bratero.fieldsareameasure.databinding.ComponentEditNoteViewBinding
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface
import java.util.Calendar
import java.util.Date

class EditNoteView: NestedScrollView {

    constructor(context: Context): super(context) {
        // Inflates the layout attached to this view. initialNote and initialDate are reset here
        // and set again when setNote or setDate is called.
        mViewBinding = ComponentEditNoteViewBinding.inflate(LayoutInflater.from(context), this, true).also {
            initialNote = ""
            initialDate = Date()
            it.done.setOnClickListener {
                closeKeyBoard()
                doneClicked?.invoke()
            }
            it.close.setOnClickListener {
                closeKeyBoard()
                // Reports whether the note text, date or photos were changed
                closeClicked?.invoke(mViewBinding.contentEditView.text?.toString() ?: "" != initialNote
                        || initialDate != mViewBinding.dateSelectionButton.currentDate
                        || photoDirty)
            }
            it.contentEditView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Fires after every edit, including the one caused by setNote calling setText,
                    // so listeners also see programmatic loads.
                    contentChanged?.invoke(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // photoDirty is set as soon as add is tapped, before any photo is picked, so
            // cancelling the picker still counts as a change on close.
            it.photos.onAddClickListener = {
                photoDirty = true
                addPhotoClicked?.invoke() }
            it.photos.onClickListener = { items, item ->
                photoClicked?.invoke(items, item) }
            it.photos.onDeleteListener = {items, item ->
                photoDirty = true
                photoRemoveClicked?.invoke(items, item) }
        }
    }

    /**
     * Same setup as the single-argument constructor. All three bodies are identical, so a change
     * to one must be copied to the others.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        mViewBinding = ComponentEditNoteViewBinding.inflate(LayoutInflater.from(context), this, true).also {
            initialNote = ""
            initialDate = Date()
            it.done.setOnClickListener {
                closeKeyBoard()
                doneClicked?.invoke()
            }
            it.close.setOnClickListener {
                closeKeyBoard()
                // Reports whether the note text, date or photos were changed
                closeClicked?.invoke(mViewBinding.contentEditView.text?.toString() ?: "" != initialNote
                        || initialDate != mViewBinding.dateSelectionButton.currentDate
                        || photoDirty)
            }
            it.contentEditView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    contentChanged?.invoke(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            it.photos.onAddClickListener = {
                photoDirty = true
                addPhotoClicked?.invoke() }
            it.photos.onClickListener = { items, item ->
                photoClicked?.invoke(items, item) }
            it.photos.onDeleteListener = {items, item ->
                photoDirty = true
                photoRemoveClicked?.invoke(items, item) }
        }
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        mViewBinding = ComponentEditNoteViewBinding.inflate(LayoutInflater.from(context), this, true).also {
            initialNote = ""
            initialDate = Date()
            it.done.setOnClickListener {
                closeKeyBoard()
                doneClicked?.invoke()
            }
            it.close.setOnClickListener {
                closeKeyBoard()
                // Reports whether the note text, date or photos were changed
                closeClicked?.invoke(mViewBinding.contentEditView.text?.toString() ?: "" != initialNote
                        || initialDate != mViewBinding.dateSelectionButton.currentDate
                        || photoDirty)
            }
            it.contentEditView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    contentChanged?.invoke(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            it.photos.onAddClickListener = {
                photoDirty = true
                addPhotoClicked?.invoke() }
            it.photos.onClickListener = { items, item ->
                photoClicked?.invoke(items, item) }
            it.photos.onDeleteListener = {items, item ->
                photoDirty = true
                photoRemoveClicked?.invoke(items, item) }
        }
    }

    /**
     * Set by photo add or delete taps and cleared only by setNote. It is one of the three inputs
     * to the flag passed to closeClicked.
     */
    var photoDirty = false

    /**
     * Assigned in each constructor body. The listeners read it only when clicked, which is after
     * the assignment.
     */
    val mViewBinding: ComponentEditNoteViewBinding

    var initialNote: String = ""
    var initialDate: Date = Date()

    var doneClicked: (() -> Unit)? = null
    var closeClicked: ((dirty: Boolean) -> Unit)? = null

    var contentChanged: ((text: String) -> Unit)? = null

    var addPhotoClicked: (() -> Unit)? = null
    var photoClicked: ((items: PictureItemInterface, index: Int) -> Unit)? = null
    var photoRemoveClicked: ((items: PictureItemInterface, index: Int) -> Unit)? = null

    /**
     * Focus is cleared before the keyboard is hidden through the editor's window token. If the
     * input method service is unavailable, nothing is hidden.
     */
    fun closeKeyBoard() {
        mViewBinding.contentEditView.clearFocus()
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mViewBinding.contentEditView.windowToken, 0)
    }

    fun attachLoader(loader: ImageLoader) { mViewBinding.photos.loader = loader }
    fun setPhotos(list: List<PictureItemInterface>) { mViewBinding.photos.setNewList(list) }

    /**
     * A null creation date falls back to the current time. The baseline is then read back from the
     * button, so setDate(1000L) stores Date(1000) as both currentDate and initialDate.
     */
    fun setDate(creationDate: Long?) {
        mViewBinding.dateSelectionButton.apply { currentDate = creationDate?.let { Date(it) } ?: Calendar.getInstance().time }.also {
            initialDate = mViewBinding.dateSelectionButton.currentDate
        }
    }

    /**
     * The baseline is recorded and photoDirty cleared before setText. As a result, the
     * contentChanged call triggered by loading happens with the new baseline already in place.
     */
    fun setNote(note: String) {
        initialNote = note
        photoDirty = false
        mViewBinding.contentEditView.setText(note)
    }

    fun setBottomInset(bottom: Int) {
        mViewBinding.noteBottomInset.setViewHeight(bottom)
    }

}
