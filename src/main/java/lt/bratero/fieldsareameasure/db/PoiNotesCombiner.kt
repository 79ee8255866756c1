/*
 * Builds NoteListItem rows from note and photo results. Photos are copied out of Realm and grouped
 * by their note's rlLocalId. Each copied note then gets its group of photos.
 */
package lt.bratero.fieldsareameasure.db

/**
 * Combines notes and photos to List<NoteListItem>.
 */
class PoiNotesCombiner(
    private val realmInst: io.realm.Realm
) : suspend (
        io.realm.RealmResults<lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel>,
        io.realm.RealmResults<lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel>
    ) -> List<lt.bratero.fieldsareameasure.db.realm.views.NoteListItem> {
    override suspend fun invoke(
        notes: io.realm.RealmResults<lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel>,
        photos: io.realm.RealmResults<lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel>
    ): List<lt.bratero.fieldsareameasure.db.realm.views.NoteListItem> {
        
        // Insertion order keeps each note's photos in the order the photo results give them.
        val photoMap = java.util.LinkedHashMap<Long, MutableList<lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel>>()
        photos.forEach {
            // The copy is detached, so the returned items stay usable apart from the live results.
            val p = realmInst.copyFromRealm(it)
            val note = p.note
            // Photos with no note are dropped.
            if (note != null) {
                // getOrElse does not insert, so the list is stored below. For example, two photos
                // for note 7 end up as one list of two.
                val list = photoMap.getOrElse(note.rlLocalId) { java.util.ArrayList() }
                list.add(p)
                photoMap[note.rlLocalId] = list
            }
        }

        val list = java.util.ArrayList<lt.bratero.fieldsareameasure.db.realm.views.NoteListItem>()
        notes.forEach {
            val note = realmInst.copyFromRealm(it)
            // A note without photos gets an empty list. Output order follows the note results.
            val photos = photoMap[note.rlLocalId] ?: emptyList()
            list.add(lt.bratero.fieldsareameasure.db.realm.views.NoteListItem(note, photos, false))
        }
        return list
    }
}
