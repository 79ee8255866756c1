/*
 * A no-argument function capturing nothing; each invoke returns whatever a static
 * MeasureSelectedState helper returns.
 */
package lt.bratero.fieldsareameasure.map.states

class MeasureSelectedStateLambda44 : () -> Any? {
   constructor() {
   }

   override fun invoke(): Any? {
      return MeasureSelectedState.`$r8$lambda$D9ZAfN12jkNLyxPhb9zVlbbd1N8`()
   }
}
