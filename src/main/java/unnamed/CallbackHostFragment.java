/*
 * A fragment that passes its lifecycle events and activity results on to LifecycleCallback
 * objects, kept by string key in a ConfigFlag's entries map. Each lifecycle override first calls
 * super and then records a stage number in lifecycleState: 2 on start, 3 on resume, 4 on stop and
 * 5 on destroy. It then walks every registered callback. onCreate restores the registry from the
 * bundle and onSaveInstanceState saves it. createResultHandler looks a callback up by key and
 * casts it to the requested type.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class CallbackHostFragment extends androidx.fragment.app.o implements ActivityHost {
   public static final WeakHashMap instances = new WeakHashMap<>();
   public final ConfigFlag callbacks = new ConfigFlag();

   @Override
   public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
      super.dump(prefix, fd, writer, args);
      for (LifecycleCallback callback : (Collection<LifecycleCallback>)((Map)this.callbacks.entries).values()) {
         // dump only calls getClass on each callback, which throws for a null entry, and writes
         // nothing of its own.
         callback.getClass();
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      for (LifecycleCallback callback : (Collection<LifecycleCallback>)((Map)this.callbacks.entries).values()) {
         callback.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      this.callbacks.restore(savedState);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ConfigFlag flag = this.callbacks;
      // The stage is stored before the callbacks are walked, so a callback that reads
      // lifecycleState already sees 5.
      flag.lifecycleState = 5;
      for (LifecycleCallback callback : (Collection<LifecycleCallback>)((Map)flag.entries).values()) {
         callback.getClass();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      ConfigFlag flag = this.callbacks;
      flag.lifecycleState = 3;
      for (LifecycleCallback callback : (Collection<LifecycleCallback>)((Map)flag.entries).values()) {
         callback.onResume();
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      this.callbacks.save(outState);
   }

   @Override
   public final void onStart() {
      super.onStart();
      ConfigFlag flag = this.callbacks;
      flag.lifecycleState = 2;
      for (LifecycleCallback callback : (Collection<LifecycleCallback>)((Map)flag.entries).values()) {
         callback.onStart();
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      ConfigFlag flag = this.callbacks;
      flag.lifecycleState = 4;
      for (LifecycleCallback callback : (Collection<LifecycleCallback>)((Map)flag.entries).values()) {
         callback.onStop();
      }
   }

   @Override
   public final void registerCallback(String key, LifecycleCallback callback) {
      this.callbacks.register(key, callback);
   }

   @Override
   public final LifecycleCallback createResultHandler(Class type, String key) {
      // Class.cast throws ClassCastException if the stored entry is not of the requested type. It
      // passes null through, so an unknown key gives null.
      return (LifecycleCallback)type.cast(((Map)this.callbacks.entries).get(key));
   }
}
