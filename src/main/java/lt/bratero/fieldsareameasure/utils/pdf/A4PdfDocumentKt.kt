/*
 * Scales PDF sizes from 72 dpi to 288 dpi, a factor of 4, e.g. 595 becomes 2380. Int and Long
 * round to the nearest value; upscaleOf exposes the Int and Float forms to Java.
 */
@file:JvmName("A4PdfDocumentKt")

package lt.bratero.fieldsareameasure.utils.pdf

import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun Int.upscale(): Int = ((this / A4PdfDocument.DPI_ORIGINAL * A4PdfDocument.DPI).roundToInt())
fun Long.upscale(): Long = ((this / A4PdfDocument.DPI_ORIGINAL * A4PdfDocument.DPI).roundToLong())
fun Double.upscale(): Double = (this / A4PdfDocument.DPI_ORIGINAL * A4PdfDocument.DPI)
fun Float.upscale(): Float = (this / A4PdfDocument.DPI_ORIGINAL * A4PdfDocument.DPI).toFloat()
@JvmName("upscaleOf") fun upscale(value: Int): Int = value.upscale()
@JvmName("upscaleOf") fun upscale(value: Float): Float = value.upscale()
