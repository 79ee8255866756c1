/*
 * Static tables of default nullability qualifiers keyed by DefaultTargets markers. allTargets
 * covers five TypeUsage positions and parameterTargets only VALUE_PARAMETER. nullabilityQualifiers
 * maps three markers over allTargets, two to NOT_NULL and one to FORCE_FLEXIBILITY. qualifiers
 * combines that map with two parameter-only markers, one for NOT_NULL and one for NULLABLE.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AnnotationQualifierDefaults {
    public static final List allTargets;
    public static final List parameterTargets;
    public static final Map nullabilityQualifiers;
    public static final LinkedHashMap qualifiers;

    static {
        TypeUsage VALUE_PARAMETER = TypeUsage.VALUE_PARAMETER;
        allTargets = CollectionUtils.listOf(new TypeUsage[]{TypeUsage.FIELD, TypeUsage.METHOD_RETURN_TYPE, VALUE_PARAMETER, TypeUsage.TYPE_PARAMETER_BOUNDS, TypeUsage.TYPE_USE});
        parameterTargets = CollectionUtils.listOfSingle(VALUE_PARAMETER);
        nullabilityQualifiers = ListFactory.mapOf(new LatLongPair(DefaultTargets.notNullMarker, new JavaDefaultQualifiers(new QualifierInfo(Nullability.NOT_NULL, false), allTargets, false, true, true)), new LatLongPair(DefaultTargets.secondNotNullMarker, new JavaDefaultQualifiers(new QualifierInfo(Nullability.NOT_NULL, false), allTargets, false, true, true)), new LatLongPair(DefaultTargets.flexibleMarker, new JavaDefaultQualifiers(new QualifierInfo(Nullability.FORCE_FLEXIBILITY, false), allTargets, 4)));
        // This must come after nullabilityQualifiers is assigned because it reads that field, and
        // the static block runs top to bottom.
        qualifiers = ListFactory.plus(nullabilityQualifiers, ListFactory.mapOf(new LatLongPair(DefaultTargets.paramNotNullMarker, new JavaDefaultQualifiers(new QualifierInfo(Nullability.NOT_NULL, false), parameterTargets, 28)), new LatLongPair(DefaultTargets.paramNullableMarker, new JavaDefaultQualifiers(new QualifierInfo(Nullability.NULLABLE, false), parameterTargets, 28))));
    }
}
