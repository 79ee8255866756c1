/*
 * Produces a value on demand in one of four ways chosen by kind: an element of a list, an element
 * of a collection's argument list, a call to a unary function with the index, or the type argument
 * at the index of a type token's Java type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

public final class TypeArgumentResolver implements ValueProducer {

  public final byte kind;

  public final Object source;

  public final int index;

  public TypeArgumentResolver(Object source, int index, byte kind) {
    this.kind = kind;
    this.source = source;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 1:
        return (ESSerializationFactory) ((List<?>) this.source).get(this.index);
      case 2:
        return (ESSerializationFactory)
            ((MutableItemCollection) this.source).getArguments().get(this.index);
      default:
        ((UnaryFunction) this.source).invoke(Integer.valueOf(index));
        return Unit2.INSTANCE;
      case 0:
        TypeToken t = (TypeToken) ((ValueProducer) this.source).invoke();
        LazyFunc argumentsProducer = new LazyFunc(t, (byte) 7);
        // The argument list is computed lazily and is read only when the type is parameterized.
        LazyValue args = AnalyticsHolder.lazy(LazyMode.PUBLICATION, argumentsProducer);

        TypeSupplier typeSupplier = t.typeSupplier;
        Type getType = typeSupplier != null ? (Type) typeSupplier.invoke() : null;

        if (getType instanceof Class) {
          Class clazz = (Class) getType;
          // A plain class gives its component type if it is an array and Object otherwise,
          // whatever the index.
          return clazz.isArray() ? clazz.getComponentType() : Object.class;
        }

        if (getType instanceof GenericArrayType) {
          // A generic array has a single argument, so any other index logs an error and returns
          // null.
          if (this.index != 0) {
            Logger2.error(t, "Array type has been queried for a non-0th argument: ");
            return null;
          }
          return ((GenericArrayType) getType).getGenericComponentType();
        }

        if (getType instanceof ParameterizedType) {
          Type type = (Type) ((List) args.getValue()).get(this.index);
          // A wildcard resolves to its first lower bound, so ? super Number gives Number.
          // Otherwise it resolves to its first upper bound, so ? extends CharSequence gives
          // CharSequence and a bare ? gives Object.
          if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            Type[] lowerBounds = wildcardType.getLowerBounds();
            type = (Type) ArrayUtils.firstOrNull(lowerBounds);
            if (type == null) {
              Type[] upperBounds = wildcardType.getUpperBounds();
              type = (Type) ArrayUtils.first(upperBounds);
            }
          }
          return type;
        }

        // Any other type, including null when the token has no supplier, logs an error and returns
        // null.
        Logger2.error(t, "Non-generic type has been queried for arguments: ");
        return null;
    }
  }
}
