// Stand-in for the DragSelectRecyclerView library's selection processor (not served by Maven Central): turns a drag over item positions into range updates.
package com.michaelflisar.dragselectrecyclerview;

import java.util.HashSet;

public class DragSelectionProcessor implements DragSelectTouchListener.OnDragSelectListener {

    public interface ISelectionHandler {
        HashSet<Integer> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    /** Simple: every item the drag passes over is selected, and deselected again when the drag moves back. */
    public enum Mode { Simple }

    private final ISelectionHandler handler;
    private Mode mode = Mode.Simple;

    public DragSelectionProcessor(ISelectionHandler handler) {
        this.handler = handler;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        handler.updateSelection(start, start, true, true);
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        handler.updateSelection(start, end, isSelected, false);
    }

    @Override
    public void onSelectionFinished(int end) {
    }
}
