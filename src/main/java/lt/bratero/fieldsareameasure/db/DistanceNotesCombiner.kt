/*
 * Turns live Realm note and photo query results into detached NoteListItem values. Each photo is
 * copied out of the realm and grouped under the local id of its owning note, and then each copied
 * note is paired with its group.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem

/**
 * Combines distance notes with their photos
 */
internal class DistanceNotesCombiner(
    private val realm: Realm
) {
    operator fun invoke(
        notes: RealmResults<RlNoteModel>,
        photos: RealmResults<RlNotePhotoModel>
    ): List<NoteListItem> {
        // note_loc_id : [note1_photo1, note1_photo2, ..]
        val photosByNoteId = mutableMapOf<Long, MutableList<RlNotePhotoModel>>()
        photos.forEach {
            // detach from realm
            val photo = realm.copyFromRealm(it)
            // A photo with no linked note is skipped, so it shows up in no item.
            photo.note?.let { note ->
                val list = photosByNoteId[note.rlLocalId] ?: mutableListOf()
                list.add(photo)
                photosByNoteId[note.rlLocalId] = list
            }
        }

        val result = mutableListOf<NoteListItem>()
        notes.forEach {
            val note = realm.copyFromRealm(it)
            // A note with no photos gets an empty list, the output follows the order of the notes
            // results, and the third argument is always false.
            result.add(NoteListItem(note, photosByNoteId[note.rlLocalId] ?: listOf(), false))
        }

        return result
    }
}
