/*
 * Interface for editing child nodes by index (insert, move, remove, set), plus invokeWithNode,
 * which hands the current node from getNode and a value to a block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Composer2 {
   default void finishGroup() {
   }

   void addNode(Object node);

   void clearNodes();

   Object getNode();

   void insertNode(int index, Object node);

   default void invokeWithNode(Function2 block, Object value) {
      block.invoke(this.getNode(), value);
   }

   void moveNodes(int from, int to, int count);

   void popNode();

   void removeRange(int index, int count);

   void setNodeAt(int index, Object node);
}
