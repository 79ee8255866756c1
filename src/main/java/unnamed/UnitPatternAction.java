/*
 * Acts as a one-argument callback whose byte kind chooses the job: kinds 0 through 9 take a
 * UnitVariable and store it in a shared ObjectHolder, and any other kind collects tree-node
 * references into a list kept in that same holder.
 */
package unnamed;

import java.util.List;

import lt.aldeto.libraries.unitslibrary.UnitVariable;

public final class UnitPatternAction implements UnaryFunction {
    public final byte kind;
    public final ObjectHolder holder;

    public UnitPatternAction(ObjectHolder objectHolder, byte b) {
        this.kind = b;
        this.holder = objectHolder;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        ObjectHolder objectHolder = this.holder;
        // Kinds 0 to 8 behave identically: the variable's unit pattern is set to "#.#" before it
        // is stored, replacing any earlier holder value.
        switch (i) {
            case 0:
                UnitVariable unitVariable = (UnitVariable) obj;
                unitVariable.setUnitPattern("#.#");
                objectHolder.value = unitVariable;
                break;
            case 1:
                UnitVariable unitVariable2 = (UnitVariable) obj;
                unitVariable2.setUnitPattern("#.#");
                objectHolder.value = unitVariable2;
                break;
            case 2:
                UnitVariable unitVariable3 = (UnitVariable) obj;
                unitVariable3.setUnitPattern("#.#");
                objectHolder.value = unitVariable3;
                break;
            case 3:
                UnitVariable unitVariable4 = (UnitVariable) obj;
                unitVariable4.setUnitPattern("#.#");
                objectHolder.value = unitVariable4;
                break;
            case 4:
                UnitVariable unitVariable5 = (UnitVariable) obj;
                unitVariable5.setUnitPattern("#.#");
                objectHolder.value = unitVariable5;
                break;
            case 5:
                UnitVariable unitVariable6 = (UnitVariable) obj;
                unitVariable6.setUnitPattern("#.#");
                objectHolder.value = unitVariable6;
                break;
            case 6:
                UnitVariable unitVariable7 = (UnitVariable) obj;
                unitVariable7.setUnitPattern("#.#");
                objectHolder.value = unitVariable7;
                break;
            case 7:
                UnitVariable unitVariable8 = (UnitVariable) obj;
                unitVariable8.setUnitPattern("#.#");
                objectHolder.value = unitVariable8;
                break;
            case 8:
                UnitVariable unitVariable9 = (UnitVariable) obj;
                unitVariable9.setUnitPattern("#.#");
                objectHolder.value = unitVariable9;
                break;
            // Kind 9 stores the variable and leaves its pattern unchanged.
            case 9:
                UnitVariable unitVariable10 = (UnitVariable) obj;
                objectHolder.value = unitVariable10;
                break;
            default:
                // The argument must be a WrappedTreeNode; its ref is what gets collected.
                TreeNode treeNode = (TreeNode) obj;
                NodeRef nodeRef = ((WrappedTreeNode) treeNode).ref;
                List list = (List) objectHolder.value;
                // The first call starts a list with CollectionUtils.mutableListOf and later calls
                // append, so three visited nodes A, B, C leave [A.ref, B.ref, C.ref] in the
                // holder.
                if (list != null) {
                    list.add(nodeRef);
                } else {
                    list = CollectionUtils.mutableListOf(new NodeRef[]{nodeRef});
                }
                objectHolder.value = list;
                // Tree-collecting calls return SkipSubtreeAndContinueTraversal instead of the
                // Unit2.INSTANCE that the other kinds return.
                return TraversalResult.SkipSubtreeAndContinueTraversal;
        }
        return Unit2.INSTANCE;
    }
}
