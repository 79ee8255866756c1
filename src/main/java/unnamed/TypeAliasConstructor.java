/*
 * Type constructor view for a type alias declaration. Supertypes come from the underlying type's
 * constructor, and parameters come from the declaration's typeConstructorParameters, which must be
 * set before getParameters is called. isConcrete always returns true, and toString prints
 * "[typealias Name]".
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasConstructor implements TypeConstructorView {
   public final TypeAliasDeclaration descriptor;

   public TypeAliasConstructor(TypeAliasDeclaration descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public final TypeContext getTypeContext() {
      return TypeContexts.of(this.descriptor);
   }

   @Override
   public final Collection getSupertypes() {
      // Passes through to the underlying type, so an alias reports the same supertypes as the type
      // it names.
      return this.descriptor.getUnderlyingType().getConstructor().getSupertypes();
   }

   @Override
   public final List getParameters() {
      List parameters = this.descriptor.typeConstructorParameters;
      if (parameters != null) {
         return parameters;
      } else {
         // Unset parameters are reported through throwUninitialized; the following throw null ends
         // the branch if that call ever returns.
         ObjectEquality.throwUninitialized("typeConstructorParameters");
         throw null;
      }
   }

   @Override
   public final boolean isConcrete() {
      return true;
   }

   @Override
   public final DeclarationNode getDeclaration() {
      return this.descriptor;
   }

   @Override
   public final String toString() {
      return "[typealias " + this.descriptor.getName().asText() + "]";
   }
}
