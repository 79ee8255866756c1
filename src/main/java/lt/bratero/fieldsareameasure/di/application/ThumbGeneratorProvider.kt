/*
 * Lazily creates one ThumbMapGenerator on the first call, using the fields images cache directory
 * obtained straight from MainApplicationModule rather than through Dagger.
 */
package lt.bratero.fieldsareameasure.di.application

import android.content.Context
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator

object ThumbGeneratorProvider {

    private var sThumbMapGenerator: ThumbMapGenerator? = null
    fun getThumbGenerator(context: Context): ThumbMapGenerator {
        // Later calls return the stored generator and ignore their context.
        if (sThumbMapGenerator == null) {
            sThumbMapGenerator = ThumbMapGenerator(
                MainApplicationModule.provideFieldsImagesCache(
                    context
                )
            )
        }
        return sThumbMapGenerator!!
    }
}
