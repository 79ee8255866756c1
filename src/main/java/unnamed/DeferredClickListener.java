/*
 * Click listener with two behaviors, fixed by kind at construction: kind 0 forwards a prepared
 * menu item to a MenuHost's window callback, and kind 1 starts an activity from a stored Intent.
 * payload and source change meaning with kind, so the casts in onClick rely on each constructor
 * setting all three fields together.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

public final class DeferredClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object payload;
    public final Object source;

    public DeferredClickListener(MenuHost menuHost) {
        this.kind = (byte) 0;
        this.source = menuHost;
        Context context = menuHost.toolbar.getContext();
        CharSequence title = menuHost.title;
        // The menu item takes the toolbar's context and the host's title. Its tint data is cleared
        // and its modifier and flag values are fixed.
        MenuItemData menuItemData = new MenuItemData();
        menuItemData.shortcutNumericModifiers = 4096;
        menuItemData.shortcutAlphabeticModifiers = 4096;
        menuItemData.iconTintList = null;
        menuItemData.iconTintMode = null;
        menuItemData.hasIconTint = false;
        menuItemData.hasIconTintMode = false;
        menuItemData.flags = 16;
        menuItemData.context = context;
        menuItemData.title = title;
        this.payload = menuItemData;
    }

    public DeferredClickListener(Context context, Intent intent) {
        this.kind = (byte) 1;
        this.payload = context;
        this.source = intent;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object source = this.source;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                MenuHost menuHost = (MenuHost) source;
                Window.Callback callback = menuHost.windowCallback;
                // Nothing happens when no callback is set or the menu is not yet prepared.
                if (callback != null && menuHost.menuPrepared) {
                    callback.onMenuItemSelected(0, (MenuItemData) payload);
                    return;
                }
                return;
            // Reached for kind 1. A missing handler activity is logged rather than thrown.
            default:
                Context context = (Context) payload;
                try {
                    context.startActivity((Intent) source);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
        }
    }
}
