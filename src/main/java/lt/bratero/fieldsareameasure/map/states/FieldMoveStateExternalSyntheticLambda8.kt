/*
 * Click listener that sends each clicked View, together with the captured FieldMoveState, to a
 * static FieldMoveState handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldMoveStateExternalSyntheticLambda8(public final val `f$0`: FieldMoveState) : View.OnClickListener {
    public override fun onClick(onClick: View) {
        FieldMoveState.`$r8$lambda$gDYrBHxIhSq_JGNbaj2gXucqeuo`(this.`f$0`, onClick)
    }
}
