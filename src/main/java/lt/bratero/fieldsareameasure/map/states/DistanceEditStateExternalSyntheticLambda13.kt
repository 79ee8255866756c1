/*
 * Forwards each nullable UnitVariable, with the held state, to DistanceEditState.lambda13 and
 * returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class DistanceEditStateExternalSyntheticLambda13(val state: DistanceEditState) : Function1<UnitVariable?, Any?> {

    override fun invoke(value: UnitVariable?): Any? {
        return DistanceEditState.lambda13(state, value)
    }
}
