/*
 * Declaration descriptor that also exposes its type through getType.
 */
package unnamed;

public interface TypedElement extends DeclarationDescriptor {
   AbstractKotlinType getType();
}
