/*
 * Helpers for a Compose text field and for starting a view session. One works out the root-space
 * box at a text selection's end and pushes it to a target. Two pass session parts on to
 * ScopeRunner, and one reads kotlin.Metadata.data1.
 */
package unnamed

import android.os.Build
import android.view.View

/**
 * Does nothing unless z is true. For text "abc" and a mapped offset of 3, the offset is past the
 * last character, so it drops to 2 and the box of 'c' is used. For empty text, a box 1 wide and as
 * tall as the measured default text is used.
 */
fun handleSelectionDrag(jv: TextSelectionChange, s: TextLayoutInputs, fw: UiState, mm: GeometryNode, xv: SettingsClickHandler, z: Boolean, u: TextLayoutState) {
    if (z) {
        val position: Long = jv.selection
        var offset0: Int = u.mapOffset(ComposeIntConstants.rangeEnd(position))
        val placeholderText: String = TextSizing.placeholderText
        val empty: BoundingBox
        if (offset0 < fw.input.text.value.length) {
            empty = fw.boundingBoxAt(offset0)
        } else if (offset0 != 0) {
            offset0--
            empty = fw.boundingBoxAt(offset0)
        } else {
            val textStyle: TextStyling = s.style as TextStyling
            val density: DensityHolder = s.density as DensityHolder
            val fontFamilyResolver: FontFamilyResolver = s.fontResolver as FontFamilyResolver
            val size: Long = TextSizing.measureDefaultText(textStyle, density, fontFamilyResolver)
            // The measured size packs two values into a Long, and the low 32 bits kept by the mask
            // give the height.
            empty = BoundingBox(0.0f, 0.0f, 1.0f, (size and 4294967295L).toInt().toFloat())
        }
        val top: Float = empty.top
        val left: Float = empty.left
        // Left and top are packed as float bits, left in the high 32 bits and top in the low 32
        // bits, and the result of toRootPosition is unpacked the same way below.
        val update: Long = mm.toRootPosition((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 4294967295L))
        val rootX: Float = Float.fromBits((update shr 32).toInt())
        val rootY: Float = Float.fromBits((update and 4294967295L).toInt())
        val xBits: Long = rootX.toRawBits().toLong()
        val q1: Long = (rootY.toRawBits().toLong() and 4294967295L) or (xBits shl 32)
        val width: Float = empty.right - left
        val height: Float = empty.bottom - top
        val rect: BoundingBox = BoundingBoxes.fromOffsetAndSize(q1, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L))
        // Only the handler its owner currently holds writes the box, so a handler that has been
        // replaced cannot overwrite the target.
        if (xv.owner.current.get() == xv) {
            xv.target.update(rect)
        }
    }
}

/**
 * Declared to return Nothing, so it never returns normally: ScopeRunner.run either keeps
 * suspending or throws.
 */
suspend fun delayThenRun(ak1: ViewSession, f: StateHolder2, hw: InputState, kw: SessionHost, ab: Function1<Any?, Any?>, xa: ValueProducer, pwd1: SceneBackStack, pz: SessionConfig, rj: SessionListener, ab1: Function1<Any?, Any?>): Nothing {
    ScopeRunner.run(SessionBlock(pz, f, hw, pwd1, ak1, kw, ab, xa, rj, ab1, null))
}

suspend fun createViewAndRun(ak1: ViewSession, f: StateHolder2, hw: InputState, kw: SessionHost, dv: DelegatingCallback, bs: ValueSource, pz: SessionConfig, rj: SessionListener, cs: ResultCallback): Nothing {
    val ak1Value: ViewSession = ak1
    val a: View = ak1Value.view
    // SDK 0x22 (34) and above get the API 34 back stack, and the chosen stack is passed to
    // delayThenRun in its pwd1 slot.
    val value: SceneBackStack = if (Build.VERSION.SDK_INT >= 0x22) {
        SceneBackStackApi34(a)
    } else {
        SceneBackStack(a)
    }
    delayThenRun(ak1Value, f, hw, kw, dv, bs, value, pz, rj, cs)
}

fun getData1(metadata: Metadata): Array<String> {
    val data1: Array<String> = metadata.data1
    // An empty array counts as missing and throws MetadataReadException.
    val data2: Array<String>? = if (data1.isEmpty()) null else data1
    if (data2 == null) {
        throw MetadataReadException("Metadata is missing: kotlin.Metadata.data1 must not be an empty array", null)
    }
    return data2
}
