/*
 * Holds two untyped slots, first and second, plus a kind byte, and backs many unrelated callback
 * interfaces. Most methods cast the slots to the types they expect, so the constructor that built
 * an instance decides which methods can run on it without a ClassCastException. The groups are:
 * annotation loading for serialized declarations through a name-resolver extension set and a
 * shared delegate; geometry simplification, union and segment intersection over monotone chains in
 * a spatial tree; fragment lifecycle forwarding; list snap arithmetic; a synchronized linked
 * queue; and intent delivery through one process-wide service binder guarded by sharedLock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lt.aldeto.libraries.shape_import_android.parse.importers.ImportProgressListener;
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer;
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;

/**
 * Implements many interfaces at once; an instance only answers correctly for the interface whose
 * slot types its constructor stored.
 */
public class MultiTypeHolder2 implements
        ImportProgressListener,
        AnnotationLoader,
        DescriptorVisitor,
        CancellableTask,
        ResponseCallback,
        SegmentIntersectionHandler,
        SnapLayoutProvider,
        StreamSupplier,
        PipeEndpoints,
        CoordinateFilter,
        RealmTransaction {
    /**
     * Set by every constructor and never changed; toString switches on it, and the byte
     * constructor uses it to pick the initial slot contents.
     */
    public final byte kind;
    /**
     * Public and mutable; enqueue, dequeue and flushPendingNodes reassign it after construction,
     * so readers must not cache it across those calls.
     */
    public Object first;
    public Object second;

    /**
     * Case 12 stores two IntHolder zeros and case 18 two empty SparseIntArrays. Case 25 stores a
     * NodeVector with room for 16 entries and leaves second null, which flushPendingNodes treats
     * as "no scratch array yet". Every other kind stores two LazyFactory2 values.
     */
    public MultiTypeHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.first = new IntHolder(0);
                this.second = new IntHolder(0);
                return;
            case 18:
                this.first = new SparseIntArray();
                this.second = new SparseIntArray();
                return;
            case 25:
                this.first = new NodeVector(0, new DrawScope[16]);
                return;
            default:
                this.first = LazyFactory2.create("");
                this.second = LazyFactory2.create(null);
                return;
        }
    }

    /**
     * Created lazily by the first bindToService call and then reused by all later calls in the
     * process; it is only read or written while holding sharedLock.
     */
    public static ServiceBinder sharedFactory;
    public static final Object sharedLock = new Object();

    /**
     * Sends the intent through the shared binder. With processIntent set it returns an
     * already-completed result of -1 straight away, and does not wait for the service. When
     * processIntent is false it returns the send task continued on a SimpleExecutor through
     * MultiTypeHandler, so the caller sees the mapped service result.
     */
    public static TaskResult bindToService(Context context, Intent intent, boolean processIntent) {
        // Level 3 is Log.DEBUG, so the message is only built when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        ServiceBinder binder;
        // Checking and creating the binder inside the lock keeps two concurrent callers from each
        // building one; the binder keeps the context of whichever caller came first.
        synchronized (MultiTypeHolder2.sharedLock) {
            ServiceBinder current = MultiTypeHolder2.sharedFactory;
            if (current == null) {
                current = new ServiceBinder(context);
                MultiTypeHolder2.sharedFactory = current;
            }
            binder = current;
        }

        if (processIntent) {
            // Without the wake-lock permission the intent is sent with no wakeful marking and no
            // completion listener.
            if (ActionState.getInstance().hasWakeLockPermission(context)) {
                // The wake lock is a static shared by all callers, so its creation and the acquire
                // decision happen under one lock to keep two threads from creating or
                // double-acquiring it.
                synchronized (EditorComposables2.lock) {
                    if (EditorComposables2.wakeLock == null) {
                        WakeLockWrapper wakeLock = new WakeLockWrapper(context, "wake:com.google.firebase.iid.WakeLockHolder");
                        EditorComposables2.wakeLock = wakeLock;
                        synchronized (wakeLock.lock) {
                            // Reference counting is switched on under the wrapper's own lock
                            // before the wrapper is used anywhere else.
                            wakeLock.referenceCounted = true;
                        }
                    }
                    // The flag is read before it is overwritten with true. An intent that already
                    // carried the flag does not acquire the lock a second time, and the flag then
                    // travels with the intent.
                    boolean isWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!isWakeful) {
                        EditorComposables2.wakeLock.acquire(60000L);
                    }
                    // The completion listener is given the same intent, so it can see the wakeful
                    // flag that was just set.
                    binder.sendIntent(intent).addOnCompleteListener(new IntentCallback(intent, (byte) 11));
                }
            } else {
                binder.sendIntent(intent);
            }
            // Both processIntent branches end here, so the result never reflects what the service
            // did with the intent.
            return TaskUtil.forResult(-1);
        }
        return binder.sendIntent(intent).continueWith(new SimpleExecutor((byte) 1), new MultiTypeHandler((byte) 24));
    }

    /**
     * Only functions, setters, type parameters, constructors and properties produce a value from
     * this visitor; this and the other null-returning visit methods skip their node kind.
     */
    @Override
    public Object visitClass(ClassNode classNode, Object unit) {
        return null;
    }

    @Override
    public Object visitVariable(VariableNode variableNode, Object unit) {
        return null;
    }

    @Override
    public Object visitPackage(PackageNode packageNode, Object unit) {
        return null;
    }

    /**
     * Reports cancelled on every call, independent of any stored state.
     */
    @Override
    public boolean isCancelled() {
        return true;
    }

    @Override
    public boolean isDone() {
        // Requires second to be a ServiceThree whose tracker is a ProgressState; collectPairs
        // polls this after each overlap check to decide when to stop.
        return ((ProgressState) ((ServiceThree) this.second).tracker).isComplete();
    }

    @Override
    public Object resolveValue(AnnotationContainer container, PropertyMemberProto proto, ResolvedType expectedType) {
        // Looks up the compile-time value extension on the property proto through the extension
        // set in first. When the property has none, the result is null and the delegate is never
        // consulted.
        ValueProto castedProto = (ValueProto) ProtoExt.getExtensionOrNull(proto, ((ProtocolExtensions) this.first).compileTimeValue);
        if (castedProto == null) {
            return null;
        }
        // The delegate converts the stored value into a constant of the expected type, using the
        // container's receiver to resolve names.
        return ((SharedDelegate) this.second).resolveConstant(expectedType, castedProto, (ReceiverParameter2) container.receiver);
    }

    @Override
    public void deleteRealmEntries(Realm transactionRealm) {
        // Queries use the Realm held in first. Both result sets are fetched before either delete
        // runs, so the provider's id is read before anything has been removed.
        Realm realm = (Realm) this.first;
        RealmQuery layerQuery = realm.where(RlWMSLayer.class);
        String id = ((FieldValue) this.second).id;
        // Selects layers whose provider link has the same id, so layers that point at the provider
        // are removed along with it.
        layerQuery.equalTo("provider.id", id);
        QueryResults layers = layerQuery.findAll();

        RealmQuery providerQuery = realm.where(RlTileProviderModel.class);
        providerQuery.equalTo("id", id);
        QueryResults providers = providerQuery.findAll();

        // Layers are deleted before the providers they reference.
        layers.deleteAllFromRealm();
        providers.deleteAllFromRealm();
    }

    @Override
    public StreamController apply() {
        // Builds the controller from the provider in first, passing whatever object second holds
        // as the argument.
        return ((StreamProvider) this.first).create(this.second);
    }

    @Override
    public void cancel() {}

    @Override
    public boolean canHandle(Listener listener) {
        // Accepts every listener; no filtering is applied.
        return true;
    }

    @Override
    public Object resolveDefault(AnnotationContainer container, PropertyMemberProto proto, ResolvedType expectedType) {
        return null;
    }

    @Override
    public Object visitAnnotation(AnnotationNode annotation, Object unit) {
        return null;
    }

    /**
     * Builds a FunctionImpl over the container in first. The cast of unit throws
     * ClassCastException if a non-null unit is not a Unit2, even though the cast value is not used
     * afterwards.
     */
    @Override
    public Object visitClassBuilder(FunctionNode classBuilder, Object unit) {
        Unit2 data = (Unit2) unit;
        return new FunctionImpl((DeclarationContainer) this.first, classBuilder);
    }

    @Override
    public Object visitSetter(SetterNode classBuilder, Object unit) {
        // Setters are built exactly like functions; type parameters and constructors below take
        // the same route.
        return visitClassBuilder(classBuilder, unit);
    }

    @Override
    public Object visitTypeParameter(TypeParameterNode classBuilder, Object unit) {
        return visitClassBuilder(classBuilder, unit);
    }

    @Override
    public Object visitConstructor(ConstructorNode constructor, Object unit) {
        return visitClassBuilder(constructor, unit);
    }

    @Override
    public Object visitValueParameter(ValueParameterNode parameter, Object unit) {
        return null;
    }

    @Override
    public Object visitTypeAlias(TypeAliasNode typeAlias, Object unit) {
        return null;
    }

    @Override
    public Object visitTypeParameterBound(TypeParameterBoundNode bound, Object unit) {
        return null;
    }

    @Override
    public Object visitTypeProjection(TypeProjectionNode projection, Object unit) {
        return null;
    }

    /**
     * Chooses the property wrapper from two inputs: whether the property is mutable, and how many
     * receivers it has. For example, a read-only property with an extension receiver and no
     * dispatch receiver gives kind 1 and a Property1. A var with both receivers gives kind 2 and a
     * MutableProperty2. Any context receiver forces kind -1, whatever the other receivers are.
     */
    @Override
    public Object visitPropertyBuilder(PropertyNode propertyBuilder, Object unit) {
        Unit2 data = (Unit2) unit;
        // Reads the container from second; the DeclarationContainer constructor stores the same
        // container in both slots.
        DeclarationContainer container = (DeclarationContainer) this.second;
        Collection overriddenProperties = propertyBuilder.getContextReceivers();
        // getClass() is called only so a null collection throws NullPointerException here rather
        // than deeper in the method.
        overriddenProperties.getClass();
        // -1 when context receivers are present, otherwise the number of receivers
        int kind;
        if (!overriddenProperties.isEmpty()) {
            kind = -1;
        } else {
            kind = (propertyBuilder.extensionReceiver != null ? 1 : 0) + (propertyBuilder.dispatchReceiver != null ? 1 : 0);
        }

        if (propertyBuilder.isVar) {
            if (kind == -1) {
                return new MutableContextProperty(container, propertyBuilder, CallMode.NONE);
            }
            if (kind == 0) {
                return new MutableProperty0(container, propertyBuilder, CallMode.NONE);
            }
            if (kind == 1) {
                return new MutableProperty1(container, propertyBuilder, CallMode.NONE);
            }
            if (kind == 2) {
                return new MutableProperty2(container, propertyBuilder, CallMode.NONE);
            }
        } else {
            if (kind == -1) {
                return new DeclaredMemberScope(container, propertyBuilder, CallMode.NONE);
            }
            if (kind == 0) {
                return new Property0(container, propertyBuilder, CallMode.NONE);
            }
            if (kind == 1) {
                return new Property1(container, propertyBuilder, CallMode.NONE);
            }
            if (kind == 2) {
                return new Property2(container, propertyBuilder, CallMode.NONE);
            }
        }
        Logger2.reportUnsupported(propertyBuilder, "Unsupported property: ");
        return null;
    }

    /**
     * Returns the source end built by the StateHolder3 constructor; getMember returns the matching
     * sink end from second.
     */
    @Override
    public DataSource getTypeTable() {
        return (PipeSource) this.first;
    }

    /**
     * A zero type throws NullPointerException through throw null. When name is null, or the
     * function loader returns null, the caller gets the shared empty list instead of null.
     */
    @Override
    public List loadCallableAnnotations(AnnotationContainer kDeclarationContainer, ProtoMessage memberKind, int type, int functionOrPropertyProto, ParameterProto name) {
        List annotations = null;
        if (type == 0) {
            throw null;
        }
        if (name != null) {
            annotations = this.loadFunctionAnnotations(kDeclarationContainer, memberKind, type, functionOrPropertyProto, name);
        }
        if (annotations == null) {
            return EmptyList.INSTANCE;
        }
        return annotations;
    }

    /**
     * Reads only the proto's delegateAnnotations and passes no extension fallback, so an empty
     * list yields an empty result.
     */
    @Override
    public List loadEnumEntryAnnotations(AnnotationContainer kDeclarationContainer, PropertyMemberProto proto) {
        List list = proto.delegateAnnotations;
        list.getClass();
        return this.loadAnnotationsList(list, null, (ReceiverParameter2) kDeclarationContainer.receiver);
    }

    /**
     * Same as the enum-entry loader but reads fieldAnnotations, again with no extension fallback.
     */
    @Override
    public List loadClassAnnotations(AnnotationContainer kDeclarationContainer, PropertyMemberProto proto) {
        List list = proto.fieldAnnotations;
        list.getClass();
        return this.loadAnnotationsList(list, null, (ReceiverParameter2) kDeclarationContainer.receiver);
    }

    /**
     * Method protos supply their receiverAnnotations directly. Property protos are only accepted
     * when kindIndex maps callableProto to 1, 2 or 3; any other proto type is passed to
     * throwIllegalStateWith.
     */
    @Override
    public List loadExtensionReceiverAnnotations(AnnotationContainer kDeclarationContainer, ProtoMessage memberKind, int callableProto) {
        ReceiverParameter2 b = (ReceiverParameter2) kDeclarationContainer.receiver;
        if (callableProto == 0) {
            throw null;
        }
        if (memberKind instanceof MethodProto) {
            List list = ((MethodProto) memberKind).receiverAnnotations;
            list.getClass();
            return this.loadAnnotationsList(list, null, b);
        }
        if (memberKind instanceof PropertyMemberProto) {
            int kindIndex = StringBuilders.kindIndex(callableProto);
            if (kindIndex != 1 && kindIndex != 2 && kindIndex != 3) {
                // The message names callableProto itself: 1 gives FUNCTION, 2 PROPERTY, 3
                // PROPERTY_GETTER, 4 PROPERTY_SETTER and any other value "null".
                throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: "
                        .concat(callableProto != 1
                        ? callableProto != 2 ? callableProto != 3 ? callableProto != 4 ? "null" : "PROPERTY_SETTER" : "PROPERTY_GETTER" : "PROPERTY"
                        : "FUNCTION").toString());
            }
            List list2 = ((PropertyMemberProto) memberKind).receiverAnnotations;
            list2.getClass();
            return this.loadAnnotationsList(list2, null, b);
        }
        MultiTypeHandler.throwIllegalStateWith(memberKind, "Unknown message: ");
        return null;
    }

    /**
     * A zero callableKind throws NullPointerException. The parameter's own annotations are used
     * first, and the parameterAnnotation extension from the resolver in first is used as the
     * fallback list.
     */
    @Override
    public List loadFunctionAnnotations(AnnotationContainer kDeclarationContainer, ProtoMessage memberKind, int callableKind, int functionProto, ParameterProto functionKind) {
        if (callableKind == 0) {
            throw null;
        }
        functionKind.getClass();
        List list = functionKind.annotations;
        list.getClass();
        return this.loadAnnotationsList(list, (List) functionKind.getExtension(((ProtocolExtensions) this.first).parameterAnnotation), (ReceiverParameter2) kDeclarationContainer.receiver);
    }

    /**
     * Picks exactly one source list and never merges the two. If list has entries, only those are
     * used; if it is empty, otherList is used; if that is null too, nothing is used. For example,
     * list [] with otherList [a, b] deserializes a and b, while list [x] with otherList [a]
     * deserializes only x.
     */
    public ArrayList loadAnnotationsList(List list, List otherList, ReceiverParameter2 b) {
        List outList = list.isEmpty() ? (otherList == null ? EmptyList.INSTANCE : otherList) : list;

        // Sizes the result from the chosen list, with 10 as the default when its size is not
        // known.
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(outList, 10));
        for (Object o : outList) {
            AnnotationProto proto = (AnnotationProto) o;
            proto.getClass();
            // The receiver is null-checked inside the loop, so a null receiver only throws when
            // there is at least one annotation to deserialize.
            b.getClass();
            result.add(((SharedDelegate) this.second).deserializeAnnotation(proto, b));
        }
        return result;
    }

    /**
     * Reads the TypeProto's annotations, falling back to the typeAnnotation extension; both
     * arguments must be non-null.
     */
    @Override
    public ArrayList loadPropertySetterAnnotations(TypeProto kProperty, ReceiverParameter2 receiverParameter) {
        kProperty.getClass();
        receiverParameter.getClass();
        List annotation = kProperty.annotations;
        annotation.getClass();
        return this.loadAnnotationsList(annotation, (List) kProperty.getExtension(((ProtocolExtensions) this.first).typeAnnotation), receiverParameter);
    }

    /**
     * Reads the TypeParameterProto's annotations, falling back to the typeParameterAnnotation
     * extension.
     */
    @Override
    public ArrayList loadConstructorAnnotations(TypeParameterProto kProperty, ReceiverParameter2 receiverParameter) {
        kProperty.getClass();
        receiverParameter.getClass();
        List annotation = kProperty.annotations;
        annotation.getClass();
        return this.loadAnnotationsList(annotation, (List) kProperty.getExtension(((ProtocolExtensions) this.first).typeParameterAnnotation), receiverParameter);
    }

    /**
     * Reads the entry proto held by the container and falls back to the entryAnnotation extension,
     * using the container's own receiver.
     */
    @Override
    public List loadPropertyAnnotations(EntryContainer property) {
        property.getClass();
        EntryProto otherProto = property.proto;
        List annotations = otherProto.annotations;
        annotations.getClass();
        return this.loadAnnotationsList(annotations, (List) otherProto.getExtension(((ProtocolExtensions) this.first).entryAnnotation), (ReceiverParameter2) property.receiver);
    }

    /**
     * Reads the type alias annotations, falling back to the typeAliasAnnotation extension.
     */
    @Override
    public List loadTypeAliasAnnotations(AnnotationContainer container, TypeAliasProto typeAlias) {
        container.getClass();
        List list = typeAlias.annotations;
        list.getClass();
        return this.loadAnnotationsList(list, (List) typeAlias.getExtension(((ProtocolExtensions) this.first).typeAliasAnnotation), (ReceiverParameter2) container.receiver);
    }

    /**
     * Dispatches on the proto type: constructor and method protos use their own annotations with a
     * matching extension fallback. Property protos choose by kindIndex of callableKind: 1 uses
     * property annotations, 2 getter annotations and 3 setter annotations. Any other kind index
     * reaches throwIllegalState.
     */
    @Override
    public List loadValueParameterAnnotations(AnnotationContainer container, ProtoMessage memberKind, int callableKind) {
        ProtocolExtensions proto = (ProtocolExtensions) this.first;
        ReceiverParameter2 b = (ReceiverParameter2) container.receiver;
        if (callableKind == 0) {
            throw null;
        } else if (memberKind instanceof ConstructorProto) {
            List list = ((ConstructorProto) memberKind).annotations;
            list.getClass();
            return this.loadAnnotationsList(list, (List) ((ConstructorProto) memberKind).getExtension(proto.constructorAnnotation), b);
        } else if (memberKind instanceof MethodProto) {
            List list2 = ((MethodProto) memberKind).annotations;
            list2.getClass();
            return this.loadAnnotationsList(list2, (List) ((MethodProto) memberKind).getExtension(proto.methodAnnotation), b);
        } else if (!(memberKind instanceof PropertyMemberProto)) {
            MultiTypeHandler.throwIllegalStateWith(memberKind, "Unknown message: ");
            return null;
        } else {
            switch (StringBuilders.kindIndex(callableKind)) {
                case 1: {
                    List list3 = ((PropertyMemberProto) memberKind).propertyAnnotations;
                    list3.getClass();
                    return this.loadAnnotationsList(list3, (List) ((PropertyMemberProto) memberKind).getExtension(proto.propertyAnnotation), b);
                }
                case 2: {
                    List list4 = ((PropertyMemberProto) memberKind).getterAnnotations;
                    list4.getClass();
                    return this.loadAnnotationsList(list4, (List) ((PropertyMemberProto) memberKind).getExtension(proto.getterAnnotation), b);
                }
                case 3: {
                    List list5 = ((PropertyMemberProto) memberKind).setterAnnotations;
                    list5.getClass();
                    return this.loadAnnotationsList(list5, (List) ((PropertyMemberProto) memberKind).getExtension(proto.setterAnnotation), b);
                }
            }
            FlowHelper.throwIllegalState("Unsupported callable kind with property proto");
            return null;
        }
    }

    /**
     * The lazy value in second comes from the View constructor; its DispatchingAction runs on the
     * first call here, and later calls reuse the stored result.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.second).getValue();
    }

    /**
     * Pairing a segment with itself, meaning the same edge and the same index, is ignored.
     * Otherwise edge1 goes first if it is primary, and edge2 goes first in every other case, so
     * connectSegments always receives a fixed argument order.
     */
    @Override
    public void connectSegmentsPair(SegmentSource edge1, int segIndex1, SegmentSource edge2, int segIndex2) {
        if (edge1 == edge2 && segIndex1 == segIndex2) {
            return;
        }
        BezierSpline f1 = (BezierSpline) edge1;
        BezierSpline f2 = (BezierSpline) edge2;
        if (f1.primary) {
            this.connectSegments(f1, segIndex1, f2, segIndex2);
        } else {
            this.connectSegments(f2, segIndex2, f1, segIndex1);
        }
    }

    /**
     * Intersects segment segIndex1 of f1 with segment segIndex2 of f2; each index needs a
     * following point, so it must be below the point count minus one. Every accepted intersection
     * point creates a node section on each spline. The sections are added to a node keyed by the
     * point and, when they come from different source geometries, update the dimension state held
     * in second.
     */
    public void connectSegments(BezierSpline f1, int segIndex1, BezierSpline f2, int segIndex2) {
        Coordinate[] f1Pts = f1.points;
        Coordinate p00 = f1Pts[segIndex1];
        Coordinate p01 = f1Pts[segIndex1 + 1];
        Coordinate[] f2Pts = f2.points;
        Coordinate p10 = f2Pts[segIndex2];
        Coordinate p11 = f2Pts[segIndex2 + 1];
        SegmentIntersector li = (SegmentIntersector) this.first;
        li.computeIntersection(p00, p01, p10, p11);
        if (li.hasIntersection()) {
            for (int i = 0; i < li.intersectionCount; i++) {
                Coordinate intPt = ((Coordinate[]) li.intersectionPoints)[i];
                // && binds tighter than ||, so a proper intersection is always accepted, and any
                // other point must lie inside both segments.
                if (li.isProper() || f1.isInside(segIndex1, intPt) && f2.isInside(segIndex2, intPt)) {
                    NodeSection op1 = f1.segmentAt(segIndex1, intPt);
                    NodeSection op2 = f2.segmentAt(segIndex2, intPt);
                    ServiceThree aa = (ServiceThree) this.second;
                    aa.getClass();
                    boolean firstFlag = op1.sourceFlag;
                    Coordinate interPoint = op1.point;
                    // Dimension updates happen only when the two sections come from different
                    // source geometries. Sections from the same source are still added to the node
                    // below.
                    if (firstFlag != op2.sourceFlag) {
                        // Extra checks apply only when both sections have dimension 2. A crossing
                        // away from any vertex always calls updateDimension(0, 0, 2); a crossing
                        // at a vertex needs the orientation tests below.
                        if (op1.dimension == 2 && op2.dimension == 2) {
                            if (op1.atVertex || op2.atVertex) {
                                Coordinate edge1NodeAdjource = op1.getVertex(0);
                                Coordinate edge1NodeTarget = op1.getVertex(1);
                                Coordinate edge2NodeAdjource = op2.getVertex(0);
                                Coordinate edge2NodeTarget = op2.getVertex(1);

                                Coordinate adjacentPrvPoint;
                                Coordinate adjacentNxtPoint;
                                // Orders the two neighbours of edge1 around the intersection
                                // point, so prv and nxt keep the same rotational sense however
                                // edge1 was digitized.
                                if (OrientationUtil.isCounterClockwise(interPoint, edge1NodeAdjource, edge1NodeTarget)) {
                                    adjacentPrvPoint = edge1NodeTarget;
                                    adjacentNxtPoint = edge1NodeAdjource;
                                } else {
                                    adjacentPrvPoint = edge1NodeAdjource;
                                    adjacentNxtPoint = edge1NodeTarget;
                                }

                                // 1 when the point lies strictly between the adjacent segments, -1 outside, 0 on a segment
                                int toLeft;
                                // Traced cases: res1 = 1 and res2 = -1 give 1; res1 = 1 and res2 =
                                // 1 give -1; a zero from either test gives 0.
                                int res1 = OrientationUtil.orientationIndex(interPoint, edge2NodeAdjource, adjacentPrvPoint);
                                if (res1 != 0) {
                                    int res2 = OrientationUtil.orientationIndex(interPoint, edge2NodeAdjource, adjacentNxtPoint);
                                    if (res2 != 0) {
                                        if (res1 > 0 && res2 < 0) {
                                            toLeft = 1;
                                        } else {
                                            toLeft = -1;
                                        }
                                    } else {
                                        toLeft = 0;
                                    }
                                } else {
                                    toLeft = 0;
                                }

                                if (toLeft != 0) {
                                    int toLeftOnConflict;
                                    // Repeats the same classification for the other end of edge2.
                                    // updateDimension runs only if both ends classify as non-zero
                                    // and fall on different sides, for example toLeft 1 and
                                    // toLeftOnConflict -1.
                                    int res3 = OrientationUtil.orientationIndex(interPoint, edge2NodeTarget, adjacentPrvPoint);
                                    if (res3 != 0) {
                                        int res4 = OrientationUtil.orientationIndex(interPoint, edge2NodeTarget, adjacentNxtPoint);
                                        if (res4 != 0) {
                                            if (res3 > 0 && res4 < 0) {
                                                toLeftOnConflict = 1;
                                            } else {
                                                toLeftOnConflict = -1;
                                            }
                                        } else {
                                            toLeftOnConflict = 0;
                                        }
                                    } else {
                                        toLeftOnConflict = 0;
                                    }
                                    if (toLeftOnConflict != 0 && toLeft != toLeftOnConflict) {
                                        aa.updateDimension(0, 0, 2);
                                    }
                                }
                            } else {
                                aa.updateDimension(0, 0, 2);
                            }
                        }

                        // For every cross-source intersection, area or not, the point is located
                        // in each geometry's own locator, and the two locations, converted to
                        // dimensions, are applied at position 0.
                        int nodeCountGeom1 = LocationUtil.toDimension(((RelateGeometry) aa.firstGeometry).getLocator().locate(interPoint, true, op1.geometry));
                        int nodeCountGeom2 = LocationUtil.toDimension(((RelateGeometry) aa.secondGeometry).getLocator().locate(interPoint, true, op2.geometry));

                        aa.updateDimension(nodeCountGeom1, nodeCountGeom2, 0);
                    }

                    // Sections meeting at the same coordinate collect on one node, which is
                    // created the first time that point is seen; both sections are always
                    // appended, in f1 then f2 order.
                    HashMap map = (HashMap) aa.nodeMap;
                    RelateNode intNode = (RelateNode) map.get(interPoint);
                    if (intNode == null) {
                        intNode = new RelateNode(interPoint);
                        map.put(interPoint, intNode);
                    }
                    ArrayList op = intNode.edges;
                    op.add(op1);
                    op.add(op2);
                }
            }
        }
    }

    /**
     * Hands the response to the executor in second, so the callback in first runs on that executor
     * rather than on the calling thread.
     */
    @Override
    public void onResponse(RequestCall call, ResponseData response) {
        ((ExecutorHolder) this.second).executor.execute(new CallbackRunnable(this, (ResponseCallback) this.first, response, (byte) 5));
    }

    /**
     * Failures take the same executor path as responses, with a different task tag.
     */
    @Override
    public void onFailure(RequestCall call, Throwable th) {
        ((ExecutorHolder) this.second).executor.execute(new CallbackRunnable(this, (ResponseCallback) this.first, th, (byte) 6));
    }

    /**
     * Launches the progress update on the main dispatcher within the scope held in first, passing
     * the counts and the activity held in second.
     */
    @Override
    public void onProgressChanged(int stage, int current, int total, long processed, long size) {
        CoroutineScopeRef scope = (CoroutineScopeRef) this.first;
        Dispatcher dispatcher = Dispatchers2.DEFAULT;
        AnalyticsHolder.launch(scope, MainDispatchers.MAIN, null, new ImportProgressUpdate(current, processed, size, total, (ActivityImportSelection) this.second, null), 2);
    }

    /**
     * Subtracts the average visible item size, using integer division, from the magnitude of
     * decelerationRate, clamps at zero and restores the sign. Example: sizes 100, 120 and 140
     * average 120, so -500 becomes -380 and -100 becomes -0.0. With no visible items the reach is
     * 0 and decelerationRate comes back unchanged.
     */
    @Override
    public float computeScrollDelta(float velocity, float decelerationRate) {
        float abs = Math.abs(decelerationRate);
        List visibleItems = ((SnapListState) this.first).getLayoutInfo().visibleItems;
        boolean empty = visibleItems.isEmpty();
        int reach = 0;
        if (!empty) {
            int size = visibleItems.size();
            int count = visibleItems.size();
            int totalSize = 0;
            for (int i = 0; i < count; i++) {
                totalSize += ((ListItemInfo) visibleItems.get(i)).size;
            }
            reach = totalSize / size;
        }

        float availableVelocity = abs - reach;
        float finalVelocity = availableVelocity < 0.0F ? 0.0F : availableVelocity;
        return Math.signum(decelerationRate) * finalVelocity;
    }

    /**
     * Finds, among non-sticky visible items, the smallest non-negative distance to a snap position
     * and the largest non-positive one. It then picks one of them from the fling velocity.
     * Example: distances -30, 50 and 80 give 50 and -30; a slow fling picks -30 as the closer one,
     * a fast positive fling 50 and a fast negative fling -30.
     */
    @Override
    public float computeFlingOffset(float velocity) {
        SnapListState listState = (SnapListState) this.first;
        List visibleItems = listState.getLayoutInfo().visibleItems;
        SnapPositionCalculator calculator = (SnapPositionCalculator) this.second;
        int count = visibleItems.size();

        float absDistanceToStart = Float.POSITIVE_INFINITY;
        float absDistanceToEnd = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < count; i++) {
            ListItemInfo item = (ListItemInfo) visibleItems.get(i);
            if (item == null || !item.isSticky) {
                ListLayoutInfo layoutConfig = listState.getLayoutInfo();
                // The viewport size is packed into a long: a vertical list uses the low 32 bits
                // and a horizontal list the high 32 bits.
                int viewportEnd = (int) (layoutConfig.orientation == ListOrientation.Vertical ? layoutConfig.getViewportSize() & 0xffffffffL : layoutConfig.getViewportSize() >> 32);
                int minScroll = -listState.getLayoutInfo().beforeContentPadding;
                int maxScroll = listState.getLayoutInfo().afterContentPadding;
                int itemSize = item.size;
                int itemOffset = item.offset;
                int itemSpacing = listState.getLayoutInfo().spacing;

                float distance = (float) itemOffset - calculator.position(viewportEnd, itemSize, minScroll, maxScroll);
                // An item exactly at its snap position, distance 0, sets both candidates.
                if (distance <= 0.0F && distance > absDistanceToEnd) {
                    absDistanceToEnd = distance;
                }
                if (distance >= 0.0F && distance < absDistanceToStart) {
                    absDistanceToStart = distance;
                }
            }
        }

        DensityScale density = ((ListLayoutInfo) listState.layoutInfoState.getValue()).density;
        int snapRange = 0;
        // Below 400, converted to pixels through the current density, the fling snaps to whichever
        // candidate is nearer; otherwise the sign of velocity chooses the side.
        if (!(Math.abs(velocity) < density.toPx(400.0F))) {
            snapRange = velocity > 0.0F ? 1 : 2;
        }

        final float snapOffset;
        switch (snapRange) {
            case 0: {
                snapOffset = Math.abs(absDistanceToStart) <= Math.abs(absDistanceToEnd) ?
                        absDistanceToStart : absDistanceToEnd;
                break;
            }
            case 1:
                snapOffset = absDistanceToStart;
                break;
            case 2:
                snapOffset = absDistanceToEnd;
                break;
            default:
                snapOffset = 0.0F;
        }

        // An infinite candidate means no item lay on that side, so the list stays put. If both
        // sides are empty, case 0 picks the positive infinity and this returns 0.
        if ((snapOffset == Float.POSITIVE_INFINITY)
                || (snapOffset == Float.NEGATIVE_INFINITY)) return 0.0F;
        return snapOffset;
    }

    /**
     * Status 0 delivers the typeface, and any other status is forwarded as a failure code. Both
     * results run through the executor in second, never inline, and go to the callback in first.
     */
    public void applyTypefaceResult(TypefaceResult result) {
        HandlerExecutor important = (HandlerExecutor) this.second;
        CurrencyLookup callback = (CurrencyLookup) this.first;
        if (result.status == 0) {
            Typeface typeface = result.typeface;
            important.execute(new TypefaceRetrievedTask(callback, typeface, (byte) 4));
        } else {
            important.execute(new TypefaceFailedTask(callback, result.status, (byte) 0));
        }
    }

    /**
     * Splits each non-empty segment source into monotone chains and inserts them into the tree in
     * first, skipping chains outside the optional envelope in second; a null envelope keeps every
     * chain. build() runs once after all inserts, and collectPairs queries this same tree, so this
     * must be called first.
     */
    public void addCoordinates(ArrayList segments) {
        SpatialTree index = (SpatialTree) this.first;
        for (Object o : segments) {
            SegmentSource seg = (SegmentSource) o;
            if (seg.size() == 0) continue;
            ArrayList chains = (ArrayList) ChainBuilder.getChains(seg.getCoordinates(), seg);
            for (Object o1 : chains) {
                MonotoneChain neighbor = (MonotoneChain) o1;
                Envelope envelope = (Envelope) this.second;
                if (envelope != null && !envelope.intersects(neighbor.getEnvelope(0.0))) continue;
                index.insert(neighbor.getEnvelope(0.0), neighbor);
            }
        }
        index.build();
    }

    /**
     * If this manager has a parent fragment, the event is first forwarded to the parent manager's
     * dispatcher with the nested flag set to true, so callbacks registered higher up also see
     * events from child fragments.
     */
    public void dispatchCreated(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchCreated(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchActivityCreated(Fragment k, boolean b) {
        // Forwards activity-created the same way as dispatchCreated, first to the parent
        // fragment's manager when one exists.
        Context v = ((FragmentManager) this.first).w.b;
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchActivityCreated(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchStarted(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchStarted(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchResumed(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchResumed(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchPaused(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchPaused(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchStopped(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchStopped(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    /**
     * Save-state events are forwarded up the parent chain before the local callback list is
     * walked, like the other lifecycle events.
     */
    public void dispatchSaveInstanceState(Fragment k, boolean b) {
        Context v = ((FragmentManager) this.first).w.b;
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchSaveInstanceState(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchDestroyView(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchDestroyView(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchDestroyed(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchDestroyed(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    /**
     * The Bundle passed in goes unchanged to the parent dispatcher, and the nested flag is again
     * forced to true.
     */
    public void dispatchOnCreateBundle(Fragment k, Bundle b, boolean b2) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchOnCreateBundle(k, b, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b2) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchDetached(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchDetached(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchAttached(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchAttached(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    public void dispatchPreAttached(Fragment k, boolean b) {
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchPreAttached(k, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate g = i.value;
            }
        }
    }

    /**
     * The view must be non-null. On a non-nested call, each callback whose target is this fragment
     * is removed from the manager's dispatcher list, and the view is then added to that callback's
     * FrameLayout container.
     */
    public void dispatchViewCreated(Fragment k, View v, boolean b) {
        v.getClass();
        Fragment k2 = ((FragmentManager) this.first).y;
        if (k2 != null) {
            FragmentManager parentFragmentManager = k2.getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.o.dispatchViewCreated(k, v, true);
        }
        for (Object o : (CopyOnWriteArrayList) this.second) {
            DataHolder i = (DataHolder) o;
            if (b) {
                i.getClass();
            } else {
                SharedDelegate fragmentTransitionCallback = i.value;
                FragmentManager fragmentManager = (FragmentManager) this.first;
                if (k == (Fragment) fragmentTransitionCallback.target) {
                    MultiTypeHolder2 dispatcher = fragmentManager.o;
                    dispatcher.getClass();
                    // unregister this callback before attaching the view
                    synchronized ((CopyOnWriteArrayList) dispatcher.second) {
                        int size = ((CopyOnWriteArrayList) dispatcher.second).size();
                        for (int j = 0; j < size; j++) {
                            if (((DataHolder) ((CopyOnWriteArrayList) dispatcher.second).get(j)).value == fragmentTransitionCallback) {
                                ((CopyOnWriteArrayList) dispatcher.second).remove(j);
                                break;
                            }
                        }
                    }
                    ViewContainerUtil.addViewToContainer(v, (FrameLayout) fragmentTransitionCallback.container);
                }
            }
        }
    }

    /**
     * Produces a simpler geometry of a matching type from the geometry in first, using the factory
     * in second for empty results. A geometry with no components is returned as a copy. Each type
     * branch drops repeated or invalid pieces and substitutes an empty geometry of the same type
     * when nothing usable is left.
     */
    public Geometry simplifyType() {
        GeometryFactory factory = (GeometryFactory) this.second;
        Geometry g = (Geometry) this.first;
        if (g.getNumGeometries() == 0) {
            return g.copyWithUserData();
        }
        Geometry result = null;
        // A point is kept only when it is non-empty and its sequence is valid; otherwise an empty
        // point takes its place.
        if (g instanceof PointGeometry) {
            PointGeometry mpSimple = (PointGeometry) g;
            if (!mpSimple.isEmptyGeometry() && mpSimple.getSequence().isValid()) {
                result = (PointGeometry) mpSimple.copyWithUserData();
            }
            if (result == null) {
                return factory.createEmptyPoint();
            }
            return result;
        }
        // Rings are tested before plain lines because a Ring is also a LineGeometry; in the other
        // order, rings would be simplified as lines.
        if (g instanceof Ring) {
            LineGeometry line = (Ring) g;
            if (!line.isEmptyGeometry()) {
                Coordinate[] simpleCoords = CoordinateArrays.removeRepeatedPoints(line.points.coordinates);
                int length = simpleCoords.length;
                Coordinate[] copy = new Coordinate[length];
                for (int i = 0; i < simpleCoords.length; i++) {
                    copy[i] = simpleCoords[i].copy();
                }
                // At least four coordinates are needed to attempt a ring. If removing repeats
                // leaves A, B, C, A, a ring is built; if that ring fails isValidRing, the same
                // coordinates become a line instead.
                if (length > 3) {
                    result = factory.createRing(copy);
                    if (!GeometryUtils2.isValidRing(result)) {
                        result = factory.createLine(copy);
                    }
                }
            }
            // Fewer than four coordinates, or an empty input, yields an empty ring built over a
            // zero-length sequence.
            if (result == null) {
                SequenceFactory sequenceFactory = factory.sequenceFactory;
                Coordinate[] empty = new Coordinate[0];
                sequenceFactory.getClass();
                CoordinateArraySequence sequence = new CoordinateArraySequence(empty);
                return new Ring(sequence, factory);
            }
            return result;
        }
        if (g instanceof LineGeometry) {
            Geometry ls = this.getSingleArgumentType((LineGeometry) g);
            return ls == null ? factory.createEmptyLine() : ls;
        }
        if (g instanceof PolygonGeometry2) {
            Geometry simplified = this.simplifyAndType((PolygonGeometry2) g);
            return simplified == null ? factory.createEmptyPolygon() : simplified;
        }
        // The multi types are tested before the general collection because each of them is also a
        // GeometryCollection; points that are empty or invalid are left out.
        if (g instanceof MultiPointGeometry) {
            GeometryCollection collection = (MultiPointGeometry) g;
            ArrayList simpleParts = new ArrayList<>();
            for (int i = 0; i < collection.geometries.length; i++) {
                PointGeometry part = (PointGeometry) collection.geometries[i];
                if (!part.isEmptyGeometry()) {
                    PointGeometry simple = null;
                    if (!part.isEmptyGeometry() && part.getSequence().isValid()) {
                        simple = (PointGeometry) part.copyWithUserData();
                    }
                    if (simple != null) {
                        simpleParts.add(simple);
                    }
                }
            }
            PointGeometry[] simple = (PointGeometry[]) simpleParts.toArray(new PointGeometry[simpleParts.size()]);
            factory.getClass();
            return new MultiPointGeometry(simple, factory);
        }
        if (g instanceof MultiLineGeometry) {
            GeometryCollection collection = (MultiLineGeometry) g;
            ArrayList simpleParts = new ArrayList<>();
            for (int i = 0; i < collection.geometries.length; i++) {
                LineGeometry part = (LineGeometry) collection.geometries[i];
                if (!part.isEmptyGeometry()) {
                    Geometry simple = this.getSingleArgumentType(part);
                    if (simple != null) {
                        simpleParts.add(simple);
                    }
                }
            }
            // A single part that is not a line is returned on its own; otherwise the parts are
            // rebuilt into a multi-line, which is empty when no part survived.
            if (simpleParts.size() == 1 && !(simpleParts.get(0) instanceof LineGeometry)) {
                return (Geometry) simpleParts.get(0);
            }
            LineGeometry[] simple = (LineGeometry[]) simpleParts.toArray(new LineGeometry[simpleParts.size()]);
            factory.getClass();
            return new MultiLineGeometry(simple, factory);
        }
        if (g instanceof MultiPolygonGeometry) {
            GeometryCollection collection = (MultiPolygonGeometry) g;
            ArrayList simpleParts = new ArrayList<>();
            for (int i = 0; i < collection.geometries.length; i++) {
                // Polygons that simplify to null or to empty are dropped before the union.
                Geometry simple = this.simplifyAndType((PolygonGeometry2) collection.geometries[i]);
                if (simple != null && !simple.isEmptyGeometry()) {
                    simpleParts.add(simple);
                }
            }
            if (simpleParts.size() == 0) {
                factory.getClass();
                return new MultiPolygonGeometry(null, factory);
            }
            Geometry batchUnion = this.unionOfList(simpleParts);
            // A union that merges everything into one polygon is wrapped back into a
            // multi-polygon, so the result keeps the multi type.
            if (batchUnion instanceof PolygonGeometry2) {
                PolygonGeometry2[] polygons = {(PolygonGeometry2) batchUnion};
                factory.getClass();
                return new MultiPolygonGeometry(polygons, factory);
            }
            return batchUnion;
        }
        if (g instanceof GeometryCollection) {
            Geometry[] parts = ((GeometryCollection) g).geometries;
            Geometry[] ltps = new Geometry[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Geometry part = parts[i];
                // Each part is simplified by a fresh holder built from that part, so it uses the
                // part's own factory; the output keeps the same part count and order.
                ltps[i] = new MultiTypeHolder2(part).simplifyType();
            }
            factory.getClass();
            return new GeometryCollection(ltps, factory);
        }
        // Geometry types outside the branches above are passed to throwUnsupported with their
        // class name.
        RealmLog2.throwUnsupported(g.getClass().getName());
        return null;
    }

    /**
     * An empty list gives an empty polygon and a single geometry is returned as is, not copied.
     * Two or more are gathered through one component filter, which takes its factory from the
     * first geometry, and are then merged by a union operation.
     */
    public Geometry unionOfList(ArrayList dqs) {
        if (dqs.size() == 0) {
            return ((GeometryFactory) this.second).createEmptyPolygon();
        }
        if (dqs.size() == 1) {
            return (Geometry) dqs.get(0);
        } else {
            ObjectHolder geomUnion = new ObjectHolder((byte) 23, false);
            geomUnion.primary = null;
            geomUnion.tertiary = StrategyDefaults.INITIAL;

            CachedLayout filter = new CachedLayout();
            for (Object o : dqs) {
                Geometry g = (Geometry) o;
                if ((GeometryFactory) filter.geometryFactory == null) {
                    filter.geometryFactory = g.factory;
                }
                g.applyComponentFilter(filter);
            }

            geomUnion.secondary = filter;
            geomUnion.tertiary = OverlayUtil.UNION;

            return geomUnion.buildQuery();
        }
    }

    /**
     * Wraps the ring as a polygon with no holes and buffers it by zero twice, once normally and
     * once with inverted set. If either result is empty the other is returned. Otherwise the
     * polygons from both are gathered into one result: the polygon itself when only one exists, or
     * a multi-polygon built with the first result's factory.
     */
    public Geometry buildUnionType(Ring bw) {
        GeometryFactory factory = (GeometryFactory) this.second;
        factory.getClass();
        PolygonGeometry2 p3 = new PolygonGeometry2(bw, null, factory);

        Geometry uPolygon = new BufferOps(p3).getResult(0.0);

        BufferOps bufOp2 = new BufferOps(p3);
        bufOp2.inverted = true;
        Geometry nuPolygon = bufOp2.getResult(0.0);
        if (nuPolygon.isEmptyGeometry()) {
            return uPolygon;
        } else if (uPolygon.isEmptyGeometry()) {
            return nuPolygon;
        } else {
            ArrayList polyList = new ArrayList<>();

            for (int i = 0; i < uPolygon.getNumGeometries(); i++) {
                polyList.add((PolygonGeometry2) uPolygon.getGeometryN(i));
            }
            for (int i = 0; i < nuPolygon.getNumGeometries(); i++) {
                polyList.add((PolygonGeometry2) nuPolygon.getGeometryN(i));
            }

            if (polyList.size() == 1) {
                return (Geometry) polyList.get(0);
            } else {
                GeometryFactory unionFactory = uPolygon.factory;
                PolygonGeometry2[] polygons = (PolygonGeometry2[]) polyList.toArray(new PolygonGeometry2[polyList.size()]);
                unionFactory.getClass();
                return new MultiPolygonGeometry(polygons, unionFactory);
            }
        }
    }

    /**
     * Rebuilds the shell first; an empty shell result makes the whole polygon null, which callers
     * turn into an empty polygon or drop. Each hole is rebuilt the same way. Holes the shell
     * result contains are merged and combined with it through overlay operation 3. Holes it does
     * not contain are unioned together with that result.
     */
    public Geometry simplifyAndType(PolygonGeometry2 dq) {
        Ring mainBorder = dq.shell;
        Ring[] innerRings = dq.holes;

        Geometry baseUnion = this.buildUnionType(mainBorder);

        if (baseUnion.isEmptyGeometry()) {
            return null;
        } else if (innerRings.length == 0) {
            return baseUnion;
        } else {
            ArrayList badInners = new ArrayList<>();
            for (int i = 0; i < innerRings.length; i++) {
                Geometry upGeom = this.buildUnionType(innerRings[i]);
                if (upGeom != null) {
                    badInners.add(upGeom);
                }
            }
            ArrayList inners = new ArrayList<>();
            ArrayList outers = new ArrayList<>();

            // picks a containment test suited to the shape of the outer area
            EventChannel union2;
            // Picks a containment test that fits the shell result's type, with a general
            // EventChannel as the fallback.
            if (baseUnion instanceof RectanglePolygon) {
                union2 = new RectangleLocator((RectanglePolygon) baseUnion);
            } else if (baseUnion instanceof PointLike) {
                PointLocator pointLocator = new PointLocator((Geometry) (PointLike) baseUnion);
                pointLocator.cachedPoint = null;
                union2 = pointLocator;
            } else {
                union2 = baseUnion instanceof AreaLike ? new AreaLocator((Geometry) (AreaLike) baseUnion) : new EventChannel(baseUnion);
            }

            for (Geometry c : (ArrayList<Geometry>) badInners) {
                if (union2.contains(c)) {
                    inners.add(c);
                    continue;
                }
                outers.add(c);
            }

            if (inners.size() != 0) {
                baseUnion = OverlayUtil.overlay(baseUnion, this.unionOfList(inners), 3);
            }

            if (outers.size() == 0) {
                return baseUnion;
            } else {
                outers.add(baseUnion);
                return this.unionOfList(outers);
            }
        }
    }

    /**
     * Removes repeated points and copies every coordinate, so the new line shares no Coordinate
     * objects with the input. Fewer than two remaining coordinates gives null; for example A, A
     * becomes just A and returns null.
     */
    public Geometry getSingleArgumentType(LineGeometry ls) {
        GeometryFactory factory = (GeometryFactory) this.second;
        if (!ls.isEmptyGeometry()) {
            Coordinate[] simpleCoords = CoordinateArrays.removeRepeatedPoints(ls.points.coordinates);
            int length = simpleCoords.length;
            Coordinate[] copy = new Coordinate[length];

            for (int i = 0; i < simpleCoords.length; i++) {
                copy[i] = simpleCoords[i].copy();
            }

            if (length > 1) {
                return factory.createLine(copy);
            }
        }
        return null;
    }

    /**
     * Builds monotone chains from the segments with the same envelope filter as addCoordinates.
     * Each chain queries the tree in first and runs an overlap check against every candidate, with
     * results passed to visitor through the solver.
     */
    public void collectPairs(ArrayList segments, SegmentIntersectionHandler visitor) {
        ArrayList pairs = new ArrayList<>();
        for (Object value : segments) {
            SegmentSource edge0 = (SegmentSource) value;
            if (edge0.size() == 0) continue;
            ArrayList chains = (ArrayList) ChainBuilder.getChains(edge0.getCoordinates(), edge0);
            for (Object o : chains) {
                MonotoneChain pair = (MonotoneChain) o;
                Envelope envelope = (Envelope) this.second;
                if (envelope != null && !envelope.intersects(pair.getEnvelope(0.0))) continue;
                pairs.add(pair);
            }
        }

        OverlapAction solver = new OverlapAction((byte) 1);
        solver.handler = visitor;
        // stops all processing as soon as the handler reports it is done
        outer:
        for (Object value : pairs) {
            MonotoneChain pair = (MonotoneChain) value;
            Envelope envelope = pair.getEnvelope(0.0);
            Iterator iterator = ((SpatialTree) this.first).query(envelope).iterator();
            do {
                if (!iterator.hasNext()) {
                    continue outer;
                }
                MonotoneChain nxtIndex = (MonotoneChain) iterator.next();
                pair.computeOverlaps(pair.start, pair.end, nxtIndex, nxtIndex.start, nxtIndex.end, 0.0, solver);
            } while (!visitor.isDone());
            break;
        }
    }

    @Override
    public DataSink getMember() {
        return (PipeSink) this.second;
    }

    @Override
    public String toString() {
        // Kind 28 prints the nine matrix values inside brackets, then appends the matrix object
        // itself; a null matrix skips the values. Every other kind uses Object.toString.
        switch (this.kind) {
            case 28: {
                Matrix3 matrix = (Matrix3) this.first;
                String output = "[ ";
                if (matrix != null) {
                    for (int i = 0; i < 9; i++) {
                        output = ComposeSetter.appendWithSuffix(new StringBuilder(output), ((Matrix3) this.first).values[i], " ");
                    }
                }
                return StringBuilders.builderOf(output, "] ").append((Matrix3) this.first).toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * A zero offset returns the input untouched. Otherwise the offset in first is copied before
     * being negated, so the stored offset is never changed, and the negated copy is applied to
     * every coordinate through the filter. geometryChanged is called after the coordinates move,
     * and the same object is returned.
     */
    public Geometry negateVector(Geometry in) {
        Coordinate coordinate = (Coordinate) this.first;
        if ((coordinate.x != 0.0) || (coordinate.y != 0.0)) {
            coordinate = new Coordinate(coordinate);
            coordinate.x = -coordinate.x;
            coordinate.y = -coordinate.y;

            CurrencyLookup filter = new CurrencyLookup(coordinate, (byte) 4);
            in.applyFilter(filter);
            in.geometryChanged();
        }
        return in;
    }

    /**
     * The text must be non-null; setting it also resets the second state to null.
     */
    public void setCurrentText(String text) {
        text.getClass();
        ((MutableState) this.first).setValue(text);
        ((MutableState) this.second).setValue(null);
    }

    public String getCurrentText() {
        return ((String) ((MutableState) this.first).getValue());
    }

    /**
     * The head is in first and the tail in second, and both are null only when the queue is empty.
     * A tail without a head is tolerated, but a head without a tail throws. notifyAll wakes any
     * thread waiting on this holder's monitor.
     */
    public synchronized void enqueue(QueueNode node) {
        QueueNode tail = (QueueNode) this.second;
        if (tail != null) {
            tail.next = node;
            this.second = node;
        } else {
            if ((QueueNode) this.first != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.second = node;
            this.first = node;
        }
        notifyAll();
    }

    /**
     * Never blocks, and returns null when the queue is empty. Removing the last node clears the
     * tail too, so the next enqueue starts a fresh queue instead of linking onto a removed node.
     */
    public synchronized QueueNode dequeue() {
        QueueNode head = (QueueNode) this.first;
        if (head != null && (this.first = head.next) == null) {
            this.second = null;
        }
        return head;
    }

    /**
     * Moves base64 text from gcm.rawData64 into a decoded rawData byte array, using flag 0 for
     * default decoding. It then picks a route from the platform level, the app's target SDK and
     * intent flag bit 0x10000000. Example: target SDK 25 always takes the start-task path; target
     * 26 on a newer platform binds to the service unless that flag bit is set.
     */
    public TaskResult handleIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        boolean isForeground = false;
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) this.first;
        SimpleExecutor executor = (SimpleExecutor) this.second;
        boolean targetsO = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
        if ((intent.getFlags() & 0x10000000) != 0) {
            isForeground = true;
        }
        if (targetsO && !isForeground) {
            // isForeground is false on this path, so bindToService returns the service's mapped
            // result rather than the immediate -1.
            return bindToService(context, intent, isForeground);
        }
        // The start task runs first on the executor in second, and the fallback task then runs on
        // the same executor with the start task's result.
        return TaskUtil.call(new IntentStartTask(context, intent, (byte) 1), executor).continueWithTask(executor, new IntentFallbackTask(context, intent, isForeground));
    }

    /**
     * Sorts the pending nodes by depth and copies them into a scratch array, which is reused from
     * second or grown to at least 16 entries. The pending vector is cleared before any node is
     * processed, so nodes queued during dispatch wait for the next flush. second stays null during
     * processing, so a nested flush allocates its own array. Slots are nulled afterwards so no
     * references are kept.
     */
    public void flushPendingNodes() {
        NodeVector nodeArray = (NodeVector) this.first;
        ComparatorFactory comparator = ComparatorFactory.DEPTH;

        Object[] nodes = nodeArray.content;

        int count = nodeArray.size;
        int offset = 0;
        Arrays.sort(nodes, offset, count, comparator);

        int len = nodeArray.size;
        DrawScope[] array = (DrawScope[]) this.second;
        DrawScope[] tmp = (array == null) || (array.length < len) ? new DrawScope[Math.max(16, len)] : array;

        this.second = null;
        for (int i = 0; i < len; i++) {
            tmp[i] = ((DrawScope) nodeArray.content[i]);
        }
        nodeArray.clear();

        // Nodes are processed from the end of the sorted order toward the start, and only those
        // flagged needsOnIdle start a tree dispatch.
        for (int i = len - 1; i >= 0; --i) {
            DrawScope node = tmp[i];
            node.getClass();
            if (node.needsOnIdle) {
                dispatchIdleTree(node);
            }

            tmp[i] = null;
        }

        this.second = tmp;
    }

    // Invalidates the modifier nodes of kind 0x100 on idle nodes, then recurses into the children.
    public static void dispatchIdleTree(DrawScope root) {
        // Detached nodes and their whole subtrees are skipped. Attached nodes always have
        // needsOnIdle cleared and their children visited, even when their own invalidation was
        // skipped because they were not idle.
        if (root.attachCount > 0) {
            if ((root.layoutDelegate.layoutState == LayoutState.Idle)
                    && !root.isMeasurePending() && !root.isLayoutPending() && !root.isDeactivated && root.isAttached()) {
                ModifierNode node = (ModifierNode) root.nodeChain.head;
                // aggregateKinds covers the rest of the chain, so a missing bit means no node from
                // here on needs work; the same test ends the walk early further down.
                if ((node.aggregateKinds & 0x100) != 0) {
                    for (; node != null; node = node.child) {
                        if ((node.kinds & 0x100) != 0) {
                            ModifierNode curNode = node;
                            NodeVector stack = null;
                            while (curNode != null) {
                                if (curNode instanceof InvalidatableNode) {
                                    InvalidatableNode target = (InvalidatableNode) curNode;
                                    target.invalidate(DelegatableNodeKt.requireNode(target, 256));
                                } else if ((curNode.kinds & 0x100) != 0 && curNode instanceof ModifierNodeBase) {
                                    ModifierNode delegate = ((ModifierNodeBase) curNode).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kinds & 0x100) != 0) {
                                            if (++count == 1) {
                                                curNode = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(0, new ModifierNode[16]);
                                                }
                                                if (curNode != null) {
                                                    stack.add(curNode);
                                                    curNode = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                curNode = DelegatableNodeKt.pop(stack);
                            }
                        }

                        if ((node.aggregateKinds & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }

            root.needsOnIdle = false;
            NodeVector children = root.getChildren();
            Object[] content = children.content;
            int size = children.size;

            for (int i = 0; i < size; i++) {
                MultiTypeHolder2.dispatchIdleTree((DrawScope) content[i]);
            }
        }
    }

    /**
     * Valid only for kind 18, where first is a SparseIntArray.
     */
    public void clearSparseValues() {
        ((SparseIntArray) this.first).clear();
    }

    /**
     * With a non-floating precision model, the point is copied before rounding, so the caller's
     * coordinate keeps its original values; a floating model adds the caller's own object.
     */
    @Override
    public void addPoint(Coordinate p) {
        PrecisionModel coord = (PrecisionModel) this.first;
        if (!PrecisionUtil.isFloating(coord)) {
            p = p.copy();
            coord.makePrecise(p);
        }

        ((PointList) this.second).add(p, false);
    }

    /**
     * For spanCount of 1 or more the loop never lets itemsInLine exceed spanCount, so the result
     * is spacing / spanCount by integer division. For example, 5 and 2 give 2, and 4 and 2 give 2.
     * For spanCount of 0 or less every item wraps and the final check adds one more, so 3 and 0
     * give 4.
     */
    public static int countWrappedRows(int spacing, int spanCount) {
        int wrappedRows = 0;
        int itemsInLine = 0;

        for (int i = 0; i < spacing; ++i) {
            ++itemsInLine;
            if (itemsInLine == spanCount) {
                ++wrappedRows;
                itemsInLine = 0;
            } else if (itemsInLine > spanCount) {
                ++wrappedRows;
                itemsInLine = 1;
            }
        }

        ++itemsInLine;
        if (itemsInLine > spanCount) {
            ++wrappedRows;
        }

        return wrappedRows;
    }

    /**
     * TreeMap values come back in ascending key order.
     */
    public Iterator valuesIterator() {
        return ((TreeMap) this.first).values().iterator();
    }

    /**
     * Uses the sorted map's ordering of coordinates as node identity. On a miss, the factory in
     * second creates the node and it is stored, so later lookups of an equal coordinate return the
     * same node.
     */
    public GraphNode getOrCreateNode(Coordinate p) {
        TreeMap nodeMap = (TreeMap) this.first;
        GraphNode node = (GraphNode) nodeMap.get(p);
        if (node == null) {
            GraphNode created = ((CacheSizeConfig) this.second).createNode(p);
            nodeMap.put(p, created);
            return created;
        }

        return node;
    }

    /**
     * Attribute index 14 defaults to true when absent. The TypedArray is recycled in finally even
     * if reading fails.
     */
    public void readEditableAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = ((EditText) this.first).getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.emojiEditText, defStyleAttr, 0);

        boolean enabled;
        try {
            enabled = a.hasValue(14) ? a.getBoolean(14, true) : true;
        } finally {
            a.recycle();
        }

        this.setEnabledState(enabled);
    }

    /**
     * Does nothing when the state does not change. Any pending init callback is unregistered under
     * the registry's write lock on every change. Turning the watcher on also processes the
     * target's text right away according to the registry's current load state.
     */
    public void setEnabledState(boolean enabled) {
        EmojiTextWatcher editText = (EmojiTextWatcher) ((SceneBackStack) ((MultiTypeHolder) this.second).payload).watcher;

        if (editText.enabled != enabled) {
            if (editText.initCallback != null) {
                EmojiRegistry emojiCompat = EmojiRegistry.get();
                InitCallback callback = editText.initCallback;
                emojiCompat.getClass();
                Checks.checkNotNull(callback, "initCallback cannot be null");

                ReentrantReadWriteLock lock = emojiCompat.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    emojiCompat.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }

            editText.enabled = enabled;
            if (enabled) {
                EmojiTextWatcher.processEmojis(editText.target, EmojiRegistry.get().getLoadState());
            }
        }
    }

    /**
     * A null connection yields null, and one that is already wrapped is returned as is, so
     * repeated calls never stack wrappers.
     */
    public InputConnectionWrapper wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        MultiTypeHolder uiWrapper = (MultiTypeHolder) this.second;
        if (inputConnection == null) {
            return null;
        }
        SceneBackStack editor = (SceneBackStack) uiWrapper.payload;
        return (InputConnectionWrapper) (!(inputConnection instanceof InputConnectionWrapper) ? new InputConnectionWrapper(editorInfo, inputConnection, (EditText) editor.editText) : inputConnection);
    }

    /**
     * Number key listeners and listeners that are already wrapped pass through unchanged, and null
     * stays null; any other listener is wrapped once.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener) && !(listener instanceof KeyListenerWrapper)) {
            return listener == null ? null : (!(listener instanceof NumberKeyListener) ? new KeyListenerWrapper(listener) : listener);
        } else {
            return listener;
        }
    }

    /**
     * Stores both slots as given; the caller must pick the pair that the intended methods will
     * cast to.
     */
    public MultiTypeHolder2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by the annotation loaders: first holds the extension set that names the fallback lists,
     * and second the delegate that deserializes annotations and constants.
     */
    public MultiTypeHolder2(PackageFragmentProvider androidPackageFragmentProvider, ActionState actionState, ProtocolExtensions nameResolver) {
        this.kind = 3;
        androidPackageFragmentProvider.getClass();
        nameResolver.getClass();
        this.first = nameResolver;
        this.second = new SharedDelegate(androidPackageFragmentProvider, actionState);
    }

    /**
     * The same container fills both slots, because visitClassBuilder reads first and
     * visitPropertyBuilder reads second.
     */
    public MultiTypeHolder2(DeclarationContainer container) {
        this.kind = 10;
        container.getClass();
        this.first = container;
        this.second = container;
    }

    /**
     * Pairs the manager with an empty copy-on-write callback list, which the lifecycle dispatch
     * methods walk.
     */
    public MultiTypeHolder2(FragmentManager fm) {
        this.kind = 16;
        this.first = fm;
        this.second = new CopyOnWriteArrayList<>();
    }

    public MultiTypeHolder2(ObjectHolder task) {
        this.kind = 23;
        TypedHolder basicTask = new TypedHolder(task);
        this.second = new IndexCounter((byte) 2);
        this.first = basicTask;
    }

    /**
     * Pairs a fresh TreeMap with the factory that getOrCreateNode uses on a miss.
     */
    public MultiTypeHolder2(CacheSizeConfig indexFactory) {
        this.kind = 24;
        this.first = new TreeMap<>();
        this.second = indexFactory;
    }

    /**
     * Leaves first null, so toString for kind 28 skips the matrix values.
     */
    public MultiTypeHolder2(CoordinateSequenceFactory coordinateSequenceFactory) {
        this.kind = 28;
        this.second = coordinateSequenceFactory;
    }

    /**
     * Used by the edit-text methods: first is the EditText, and second wraps it to reach the emoji
     * watcher and the editor.
     */
    public MultiTypeHolder2(EditText editText) {
        this.kind = 4;
        this.first = editText;
        this.second = new MultiTypeHolder(editText);
    }

    /**
     * Kind 8 stores a new list and the application context. Every other kind stores the given
     * context and a SimpleExecutor, the pair handleIntent reads.
     */
    public MultiTypeHolder2(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.first = new ArrayList<>();
                this.second = context.getApplicationContext();
                return;
            default:
                this.first = context;
                this.second = new SimpleExecutor((byte) 1);
                return;
        }
    }

    /**
     * The lazy value captures this holder; getInputMethodManager triggers it on first use.
     */
    public MultiTypeHolder2(View view) {
        this.kind = 0;
        this.first = view;
        DispatchingAction action = new DispatchingAction(this, (byte) 16);
        this.second = AnalyticsHolder.lazy(LazyMode.NONE, action);
    }

    public MultiTypeHolder2(ExecutorHolder mainThreadExecutor, ResponseCallback callback) {
        this.kind = 11;
        this.second = mainThreadExecutor;
        this.first = callback;
    }

    /**
     * Leaves both slots null, which is the empty state that enqueue expects.
     */
    public MultiTypeHolder2(byte type, boolean timeout) {
        this.kind = type;
    }

    public MultiTypeHolder2(String text) {
        this.kind = 15;
        this.second = null;
        this.first = text;
    }

    /**
     * Keeps the geometry together with its own factory, so simplifyType builds empty results and
     * parts with the same factory.
     */
    public MultiTypeHolder2(Geometry geom) {
        this.kind = 17;
        this.first = geom;
        this.second = geom.factory;
    }

    /**
     * The source and sink share one buffer, and each takes its timeout from the buffer's config:
     * read for the source, write for the sink.
     */
    public MultiTypeHolder2(StateHolder3 buffer) {
        this.kind = 14;
        PipeConfig config;
        this.first = new PipeSource(buffer, (config = (PipeConfig) buffer.config).getState().getReadTimeout(), -1L, true);
        this.second = new PipeSink(buffer, config.getState().getWriteTimeout(), -1L, true);
    }
}
