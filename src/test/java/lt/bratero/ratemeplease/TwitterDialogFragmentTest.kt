/*
 * Shows the rating library's Twitter prompt on a plain AppCompatActivity and recreates the
 * activity as a rotation would. It then checks that the fragment manager brings the dialog back
 * under the tag "dialog" with the same page title and tweet text.
 */
package lt.bratero.ratemeplease

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Twitter prompt of the rating library. */
@RunWith(RobolectricTestRunner::class)
class TwitterDialogFragmentTest {

    /** Rotated while showing, the prompt comes back with the same page and tweet. */
    @Test
    fun promptShowsTheSamePageAfterARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().setTheme(lt.bratero.fieldsareameasure.R.style.AppTheme)
        RateMePlsKotlin().showForced(controller.get(), Networks.TwitterNetwork(TwitterDialogFragment("famapp", "#fields", "Measuring")))
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("dialog") as TwitterDialogFragment
        val view = dialog.dialog!!.window!!.decorView
        // The page name is given as famapp and is expected back with an @ in front; the tweet is
        // the default text plus a space and the hashtag.
        assertEquals("@famapp", view.findViewById<TextView>(R.id.pageTitle).text.toString())
        assertEquals(DefaultTranslation.getTweet(controller.get()) + " #fields", view.findViewById<TextView>(R.id.tweetTx).text.toString())
    }
}
