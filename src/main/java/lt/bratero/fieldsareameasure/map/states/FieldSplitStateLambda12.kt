/*
 * Boolean callback that finishes the split whatever value it receives.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldSplitStateLambda12(private val state: FieldSplitState) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit = state.finishFieldSplit()
}
