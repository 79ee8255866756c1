/*
 * Fixed-size block that draws itself at a given canvas offset.
 */
package lt.bratero.fieldsareameasure.utils.pdf.item

import android.graphics.Canvas
import android.util.Size

interface PDFItem {
    fun drawToCanvas(canvas: Canvas, left:  Int, top: Int)
    val size: Size
}
