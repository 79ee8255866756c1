/*
 * A no-argument function holding both a MeasureSelectedState and a FieldMapModel fixed at
 * construction; each invoke passes the state and then the model to a static MeasureSelectedState
 * helper and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.bratero.fieldsareameasure.map.models.FieldMapModel

class MeasureSelectedStateLambda7 : () -> Any? {
   constructor(state: MeasureSelectedState, model: FieldMapModel) {
      this.state = state
      this.model = model
   }

   val model: FieldMapModel
   val state: MeasureSelectedState

   override fun invoke(): Any? {
      return MeasureSelectedState.`$r8$lambda$Mk7Ea0MiCVM9p1fPSMGVAjm6L3s`(this.state, this.model)
   }
}
