/*
 * No-argument function whose result is whatever the generator's createShareIntent call returns.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda12(private val generator: ActivityPdfGenerator) : Function0<Any> {
    override operator fun invoke(): Any {
        return generator.createShareIntent()
    }
}
