/*
 * Click listener that forwards each click, along with the clicked view, to the generator's
 * onShareClick method.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda2(private val generator: ActivityPdfGenerator) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        generator.onShareClick(view)
    }
}
