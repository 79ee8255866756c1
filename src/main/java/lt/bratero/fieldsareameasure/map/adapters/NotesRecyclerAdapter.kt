/*
 * Shows notes in a RecyclerView, each row with its date, text, a horizontal strip of photos and an
 * edit button. setNotesList replaces the backing list and redraws every row, and onBindViewHolder
 * fills each row from that list. Tapping a row goes through selectNote, which leaves only the
 * tapped note selected. It then posts runnable on handler so the highlight clears itself after 2.5
 * seconds.
 */
package lt.bratero.fieldsareameasure.map.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import java.text.SimpleDateFormat
import lt.bratero.fieldsareameasure.databinding.ItemMeasureNoteBinding
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureHorizontalRecyclerAdapter

class NotesRecyclerAdapter(val imageLoader: ImageLoader): RecyclerView.Adapter<NotesRecyclerAdapter.NoteItemViewHolder>() {

    /**
     * Receives the second value the picture adapter reports for a tapped photo, together with the
     * note that owns the photo strip.
     */
    var onImageClicked: ((Int ,NoteListItem) -> Unit)? = null
    var onEditClicked: ((NoteListItem) -> Unit)? = null

    val lorem = "Lorem ipsum dolor sit amet. Non expedita molestiae qui inventore eveniet qui necessitatibus aperiam eum natus quia ea porro voluptatem. Vel iure quas quo provident exercitationem aut consectetur voluptatem et cupiditate porro eos praesentium nisi. Aut neque nisi qui minus animi quo vero perferendis vel incidunt consequatur aut nihil maxime. Aut galisum consequatur vel dolores dolorum aut amet laboriosam At nostrum nobis. Est velit ullam non alias sint id consequatur natus sed maxime autem ea natus repellat ut suscipit libero et quae enim. Ex autem porro 33 omnis nemo ut corporis perferendis est autem nostrum. Nam praesentium recusandae est accusantium esse ut quod debitis est delectus reprehenderit sit nobis tenetur? Est minus deleniti ea earum harum sit omnis quam est odit voluptates. Ut voluptates velit in asperiores expedita nam esse quia qui consequuntur quis quo eligendi perferendis. Est rerum eaque eos magni fuga eum officiis tenetur et quisquam odio ea odio enim. Ut saepe saepe in pariatur similique 33 facere libero non accusantium repudiandae vel officiis impedit in velit reiciendis. "

    /**
     * Cuts lorem to its first count characters, or returns all of it when count is at least its
     * length; for example, 5 gives "Lorem".
     */
    fun generateText(count: Int): String {
        return if (lorem.length > count) lorem.substring(0, count) else lorem
    }

    private val mutableNotes = mutableListOf<NoteListItem>()
    /**
     * Returns the same list that setNotesList fills, not a copy, so reads always see the latest
     * notes.
     */
    val notesList: List<NoteListItem>
        get() {
            return mutableNotes
        }

    fun setNotesList(notes: List<NoteListItem>) {
        mutableNotes.clear()
        mutableNotes.addAll(notes)
        notifyDataSetChanged()
    }

    class NoteItemViewHolder(val item: ItemMeasureNoteBinding): RecyclerView.ViewHolder(item.root) {
        var boundNote: NoteListItem? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteItemViewHolder {
        return NoteItemViewHolder(
            item = ItemMeasureNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Bound to the looper of the thread that constructs the adapter, such as the main thread; the
     * !! throws if that thread has no looper.
     */
    val handler = Handler(Looper.myLooper()!!)

    /**
     * Deselects every selected note and redraws only those rows; selectNote schedules this to end
     * a highlight.
     */
    val runnable = Runnable {
        notesList.forEachIndexed { index, noteListItem ->
            if (noteListItem.selected) {
                noteListItem.selected = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * position must be a valid index into notesList, or the lookup throws.
     */
    fun selectNote(position: Int) {
        // Cancels any pending auto-clear so an earlier tap cannot end the new selection early.
        handler.removeCallbacks(runnable)
        // Tapping the already selected note deselects it and starts no timer.
        if (notesList[position].selected) {
            notesList[position].selected = false
            notifyItemChanged(position)
        } else {
            // Otherwise selects the tapped note and deselects any other, redrawing only rows whose
            // state changed.
            notesList.forEachIndexed { index, noteListItem ->
                if (index == position) {
                    noteListItem.selected = true
                    notifyItemChanged(index)
                } else {
                    if (noteListItem.selected) {
                        noteListItem.selected = false
                        notifyItemChanged(index)
                    }
                }
            }
            // After 2500 ms the runnable clears the selection, unless another tap removes it
            // first.
            handler.postDelayed(runnable, 2500)
        }
    }

    override fun onBindViewHolder(holder: NoteItemViewHolder, position: Int) {
        val note = notesList[position]
        // Skips the costly rebind (date, text and a new photo adapter) when this holder already
        // shows an equal note, for example on a notifyItemChanged caused by a selection change.
        if (holder.boundNote != note) {
            // bind the note
            holder.item.date.text = SimpleDateFormat.getDateInstance().format(note.note.creationDate)
            holder.item.content.text = note.note.content

            holder.item.picturesAdapter.layoutManager = LinearLayoutManager(holder.item.root.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = PictureHorizontalRecyclerAdapter(note.notePhotos, imageLoader)
            holder.item.picturesAdapter.adapter = adapter
            adapter.onClickListener = { _, position ->
                onImageClicked?.invoke(position, note)
            }
        }
        // Listeners and the selected state are set on every bind, because recycled holders keep
        // values from earlier rows.
        holder.item.editBtn.setOnClickListener {
            onEditClicked?.invoke(note)
        }
        holder.item.root.setOnClickListener {
            selectNote(position)
        }
        holder.item.root.isSelected = note.selected
        // Remembered so that the next bind of the same note takes the short path.
        holder.boundNote = note

    }

    override fun getItemCount(): Int {
        return notesList.count()
    }
}
