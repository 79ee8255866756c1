/*
 * Holds one note together with its photos and a mutable selected flag, which the list UI can
 * change without touching the note.
 */
package lt.bratero.fieldsareameasure.db.realm.views

import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel

class NoteListItem (val note: RlNoteModel,
                    val notePhotos: List<RlNotePhotoModel>,
                    var selected: Boolean
)
