/*
 * Sends one callback value to one of several actions on a GPS settings controller, chosen by the
 * kind byte fixed at construction. The actions are tracking which photo source was clicked,
 * opening the paywall for one feature, starting camera or gallery image picking, opening GPS
 * settings, and showing a toast. The type of the value depends on kind, and every branch returns
 * Unit2.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class ClickHandler2 implements ValueHandler {
   /**
    * Kind 0 expects a Boolean, kinds 1 and 4 a FeatureId, kind 2 an Integer, kind 3 a Boolean, and
    * every other kind a String; a value of the wrong type fails with ClassCastException.
    */
   public final byte kind;
   public final GpsSettingsController fragment;

   public ClickHandler2(GpsSettingsController fragment, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit2 unit = Unit2.INSTANCE;
      GpsSettingsController fragment = this.fragment;
      switch (kind) {
      case 0: {
         boolean fromCamera = (Boolean) value;
         // Nothing is tracked unless the current UI state is a MapFeatureLayer. A true value
         // tracks ADD_CAMERA_CLICKED and a false value ADD_GALLERY_CLICKED, under the event type
         // that matches the item; items of any other type track nothing.
         Object state = fragment.host.getDetailsViewModel().getUiState().getValue();
         MapFeatureLayer layer;
         if (state instanceof MapFeatureLayer) {
            layer = (MapFeatureLayer) state;
         } else {
            layer = null;
         }

         if (layer != null) {
            ItemDetailsState details = layer.details;
            EventTracker tracker = layer.tracker;
            ItemData item = details.item;
            if (fromCamera) {
               if (item instanceof DistanceItemType) {
                  tracker.track(DistanceItemEvent.ADD_CAMERA_CLICKED, null);
               } else if (item instanceof MeasuredItemType) {
                  tracker.track(MeasuredItemEvent.ADD_CAMERA_CLICKED, null);
               } else if (item instanceof PoiItemType) {
                  tracker.track(PoiItemEvent.ADD_CAMERA_CLICKED, null);
               }
            } else if (item instanceof DistanceItemType) {
               tracker.track(DistanceItemEvent.ADD_GALLERY_CLICKED, null);
            } else if (item instanceof MeasuredItemType) {
               tracker.track(MeasuredItemEvent.ADD_GALLERY_CLICKED, null);
            } else if (item instanceof PoiItemType) {
               tracker.track(PoiItemEvent.ADD_GALLERY_CLICKED, null);
            }
         }
         break;
      }
      case 1: {
         FeatureId featureId = (FeatureId) value;
         // getClass throws NullPointerException on null, so a null feature id or activity fails
         // here, before the paywall opens.
         featureId.getClass();
         PaywallLauncher launcher = fragment.mapStore;
         FragmentActivity activity = fragment.host.requireActivity();
         activity.getClass();
         List features = CollectionUtils.listOf(featureId);
         launcher.getClass();
         PaywallLauncher.launch(activity, features);
         break;
      }
      case 2: {
         ImageCache dispatcher = fragment.dispatcher;
         int source = (Integer) value;
         if (source != 1) {
            if (source == 2) {
               RequestState requestState = dispatcher.cache;
               ActivityHolder activity = dispatcher.getActivity();
               Intent intent = new Intent("android.intent.action.GET_CONTENT");
               intent.setType("image/*");
               requestState.requestCode = 1030;
               activity.startActivityForResult(intent, 1030);
            }
         } else {
            dispatcher.launch(1029);
         }
         break;
      }
      case 3: {
         boolean enabled = (Boolean) value;
         // The click is logged before the settings screen is opened.
         fragment.host.logEvent(AnalyticsKey.GPS_SETTINGS, AnalyticsKey.CLICK, null);
         fragment.openGpsSettings(enabled);
         break;
      }
      case 4: {
         FeatureId featureId = (FeatureId) value;
         featureId.getClass();
         PaywallLauncher launcher = fragment.mapStore;
         FragmentActivity activity = fragment.host.requireActivity();
         activity.getClass();
         launcher.getClass();
         PaywallLauncher.launch(activity, CollectionUtils.listOf(featureId));
         break;
      }
      default: {
         String message = (String) value;
         message.getClass();
         Fragment host = fragment.host;
         // A duration of 1 is Toast.LENGTH_LONG; the text is the resource string, then a space,
         // then the message.
         Toast.makeText(host.requireContext(), host.getString(2132017665) + " " + message, 1).show();
      }
      }

      return unit;
   }
}
