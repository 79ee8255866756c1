/*
 * Produces one of several session-related objects on demand, the kind chosen by the type byte
 * fixed at construction. Types 0 and 1 run a one-off setup against the context and return the
 * Unit2 singleton. Types 2, 4 and 10 build a memory cache sized from the app's heap class, while
 * types 3, 5 and any other value build a disk cache under the app cache directory sized from the
 * volume. Types 6 and 7 return DataStore files, and 8 and 9 return private SharedPreferences.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.StatFs;

import java.io.File;

public final class SessionComponentFactory implements ValueProducer {
    /**
     * Values other than 0 to 10 fall through to the default branch, a disk cache.
     */
    public final byte type;
    public final Context context;

    public SessionComponentFactory(Context context, byte type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final java.lang.Object invoke() {
        byte type = this.type;
        Unit2 unit = Unit2.INSTANCE;
        // Fallback heap class in MiB, kept whenever the ActivityManager lookup below fails.
        int memoryClass = 256;
        Context context = this.context;
        switch (type) {
            case 0:

                try {
                    // Any failure during setup is swallowed, and the unit result is returned
                    // either way.
                    RectUtils.initialize(context);
                } catch (Throwable e) {
                }

                return unit;

            case 1:

                // An Activity gets the activity-specific setup, and any other context gets
                // Dimens.apply.
                Activity activity = context instanceof Activity ? (Activity) context : null;

                if (activity != null) {
                    Inherited.apply(activity);
                } else {
                    Dimens.apply(context);
                }

                return unit;

            case 2:

                // The same listener goes to both the inner cache and the wrapper around it.
                CacheListener listener = new CacheListener((byte) 14);

                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    // A null service throws here and lands in the catch, which leaves memoryClass
                    // at 256.
                    systemService.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService;
                    // Apps flagged for a large heap are sized from getLargeMemoryClass instead of
                    // getMemoryClass.
                    boolean largeHeap =
                            (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP)
                                    != 0;

                    memoryClass = largeHeap
                            ? activityManager.getLargeMemoryClass()
                            : activityManager.getMemoryClass();
                } catch (Exception e) {
                }

                // The cache gets a quarter of the heap class, in bytes: with 256 MiB that is 0.25
                // * 268435456 = 67108864 bytes (64 MiB). The multiplication uses a long, so it
                // cannot overflow int.
                Cache2 cache =
                        new Cache2(
                                (long) (0.25 * (memoryClass * 1048576L)),
                                listener);

                return new LayeredMemoryCache(cache, listener);

            case 3:

                FileSystemApi fileSystem = FileSystems.SYSTEM;
                File cacheDir = context.getCacheDir();
                // A null cache directory throws a NullPointerException here, and this branch does
                // not catch it.
                cacheDir.getClass();
                File path = CacheDirs.resolve(cacheDir);
                String rootName = FsPath.ROOT_NAME;
                FsPath directory = DefaultValue.toPath(path);

                // The disk size is measured once, when the cache is created.
                return new SizedDiskCache(diskCacheSize(context, directory), fileSystem, directory);

            // Builds the same memory cache as case 2, with its own listener.
            case 4:

                CacheListener listener2 = new CacheListener((byte) 14);

                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    systemService.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService;
                    boolean largeHeap =
                            (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP)
                                    != 0;

                    memoryClass = largeHeap
                            ? activityManager.getLargeMemoryClass()
                            : activityManager.getMemoryClass();
                } catch (Exception e) {
                }

                Cache2 cache2 =
                        new Cache2(
                                (long) (0.25 * (memoryClass * 1048576L)),
                                listener2);

                return new LayeredMemoryCache(cache2, listener2);

            // Builds the same disk cache as case 3.
            case 5:

                FileSystemApi fileSystem2 = FileSystems.SYSTEM;
                File cacheDir2 = context.getCacheDir();
                cacheDir2.getClass();
                File path2 = CacheDirs.resolve(cacheDir2);
                String rootName2 = FsPath.ROOT_NAME;
                FsPath directory2 = DefaultValue.toPath(path2);

                return new SizedDiskCache(diskCacheSize(context, directory2), fileSystem2, directory2);

            case 6:

                File sessionConfig = DataStoreFiles.fileFor(context, "firebaseSessions/sessionConfigsDataStore.data");
                FileChecks.check(sessionConfig);

                return sessionConfig;

            case 7:

                File session = DataStoreFiles.fileFor(context, "firebaseSessions/sessionDataStore.data");
                FileChecks.check(session);

                return session;

            case 8:

                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                SharedPreferences appPolicy = context.getSharedPreferences("app_policy", 0);

                appPolicy.getClass();

                return appPolicy;

            case 9:

                SharedPreferences appTooOldRefusals = context.getSharedPreferences("app_too_old_refusals", 0);

                appTooOldRefusals.getClass();

                return appTooOldRefusals;

            // Builds the same memory cache as case 2, again with a fresh listener.
            case 10:

                CacheListener listener3 = new CacheListener((byte) 14);

                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    systemService.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService;
                    boolean largeHeap =
                            (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP)
                                    != 0;

                    memoryClass = largeHeap
                            ? activityManager.getLargeMemoryClass()
                            : activityManager.getMemoryClass();
                } catch (Exception e) {
                }

                Cache2 cache3 =
                        new Cache2(
                                (long) (0.25 * (memoryClass * 1048576L)),
                                listener3);

                return new LayeredMemoryCache(cache3, listener3);

            default:

                FileSystemApi fileSystem3 = FileSystems.SYSTEM;
                File cacheDir3 = context.getCacheDir();
                cacheDir3.getClass();
                File path3 = CacheDirs.resolve(cacheDir3);
                String rootName3 = FsPath.ROOT_NAME;
                FsPath directory3 = DefaultValue.toPath(path3);

                return new SizedDiskCache(diskCacheSize(context, directory3), fileSystem3, directory3);
        }
    }

    // 2% of the volume, kept between 10 MiB and 250 MiB; 10 MiB if the volume can't be read.
    private static long diskCacheSize(Context context, FsPath path) {
        long calculatedBytes;

        try {
            File cacheDirectory = path.toFile();
            // The directory is created first because StatFs needs a path that exists; if it
            // already exists, mkdir has no effect.
            cacheDirectory.mkdir();
            String absolutePath = cacheDirectory.getAbsolutePath();
            StatFs stats = new StatFs(absolutePath);
            long blocks = stats.getBlockCountLong();
            long blockSize = stats.getBlockSizeLong();
            long totalSize = blockSize * blocks;

            // Example: a 64 GiB volume gives 0.02 * 68719476736 ≈ 1374389534 bytes, clamped down
            // to 262144000. A 1 GiB volume gives 21474836 bytes, which is within range and kept.
            calculatedBytes = MathUtils.coerceIn((long) (0.02 * totalSize), 10485760L, 262144000L);

        } catch (Exception e) {
            // Any failure while reading the volume, including StatFs throwing, leaves the size at
            // the lower bound.
            calculatedBytes = 10485760L;
        }

        return calculatedBytes;
    }
}
