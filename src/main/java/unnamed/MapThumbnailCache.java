/*
 * Renders map thumbnails with a pool of map-view generators and caches them in memory or as JPEG
 * files under cacheDir. requestThumbnail launches a task on a one-thread executor, and
 * loadThumbnail checks the memory cache, then the file on disk, and only then borrows a prepared
 * generator from freeGenerators to take a snapshot. Apart from a null item or a thrown exception,
 * each path ends in deliver, which hands the bitmap, or null on failure, to a task on the main
 * dispatcher. setGenerators fills the free-generator queue, and close shuts down the channels,
 * scope, pool and listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class MapThumbnailCache implements Closeable {
   public final File cacheDir;
   public List generators;
   /**
    * Holds only generators that are prepared and idle; loadThumbnail takes one out with poll and
    * puts it back with offer once the snapshot is done.
    */
   public final LinkedBlockingQueue freeGenerators;
   public final ExecutorDispatcher dispatcher;
   /**
    * Maps the absolute path of each thumbnail file being written to its File, so readers of an
    * existing file can wait until the write ends.
    */
   public final ConcurrentHashMap pendingFiles;
   public final ThumbnailMemoryCache memoryCache;
   public final CoroutineScopeHolder scope;
   public final FlowHost requests;
   public final FlowHost updates;
   public final ConcurrentHashMap listeners;
   private final ExecutorService pool;

   public MapThumbnailCache(File cacheDir) {
      this.cacheDir = cacheDir;
      this.generators = new ArrayList<>();
      this.freeGenerators = new LinkedBlockingQueue<>();
      // A single thread means tasks sent through dispatcher by requestThumbnail run one at a time.
      ExecutorService pool = Executors.newFixedThreadPool(1);
      this.pool = pool;
      this.dispatcher = new ExecutorDispatcher(pool);
      this.pendingFiles = new ConcurrentHashMap<>();
      this.memoryCache = new ThumbnailMemoryCache((byte) 2, 8388608);
      BackgroundDispatcher background = AppDispatchers.background;
      CoroutineDispatchers defaultDispatcher = CoroutineDispatchers.DEFAULT;
      CoroutineJob globalJob = JobFactory.create();
      this.scope = CoroutineUtils.createScope(CoroutineContexts.plus(defaultDispatcher, globalJob));
      this.requests = ChannelFactory.createDefault(Integer.MAX_VALUE, 6, null);
      ThumbnailCacheCallback listener = new ThumbnailCacheCallback(this, (byte) 1);
      // Capacity 15 with DROP_OLDEST, so a full channel discards its oldest update instead of
      // blocking the sender.
      this.updates = ChannelFactory.create(15, OverflowPolicy.DROP_OLDEST, listener);
      this.listeners = new ConcurrentHashMap<>();
      // Start the workers that process thumbnail requests
      for (int i = 0; i < 5; ++i) {
         AnalyticsHolder.launch(this.scope, CoroutineDispatchers.DEFAULT, null, new ResumableTask2(this, null, (byte) 17), 2);
      }
   }

   /**
    * Iterating a ConcurrentHashMap tolerates listeners being added or removed during the loop.
    */
   public final void notifyListeners(ThumbnailResult item, Bitmap bitmap) {
      for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
         ((ThumbnailListener) entry.getValue()).onThumbnailReady(item, bitmap);
      }
   }

   /**
    * Closes both channels before cancelling the scope, then stops the pool, which still finishes
    * tasks already queued, and finally drops every listener.
    */
   @Override
   public final void close() {
      this.requests.close(null);
      this.updates.close(null);
      CoroutineUtils.cancelScope(this.scope, null);
      this.pool.shutdown();
      this.listeners.clear();
   }

   /**
    * Clears the free queue first so no generator from the previous list is handed out, then
    * registers a prepared callback on each new one and queues only those already prepared; the
    * contains check keeps a generator listed twice from being queued twice.
    */
   public final void setGenerators(List generators) {
      LinkedBlockingQueue free = this.freeGenerators;
      free.clear();
      this.generators = generators;
      for (ThumbsterMapView generator : (List<ThumbsterMapView>) generators) {
         generator.setOnMapGeneratorPrepared(new ThumbnailCacheCallback(this, (byte) 0));
         if (generator.getMapIsPrepared() && !free.contains(generator)) {
            free.offer(generator);
         }
      }
   }

   /**
    * A null bitmap tells the delivery task that no thumbnail could be produced.
    */
   public final void deliver(CoroutineScope2 coroutineScope, ThumbnailResult item, Bitmap bitmap) {
      BackgroundDispatcher background = AppDispatchers.background;
      AnalyticsHolder.launch(coroutineScope, MainDispatcherHolder.main, null, new DeliverTask(item, bitmap, this, null, (byte) 24), 2);
   }

   public final void loadThumbnail(CoroutineScope2 coroutineScope, ThumbnailResult item, boolean decode) {
      try {
         // A null item returns without calling deliver.
         if (item == null) {
            return;
         }
         File file = new File(this.cacheDir, item.getFileName());
         // The memory cache is keyed by the bare file name, not the full path.
         Bitmap cached = (Bitmap) this.memoryCache.get(file.getName());
         if (cached != null) {
            this.deliver(coroutineScope, item, cached);
            return;
         }
         if (!file.exists()) {
            Log.d("ThumbMapGenerator", "FreeGenerators: " + this.freeGenerators.size());
            // Waits up to 10 seconds for a free generator; on timeout generator is null, laidOut
            // stays false and null is delivered.
            ThumbsterMapView generator = (ThumbsterMapView) this.freeGenerators.poll(10L, TimeUnit.SECONDS);
            // Wait for the generator's map view to be laid out, giving up after 20 tries
            boolean laidOut = false;
            if (generator != null) {
               // Checks every 100 ms, so 20 tries wait about 2 seconds before the generator is put
               // back and null is delivered.
               for (int attempt = 0; ; attempt++) {
                  if (attempt >= 20) {
                     ErrorReporter2.getInstance().log("Thumbster generator not laid out: w:" + generator.getMapView().getWidth() + ", h:" + generator.getMapView().getHeight());
                     this.freeGenerators.offer(generator);
                     break;
                  }
                  if (!generator.getMapIsPrepared()) {
                     break;
                  }
                  if (generator.getMapView().getWidth() > 0 && generator.getMapView().getHeight() > 0) {
                     laidOut = true;
                     break;
                  }
                  Thread.sleep(100L);
               }
            }
            if (!laidOut) {
               this.deliver(coroutineScope, item, null);
               return;
            }

            // The path is registered before the snapshot so the entry covers the whole write to
            // disk.
            this.pendingFiles.put(file.getAbsolutePath(), file);
            Tag snapshot;
            try {
               snapshot = generator.captureSnapshot(coroutineScope, item);
            } finally {
               this.freeGenerators.offer(generator);
            }

            try {
               if (snapshot != null) {
                  Bitmap bitmap = (Bitmap) snapshot.value;
                  // A snapshot with shouldPersist false lives only in the memory cache; otherwise
                  // it is written to disk as a quality-100 JPEG and not kept in memory.
                  if (!snapshot.shouldPersist) {
                     this.memoryCache.put(file.getName(), bitmap);
                  } else {
                     try {
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                           parentFile.mkdirs();
                        }
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                           bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } catch (Throwable t) {
                           StreamCloser.closeFinally(out, t);
                           throw t;
                        }
                        out.close();
                     } catch (IOException e) {
                        // The partial file is deleted so a later call regenerates it rather than
                        // decoding a broken image; the snapshot bitmap is still delivered below.
                        file.delete();
                        Log.e("ThumbMapGenerator", "Failed to cache thumbnail", e);
                        ErrorReporter2.getInstance().report(e);
                     }
                  }
               }
            } finally {
               // Removing the path in finally keeps readers in the wait loop below from stalling
               // after a failed write.
               this.pendingFiles.remove(file.getAbsolutePath());
            }
            this.deliver(coroutineScope, item, snapshot != null ? (Bitmap) snapshot.value : null);
            return;
         }

         // Another worker may still be writing this file
         for (int i = 200; this.pendingFiles.get(file.getAbsolutePath()) != null && i > 0; i--) {
            Log.d("ThumbMapGenerator", "File locked Sleeping");
            Thread.sleep(20L);
         }
         this.deliver(coroutineScope, item, decode ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null);
      } catch (Throwable thrown) {
         // Checked exceptions such as InterruptedException from poll or sleep leave the method
         // unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public final void requestThumbnail(ThumbnailResult item) {
      AnalyticsHolder.launch(this.scope, this.dispatcher, null, new ThumbnailRequestTask(this, item, null, (byte) 0), 2);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
