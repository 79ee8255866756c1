/*
 * Gates thumbnail loading behind a one-time attach step: attach gives the generator views to the
 * ThumbLoader and sets a flag, and loadDisplayableField throws IllegalStateException until that
 * has happened.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.widget.ImageView

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationView
import lt.bratero.fieldsareameasure.utils.mapthumb.ThumbLoader

open class MapThumbGenerationManager(
    private val thumbLoader: ThumbLoader
) {
    /**
     * The flag is public and nothing here resets it, so once attached it stays true.
     */
    var attached = false
    fun attach(generators: List<MapThumbGenerationView>) {
        thumbLoader.attachGenerators(generators)
        attached = true
    }
    fun loadDisplayableField(imageView: ImageView, field: MeasurementModelInterface) {
        if (!attached) throw IllegalStateException("Not atttached")
        thumbLoader.loadDisplayableField(imageView, field)
    }
}
