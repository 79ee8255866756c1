/*
 * Keeps a linear undo/redo history of edit states: currentState is the live item, undoList holds
 * earlier states and redoList holds undone ones, newest at each tail. addToHistory shelves the
 * current state onto undoList, while undo and redo each move the current state to the opposite
 * list before popping the tail of their own.
 */
package lt.aldeto.libraries.map.measure.measures.edit.history

import java.util.LinkedList

open class BaseMeasureHistory<ITEM> : MeasureHistoryInterface<ITEM> {

    val undoList = LinkedList<ITEM>()
    val redoList = LinkedList<ITEM>()

    var defaultState: ITEM? = null
    var currentState: ITEM? = null

    override fun addToHistory(item: ITEM) {
        currentState?.run {
            undoList.addLast(this)
            redoList.clear()
        }
        currentState = item
    }

    override fun redo(): ITEM? {
        if (redoList.isEmpty()) return null

        currentState?.run {
            undoList.addLast(this)
        }

        currentState = redoList.pollLast()

        return currentState
    }

    /**
     * Keeps only the oldest undo entry; undoList must not be empty, or reading its first element
     * throws.
     */
    override fun resetOriginal(): ITEM {
        val result = undoList.first

        undoList.clear()
        redoList.clear()

        undoList.add(result)
        currentState = null

        return result
    }


    override fun setOriginal(item: ITEM) {
        defaultState = item
    }

    override fun undo(): ITEM? {
        if (undoList.isEmpty()) return null

        currentState?.run {
            redoList.addLast(this)
        }

        currentState = undoList.pollLast()
        return currentState
    }
}
