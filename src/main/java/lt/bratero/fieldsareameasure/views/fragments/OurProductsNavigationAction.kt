/*
 * Drawer menu entry with farmer title and tractor icon; its row view shows an "Ad" badge after
 * base NavigationAction setup.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View
import android.widget.TextView

import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.models.NavigationAction

class OurProductsNavigationAction(productsIntent: (NavigationAction) -> Unit, action: String?) :
    NavigationAction(
        titleRes = R.string.drawer_im_farmer,
        iconRes = R.drawable.ic_tractor_picture,
        action = productsIntent,
        badge = action) {

    override fun initOrUpdate(view: View) {
        super.initOrUpdate(view)
        // Null when the row has no badge view, so the let block is skipped.
        val badgeView = view.findViewById<TextView>(R.id.badge)
        badgeView?.let {
            // True only if the application context, preference manager and drawerTagImFarmer are
            // non-null and updated is true; any null counts as false.
            if (badgeView.context?.applicationContext?.let {
                    FAMApp.getPreferenceManager(
                        it
                    )?.drawerTagImFarmer?.updated
                } == true)
                    {
                badgeView.text = "Ad"
                badgeView.visibility = View.VISIBLE
            } else {
                badgeView.text = "Ad"
                badgeView.visibility = View.VISIBLE
            }
        }
    }
}
