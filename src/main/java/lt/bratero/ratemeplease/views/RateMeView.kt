/*
 * Builds the rating page: it inflates the layout, sets the question title, and paints the header
 * and rating bar in the configured accent colour. setListener lets callers react when the rating
 * changes.
 */
package lt.bratero.ratemeplease.views

import android.content.Context
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.R
import lt.bratero.ratemeplease.abs.AbsContentView
import lt.bratero.ratemeplease.utils.setColor

class RateMeView(context: Context) : AbsContentView(context) {
    init {
        inflate(context, R.layout.rateme_dialog_rate_me_2, this)
        findViewById<TextView>(R.id.title).text = strings.getHowDoYouRateOurApp(context)
        findViewById<RelativeLayout>(R.id.headerLayout).setBackgroundColor(Conf.ins.accentColor)
        // A step of 1 snaps ratings to whole stars, so a listener sees values such as 3.0, never
        // 3.5.
        findViewById<RatingBar>(R.id.ratingBar).stepSize = 1f
        findViewById<RatingBar>(R.id.ratingBar).setColor(Conf.ins.accentColor)
    }

    /**
     * Setting a new listener replaces any earlier one on the bar.
     */
    fun setListener(listener: RatingBar.OnRatingBarChangeListener) {
        findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener(listener)
    }
}
