package lt.bratero.fieldsareameasure.views.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ActivityPrivacyPolicyBinding

/**
 * Shows the privacy policy page in a web view, for when no browser can open the link.
 */
class PrivacyPolicyActivity : AppCompatActivity() {

    lateinit var mViewBinding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        setTitle(R.string.g_privacy_policy)
        mViewBinding.webview.loadUrl(getString(R.string.aldeto_privacy_policy_link))
    }
}
