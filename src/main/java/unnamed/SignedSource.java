/*
 * Interface that joins three element interfaces and adds a signature string getter.
 */
package unnamed;

public interface SignedSource extends NamedElement, FunctionRef, SourceElement {
   String getSignature();
}
