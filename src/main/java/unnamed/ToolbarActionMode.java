/*
 * An action mode shown in an action bar's context view. Title, subtitle, custom view and focus
 * state are passed through to that view. The menu built in the constructor sends item clicks and
 * mode changes back through this object to the event channel. The channel is set at construction
 * and cleared by finish; after that, clicks return false and mode changes are ignored. finish and
 * invalidate act only while the action bar still holds this mode as its current one.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends BaseMenuOption implements MenuCallback {
    public WeakReference customView;
    public EventChannel callback;
    public final ActionBarWrapper actionBar;
    public final Context context;
    public final ActionMenu menu;

    public ToolbarActionMode(ActionBarWrapper wrapper, Context context, EventChannel eventChannel) {
        this.actionBar = wrapper;
        this.context = context;
        this.callback = eventChannel;
        ActionMenu actionMenu = new ActionMenu(context);
        actionMenu.showAsActionIfRoom = true;
        this.menu = actionMenu;
        // The menu reports item selection and mode changes back to this object.
        actionMenu.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarWrapper actionBarWrapper = this.actionBar;
        // A mode that has been replaced or already finished returns at once, so calling finish
        // twice has no further effect.
        if (actionBarWrapper.actionMode != this) {
            return;
        }
        boolean hiddenByApp = actionBarWrapper.hiddenByApp;
        boolean hiddenBySystem = actionBarWrapper.hiddenBySystem;
        if (hiddenByApp || hiddenBySystem) {
            // Destruction is deferred until the hide animation completes
            actionBarWrapper.deferredDestroyMode = this;
            // The channel is handed to the action bar, so the deferred destroy can still reach it
            // after this mode drops its own reference below.
            actionBarWrapper.deferredCallback = this.callback;
        } else {
            this.callback.onDestroyMode(this);
        }
        // Cleared on both paths, so later clicks and menu changes no longer reach the channel.
        this.callback = null;
        actionBarWrapper.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBarWrapper.contextView;
        if (actionBarContextView.q == null) {
            actionBarContextView.e();
        }
        // Restores the bar's hide-on-content-scroll setting.
        actionBarWrapper.overlayLayout.setHideOnContentScrollEnabled(actionBarWrapper.hideOnContentScroll);
        // Clearing the current mode makes later finish and invalidate calls on this object return
        // early.
        actionBarWrapper.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        // Only a weak reference is kept, so the view may already have been collected, and null is
        // returned in that case.
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Creates a new inflater on every call.
        return new ActionMenuInflater(this.context);
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu menuBuilder, MenuItem menuItem) {
        EventChannel eventChannel = this.callback;
        if (eventChannel != null) {
            // The channel's handler is cast to ModeHandler, so any other handler type throws here.
            return ((ModeHandler) eventChannel.handler).onItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(ActionMenu menuBuilder) {
        // A finished mode has a null channel and skips both the re-prepare and the presenter
        // refresh.
        if (this.callback != null) {
            invalidate();
            MenuPresenter menuPresenter = this.actionBar.contextView.e;
            if (menuPresenter != null) {
                menuPresenter.refresh();
            }
        }
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBar.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBar.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // The current-mode check also keeps a finished mode, whose channel is null, away from
        // onPrepareMode.
        if (this.actionBar.actionMode != this) {
            return;
        }
        ActionMenu actionMenu = this.menu;
        // Menu updates are held while the channel prepares the menu and resumed in finally, so
        // they resume even if onPrepareMode throws.
        actionMenu.suspendUpdates();
        try {
            this.callback.onPrepareMode(this, actionMenu);
        } finally {
            actionMenu.resumeUpdates();
        }
    }

    @Override
    public final boolean isUiFocusable() {
        return this.actionBar.contextView.A;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBar.contextView.setCustomView(view);
        // The context view receives the view itself; this mode keeps only a weak reference to it.
        this.customView = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBar.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBar.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        // The flag is kept on this mode as well as being passed to the context view.
        this.titleOptional = optional;
        this.actionBar.contextView.setTitleOptional(optional);
    }

    @Override
    public final void setSubtitleRes(int i) {
        // The string is resolved through the action bar's context, not this mode's own context.
        setSubtitle(this.actionBar.context.getResources().getString(i));
    }

    @Override
    public final void setTitleRes(int i) {
        setTitle(this.actionBar.context.getResources().getString(i));
    }
}
