/*
 * Declares callbacks an implementer receives for touch, move, key and draw events, plus four
 * lifecycle hooks: reset, resume, stop and pause.
 */
package unnamed;

public interface Callbacks2 {

  void onTouch(Rect2 rect);

  void onMove(TextSelectionChange change, TextSelectionChange change2);

  void onKeyEvent(TextSelectionChange change, KeyInfo key, Color2 color, Flags flags);

  void onDraw(TextSelectionChange change, Canvas canvas, UiState uiState, Style style, Rect2 rect, Rect2 rect2);

  void reset();

  void resume();

  void stop();

  void pause();
}
