/*
 * Base activity that binds a layout's toolbar as the support action bar and manages its navigation
 * icon: either a back arrow, or a menu icon that changes to a notification version when the count
 * is positive. setContentView must run first, because it binds the toolbar that the other methods
 * use. A title set earlier is kept and applied once the toolbar exists.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import lt.bratero.fieldsareameasure.R;

public abstract class ActivityToolbar extends ActivityBase {

    private Toolbar mToolbar;
    private String mTitle = null;
    /**
     * When true, the navigation icon shows the menu state and follows notificationCount; each
     * back-arrow setup resets it, so later count changes do not replace the arrow.
     */
    private boolean toolbarMenu = false;
    private int notificationCount = 0;

    /**
     * Has no effect before setContentView, because mToolbar is still null.
     */
    protected void enableBackArrow() {
        if (mToolbar != null) {
            toolbarMenu = false;
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityToolbar.this.finish();
                }
            });
        }
    }

    /**
     * Back starts clazz as a new activity and then finishes this one.
     */
    protected void enableBackArrow(Class<? extends Activity> clazz) {
        if (mToolbar != null) {
            toolbarMenu = false;
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityToolbar.this, clazz);
                    ActivityToolbar.this.startActivity(intent);
                    ActivityToolbar.this.finish();
                }
            });
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void notificationCountChanged(int i) {
        this.notificationCount = i;
        validateNotificationCount();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getDelegate().setContentView(layoutResID);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mToolbar != null) {
            mToolbar.setTitle(title);
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            // Kept until setToolbar applies it.
            mTitle = title.toString();
        }
    }

    protected void setToolbar(final Toolbar t) {
        setSupportActionBar(t);
        mToolbar = t;
        mToolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbarMenu = false;

        if (mTitle != null) {
            setTitle(mTitle);
        } else {
            mToolbar.setTitleTextColor(getResources().getColor(R.color.gold));
        }
    }

    public void setToolbarMenu(Boolean menu) {
        toolbarMenu = menu;
        validateNotificationCount();
    }

    /**
     * Example: with menu mode on, a count of 2 shows the notification icon, and a count of 0 shows
     * the plain menu icon.
     */
    protected void validateNotificationCount() {
        if (!toolbarMenu) {
            return;
        }

        if (notificationCount > 0) {
            mToolbar.setNavigationIcon(R.drawable.ic_menu_icon_notification);
        } else {
            mToolbar.setNavigationIcon(R.drawable.ic_menu_icon);
        }
    }
}
