/*
 * ActionBarDrawerToggle bound to a FragmentNavigationDrawer fragment, using the open and close
 * strings as drawer state descriptions.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import lt.bratero.fieldsareameasure.R

internal class NavigationDrawerToggle(
    private val drawer: FragmentNavigationDrawer,
    activity: FragmentActivity?,
    layout: DrawerLayout?) : ActionBarDrawerToggle(activity, layout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
    override fun onDrawerClosed(drawerView: View) {
        // Super runs first so the base toggle updates its indicator to closed.
        super.onDrawerClosed(drawerView)
        if (!drawer.isAdded) return
    }

    override fun onDrawerOpened(drawerView: View) {
        // Same for the opened state.
        super.onDrawerOpened(drawerView)
        if (!drawer.isAdded) return
    }

}
