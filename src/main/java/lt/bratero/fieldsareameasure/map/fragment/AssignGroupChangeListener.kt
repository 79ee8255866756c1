package lt.bratero.fieldsareameasure.map.fragment

import lt.bratero.fieldsareameasure.controllers.GroupsController
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.dialogs.GroupSelectionDialog

/**
 * Passes a created or updated group to the selection dialog's callback
 * and shows the dialog again when the group was left unchanged.
 */
class AssignGroupChangeListener(
    private val selection: GroupSelectionDialog
) : GroupsController.OnChangeListener<RlGroupModel> {
    override fun onGroupDeleted(model: RlGroupModel) {

    }

    /**
     * Nothing was picked or saved, so the selection dialog is opened again to let the user choose.
     */
    override fun onGroupUnchanged() {
        selection.show()
    }

    /**
     * When the dialog has no callback, the created group is passed nowhere.
     */
    override fun onGroupCreated(model: RlGroupModel) {
        selection.onGroupSelected?.invoke(model)
    }

    override fun onGroupUpdated(model: RlGroupModel) {
        selection.onGroupSelected?.invoke(model)
    }
}
