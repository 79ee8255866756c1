/*
 * An activity whose creation runs only the setup inherited from ActivityBase.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.os.Bundle

class ActivitySelectPicture : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Has an empty body, so a call changes no state.
     */
    fun onPurchasesUpdated() {
    }


}
