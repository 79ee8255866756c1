/*
 * Independent static helpers that share no state. They cover a byte-range comparison and a range
 * check for array access, and a composable lookup that maps a name to a palette colour. They also
 * include a hexadecimal formatter that drops leading zeros, and a loader for the ads dynamite
 * module that rethrows failures unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

public abstract class AppUtils2
{

        public static final boolean regionEquals(byte[] self, int thisOffset, int otherOffset, byte[] other, int byteCount) {
            // The getClass() calls throw NullPointerException for a null array. No bounds are
            // checked here, so an offset out of range throws ArrayIndexOutOfBoundsException, and a
            // byteCount of 0 or less returns true.
            self.getClass();
            other.getClass();
            for (int i = 0; i < byteCount; i++) {
                if (self[i + thisOffset] != other[i + otherOffset]) {
                    return false;
                }
            }
            return true;
        }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // OR-ing the two longs gives a negative result when either one is negative. Comparing size
        // - offset with byteCount avoids the overflow that offset + byteCount could hit. Example:
        // size 10, offset 8 and byteCount 3 fail because 2 < 3.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(StringOutline.appendLong(byteCount, " byteCount=", BuilderOutline.newBuilder(size, "size=", " offset=").append(offset)));
        }
    }

    public static final Object invokeBlock(Block block, Token token) {
        block.getClass();
        token.getClass();
        return block.invoke();
    }

    // Picks a palette colour from the first code point of the name.
    public static final long colorForName(String name, g51 composer) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Y(553950555);
        long color;
        if (name.length() == 0) {
            color = f01.d;
        } else {
            Resources resources = ((Context) composerImpl.k(kh.b)).getResources();
            // The palette is read from resources only when the Resources object changed or nothing
            // is cached yet. It is then stored with h0, so later calls reuse the list.
            boolean changed = composerImpl.g(resources);
            Object cached = composerImpl.M();
            if (changed || cached == f51.a) {
                TypedArray colors = resources.obtainTypedArray(2130903046);
                colors.getClass();
                int length = colors.length();
                ArrayList<f01> palette = new ArrayList<>(length);
                cached = palette;
                for (int index = 0; index < length; index++) {
                    long value = nfc.c(colors.getColor(index, 0));
                    palette.add(new f01(value));
                }
                colors.recycle();
                composerImpl.h0(cached);
            }
            List list = (List) cached;
            if (list.isEmpty()) {
                color = f01.d;
            } else {
                // An empty name or an empty palette yields f01.d. Otherwise the first code point
                // modulo the palette size picks the colour: with 8 colours, a name starting with
                // 'A' (code point 65) gets index 1.
                color = ((f01) list.get(Math.abs(name.codePointAt(0)) % list.size())).a;
            }
        }
        // Reached on every path, matching the Y call at the start.
        composerImpl.q(false);
        return color;
    }
    public static final String toHexStringTrimmed(int value) {
        // Zero returns "0" directly without consulting the digit table.
        if (value == 0) {
            return "0";
        }
        char[] digits = r11.b;
        // Each shift picks one 4-bit nibble, most significant first. Masking with 0xf keeps
        // negative inputs in the index range 0 to 15. For example, 0x1F gives the indices 0, 0, 0,
        // 0, 0, 0, 1, 15.
        char char0 = digits[value >> 28 & 0xf];
        char char1 = digits[value >> 24 & 0xf];
        char char2 = digits[value >> 20 & 0xf];
        char char3 = digits[value >> 16 & 0xf];
        char char4 = digits[value >> 12 & 0xf];
        char char5 = digits[value >> 8 & 0xf];
        char char6 = digits[value >> 4 & 0xf];
        char char7 = digits[value & 0xf];

        char[] chars = new char[8];
        chars[0] = char0;
        chars[1] = char1;
        chars[2] = char2;
        chars[3] = char3;
        chars[4] = char4;
        chars[5] = char5;
        chars[6] = char6;
        chars[7] = char7;

        int startIndex = 0;
        // Leading '0' characters are skipped, and the returned length is 8 minus the number
        // skipped.
        while (startIndex < 8 && chars[startIndex]  == '0') {
            startIndex++;
        }

        int length = 8 - startIndex;
        x1.Companion.getClass();
        t1.a(startIndex, 8, 8);

        return new String(chars, startIndex, length);
    }
    public static oc2 loadAdsDynamiteModule(Context context) {
        try {
            try {
                // Any Exception from oc2.c is wrapped in t1h. The outer catch passes it through
                // sneakyThrow, so it leaves this method without a throws clause.
                return oc2.c(context, oc2.b, "com.google.android.gms.ads.dynamite");
            }
            catch (Exception e) {
                throw new t1h(e);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
