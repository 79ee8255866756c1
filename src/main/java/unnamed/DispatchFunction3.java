/*
 * Packs many small lambdas into one Function1 class, chosen by an id byte. The static instances
 * carry ids 0 through 26, the mc7 constructor yields id 29, and invoke switches on the id to cast
 * its argument and run one branch. Most branches return the Unit2 singleton, either after a side
 * effect or after none. A few return a computed value instead: a file key, a formatted line, a
 * boolean or a repacked Floats. Any Throwable raised in a branch is rethrown unchanged through a
 * generic helper, so checked I/O errors escape without being declared.
 */
package unnamed;

import android.content.res.Resources;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class DispatchFunction3 extends LambdaBase implements Function1 {

    public static final DispatchFunction3 FUNCTION_0;
    public static final DispatchFunction3 FUNCTION_1;
    public static final DispatchFunction3 FUNCTION_10;
    public static final DispatchFunction3 FUNCTION_11;
    public static final DispatchFunction3 FUNCTION_12;
    public static final DispatchFunction3 FUNCTION_13;
    public static final DispatchFunction3 FUNCTION_14;
    public static final DispatchFunction3 FUNCTION_15;
    public static final DispatchFunction3 FUNCTION_16;
    public static final DispatchFunction3 FUNCTION_17;
    public static final DispatchFunction3 FUNCTION_18;
    public static final DispatchFunction3 FUNCTION_19;
    public static final DispatchFunction3 FUNCTION_2;
    public static final DispatchFunction3 FUNCTION_20;
    public static final DispatchFunction3 FUNCTION_21;
    public static final DispatchFunction3 FUNCTION_22;
    public static final DispatchFunction3 FUNCTION_23;
    public static final DispatchFunction3 FUNCTION_24;
    public static final DispatchFunction3 FUNCTION_25;
    public static final DispatchFunction3 FUNCTION_26;
    public static final DispatchFunction3 FUNCTION_3;
    public static final DispatchFunction3 FUNCTION_4;
    public static final DispatchFunction3 FUNCTION_5;
    public static final DispatchFunction3 FUNCTION_6;
    public static final DispatchFunction3 FUNCTION_7;
    public static final DispatchFunction3 FUNCTION_8;
    public static final DispatchFunction3 FUNCTION_9;

    /**
     * Branch selector read by invoke. Ids 27 and 28 have no static instance, and ids outside 0 to
     * 28 fall to the default branch.
     */
    public final byte id;

    static {
        FUNCTION_0 = new DispatchFunction3((byte) 0, 1);
        FUNCTION_1 = new DispatchFunction3((byte) 1, 1);
        FUNCTION_2 = new DispatchFunction3((byte) 2, 1);
        FUNCTION_3 = new DispatchFunction3((byte) 3, 1);
        FUNCTION_4 = new DispatchFunction3((byte) 4, 1);
        FUNCTION_5 = new DispatchFunction3((byte) 5, 1);
        FUNCTION_6 = new DispatchFunction3((byte) 6, 1);
        FUNCTION_7 = new DispatchFunction3((byte) 7, 1);
        FUNCTION_8 = new DispatchFunction3((byte) 8, 1);
        FUNCTION_9 = new DispatchFunction3((byte) 9, 1);
        FUNCTION_10 = new DispatchFunction3((byte) 10, 1);
        FUNCTION_11 = new DispatchFunction3((byte) 11, 1);
        FUNCTION_12 = new DispatchFunction3((byte) 12, 1);
        FUNCTION_13 = new DispatchFunction3((byte) 13, 1);
        FUNCTION_14 = new DispatchFunction3((byte) 14, 1);
        FUNCTION_15 = new DispatchFunction3((byte) 15, 1);
        FUNCTION_16 = new DispatchFunction3((byte) 16, 1);
        FUNCTION_17 = new DispatchFunction3((byte) 17, 1);
        FUNCTION_18 = new DispatchFunction3((byte) 18, 1);
        FUNCTION_19 = new DispatchFunction3((byte) 19, 1);
        FUNCTION_20 = new DispatchFunction3((byte) 20, 1);
        FUNCTION_21 = new DispatchFunction3((byte) 21, 1);
        FUNCTION_22 = new DispatchFunction3((byte) 22, 1);
        FUNCTION_23 = new DispatchFunction3((byte) 23, 1);
        FUNCTION_24 = new DispatchFunction3((byte) 24, 1);
        FUNCTION_25 = new DispatchFunction3((byte) 25, 1);
        FUNCTION_26 = new DispatchFunction3((byte) 26, 1);
    }

    /**
     * Ignores its argument and fixes the id at 29, which reaches the default branch of invoke.
     */
    public DispatchFunction3(mc7 ref) {
        super(1);
        this.id = (byte) 29;
    }

    /**
     * The int goes to the base class; every static instance passes 1.
     */
    public DispatchFunction3(byte id, int i) {
        super(i);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p) {
        try {
            Object object;
            byte id = this.id;
            boolean value = true;
            Unit2 obj2 = Unit2.INSTANCE;
            switch (id) {
                case 0:
                    // Case 0 resolves the file's canonical path, which can throw IOException, and
                    // wraps the absolute path in a FileKey. The getClass calls fail fast with
                    // NullPointerException on null input.
                    File file = (File) p;
                    file.getClass();
                    String str = file.getCanonicalFile().getAbsolutePath();
                    str.getClass();
                    object = new FileKey(str);
                    return object;
                case 1:
                // Ids 1 and 2 share this branch and return Unit2 with no side effect.
                case 2:
                    Resource resource = (Resource) p;
                    object = obj2;
                    return object;
                case 3:
                    LayoutHelper layoutHelper = (LayoutHelper) p;
                    object = obj2;
                    return object;
                case 4:
                    // Case 4 makes one drawRect call on the helper with fixed arguments and
                    // returns Unit2.
                    LayoutHelper.drawRect((LayoutHelper) p, f01.h, 0L, 0L, null, 126);
                    object = obj2;
                    return object;
                case 5:
                    NodeHolder node = (NodeHolder) p;
                    // Case 5 does nothing for a detached node or for disposed slots. Otherwise,
                    // with no callback it releases every pending entry and clears the set; with a
                    // callback it observes the node and stores the callback on the slots.
                    if (node.isAttached()) {
                        Slots slots = node.slots;
                        if (slots.disposed) {
                            return obj2;
                        }
                        Function1 callback = node.scope.getCallback();
                        ObjectSet set = slots.pendingSet;
                        if (callback == null) {
                            if (set != null) {
                                Object[] elements = set.elements;
                                long[] metadata = set.metadata;
                                // The scan covers words 0 through metadata.length minus 2, so the
                                // final word is never read. With fewer than two words, nothing is
                                // scanned.
                                int length = metadata.length - 2;
                                // Walk the packed metadata words and release every occupied slot
                                if (length >= 0) {
                                    int i2 = 0;
                                    while (true) {
                                        long word = metadata[i2];
                                        // The masked value equals the all-high constant only when
                                        // every byte has bit 7 set and bit 0 clear. Such words are
                                        // skipped; any other word is walked byte by byte.
                                        if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                            // For groups before the last, i2 - length is negative,
                                            // its complement shifted right by 31 is 0, and count
                                            // is 8. For the last group (i2 == length), ~0 >>> 31
                                            // is 1, so count is 7 and the loop breaks after it.
                                            int count = 8 - (~(i2 - length) >>> 31);
                                            int j = 0;
                                            while (j < count) {
                                                // A byte below 128 (high bit clear) marks an
                                                // occupied slot at index group times 8 plus byte
                                                // position. Example: group 2, byte 3 gives index 19.
                                                if ((word & 255) < 128) {
                                                    int index = (i2 << 3) + j;
                                                    slots.release((Entry2) elements[index]);
                                                }
                                                word >>= 8;
                                                ++j;
                                            }
                                            if (count != 8) {
                                                break;
                                            }
                                        }
                                        if (i2 == length) {
                                            break;
                                        }
                                        ++i2;
                                    }
                                }
                                set.clear();
                            }
                        } else {
                            slots.observe(node, 9223372034707292159L, 0L);
                            slots.callback = callback;
                        }
                    }
                    object = obj2;
                    return object;
                case 6:
                    Map.Entry entry = (Map.Entry) p;
                    entry.getClass();
                    Object objValue = entry.getValue();
                    // Case 6 formats a map entry as two spaces, the key's name, " = " and the
                    // value. Byte arrays are joined with ", " instead of going through
                    // String.valueOf. Example: a key named id with value 5 gives "  id = 5".
                    String str2 = objValue instanceof byte[] ? ArrayUtils.joinToString((byte[]) objValue
                            , ", ", null, 56)
                        : String.valueOf(entry.getValue());
                    StringBuilder sb6 = new StringBuilder("  ");
                    sb6.append(((ShareRequest) entry.getKey()).name);
                    sb6.append(" = ");
                    sb6.append(str2);
                    object = sb6.toString();
                    return object;
                case 7:
                    // Case 7 cancels the layer's handle when one is set; a null handle means
                    // nothing happens.
                    Handle handle = ((k46) p).o0;
                    if (handle != null) {
                        ((Cancellable) handle).cancel();
                    }
                    object = obj2;
                    return object;
                case 8:
                    k46 layer = (k46) p;
                    fn4 drawScope = layer.w;
                    try {
                        // Case 8 calls A1(true) only when y() returns true. Any throwable from
                        // that is handed to Y on the layer's w field.
                        if (layer.y()) layer.A1(true);
                        object = obj2;
                        return object;
                    } catch (Throwable th1) {
                        drawScope.Y(th1);
                        throw null;
                    }
                case 9:
                    BackingView backingView = (BackingView) p;
                    if (backingView.isAttached()) {
                        backingView.owner.invalidate();
                    }
                    object = obj2;
                    return object;
                case 10:
                    fn4 drawReusable = (fn4) p;
                    // Cases 10 to 16 each act on an fn4 only when its H() returns true. Each calls
                    // a different method with false, or F() in case 16. Cases 10 and 11 are
                    // identical, as are 12 and 13.
                    if (drawReusable.H()) drawReusable.U(false);
                    object = obj2;
                    return object;
                case 11:
                    fn4 drawReusable2 = (fn4) p;
                    if (drawReusable2.H()) drawReusable2.U(false);
                    object = obj2;
                    return object;
                case 12:
                    fn4 drawReusable3 = (fn4) p;
                    if (drawReusable3.H()) drawReusable3.S(false);
                    object = obj2;
                    return object;
                case 13:
                    fn4 drawReusable4 = (fn4) p;
                    if (drawReusable4.H()) drawReusable4.S(false);
                    object = obj2;
                    return object;
                case 14:
                    fn4 drawReusable5 = (fn4) p;
                    if (drawReusable5.H()) fn4.T(drawReusable5, false, 7);
                    object = obj2;
                    return object;
                case 15:
                    fn4 drawReusable6 = (fn4) p;
                    if (drawReusable6.H()) fn4.V(drawReusable6, false, 7);
                    object = obj2;
                    return object;
                case 16:
                    fn4 drawReusable7 = (fn4) p;
                    if (drawReusable7.H()) drawReusable7.F();
                    object = obj2;
                    return object;
                case 17:
                    // Cases 17, 19 and 23 to 26 only cast or unbox the argument and return Unit2,
                    // so an argument of the wrong type still fails with ClassCastException.
                    Lookup lookup = (Lookup) p;
                    object = obj2;
                    return object;
                case 18:
                    ViewHost viewHost = (ViewHost) p;
                    // Case 18 refreshes the host only while it is attached to a window.
                    if (viewHost.isAttachedToWindow()) {
                        viewHost.refresh();
                    }
                    object = obj2;
                    return object;
                case 19:
                    Placement placement = (Placement) p;
                    object = obj2;
                    return object;
                case 20:
                    // Case 20 returns the pair's stored value. Case 21 returns whatever the pair's
                    // provider yields at the time of the call.
                    object = ((Pair2) p).value;
                    return object;
                case 21:
                    object = ((Pair2) p).provider.get();
                    return object;
                case 22:
                    Resources res = (Resources) p;
                    res.getClass();
                    // Case 22 yields a boxed Boolean. It is true only when the night bits of
                    // uiMode (mask 0x30) equal 32, the Configuration value for night mode on.
                    if ((res.getConfiguration().uiMode & 0x30) != 32)
                        value = false;
                    object = value;
                    return object;
                case 23:
                    List list = (List) p;
                    object = obj2;
                    return object;
                case 24:
                    int intValue = ((IntBox) p).value;
                    object = obj2;
                    return object;
                case 25:
                    List list2 = (List) p;
                    object = obj2;
                    return object;
                case 26:
                    int intValue2 = ((IntBox) p).value;
                    object = obj2;
                    return object;
                case 27:
                    // Keep the upper 32 bits and clear the lower ones
                    long packed = (long) (int) (((Floats) p).packedValue >> 32) << 32 | 0xffffffffL & 0;
                    // Example: packed 0x0000000A0000000B becomes 0x0000000A00000000 inside the new
                    // Floats; case 28 repeats this exactly.
                    object = new Floats(packed);
                    return object;
                case 28:
                    long packed2 = (long) (int) (((Floats) p).packedValue >> 32) << 32 | 0xffffffffL & 0;
                    object = new Floats(packed2);
                    return object;
                default:
                    ((zq3) p).getClass();
                    object = Boolean.TRUE;
                    return object;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as it is. The return value is never used,
            // because rethrow always throws.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler accepts throwing a checked Throwable
        // here without a throws clause at the call site.
        throw (T) thrown;
    }
}
