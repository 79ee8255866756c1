/*
 * Resolves a Kotlin type by taking its type constructor and passing only that to resolveValue, so
 * subclasses decide purely per constructor.
 */
package unnamed;

public abstract class AbstractResolver extends TypeTransformer {
   public static final DefaultValue DEFAULT_CODE = new DefaultValue((byte) 20);

   public abstract TypeProjectionBase resolveValue(TypeConstructorRef constructor);

   @Override
   public final TypeProjectionBase resolve(AbstractKotlinType type) {
      TypeConstructorRef constructor = type.getTypeConstructor();
      return this.resolveValue(constructor);
   }
}
