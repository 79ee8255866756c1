/*
 * A node source that also exposes its tree, its origin, and a copy of itself.
 */
package unnamed;

public interface TreeNodeSource extends BaseNodeSource {
	NodeTree getTree();

	TreeNodeSource copy();

	NodeOrigin getSource();
}
