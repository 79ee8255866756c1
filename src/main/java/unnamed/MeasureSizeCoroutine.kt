package unnamed

suspend fun measureSize(
    side: ChartSink,
    maxWidth: Float,
    minWidth: Boolean,
    currentSize: ChannelSink<PackedPair>,
    maxHeight: ChannelSink<PackedValue>
) {
    // the size keeps two floats in the high and low 32 bits
    val x = Float.fromBits((currentSize.value.packedValue shr 32).toInt())
    // Masking keeps only the low half. E.g. 0x3F80000040000000 gives x 1.0 and y 2.0.
    val y = Float.fromBits((currentSize.value.packedValue and 0xffffffffL).toInt())
    applyMeasure(side, x, y, maxWidth, minWidth, maxHeight.value.packedValue, ZeroSpec(0))
}
