/*
 * Computes type information for a TypeOwner, chosen by kind. Kind 0 gives the type parameters of
 * the owner's container followed by the owner's own. Any other kind gives a Type for the owner's
 * class.
 */
package unnamed;

import java.lang.reflect.TypeVariable;

public final class GenericTypeSupplier implements ValueProducer {
  public GenericTypeSupplier(TypeOwner owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    TypeOwner currentOwner = this.owner;
    Object result;
    switch (this.kind) {
      case 0:
        TypeVariable[] containerTypeParameters = currentOwner.container.getJavaClass().getTypeParameters();
        TypeVariable[] typeParameters = currentOwner.getJavaClass().getTypeParameters();

        result = (TypeVariable[]) ArrayUtils.concat(containerTypeParameters, typeParameters);
        return result;
      default:
        // Parameterized owners get a ParameterizedTypeImpl carrying their type arguments; others
        // get a plain ClassTypeImpl.
        if (TypeUtils.isParameterized(currentOwner)) {
          result = new ParameterizedTypeImpl(currentOwner.getJavaClass(), TypeUtils.typeArguments(currentOwner), (byte)1);
        } else {
          result = new ClassTypeImpl(currentOwner.getJavaClass(), (byte)1);
        }

        return result;
    }
  }

  public final TypeOwner owner;
  public final byte kind;
}
