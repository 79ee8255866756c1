package lt.bratero.fieldsareameasure.map.states

/**
 * Runnable that, when run, passes the held DistanceMoveState to a static helper and returns
 * nothing.
 */
class DistanceMoveStateExternalSyntheticLambda6(@JvmField val `f$0`: DistanceMoveState) : Runnable {

    override fun run() {
        DistanceMoveState.`$r8$lambda$tecRnAQ5txhUByL2usLPLfKOsJ4`(`f$0`)
    }
}
