/*
 * Builds 64-bit color values from float components, combines such values, and also holds several
 * composable UI functions and two small helpers. A color long takes one of two layouts: when
 * space.c() is true, an 8-bit-per-channel ARGB int sits in the high 32 bits and the low 32 bits
 * stay zero; otherwise three half floats, a 10-bit alpha and a 6-bit space id fill the word.
 * blendColors and lerpColor read components through f01, compute new floats and rebuild the long
 * with packRgbColorFloats. Each composable runs in the same order: call Z with a fixed key, build
 * dirty masks from its arguments and $changed, pass them to P to choose between running the body
 * and calling S, then store an object holding all arguments into the result of s.
 */
package unnamed;

import java.util.List;

/**
 * Abstract and made only of static members, so callers use it without an instance; the static
 * block assigns the constants once, when the class initializes.
 */
public abstract class ColorKt2 {

    public static final int ColumnCount;
    public static final int RowCount;
    public static final int MaxItems;
    public static final int MinItems;
    /**
     * DefaultSpacing has a constant initializer, so it is a compile-time constant and is copied
     * into callers at compile time; the fields assigned in the static block are not, and they are
     * read from this class at run time.
     */
    public static final int DefaultSpacing = 15;
    public static final ComparatorFactory EmptySlot;

    static {
        ColumnCount = 9;
        RowCount = 6;
        MaxItems = 10;
        MinItems = 5;
        EmptySlot = new ComparatorFactory((byte) 16);
    }

    /**
     * Packs three slot states into $dirty, two bits wide inside three-bit slots: label at bits
     * 1–2, viewCount at bits 4–5 and icon at bits 7–8, each 2 when unchanged and 4 when changed.
     * If P accepts, it draws through pq0.b with a 28-unit rounded shape, a color derived from
     * viewCount and fixed 22/14 padding, and puts label inside a composable lambda.
     */
    public static final void IconWithLabel(
            final int $changed, final long viewCount,
            g51 $composer,
            final ValueProducer icon,
            final String label
    ) {
        gd3 $composer2 = (gd3) $composer;
        $composer2.Z(1665524943);
        // All three arguments are compared every time, whatever $changed already says; the results
        // are ORed onto $changed, so the caller's own bits survive.
        final int $dirty = ($composer2.g(label) ? 4 : 2) | $changed | ($composer2.f(viewCount) ? 32 : 16) | ($composer2.i(icon) ? 256 : 128);
        // Mask 147 keeps bit 0 and the "unchanged" bit of each slot (1, 4, 7); it equals 146 only
        // when bit 0 is clear and all three are unchanged. For example, if label changed its slot
        // holds 4, bit 1 is clear, the masked value is 144, and P receives true.
        if ($composer2.P($dirty & 1, (($dirty & 147) != 146))) {
            final CornerShape shape = CornerShapes.rounded(28.0f);
            ej0 contentColor = ColorProducers.of(viewCount, 0L, $composer2, 14);
            ig6 contentPadding = new ig6(22.0f, 14.0f, 22.0f, 14.0f);
            // ($dirty >> 6) & 14 moves icon's slot (bits 7–9) down to bits 1–3, the slot of the
            // first argument, so pq0.b receives icon's change state along with its fixed flags.
            pq0.b(icon, null, false, shape, contentColor, null, CrashReporter2.borderStroke(f01.h, 0.0f), contentPadding, ComposableLambdas.composableLambda(-1083914999, new LabelContent((byte) 3, label), $composer2), $composer2, (($dirty >> 6) & 14) | 819462144);
        } else {
            $composer2.S();
        }
        // When s returns null, no restart object is stored and nothing else happens.
        final ma7 endRestartGroup = $composer2.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DispatchingAction3(label, viewCount, icon, $changed);
        }
    }

    /**
     * Unlike packRgbColorFloats, this clamps every component before packing. On the RGB path all
     * four values are limited to [0, 1]; on the other path r, g and b are held to the range
     * reported by space.b(i) and space.a(i), and alpha to [0, 1].
     */
    public static final long packColorSpaceFloats(float r, float g, float b, float a, n01 space) {
        boolean isRgb = space.c();
        float one = 1.0f;
        float f = 0.0f;
        if (isRgb) {
            if (a < 0.0f) {
                a = 0.0f;
            }
            // Each channel becomes (int)(v * 255 + 0.5), rounding to nearest: 1.0 gives 255 and
            // 0.5 gives 128. NaN passes the clamps and casts to 0.
            int argb = (int) ((a > 1.0f ? 1.0f : a) * 255.0f + 0.5f) << 24;
            if (r < 0.0f) {
                r = 0.0f;
            }
            argb |= (int) ((r > 1.0f ? 1.0f : r) * 255.0f + 0.5f) << 16;
            if (g < 0.0f) {
                g = 0.0f;
            }
            argb |= (int) ((g > 1.0f ? 1.0f : g) * 255.0f + 0.5f) << 8;
            // f stands in for b here and starts at 0, so a negative b leaves 0 and any other value
            // is then capped at 1 below.
            if (!(b < 0.0f)) {
                f = b;
            }
            // The ARGB int goes to the high 32 bits. Because the low 32 bits are zero, the space
            // id field reads 0; the int's sign extension is pushed out by the shift.
            long color = (long) (argb | (int) ((!(f > 1.0f) ? f : one) * 255.0f + 0.5f)) << 32;
            int reservedId = f01.j;
            return color;
        }
        // On this path space.c supplies the id for the low six bits, and -1 triggers v04.a with
        // the message.
        int id = space.c;
        if (id == -1) {
            v04.a("Unknown color space, please use a color space in ColorSpaces");
        }
        // Each component is clamped to the color space range and stored as a half float
        float _min = space.b(0);
        float _max = space.a(0);
        // A value is kept only if it is not below the lower bound, and is then replaced by the
        // upper bound if larger. NaN fails both comparisons, so it passes through unchanged.
        if (!(r < _min)) {
            _min = r;
        }
        // Splits the float into sign, 8-bit biased exponent and 23-bit mantissa, which the
        // branches below turn into a 16-bit half float: 1 sign bit, 5 exponent bits, 10 mantissa
        // bits.
        int r2 = Float.floatToRawIntBits(!(_min > _max) ? _min : _max);
        int sign = r2 >>> 31;
        int exponent = r2 >>> 23 & 0xff;
        int mantissa = r2 & 0x7fffff;
        int halfMantissa;
        int half;
        // Float exponent 255 means infinity or NaN. Infinity gives half 0x7C00 with the sign kept;
        // any NaN becomes a half NaN with mantissa bit 9 set.
        if (exponent == 255) {
            halfMantissa = mantissa != 0 ? 512 : 0;
            exponent = 31;
            half = halfMantissa | (sign << 15 | exponent << 10);
        } else {
            // Rebiasing from 127 to 15 subtracts 112. For 1.0f (0x3F800000) the exponent 127
            // becomes 15, the mantissa is 0, and the half is 15 << 10 = 0x3C00.
            exponent -= 112;
            if (exponent >= 31) {
                halfMantissa = 0;
                exponent = 49;
                half = halfMantissa | (sign << 15 | exponent << 10);
            } else if (exponent <= 0) {
                // Results with a half exponent from -10 to 0 become subnormals: the implicit
                // leading bit is restored and the mantissa is shifted right by 1 - exponent. For
                // float 2^-15 (exponent 112, so 0 here) that gives 0x400000, then >> 13 gives 512,
                // and 512 × 2^-24 = 2^-15.
                if (exponent >= -10) {
                    int shifted = (mantissa | 0x800000) >> 1 - exponent;
                    // When bit 12, the highest dropped bit, is set, adding 8192 (1 << 13) before
                    // the shift rounds up by one unit.
                    halfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    exponent = 0;
                } else {
                    // Anything smaller flushes to a zero that keeps the sign.
                    halfMantissa = 0;
                    exponent = 0;
                }
                half = halfMantissa | (sign << 15 | exponent << 10);
            } else {
                // Normal case: the top 10 mantissa bits are kept, and if bit 12 is set one unit is
                // added to the combined exponent and mantissa. A carry out of the mantissa then
                // raises the exponent, which keeps the rounded value correct.
                halfMantissa = mantissa >> 13;
                if ((r2 & 0x1000) != 0) {
                    half = (exponent << 10 | halfMantissa) + 1 | sign << 15;
                } else {
                    half = halfMantissa | (sign << 15 | exponent << 10);
                }
            }
        }
        short h = (short) half;
        // Same clamp and half-float conversion as r, using the bounds for component 1.
        float _min2 = space.b(1);
        float _max2 = space.a(1);
        if (!(g < _min2)) {
            _min2 = g;
        }
        int r3 = Float.floatToRawIntBits(!(_min2 > _max2) ? _min2 : _max2);
        int sign2 = r3 >>> 31;
        int exponent2 = r3 >>> 23 & 0xff;
        int mantissa2 = r3 & 0x7fffff;
        int halfMantissa2;
        int half2;
        if (exponent2 == 255) {
            halfMantissa2 = mantissa2 != 0 ? 512 : 0;
            exponent2 = 31;
            half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
        } else {
            exponent2 -= 112;
            if (exponent2 >= 31) {
                halfMantissa2 = 0;
                exponent2 = 49;
                half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
            } else if (exponent2 <= 0) {
                if (exponent2 >= -10) {
                    int shifted2 = (mantissa2 | 0x800000) >> 1 - exponent2;
                    halfMantissa2 = ((shifted2 & 0x1000) != 0 ? shifted2 + 8192 : shifted2) >> 13;
                    exponent2 = 0;
                } else {
                    halfMantissa2 = 0;
                    exponent2 = 0;
                }
                half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
            } else {
                halfMantissa2 = mantissa2 >> 13;
                if ((r3 & 0x1000) != 0) {
                    half2 = (exponent2 << 10 | halfMantissa2) + 1 | sign2 << 15;
                } else {
                    half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
                }
            }
        }
        short h2 = (short) half2;
        // Same again for component 2. In this copy exponent3 is zeroed after both subnormal
        // branches, which gives the same result.
        float _min3 = space.b(2);
        float _max3 = space.a(2);
        if (!(b < _min3)) {
            _min3 = b;
        }
        int r4 = Float.floatToRawIntBits(!(_min3 > _max3) ? _min3 : _max3);
        int sign3 = r4 >>> 31;
        int exponent3 = r4 >>> 23 & 0xff;
        int mantissa3 = 0x7fffff & r4;
        int halfMantissa3;
        int half3;
        if (exponent3 == 255) {
            halfMantissa3 = mantissa3 != 0 ? 512 : 0;
            exponent3 = 31;
            half3 = halfMantissa3 | (sign3 << 15 | exponent3 << 10);
        } else {
            exponent3 -= 112;
            if (exponent3 >= 31) {
                halfMantissa3 = 0;
                exponent3 = 49;
                half3 = halfMantissa3 | (sign3 << 15 | exponent3 << 10);
            } else if (exponent3 <= 0) {
                if (exponent3 >= -10) {
                    int shifted3 = (mantissa3 | 0x800000) >> 1 - exponent3;
                    halfMantissa3 = ((shifted3 & 0x1000) != 0 ? shifted3 + 8192 : shifted3) >> 13;
                } else {
                    halfMantissa3 = 0;
                }
                exponent3 = 0;
                half3 = halfMantissa3 | (sign3 << 15 | exponent3 << 10);
            } else {
                halfMantissa3 = mantissa3 >> 13;
                if ((r4 & 0x1000) != 0) {
                    half3 = (exponent3 << 10 | halfMantissa3) + 1 | sign3 << 15;
                } else {
                    half3 = halfMantissa3 | (sign3 << 15 | exponent3 << 10);
                }
            }
        }
        short h3 = (short) half3;
        // f is still 0 here, so a negative alpha stays 0; anything else is capped at 1 and scaled
        // to 10 bits. For example 0.5 gives (int)(511.5 + 0.5) = 512, and 1.0 gives 1023.
        if (!(a < 0.0f)) {
            f = a;
        }
        // Three half floats, a 10-bit alpha and the 6-bit color space id
        long packed = id & 0x3fL | ((h & 0xffffL) << 48 | (h2 & 0xffffL) << 32 | (0xffffL & h3) << 16
                | ((int) ((!(f > 1.0f) ? f : one) * 1023.0f + 0.5f) & 0x3ffL) << 6);
        int reservedId = f01.j;
        return packed;
    }

    /**
     * Puts an ARGB int in the high half; low bits stay zero, so the space-id field is 0. For
     * example 0xFFFF0000 sign-extends to 0xFFFFFFFFFFFF0000, and the shift leaves
     * 0xFFFF000000000000.
     */
    public static final long intToColorLong(int color) {
        int reservedId = f01.j;
        return ((long) color) << 32;
    }

    /**
     * Same shift as intToColorLong, applied to a long; whatever sits in value's upper 32 bits is
     * lost.
     */
    public static final long toHighBits(long value) {
        int reservedId = f01.j;
        return value << 32;
    }

    /**
     * Each channel is masked to 8 bits and alpha is forced to 255 by ORing -16777216 (0xFF000000).
     * For example (300, 0, 0) keeps 300 & 255 = 44 as red.
     */
    public static long rgbToColor(int red, int green, int blue) {
        return intToColorLong((red & 255) << 16 | -16777216 | (green & 255) << 8 | blue & 255);
    }

    /**
     * viewCount sits in slot 0 (bits 1–2) and is compared only when the caller's bits 1–2 are both
     * clear; label is in slot 1 and icon in slot 2, both always compared. The body wraps a
     * LengthConstraints.Badge modifier built from icon in a SurfaceComposable.Surface whose
     * content lambda holds viewCount and label.
     */
    public static final void TextWithBadge(
            final int $changed, final long viewCount,
            g51 $composer,
            final ValueProducer icon,
            final String label
    ) {
        gd3 $composer2 = (gd3) $composer;
        $composer2.Z(-1236847415);
        // ($changed & 6) == 0 means the caller gave no state for viewCount; otherwise its bits are
        // trusted as passed.
        final int $dirty = (($changed & 6) == 0 ? $changed | ($composer2.f(viewCount) ? 4 : 2) : $changed) | ($composer2.g(label) ? 32 : 16) | ($composer2.i(icon) ? 256 : 128);
        if ($composer2.P(($dirty & 1), (($dirty & 147) != 146))) {
            SurfaceComposable.Surface(LengthConstraints.Badge(15, icon, ModifierSize.size(ModifierNone.INSTANCE, 1.0f), null, false), null, 0L, 0L, 0.0f, null, ComposableLambdas.composableLambda(-1900767388, new LabelLambda(viewCount, label), $composer2), $composer2, 12607488, 110);
        } else {
            $composer2.S();
        }
        final ma7 endRestartGroup = $composer2.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new IconLambda(viewCount, label, icon, $changed, (byte) 1);
        }
    }

    /**
     * Takes about thirty inputs, fills any that $changed2 marks as defaulted, and draws the layout
     * through ContentHost.setContent with two composable lambdas. Its three-bit slots span three
     * masks: $dirty holds modifier to image, $dirty1 onAddImage to emojiSlot, and $dirty2
     * mediaItems to emojiItems. In each slot 2 means unchanged, 4 changed and 6 defaulted.
     */
    public static final void ContentLayout(
            hu5 modifier, GroupItem group, Long timestamp,
            LengthConstraint username, LengthConstraint content,
            ab3 onContentChange, ab3 onRemove, ab3 footerSlot,
            ValueProducer usernameSlot, ValueProducer image, lb3 onAddImage,
            ValueProducer block, ValueProducer callSlot, ab3 onTrackAddClick,
            lb3 trackSlot, ValueProducer reactionSlot, ValueProducer onDeleteChatMessages,
            ValueProducer menuItems, List pollSlot,
            ValueProducer emojiSlot, List mediaItems,
            lb3 videoItem, ab3 trackChanges,
            ab3 onQrData, String desc, List messages,
            ep9 menuItem, ep9 emojiItems,
            g51 $composer,
            final int $changed, final int $changed2
    ) {
        gd3 $composer2 = (gd3) $composer;
        $composer2.Z(-738370075);
        // Every parameter takes bits in the dirty masks: changed, unchanged or defaulted
        int $dirty = $changed | 6;
        // Pattern for each slot: if the parameter's bit in $changed2 is set it is marked
        // defaulted, with both slot bits set (48 = 6 << 3); otherwise it is compared and marked
        // changed (32) or unchanged (16).
        if (($changed2 & 2) != 0) {
            $dirty |= 48;
        } else {
            $dirty |= $composer2.g(group) ? 32 : 16;
        }
        if (($changed2 & 4) != 0) {
            $dirty |= 128;
        } else {
            $dirty |= $composer2.g(timestamp) ? 256 : 128;
        }
        if (($changed2 & 8) != 0) {
            $dirty |= 1024;
        } else {
            $dirty |= $composer2.g(username) ? 2048 : 1024;
        }
        if (($changed2 & 16) != 0) {
            $dirty |= 8192;
        } else {
            $dirty |= $composer2.g(content) ? 16384 : 8192;
        }
        if (($changed2 & 32) != 0) {
            $dirty |= 196608;
        } else {
            $dirty |= $composer2.i(onContentChange) ? 131072 : 65536;
        }
        if (($changed2 & 64) != 0) {
            $dirty |= 1572864;
        } else {
            $dirty |= $composer2.i(onRemove) ? 1048576 : 524288;
        }
        if (($changed2 & 128) != 0) {
            $dirty |= 12582912;
        } else {
            $dirty |= $composer2.i(footerSlot) ? 8388608 : 4194304;
        }
        if (($changed2 & 256) != 0) {
            $dirty |= 100663296;
        } else {
            $dirty |= $composer2.i(usernameSlot) ? 67108864 : 33554432;
        }
        if (($changed2 & 512) != 0) {
            $dirty |= 805306368;
        } else {
            $dirty |= $composer2.i(image) ? 536870912 : 268435456;
        }
        // $dirty1 starts fresh from onAddImage, without the caller's $changed, so its bit 0 is
        // never set.
        int $dirty1;
        if (($changed2 & 1024) != 0) {
            $dirty1 = 6;
        } else {
            $dirty1 = $composer2.i(onAddImage) ? 4 : 2;
        }
        if (($changed2 & 2048) != 0) {
            $dirty1 |= 48;
        } else {
            $dirty1 |= $composer2.i(block) ? 32 : 16;
        }
        if (($changed2 & 4096) != 0) {
            $dirty1 |= 384;
        } else {
            $dirty1 |= $composer2.i(callSlot) ? 256 : 128;
        }
        if (($changed2 & 8192) != 0) {
            $dirty1 |= 3072;
        } else {
            $dirty1 |= $composer2.i(onTrackAddClick) ? 2048 : 1024;
        }
        if (($changed2 & 16384) != 0) {
            $dirty1 |= 24576;
        } else {
            $dirty1 |= $composer2.i(trackSlot) ? 16384 : 8192;
        }
        if (($changed2 & 32768) != 0) {
            $dirty1 |= 196608;
        } else {
            $dirty1 |= $composer2.i(reactionSlot) ? 131072 : 65536;
        }
        if (($changed2 & 65536) != 0) {
            $dirty1 |= 1572864;
        } else {
            $dirty1 |= $composer2.i(onDeleteChatMessages) ? 1048576 : 524288;
        }
        if (($changed2 & 131072) != 0) {
            $dirty1 |= 12582912;
        } else {
            $dirty1 |= $composer2.i(menuItems) ? 8388608 : 4194304;
        }
        if (($changed2 & 262144) != 0) {
            $dirty1 |= 100663296;
        } else {
            $dirty1 |= $composer2.g(pollSlot) ? 67108864 : 33554432;
        }
        if (($changed2 & 524288) != 0) {
            $dirty1 |= 805306368;
        } else {
            $dirty1 |= $composer2.i(emojiSlot) ? 536870912 : 268435456;
        }
        // mediaItems has no default bit ($changed2 bit 20 is never tested), so it is always
        // compared.
        int $dirty2 = $composer2.g(mediaItems) ? 4 : 2;
        if (($changed2 & 2097152) != 0) {
            $dirty2 |= 48;
        } else {
            $dirty2 |= $composer2.i(videoItem) ? 32 : 16;
        }
        if (($changed2 & 4194304) != 0) {
            $dirty2 |= 384;
        } else {
            $dirty2 |= $composer2.i(trackChanges) ? 256 : 128;
        }
        if (($changed2 & 8388608) != 0) {
            $dirty2 |= 3072;
        } else {
            $dirty2 |= $composer2.i(onQrData) ? 2048 : 1024;
        }
        if (($changed2 & 16777216) != 0) {
            $dirty2 |= 24576;
        } else {
            $dirty2 |= $composer2.g(desc) ? 16384 : 8192;
        }
        if (($changed2 & 33554432) != 0) {
            $dirty2 |= 196608;
        } else {
            $dirty2 |= $composer2.g(messages) ? 131072 : 65536;
        }
        // The last two slots are written in one expression each: defaulted or unequal picks one
        // bit, an equal, non-defaulted value picks the other.
        $dirty2 |= ($changed2 & 67108864) != 0 || !$composer2.g(menuItem) ? 524288 : 1048576;
        $dirty2 |= ($changed2 & 134217728) == 0 && $composer2.g(emojiItems) ? 8388608 : 4194304;
        // 306783379 (0x12492493) keeps bit 0 plus the "unchanged" bit of every slot. A defaulted
        // slot (6) also has that bit, so it counts as unchanged; only a changed slot, or bit 0 in
        // $dirty, makes a mask differ and P receives true.
        if ($composer2.P($dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty1 & 306783379) != 306783378 || ($dirty2 & 4793491) != 4793490)) {
            $composer2.U();
            EmptyMarker2 empty = ComposeDefaults.empty;
            // With bit 0 set in $changed and z() false, the defaults are not recomputed; S is
            // called and only the dirty bits of the last two slots are reset.
            if (($changed & 1) != 0 && !$composer2.z()) {
                $composer2.S();
                if (($changed2 & 67108864) != 0) {
                    // -3670017 is ~0x380000 and clears bits 19–21 of $dirty2; -29360129 below is
                    // ~0x1C00000 and clears bits 22–24.
                    $dirty2 &= -3670017;
                }
                if (($changed2 & 134217728) != 0) {
                    $dirty2 &= -29360129;
                }
            } else {
                // Fills defaults for every parameter whose $changed2 bit is set: null for group
                // and desc, the current time for timestamp, open-ended empty LengthConstraints,
                // and shared lambda objects for the callbacks.
                if (($changed2 & 2) != 0) {
                    group = null;
                }
                if (($changed2 & 4) != 0) {
                    timestamp = System.currentTimeMillis();
                }
                if (($changed2 & 8) != 0) {
                    username = new LengthConstraint("", 0, Integer.MAX_VALUE, false);
                }
                if (($changed2 & 16) != 0) {
                    content = new LengthConstraint("", 0, Integer.MAX_VALUE, false);
                }
                if (($changed2 & 32) != 0) {
                    // For each callback default, M() is read and a new object is made and passed
                    // to h0 only when M() returned ComposeDefaults.empty; otherwise the object M()
                    // returned is used.
                    Object it = $composer2.M();
                    if (it == empty) {
                        it = new ActionLambda((byte) 1);
                        $composer2.h0(it);
                    }
                    onContentChange = (ab3) it;
                }
                if (($changed2 & 64) != 0) {
                    Object it2 = $composer2.M();
                    if (it2 == empty) {
                        it2 = new ActionLambda((byte) 2);
                        $composer2.h0(it2);
                    }
                    onRemove = (ab3) it2;
                }
                if (($changed2 & 128) != 0) {
                    Object it3 = $composer2.M();
                    if (it3 == empty) {
                        it3 = new ActionLambda((byte) 3);
                        $composer2.h0(it3);
                    }
                    footerSlot = (ab3) it3;
                }
                if (($changed2 & 256) != 0) {
                    Object it4 = $composer2.M();
                    if (it4 == empty) {
                        it4 = new DefaultValueFactory((byte) 2);
                        $composer2.h0(it4);
                    }
                    usernameSlot = (ValueProducer) it4;
                }
                if (($changed2 & 512) != 0) {
                    Object it5 = $composer2.M();
                    if (it5 == empty) {
                        it5 = new DefaultValueFactory((byte) 3);
                        $composer2.h0(it5);
                    }
                    image = (ValueProducer) it5;
                }
                if (($changed2 & 1024) != 0) {
                    Object it6 = $composer2.M();
                    if (it6 == empty) {
                        it6 = new DispatchFunction2((byte) 20);
                        $composer2.h0(it6);
                    }
                    onAddImage = (lb3) it6;
                }
                if (($changed2 & 2048) != 0) {
                    Object it7 = $composer2.M();
                    if (it7 == empty) {
                        it7 = new DefaultValueFactory((byte) 4);
                        $composer2.h0(it7);
                    }
                    block = (ValueProducer) it7;
                }
                if (($changed2 & 4096) != 0) {
                    Object it8 = $composer2.M();
                    if (it8 == empty) {
                        it8 = new DefaultLocalProvider((byte) 19);
                        $composer2.h0(it8);
                    }
                    callSlot = (ValueProducer) it8;
                }
                if (($changed2 & 8192) != 0) {
                    Object it9 = $composer2.M();
                    if (it9 == empty) {
                        it9 = new ActionLambda((byte) 4);
                        $composer2.h0(it9);
                    }
                    onTrackAddClick = (ab3) it9;
                }
                if (($changed2 & 16384) != 0) {
                    Object it10 = $composer2.M();
                    if (it10 == empty) {
                        it10 = new DispatchFunction2((byte) 21);
                        $composer2.h0(it10);
                    }
                    trackSlot = (lb3) it10;
                }
                if (($changed2 & 32768) != 0) {
                    Object it11 = $composer2.M();
                    if (it11 == empty) {
                        it11 = new DefaultValueFactory((byte) 5);
                        $composer2.h0(it11);
                    }
                    reactionSlot = (ValueProducer) it11;
                }
                if (($changed2 & 65536) != 0) {
                    Object it12 = $composer2.M();
                    if (it12 == empty) {
                        it12 = new DefaultValueFactory((byte) 6);
                        $composer2.h0(it12);
                    }
                    onDeleteChatMessages = (ValueProducer) it12;
                }
                if (($changed2 & 131072) != 0) {
                    Object it13 = $composer2.M();
                    if (it13 == empty) {
                        it13 = new DefaultValueFactory((byte) 7);
                        $composer2.h0(it13);
                    }
                    menuItems = (ValueProducer) it13;
                }
                // pollSlot and messages both default to the same of2.a list.
                List emptyList = of2.a;
                if (($changed2 & 262144) != 0) {
                    pollSlot = emptyList;
                }
                if (($changed2 & 524288) != 0) {
                    Object it14 = $composer2.M();
                    if (it14 == empty) {
                        it14 = new DefaultValueFactory((byte) 8);
                        $composer2.h0(it14);
                    }
                    emojiSlot = (ValueProducer) it14;
                }
                if (($changed2 & 2097152) != 0) {
                    Object it15 = $composer2.M();
                    if (it15 == empty) {
                        it15 = new DispatchFunction2((byte) 22);
                        $composer2.h0(it15);
                    }
                    videoItem = (lb3) it15;
                }
                if (($changed2 & 4194304) != 0) {
                    Object it16 = $composer2.M();
                    if (it16 == empty) {
                        it16 = new ActionLambda((byte) 5);
                        $composer2.h0(it16);
                    }
                    trackChanges = (ab3) it16;
                }
                if (($changed2 & 8388608) != 0) {
                    Object it17 = $composer2.M();
                    if (it17 == empty) {
                        it17 = new ActionLambda((byte) 6);
                        $composer2.h0(it17);
                    }
                    onQrData = (ab3) it17;
                }
                if (($changed2 & 16777216) != 0) {
                    desc = null;
                }
                if (($changed2 & 33554432) != 0) {
                    messages = emptyList;
                }
                // menuItem's default wraps the current EmojiItem in a MaskedEmojiItem, and
                // emojiItems takes the EmojiItem itself.
                if (($changed2 & 67108864) != 0) {
                    EmojiItem emojiItem = Emoji.getEmojiItem($composer2);
                    menuItem = new MaskedEmojiItem(emojiItem, 0xf | 0x10);
                    $dirty2 &= -3670017;
                }
                // modifier is replaced here whatever was passed, in line with its slot being
                // forced to 6 above.
                modifier = ModifierNone.INSTANCE;
                if (($changed2 & 134217728) != 0) {
                    EmojiItem emojiItem = Emoji.getEmojiItem($composer2);
                    $dirty2 &= -29360129;
                    emojiItems = emojiItem;
                }
            }
            $composer2.r();
            // Four Boolean flags, each starting at false, created through the same M()/h0 check;
            // showTimestamp, showMenu, showProfile and showReactions are all handed to
            // ProfileDetailsContent.
            Object it18 = $composer2.M();
            if (it18 == empty) {
                it18 = LazyFactory2.createState(Boolean.FALSE);
                $composer2.h0(it18);
            }
            ChannelSink showTimestamp = (ChannelSink) it18;
            Object it19 = $composer2.M();
            if (it19 == empty) {
                it19 = LazyFactory2.createState(Boolean.FALSE);
                $composer2.h0(it19);
            }
            ChannelSink showMenu = (ChannelSink) it19;
            Object it20 = $composer2.M();
            if (it20 == empty) {
                it20 = LazyFactory2.createState(Boolean.FALSE);
                $composer2.h0(it20);
            }
            ChannelSink showProfile = (ChannelSink) it20;
            Object it21 = $composer2.M();
            if (it21 == empty) {
                it21 = LazyFactory2.createState(Boolean.FALSE);
                $composer2.h0(it21);
            }
            ChannelSink showReactions = (ChannelSink) it21;
            TimestampState timeState = StateFactory.rememberState(null, $composer2, 31);
            // A null timestamp, possible when a caller passes null directly without defaulting it,
            // is replaced by the current time before it is stored.
            timeState.setValue(timestamp == null ? Long.valueOf(System.currentTimeMillis()) : timestamp);
            float tonalElevation = Defaults.Elevation;
            Object[] inputs = new Object[0];
            SaveLambda save = new SaveLambda((byte) 2);
            RestoreLambda restore = new RestoreLambda((byte) 7);
            SaverLambda saver = new SaverLambda(save, restore, (byte) 2);
            // Both checks use the constant 0, so a new NoopAction is made only when changed is
            // true or M() returns the empty marker.
            boolean changed = $composer2.e(0) | $composer2.e(0);
            Object initialValue = $composer2.M();
            if (changed || initialValue == empty) {
                initialValue = new NoopAction((byte) 18);
                $composer2.h0(initialValue);
            }
            e09 defaultPolicy = (e09) Layouts.measure(inputs, saver, (ValueProducer) initialValue, $composer2, 0);
            long accent = ((AppColors) $composer2.k(LocalColors.Current)).primary;
            // 0xe000000 & ($dirty2 << 3) moves bits 22–24 of $dirty2 up to bits 25–27, next to the
            // fixed flags 0x30000036, alongside the emojiItems argument.
            ContentHost.setContent(modifier, ComposableLambdas.composableLambda(-1826515031, new ActionPanelLambda(menuItem, onDeleteChatMessages, menuItems, (byte) 20), $composer2), null, null, null, 0, accent, 0L, emojiItems, ComposableLambdas.composableLambda(-1780742092, new ProfileDetailsContent(pollSlot, callSlot, footerSlot, onAddImage, block, image, trackSlot, defaultPolicy, desc, onQrData, username, onContentChange, content, onRemove, messages, group, usernameSlot, timestamp, mediaItems, showReactions, showTimestamp, showMenu, showProfile, videoItem, trackChanges, reactionSlot, emojiSlot, timeState, onTrackAddClick), $composer2), $composer2, 0xe000000 & $dirty2 << 3 | 0x30000036);
        } else {
            $composer2.S();
        }
        // The stored ContentLayoutUpdate holds the values after defaults were applied, together
        // with the original $changed and $changed2.
        final ma7 endRestartGroup = $composer2.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentLayoutUpdate(modifier, group, timestamp, username, content, onContentChange, onRemove, footerSlot, usernameSlot, image, onAddImage, block, callSlot, onTrackAddClick, trackSlot, reactionSlot, onDeleteChatMessages, menuItems, pollSlot, emojiSlot, mediaItems, videoItem, trackChanges, onQrData, desc, messages, menuItem, emojiItems, $changed, $changed2);
        }
    }

    /**
     * Keeps a text state seeded from picture's description and draws an 8-unit rounded, full-size
     * surface whose content lambda holds that state, description, content and picture.
     */
    public static final void ImageWithDescription(
            final PictureModel picture, final ab3 description,
            final ValueProducer content,
            g51 $composer,
            final int $changed
    ) {
        gd3 $composer2 = (gd3) $composer;
        $composer2.Z(-1222139446);
        final int $dirty = $changed | (($composer2.g(picture) ? 4 : 2) | ($composer2.i(description) ? 32 : 16) | ($composer2.i(content) ? 256 : 128));
        if ($composer2.P(($dirty & 1), (($dirty & 147) != 146))) {
            // Only a slot value of exactly 4, picture changed, forces a new state. Because
            // $changed is ORed in, a caller slot of 2 plus a changed result of 4 gives 6 and does
            // not.
            boolean changed = ($dirty & 14) == 4;
            Object it = $composer2.M();
            if (changed || it == ComposeDefaults.empty) {
                String pictureDescription = picture.getPictureDescription();
                // A picture with no description starts the state at an empty string rather than
                // null.
                if (pictureDescription == null) {
                    pictureDescription = "";
                }
                it = LazyFactory2.createState(pictureDescription);
                $composer2.h0(it);
            }
            final ChannelSink descriptionState = (ChannelSink) it;
            SurfaceComposable.Surface(ModifierSize.size(ModifierNone.INSTANCE, 1.0f), CornerShapes.rounded(8.0f), ((AppColors) $composer2.k(LocalColors.Current)).currentComposer, 0L, 0.0f, null, ComposableLambdas.composableLambda(-202808283, new DispatchLambda(descriptionState, description, content, picture, (byte) 1), $composer2), $composer2, 12607494, 104);
        } else {
            $composer2.S();
        }
        final ma7 endRestartGroup = $composer2.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionPanelLambda((byte) 19, $changed, picture, description, content);
        }
    }

    /**
     * Only modifier is compared (slot 1); content and content2 rely entirely on $changed. With
     * $changed = 0, $dirty is 16 or 32, the masked value never equals 146, and P always receives
     * true.
     */
    public static final void ScrollableContent(
            final ValueProducer content,
            final ValueProducer modifier,
            final ComposableLambda2 content2,
            g51 $composer,
            final int $changed
    ) {
        gd3 $composer2 = (gd3) $composer;
        $composer2.Z(-957946384);
        int $dirty = ($composer2.i(modifier) ? 32 : 16) | $changed;
        if ($composer2.P(($dirty & 1), (($dirty & 147) != 146))) {
            ToggleSection.Section(content, null, false, false, ComposableLambdas.composableLambda(901124053, new SectionContent(content2, content, modifier, (byte) 6), $composer2), $composer2, 24582, 14);
        } else {
            $composer2.S();
        }
        final ma7 endRestartGroup = $composer2.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionPanelLambda(content, modifier, content2, $changed, (byte) 18);
        }
    }

    /**
     * Packs without clamping r, g or b on either path, and without clamping alpha on the RGB path;
     * only the half-float path limits alpha to [0, 1]. blendColors and lerpColor build their
     * results through here.
     */
    public static final long packRgbColorFloats(float r, float g, float b, float a, n01 space) {
        if (space.c()) {
            int reservedId = f01.j;
            // Same rounding as the RGB path of packColorSpaceFloats: 0.25 gives (int)(63.75 + 0.5)
            // = 64.
            return (long) ((int) (a * 255.0f + 0.5f) << 24 | (int) (r * 255.0f + 0.5f) << 16
                    | (int) (g * 255.0f + 0.5f) << 8 | (int) (255.0f * b + 0.5f)) << 32;
        }
        // Components are stored unclamped as half floats
        int r2 = Float.floatToRawIntBits(r);
        // Same half-float conversion as packColorSpaceFloats, applied to the raw component.
        int sign = r2 >>> 31;
        int exponent = r2 >>> 23 & 0xff;
        int mantissa = r2 & 0x7fffff;
        int halfMantissa;
        int half;
        if (exponent == 255) {
            halfMantissa = mantissa != 0 ? 512 : 0;
            exponent = 31;
            half = halfMantissa | (sign << 15 | exponent << 10);
        } else {
            exponent -= 112;
            if (exponent >= 31) {
                exponent = 49;
                halfMantissa = 0;
                half = halfMantissa | (sign << 15 | exponent << 10);
            } else if (exponent <= 0) {
                if (exponent >= -10) {
                    int shifted = (mantissa | 0x800000) >> 1 - exponent;
                    halfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    exponent = 0;
                } else {
                    halfMantissa = 0;
                    exponent = 0;
                }
                half = halfMantissa | (sign << 15 | exponent << 10);
            } else {
                halfMantissa = mantissa >> 13;
                if ((r2 & 0x1000) != 0) {
                    half = (exponent << 10 | halfMantissa) + 1 | sign << 15;
                } else {
                    half = halfMantissa | (sign << 15 | exponent << 10);
                }
            }
        }
        short h = (short) half;
        int r3 = Float.floatToRawIntBits(g);
        int sign2 = r3 >>> 31;
        int exponent2 = r3 >>> 23 & 0xff;
        int mantissa2 = r3 & 0x7fffff;
        int halfMantissa2;
        int half2;
        if (exponent2 == 255) {
            halfMantissa2 = mantissa2 != 0 ? 512 : 0;
            exponent2 = 31;
            half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
        } else {
            exponent2 -= 112;
            if (exponent2 >= 31) {
                exponent2 = 49;
                halfMantissa2 = 0;
                half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
            } else if (exponent2 <= 0) {
                if (exponent2 >= -10) {
                    int shifted2 = (mantissa2 | 0x800000) >> 1 - exponent2;
                    halfMantissa2 = ((shifted2 & 0x1000) != 0 ? shifted2 + 8192 : shifted2) >> 13;
                    exponent2 = 0;
                } else {
                    halfMantissa2 = 0;
                    exponent2 = 0;
                }
                half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
            } else {
                halfMantissa2 = mantissa2 >> 13;
                if ((r3 & 0x1000) != 0) {
                    half2 = (exponent2 << 10 | halfMantissa2) + 1 | sign2 << 15;
                } else {
                    half2 = halfMantissa2 | (sign2 << 15 | exponent2 << 10);
                }
            }
        }
        short h2 = (short) half2;
        int r4 = Float.floatToRawIntBits(b);
        int sign3 = r4 >>> 31;
        int exponent3 = r4 >>> 23 & 0xff;
        int mantissa3 = 0x7fffff & r4;
        // Component b is converted the same way, with halfExponent3 and halfMantissa3 preset so
        // that fewer branches assign them.
        int halfExponent3 = 49;
        int halfMantissa3 = 0;
        int half3;
        if (exponent3 == 255) {
            halfMantissa3 = mantissa3 == 0 ? 0 : 512;
            halfExponent3 = 31;
            half3 = sign3 << 15 | halfExponent3 << 10 | halfMantissa3;
        } else {
            exponent3 -= 112;
            if (exponent3 < 31) {
                if (exponent3 <= 0) {
                    if (exponent3 >= -10) {
                        int shifted3 = (mantissa3 | 0x800000) >> 1 - exponent3;
                        halfExponent3 = 0;
                        halfMantissa3 = ((shifted3 & 0x1000) != 0 ? shifted3 + 8192 : shifted3) >> 13;
                    } else {
                        halfExponent3 = 0;
                    }
                    half3 = sign3 << 15 | halfExponent3 << 10 | halfMantissa3;
                } else {
                    halfMantissa3 = mantissa3 >> 13;
                    if ((r4 & 0x1000) != 0) {
                        half3 = (exponent3 << 10 | halfMantissa3) + 1 | sign3 << 15;
                    } else {
                        halfExponent3 = exponent3;
                        half3 = sign3 << 15 | halfExponent3 << 10 | halfMantissa3;
                    }
                }
            } else {
                half3 = sign3 << 15 | halfExponent3 << 10 | halfMantissa3;
            }
        }
        short h3 = (short) half3;
        // The space id comes from space.c and is masked to six bits; alpha is clamped to [0, 1]
        // and scaled to 1023.
        long packed = (h3 & 0xffffL) << 16 | ((h & 0xffffL) << 48 | (h2 & 0xffffL) << 32)
                | ((int) (Math.max(0.0f, Math.min(a, 1.0f)) * 1023.0f + 0.5f) & 0x3ffL) << 6 | space.c & 0x3fL;
        int reservedId = f01.j;
        return packed;
    }

    /**
     * Composites foreground over background: outA = fgA + bgA(1 - fgA), and each channel is the
     * alpha-weighted sum divided by outA. The result is packed in the space f01.e gives for
     * background, which is also used to adjust foreground first.
     */
    public static final long blendColors(long foreground, long background) {
        long fg = f01.a(foreground, f01.e(background));
        float backgroundAlpha = f01.c(background);
        float foregroundAlpha = f01.c(fg);
        float alpha = 1.0f - foregroundAlpha;
        // Example: fgA 0.5 over bgA 1.0 gives alpha 0.5 and outA 1.0, so outR = 0.5·bgR + 0.5·fgR.
        float outA = backgroundAlpha * alpha + foregroundAlpha;
        float outR = ((f01.g(background) * backgroundAlpha * alpha) + (f01.g(fg) * foregroundAlpha)) / outA;
        // When both alphas are 0, outA is 0 and each division yields NaN, so every channel is set
        // to 0.
        if (outA == 0.0f) {
            outR = 0.0f;
        }
        float outG = ((f01.f(background) * backgroundAlpha * alpha) + (f01.f(fg) * foregroundAlpha)) / outA;
        if (outA == 0.0f) {
            outG = 0.0f;
        }
        float outB = ((f01.d(background) * backgroundAlpha * alpha) + (f01.d(fg) * foregroundAlpha)) / outA;
        if (outA == 0.0f) {
            outB = 0.0f;
        }
        return packRgbColorFloats(outR, outG, outB, outA, f01.e(background));
    }

    /**
     * Returns null whenever trimmed is set. Otherwise tooShort is reported only when enabled is
     * true, while tooLong is reported regardless; if both hold, the tooShort id wins.
     */
    public static final Integer getValidationMessageRes(LengthConstraint constraint) {
        if (!constraint.trimmed) {
            if (constraint.tooShort && constraint.enabled) {
                return Integer.valueOf(2132017562);
            }
            if (constraint.tooLong) {
                return Integer.valueOf(2132018737);
            }
        }
        return null;
    }

    /**
     * Both ends go through f01.a with p01.x, each component pair and t go through wwb.c, and the
     * packed result goes through f01.a once more with the value f01.e gives for end.
     */
    public static final long lerpColor(long start, long end, float t) {
        ColorSpaceBase colorSpace = p01.x;
        long from = f01.a(start, colorSpace);
        long to = f01.a(end, colorSpace);
        float r = f01.g(from);
        float g = f01.f(from);
        float b = f01.d(from);
        float a = f01.c(from);
        float r2 = f01.g(to);
        float g2 = f01.f(to);
        float b2 = f01.d(to);
        float a2 = f01.c(to);
        // t is limited to [0, 1], so values outside it return an end point rather than
        // extrapolating; NaN fails both tests and is passed on unchanged.
        if (t < 0.0f) {
            t = 0.0f;
        }
        if (t > 1.0f) {
            t = 1.0f;
        }
        return f01.a(packRgbColorFloats(wwb.c(r, r2, t), wwb.c(g, g2, t), wwb.c(b, b2, t), wwb.c(a, a2, t), colorSpace), f01.e(end));
    }

    /**
     * Weights the three linearized components with the Rec. 709 coefficients 0.2126, 0.7152 and
     * 0.0722, so linear white (1, 1, 1) gives exactly 1.0.
     */
    public static final float luminance(long color) {
        n01 colorSpace = f01.e(color);
        // A model that does not match calls v04.a with a message naming it. The cast to
        // RgbColorSpace below throws ClassCastException for a space of any other class.
        if (!ColorSpaceUtils.matches(colorSpace.b, 12884901888L)) {
            v04.a("The specified color must be encoded in an RGB color space. The supplied color space is " + ColorSpaceUtils.describe(colorSpace.b));
        }
        TransferFunction transferFunction = ((RgbColorSpace) colorSpace).transferFunction;
        double EOTF = transferFunction.toLinear(f01.g(color));
        double EOTF2 = transferFunction.toLinear(f01.f(color));
        double colorSpaceToEotfLinear = transferFunction.toLinear(f01.d(color));
        float luminance = (float) ((colorSpaceToEotfLinear * 0.0722d) + ((EOTF2 * 0.7152d) + (EOTF * 0.2126d)));
        if (luminance < 0.0f) {
            luminance = 0.0f;
        }
        // Rounding or a transfer function returning values outside [0, 1] is absorbed here, so the
        // result always lies in [0, 1].
        return luminance > 1.0f ? 1.0f : luminance;
    }

    /**
     * Returns the high 32 bits of f01.a(color, p01.e), which hold the ARGB int whenever that
     * result uses the RGB layout.
     */
    public static final int toIntBits(long color) {
        float[] whitePoint = p01.a;
        return (int) (f01.a(color, p01.e) >>> 32);
    }

    /**
     * Adds a '+' only before values after the first, so appending "a" then "b" gives "a+b". If an
     * earlier value was empty the builder is still empty, so no separator is added.
     */
    public static final void appendSeparated(StringBuilder builder, String value) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(value);
    }
}
