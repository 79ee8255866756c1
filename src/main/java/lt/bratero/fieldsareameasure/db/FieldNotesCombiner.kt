/*
 * Builds detached NoteListItem values from Realm results in two passes. The first pass copies each
 * photo and buckets it by its note's local id, and the second pass copies each note and attaches
 * its bucket.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem

/**
 * Combines field notes with their photos
 */
internal class FieldNotesCombiner(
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
            // Photos whose note link is null are not kept in any bucket.
            photo.note?.let { note ->
                val list = photosByNoteId[note.rlLocalId] ?: mutableListOf()
                list.add(photo)
                photosByNoteId[note.rlLocalId] = list
            }
        }

        val result = mutableListOf<NoteListItem>()
        notes.forEach {
            val note = realm.copyFromRealm(it)
            // The lookup is keyed by rlLocalId, so each note gets only photos linked to that same
            // id, or an empty list when it has none.
            result.add(NoteListItem(note, photosByNoteId[note.rlLocalId] ?: listOf(), false))
        }

        return result
    }
}
