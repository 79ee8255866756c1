/*
 * Forwards a no-argument invocation to a POISelectedState static method, supplying the stored
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda18(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$1_hquH_60J4ZT8PZa2oV2MXQdq8`(state)
}
