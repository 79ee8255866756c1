/*
 * Static checks that throw CodedError, plus a helper that turns an edit buffer's recorded changes
 * into EditEvent posts.
 */
package unnamed;

public abstract class Guards {

   public static void requireTrue(String message, boolean condition) {
      // A null message selects the CodedError constructor without a message; both paths use code
      // byte 1.
      if (!condition) {
         if (message == null) {
            throw new CodedError((byte) 1);
         } else {
            throw new CodedError((byte) 1, message);
         }
      }
   }

   public static final void reportInterval(ProjectHolder h, TextLayoutResult currentCtx, TextLayoutResult value, EditBuffer toClipboard, boolean next) {
      Object list = toClipboard.changes;
      // With more than one change, a single event carries the full old and new text with offset 0.
      if (((EditList) list).size > 1) {
         h.post(new EditEvent(0, currentCtx.text.toString(), value.text.toString(), currentCtx.selection, value.selection, 0l, false, 32));
      } else if (((EditList) list).size == 1) {
         EditSpan l0 = (EditSpan) ((EditList) list).items[0];
         // With exactly one change, the original and new ranges are each packed into a long;
         // nothing is posted when isCollapsed holds for both.
         long startFrom = KeyEventUtils.packRange(l0.originalStart, l0.originalEnd);
         EditSpan l1 = (EditSpan) ((EditList) toClipboard.changes).items[0];
         long endAt = KeyEventUtils.packRange(l1.start, l1.end);
         if (!ComposeIntConstants.isCollapsed(startFrom) || !ComposeIntConstants.isCollapsed(endAt)) {
            EditEvent jump = new EditEvent(
                  ComposeIntConstants.startOf(startFrom),
                  KeyEventUtils.extract(startFrom, currentCtx),
                  KeyEventUtils.extract(endAt, value),
                  currentCtx.selection,
                  value.selection,
                  0l,
                  next,
                  32
            );
            h.post(jump);
         }
      }
   }

   public static void unreachable(String message) {
      // Always throws; a non-null message is appended after a colon, so "x" gives "Should never
      // reach here: x".
      throw new CodedError((byte) 01, "Should never reach here" + (message != null ? ": " + message : ""));
   }
}
