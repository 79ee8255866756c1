/*
 * A function descriptor that stores its source, dispatch receiver, return type, parameters and
 * visibility as final fields, and returns them through its getters. The constructor null-checks
 * its required arguments before calling the superclass constructor. newCopy builds a new instance
 * with a different owner, module, kind and optional name. It reuses this instance's fields and
 * carries over copiedState.
 */
package unnamed;

public final class ScopedFunctionDescriptor extends AbstractFunctionDescriptor implements FunctionMember {
    public final Result source;
    public final ReceiverParameter2 dispatchReceiver;
    public final GeometryUtils2 returnType;
    public final ListHolder parameters;
    public final VisibilityInfo visibility;

    public ScopedFunctionDescriptor(DescriptorModule module, AbstractFunctionDescriptor original, ContainingDeclaration containingDeclaration, DeclarationName name, int i, Result result, ReceiverParameter2 dispatchReceiver, GeometryUtils2 returnType, ListHolder parameters, VisibilityInfo visibility, AnnotationSet annotations) {
        // Each getClass() call here is used only to throw NullPointerException on a null argument.
        module.getClass();
        containingDeclaration.getClass();
        if (i == 0) {
            // Throwing null raises NullPointerException, so a kind of 0 is rejected.
            throw null;
        }
        dispatchReceiver.getClass();
        parameters.getClass();
        // A null annotations argument becomes AnnotationSet.EMPTY, so the superclass never
        // receives null.
        super(module, original, containingDeclaration, name, i, annotations == null ? AnnotationSet.EMPTY : annotations);
        this.source = result;
        this.dispatchReceiver = dispatchReceiver;
        this.returnType = returnType;
        this.parameters = parameters;
        this.visibility = visibility;
    }

    @Override
    public final GeometryUtils2 getReturnType() {
        return returnType;
    }

    @Override
    public final ReceiverParameter2 getDispatchReceiver() {
        return dispatchReceiver;
    }

    @Override
    public final VisibilityInfo getVisibility() {
        return visibility;
    }

    @Override
    public final FunctionDescriptorBuilder newCopy(int kind, ContainingDeclaration newOwner, DescriptorModule newModule, CopyableDescriptor copy, DeclarationName name, AnnotationSet annotations) {
        newModule.getClass();
        // A kind of 0 is rejected with NullPointerException, the same rule the constructor
        // applies.
        if (kind == 0) {
            throw null;
        }
        newOwner.getClass();
        // The copy argument must be an AbstractFunctionDescriptor, or this cast throws
        // ClassCastException.
        AbstractFunctionDescriptor original = (AbstractFunctionDescriptor) copy;
        if (name == null) {
            // With no new name given, the copy keeps this descriptor's name, which must not be
            // null.
            name = getName();
            name.getClass();
        }
        DeclarationName name2 = name;
        ListHolder parameters = this.parameters;
        VisibilityInfo visibility = this.visibility;
        FunctionDescriptorBuilder ec = new ScopedFunctionDescriptor(newModule, original, newOwner, name2, kind, this.source, this.dispatchReceiver, this.returnType, parameters, visibility, annotations);
        // copiedState is copied by reference after construction.
        ec.copiedState = this.copiedState;
        return ec;
    }

    @Override
    public final ResultBase getSource() {
        return this.source;
    }
}
