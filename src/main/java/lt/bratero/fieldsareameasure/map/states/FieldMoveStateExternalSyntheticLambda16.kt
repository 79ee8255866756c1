/*
 * Click listener that forwards each clicked View, along with the captured FieldMoveState, to a
 * static FieldMoveState handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldMoveStateExternalSyntheticLambda16(public final val `f$0`: FieldMoveState) : View.OnClickListener {
    public override fun onClick(onClick: View) {
        FieldMoveState.`$r8$lambda$0n7sZYm9VAui5mAV__Q7nUw1yEA`(this.`f$0`, onClick)
    }
}
