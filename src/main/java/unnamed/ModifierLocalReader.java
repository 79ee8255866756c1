/*
 * Default lookup of a modifier-local value through the node tree. readModifierLocal walks the
 * ancestor modifier nodes of the current layout node, then those of each parent layout node
 * starting from its tail. It visits only nodes whose kind mask has the 32 bit and expands
 * delegating nodes through a stack. The first ModifierLocalReader whose fallbackValue reports a
 * provided value supplies the result.
 */
package unnamed;

public interface ModifierLocalReader extends AttachedDelegate {
    default LocalFallback fallbackValue() {
        return LocalFallback.EMPTY;
    }

    // Walks the ancestor nodes for a provider; without one, the local's default factory is used.
    default Object readModifierLocal() {
        ModifierNode self = (ModifierNode) this;
        // Both attachment checks run before the traversal, which starts at the node's parent, so
        // the reader itself is never consulted.
        if (!self.node.isAttached) {
            Check.requireAttached("ModifierLocal accessed from an unattached node");
        }
        if (!self.node.isAttached) {
            Check.warnUnattached("visitAncestors called on an unattached node");
        }
        ModifierNode parent = self.node.parent;
        LayoutNodeHolder layoutNodeHolder = NodeTraversal.requireLayoutNode(this);
        while (layoutNodeHolder != null) {
            // A layout node's chain is searched only when the aggregate mask of its head has the
            // 32 bit; otherwise all its nodes are passed over.
            if ((((ModifierNode) layoutNodeHolder.holder.head).aggregateMask & 32) != 0) {
                for (; parent != null; parent = parent.parent) {
                    if ((parent.kindMask & 32) != 0) {
                        ModifierNode kind = parent;
                        NodeStack stack = null;
                        while (kind != null) {
                            if (kind instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) kind;
                                if (modifierLocalReader.fallbackValue().isProvided()) {
                                    return modifierLocalReader.fallbackValue().providedValue();
                                }
                            } else if ((kind.kindMask & 32) != 0 && kind instanceof ModifierNodeBase) {
                                ModifierNode node2 = ((ModifierNodeBase) kind).delegate;
                                int count = 0;
                                for (; node2 != null; node2 = node2.next) {
                                    if ((node2.kindMask & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            kind = node2;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeStack(0, new ModifierNode[16]);
                                            }
                                            if (kind != null) {
                                                stack.push(kind);
                                                kind = null;
                                            }
                                            stack.push(node2);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending node through NodeTraversal.popNode; this
                            // inner loop ends once that yields null.
                            kind = NodeTraversal.popNode(stack);
                        }
                    }
                }
            }
            layoutNodeHolder = layoutNodeHolder.parentLayoutNode();
            if (layoutNodeHolder != null) {
                MeasureEventBus nodes = layoutNodeHolder.holder;
                if (nodes != null) {
                    // Moving up resumes at the parent layout node's tail and follows parent links
                    // from there; with no holder, parent becomes null.
                    parent = (TailModifierNode) nodes.tail;
                    continue;
                }
            }
            parent = null;
        }
        // Reached only when no provider was found anywhere up the tree.
        return ((ValueProducer) ModifierLocalDefaults.LOCAL.defaultFactory).invoke();
    }
}
