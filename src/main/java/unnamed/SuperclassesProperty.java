/*
 * Property reference whose getter takes a TypeKey and builds a new list of the classifiers of its
 * supertypes that are themselves TypeKeys. SUPERCLASSES is the single instance, describing that
 * getter.
 */
package unnamed;

import java.util.ArrayList;

public final class SuperclassesProperty extends PropertyReference {

    @Override
    public final Object get(Object receiver) {
        TypeKey typeKey = (TypeKey) receiver;
        Iterable supertypes = typeKey.getSupertypes();
        ArrayList list = new ArrayList<>();
        // Supertypes are read in the order they are returned.
        for (TypeReference type : (Iterable<TypeReference>) supertypes) {
            Classifier classifier = type.getClassifier();
            TypeKey superclass;
            // instanceof is false for null, so null classifiers and non-TypeKey ones are dropped;
            // no supertypes gives an empty list.
            if (classifier instanceof TypeKey) {
                superclass = (TypeKey) classifier;
            } else {
                superclass = null;
            }
            if (superclass != null) {
                list.add(superclass);
            }
        }
        return list;
    }

    public SuperclassesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    public static final SuperclassesProperty SUPERCLASSES = new SuperclassesProperty(ReflectionOwner.class, "superclasses", "getSuperclasses(Lkotlin/reflect/KClass;)Ljava/util/List;", 1);
}
