/*
 * One class implements many callback interfaces, and the kind byte fixed at construction picks
 * which branch each callback runs. target is cast to a different type depending on the method and
 * the kind, so calling a method the kind was not built for can fail with ClassCastException. The
 * branches cover queueing MediaCodec input and parameters, turning task completion into futures or
 * latches, and handling ad load, preload and init results. They also cover JSON logging of a
 * request body, track list building, caching availability answers in a SparseIntArray, and routing
 * logged events.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaggedDispatcher implements CodecInput, NetworkResultCallback, Provider3, JsonBody, TimeoutAware, ListenerAction, TrackListFactory, FutureListener, TaskCompleteListener, NonNullProvider, BannerLoader, Provider2, AdapterFactory {
   /**
    * The object each callback acts on. Its runtime type must match the cast used by the methods
    * called for this kind, and it stays null when the byte-only constructor is used with a kind
    * other than 1.
    */
   public Object target;
   /**
    * Chooses the branch in onTaskComplete, notifyListener, onError, logEvent, handleEvent and
    * runAction; only the constructors set it.
    */
   public final byte kind;

   private final void noOp() {
   }

   @Override
   public void queueInput(int index, long presentationTimeUs, int size, int flags) {
      MediaCodec codec = (MediaCodec)this.target;
      codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   @Override
   public void onTaskComplete(TaskResult task) {
      // Kind 10 only passes failures to an ErrorCallback and ignores successes. Kind 14 counts the
      // latch down whatever the outcome. Every other kind settles a TaskFuture.
      switch(this.kind) {
      case (byte)10:
         if (!task.isSuccessful()) {
            ErrorCallback callback = (ErrorCallback)this.target;
            Exception error = task.getException();
            // A failed task with no exception throws NullPointerException here instead of passing
            // null on to deliverError.
            Objects.requireNonNull(error);
            callback.deliverError(error);
         }
         break;
      case (byte)14:
         ((CountDownLatch)this.target).countDown();
         break;
      default:
         SettableResult result = (TaskFuture)this.target;
         // Cancellation is checked first, so a cancelled task never reaches isSuccessful. A
         // failure that has no exception goes to MixedRoleAdapter.throwIllegalState.
         if (task.canceled) {
            result.cancel(false);
         } else if (task.isSuccessful()) {
            result.set(task.getResult());
         } else {
            Exception error = task.getException();
            if (error != null) {
               result.setException(error);
            } else {
               MixedRoleAdapter.throwIllegalState();
            }
         }
      }
   }

   @Override
   public void onLogMessage(String url, int status, Throwable error, byte[] response, Map headers) {
      // Only status, error and response reach the service; url and headers are not forwarded.
      cvf service = (cvf)this.target;
      service.d(status, error, response);
   }

   @Override
   public TrackList createTrackList(int type, TrackGroupInfo group, int[] formatSupport) {
      // Builds one TrackEntry for each track index of the group, each with its own formatSupport
      // value, so formatSupport needs at least group.length elements.
      ListSentinel sentinel = ImmutableList3.SENTINEL;
      Preconditions2.checkNonNegative(4, "initialCapacity");
      Object[] entries = new Object[4];
      int index = 0;
      int size = 0;

      while(index < group.length) {
         TrackOwner owner = (TrackOwner)this.target;
         TrackEntry entry = new TrackEntry(type, group, index, owner, formatSupport[index]);
         int capacity = entries.length;
         int newSize = size + 1;
         // The array starts with 4 slots and is copied only when expandedCapacity returns more
         // than its length; the fifth entry, for instance, asks for room for 5.
         int newCapacity = CapacityMath.expandedCapacity(capacity, newSize);
         if (newCapacity > capacity) {
            entries = Arrays.copyOf(entries, newCapacity);
         }

         entries[size] = entry;
         index++;
         size = newSize;
      }

      // size tells fromArray how many leading slots are filled.
      return ImmutableList3.fromArray(size, entries);
   }

   @Override
   public void setParameters2(Bundle params) {
      MediaCodec codec = (MediaCodec)this.target;
      codec.setParameters(params);
   }

   @Override
   public void writeBody(JsonWriter writer) throws IOException {
      // forces class initialization of BodyLogging
      Object unused = BodyLogging.INSTANCE;
      writer.name("params").beginObject();
      byte[] body = (byte[])this.target;
      int length = body.length;
      String encoded = Base64.encodeToString(body, 0);
      // Bodies under 10000 bytes are written in full as Base64 with the default flags. Larger
      // bodies write only a digest of the encoded text, and write no body field at all if the
      // digest is null. bodylength always holds the raw byte count; for example, a 12000-byte body
      // writes bodydigest and bodylength 12000.
      if (length < 10000) {
         writer.name("body").value(encoded);
      } else {
         String digest = Digests.digest(encoded, "");
         if (digest != null) {
            writer.name("bodydigest").value(digest);
         }
      }

      writer.name("bodylength").value((long)length);
      writer.endObject();
   }

   @Override
   public void notifyListener(Object listener) {
      // Kind 7 passes target as the event to an AdEventListener. Any other kind calls notifyEvent
      // with no arguments, after target has been cast to AdListenerSource, a cast that can still
      // throw.
      switch(this.kind) {
      case (byte)7:
         ((AdEventListener)listener).onAdEvent((AdEvent)this.target);
         break;
      default:
         AdCallback callback = (AdCallback)listener;
         int mode = ListenerConfig.MODE;
         ListenerOwner owner = ((AdListenerSource)this.target).owner;
         callback.notifyEvent();
      }
   }

   @Override
   public Object createAdapter() {
      // target must be an ApplicationHolder whose application field holds an Application.
      Application application = (Application)((ApplicationHolder)this.target).application;
      return new AppLifecycleAdapter(application);
   }

   @Override
   public Registration loadBanner() {
      // Requests a banner with no extra parameters and an empty Bundle, then returns what the
      // loader yields. A NullPointerException anywhere in this chain, such as a null loader,
      // becomes a failed result instead of propagating.
      AdRequestClient client = (AdRequestClient)this.target;

      try {
         return (Registration)client.requestAd(client.context, null, "BANNER", null, null, new Bundle()).loader.load();
      } catch (NullPointerException e) {
         return FailedResults.ofException(e);
      }
   }

   @Override
   public void onPause() {
   }

   @Override
   public void onInit() {
   }

   @Override
   public Object get() {
      Provider2 provider = (Provider2)this.target;
      ExecutorHolder holder = (ExecutorHolder)provider.get();
      // getClass makes a null holder from the provider throw before anything is scheduled.
      holder.getClass();
      TimeoutAction action = TimeoutAction.DEFAULT;
      CallableFuture future = new CallableFuture(action);
      // The future is scheduled to run 10000 ms (10 seconds) later with the default timeout
      // action. Both it and its ScheduledFuture handle are returned, wrapped together.
      ScheduledFuture scheduled = holder.executor.schedule(future, 10000L, TimeUnit.MILLISECONDS);
      return new ScheduledTimeout(future, scheduled);
   }

   @Override
   public void queueSecureInput(int index, CryptoInfoHolder holder, long presentationTimeUs, int flags) {
      MediaCodec.CryptoInfo info = holder.cryptoInfo;
      MediaCodec codec = (MediaCodec)this.target;
      // As in queueInput, the offset is 0; the encryption details come from the holder's
      // CryptoInfo.
      codec.queueSecureInputBuffer(index, 0, info, presentationTimeUs, flags);
   }

   @Override
   public void onError(Throwable error) {
      // Kind 6 marks the tracker as not loaded, and kind 9 reports the error only while
      // REPORT_OMID_ERRORS is on. Kind 11 ends initialization as a failure and kind 12 only logs.
      // Every other kind clears the preloader's loading flag and calls finishLoad(true).
      switch(this.kind) {
      case (byte)6:
         AdLoadTracker tracker = (AdLoadTracker)this.target;
         tracker.loadState.setLoaded(false);
         break;
      case (byte)9:
         ConfigKey key = ConfigKeys.REPORT_OMID_ERRORS;
         if ((Boolean)ConfigHolder2.INSTANCE.flags.get(key)) {
            AppServices.INSTANCE.reporter.report("omid native display exp", error);
         }
         break;
      case (byte)11:
         // Takes the same lock as the kind 11 branch of handleEvent, so success and failure
         // reporting for one dispatcher never run at the same time.
         synchronized(this) {
            InitializationTracker initTracker = (InitializationTracker)this.target;
            initTracker.initialized = true;
            AppServices.INSTANCE.getClass();
            // The elapsed time is elapsedRealtime minus startTimeMs, cast to int; for example, a
            // start of 1000 and a current time of 4500 report 3500.
            initTracker.reportStatus("com.google.android.gms.ads.MobileAds", (int)(SystemClock.elapsedRealtime() - initTracker.startTimeMs), "Internal Error.", false);
            initTracker.completion.setException(new Exception());
            // The return leaves the whole method, so this case does not fall into kind 12.
            return;
         }
      case (byte)12:
         // String.valueOf turns a null message into the text "null" instead of failing the concat.
         String message = String.valueOf(error.getMessage());
         int level = AdLog.LEVEL;
         AdLog.error("Failed to get offline signal database: ".concat(message));
         break;
      default:
         AdPreloader preloader = (AdPreloader)this.target;
         preloader.loading.set(false);
         preloader.finishLoad(true);
      }
   }

   @Override
   public Object provideNonNull() {
      // When the delegate gives null, Logger2.reportNull is called, and null is returned only if
      // that call comes back.
      ProvidedInstance instance = (ProvidedInstance)((NonNullProvider)this.target).provideNonNull();
      if (instance != null) {
         return instance;
      } else {
         Logger2.reportNull("Cannot return null from a non-@Nullable @Provides method");
         return null;
      }
   }

   /**
    * Answers availability for a feature's minimum version, using the SparseIntArray target that
    * the kind-1 constructor creates as a cache. A hit returns at once. On a miss, a stored 0 for
    * any higher version is reused as 0; otherwise checkAvailability is asked. For example, with
    * cache {12: 0}, a request for 10 returns 0, while a request for 14 calls checkAvailability
    * with 14.
    */
   public int resolveCacheIndex(Context context, ApiFeature feature) {
      NullChecks.checkNotNull(context);
      NullChecks.checkNotNull(feature);
      int minVersion = feature.getMinVersion();
      SparseIntArray cache = (SparseIntArray)this.target;
      int cached;
      synchronized(cache) {
         // A default of -1 means that a missing key and a stored -1 are both treated as misses.
         cached = cache.get(minVersion, -1);
      }

      if (cached != -1) {
         return cached;
      }

      SparseIntArray results = (SparseIntArray)this.target;
      synchronized(results) {
         int result = 0;
         int position = 0;

         while(true) {
            if (position >= results.size()) {
               result = -1;
               break;
            }

            int key = results.keyAt(position);
            // an entry for a higher version with result 0 is reused
            if (key > minVersion && results.get(key) == 0) {
               break;
            }

            position++;
         }

         if (result == -1) {
            result = ServiceAvailability.INSTANCE.checkAvailability(context, minVersion);
         }

         // The answer is cached under minVersion whether it was reused or freshly checked.
         results.put(minVersion, result);
         return result;
      }
   }

   public void logEvent(String appId, Bundle params, String name) {
      // Kind 20 accepts only an empty appId and logs params under "_err" with origin "auto",
      // ignoring name; a non-empty appId goes to FlowHelper.throwIllegalState. Other kinds log an
      // error naming the event when appId is empty and the measurement service exists, and
      // otherwise run an EventTask on the worker.
      switch(this.kind) {
      case (byte)20:
         boolean empty = TextUtils.isEmpty(appId);
         EventLogger logger = (EventLogger)this.target;
         if (empty) {
            logger.logInternal("auto", params, "_err");
         } else {
            FlowHelper.throwIllegalState("Unexpected call on client side");
         }
         break;
      default:
         boolean noAppId = TextUtils.isEmpty(appId);
         MessageProcessor processor = (MessageProcessor)this.target;
         if (noAppId) {
            cvf service = processor.measurement;
            if (service != null) {
               ServiceLogger serviceLogger = service.h;
               cvf.h(serviceLogger);
               serviceLogger.errorChannel.log("AppId not known when logging event", name);
            }
         } else {
            processor.getScheduler().runOnWorker(new EventTask(this, appId, name, params, (byte)19));
         }
      }
   }

   @Override
   public void onStop() {
   }

   /**
    * owner is not kept; only the converter becomes the target, and kind 12 uses it in handleEvent.
    */
   public TaggedDispatcher(SignalDatabaseOwner owner, JsonConverter converter) {
      this.kind = (byte)12;
      this.target = converter;
   }

   /**
    * flags is not used. Kind 21 has no branch of its own, so notifyListener takes its default
    * branch, which casts target to AdListenerSource.
    */
   public TaggedDispatcher(AdListenerSource source, int flags) {
      this.kind = (byte)21;
      this.target = source;
   }

   public TaggedDispatcher(InitializationTracker tracker) {
      this.kind = (byte)11;
      // Fails fast on a null tracker instead of failing later in onError or handleEvent.
      Objects.requireNonNull(tracker);
      this.target = tracker;
   }

   public TaggedDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Only kind 1 gets a target: a new SparseIntArray that resolveCacheIndex uses as its cache.
    * Other kinds keep a null target unless the public field is assigned later.
    */
   public TaggedDispatcher(byte kind) {
      this.kind = kind;
      switch(kind) {
      case 1:
         // forces class initialization of ServiceAvailability
         Object availability = ServiceAvailability.DEFAULT;
         this.target = new SparseIntArray();
         return;
      default:
         return;
      }
   }

   @Override
   public void handleEvent(Object value) {
      byte kind = this.kind;
      // emptyResult never changes, so a null value finishes with true and a non-null value with no
      // listener finishes with false.
      boolean emptyResult = true;
      switch(kind) {
      case (byte)6:
         LoadResponse response = (LoadResponse)value;
         ((AdLoadTracker)this.target).loadState.setLoaded(true);
         break;
      case (byte)9:
         NativeDisplayLoader loader = (NativeDisplayLoader)this.target;
         NativeDisplayState state = loader.state;
         NativeAdController controller = (NativeAdController)value;
         // The controller is stored under the state's lock, and pendingFuture is then read in a
         // separate locked block.
         synchronized(state) {
            state.controller = controller;
         }

         NativeDisplayState current = loader.state;
         PendingSessionFuture pending;
         synchronized(current) {
            pending = current.pendingFuture;
         }

         TrackingSession session = loader.createSession("Google", true);
         // The pending future receives the session when both exist and is cancelled when the
         // session is null. Nothing happens when no future is pending.
         if (session != null && pending != null) {
            pending.set(session);
         } else if (pending != null) {
            pending.cancel(false);
         }
         break;
      case (byte)11:
         String result = (String)value;
         // Takes the same lock as onError's kind 11 branch. It reports success with an empty
         // message and then passes the result to an InitTask on the tracker's executor.
         synchronized(this) {
            InitializationTracker tracker = (InitializationTracker)this.target;
            tracker.initialized = true;
            AppServices.INSTANCE.getClass();
            tracker.reportStatus("com.google.android.gms.ads.MobileAds", (int)(SystemClock.elapsedRealtime() - tracker.startTimeMs), "", true);
            tracker.executor.execute(new InitTask(this, result, (byte)19));
         }
         break;
      case (byte)12:
         SQLiteDatabase database = (SQLiteDatabase)value;

         try {
            JsonConverter converter = (JsonConverter)this.target;
            // Any exception from the converter is caught and logged here and never rethrown.
            converter.convert(database);
         } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            int level = AdLog.LEVEL;
            AdLog.error("Error executing function on offline signal database: ".concat(message));
         }
         break;
      default:
         AdPreloader preloader = (AdPreloader)this.target;
         if (value != null) {
            preloader.stats.recordRequest();
            AdResponseInfo info = preloader.describe(value);
            // Score and priority come from ResponseDetails when describe returns one, and
            // otherwise fall back to 0.0 and 2.
            double score = !(info instanceof ResponseDetails) ? 0.0D : ((ResponseDetails)info).score;
            AdResponseInfo details = preloader.describe(value);
            int priority = details instanceof ResponseDetails ? ((ResponseDetails)details).priority : 2;
            TimeSource timeSource = preloader.clock;
            PreloadedAd entry = new PreloadedAd(value, timeSource, score, priority);
            Queue queue = preloader.pendingQueue;
            synchronized(queue) {
               queue.add(entry);
            }

            AdResponseInfo latest = preloader.describe(value);
            ((SystemTimeSource)preloader.clock).getClass();
            // now is read after the entry is queued and goes to CacheRecordTask on the scheduler.
            long now = System.currentTimeMillis();
            if (preloader.notifyEnabled.get()) {
               // The cache notification is posted to the main thread only while notifyEnabled is
               // set.
               MainThread.handler.post(new CacheNotifyTask(preloader, latest, false, (byte)2));
            }

            ScheduledExecutorService scheduler = preloader.scheduler;
            scheduler.execute(new CacheRecordTask(preloader, now, latest));
            // With a listener, the expiry task gets kind 4 on the timer or kind 3 on the
            // scheduler; without one, it gets kind 0 either way. USE_AD_TIMER chooses between the
            // two, and both use the entry's delay.
            if (preloader.listener != null) {
               ConfigKey key = ConfigKeys.USE_AD_TIMER;
               if ((Boolean)ConfigHolder2.INSTANCE.flags.get(key)) {
                  preloader.timer.schedule(new CacheExpiryTask(preloader, (byte)4), entry.delayMillis());
               } else {
                  scheduler.schedule(new CacheExpiryTask(preloader, (byte)3), entry.delayMillis(), TimeUnit.MILLISECONDS);
               }
            } else {
               ConfigKey key = ConfigKeys.USE_AD_TIMER;
               if ((Boolean)ConfigHolder2.INSTANCE.flags.get(key)) {
                  preloader.timer.schedule(new CacheExpiryTask(preloader, (byte)0), entry.delayMillis());
               } else {
                  scheduler.schedule(new CacheExpiryTask(preloader, (byte)0), entry.delayMillis(), TimeUnit.MILLISECONDS);
               }
            }
         }

         // loading is cleared on every path. finishLoad runs only when nothing was queued or no
         // listener is set.
         preloader.loading.set(false);
         if (value == null || preloader.listener == null) {
            preloader.finishLoad(value != null ? false : emptyResult);
         }
      }
   }

   @Override
   public void runAction() {
      // Only kind 13 acts, by activating the controller; any other kind does nothing.
      switch(this.kind) {
      case (byte)13:
         ((NativeAdController)this.target).activate();
         break;
      default:
         break;
      }
   }
}
