/*
 * Models a function type as a synthetic abstract, public interface class whose name comes from its
 * function kind and arity. The constructor builds one contravariant type parameter per argument,
 * then one covariant type parameter for the return type, and freezes that list. The type
 * constructor and member scope are built from this instance. Every other descriptor query returns
 * a fixed answer: no constructors, companion, annotations, source or value-class shape, an empty
 * static scope, and false for every modifier flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FunctionTypeClass extends ClassDeclarationBase {

    /**
     * Class identifiers for the base Function class in the builtins package and for KFunction in
     * the reflect package; nothing in this class reads them.
     */
    public static final ClassRef FUNCTION_CLASS_ID = new ClassRef(CorePackages.BUILTINS, SymbolName.of("Function"));
    public static final ClassRef K_FUNCTION_CLASS_ID = new ClassRef(CorePackages.REFLECT, SymbolName.of("KFunction"));

    public final StorageContext storageManager;
    public final DeclarationContainer containingModule;
    public final FunctionKind functionKind;
    /**
     * Count of argument type parameters; the declared list holds arity + 1 entries because the
     * return parameter is added after them.
     */
    public final int arity;
    public final List declaredTypeParameters;
    public final FunctionTypeConstructor typeConstructor;
    public final FunctionMemberScope memberScope;

    public FunctionTypeClass(StorageContext storageManager, BuiltInsContainer containingModule, FunctionKind functionKind, int arity) {
        // The name is derived from the kind and arity here, and toString returns it through
        // getName.
        super(storageManager, functionKind.classNameFor(arity));
        this.storageManager = storageManager;
        this.containingModule = containingModule;
        this.functionKind = functionKind;
        this.arity = arity;
        // The type constructor and member scope both receive this while declaredTypeParameters is
        // still unassigned, because that field is set only near the end of the constructor.
        this.typeConstructor = new FunctionTypeConstructor(this);
        FunctionMemberScope memberScope = new FunctionMemberScope(storageManager, this, (byte) 0);
        this.memberScope = memberScope;
        List declaredTypeParameters = new ArrayList<>();
        // Iterates 1 through arity in steps of 1, adding one parameter per value; for arity 2 this
        // yields parameters named 1 and 2 at indexes 0 and 1.
        IntSpan range = new ClosedIntSpan(1, arity, 1);
        ArrayList items = new ArrayList(CollectionHelpers.sizeOrDefault(range, 10));
        Iterator rangeIterator = range.iterator();
        int i;
        // one contravariant parameter per argument
        while (true) {
            IntSpanIterator iterator = (IntSpanIterator) rangeIterator;
            if (!iterator.hasRemaining) {
                break;
            }
            int nextInt = iterator.nextInt();
            VarianceKind variance = VarianceKind.IN_VARIANCE;
            StringBuilder sb = new StringBuilder();
            sb.append(nextInt);
            SymbolName name = SymbolName.of(sb.toString());
            // The index is taken from the current list size, so each parameter's index always
            // equals its position in the list.
            i = declaredTypeParameters.size();
            StorageContext storage = this.storageManager;
            declaredTypeParameters.add(TypeParameterModel.create(this, variance, name, i, storage));
            items.add(Unit2.INSTANCE);
        }
        // covariant parameter for the return type
        VarianceKind outVariance = VarianceKind.OUT_VARIANCE;
        // The return parameter goes after all argument parameters, so its index equals arity; for
        // arity 2 it gets index 2.
        SymbolName returnName = SymbolName.of("");
        i = declaredTypeParameters.size();
        StorageContext returnStorage = this.storageManager;
        declaredTypeParameters.add(TypeParameterModel.create(this, outVariance, returnName, i, returnStorage));
        // The builder list is passed through ListHelpers.toList before being stored, and
        // getDeclaredTypeParameters returns the stored list.
        this.declaredTypeParameters = ListHelpers.toList(declaredTypeParameters);
        FunctionKind kind = this.functionKind;
        if (kind.equals(PlainFunctionKind.INSTANCE) || kind.equals(SuspendFunctionKind.INSTANCE) || kind.equals(ReflectFunctionKind.INSTANCE)) {
            return;
        }
        kind.equals(ReflectSuspendFunctionKind.INSTANCE);
    }

    @Override
    public DeclarationScope getMemberScope(TypeRefinement refinement) {
        return this.memberScope;
    }

    @Override
    public ModalityKind getModality() {
        return ModalityKind.ABSTRACT;
    }

    @Override
    public TypeConstructorNode getTypeConstructor() {
        return this.typeConstructor;
    }

    @Override
    public String toString() {
        String name = this.getName().asString();
        return name;
    }

    @Override
    public List getDeclaredTypeParameters() {
        return this.declaredTypeParameters;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public SourceOrigin getSource() {
        return SourceOrigin.NONE;
    }

    @Override
    public boolean isActual() {
        return false;
    }

    @Override
    public ClassCategory getKind() {
        return ClassCategory.INTERFACE;
    }

    @Override
    public ValueClassShape getValueClassRepresentation() {
        return null;
    }

    /**
     * An interface has no constructors, so this always returns the shared empty list.
     */
    @Override
    public Collection getConstructors() {
        return EmptyListSingleton.INSTANCE;
    }

    @Override
    public VisibilityLevel getVisibility() {
        VisibilityLevel visibility = VisibilityLevels.PUBLIC;
        return visibility;
    }

    @Override
    public boolean isValue() {
        return false;
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public DeclarationScope getStaticScope() {
        return EmptyDeclarationScope.INSTANCE;
    }

    @Override
    public boolean isFun() {
        return false;
    }

    @Override
    public AnnotationSet getAnnotations() {
        return AnnotationSets.EMPTY;
    }

    @Override
    public ClassNode getCompanionObject() {
        return null;
    }

    @Override
    public DeclarationNode getContainingDeclaration() {
        return this.containingModule;
    }

    @Override
    public boolean isCompanionObject() {
        return false;
    }

    @Override
    public boolean isData() {
        return false;
    }

    @Override
    public boolean isExpect() {
        return false;
    }

    @Override
    public boolean isInner() {
        return false;
    }


}
