/*
 * Node subclass whose getter reads a BranchState's parentLink field while its setter writes the
 * separate parentAccessor field.
 */
package unnamed;

public final class ParentLinkAccessor extends Node {
   @Override
   public final BranchState getParentLink(BranchState node) {
      return node.parentLink;
   }

   @Override
   public final void setParentLink(BranchState node, Node newLink) {
      node.parentAccessor = newLink;
   }

   public ParentLinkAccessor(BranchState node, GeometryFactory factory) {
      super(node, factory);
   }
}
