/*
 * Draws the summary block for one measurement onto a PDF page canvas: a map image on the left and,
 * to its right, a column with the name, start coordinate, area, perimeter or distance, and a note.
 * The constructor blocks while it reads the selected distance and area units from preferences into
 * two renderers. drawToCanvas later uses those renderers to convert the values that SphericalUtil
 * computes from the coordinate list. Text is stacked top to bottom by a running y offset, so each
 * section's position depends on every section drawn above it.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size

import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.utils.pdf.MeasurePdfInfoModel
import lt.bratero.fieldsareameasure.utils.pdf.upscale

/**
 * Construction waits on preference reads through runBlocking, and InterruptedException is declared
 * for that wait.
 */
class MeasureInfoPDFItem @Throws(InterruptedException::class) constructor(
    val measure: MeasurePdfInfoModel,
    val measureImg: Bitmap?,
    val context: Context,
    val preferencesManager: PreferencesManager,
    val units: Units,
    renderersFactory: UnitsRenderersFactory,
) : PDFItem {
    companion object {
        /**
         * Shared by every instance and readable without one; the block height equals the image
         * height, both 220 before upscale().
         */
        val size = Size(595.upscale(), 220.upscale())
    }

    override val size: Size = MeasureInfoPDFItem.size
    private var paddingLeft = 14f.upscale()
    private var paddingRight = 14f.upscale()
    private var paddingTextLeft = 24f.upscale()
    /**
     * The image is stretched to exactly this size whatever its aspect ratio.
     */
    private val imageSize = Size(270.upscale(), 220.upscale())
    private val paintName = TextPaint().apply {
        this.strokeWidth = 0.5f.upscale()
        this.color = Color.rgb(0, 0, 0)
        this.textSize = 14f.upscale()
    }
    private val paintCaption = TextPaint().apply {
        this.strokeWidth = 0.5f.upscale()
        this.color = Color.rgb(129, 129, 130)
        this.textSize = 8f.upscale()
    }

    private val paintText = TextPaint().apply {
        this.strokeWidth = 0.5f.upscale()
        this.color = Color.rgb(0, 0, 0)
        this.textSize = 10f.upscale()
    }

    /**
     * Two separate instances, so distance and area can hold different selected units.
     */
    val distanceRenderer = renderersFactory.newInstanceOfUnitRenderer()
    val areaRenderer = renderersFactory.newInstanceOfUnitRenderer()

    init {
        // Waits until each preference flow emits and keeps only that first value, so later unit
        // changes do not reach an item that is already built.
        runBlocking {
            distanceRenderer.units =
                preferencesManager.getSelectedDistanceUnits().first()

            areaRenderer.units =
                preferencesManager.getSelectedAreaUnits().first()
        }
    }

    override fun drawToCanvas(canvas: Canvas, left: Int, top: Int) {
        // The text column starts after the left padding, the image width and the text gap: with
        // the base numbers, left + 14 + 270 + 24 = left + 308, whether or not an image is present.
        val xLvl1 = left + paddingLeft + imageSize.width + paddingTextLeft

        if (measureImg != null) {
            val bmNew = Bitmap.createScaledBitmap(
                measureImg,
                imageSize.width,
                imageSize.height,
                false
            )
            canvas.drawBitmap(bmNew, left.toFloat() + paddingLeft, top.toFloat(), null)
        }

        var yLvl1 = top.toFloat()
        yLvl1 += 12f.upscale()

        // The name wraps within the width right of the image, with the base numbers 595 − 270 − 14
        // − 24 = 287, and stops after 7 lines; a null name prints "N/A".
        val layoutTitle =
            StaticLayout.Builder.obtain(
                measure.measureInterface.nameString ?: "N/A",
                0,
                (measure.measureInterface.nameString ?: "N/A").length,
                paintName,
                (size.width - imageSize.width - paddingRight - paddingTextLeft).toInt()
            )
                .setMaxLines(7)
                .build()

        // The translation puts the layout's top-left at the column start, and restore undoes it so
        // later drawText calls use block coordinates again.
        canvas.save()
        canvas.translate(xLvl1, yLvl1)
        layoutTitle.draw(canvas)
        canvas.restore()

        // Advancing by the wrapped height keeps the later sections below however many lines the
        // name took.
        yLvl1 += layoutTitle.height

        yLvl1 += 14f.upscale()

        // drawText positions text by its baseline, so y is moved down by the text size first to
        // keep the glyphs below the previous section.
        yLvl1 += paintCaption.textSize
        canvas.drawText(
            context.getString(R.string.g_coordinate_label),
            xLvl1,
            yLvl1,
            paintCaption
        )

        yLvl1 += 2f.upscale()

        yLvl1 += paintText.textSize

        // Only the first coordinate is shown; an empty list prints the N/A fallback.
        val startPoint = measure.measureInterface.coordinateList.firstOrNull()
        canvas.drawText(
            startPoint?.let {
                "Lat: ${it.latitude}, Lon: ${it.longitude} "
            } ?: "Lat: N/A, Long: N/A ",
            xLvl1,
            yLvl1,
            paintText
        )

        if (measure.measureInterface is RlFieldModel) {
            yLvl1 += 8f.upscale()

            yLvl1 += paintCaption.textSize
            canvas.drawText(
                context.getString(R.string.g_area_label),
                xLvl1,
                yLvl1,
                paintCaption
            )

            // SphericalUtil returns square meters, so the value is tagged with that unit before
            // the area renderer converts it to its selected units.
            val measureValue = SphericalUtil.computeArea(measure.measureInterface.coordinateList)
            val value = this.areaRenderer.getOptimalUnitVariable(
                UnitVariable(
                    measureValue,
                    units.SQUARE_METERS
                ), this.areaRenderer.units
            )

            yLvl1 += 2f.upscale()
            yLvl1 += paintText.textSize

            canvas.drawText(
                "${value.roundedValue} ${value.unit.name}",
                xLvl1,
                yLvl1,
                paintText
            )
        }

        // Fields label their outline length as perimeter and distance measures label it as
        // distance; other measure types skip this section.
        if (measure.measureInterface is RlFieldModel || measure.measureInterface is RlDistanceModel) {
            val length = SphericalUtil.computeLength(measure.measureInterface.coordinateList)

            val title =
                if (measure.measureInterface is RlFieldModel) context.getString(R.string.g_perimeter_label) else context.getString(
                    R.string.g_distance_label
                )

            yLvl1 += 8f.upscale()

            yLvl1 += paintCaption.textSize
            canvas.drawText(title, xLvl1, yLvl1, paintCaption)

            val value =
                this.distanceRenderer.getOptimalUnitVariable(
                    UnitVariable(
                        length,
                        units.METER
                    ),
                    this.distanceRenderer.units
                )

            yLvl1 += 2f.upscale()
            yLvl1 += paintText.textSize

            canvas.drawText(
                "${value.roundedValue} ${value.unit.name}",
                xLvl1,
                yLvl1,
                paintText
            )
        }

        // The note section is drawn only when the description is neither null nor empty.
        if (!TextUtils.isEmpty((measure.measureInterface.descriptionString ?: ""))) {
            yLvl1 += 8f.upscale()

            yLvl1 += paintCaption.textSize
            canvas.drawText(
                context.getString(R.string.g_note_label),
                xLvl1,
                yLvl1,
                paintCaption
            )

            // The top of this layout sits at the caption's baseline; it uses the name's column
            // width, up to 7 lines, with balanced breaks.
            val layoutTitle =
                StaticLayout.Builder.obtain(
                    measure.measureInterface.descriptionString ?: "",
                    0,
                    measure.measureInterface.descriptionString.orEmpty().length,
                    paintText,
                    (size.width - imageSize.width - paddingRight - paddingTextLeft).toInt()
                )
                    .setMaxLines(7)
                    .setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED)
                    .build()

            canvas.save()
            canvas.translate(xLvl1, yLvl1)
            layoutTitle.draw(canvas)
            canvas.restore()
        }
    }
}
