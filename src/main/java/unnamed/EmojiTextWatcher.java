/*
 * Runs emoji processing on an EditText's text as it is typed. onTextChanged acts only on edits
 * that add at least as much as they remove, to Spannable text, outside edit mode, while enabled
 * and once the processor is configured. When the processor reports load state 1 it processes just
 * the inserted span at once. For states 0 and 3 it registers a single EmojiInitCallback that is
 * created lazily and reused. The static processEmojis, given 1, reprocesses the whole text of an
 * attached EditText and puts the selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public boolean enabled;
    public EmojiInitCallback emojiSpan;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EmojiInitCallback callback;
        EditText editText = this.editText;
        // The check i2 <= i3 skips edits that remove more than they add; for example, a single
        // deletion (i2=1, i3=0) is never processed.
        if (!editText.isInEditMode() && this.enabled && EmojiProcessor.isConfigured() && i2 <= i3 && (charSequence instanceof Spannable)) {
            // States 0 and 3 fall through to registering the callback, state 1 processes at once,
            // and any other state is ignored.
            int c = EmojiProcessor.get().getLoadState();
            if (c != 0) {
                if (c != 1) {
                    if (c != 3) {
                        return;
                    }
                } else {
                    Spannable spannable = (Spannable) charSequence;
                    // The range covers only the inserted characters, from i for i3 characters; for
                    // example i=5, i3=2 processes offsets 5 to 7.
                    int end = i + i3;
                    EmojiProcessor.get().process(i, end, 0, spannable);
                    return;
                }
            }
            // Not loaded yet (or load failed): process once initialization finishes.
            EmojiProcessor processor = EmojiProcessor.get();
            // One callback per watcher is kept in emojiSpan, so later edits before loading
            // finishes register the same object instead of new ones.
            EmojiInitCallback current = this.emojiSpan;

            if (current == null) {
                callback = new EmojiInitCallback(editText);
                this.emojiSpan = callback;
            } else {
                callback = current;
            }
            processor.registerInitCallback(callback);
        }
    }

    public static void processEmojis(EditText editText, int i) {
        // Only the value 1 triggers reprocessing, and only for a non-null EditText attached to a
        // window.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            EmojiProcessor processor = EmojiProcessor.get();
            int length;
            // A null editable gives an empty range from 0 to 0.
            if (text == null) {
                length = 0;
            } else {
                processor.getClass();
                length = text.length();
            }
            processor.process(0, length, 0, text);
            // The selection read before processing is put back: the full range when both ends are
            // valid, otherwise a cursor at whichever end is non-negative, otherwise nothing.
            if (selectionStart < 0 || selectionEnd < 0) {
                if (selectionStart >= 0) {
                    Selection.setSelection(text, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(text, selectionEnd);
                }
            } else {
                Selection.setSelection(text, selectionStart, selectionEnd);
            }
        }
    }
}
