/*
 * Rewrites type references into raw, erased forms, starting from substituteBound. A type parameter
 * is replaced by its erased upper bound and substituted again. A class type is split into lower
 * and upper flexible bounds, and computeRawType rebuilds each one with arguments drawn from the
 * wrapper's erased upper bounds. The two results are rejoined as a plain flexible type, or as a
 * RawFlexibleType when either side was rewritten.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RawTypeSubstitution extends TypeTransformer {
    /**
     * Both attribute sets start from the same COMMON defaults and differ only in flexibility kind,
     * marking which bound of a flexible type is being rebuilt.
     */
    public static final TypeAttributes flexibleLowerBound;
    public static final TypeAttributes flexibleUpperBound;
    /**
     * Supplies erased upper bounds for type parameters, both in computeRawType and in
     * substituteBound.
     */
    public final CryptoInfoWrapper wrapper;

    static {
        flexibleLowerBound = TypeAttributes.copy(AttributeDefaults.toAttributes(TypeUsageKind.COMMON, false, null, 5), FlexibilityKind.FLEXIBLE_LOWER_BOUND, false, null, null, 61);
        flexibleUpperBound = TypeAttributes.copy(AttributeDefaults.toAttributes(TypeUsageKind.COMMON, false, null, 5), FlexibilityKind.FLEXIBLE_UPPER_BOUND, false, null, null, 61);
    }

    public RawTypeSubstitution() {
        final ClockSource computer = new ClockSource((byte)18);
        this.wrapper = new CryptoInfoWrapper(computer);
    }

    @Override
    public final TypeProjectionBase findMatch(final AbstractKotlinType abstractKotlinType) {
        // Substitutes the whole type under plain COMMON attributes and wraps the result as a
        // projection with no variance argument.
        return new TypeProjectionValue(this.substituteBound(abstractKotlinType, new TypeAttributes(TypeUsageKind.COMMON, false, false, null, 62)));
    }

    /**
     * Returns the rebuilt type paired with a flag. The flag is TRUE only when the declaration's
     * parameters were replaced by erased projections; the three early cases return FALSE.
     */
    public final LatLongPair computeRawType(final SimpleTypeBase type, final ClassDeclaration descriptor, final TypeAttributes typeAttributes) {
        // A constructor without parameters has nothing to erase, so the type is returned
        // unchanged.
        if (type.constructor().getParameters().isEmpty()) {
            return new LatLongPair(type, Boolean.FALSE);
        }
        // Arrays keep their constructor, and only their single element argument at index 0 is
        // substituted, with its variance kept.
        if (TypeChecks.isArray(type)) {
            final TypeProjectionBase argument = (TypeProjectionBase) type.arguments().get(0);
            final ProjectionVariance variance = argument.variance();
            final AbstractKotlinType argumentType = argument.type();
            argumentType.getClass();
            final List arguments = CollectionUtils.listOf(new TypeProjectionValue(this.substituteBound(argumentType, typeAttributes), variance));
            return new LatLongPair(TypeFactory.simpleType(type.attributes(), type.constructor(), arguments, type.isMarkedNullable()), Boolean.FALSE);
        }
        // Error types are replaced by a fresh error type of kind ERROR_RAW_TYPE, named after the
        // original constructor.
        if (ErrorTypeChecks.isError(type)) {
            return new LatLongPair(ErrorTypeFactory.create(ErrorTypeKind.ERROR_RAW_TYPE, new String[] { type.constructor().toString() }), Boolean.FALSE);
        }
        // Uses the member scope and type constructor of the descriptor, not those of the passed
        // type. The getClass calls only force a NullPointerException on null.
        final MemberScopeRef memberScope = descriptor.memberScope(this);
        memberScope.getClass();
        final TypeAttributeSet attributes = type.attributes();
        final TypeConstructorRef constructor = descriptor.typeConstructor();
        constructor.getClass();
        final Iterable parameters = descriptor.typeConstructor().getParameters();
        parameters.getClass();
        final ArrayList elements = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        // Builds one projection per declared parameter, in declaration order, each from the
        // parameter's erased upper bound under the given attributes.
        for (final TypeParameterDeclaration parameter : (Iterable<TypeParameterDeclaration>) parameters) {
            parameter.getClass();
            elements.add(ClockSource.computeProjection(parameter, typeAttributes, this.wrapper, this.wrapper.erasedUpperBound(parameter, typeAttributes)));
        }
        // The RefinedRawTypeFactory is handed the descriptor, this substitution, the original type
        // and the attributes.
        return new LatLongPair(TypeFactory.simpleTypeWithScope(attributes, constructor, elements, type.isMarkedNullable(), memberScope, new RefinedRawTypeFactory(descriptor, this, type, typeAttributes)), Boolean.TRUE);
    }

    /**
     * Recurses until the declaration is a class; each type-parameter step swaps the type for its
     * erased upper bound.
     */
    public final AbstractKotlinType substituteBound(final AbstractKotlinType abstractKotlinType, final TypeAttributes typeAttributes) {
        final TreeNodeSource declaration = abstractKotlinType.constructor().declaration();
        AbstractKotlinType result = null;
        computed: {
            if (declaration instanceof TypeParameterDeclaration) {
                final TypeParameterDeclaration parameter = (TypeParameterDeclaration) declaration;
                typeAttributes.getClass();
                // The bound is erased with a copy that passes true for one parameter, but the
                // recursion goes on with the caller's original attributes.
                final TypeAttributes copy = TypeAttributes.copy(typeAttributes, null, true, null, null, 59);

                return this.substituteBound(this.wrapper.erasedUpperBound(parameter, copy), typeAttributes);
            }
            if (declaration instanceof ClassDeclaration) {
                // For a flexible type the lower and upper bounds may have different declarations,
                // and the upper one must also be a class.
                final TreeNodeSource upperDeclaration = MpegUtil.upperIfFlexible(abstractKotlinType).constructor().declaration();
                if (upperDeclaration instanceof ClassDeclaration) {
                    final ClassDeclaration descriptor = (ClassDeclaration) declaration;
                    // The lower bound is erased against the original declaration and the upper
                    // against its own, each tagged with its flexibility attributes.
                    final LatLongPair rawType = this.computeRawType(MpegUtil.lowerIfFlexible(abstractKotlinType), descriptor, RawTypeSubstitution.flexibleLowerBound);
                    final boolean booleanValue = (Boolean) rawType.second;
                    final SimpleTypeBase lowerType = (SimpleTypeBase) rawType.first;
                    final LatLongPair rawType2 = this.computeRawType(MpegUtil.upperIfFlexible(abstractKotlinType), (ClassDeclaration) upperDeclaration, RawTypeSubstitution.flexibleUpperBound);
                    final SimpleTypeBase upperType = (SimpleTypeBase) rawType2.first;
                    final SimpleTypeBase upperResult = upperType;
                    final boolean booleanValue2 = (Boolean) rawType2.second;
                    // If neither bound was rewritten, an ordinary flexible type is built; a
                    // rewrite on either side makes the result a RawFlexibleType.
                    if (!booleanValue && !booleanValue2) {
                        result = TypeFactory.flexibleType(lowerType, upperType);
                        break computed;
                    }
                    result = new RawFlexibleType(lowerType, upperResult);
                    break computed;
                }
                // Reached when the upper bound's declaration is not a class; the message names
                // both declarations.
                final StringBuilder sb = new StringBuilder();
                sb.append("For some reason declaration for upper bound is not a class but \"");
                sb.append(upperDeclaration);
                sb.append("\" while for lower it's \"");
                sb.append(declaration);
                sb.append('\"');
                throw new IllegalStateException(sb.toString().toString());
            }
            else {
                // Any other declaration kind is passed to throwIllegalStateWith with this message,
                // and null is returned only if that call returns.
                MultiTypeHandler.throwIllegalStateWith(declaration, "Unexpected declaration kind: ");
                result = null;
            }
        }
        final AbstractKotlinType abstractKotlinType2 = result;
        return abstractKotlinType2;
    }
}
