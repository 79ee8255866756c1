/*
 * Chains g9c factories: b reports whether either of the first two entries supports a class, and c
 * hands the class to the first of those two that does, checked in array order.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements g9c {
    private final g9c[] factories;

    public CompositeMessageInfoFactory(g9c... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean b(Class cls) {
        // Only indexes 0 and 1 are read, so the array needs at least two entries.
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].b(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final jac c(Class cls) {
        String strName;
        for (int i = 0; i < 2; i++) {
            g9c factory = this.factories[i];
            if (factory.b(cls)) {
                return factory.c(cls);
            }
        }
        strName = cls.getName();
        py2.m("No factory is available for message type: ".concat(strName));
        return null;
    }
}
