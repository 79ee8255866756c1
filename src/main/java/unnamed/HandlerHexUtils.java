/*
 * Static helpers that build an asynchronous Handler for a Looper, sum the hash codes of a set's
 * elements and turn a hex string into bytes. A shared IndexedFunction is created once in the
 * static initializer.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

public abstract class HandlerHexUtils {
    public static final IndexedFunction defaultFactory;

    // Creates an asynchronous Handler; before API 28 the Handler(Looper, Callback, boolean) constructor is hidden
    public static Handler createHandler(Looper looper) {
        Handler handler;
        // From API 28 the public async factory is used through ProcessNameUtils.createAsync.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = ProcessNameUtils.createAsync(looper);
            return handler;
        } else {
            try {
                Class[] clsArr = {Looper.class, Handler.Callback.class, Boolean.TYPE};
                Class cls = Handler.class;
                // The arguments are a null callback and true for asynchronous delivery.
                handler = (Handler) cls.getDeclaredConstructor(clsArr).newInstance(looper, null, Boolean.TRUE);
                return handler;
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                return new Handler(looper);
            } catch (InvocationTargetException e2) {
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                Failures.rethrow(cause);
                return null;
            }
        }
    }

    /**
     * Null elements count as 0, matching the Set.hashCode contract; an empty set gives 0 and the
     * int sum wraps on overflow.
     */
    public static int setHashCode(Set elements) {
        int result = 0;
        for (Object element : elements) {
            if (element != null) {
                result += element.hashCode();
            }
        }
        return result;
    }

    static {
        defaultFactory = new IndexedFunction((byte) 7);
    }

    public static byte[] hexToBytes(String hex) {
        String hex2 = hex;
        // An odd length is rejected through Failures.fail; null is returned only if that call
        // returns.
        if ((hex2.length() & 1) != 0) {
            Failures.fail("Expected a string of even length");
            return null;
        } else {
            int len = hex2.length() >> 1;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // Character.digit accepts upper and lower case and gives -1 for any non-hex
                // character.
                int high = Character.digit(hex2.charAt(i * 2), 16);
                int low = Character.digit(hex2.charAt((i * 2) + 1), 16);
                if (high == -1 || low == -1) {
                    Failures.fail("input is not hexadecimal");
                    return null;
                }
                // Each pair of characters makes one byte, for example "a5" gives 10*16+5 = 165,
                // which the byte cast stores as -91.
                bytes[i] = (byte) ((high * 16) + low);
            }
            return bytes;
        }
    }

}
