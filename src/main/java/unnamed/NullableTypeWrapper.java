/*
 * Wraps a simple Kotlin type and presents it as its not-null form, printed as the delegate
 * followed by " & Any". Refinement and delegate replacement rebuild the wrapper with the same
 * nullable flag. Asking for a nullable version unwraps to the delegate made nullable.
 */
package unnamed;

public final class NullableTypeWrapper extends DelegatingKotlinType implements CustomTypeMarker, NotNullTypeMarker {
   public final SimpleKotlinType delegate;
   public final boolean nullable;

   public NullableTypeWrapper(SimpleKotlinType delegate, boolean nullable) {
      this.delegate = delegate;
      this.nullable = nullable;
   }

   /**
    * Reports false for every instance, whatever the nullable field holds.
    */
   @Override
   public final boolean isMarkedNullable() {
      return false;
   }

   @Override
   public final UnwrappedKotlinType refineUnwrapped(TypeRefiner refiner) {
      return this.refine(refiner);
   }

   /**
    * true drops the wrapper and returns the delegate's nullable form; false returns this wrapper
    * unchanged.
    */
   @Override
   public final SimpleKotlinType makeNullableAsSpecified(boolean nullable) {
      SimpleKotlinType result;
      if (nullable) {
         result = this.delegate.makeNullableAsSpecified(nullable);
      } else {
         result = this;
      }

      return result;
   }

   @Override
   public final SimpleKotlinType refine(TypeRefiner refiner) {
      SimpleKotlinType refined = this.delegate.refine(refiner);
      return new NullableTypeWrapper(refined, this.nullable);
   }

   @Override
   public final SimpleKotlinType getDelegate() {
      return this.delegate;
   }

   /**
    * The replacement's underlying type is made definitely not-null again, passing along the
    * nullable flag.
    */
   @Override
   public final UnwrappedKotlinType substitutionResult(AbstractKotlinType replacement) {
      return NullabilityUtils.makeDefinitelyNotNullOrNotNull(replacement.getUnderlyingType(), this.nullable);
   }

   @Override
   public final DelegatingKotlinType replaceDelegate(SimpleKotlinType delegate) {
      return new NullableTypeWrapper(delegate, this.nullable);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.delegate);
      builder.append(" & Any");
      return builder.toString();
   }

   /**
    * True when the delegate's type constructor is declared by a ClassicTypeRef.
    */
   @Override
   public final boolean isTypeParameter() {
      AbstractKotlinType type = this.delegate;
      type.getTypeConstructor();
      return type.getTypeConstructor().getDeclarationDescriptor() instanceof ClassicTypeRef;
   }
}
