/*
 * Orders objects by their runtime class names, string-wise, after the owner's validate call on
 * each argument; objects of one class compare equal.
 */
package unnamed;

import java.util.Comparator;

public final class ClassNameComparator implements Comparator {

    final TypeRegistry owner;

    public ClassNameComparator(TypeRegistry owner) {
        this.owner = owner;
    }

    @Override // java.util.Comparator
    public final int compare(Object object0, Object object1) {
        TypeRegistry owner = this.owner;
        owner.validate(object0);
        owner.validate(object1);
        return object0.getClass().getName().compareTo(object1.getClass().getName());
    }
}
