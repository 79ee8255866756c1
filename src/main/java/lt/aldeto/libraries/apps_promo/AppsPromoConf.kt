/*
 * Holds global mutable promo settings shared by AppsPromo and the dialogs. AppsPromo's constructor
 * overwrites them, and the defaults apply only until then.
 */
package lt.aldeto.libraries.apps_promo

import android.graphics.Color

object AppsPromoConf {

    var dialogTitle = "Dialog Title"
    var dialogHeaderColor = Color.RED
    var openCount = 3
    var mainImageUrl = ""
    var smallImageUrl = ""
    var appTitle = "GPS Fields Area Measure"
    var appDescription = "This is easy to use, intuitive application" +
            " for area, distance, perimeter management."
    var appPackageName = "lt.aldeto.apps.sprayercalibrator"
    var minTimeInMillsPassed: Long = 100
    var isSingleAppCampaign: Boolean = false
    var isVideoCampaign: Boolean = false
    var videoId = ""
    var dialogType = 3
    var showCount = 0
    var campaignId = 0
    var actionButtonText = ""
    var closeButtonText = ""

    /**
     * For example, 24 hours gives 86,400,000 ms.
     */
    fun setMinTime(hours: Long) {
        minTimeInMillsPassed = (hours * 60f * 60f * 1000f).toLong() // 60 min * 60 sek * 1000 millisec
    }

}
