/*
 * An ads mode built with a zero value and empty lists. It reports initialization as finished at
 * once and returns an empty mode type.
 */
package lt.bratero.fieldsareameasure.ads.modes

import android.content.Context

@Deprecated("not implemented and will not be implemented for 3.11.4")
class IronsourceAdsMode: AbstractAdsModeI(0L, arrayListOf(), arrayListOf()) {

    override fun initializeMode(context: Context, initializationCompleted: () -> Unit) {
         initializationCompleted.invoke()
    }

    override fun getModeType(): String {
        return ""
    }

}
