/*
 * Static wrappers around Android platform calls: back-invoked dispatchers, bundles and parcels,
 * process lookup, locale manager, text layout, accessibility nodes, stylus handwriting and cursor
 * anchor info. Most methods forward to one platform call, often casting an Object parameter to the
 * real platform type first. Only getRequiredParcelable and getCurrentProcess branch on
 * Build.VERSION.SDK_INT. Every back-callback registration uses priority 1000000. A holder returned
 * by createBackCallback is what the unregister helpers take back. getCurrentProcess builds on
 * getSameUidProcesses and synthesizes a record when that list lacks the current pid.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class CompatUtil {
   /**
    * Removes a holder returned by createBackCallback; dispatcher must really be an
    * OnBackInvokedDispatcher or the cast throws ClassCastException.
    */
   public static void unregisterBackCallback(Object dispatcher, BackCallbackHolder callback) {
      ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(callback);
   }

   /**
    * Returns the Parcelable stored under key, treating a missing or null entry as an error
    * reported through FlowHelper.throwIllegalState.
    */
   public static final Parcelable getRequiredParcelable(Bundle bundle, String key, Class c) {
      Parcelable parcelable;
      // The class-checked getParcelable overload is used from API 33; below that the untyped
      // lookup runs and c is ignored.
      if (Build.VERSION.SDK_INT >= 33) {
         parcelable = (Parcelable) bundle.getParcelable(key, c);
      } else {
         parcelable = bundle.getParcelable(key);
      }

      if (parcelable != null) {
         return parcelable;
      }

      FlowHelper.throwIllegalState("Required value was null.");
      // Reached only if throwIllegalState returns normally.
      return null;
   }

   public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
      return toolbar.findOnBackInvokedDispatcher();
   }

   /**
    * Lists running processes that share this app's uid as ProcessInfoRecord entries, flagging the
    * one whose name equals the application's main process name.
    */
   public static ArrayList getSameUidProcesses(Context context) {
      int uid = context.getApplicationInfo().uid;
      String packageProcessName = context.getApplicationInfo().processName;
      // A missing service and a null process list both lead to EmptyList, so the result is an
      // empty list rather than a failure.
      Object service = context.getSystemService("activity");
      ActivityManager am;
      if (service instanceof ActivityManager) {
         am = (ActivityManager) service;
      } else {
         am = null;
      }

      List processList;
      if (am == null || (processList = am.getRunningAppProcesses()) == null) {
         processList = EmptyList.INSTANCE;
      }

      ArrayList processes = ListUtils.toArrayList(processList);
      ArrayList sameUid = new ArrayList<>();
      for (Object process : processes) {
         if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
            sameUid.add(process);
         }
      }

      ArrayList records = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sameUid, 10));
      for (ActivityManager.RunningAppProcessInfo it : (ArrayList<ActivityManager.RunningAppProcessInfo>) sameUid) {
         // requireNonNull throws if a same-uid process reports a null name; the boolean is true
         // only for the entry named like the app's main process.
         records.add(new ProcessInfoRecord(Objects.requireNonNull(it.processName), it.pid, it.importance,
                 ObjectEquality.areEqual(it.processName, packageProcessName)));
      }

      return records;
   }

   /**
    * Finds this process's record by pid among getSameUidProcesses, or builds one when that list
    * does not contain it.
    */
   public static ProcessInfoRecord getCurrentProcess(Context context) {
      int myPid = android.os.Process.myPid();
      Iterator iterator = getSameUidProcesses(context).iterator();

      Object candidate;
      // Stops at the first record whose pid equals myPid; an exhausted iterator leaves candidate
      // null instead.
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while(((ProcessInfoRecord)candidate).pid != myPid);

      ProcessInfoRecord current = (ProcessInfoRecord)candidate;
      if (current == null) {
         // Chooses the name source by SDK: above 33 Process.myProcessName; from 28 through 33
         // Application.getProcessName; below 28, or when that returns null, ProcessNameUtils, with
         // an empty string if it is null too. For example, SDK 30 with a null Application result
         // falls through to ProcessNameUtils.
         int sdk = Build.VERSION.SDK_INT;
         String processName;
         if (sdk > 33) {
            processName = android.os.Process.myProcessName();
         } else if (sdk < 28 || (processName = Application.getProcessName()) == null) {
            processName = ProcessNameUtils.getCurrentProcessName();
            if (processName == null) {
               processName = "";
            }
         }

         // The built record has importance 0 and is never flagged as the main process.
         return new ProcessInfoRecord(processName, myPid, 0, false);
      }

      return current;
   }

   public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
      return activity.getOnBackInvokedDispatcher();
   }

   public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
      // Flags of 0 request no extra PackageInfo fields; NameNotFoundException propagates if the
      // app's own package cannot be resolved.
      return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }

   public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
      return bundle.getParcelable(key, clazz);
   }

   public static Serializable getMeasuresExtra(Intent intent) {
      // Uses the class-checked getSerializableExtra overload with ArrayList as the expected type.
      return intent.getSerializableExtra("EXTRA_MEASURES", ArrayList.class);
   }

   public static String getNodeUniqueId(AccessibilityNodeInfo info) {
      return info.getUniqueId();
   }

   public static final BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
      // Passes useFallbackLineSpacing true and no metrics object to reuse; isBoring returns null
      // when the text cannot use a boring layout, so callers must handle null.
      return BoringLayout.isBoring(text, paint, dir, true, null);
   }

   public static final boolean isBoringFallbackSpacing(BoringLayout layout) {
      return layout.isFallbackLineSpacingEnabled();
   }

   public static final boolean isStaticFallbackSpacing(StaticLayout layout) {
      return layout.isFallbackLineSpacingEnabled();
   }

   public static boolean isSelectedChildEnabled(SelectableViewGroup group) {
      return group.isSelectedChildViewEnabled();
   }

   public static boolean isNodeTextSelectable(AccessibilityNodeInfo info) {
      return info.isTextSelectable();
   }

   /**
    * localeManager must be a LocaleManager; here and in setAppLocales the Object parameter is cast
    * directly.
    */
   public static LocaleList getAppLocales(Object localeManager) {
      return ((LocaleManager)localeManager).getApplicationLocales();
   }

   public static void setAppLocales(Object localeManager, LocaleList locales) {
      ((LocaleManager)localeManager).setApplicationLocales(locales);
   }

   /**
    * Registers only when callback really is an OnBackInvokedCallback and the host finds a
    * dispatcher; otherwise nothing happens and no error is raised.
    */
   public static final void registerBackCallback(ViewHost host, Object callback) {
      if (callback instanceof OnBackInvokedCallback) {
         OnBackInvokedDispatcher dispatcher = host.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            // Uses the same priority, 1000000, as every other registration helper in this class.
            dispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback)callback);
         }
      }

   }

   /**
    * A null handle or a host without a dispatcher makes this a no-op.
    */
   public static final void unregisterBackCallbackFrom(ViewHost host, BackCallback handle) {
      if (handle != null) {
         OnBackInvokedDispatcher dispatcher = host.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(handle);
         }
      }

   }

   /**
    * Uses the class-checked readParcelable overload restricted to Uri.
    */
   public static Parcelable readUriParcelable(Parcel parcel, ClassLoader loader) {
      return parcel.readParcelable(loader, Uri.class);
   }

   /**
    * Wraps onBack in a new holder and registers it; the returned holder is the handle the
    * unregister helpers need, so the caller must keep it.
    */
   public static BackCallbackHolder createBackCallback(Object dispatcher, BackCallbackOwner onBack) {
      BackCallbackHolder cb = new BackCallbackHolder(onBack, (byte)0);
      ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(1000000, cb);
      return cb;
   }

   /**
    * Uses the same converted rectangle for both the editor bounds and the handwriting bounds.
    */
   public static final void setEditorBoundsInfo(CursorAnchorInfo.Builder builder, Rect2 bounds) {
      builder.setEditorBoundsInfo(CursorAnchorBuilder.newBuilder().setEditorBounds(GeometryConverter.toRectF(bounds)).setHandwritingBounds(GeometryConverter.toRectF(bounds)).build());
   }

   /**
    * Same body as setEditorBoundsInfo.
    */
   public static final void setEditorBoundsInfoCompat(CursorAnchorInfo.Builder builder, Rect2 bounds) {
      builder.setEditorBoundsInfo(CursorAnchorBuilder.newBuilder().setEditorBounds(GeometryConverter.toRectF(bounds)).setHandwritingBounds(GeometryConverter.toRectF(bounds)).build());
   }

   /**
    * Both ints go straight into a new LineBreakConfig, which then replaces the builder's
    * line-break settings.
    */
   public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
      builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
   }

   public static void setSelectedChildEnabled(SelectableViewGroup group, boolean enabled) {
      group.setSelectedChildViewEnabled(enabled);
   }

   public static void beginStylusHandwriting(InputMethodManager inputMethodManager, View view) {
      inputMethodManager.startStylusHandwriting(view);
   }

   /**
    * Like registerBackCallback but with no type check, so a callback that is not an
    * OnBackInvokedCallback throws ClassCastException.
    */
   public static void registerBackCallbackObject(Object dispatcher, Object callback) {
      ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback)callback);
   }

   /**
    * Same body as unregisterBackCallback.
    */
   public static void unregisterBackCallbackCompat(Object dispatcher, BackCallbackHolder handle) {
      ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(handle);
   }
}
