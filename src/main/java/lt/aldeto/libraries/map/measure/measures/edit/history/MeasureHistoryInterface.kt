package lt.aldeto.libraries.map.measure.measures.edit.history

/**
 * Undo/redo history of one measure being edited. Each item is a whole state of the measure.
 */
interface MeasureHistoryInterface<ITEM> {
    fun addToHistory(item: ITEM)

    /** The state to go back to, or null when there is nothing to undo. */
    fun undo(): ITEM?

    /** The state to go forward to, or null when there is nothing to redo. */
    fun redo(): ITEM?

    fun setOriginal(item: ITEM)

    /** Drops the history and gives the state that editing started from. */
    fun resetOriginal(): ITEM
}
