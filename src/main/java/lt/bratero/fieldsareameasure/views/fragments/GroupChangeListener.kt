/*
 * Forwards group changes to a group selection dialog: a created or updated group goes to its
 * onGroupSelected callback if one is set, an unchanged result calls show on the dialog, and a
 * deletion is ignored.
 */
package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.controllers.GroupsController
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.dialogs.GroupSelectionDialog

class GroupChangeListener(private val selection: GroupSelectionDialog) : GroupsController.OnChangeListener<RlGroupModel>{
    override fun onGroupCreated(model: RlGroupModel) {
        selection.onGroupSelected?.invoke(model)
    }

    override fun onGroupDeleted(model: RlGroupModel) {}
    override fun onGroupUpdated(model: RlGroupModel) {
        selection.onGroupSelected?.invoke(model)
    }

    override fun onGroupUnchanged() {
        selection.show()
    }
}
