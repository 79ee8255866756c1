package lt.bratero.fieldsareameasure.analytics

import com.google.android.gms.analytics.HitBuilders

/**
 * Google Analytics event hits of one screen, named by the tag given at construction or by
 * setScreenName. Each hit is built as category/action/label/value and handed to BaseAnalytics.
 */
class GAnalytics @JvmOverloads constructor(private var screen: String = "") : BaseAnalytics() {

    fun setScreenName(name: String) {
        screen = name
    }

    @JvmOverloads
    fun sendEvent(category: String, action: String, label: String? = null, value: Long? = null) {
        val builder = HitBuilders.EventBuilder().setCategory(category).setAction(action)
        label?.let { builder.setLabel(it) }
        value?.let { builder.setValue(it) }
        val hit = builder.build()
        if (screen.isNotEmpty()) {
            hit["&cd"] = screen
        }
        BaseAnalytics.sendEvent(hit)
    }
}
