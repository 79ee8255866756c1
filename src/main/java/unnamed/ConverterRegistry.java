/*
 * Finds the classes a source class can become. If the target is directly assignable, the result is
 * the target alone. Otherwise it is the distinct b classes of registered v29 entries whose a
 * accepts the source and whose b fits the target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConverterRegistry {

    public final ArrayList converters;

    public ConverterRegistry(byte b) {
        // Both branches build the same empty list, so the byte argument does not change the
        // registry.
        if(b != 1) {
            converters = new ArrayList();
        } else {
            converters = new ArrayList();
        }
    }

    public synchronized ArrayList getTargetClasses(Class class1, Class class2) {
        ArrayList arraylist = new ArrayList();
        if(class2.isAssignableFrom(class1)) {
            arraylist.add(class2);
            return arraylist;
        }
        Iterator iterator = converters.iterator();
        while(iterator.hasNext()) {
            v29 entry = (v29)iterator.next();
            if(entry.a.isAssignableFrom(class1) && class2.isAssignableFrom(entry.b) && !arraylist.contains(entry.b)) {
                arraylist.add(entry.b);
            }
        }
        return arraylist;
    }
}
