/*
 * Keeps a linear undo/redo history of Feature snapshots around one current state. addToHistory
 * pushes the old current state onto the undo list and clears redo. undo and redo move the current
 * state between the two lists, and the newest entry sits at each list's end. maxUndoSteps caps the
 * undo list by dropping its oldest entries.
 */
package lt.aldeto.libraries.basemap.painter

import java.util.LinkedList

import lt.aldeto.libraries.basemap.feature.Feature

open class FeatureHistory {
    val undoList: LinkedList<Feature> = LinkedList<Feature>()
    var currentState: Feature? = null
    val redoList: LinkedList<Feature> = LinkedList<Feature>()
    var defaultState: Feature? = null

    var maxUndoSteps = Int.MAX_VALUE
        set(value) {
            // Negative limits become 0, and trimming runs at once, so lowering the cap drops
            // entries immediately.
            field = if(value<0){0}else{value}
            trimUndo()
        }

    private fun trimUndo(){
        while (undoList.size>maxUndoSteps){
            undoList.removeFirst()
        }
    }

    open fun undo(): Feature? {
        if (undoList.isEmpty()) {
            return null
        }
        if (currentState != null) {
            redoList.addLast(currentState!!)
        }
        currentState = undoList.pollLast()!!
        return currentState!!
    }

    open fun redo(): Feature? {
        if (redoList.isEmpty()) {
            return null
        }
        if (currentState != null) {
            undoList.addLast(currentState!!)
            trimUndo()
        }
        currentState = redoList.pollLast()!!
        return currentState
    }

    open fun addToHistory(item: Feature) {
        // The first call only sets the current state; redo is cleared only once there is a state
        // to push.
        if (currentState != null) {
            undoList.addLast(currentState!!)
            redoList.clear()
            trimUndo()
        }
        currentState = item
    }

    open fun setOriginal(item: Feature) {
        defaultState = item
    }

    open fun resetOriginal(): Feature {
        // LinkedList.first throws NoSuchElementException when the undo list is empty.
        val defaultState = undoList.first!!
        undoList.clear()
        redoList.clear()
        undoList.add(defaultState)
        currentState = null
        return defaultState
    }
}
