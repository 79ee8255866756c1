/*
 * Binds rows so that header text is passed only to the first of consecutive items sharing it, with
 * subclasses supplying each item's header and the selection base class finishing the bind.
 */
package lt.bratero.fieldnavigator.utils.adapters

abstract class BaseHeaderRecyclerAdapter<K, VH: BaseHeaderViewHolder<DATA>, DATA>
: BaseSelectionRecyclerAdapter<K, VH, DATA>() {

    var itemClicked: ((SelectionViewHolder<DATA>, DATA?) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        val nextItem = displayableData[position]
        val previousItem = displayableData.getOrNull(position - 1)

        val header = getHeaderText(nextItem)
                ?: ""

        // Only the item directly above is compared, and a null header counts as empty: headers A,
        // A, B bind as A, empty, B, and position 0 always gets its header.
        val shouldBeHeaderShown = previousItem?.let {
            header != getHeaderText(it) ?: ""
        } ?: true

        onBindViewHolder(holder, position, if (shouldBeHeaderShown) header else "")

        super.onBindViewHolder(holder, position)
    }

    open fun onBindViewHolder(holder: VH, position: Int, header: String) {
        holder.bindItem(displayableData[position], header) { h, o ->
            itemClicked?.invoke(h, o)
        }
    }

    abstract fun getHeaderText(item: DATA) : String?
}
