/*
 * Callback interface that receives one ElementNode per visit call.
 */
package unnamed;

public interface ElementVisitor {

	void visit(ElementNode element);
}
