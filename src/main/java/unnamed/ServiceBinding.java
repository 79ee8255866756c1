/*
 * Holds a ComponentName and an IBinder in final fields set at construction.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBinding {
   public final ComponentName component;
   public final IBinder binder;

   public ServiceBinding(ComponentName component, IBinder binder) {
      this.component = component;
      this.binder = binder;
   }
}
