/*
 * Computes one of three values for a class descriptor owner, chosen by the id byte. Id 0 always
 * returns null, id 1 resolves each Java type parameter of the owner's class into a ClassicTypeRef
 * list, and any other id defers to DescriptorSupport.computeDefault.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeParameterLoader implements ActionFunction {
    public final byte id;
    public final ClassDescriptorOwner owner;

    public TypeParameterLoader(ClassDescriptorOwner owner, byte id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        ClassDescriptorOwner owner = this.owner;
        switch (id) {
            case 0: {
                if (ClassLookup.find(owner) != null) {
                    Object original = owner.enclosing.descriptor;
                }
                return null;
            }
            case 1: {
                JavaClassModel javaClass = owner.javaClass;
                ArrayList typeParameters = javaClass.getTypeParameters();

                // The initial capacity comes from CollectionUtils.sizeOrDefault with 10 as the
                // fallback.
                ArrayList<ClassicTypeRef> list = new ArrayList<>(CollectionUtils.sizeOrDefault(typeParameters, 10));
                for (TypeParameterModel parameter : (ArrayList<TypeParameterModel>) typeParameters) {
                    // Each parameter is resolved through the owner's resolution context. A null
                    // result throws AssertionError naming the parameter and the class, so the list
                    // never contains null and follows the order of getTypeParameters.
                    ClassicTypeRef resolved = ((TypeParameterResolver) owner.resolutionContext.resolver).resolve(parameter);
                    if (resolved == null)
                        throw new AssertionError("Parameter " + parameter + " surely belongs to class " + javaClass + ", so it must be resolved");
                    list.add(resolved);
                }
                return list;
            }
            default: {
                return DescriptorSupport.computeDefault(owner);
            }
        }
    }
}
