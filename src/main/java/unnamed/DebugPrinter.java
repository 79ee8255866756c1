/*
 * Provides optional debug output controlled by the jts.debug system property. When DEBUG is set,
 * printDebug writes to standard output through the shared INSTANCE and ends with a newline. The
 * elements of a collection or iterator are printed one after another on a single line. printObject
 * calls the value's own public print(PrintStream) when it has one and otherwise prints toString().
 * Any exception during printing is written as a stack trace to the same stream.
 */
package unnamed;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

public final class DebugPrinter {
    public static final boolean DEBUG;
    public static final DebugPrinter INSTANCE;
    public Object[] arguments;
    public PrintStream out;
    public Class[] parameterTypes;

    static {
        boolean debug = false;
        String property = System.getProperty("jts.debug");
        // The check ignores case. An unset property or any value other than empty or "true" leaves
        // DEBUG false.
        if (property != null && (property.equalsIgnoreCase("") || property.equalsIgnoreCase("true"))) {
            debug = true;
        }
        DEBUG = debug;
        System.currentTimeMillis();
        DebugPrinter printer = new DebugPrinter();
        printer.arguments = new Object[1];
        printer.out = System.out;
        // This one-element type array is the signature used by every getMethod lookup. If the
        // class lookup fails, its slot stays null.
        Class[] types = printer.parameterTypes = new Class[1];
        try {
            types[0] = Class.forName("java.io.PrintStream");
        } catch (Exception ignored) {
        }
        INSTANCE = printer;
        Object settingsState = DebugSettings.current;
        DebugSetting currentSetting = DebugSettings.current;
    }

    public static void printDebug(String message) {
        if (DEBUG) {
            if ((Object) message instanceof Collection) {
                Iterator items = ((Collection) (Object) message).iterator();

                while(items.hasNext()) {
                    INSTANCE.printObject(items.next());
                }
            } else if ((Object) message instanceof Iterator) {
                Iterator iterator = (Iterator) (Object) message;

                while(iterator.hasNext()) {
                    INSTANCE.printObject(iterator.next());
                }
            } else {
                INSTANCE.printObject(message);
            }

            // The newline is written once, after all items.
            INSTANCE.out.println();
        }
    }

    // Uses the object's own print(PrintStream) when it has one, else its toString().
    public final void printObject (Object value) {
        PrintStream out = this.out;
        // The shared one-element array carries the stream as the only argument of the reflective
        // print call.
        Object[] arguments = this.arguments;
        try {
            Class valueClass = value.getClass();
            try {
                Method printMethod = valueClass.getMethod("print", parameterTypes);
                arguments[0] = out;
                out.print("");
                printMethod.invoke(value, arguments);
            } catch (NoSuchMethodException e) {
                String text = value.toString();
                out.print("");
                out.print(text);
            }
        } catch (Exception e) {
            e.printStackTrace(out);
        }
    }
}
