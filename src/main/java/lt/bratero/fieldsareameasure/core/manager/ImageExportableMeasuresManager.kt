/*
 * Builds the four paints for outlined text once, loading two Roboto typefaces from the given
 * assets, and exposes them together as one PaintSet with a shared RenderingHelper. Values use the
 * medium face at size 16 and labels use the regular face at size 13. Each has a white fill paint
 * and a black fill-and-stroke paint.
 */
package lt.bratero.fieldsareameasure.core.manager

import android.content.res.AssetManager
import android.graphics.Paint
import android.graphics.Typeface
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.RenderingHelper
import lt.aldeto.libraries.map.utils.getPx

class ImageExportableMeasuresManager(assets: AssetManager) {

    /**
     * The PaintSet receives the paints by position: value fill, value stroke, label fill, label
     * stroke.
     */
    val labelPaint: RenderingHelper.PaintSet
    var renderingHelper: RenderingHelper = RenderingHelper()

    init {
        val valueFill = Paint()
        val valueStroke = Paint()
        val labelFill = Paint()
        val labelStroke = Paint()
        // Both font files are read from the assets on every construction of this manager.
        val regularFont = Typeface.createFromAsset(assets, "fonts/roboto_400_regular.ttf");
        val mediumFont = Typeface.createFromAsset(assets, "fonts/roboto_500_medium.ttf");
        val valueFontSize = getPx(16)
        val labelFontSize = getPx(13)

        valueFill.apply {
            style = Paint.Style.FILL;
            strokeWidth = 3f;
            color = android.graphics.Color.WHITE
            textSize = valueFontSize.toFloat()
            typeface = mediumFont
        }

        // The stroke width is 8, against 3 for the fills, so a black copy drawn beneath the white
        // fill shows as a dark outline around the text.
        valueStroke.apply {
            style = Paint.Style.FILL_AND_STROKE;
            strokeWidth = 8f;
            color = android.graphics.Color.BLACK;
            textSize = valueFontSize.toFloat();
            typeface = mediumFont
        }

        labelFill.apply {
            style = Paint.Style.FILL;
            strokeWidth = 3f;
            color = android.graphics.Color.WHITE
            textSize = labelFontSize.toFloat();
            typeface = regularFont
        }

        labelStroke.apply {
            style = Paint.Style.FILL_AND_STROKE;
            strokeWidth = 8f;
            color = android.graphics.Color.BLACK;
            textSize = labelFontSize.toFloat();
            typeface = regularFont
        }

        // The val is assigned only here, after every paint is configured.
        labelPaint = RenderingHelper.PaintSet(valueFill, valueStroke, labelFill, labelStroke)
    }

    class LabelTag(val width: Int, val measure: MapModelInterface)

}
