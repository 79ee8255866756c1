/*
 * Reads and writes primitive values at a raw offset j inside obj through sun.misc.Unsafe. Doubles
 * and floats travel as their long and int bit patterns, so a double uses the 8 bytes of getLong
 * and a float the 4 bytes of getInt. Booleans are delegated to UnsafeMemoryUtil. Getters take
 * (offset, object) while setters take (object, offset, value), so the argument order differs
 * between the two.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
    /**
     * Each method switches on mode, and its case 0 and default branches run the same steps.
     */
    public final byte mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final double getDouble(long j, Object obj) {
        Unsafe unsafe;
        switch (mode) {
            case 0:
                unsafe = this.unsafe;
                // Bit-exact: a stored long 0x3FF0000000000000 reads back as 1.0.
                return Double.longBitsToDouble(unsafe.getLong(obj, j));
            default:
                unsafe = this.unsafe;
                return Double.longBitsToDouble(unsafe.getLong(obj, j));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        Unsafe unsafe;
        switch (mode) {
            case 0:
                unsafe = this.unsafe;
                // The 4 bytes at j are read as an int and reinterpreted as a float.
                return Float.intBitsToFloat(unsafe.getInt(obj, j));
            default:
                unsafe = this.unsafe;
                return Float.intBitsToFloat(unsafe.getInt(obj, j));
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (mode) {
            case 0:
                // FAST_ACCESS picks which UnsafeMemoryUtil helper does the read; both take the
                // offset first.
                if (UnsafeMemoryUtil.FAST_ACCESS) {
                    return UnsafeMemoryUtil.getBooleanFast(j, obj);
                }
                return UnsafeMemoryUtil.getBooleanSlow(j, obj);
            default:
                if (UnsafeMemoryUtil.FAST_ACCESS) {
                    return UnsafeMemoryUtil.getBooleanFast(j, obj);
                }
                return UnsafeMemoryUtil.getBooleanSlow(j, obj);
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (mode) {
            case 0:
                if (UnsafeMemoryUtil.FAST_ACCESS) {
                    UnsafeMemoryUtil.putBooleanFast(obj, j, z);
                    return;
                } else {
                    UnsafeMemoryUtil.putBooleanSlow(obj, j, z);
                    return;
                }
            default:
                if (UnsafeMemoryUtil.FAST_ACCESS) {
                    UnsafeMemoryUtil.putBooleanFast(obj, j, z);
                    return;
                } else {
                    UnsafeMemoryUtil.putBooleanSlow(obj, j, z);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double x) {
        long longBits;
        Unsafe unsafe;
        switch (mode) {
            case 0:
                // doubleToLongBits folds every NaN into one canonical pattern, so NaN payload bits
                // are not kept on write.
                longBits = Double.doubleToLongBits(x);
                unsafe = this.unsafe;
                unsafe.putLong(obj, j, longBits);
                return;
            default:
                longBits = Double.doubleToLongBits(x);
                unsafe = this.unsafe;
                unsafe.putLong(obj, j, longBits);
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        int floatToIntBits;
        Unsafe unsafe;
        switch (mode) {
            case 0:
                // floatToIntBits also collapses NaN; 1.0f, for example, is written as 0x3F800000.
                floatToIntBits = Float.floatToIntBits(f);
                unsafe = this.unsafe;
                unsafe.putInt(obj, j, floatToIntBits);
                return;
            default:
                floatToIntBits = Float.floatToIntBits(f);
                unsafe = this.unsafe;
                unsafe.putInt(obj, j, floatToIntBits);
                return;
        }
    }
}
