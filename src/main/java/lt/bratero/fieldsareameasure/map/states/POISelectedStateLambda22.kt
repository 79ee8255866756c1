/*
 * Forwards a no-argument invocation to a POISelectedState static method, supplying the stored
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda22(val state: POISelectedState) : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$qe1qyA4ZEEGUO8EtHJzNCzEpNcU`(state)
}
