/*
 * Holds no state; invoking it calls a no-argument POISelectedState static method.
 */
package lt.bratero.fieldsareameasure.map.states

class POISelectedStateLambda17 : Function0<Unit> {
  override fun invoke(): Unit = POISelectedState.`$r8$lambda$vteVtaivnRW8SSXwbEYOR1NeJa4`()
}
