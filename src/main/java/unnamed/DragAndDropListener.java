/*
 * Handles drag-and-drop events for a text editor. Entered, moved and exited events are passed to
 * supplied handlers. Location events move a collapsed selection to the character under the
 * pointer. A drop inserts the text of the dropped clip. The editor object is read from a holder
 * field each time an event arrives, so the listener always acts on whatever the holder currently
 * contains.
 */
package unnamed;

import android.content.ClipData;
import android.view.DragEvent;

public final class DragAndDropListener implements x72 {
    public final cs8 onStartHandler;
    public final by7 editorHolder;
    public final cs8 onEnteredHandler;
    public final cs8 positionHolder;
    public final cs8 onMovedHandler;
    public final cs8 onEndedHandler;

    public DragAndDropListener(cs8 onStartHandler, by7 editorHolder, cs8 onEnteredHandler, cs8 positionHolder, cs8 onMovedHandler, cs8 onEndedHandler) {
        this.onStartHandler = onStartHandler;
        this.editorHolder = editorHolder;
        this.onEnteredHandler = onEnteredHandler;
        this.positionHolder = positionHolder;
        this.onMovedHandler = onMovedHandler;
        this.onEndedHandler = onEndedHandler;
    }

    @Override
    public boolean onDrop(q72 dragEvent) {
        // The start handler runs before any clip data is read, so it sees the drop before the
        // editor is touched.
        onStartHandler.invoke(dragEvent);
        DragEvent event = dragEvent.a;
        ClipData clipData = event.getClipData();
        event.getClipDescription();
        is8 editor = (is8) editorHolder.b;

        editor.k1();
        editor.A.b();
        String text = getClipData(clipData);
        ka7.a(editor);
        // When no clip item carries text, nothing is inserted, but the drop is still reported as
        // handled by returning true.
        if (text != null) {
            StateHolder2.h(editor.y, text, false, 14);
        }
        return true;
    }

    /**
     * Returns null when no item has text. Otherwise it joins the text of each item that has text
     * and skips the others, so items "a", (no text), "b" give "a\nb".
     */
    private String getClipData(ClipData clipData) {
        boolean y = false;
        for (int i = 0; i < clipData.getItemCount(); i++) {
            y = y || (clipData.getItemAt(i).getText() != null);
        }
        String str = null;
        if (y) {
            StringBuilder sb = new StringBuilder();
            boolean r = false;
            for (int j = 0; j < clipData.getItemCount(); j++) {
                ClipData.Item item2 = clipData.getItemAt(j);
                CharSequence text = item2.getText();
                if (text != null) {
                    // The flag r makes the newline go only between pieces, never before the first
                    // one or after the last.
                    if (r) {
                        sb.append("\n");
                    }
                    sb.append(text);
                    r = true;
                }
            }

            str = sb.toString();
        }

        return str;
    }

    @Override
    public void onDragStarted(q72 dragEvent) {
    }

    @Override
    public void onDragEntered(q72 dragEvent) {
        onEnteredHandler.invoke(dragEvent);
    }

    @Override
    public void onDragLocated(q72 dragEvent) {
        DragEvent dragEvent2 = dragEvent.a;
        float dragX = dragEvent2.getX();
        float dragY = dragEvent2.getY();
        // Packs x into the high 32 bits and y into the low 32 as raw float bits. Masking y with
        // 0xffffffffL stops its sign bit from spreading into the high half.
        long dragEventPoint = (long) Float.floatToRawIntBits(dragX) << 32 | Float.floatToRawIntBits(dragY) & 0xffffffffL;
        is8 editor = positionHolder.b;
        GeometryNode coordinates = editor.z.b();
        long offsetBy = dragEventPoint;

        // The point is shifted by the coordinate node only when that node exists and is attached;
        // otherwise the raw event position is used as is.
        if (coordinates != null) {
            if (coordinates.isAttached()) {
                offsetBy = coordinates.offsetBy(dragEventPoint);
            }
        }
        int originalOffset = editor.z.d(offsetBy, true);
        // A negative offset leaves the selection unchanged. Otherwise start and end are both set
        // to that offset, so a result of 7 places a bare cursor at 7.
        if (originalOffset >= 0) {
            editor.y.j(KeyEventUtils.a(originalOffset, originalOffset));
        }
        editor.A.A(ResultCollector.Cursor, offsetBy);
    }

    @Override
    public void onDragMoved(q72 dragEvent) {
        onMovedHandler.invoke(dragEvent);
    }

    @Override
    public void onDragExited(q72 dragEvent) {
        onEndedHandler.invoke(dragEvent);
    }
}
