package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.models.NavigationAction

/**
 * The drawer's "Our products" row: a click opens the products, and the tag, when set, is shown as
 * the row's badge.
 */
class OurProductsItem(openProducts: (NavigationAction) -> Unit, drawerTag: String?) :
    NavigationAction(
        R.string.drawer_im_farmer,
        R.drawable.ic_tractor_picture,
        action = openProducts,
        badge = drawerTag
    )
