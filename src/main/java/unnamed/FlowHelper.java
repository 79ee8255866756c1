/*
 * Packs several small, unrelated behaviours into one class whose byte type, fixed at construction,
 * picks the branch for collection creation and for a numeric transfer curve. It also returns a
 * registrar's components, walks a flag map, and has a cancel that does nothing. The static helpers
 * only throw, each building one exception type so a caller can raise it in a single call. throwEof
 * raises a checked exception without declaring it, through sneakyThrow.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.google.firebase.components.ComponentRegistrar;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class FlowHelper implements RegistrarProcessor, DoubleTransform, InstanceFactory, Cancelable, ValueConsumer {

   /**
    * Branch selector read by createCollection (24 to 28) and applyTransfer (16 to 20); any other
    * value takes each method's default branch.
    */
   public final byte type;

   public FlowHelper(byte type) {
      this.type = type;
   }

   public static ImageDecoder.Source toSource(Object obj) {
      return (ImageDecoder.Source)obj;
   }

   @Override
   public List components(ComponentRegistrar container) {
      return container.getComponents();
   }

   public static void throwAssertion(Object message) {
      throw new AssertionError(message);
   }

   @Override
   public void cancel() {
   }

   @Override
   public Object createCollection() {
      // Returns a fresh, empty collection on every call; unknown types fall back to an ArrayDeque
      // instead of failing.
      int type = this.type;
      Object ds;
      switch (type) {
         case 24:
            ds = new ArrayList();
            break;
         case 25:
            ds = new ConcurrentHashMap();
            break;
         case 26:
            ds = new ConcurrentSkipListMap();
            break;
         case 27:
            ds = new LinkedHashSet();
            break;
         case 28:
            ds = new TreeSet();
            break;
         default:
            ds = new ArrayDeque();
      }

      return ds;
   }

   public static void throwEof() {
      try {
         // Routing through sneakyThrow lets the checked EOFException escape a method that has no
         // throws clause.
         throw new EOFException();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public double applyTransfer(double x) {
      double magnitude;
      double value;
      // Codes 16 and 17 are computed inline as a mirrored pair; 18, 19, 20 and every other code
      // delegate to TransferCurves with its stored parameters.
      switch (this.type) {
         case 16:
            // Works on the magnitude and restores the sign with copySign, so the curve is odd:
            // f(-x) = -f(x).
            if (x < 0.0) {
               magnitude = -x;
            } else {
               magnitude = x;
            }

            // Below the threshold a linear segment divides by the slope; above it a power of 1/2.4
            // is offset and rescaled, the inverse of case 17.
            if (magnitude >= 0.0031308049535603718) {
               value = (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
            } else {
               value = magnitude / 0.07739938080495357;
            }

            return Math.copySign(value, x);
         case 17:
            if (x < 0.0) {
               magnitude = -x;
            } else {
               magnitude = x;
            }

            // Example: x = -0.5 gives magnitude 0.5, above 0.04045, so pow(0.9478673*0.5 +
            // 0.0521327, 2.4) = pow(0.526066, 2.4) ≈ 0.214, returned as -0.214; 0.04045 is case
            // 16's threshold times 12.92, so both cases switch segments at matching points.
            if (magnitude >= 0.04045) {
               value = Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4);
            } else {
               value = magnitude * 0.07739938080495357;
            }

            return Math.copySign(value, x);
         case 18:
            x = TransferCurves.encodeFirst(TransferCurves.firstParams, x);
            break;
         case 19:
            x = TransferCurves.decodeFirst(TransferCurves.firstParams, x);
            break;
         case 20:
            x = TransferCurves.encodeSecond(TransferCurves.secondParams, x);
            break;
         default:
            x = TransferCurves.decodeSecond(TransferCurves.secondParams, x);
      }

      return x;
   }

   public static void throwArgumentCount(int expected, int actual) {
      throw new IllegalArgumentException("Callable expects " + expected + " arguments, but " + actual + " were provided.");
   }

   public static void throwNumberFormat(String message) {
      throw new NumberFormatException(message);
   }

   /**
    * The message is startIndex and endIndex joined with no separator; capacity only presizes the
    * builder.
    */
   public static void throwIndexOutOfBounds(int capacity, Object startIndex, int endIndex) {
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(startIndex);
      builder.append(endIndex);
      throw new IndexOutOfBoundsException(builder.toString());
   }

   @Override
   public void forEachFlag(Object flags) {
      Map map = (Map)flags;
      // getClass() throws NullPointerException on a null map; each value is then unboxed, so a
      // non-Boolean value throws ClassCastException and a null one throws NullPointerException.
      map.getClass();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         ((Boolean)entry.getValue()).booleanValue();
      }
   }

   public static void throwRuntime(String message) {
      throw new RuntimeException(message);
   }

   /**
    * Appends arg to the caller's builder, which stays modified after the exception propagates.
    */
   public static void throwIllegalArgument(StringBuilder obj, Object arg) {
      obj.append(arg);
      String message = obj.toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
