/*
 * Joins the picture-list item contract with the synchronizable model contract into one photo type.
 */
package lt.bratero.fieldsareameasure.synchro.photo

import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

interface UnifieldPhotoInterface : PictureItemInterface, FamSynchronizableModelInterface
