/*
 * Suspend lambda that emits values from source to a collector in three phases. It first emits each
 * entry of src.e, then baseIndex plus the position of each set bit of src.b, then baseIndex plus
 * 64 plus each set bit of src.a. After every emission it saves its place in collector, words,
 * index, count and label and returns the suspended marker. The next invokeSuspend reads those
 * fields and continues one entry or bit further.
 */
package unnamed

class BitmapScanLambda(
    @JvmField val source: va8,
    completion: oc1
) : ok7(2, completion), lb3 {
    @JvmField var collector: Any? = null
    @JvmField var words: LongArray? = null
    /**
     * Label 1 resumes the array phase, 2 the low-bit phase and 3 the high-bit phase.
     */
    @JvmField var label: Byte = 0
    /**
     * Array position or bit number last emitted; resumption starts at index plus one.
     */
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0

    override fun create(value: Any?, completion: oc1): oc1 {
        val it = BitmapScanLambda(source, completion)
        it.collector = value
        return it
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as n08, p2 as oc1) as BitmapScanLambda).invokeSuspend(mc9.a)

    override fun invokeSuspend(result: Any?): Any? {
        val src = source
        val highBits = src.a
        val baseIndex = src.c
        val lowBits = src.b
        val suspended = xg1.COROUTINE_SUSPENDED
        val collectorIr: n08
        var arr: LongArray? = null
        var count = 0
        var idx = 0
        // Bit to continue from after a resumption; -1 while that phase was not reached
        var lowBit = -1
        var highBit = -1
        var bit: Int

        when (label.toInt()) {
            0 -> {
                throwOnFailureOf(result)
                collectorIr = collector as n08
                arr = src.e
                // A null src.e skips the array phase, leaving count and idx at 0.
                if (arr != null) {
                    count = arr.size
                    idx = 0
                }
            }
            1 -> {
                count = this.count
                val previous = index
                arr = words
                collectorIr = collector as n08
                throwOnFailureOf(result)
                idx = previous + 1
            }
            2 -> {
                val previous = index
                collectorIr = collector as n08
                throwOnFailureOf(result)
                lowBit = previous + 1
            }
            3 -> {
                val previous = index
                collectorIr = collector as n08
                throwOnFailureOf(result)
                highBit = previous + 1
            }
            else -> {
                vd0.l("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (lowBit < 0 && highBit < 0) {
            // Phase 1: emit long entries, one per suspension
            if (arr != null && idx < count) {
                val value = java.lang.Long(arr[idx])
                collector = collectorIr
                words = arr
                index = idx
                this.count = count
                label = 1
                collectorIr.a(this, value)
                return suspended
            }
            // When src.b is zero, lowBit stays -1, so the low-bit scan is skipped entirely.
            if (lowBits != 0L) lowBit = 0
        }

        if (highBit < 0) {
            // Phase 2: emit set bits from low 64 bits as Long
            if (lowBit >= 0) {
                bit = lowBit
                while (bit < 64) {
                    if ((lowBits and (1L shl bit)) != 0L) {
                        // Example: baseIndex 100, src.b 0b101 and src.a 1 emit 100 and 102 here,
                        // then 164 in phase 3.
                        val value = java.lang.Long(baseIndex + bit)
                        collector = collectorIr
                        // Words is cleared because the bit phases resume from index alone.
                        words = null
                        index = bit
                        label = 2
                        collectorIr.a(this, value)
                        return suspended
                    }
                    bit++
                }
            }

            // With no high bits the flow ends here, so phase 3 never scans a zero word.
            if (highBits == 0L) return mc9.a
            highBit = 0
        }

        // Phase 3: emit set bits from high 64 bits as Long
        bit = highBit
        while (bit < 64) {
            if ((highBits and (1L shl bit)) != 0L) {
                val value = java.lang.Long(baseIndex + bit + 64L)
                collector = collectorIr
                words = null
                index = bit
                label = 3
                collectorIr.a(this, value)
                return suspended
            }
            bit++
        }

        return mc9.a
    }

    private fun throwOnFailureOf(result: Any?) {
        njg.c(result)
    }
}
