/*
 * Shows the update-required screen as Compose content, with ActivitySetup.beforeOnCreate run
 * before super.onCreate so its setup is in place when the base activity starts.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.os.Bundle
import unnamed.ActivitySetup
import unnamed.BaseComposeActivity
import unnamed.ComposableBlock
import unnamed.ComposeContent
import unnamed.UpdateRequiredContent

class UpdateRequiredActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivitySetup.beforeOnCreate(this)

        super.onCreate(savedInstanceState)

        val content = UpdateRequiredContent(this, 0)
        ComposeContent.set(this, ComposableBlock(602871759, true, content))
    }
}
