package lt.bratero.fieldnavigator.utils.adapters

/**
 * Decides which items a [BaseRecyclerAdapter] displays.
 */
interface FilterInterface<DATA> {
    fun checkIfCorrespondsToFilter(item: DATA): Boolean
}
