/*
 * Static helpers that fall into five groups. FEATURES is a table of named API features with
 * numeric parameters, and two factories build image-load requests. A set of descriptor lookups
 * maps built-in members to platform names; getMappedJavaName and findMutableMapping both start
 * from findPlatformMapping's name-filtered search of the overridden chain. A supertype search
 * walks a class's superclasses and searches each one's supertype graph for the class that declares
 * a member. A string lookup resolves resources in a configured locale when it differs from the
 * system one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class MiscUtils {
    /**
     * Fifteen entries. Each pairs a feature name with a long (2 only for get_current_location, 1
     * for the rest), the same −1, and a flag that is false only for
     * use_safe_parcelable_in_intents.
     */
    public static final ApiFeature[] FEATURES = new ApiFeature[]{new ApiFeature(1L, -1, "name_ulr_private", true), new ApiFeature(1L, -1, "name_sleep_segment_request", true), new ApiFeature(1L, -1, "get_last_activity_feature_id", true), new ApiFeature(1L, -1, "support_context_feature_id", true), new ApiFeature(2L, -1, "get_current_location", true), new ApiFeature(1L, -1, "get_last_location_with_request", true), new ApiFeature(1L, -1, "set_mock_mode_with_callback", true), new ApiFeature(1L, -1, "set_mock_location_with_callback", true), new ApiFeature(1L, -1, "inject_location_with_callback", true), new ApiFeature(1L, -1, "location_updates_with_callback", true), new ApiFeature(1L, -1, "use_safe_parcelable_in_intents", false), new ApiFeature(1L, -1, "flp_debug_updates", true), new ApiFeature(1L, -1, "google_location_accuracy_enabled", true), new ApiFeature(1L, -1, "geofences_with_callback", true), new ApiFeature(1L, -1, "location_enabled", true)};

    /**
     * Bits of i act as omit flags: bit 4 replaces typeParameters with null, bit 8 replaces
     * typeParameter with null, and other bits are ignored. For i = 12 both become null; for i = 4
     * only the string does.
     */
    public static FileImageInput newRequest(StoragePath functionDescriptor, FileStore typeArguments, String typeParameters, ResourceHandle typeParameter, int i) {
        if ((i & 4) != 0) {
            typeParameters = null;
        }
        if ((i & 8) != 0) {
            typeParameter = null;
        }
        return new FileImageInput(functionDescriptor, typeArguments, typeParameters, typeParameter);
    }

    /**
     * Builds a SourceImageInput whose third argument is always null.
     */
    public static SourceImageInput newSimpleRequest(ByteSourceInput asRequest, FileStore typeArguments) {
        return new SourceImageInput(asRequest, typeArguments, null);
    }

    /**
     * Returns a name only for built-in descriptors that have a platform mapping. A property goes
     * through its first overridden member with a built-in name and is looked up by fully qualified
     * name; a function is looked up by its JVM signature. Any miss along the way yields null.
     */
    public static final String getMappedJavaName(CopyableDescriptor copyableDescriptor) {
        MutableItemCollection mapping;
        if (DescriptorChecks.isBuiltIn(copyableDescriptor)) {
            mapping = findPlatformMapping(copyableDescriptor);
        } else {
            mapping = null;
        }
        if (mapping != null) {
            MutableItemCollection unwrapped = DescriptorHelpers.unwrapAccessor(mapping);
            if (unwrapped instanceof PropertyLike) {
                DescriptorChecks.isBuiltIn(unwrapped);
                MutableItemCollection overridden = DescriptorHelpers.firstOverridden(DescriptorHelpers.unwrapAccessor(unwrapped), OverridePredicates.HAS_BUILTIN_NAME);
                if (overridden != null) {
                    Name name = (Name) BuiltinPropertyNames.BY_FQ_NAME.get(DescriptorHelpers.fqNameOf(overridden));
                    if (name != null) {
                        return name.asString();
                    }
                }
            } else if (unwrapped instanceof AbstractFunctionDescriptor) {
                Name jvmName;
                // Read only to make sure the registry is initialized.
                int stamp = JvmNameRegistry.STAMP;
                AbstractFunctionDescriptor function = (AbstractFunctionDescriptor) unwrapped;
                LinkedHashMap linkedHashMap = BuiltinMethodNames.SIGNATURE_TO_JVM_NAME;
                // A function with no computable signature cannot be in the table, so a null
                // signature short-circuits to no name.
                String signature = BitMatrixUtils.getJvmName(function);
                if (signature == null) {
                    jvmName = null;
                } else {
                    jvmName = (Name) linkedHashMap.get(signature);
                }
                if (jvmName != null) {
                    return jvmName.asString();
                }
            }
        }
        return null;
    }

    public static final MutableItemCollection findPlatformMapping(MutableItemCollection mutableItemCollection) {
        // getClass here fails fast with NullPointerException on a null argument.
        mutableItemCollection.getClass();
        // The short-name set checks run first, so the overridden-chain walk happens only for names
        // that could map. The property set is checked against the unwrapped accessor's name.
        if (BuiltinMethodNames.ORIGINAL_SHORT_NAMES.contains(mutableItemCollection.getName()) || BuiltinPropertyNames.SHORT_NAMES.contains(DescriptorHelpers.unwrapAccessor(mutableItemCollection).getName())) {
            // Properties and accessors use the property predicate and functions use the function
            // predicate. Any other kind returns null even when its name matched.
            if (mutableItemCollection instanceof PropertyLike || (mutableItemCollection instanceof AccessorLike)) {
                return DescriptorHelpers.firstOverridden(mutableItemCollection, BuiltinPredicates.IS_PROPERTY_MAPPED);
            }
            if (mutableItemCollection instanceof AbstractFunctionDescriptor) {
                return DescriptorHelpers.firstOverridden(mutableItemCollection, BuiltinPredicates.IS_FUNCTION_MAPPED);
            }
        }
        return null;
    }

    public static final MutableItemCollection findMutableMapping(MutableItemCollection mutableItemCollection) {
        mutableItemCollection.getClass();
        // A platform mapping wins; the special-signature name set is consulted only when there is
        // none.
        MutableItemCollection platformMapping = findPlatformMapping(mutableItemCollection);
        if (platformMapping != null) {
            return platformMapping;
        }
        // Read only to make sure the registry is initialized.
        int stamp = SpecialSignatureRegistry.STAMP;
        Name name = mutableItemCollection.getName();
        name.getClass();
        if (!BuiltinMethodNames.SPECIAL_SIGNATURE_NAMES.contains(name)) {
            return null;
        }
        return DescriptorHelpers.firstOverridden(mutableItemCollection, BuiltinPredicates.HAS_SPECIAL_SIGNATURE);
    }

    /**
     * Walks the superclasses of classSymbol, starting above it and skipping ExternalClassSymbol
     * ones. For the first superclass whose type graph reaches the class declaring
     * mutableItemCollection, it returns true unless that superclass is built-in. It returns false
     * when no superclass reaches it or when a superclass has a null default type.
     */
    public static final boolean findCorrespondingSupertype(ClassSymbol classSymbol, MutableItemCollection mutableItemCollection) {
        classSymbol.getClass();
        mutableItemCollection.getClass();
        ModuleDescriptor container = mutableItemCollection.getContainingDeclaration();
        container.getClass();
        // The declaring container is cast to ClassSymbol, so a member declared elsewhere fails
        // with ClassCastException.
        AbstractKotlinType supertype = ((ClassSymbol) container).getDefaultType();
        supertype.getClass();
        for (ClassSymbol current = ClassHierarchy.superClassOf(classSymbol); current != null; current = ClassHierarchy.superClassOf(current)) {
            if (!(current instanceof ExternalClassSymbol)) {
                SimpleKotlinType subtype = current.getDefaultType();
                if (subtype != null) {
                    // Breadth-first search up the supertype graph, keeping the path to substitute along it.
                    ArrayDeque<TypeChainNode> queue = new ArrayDeque<>();
                    ResolvedKotlinType found = null;
                    queue.add(new TypeChainNode(subtype, null));
                    TypeConstructorBase supertypeConstructor = supertype.getConstructor();
                    // Polling in FIFO order means the first match found is the one with the fewest
                    // supertype steps from subtype.
                    while (!queue.isEmpty()) {
                        TypeChainNode node = queue.poll();
                        AbstractKotlinType type = node.type;
                        TypeConstructorBase constructor = type.getConstructor();
                        if (constructor == null) {
                            ItemHelper.reportNull(3);
                            throw null;
                        }
                        if (supertypeConstructor == null) {
                            ItemHelper.reportNull(4);
                            throw null;
                        }
                        // Not the target yet, so each direct supertype is queued with this node as
                        // its predecessor and the search goes on.
                        if (!constructor.equals(supertypeConstructor)) {
                            for (AbstractKotlinType immediateSupertype : (Collection<AbstractKotlinType>) constructor.getSupertypes()) {
                                queue.add(new TypeChainNode(Objects.requireNonNull(immediateSupertype), node));
                            }
                            continue;
                        }
                        boolean nullable = type.isMarkedNullable();
                        // After a match, this walks back toward subtype and substitutes each
                        // ancestor's type arguments into the matched type, so that type is
                        // expressed in the subclass's terms.
                        for (TypeChainNode ancestor = node.previous; ancestor != null; ancestor = ancestor.previous) {
                            AbstractKotlinType ancestorType = ancestor.type;
                            List arguments = ancestorType.getArguments();
                            VarianceKind invariant = VarianceKind.INVARIANT;
                            DefaultValue defaultValue = AbstractResolver.DEFAULT_CODE;
                            boolean hasProjection = false;
                            if (arguments == null || !arguments.isEmpty()) {
                                for (Object argument : arguments) {
                                    // One non-invariant argument is enough to take the capturing
                                    // path.
                                    if (((TypeProjectionBase) argument).getProjectionKind() != invariant) {
                                        hasProjection = true;
                                        break;
                                    }
                                }
                            }
                            if (hasProjection) {
                                // With projections present, the arguments are captured before
                                // substitution and the upper bound of the approximated result is
                                // kept.
                                TypeSubstitutor substitutor = TypeUtils.withCapturing(defaultValue.create(ancestorType.getConstructor(), ancestorType.getArguments()));
                                type = (AbstractKotlinType) CapturedTypeApproximation.approximate(new SubstitutionApplier(substitutor).safeSubstitute(type, invariant)).upperBound;
                            } else {
                                TypeSubstitutor substitutor = defaultValue.create(ancestorType.getConstructor(), ancestorType.getArguments());
                                type = new SubstitutionApplier(substitutor).safeSubstitute(type, invariant);
                            }
                            // Nullability accumulates along the path: a nullable matched type or
                            // any nullable ancestor makes the result nullable.
                            nullable = nullable || ancestorType.isMarkedNullable();
                        }
                        TypeConstructorBase substitutedConstructor = type.getConstructor();
                        if (substitutedConstructor == null) {
                            ItemHelper.reportNull(3);
                            throw null;
                        }
                        // After substitution the constructor must still be the target's; otherwise
                        // an AssertionError reports both renderings.
                        if (!substitutedConstructor.equals(supertypeConstructor)) {
                            throw new AssertionError("Type constructors should be equals!\nsubstitutedSuperType: "
                                    + DebugText.render(substitutedConstructor) + ", \n\nsupertype: " + DebugText.render(supertypeConstructor) + " \n" + substitutedConstructor.equals(supertypeConstructor));
                        }
                        found = TypeNullability.withNullability(type, nullable);
                        break;
                    }
                    // Only whether a match exists decides the result, and the computed type is not
                    // returned. A superclass with no match moves the loop on to the next one.
                    if (found != null) {
                        return !DescriptorChecks.isBuiltIn(current);
                    }
                    continue;
                }
                NotNullChecks.reportNullParameter("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                        new Object[]{"subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                        "findCorrespondingSupertype"});
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the resource string in the app locale. When that equals the system locale the
     * context is used directly. Otherwise a context is built from a copy of the current
     * configuration set to the app locale's language tags, and a new one is created on every such
     * call.
     */
    public static String getLocalizedString(Context context, int i) {
        // The system locale is the first entry of the configuration's locale list, with
        // Locale.getDefault used when that entry is null.
        Locale systemLocale = LocaleListHelper.fromConfiguration(context.getResources().getConfiguration()).get(0);
        if (systemLocale == null) {
            systemLocale = Locale.getDefault();
        }
        Locale appLocale;
        if (CrashReporter2.hasLocale()) {
            ApiConfig apiConfig;
            // config is read under the CrashReporter2 class lock, but getLocale is then called
            // outside it.
            synchronized (CrashReporter2.class) {
                apiConfig = CrashReporter2.config;
            }
            appLocale = apiConfig.getLocale();
        } else {
            appLocale = systemLocale;
        }
        if (appLocale.equals(systemLocale)) {
            return context.getString(i);
        }
        LanguageTagList tags = LanguageTagList.forLanguageTags(appLocale.toLanguageTag());
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocales(tags.wrapped.localeList);
        return context.createConfigurationContext(configuration).getString(i);
    }
}
