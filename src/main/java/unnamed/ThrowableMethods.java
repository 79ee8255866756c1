/*
 * Looks up Throwable's addSuppressed(Throwable) and getSuppressed methods by reflection once, when
 * the class loads, and stores them in static fields. Each field stays null if no matching public
 * method is found.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Method;

public abstract class ThrowableMethods {
   public static final Method addSuppressedMethod;
   public static final Method getSuppressedMethod;

   static {
      Method[] methods = Throwable.class.getMethods();

      // Looks for addSuppressed(Throwable)
      Method addSuppressed = null;
      for (Method method : methods) {
         if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
            Class[] parameterTypes = method.getParameterTypes();
            Class parameterType;
            // Only a one-parameter overload counts; any other parameter count gives a null type,
            // which never equals Throwable.class.
            if (parameterTypes.length == 1) {
               parameterType = parameterTypes[0];
            } else {
               parameterType = null;
            }

            if (Intrinsics.areEqual(parameterType, Throwable.class)) {
               addSuppressed = method;
               break;
            }
         }
      }

      addSuppressedMethod = addSuppressed;

      // getSuppressed is matched by name alone, and the first match is taken.
      Method getSuppressed = null;
      for (Method method : methods) {
         if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
            getSuppressed = method;
            break;
         }
      }

      getSuppressedMethod = getSuppressed;
   }
}
