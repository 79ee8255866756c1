/*
 * Adapts a floating ActionMode to an ActionModeHandler, which prepares the menu, reacts to
 * teardown and supplies the content bounds; this callback consumes no item clicks itself.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
    public final ActionModeHandler callback;

    public ActionModeCallback(ActionModeHandler callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.callback.prepareMenu(menu);
        // The mode starts only if prepareMenu left at least one item in the menu; the handler's
        // own boolean is ignored here.
        return menu.size() > 0;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.callback.prepareMenu(menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false leaves every item click unhandled by this callback.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.callback.closeable.close();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        BoundsRect rect = (BoundsRect) this.callback.contentRectProvider.invoke();
        // Float bounds are rounded to whole pixels, so a left of 10.5 becomes 11 and a top of 3.4
        // becomes 3.
        outRect.set(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
