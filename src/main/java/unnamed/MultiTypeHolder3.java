/*
 * Holds one byte type code and one untyped payload, and implements many unrelated callback
 * interfaces on top of that pair. Each constructor picks the type and builds or stores the
 * payload. Each interface method casts value to the one class it expects, so a method only works
 * on a holder built for that payload; otherwise it throws ClassCastException. Type 24 holds an int
 * array read by isAllUnset and toString. An Envelope payload is read by isDegenerate and
 * isOnBoundary.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.TreeMap;

import lt.aldeto.libraries.synchronization.api.SynchronizationProgressListener;

public final class MultiTypeHolder3 implements ResultCallback, ValueReceiver, StatusListener, ItemSource, EventSink, StreamHandler, GeometryFilter, SynchronizationProgressListener, ValueProvider, DataSource, PromptHandler, TimedCallback {
   /**
    * Shared scope key built once in the static block with tag 21. The default branch of the byte
    * constructor pairs it with the primary key.
    */
   public static final TypeTagProvider TYPE_MARKER;
   public final byte type;
   /**
    * Runtime class depends on the constructor used, and it is never checked before the casts in
    * the methods below.
    */
   public Object value;

   static {
      TYPE_MARKER = new TypeTagProvider((byte)21);
   }

   /**
    * Code 2 stores a shared-preferences file opened in private mode (0), code 13 stores null, code
    * 24 stores a three-slot int array of -1, and any other code stores a PromoDialogController
    * keyed on the primary key and TYPE_MARKER.
    */
   public MultiTypeHolder3(byte type) {
      this.type = type;
      switch (type) {
         case 2:
            SharedPreferences prefs = AppContextProvider.getContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
            this.value = prefs;
            break;
         case 13:
            this.value = null;
            break;
         case 24:
            // -1 marks an unset slot for isAllUnset; toString prints slot 1, then 0, then 2.
            this.value = new int[3];

            for (int i = 0; i < ((int[])this.value).length; i++) {
               ((int[])this.value)[i] = -1;
            }

            ((int[])this.value)[0] = -1;
            ((int[])this.value)[1] = -1;
            ((int[])this.value)[2] = -1;
            break;
         default:
            ScopeRegistry registry = ScopeRegistry.DEFAULT;
            ScopeKey[] keys = {ScopeDefaults.PRIMARY_KEY, TYPE_MARKER};
            PromoDialogController controller = new PromoDialogController(keys);
            Charset charset = CharsetHolder.CHARSET;
            this.value = controller;
      }
   }

   /**
    * Type 12 payload: a spatial index whose first field gets a fresh tree and whose second is
    * cleared before the coordinates are added.
    */
   public MultiTypeHolder3(ArrayList coordinates) {
      this.type = 12;
      MultiTypeHolder2 spatialIndex = new MultiTypeHolder2((byte)22, false);
      spatialIndex.first = new SpatialTree();
      spatialIndex.second = null;
      spatialIndex.addCoordinates(coordinates);
      this.value = spatialIndex;
   }

   public MultiTypeHolder3(SessionState state) {
      this.type = 4;
      // A null state throws NullPointerException here, so onStatusChanged never reads a null
      // payload.
      Objects.requireNonNull(state);
      this.value = state;
   }

   /**
    * The caller must pair the type with a payload matching what the methods cast to.
    */
   public MultiTypeHolder3(Object value, byte type) {
      this.type = type;
      this.value = value;
   }

   /**
    * Only the disposable is kept; the owner is not stored, and onSuccess later disposes it.
    */
   public MultiTypeHolder3(ViewOwner owner, Disposable2 disposable) {
      this.type = 28;
      this.value = disposable;
   }

   /**
    * Copies slot by slot into a new array of the same length, so later writes to either holder do
    * not affect the other. other must hold an int array.
    */
   public MultiTypeHolder3(MultiTypeHolder3 other) {
      this.type = 24;
      this.value = new int[((int[])other.value).length];

      for (int i = 0; i < ((int[])this.value).length; i++) {
         ((int[])this.value)[i] = -1;
      }

      for (int i = 0; i < ((int[])this.value).length; i++) {
         ((int[])this.value)[i] = ((int[])other.value)[i];
      }
   }

   /**
    * value stays null.
    */
   public MultiTypeHolder3(byte type, boolean unused) {
      this.type = type;
   }

   /**
    * One slot, so toString prints only this value.
    */
   public MultiTypeHolder3(int first) {
      this.type = 24;
      this.value = new int[1];

      for (int i = 0; i < ((int[])this.value).length; i++) {
         ((int[])this.value)[i] = -1;
      }

      ((int[])this.value)[0] = first;
   }

   /**
    * Loads on the executor only when both the asyncEnabled flag and the ASYNC_LOAD setting are
    * true. Otherwise it loads synchronously on the calling thread with the handler's unit id.
    * ConfigKeys is initialized first, before either flag is read.
    */
   public static void dispatchAsync(Context context, AdRequestHandler adRequestHandler, LoadRequest loadRequest) {
      ConfigKeys.initialize(context);
      if ((Boolean)FlagRegistry.asyncEnabled.getValue()) {
         ConfigFlag flag = ConfigKeys.ASYNC_LOAD;
         if ((Boolean)ConfigHolder2.instance.store.get(flag)) {
            ExecutorHolder.executor.execute(new DispatchRunnable(context, adRequestHandler, loadRequest, (byte)7));
            return;
         }
      }
      new Loader(context, adRequestHandler.unitId, (byte)0).load(loadRequest);
   }

   /**
    * value must be a SessionConfig. Its data is read inside a scope entered from the current
    * frame, and the factory then gets the id, the data's token, the config and a request wrapping
    * both.
    */
   public static SessionResult createSession(MultiTypeHolder3 holder, int id) {
      SessionConfig sessionConfig = (SessionConfig)holder.value;
      ScopeFrame previous = ScopeManager.current();
      // Captured before entering so the restore can put the old scope back.
      UnaryFunction scope = previous != null ? previous.getScope() : null;
      ScopeFrame entered = ScopeManager.enter(previous);

      SessionData data;
      try {
         data = (SessionData)sessionConfig.dataProvider.getValue();
      } finally {
         ScopeManager.restore(previous, entered, scope);
      }

      return sessionConfig.factory.create(id, data.token, sessionConfig.config, new SessionRequest(id, data));
   }

   @Override
   public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
      SheetDialog dialog = (SheetDialog)this.value;
      InsetsListener previous = dialog.insetsListener;
      if (previous != null) {
         dialog.behavior.a0.remove(previous);
      }

      (dialog.insetsListener = new InsetsListener(dialog.context, insets)).attach(dialog.getWindow());
      BottomSheetBehavior behavior = dialog.behavior;
      InsetsListener current = dialog.insetsListener;
      ArrayList callbacks = behavior.a0;
      // Guards against registering the same listener twice.
      if (!callbacks.contains(current)) {
         callbacks.add(current);
      }

      return insets;
   }

   @Override
   public void onShapeChanged(Geometry geometry) {
      if (geometry instanceof SegmentPath) {
         ShapeBuilder builder = (ShapeBuilder)this.value;
         SegmentPath path = (SegmentPath)geometry;
         GeometryFactory factory = path.factory;
         ServiceThree service = (ServiceThree)builder.service;
         if (service == null) {
            service = new ServiceThree((byte)1, false);
            service.rings = new HashSet<>();
            service.nodes = new HashSet<>();
            DistanceMatrix distances = new DistanceMatrix((byte)18, false);
            distances.entries = new TreeMap<>();
            service.distances = distances;
            service.factory = factory;
            builder.service = service;
         }

         HashSet edgeSet = (HashSet)service.nodes;
         // An empty path or one with fewer than two points adds nothing, but the service is still
         // created above.
         if (!path.isEmptyGeometry()) {
            Coordinate[] points = CoordinateArrays.extractCoordinates(path.segments.points);
            if (points.length >= 2) {
               HalfEdge[] edges = new HalfEdge[2];
               Coordinate first = points[0];
               Coordinate last = points[points.length - 1];
               TrackedSlot startNode = service.getOrCreateNode(first);
               TrackedSlot endNode = service.getOrCreateNode(last);
               HalfEdge forward = new HalfEdge(startNode, endNode, points[1], true);
               edges[0] = forward;
               HalfEdge backward = new HalfEdge(endNode, startNode, points[points.length - 2], false);
               edges[1] = backward;
               RingRecord ring = new RingRecord();
               ring.path = path;
               ring.edges = edges;
               forward.ring = ring;
               backward.ring = ring;
               forward.twin = backward;
               backward.twin = forward;
               // Each end node records its outgoing edge, and its tag's result flag is cleared.
               Tag startTag = startNode.tag;
               ((ArrayList)startTag.payload).add(forward);
               startTag.result = false;
               Tag endTag = endNode.tag;
               ((ArrayList)endTag.payload).add(backward);
               endTag.result = false;
               ((HashSet)service.rings).add(ring);
               edgeSet.add(ring.edges[0]);
               edgeSet.add(ring.edges[1]);
            }
         }
      }

   }

   @Override
   public StreamResult openStream(Uri uri) {
      // value must be a ContentResolver.
      return new ContentStream((byte)1, uri, (ContentResolver)this.value);
   }

   @Override
   public void notifyListener(long timestamp, BitReader reader) {
      MapPolygonUtil.parseSeiMessages(timestamp, reader, ((PlayerHolder)this.value).tracks);
   }

   @Override
   public void onStatusChanged(Location2 location) {
      // Status 0 resets the state to its current state. Any other status is passed to the
      // listener, or dropped if none is set.
      boolean success = location.status == 0;

      SessionState state = (SessionState)this.value;
      if (success) {
         state.reset(null, state.currentState());
      } else {
         OnDataChangedListener listener = state.listener;
         if (listener != null) {
            listener.onDataChanged(location);
         }
      }

   }

   /**
    * The tag starts false with an intersector as payload; collectPairs over the MultiTypeHolder2
    * payload may set it, and that flag is returned.
    */
   public boolean processAll(ArrayList items) {
      SegmentIntersector intersector = new SegmentIntersector((byte)2);
      Tag tag = new Tag((byte)11, false);
      tag.result = false;
      tag.payload = intersector;
      ((MultiTypeHolder2)this.value).collectPairs(items, tag);
      return tag.result;
   }

   // True when every part of the geometry lies on the edges of the held envelope.
   public boolean isDegenerate(Geometry geometry) {
      // Polygons never count, whatever their coordinates.
      if (geometry instanceof PolygonGeometry2) {
         return false;
      } else if (geometry instanceof PointGeometry) {
         return this.isOnBoundary(((PointGeometry)geometry).getCoordinate());
      } else if (geometry instanceof SegmentPath) {
         SegmentList segments = ((SegmentPath)geometry).segments;
         Coordinate start = new Coordinate();
         Coordinate end = new Coordinate();
         int i = 0;
         boolean onBoundary;
         // Checks segment i to i+1; when every segment has passed, including paths of zero or one
         // point, it returns true.
         do {
            if (i >= segments.points.length - 1) {
               return true;
            }

            segments.setPoint(i, start);
            i++;
            segments.setPoint(i, end);
            Envelope envelope = (Envelope)this.value;
            // A zero-length segment is judged as a single point.
            if (start.equals(end)) {
               onBoundary = this.isOnBoundary(start);
            } else {
               double x = start.x;
               // A vertical segment counts only when its x equals minX or maxX. The continue jumps
               // to the loop test with onBoundary true, so the next segment is checked.
               if (x == end.x) {
                  if (x == envelope.minX || x == envelope.maxX) {
                     onBoundary = true;
                     continue;
                  }
               } else {
                  // Same for a horizontal segment against minY or maxY. With minY 0 and maxY 10,
                  // segment (3,0)-(7,0) passes, but (3,2)-(7,2) falls through to false.
                  double y = start.y;
                  if (y == end.y && (y == envelope.minY || y == envelope.maxY)) {
                     onBoundary = true;
                     continue;
                  }
               }
               onBoundary = false;
            }
         } while (onBoundary);

         return false;
      } else {
         // Collections pass only if every part passes, so an empty collection returns true.
         for (int i = 0; i < geometry.getNumGeometries(); ++i) {
            if (!this.isDegenerate(geometry.getGeometryN(i))) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public TaskResult handleAppSettings(Object settings) {
      // Null settings only log a warning. Otherwise the controller flushes, sends and cleans, in
      // that order. Both paths return an already completed result.
      AppSettings appSettings = (AppSettings)settings;
      SceneBackStack backStack = (SceneBackStack)this.value;
      if (appSettings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
         return SerialResult.completed(null);
      }

      ReportController controller = (ReportController)backStack.host;
      ReportPolicy policy = ReportController.DEFAULT_POLICY;
      controller.flush();
      controller.sender.send(null, (TaskRunner)controller.config.value);
      controller.cleaner.clean(null);
      return SerialResult.completed(null);
   }

   /**
    * True when every slot is -1, and also for an empty array. For {-1, 5, -1} it stops at index 1
    * and returns false.
    */
   public boolean isAllUnset() {
      int i = 0;

      while(true) {
         if (i >= ((int[])this.value).length) {
            return true;
         }

         if (((int[])this.value)[i] != -1) {
            break;
         }

         ++i;
      }

      return false;
   }

   @Override
   public float computeDelta(float from, float to) {
      // Returns 0 for any pair of inputs.
      return 0.0F;
   }

   @Override
   public Subscriber createSubscriber(TypedHolder holder) {
      // The holder argument is ignored; the subscriber wraps this object.
      return new SubscriberImpl(this);
   }

   @Override
   public String toString() {
      // For {7, 3, 9} it appends format(3), format(7), format(9). A one-slot array prints only
      // slot 0.
      switch (this.type) {
         case 24:
            StringBuffer buffer = new StringBuffer();
            if (((int[])this.value).length > 1) {
               buffer.append(NumberFormatter.format(((int[])this.value)[1]));
            }

            buffer.append(NumberFormatter.format(((int[])this.value)[0]));
            if (((int[])this.value).length > 1) {
               buffer.append(NumberFormatter.format(((int[])this.value)[2]));
            }

            return buffer.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Uses exact equality with no tolerance, and each axis is checked alone. With x range 0 to 10
    * and y range 0 to 10, point (0, 50) returns true because x equals minX.
    */
   public boolean isOnBoundary(Coordinate coordinate) {
      double x = coordinate.x;
      Envelope envelope = (Envelope)this.value;
      if (x != envelope.minX && x != envelope.maxX) {
         double y = coordinate.y;
         if (y != envelope.minY && y != envelope.maxY) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void onWarning(int code, String message) {
      // The warning is dropped when the cache has no holder.
      SessionHolder holder = ((ImageCache)this.value).holder;
      if (holder != null) {
         holder.onWarning(code, message);
      }

   }

   @Override
   public void onError(int code, String message) {
      SessionHolder holder = ((ImageCache)this.value).holder;
      if (holder != null) {
         holder.onError(code, message);
      }

   }

   @Override
   public void onProgressChanged(int progress) {
      // A null payload fails through throwUninitialized, which is given the name "relayed".
      SynchronizationProgressListener relayed = (SynchronizationProgressListener)this.value;
      if (relayed == null) {
         PropertyChecks.throwUninitialized("relayed");
         throw null;
      }
      relayed.onProgressChanged(progress);
   }

   @Override
   public void onSuccess(Object result) {
      ((Disposable2)this.value).dispose();
   }

   @Override
   public float transform(float input) {
      // Delegates to the MultiTypeHolder2 payload.
      return ((MultiTypeHolder2)this.value).computeFlingOffset(input);
   }

}
