/*
 * Runs one of three jobs chosen by kind. Kind 0, on API 33 and later, copies stored app locales
 * into the framework locale service once; the enabled state of the holder-service component marks
 * that this has been done. On any SDK, kind 0 then sets localesSynced. Kind 1 starts a one-thread
 * executor that runs a new kind 2 task, so that task runs off the calling thread. Kind 2, and any
 * other value, writes a profile through ProfileWriter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleUpdateTask implements Runnable {
    public final Context context;
    public final byte kind;

    public LocaleUpdateTask (Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run () {
        Context context = this.context;
        switch(this.kind) {
            case 0: {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    // The component's enabled state persists across runs, so once it is enabled
                    // this whole block is skipped from then on.
                    ComponentName service = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Hand the stored app locales to the framework once, then mark the holder service enabled.
                    if (context.getPackageManager().getComponentEnabledSetting(service) != 1) {
                        LocaleListHolder locales;
                        // Leaving this labelled block early keeps the locales read from a
                        // delegate. Falling out of the loop instead gives EMPTY.
                        resolved: {
                            if (sdk >= 33) {
                                WeakRefSet delegates = LocaleDelegate.activeDelegates;
                                delegates.getClass();
                                WeakRefSetIterator iterator = new WeakRefSetIterator(delegates);
                                // Cleared weak references and delegates without a context are
                                // skipped. The first delegate whose context returns a locale
                                // service decides the result. If that service is null, or the
                                // iterator runs out, the loop breaks and the locales are EMPTY.
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        LocaleDelegate delegate = (LocaleDelegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((LocaleDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList list = LocaleApi33.getLocales(localeManager);
                                        locales = new LocaleListHolder(new PlatformLocaleList(list));
                                        break resolved;
                                    }
                                    break;
                                }
                                locales = LocaleListHolder.EMPTY;
                            } else {
                                locales = LocaleDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListHolder.EMPTY;
                                }
                            }
                        }

                        // Stored tags are written only when the framework has no app locales, so a
                        // locale list already set in the framework is never overwritten.
                        if (locales.impl.localeList.isEmpty()) {
                            String tags = LocaleStorage.readStoredLocales(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleApi33.setLocales(localeManager, LocaleList.forLanguageTags(tags));
                            }
                        }

                        // State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP.
                        // Enabling the component marks the sync as done without restarting the
                        // app.
                        context.getPackageManager().setComponentEnabledSetting(service, 1, 1);
                    }
                }

                // The flag is set on every kind 0 run, including runs below API 33 and runs where
                // the sync was already done.
                LocaleDelegate.localesSynced = true;
                return;
            }
            case 1: {
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // With zero core threads, at most one thread and a keep-alive of 0 ms, the pool
                // starts a single worker for the task. That worker ends once the pool is idle.
                new ThreadPoolExecutor(0, 1, 0L, unit, queue).execute(new LocaleUpdateTask(context, (byte) 2));
                return;
            }
            default:
                ProfileWriter.writeProfile(context, new InlineRunner((byte) 1), ProfileWriter.defaultCallback, false);
                return;
        }
    }
}
