/*
 * Click listener that passes the captured FieldMoveState and the clicked View to a static
 * FieldMoveState handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldMoveStateExternalSyntheticLambda3(public final val `f$0`: FieldMoveState) : View.OnClickListener {
    public override fun onClick(onClick: View) {
        FieldMoveState.`$r8$lambda$_HnsGRHs76xaTY1RwnimfkhMM1w`(this.`f$0`, onClick)
    }
}
