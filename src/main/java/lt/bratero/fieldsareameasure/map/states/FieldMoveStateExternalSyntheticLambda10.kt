/*
 * Click listener that hands each clicked View, with the captured FieldMoveState, to a static
 * FieldMoveState handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldMoveStateExternalSyntheticLambda10(public final val `f$0`: FieldMoveState) : View.OnClickListener {
    public override fun onClick(onClick: View) {
        FieldMoveState.`$r8$lambda$y9kejcX3XguI7z9quf9HIfdJcQA`(this.`f$0`, onClick)
    }
}
