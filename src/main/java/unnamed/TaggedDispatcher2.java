/*
 * Holds one small class whose instances differ only by a byte tag, together with a set of static
 * helpers. The largest part is a subtype check between two type references. It runs through a
 * graph of type operations and a shared TypeCheckState whose supertype deque and seen set each
 * traversal must initialize and then clear. The rest are callbacks and factories: an analytics
 * bundle helper that rewrites a numeric value, a profile-request callback, a barcode encoder
 * chooser, loader and parser factories, and a lifecycle binder. Methods that switch on the tag are
 * createDecoder, toString and getConfigValue; every other override acts the same for every tag.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.facebook.FacebookException;

import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONObject;

/**
 * Implements many unrelated interfaces on one type, so one tagged instance can be handed to any of
 * them; most overrides ignore kind entirely.
 */
public final class TaggedDispatcher2 implements EventCallback, ConfigSource, BatchListener, LoaderFactory, LongReader, ExtrasFactory, Resettable, GraphRequestCallback, Provider3, ConfigurableEncoder, ValueSupplier, ParserFactory, TimeoutAware {
    /**
     * Tag 0; recordDiagnostics uses this instance to rewrite the "_valueToSum" entry of an event
     * bundle.
     */
    public static final TaggedDispatcher2 BUNDLE_PROCESSOR;
    /**
     * Tag 1; the subtype helpers pass this instance around, and checkSubtype always routes the
     * full algorithm through it.
     */
    public static final TaggedDispatcher2 SUBTYPE_CHECKER;
    public static final TaggedDispatcher2 INSTANCE_2;
    /**
     * Zero-length array shared by every caller of getEmptyArray; having no slots, it holds nothing
     * a caller could change.
     */
    public static final String[] EMPTY_STRING_ARRAY;
    public static final TaggedDispatcher2 INSTANCE_4;
    public static final TaggedDispatcher2 INSTANCE_5;
    public static final TaggedDispatcher2 INSTANCE_6;
    public static final TaggedDispatcher2 INSTANCE_7;
    public static final TaggedDispatcher2 INSTANCE_8;
    public static final TaggedDispatcher2 INSTANCE_9;
    public static final TaggedDispatcher2 INSTANCE_25;
    public static final TaggedDispatcher2 INSTANCE_27;
    public static final TaggedDispatcher2 INSTANCE_28;
    public static final TaggedDispatcher2 INSTANCE_29;
    /**
     * Selects the branch in the switch-based methods; only 11 (createDecoder), 15 and 19
     * (toString) and 25 (getConfigValue) are tested, and any other value takes the default branch.
     */
    public final byte kind;

    static {
        // All shared instances are built once during class initialization, so they exist before
        // any static helper here runs.
        byte b = 0;
        BUNDLE_PROCESSOR = new TaggedDispatcher2(b);
        SUBTYPE_CHECKER = new TaggedDispatcher2((byte) 1);
        INSTANCE_2 = new TaggedDispatcher2((byte) 2);
        EMPTY_STRING_ARRAY = new String[0];
        INSTANCE_4 = new TaggedDispatcher2((byte) 4);
        INSTANCE_5 = new TaggedDispatcher2((byte) 5);
        INSTANCE_6 = new TaggedDispatcher2((byte) 6);
        INSTANCE_7 = new TaggedDispatcher2((byte) 7);
        INSTANCE_8 = new TaggedDispatcher2((byte) 8);
        INSTANCE_9 = new TaggedDispatcher2((byte) 9);
        INSTANCE_25 = new TaggedDispatcher2((byte) 25);
        INSTANCE_27 = new TaggedDispatcher2((byte) 27);
        INSTANCE_28 = new TaggedDispatcher2((byte) 28);
        INSTANCE_29 = new TaggedDispatcher2((byte) 29);
    }

    /**
     * The tag is the only state, so two instances with the same kind behave identically.
     */
    public TaggedDispatcher2(byte b) {
        this.kind = b;
    }

    // A read-only target map is copied before the entries are merged into it.
    public static final ConfigMap mergeMaps(Object first, Object second) {
        // Both arguments must be ConfigMap instances; anything else fails with ClassCastException
        // here.
        ConfigMap configMap = (ConfigMap) first;
        ConfigMap configMap2 = (ConfigMap) second;
        // An empty second map returns the first one unchanged, even when it is read-only, so no
        // copy is made for a no-op merge.
        if (configMap2.isEmpty()) {
            return configMap;
        }
        // Example: a read-only empty first map is replaced by a new ConfigMap, a read-only
        // non-empty one by a copy flagged mutable, and a mutable first map is written in place and
        // returned as the same object.
        if (!configMap.mutable) {
            if (configMap.isEmpty()) {
                configMap = new ConfigMap();
            } else {
                ConfigMap configMap3 = new ConfigMap(configMap);
                configMap3.mutable = true;
                configMap = configMap3;
            }
        }
        // The mutability check runs before putAll, so entries are only written once the chosen map
        // passes it.
        configMap.checkMutable();
        if (!configMap2.isEmpty()) {
            configMap.putAll(configMap2);
        }
        return configMap;
    }

    /**
     * Builds the session's config, handle, gesture context and helper, then creates, stores and
     * connects the client; only the handle is returned to the caller.
     */
    public static final SessionHandle createSession(Context context, SessionCallback sessionCallback) {
        SessionConfig sessionConfig = new SessionConfig(context, (byte) 14);
        SessionHandle sessionHandle = new SessionHandle(sessionConfig);
        GestureContext gestureContext = new GestureContext(false, sessionConfig, sessionCallback, sessionHandle);
        SessionHelper sessionHelper = new SessionHelper(sessionConfig, sessionHandle, false, (byte) 11);
        // Creating the client, storing it in the config and calling connect all happen under the
        // config's lock, so other code holding that lock sees the client only after it is stored
        // and connected.
        synchronized (sessionConfig.lock) {
            SessionState sessionState = new SessionImpl(context, AppServices.INSTANCE.looperSource.getLooper(), gestureContext, sessionHelper, (byte) 0);
            sessionConfig.client = sessionState;
            sessionState.connect();
        }
        return sessionHandle;
    }

    public static final boolean isStubOrCapturedStub(TopologyGraph topologyGraph, KotlinTypeRef kotlinTypeRef) {
        // Calling getClass on a reference is used throughout as a null check: a null argument
        // throws NullPointerException before any work is done.
        topologyGraph.getClass();
        // True for a stub type itself; otherwise only a captured type qualifies, and only when its
        // projection has a type whose upper bound is a stub.
        if (topologyGraph.isStubType(kotlinTypeRef)) {
            return true;
        }
        if (!(kotlinTypeRef instanceof CapturedTypeRef)) {
            return false;
        }
        TypeConstructorRef constructor = topologyGraph.capturedConstructor((CapturedTypeRef) kotlinTypeRef);
        constructor.getClass();
        TypeArgumentSlot projection = topologyGraph.projection(constructor);
        projection.getClass();
        TypeArgumentRef type = topologyGraph.typeOf(projection);
        // A projection with no type, such as a star projection, yields null here and the answer is
        // false.
        return type != null && topologyGraph.isStubType(topologyGraph.upperBound(type));
    }

    /**
     * Returns true as soon as one possible type of the first type has a constructor accepted by
     * l54.b against the second type's constructor or, when z is set, is a supertype of the second
     * type under the shared subtype checker.
     */
    public static final boolean hasMatchingPossibleType(TopologyGraph topologyGraph, TypeCheckState typeCheckState, KotlinTypeRef kotlinTypeRef, KotlinTypeRef kotlinTypeRef2, boolean z) {
        topologyGraph.getClass();
        Iterable iterable = (Iterable) topologyGraph.possibleTypes(kotlinTypeRef);
        // The emptiness shortcut applies only to a Collection; for other iterables an empty
        // iteration also ends in false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                TypeArgumentRef typeArgumentRef = (TypeArgumentRef) it.next();
                typeArgumentRef.getClass();
                if (l54.b(topologyGraph.typeConstructorOf(typeArgumentRef), topologyGraph.constructorOf(kotlinTypeRef2)) || (z && checkSubtype(SUBTYPE_CHECKER, typeCheckState, kotlinTypeRef2, typeArgumentRef))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gathers, by a worklist traversal over supertypes, every reachable type whose constructor
     * equals the target constructor, using the captured form of each type when capture succeeds.
     */
    public static List collectSupertypesWithConstructor(TypeCheckState typeCheckState, TopologyGraph topologyGraph, KotlinTypeRef kotlinTypeRef, TypeParameterRef typeParameterRef) {
        CoroutineLauncher coroutineLauncher = SupertypePolicies.NONE;
        topologyGraph.getClass();
        topologyGraph.checkSupertypeQuery(kotlinTypeRef, typeParameterRef);
        // A class type can never reach a constructor that is not a class constructor, so the
        // result is empty without a traversal.
        if (!topologyGraph.isClassConstructor(typeParameterRef) && topologyGraph.isClassType(kotlinTypeRef)) {
            return EmptyIterable.INSTANCE;
        }
        // With a final class constructor only the type itself can match, so at most one element,
        // its captured form or the type as given, is returned.
        if (topologyGraph.isFinalClassConstructor(typeParameterRef)) {
            if (!topologyGraph.sameConstructor(topologyGraph.constructorOf(kotlinTypeRef), typeParameterRef)) {
                return EmptyIterable.INSTANCE;
            }
            KotlinTypeRef captured = topologyGraph.captureArguments(kotlinTypeRef);
            return CollectionUtils.listOf(captured != null ? captured : kotlinTypeRef);
        }
        EventTargetList eventTargetList = new EventTargetList();
        // initialize prepares the shared deque and seen set and clear releases them; each
        // traversal here calls clear before another begins.
        typeCheckState.initialize();
        TopologyGraph topologyGraph2 = typeCheckState.typeSystem;
        ArrayDeque arrayDeque = typeCheckState.supertypesDeque;
        arrayDeque.getClass();
        SeenSet seenSet = typeCheckState.supertypesSet;
        seenSet.getClass();
        arrayDeque.push(kotlinTypeRef);
        while (!arrayDeque.isEmpty()) {
            KotlinTypeRef kotlinTypeRef2 = (KotlinTypeRef) arrayDeque.pop();
            kotlinTypeRef2.getClass();
            // add returns false for a type already visited, which stops cycles and duplicate
            // results in the supertype graph.
            if (seenSet.add(kotlinTypeRef2)) {
                KotlinTypeRef captured = topologyGraph.captureArguments(kotlinTypeRef2);
                if (captured == null) {
                    captured = kotlinTypeRef2;
                }
                CoroutineLauncher coroutineLauncher2;
                // A matching type is collected and gets the NONE policy, so its own supertypes are
                // not explored further.
                if (topologyGraph.sameConstructor(topologyGraph.constructorOf(captured), typeParameterRef)) {
                    eventTargetList.add(captured);
                    coroutineLauncher2 = coroutineLauncher;
                } else if (topologyGraph.argumentCount(captured) == 0) {
                    coroutineLauncher2 = SupertypePolicies.LOWER_IF_FLEXIBLE;
                } else {
                    coroutineLauncher2 = topologyGraph2.supertypePolicy(captured);
                }
                // NONE is turned into null so that the loop below is skipped and the type is not
                // expanded.
                if (coroutineLauncher2.equals(coroutineLauncher)) {
                    coroutineLauncher2 = null;
                }
                if (coroutineLauncher2 != null) {
                    // Supertypes come from the constructor of the type as popped, not the captured
                    // one, and are transformed by the chosen policy before being queued.
                    for (TypeArgumentRef supertype : (Collection<TypeArgumentRef>) topologyGraph2.supertypes(topologyGraph2.constructorOf(kotlinTypeRef2))) {
                        arrayDeque.add(coroutineLauncher2.transform(typeCheckState, supertype));
                    }
                }
            }
        }
        typeCheckState.clear();
        return eventTargetList;
    }

    /**
     * Filters the collected supertypes, dropping any whose arguments include a flexible type;
     * lists of fewer than two elements are returned without filtering.
     */
    public static List findSupertypesWithConstructor(TypeCheckState typeCheckState, TopologyGraph topologyGraph, KotlinTypeRef kotlinTypeRef, TypeParameterRef typeParameterRef) {
        List supertypes = collectSupertypesWithConstructor(typeCheckState, topologyGraph, kotlinTypeRef, typeParameterRef);
        if (supertypes.size() < 2) {
            return supertypes;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = supertypes.iterator();
        while (true) {
            // z starts true for each candidate and becomes false only if the inner loop passes
            // every argument without finding a flexible one; the break leaves it true.
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            KotlinTypeRef kotlinTypeRef2 = (KotlinTypeRef) next;
            kotlinTypeRef2.getClass();
            ArgumentList arguments = topologyGraph.argumentsOf(kotlinTypeRef2);
            int size = topologyGraph.listSize(arguments);
            int i = 0;
            while (true) {
                if (i >= size) {
                    z = false;
                    break;
                }
                TypeArgumentSlot argument = topologyGraph.listArgument(arguments, i);
                argument.getClass();
                TypeArgumentRef argumentType = topologyGraph.typeOf(argument);
                // Arguments with no type, such as star projections, are never treated as flexible.
                if ((argumentType != null ? topologyGraph.asFlexible(argumentType) : null) != null) {
                    break;
                }
                i++;
            }
            if (!z) {
                arrayList.add(next);
            }
        }
        // Example: [A<flexible>, A<String>] gives [A<String>], but if every candidate has a
        // flexible argument the unfiltered list is kept so the result is never emptied by
        // filtering.
        return arrayList.isEmpty() ? supertypes : arrayList;
    }

    /**
     * Decides equality: identical references are equal, a cheap structural test handles denotable
     * simple types, and everything else needs subtyping in both directions.
     */
    public static boolean areTypesEqual(TypeCheckState typeCheckState, TypeArgumentRef typeArgumentRef, TypeArgumentRef typeArgumentRef2) {
        SubstitutorRef substitutorRef = typeCheckState.preparator;
        TypeSubstRef typeSubstRef = typeCheckState.refiner;
        typeArgumentRef.getClass();
        typeArgumentRef2.getClass();
        TopologyGraph topologyGraph = typeCheckState.typeSystem;
        if (typeArgumentRef == typeArgumentRef2) {
            return true;
        }
        if (isDenotableSimpleType(topologyGraph, typeArgumentRef) && isDenotableSimpleType(topologyGraph, typeArgumentRef2)) {
            TypeArgumentRef prepared = substitutorRef.prepare(typeSubstRef.refine(typeArgumentRef));
            TypeArgumentRef prepared2 = substitutorRef.prepare(typeSubstRef.refine(typeArgumentRef2));
            KotlinTypeRef lower = topologyGraph.lowerBound(prepared);
            // For denotable simple types, differing constructors after refining and preparing
            // settle the answer as false without a subtype check.
            if (!topologyGraph.sameConstructor(topologyGraph.typeConstructorOf(prepared), topologyGraph.typeConstructorOf(prepared2))) {
                return false;
            }
            if (topologyGraph.argumentCount(lower) == 0) {
                // With no arguments, nullability decides: either side having a nullable bound
                // counts as equal, otherwise both lower bounds must agree on being marked
                // nullable; for example two argument-free types with the same constructor, only
                // one marked nullable, are unequal.
                return topologyGraph.hasNullableBound(prepared) || topologyGraph.hasNullableBound(prepared2) || topologyGraph.isMarkedNullable(lower) == topologyGraph.isMarkedNullable(topologyGraph.lowerBound(prepared2));
            }
        }
        TaggedDispatcher2 taggedDispatcher2 = SUBTYPE_CHECKER;
        // Types with arguments, or not both denotable, fall through to mutual subtyping with the
        // shared checker.
        return checkSubtype(taggedDispatcher2, typeCheckState, typeArgumentRef, typeArgumentRef2) && checkSubtype(taggedDispatcher2, typeCheckState, typeArgumentRef2, typeArgumentRef);
    }

    /**
     * Searches the arguments of a type depth first, recursing into each argument's own arguments,
     * for an argument equal to the given type; on a hit it returns the declaring constructor's
     * parameter at that position, or null when nothing matches.
     */
    public static ConstructorParameterRef findParameterForType(TopologyGraph topologyGraph, TypeArgumentRef typeArgumentRef, KotlinTypeRef kotlinTypeRef) {
        topologyGraph.getClass();
        int count = topologyGraph.argumentCount(typeArgumentRef);
        for (int i = 0; i < count; i++) {
            TypeArgumentSlot argument = topologyGraph.getArgument(typeArgumentRef, i);
            argument.getClass();
            // Star projections are skipped, and arguments without a type are neither matched nor
            // searched.
            if (!topologyGraph.isStarProjection(argument)) {
                TypeArgumentRef argumentType = topologyGraph.typeOf(argument);
                if (argumentType != null) {
                    boolean bothTypeVariables = topologyGraph.isTypeVariableType(topologyGraph.lowerBound(argumentType)) && topologyGraph.isTypeVariableType(topologyGraph.lowerBound(kotlinTypeRef));
                    // Besides plain equality, two type-variable types match when l54.b accepts
                    // their constructors.
                    if (argumentType.equals(kotlinTypeRef) || (bothTypeVariables && l54.b(topologyGraph.typeConstructorOf(argumentType), topologyGraph.typeConstructorOf(kotlinTypeRef)))) {
                        // Example: searching Map<K, List<T>> for T recurses into List<T> and
                        // returns List's parameter 0, not a parameter of Map.
                        TypeParameterRef constructor = topologyGraph.typeConstructorOf(typeArgumentRef);
                        constructor.getClass();
                        return topologyGraph.getParameter(constructor, i);
                    }
                    ConstructorParameterRef nested = findParameterForType(topologyGraph, argumentType, kotlinTypeRef);
                    if (nested != null) {
                        return nested;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True only when the constructor is denotable and the type is none of dynamic,
     * definitely-not-null or a not-null type parameter.
     */
    public static boolean isDenotableSimpleType(TopologyGraph topologyGraph, TypeArgumentRef typeArgumentRef) {
        topologyGraph.getClass();
        typeArgumentRef.getClass();
        TypeParameterRef constructor = topologyGraph.typeConstructorOf(typeArgumentRef);
        constructor.getClass();
        if (topologyGraph.isDenotable(constructor)) {
            topologyGraph.checkFlexible(typeArgumentRef);
            if (!topologyGraph.isDynamic(typeArgumentRef) && !topologyGraph.isDefinitelyNotNull(typeArgumentRef) && !topologyGraph.isNotNullTypeParameter(typeArgumentRef)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks argument by argument that a list of subtype arguments fits the supertype's arguments;
     * it fails at once if the list size differs from the constructor's parameter count or from the
     * supertype's argument count.
     */
    public static boolean isArgumentListSubtype(TypeCheckState typeCheckState, TopologyGraph topologyGraph, ArgumentList argumentList, KotlinTypeRef kotlinTypeRef) {
        topologyGraph.getClass();
        argumentList.getClass();
        TypeParameterRef constructor = topologyGraph.constructorOf(kotlinTypeRef);
        int size = topologyGraph.listSize(argumentList);
        constructor.getClass();
        int parameterCount = topologyGraph.parameterCount(constructor);
        if (size != parameterCount || size != topologyGraph.argumentCount(kotlinTypeRef)) {
            return false;
        }
        for (int i = 0; i < parameterCount; i++) {
            TypeArgumentSlot superArgument = topologyGraph.getArgument(kotlinTypeRef, i);
            superArgument.getClass();
            TypeArgumentRef superArgumentType = topologyGraph.typeOf(superArgument);
            // Supertype arguments without a type, such as star projections, accept any subtype
            // argument and are skipped.
            if (superArgumentType != null) {
                TypeArgumentSlot subArgument = topologyGraph.listArgument(argumentList, i);
                subArgument.getClass();
                topologyGraph.projectionVariance(subArgument);
                TypeArgumentRef subArgumentType = topologyGraph.typeOf(subArgument);
                subArgumentType.getClass();
                Variance variance = topologyGraph.varianceOf(topologyGraph.getParameter(constructor, i));
                Variance projectionVariance = topologyGraph.projectionVariance(superArgument);
                Variance invariant = Variance.INV;
                // Combines declared and use-site variance: an invariant parameter takes the
                // projection's variance, and an equal or invariant projection keeps the declared
                // one; for example an out parameter with an in projection conflicts and gives
                // null.
                if (variance == invariant) {
                    variance = projectionVariance;
                } else if (projectionVariance != invariant && variance != projectionVariance) {
                    variance = null;
                }
                if (variance == null) {
                    // A variance conflict does not simply fail; the outcome is the state's flag
                    // for whether error types match anything.
                    return typeCheckState.errorTypeMatchesAnything;
                }
                if (variance == invariant) {
                    updateCaptured(topologyGraph, subArgumentType, superArgumentType);
                    updateCaptured(topologyGraph, superArgumentType, subArgumentType);
                }
                // Nesting counter for argument checks: it rises before each nested check and falls
                // after it, and beyond 100 levels the comparison reports a failure and returns
                // false.
                int depth = typeCheckState.argumentsDepth;
                if (depth > 100) {
                    MultiTypeHandler.failWith(subArgumentType, "Arguments depth is too high. Some related argument: ");
                    return false;
                }
                typeCheckState.argumentsDepth = depth + 1;
                boolean result;
                // Ordinal 0 requires the supertype argument to be a subtype of the subtype
                // argument, ordinal 1 the reverse, and ordinal 2 requires equality.
                switch (variance.ordinal()) {
                    case 0:
                        result = checkSubtype(SUBTYPE_CHECKER, typeCheckState, superArgumentType, subArgumentType);
                        break;
                    case 1:
                        result = checkSubtype(SUBTYPE_CHECKER, typeCheckState, subArgumentType, superArgumentType);
                        break;
                    case 2:
                        result = areTypesEqual(typeCheckState, subArgumentType, superArgumentType);
                        break;
                    default:
                        Unreachable.noBranchMatched();
                        return false;
                }
                // Decrementing before testing the result keeps the counter balanced whether the
                // nested check passed or failed.
                typeCheckState.argumentsDepth--;
                if (!result) {
                    return false;
                }
            }
        }
        return true;
    }

    // The checker argument is not consulted; the shared subtype checker always does the work.
    public static boolean checkSubtype(TaggedDispatcher2 checker, TypeCheckState typeCheckState, TypeArgumentRef typeArgumentRef, TypeArgumentRef typeArgumentRef2) {
        // Identical references are subtypes of each other; otherwise the type system's custom
        // check wins whenever it returns a non-null answer.
        TopologyGraph topologyGraph = typeCheckState.typeSystem;
        typeArgumentRef.getClass();
        typeArgumentRef2.getClass();
        if (typeArgumentRef == typeArgumentRef2) {
            return true;
        }
        SuspendFunction2 customCheck = topologyGraph.customSubtypeCheck();
        Boolean bool = customCheck != null ? (Boolean) customCheck.invoke(typeArgumentRef, typeArgumentRef2) : null;
        if (bool != null) {
            return bool.booleanValue();
        }
        // Only when no custom answer exists does the full algorithm run, always on the shared
        // checker instance.
        return SUBTYPE_CHECKER.isSubtypeCheck(typeCheckState, topologyGraph, typeArgumentRef, typeArgumentRef2);
    }

    public static void updateCaptured(TopologyGraph topologyGraph, TypeArgumentRef typeArgumentRef, TypeArgumentRef typeArgumentRef2) {
        topologyGraph.getClass();
        // Acts only on a captured type that is not an old-style capture, whose projection is a
        // star and whose capture kind is FOR_SUBTYPING.
        KotlinTypeRef simpleType = topologyGraph.asSimpleType(typeArgumentRef);
        if (simpleType instanceof CapturedTypeRef) {
            CapturedTypeRef capturedTypeRef = (CapturedTypeRef) simpleType;
            if (!topologyGraph.isOldCaptured(capturedTypeRef)) {
                TypeConstructorRef constructor = topologyGraph.capturedConstructor(capturedTypeRef);
                constructor.getClass();
                TypeArgumentSlot projection = topologyGraph.projection(constructor);
                projection.getClass();
                if (topologyGraph.isStarProjection(projection) && topologyGraph.captureStatus(capturedTypeRef) == CaptureKind.FOR_SUBTYPING) {
                    topologyGraph.typeConstructorOf(typeArgumentRef2);
                }
            }
        }
    }

    /**
     * Builds the parameter bundle for an event, rewrites its numeric value, then hands logging to
     * the shared executor so the caller's thread does not do it.
     */
    public static final void recordDiagnostics(EventTarget eventTarget, View view, View rootView) {
        // Once the class is listed as crashing, every later call returns at once; any Throwable
        // below is reported under the class and never reaches the caller.
        if (ErrorReporter.crashingObjects.contains(TaggedDispatcher2.class)) {
            return;
        }
        try {
            String eventName = eventTarget.eventName;
            EventBundleBuilder defaultBuilder = BundleBuilders.DEFAULT;
            Bundle parameters = EventBundleBuilder.buildParameters(eventTarget, view, rootView);
            BUNDLE_PROCESSOR.sumNumericValue(parameters);
            ConfigProvider.getExecutor().execute(new EventTask(eventName, parameters, (byte) 7));
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(TaggedDispatcher2.class, th);
        }
    }

    /**
     * Turns a text "_valueToSum" into a double and marks the bundle as codeless; skipped for an
     * instance listed as crashing, and failures are reported rather than thrown.
     */
    public final void sumNumericValue(Bundle bundle) {
        if (ErrorReporter.crashingObjects.contains(this)) {
            return;
        }
        try {
            String string = bundle.getString("_valueToSum");
            if (string != null) {
                double d = 0.0d;
                try {
                    // Flag 8 is Pattern.MULTILINE; the pattern takes optional signs, digits and
                    // repeated comma or dot groups. Example: "Total 1,234.50 USD" yields
                    // "1,234.50", which a US English number format parses as 1234.5.
                    Matcher matcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8).matcher(string);
                    if (matcher.find()) {
                        String group = matcher.group(0);
                        Locale locale = null;
                        // The locale comes from the application's configuration when it can be
                        // read; otherwise the default locale is used.
                        try {
                            locale = ConfigProvider.getApplicationContext().getResources().getConfiguration().locale;
                        } catch (Exception ignored) {
                            // falls back to the default locale below
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                            locale.getClass();
                        }
                        // The parse honours the locale's decimal and grouping separators, so the
                        // same text can give different numbers in different locales.
                        d = NumberFormat.getNumberInstance(locale).parse(group).doubleValue();
                    }
                } catch (ParseException ignored) {
                    // an unparseable value is summed as zero
                }
                // Whenever the key is present it is replaced by a double: text with no number or
                // an unparseable number becomes 0.0.
                bundle.putDouble("_valueToSum", d);
            }
            // The codeless marker is set even when the bundle has no "_valueToSum".
            bundle.putString("_is_fb_codeless", "1");
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(this, th);
        }
    }

    /**
     * Ignores finished batches; the callback exists only to satisfy the listener interface.
     */
    @Override
    public final void onBatchReady(BatchSource batchSource, ArrayList items) {
    }

    /**
     * Builds a user profile from the response and makes it the current profile; a null response
     * only logs a warning.
     */
    @Override
    public final void onSuccess(JSONObject json) {
        Uri uri = null;
        // org.json's optString returns an empty string for a missing key, so the null test here
        // only rejects a null response.
        String id = json != null ? json.optString("id") : null;
        if (id == null) {
            Log.w("dx6", "No user ID returned on Me request");
            return;
        }
        String link = json.optString("link");
        // With a null fallback, a missing "profile_picture" leaves the picture URI null.
        String picture = json.optString("profile_picture", null);
        UserProfile userProfile = new UserProfile(id, json.optString("first_name"), json.optString("middle_name"), json.optString("last_name"), json.optString("name"), link != null ? Uri.parse(link) : null, picture != null ? Uri.parse(picture) : uri);
        // The new profile replaces the current one, with true passed as the second argument.
        SyncServices.INSTANCE.profiles().setCurrent(userProfile, true);
    }

    @Override
    public final long readLongAt(CodedInputReader codedInputReader, int i) {
        // The reader's state must be a UiState; the long comes from its slot i.
        return ((UiState) codedInputReader.state).getLong(i);
    }

    @Override
    public final void onError(FacebookException facebookException) {
        // Only logs; no retry or state change happens on failure.
        Log.e("dx6", "Got unexpected exception: " + facebookException);
    }

    @Override
    public final LoaderHandle createDecoder(TypedHolder typedHolder) {
        // Kind 11 returns a wrapped loader that ignores the holder; every other kind asks the
        // holder for a loader from RemoteUrl to InputStream and wraps it as a stream loader.
        switch (this.kind) {
            case 11:
                return new WrappedLoader(new TypeTagProvider((byte) 10), (byte) 0);
            default:
                return new StreamLoader(typedHolder.getLoaderForModel(RemoteUrl.class, InputStream.class));
        }
    }

    /**
     * All three WebView boundary methods throw UnsupportedOperationException unconditionally, so
     * this object can fill the boundary role only where none of them is called.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public final Object createExtras() {
        // Each call returns a new DefaultExtras, so callers never share an extras object.
        return new DefaultExtras();
    }

    @Override
    public final ContainerParser[] createProviders() {
        AtomicInteger counter = Counters.NEXT_ID;
        PrimaryParser primaryParser = new PrimaryParser();
        SecondaryParser secondaryParser = new SecondaryParser();
        Object defaults = ConfiguredParser.DEFAULT;
        SharedList emptyList = ImmutableList3.EMPTY;
        ParserConfig parserConfig = ParserConfig.DEFAULT;
        TaggedHandler handler = ParserDefaults.HANDLER;
        // Returns a new three-element array each call, in fixed order: primary, secondary, then a
        // ConfiguredParser built from the shared handler, 32 and the default parser config.
        return new ContainerParser[]{primaryParser, secondaryParser, new ConfiguredParser(handler, 32, parserConfig)};
    }

    @Override
    public final ActionFunction createLifecycleBinding(HostView hostView) {
        // An attached view binds at once to the lifecycle of its view-tree owner; a missing owner
        // is reported and ends in the illegal-state path.
        if (hostView.isAttachedToWindow()) {
            mu4 owner = ViewTreeLookup.findLifecycleOwner(hostView);
            if (owner != null) {
                return LifecycleBindings.bind(hostView, owner.getLifecycle());
            }
            ErrorMessages.report("View tree for " + hostView + " has no ViewTreeLifecycleOwner");
            Unreachable.illegalState();
            return null;
        }
        // For a detached view, an attach listener is registered and the holder it shares with the
        // returned action is filled with a DetachAction before returning, so both refer to the
        // same action.
        ValueHolder3 valueHolder3 = new ValueHolder3();
        AttachListener attachListener = new AttachListener(hostView, valueHolder3, (byte) 1);
        hostView.addOnAttachStateChangeListener(attachListener);
        valueHolder3.value = new DetachAction(hostView, attachListener, (byte) 16);
        return new DisposeAction(valueHolder3, (byte) 29);
    }

    @Override
    public final Iterable iterateEntries(Object obj) {
        // The argument must be an EntryKey; the registry's value for it is returned as an
        // Iterable.
        return (Iterable) EntryRegistry.INSTANCE.get((EntryKey) obj);
    }

    /**
     * Events are ignored.
     */
    @Override
    public final void onEvent(EventPayload eventPayload) {
    }

    @Override
    public final String[] getEmptyArray() {
        return EMPTY_STRING_ARRAY;
    }

    /**
     * Warnings and failures are ignored by this implementation.
     */
    @Override
    public final void onWarning(String message, Throwable throwable) {
    }

    @Override
    public final void onFailure(Throwable throwable, String message, float value) {
    }

    @Override
    public final void releaseResource(Object obj) {
        ((ReleasableResource) obj).release();
    }

    @Override
    public final BitMatrixImage encode(String str, int i, EnumMap enumMap) {
        Resettable encoder;
        // Maps the format's ordinal to a newly created encoder; ordinals 9, 12, 13 and above 15
        // have none, so an error is logged and null is returned.
        switch (StringBuilders.formatOrdinal(i)) {
            case 0:
                encoder = new TaggedHandler((byte) 10);
                break;
            case 1:
                encoder = new CodabarEncoder();
                break;
            case 2:
                encoder = new LinearEncoder((byte) 2);
                break;
            case 3:
                encoder = new LinearEncoder((byte) 3);
                break;
            case 4:
                encoder = new LinearEncoder((byte) 1);
                break;
            case 5:
                encoder = new EventBundleBuilder((byte) 12);
                break;
            case 6:
                encoder = new EanEncoder((byte) 1);
                break;
            case 7:
                encoder = new EanEncoder((byte) 0);
                break;
            case 8:
                encoder = new LinearEncoder((byte) 0);
                break;
            case 10:
                encoder = new EventBundleBuilder((byte) 17);
                break;
            case 11:
                encoder = new MultiHandler((byte) 18);
                break;
            case 14:
                encoder = new ChangeHolder((byte) 19);
                break;
            case 15:
                encoder = new EanEncoder((byte) 2);
                break;
            default:
                RealmLog2.error("No encoder available for format ".concat(StringBuilders.formatName(i)));
                return null;
        }
        // The original format value i, not its ordinal, is passed on to the chosen encoder.
        return encoder.encode(str, i, enumMap);
    }

    /**
     * Runs the full subtype test in stages: refine and prepare both types, try quick answers, rule
     * out nullability mismatches, handle stub types, then compare arguments of the supertypes that
     * share the target constructor.
     */
    public final boolean isSubtypeCheck(TypeCheckState typeCheckState, TopologyGraph topologyGraph, TypeArgumentRef typeArgumentRef, TypeArgumentRef typeArgumentRef2) {
        typeArgumentRef.getClass();
        TypeSubstRef refiner = typeCheckState.refiner;
        TypeArgumentRef refinedSub = refiner.refine(typeArgumentRef);
        SubstitutorRef preparator = typeCheckState.preparator;
        TypeArgumentRef preparedSub = preparator.prepare(refinedSub);
        typeArgumentRef2.getClass();
        TypeArgumentRef preparedSuper = preparator.prepare(refiner.refine(typeArgumentRef2));
        topologyGraph.getClass();
        preparedSub.getClass();
        // The subtype is judged by its lower bound and the supertype by its upper bound, the
        // strictest pairing for flexible types.
        KotlinTypeRef lower = topologyGraph.lowerBound(preparedSub);
        preparedSuper.getClass();
        KotlinTypeRef upper = topologyGraph.upperBound(preparedSuper);
        Boolean bool;
        quickCheck:
        {
            // Error types on either side skip the quick structural checks and go to the error
            // rules further down.
            if (!topologyGraph.isError(lower) && !topologyGraph.isError(upper)) {
                topologyGraph.checkSimple(lower);
                topologyGraph.isIntegerLiteral(lower);
                topologyGraph.isIntegerLiteral(upper);
                CapturedTypeRef capturedSuper = topologyGraph.asCapturedType(upper);
                TypeArgumentRef capturedLower = capturedSuper != null ? topologyGraph.lowerType(capturedSuper) : null;
                // When the supertype is a captured type with a lower type, being a subtype of that
                // lower type is enough; the lower type first takes the supertype's nullability.
                if (capturedSuper != null && capturedLower != null) {
                    if (topologyGraph.isMarkedNullable(upper)) {
                        capturedLower = topologyGraph.makeNullable(capturedLower);
                    } else if (topologyGraph.isNotNullStub(upper)) {
                        capturedLower = topologyGraph.makeNotNull(capturedLower);
                    }
                    if (checkSubtype(this, typeCheckState, lower, capturedLower)) {
                        bool = Boolean.TRUE;
                        break quickCheck;
                    }
                }
                TypeParameterRef superConstructor = topologyGraph.constructorOf(upper);
                superConstructor.getClass();
                // An intersection supertype needs the subtype to be below every component; for
                // example with A & B the answer is false if either check fails.
                if (topologyGraph.isIntersection(superConstructor)) {
                    topologyGraph.isMarkedNullable(upper);
                    boolean all = true;
                    for (TypeArgumentRef supertype : (Iterable<TypeArgumentRef>) topologyGraph.supertypes(superConstructor)) {
                        if (!checkSubtype(SUBTYPE_CHECKER, typeCheckState, lower, supertype)) {
                            all = false;
                            break;
                        }
                    }
                    bool = all;
                } else {
                    // A subtype that is neither captured nor an intersection of captured types
                    // leaves the quick check undecided.
                    TypeParameterRef subConstructor = topologyGraph.constructorOf(lower);
                    if (!(lower instanceof CapturedTypeRef)) {
                        subConstructor.getClass();
                        if (!topologyGraph.isIntersection(subConstructor)) {
                            bool = null;
                            break quickCheck;
                        }
                        for (TypeArgumentRef supertype : (Iterable<TypeArgumentRef>) topologyGraph.supertypes(subConstructor)) {
                            if (!(supertype instanceof CapturedTypeRef)) {
                                bool = null;
                                break quickCheck;
                            }
                        }
                    }
                    // Otherwise the answer is true only when the subtype appears as an argument of
                    // the supertype whose parameter depends on the supertype's constructor;
                    // failing that it stays undecided.
                    ConstructorParameterRef parameter = findParameterForType(topologyGraph, upper, lower);
                    bool = parameter != null && topologyGraph.dependsOn(parameter, topologyGraph.constructorOf(upper)) ? Boolean.TRUE : null;
                }
            } else if (typeCheckState.errorTypeMatchesAnything) {
                bool = Boolean.TRUE;
            } else if (topologyGraph.isMarkedNullable(lower) && !topologyGraph.isMarkedNullable(upper)) {
                bool = Boolean.FALSE;
            } else {
                if (!topologyGraph.isError(lower)) {
                    lower = topologyGraph.normalizeError(lower);
                }
                if (!topologyGraph.isError(upper)) {
                    upper = topologyGraph.normalizeError(upper);
                }
                lower.getClass();
                upper.getClass();
                bool = ErrorTypeMatcher.match(topologyGraph, lower, upper);
            }
        }
        // A null answer means undecided, and the later stages run.
        if (bool != null) {
            return bool.booleanValue();
        }
        KotlinTypeRef subLower = topologyGraph.lowerBound(preparedSub);
        KotlinTypeRef superUpper = topologyGraph.upperBound(preparedSuper);
        CoroutineLauncher coroutineLauncher = SupertypePolicies.NONE;
        CoroutineLauncher coroutineLauncher2 = SupertypePolicies.LOWER_IF_FLEXIBLE;
        TopologyGraph topologyGraph2 = typeCheckState.typeSystem;
        // A nullable subtype must reach the supertype's constructor through non-nullable supertypes.
        if (!topologyGraph2.isMarkedNullable(superUpper) && !topologyGraph2.isDefinitelyNotNull(subLower) && !topologyGraph2.isNotNullStub(subLower)
                && (!(subLower instanceof CapturedTypeRef) || !topologyGraph2.isProjectionNotNull((CapturedTypeRef) subLower))
                && !SupertypeSearch.anyMatchesPolicy(typeCheckState, subLower, coroutineLauncher2)) {
            // A not-null stub supertype, a match under the upper-if-flexible policy, or a
            // class-type subtype makes a nullable subtype fail outright.
            if (topologyGraph2.isNotNullStub(superUpper) || SupertypeSearch.anyMatchesPolicy(typeCheckState, superUpper, SupertypePolicies.UPPER_IF_FLEXIBLE) || topologyGraph2.isClassType(subLower)) {
                return false;
            }
            TypeParameterRef superConstructor = topologyGraph2.constructorOf(superUpper);
            superConstructor.getClass();
            // When no direct path exists, supertypes are walked without passing through nullable
            // types; reaching the constructor leaves the loop and continues, while an exhausted
            // worklist returns false.
            if (!SupertypeSearch.reachesConstructor(typeCheckState, subLower, superConstructor)) {
                typeCheckState.initialize();
                ArrayDeque arrayDeque = typeCheckState.supertypesDeque;
                arrayDeque.getClass();
                SeenSet seenSet = typeCheckState.supertypesSet;
                seenSet.getClass();
                arrayDeque.push(subLower);
                search:
                while (true) {
                    if (arrayDeque.isEmpty()) {
                        typeCheckState.clear();
                        return false;
                    }
                    KotlinTypeRef current = (KotlinTypeRef) arrayDeque.pop();
                    current.getClass();
                    if (seenSet.add(current)) {
                        // Marked-nullable types get NONE, which turns into null, so their
                        // supertypes are not expanded.
                        CoroutineLauncher policy = topologyGraph2.isMarkedNullable(current) ? coroutineLauncher : coroutineLauncher2;
                        if (policy.equals(coroutineLauncher)) {
                            policy = null;
                        }
                        if (policy == null) {
                            continue;
                        }
                        for (TypeArgumentRef supertype : (Collection<TypeArgumentRef>) topologyGraph2.supertypes(topologyGraph2.constructorOf(current))) {
                            KotlinTypeRef transformed = policy.transform(typeCheckState, supertype);
                            if (SupertypeSearch.reachesConstructor(typeCheckState, transformed, superConstructor)) {
                                typeCheckState.clear();
                                break search;
                            }
                            arrayDeque.add(transformed);
                        }
                    }
                }
            }
        }
        Boolean stubResult;
        stubCheck:
        {
            // Stub handling: two stubs (or captured stubs) match, a stub subtype needs a matching
            // possible type, and a stub supertype accepts an intersection subtype that contains a
            // stub.
            if (topologyGraph.isStubType(subLower) || topologyGraph.isStubType(superUpper)) {
                if (isStubOrCapturedStub(topologyGraph, subLower) && isStubOrCapturedStub(topologyGraph, superUpper)) {
                    stubResult = Boolean.TRUE;
                } else if (topologyGraph.isStubType(subLower)) {
                    stubResult = hasMatchingPossibleType(topologyGraph, typeCheckState, subLower, superUpper, false) ? Boolean.TRUE : null;
                } else if (topologyGraph.isStubType(superUpper)) {
                    TypeParameterRef subConstructor = topologyGraph.constructorOf(subLower);
                    if (subConstructor instanceof IntersectionConstructor) {
                        for (TypeArgumentRef supertype : (Iterable<TypeArgumentRef>) topologyGraph.supertypes(subConstructor)) {
                            supertype.getClass();
                            KotlinTypeRef simpleType = topologyGraph.asSimpleType(supertype);
                            if (simpleType != null && topologyGraph.isStubType(simpleType)) {
                                stubResult = Boolean.TRUE;
                                break stubCheck;
                            }
                        }
                    }
                    stubResult = hasMatchingPossibleType(topologyGraph, typeCheckState, superUpper, subLower, true) ? Boolean.TRUE : null;
                } else {
                    stubResult = null;
                }
            } else {
                stubResult = null;
            }
        }
        if (stubResult != null) {
            return stubResult.booleanValue();
        }
        TypeParameterRef superConstructor = topologyGraph.constructorOf(superUpper);
        // The same constructor with no parameters is already enough, since no arguments remain to
        // compare.
        if (topologyGraph.sameConstructor(topologyGraph.constructorOf(subLower), superConstructor)) {
            superConstructor.getClass();
            if (topologyGraph.parameterCount(superConstructor) == 0) {
                return true;
            }
        }
        TypeParameterRef superConstructor2 = topologyGraph.constructorOf(superUpper);
        superConstructor2.getClass();
        // A supertype with the Any constructor skips the argument stage and ends in true at the
        // bottom.
        if (!topologyGraph.isAnyConstructor(superConstructor2)) {
            superConstructor.getClass();
            List supertypes;
            // Chooses how to gather supertypes with the target constructor: filtered for a
            // class-type subtype, all reachable ones for a target that is neither a class nor an
            // integer-literal constructor, and otherwise per reachable class type.
            if (topologyGraph2.isClassType(subLower)) {
                supertypes = findSupertypesWithConstructor(typeCheckState, topologyGraph2, subLower, superConstructor);
            } else if (!topologyGraph2.isClassConstructor(superConstructor) && !topologyGraph2.isIntegerLiteralConstructor(superConstructor)) {
                supertypes = collectSupertypesWithConstructor(typeCheckState, topologyGraph2, subLower, superConstructor);
            } else {
                EventTargetList classTypes = new EventTargetList();
                typeCheckState.initialize();
                ArrayDeque arrayDeque = typeCheckState.supertypesDeque;
                arrayDeque.getClass();
                SeenSet seenSet = typeCheckState.supertypesSet;
                seenSet.getClass();
                arrayDeque.push(subLower);
                while (!arrayDeque.isEmpty()) {
                    KotlinTypeRef current = (KotlinTypeRef) arrayDeque.pop();
                    current.getClass();
                    if (seenSet.add(current)) {
                        CoroutineLauncher policy;
                        if (topologyGraph2.isClassType(current)) {
                            classTypes.add(current);
                            policy = coroutineLauncher;
                        } else {
                            policy = coroutineLauncher2;
                        }
                        if (policy.equals(coroutineLauncher)) {
                            policy = null;
                        }
                        if (policy == null) {
                            continue;
                        }
                        for (TypeArgumentRef supertype : (Collection<TypeArgumentRef>) topologyGraph2.supertypes(topologyGraph2.constructorOf(current))) {
                            arrayDeque.add(policy.transform(typeCheckState, supertype));
                        }
                    }
                }
                typeCheckState.clear();
                ArrayList collected = new ArrayList();
                for (KotlinTypeRef classType : (Iterable<KotlinTypeRef>) classTypes) {
                    classType.getClass();
                    CollectionAdders.addAll(collected, findSupertypesWithConstructor(typeCheckState, topologyGraph2, classType, superConstructor));
                }
                supertypes = collected;
            }
            supertypes.size();
            ArrayList prepared = new ArrayList(CollectionUtils.sizeOrDefault(supertypes, 10));
            // Each candidate is prepared and replaced by its simple form when one exists, so
            // arguments are read from prepared types.
            for (KotlinTypeRef supertype : (List<KotlinTypeRef>) supertypes) {
                supertype.getClass();
                TypeArgumentRef preparedType = typeCheckState.preparator.prepare(supertype);
                preparedType.getClass();
                KotlinTypeRef simpleType = topologyGraph.asSimpleType(preparedType);
                if (simpleType != null) {
                    supertype = simpleType;
                }
                prepared.add(supertype);
            }
            int preparedCount = prepared.size();
            // No candidates go to the Nothing checks below; one candidate has its arguments
            // compared directly; several are first tried as an intersection of their arguments.
            if (preparedCount != 0) {
                if (preparedCount != 1) {
                    ArgumentArrayList arguments = new ArgumentArrayList(topologyGraph.parameterCount(superConstructor));
                    int parameterCount = topologyGraph.parameterCount(superConstructor);
                    int index = 0;
                    boolean matches;
                    while (true) {
                        if (index >= parameterCount) {
                            matches = isArgumentListSubtype(typeCheckState, topologyGraph, arguments, superUpper);
                            break;
                        }
                        // The intersection approach needs every parameter to be OUT; one non-OUT
                        // parameter abandons it and falls back to testing candidates one by one.
                        if (topologyGraph.varianceOf(topologyGraph.getParameter(superConstructor, index)) != Variance.OUT) {
                            matches = false;
                            break;
                        }
                        ArrayList argumentTypes = new ArrayList(CollectionUtils.sizeOrDefault(prepared, 10));
                        for (KotlinTypeRef type : (ArrayList<KotlinTypeRef>) prepared) {
                            type.getClass();
                            TypeArgumentSlot argument = topologyGraph.argumentOrNull(type, index);
                            if (argument != null) {
                                // A candidate argument that is missing, non-invariant or has no
                                // type is a broken state and throws IllegalStateException with
                                // both types in the message.
                                if (topologyGraph.projectionVariance(argument) != Variance.INV) {
                                    argument = null;
                                }
                                if (argument != null) {
                                    TypeArgumentRef argumentType = topologyGraph.typeOf(argument);
                                    if (argumentType != null) {
                                        argumentTypes.add(argumentType);
                                        continue;
                                    }
                                }
                            }
                            throw new IllegalStateException(("Incorrect type: " + type + ", subType: " + subLower + ", superType: " + superUpper).toString());
                        }
                        TypeArgumentRef intersection = topologyGraph.intersect(argumentTypes);
                        intersection.getClass();
                        arguments.add(topologyGraph.asTypeArgument(intersection));
                        index++;
                    }
                    if (matches) {
                        return true;
                    }
                    // With several candidates, the subtype passes if the argument list of any
                    // single candidate fits the supertype.
                    Iterator iterator = prepared.iterator();
                    boolean matchesAny = false;
                    while (iterator.hasNext()) {
                        KotlinTypeRef type = (KotlinTypeRef) iterator.next();
                        if (matchesAny) {
                            continue;
                        }
                        type.getClass();
                        matchesAny = isArgumentListSubtype(typeCheckState, topologyGraph, topologyGraph.argumentsOf(type), superUpper);
                    }
                    return matchesAny;
                }
                KotlinTypeRef single = (KotlinTypeRef) ListUtils.single(prepared);
                single.getClass();
                return isArgumentListSubtype(typeCheckState, topologyGraph, topologyGraph.argumentsOf(single), superUpper);
            }
            TypeParameterRef subConstructor = topologyGraph.constructorOf(subLower);
            subConstructor.getClass();
            // With no candidate supertype, a class-constructor subtype passes only when its
            // constructor is the Nothing constructor.
            if (topologyGraph.isClassConstructor(subConstructor)) {
                return topologyGraph.isNothingConstructor(subConstructor);
            }
            TypeParameterRef subConstructor2 = topologyGraph.constructorOf(subLower);
            subConstructor2.getClass();
            // Other subtypes pass if a walk of their supertypes, not expanding class types,
            // reaches a Nothing constructor; otherwise false.
            if (!topologyGraph.isNothingConstructor(subConstructor2)) {
                typeCheckState.initialize();
                ArrayDeque arrayDeque = typeCheckState.supertypesDeque;
                arrayDeque.getClass();
                SeenSet seenSet = typeCheckState.supertypesSet;
                seenSet.getClass();
                arrayDeque.push(subLower);
                while (!arrayDeque.isEmpty()) {
                    KotlinTypeRef current = (KotlinTypeRef) arrayDeque.pop();
                    current.getClass();
                    if (seenSet.add(current)) {
                        CoroutineLauncher policy = topologyGraph.isClassType(current) ? coroutineLauncher : coroutineLauncher2;
                        if (policy.equals(coroutineLauncher)) {
                            policy = null;
                        }
                        if (policy == null) {
                            continue;
                        }
                        for (TypeArgumentRef supertype : (Collection<TypeArgumentRef>) topologyGraph2.supertypes(topologyGraph2.constructorOf(current))) {
                            KotlinTypeRef transformed = policy.transform(typeCheckState, supertype);
                            transformed.getClass();
                            TypeParameterRef constructor = topologyGraph.constructorOf(transformed);
                            constructor.getClass();
                            if (topologyGraph.isNothingConstructor(constructor)) {
                                typeCheckState.clear();
                                return true;
                            }
                            arrayDeque.add(transformed);
                        }
                    }
                }
                typeCheckState.clear();
                return false;
            }
        }
        // Reached when the supertype has the Any constructor or the subtype's own constructor is
        // Nothing.
        return true;
    }

    @Override
    public final String toString() {
        // Kind 15 prints a fixed name and kind 19 a key label with its hash in hexadecimal, for
        // example hash 255 gives "ff"; other kinds use Object's toString.
        switch (this.kind) {
            case 15:
                return "EmptyAction";
            case 19:
                int hashCode = hashCode();
                RadixUtils.checkRadix(16);
                String num = Integer.toString(hashCode, 16);
                num.getClass();
                return StringBuilders.concat("CreationExtras.Key@", num, "<", ClassRegistry.INSTANCE.classFor(KeyValueType.class).qualifiedName(), ">");
            default:
                return super.toString();
        }
    }

    @Override
    public final Object getConfigValue() {
        // Kind 25 returns the measurement flag value; every other kind builds a string flag named
        // "measurement.config.url_scheme" with default "https" and returns its value, both cast to
        // String.
        switch (this.kind) {
            case 25: {
                List registered = FlagLoader.REGISTERED;
                MeasurementFlags flags = (MeasurementFlags) FlagHolders.INSTANCE.supplier.value;
                return (String) MeasurementFlags.FLAG.get();
            }
            default: {
                List registered = FlagLoader.REGISTERED;
                ConfigFlags.SUPPLIER.get();
                return (String) FlagFactory.INSTANCE.createString(8, "measurement.config.url_scheme", "https").get();
            }
        }
    }
}
