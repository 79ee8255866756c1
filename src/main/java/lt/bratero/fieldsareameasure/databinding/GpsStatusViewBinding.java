/*
 * Binds the gps_status_view layout, exposing its LinearLayout root and seventeen children: nine
 * TextView and eight LinearLayout fields. Either inflate overload builds the view tree and passes
 * its root to bind, which looks each child up by id in the order the fields are declared. The
 * holder is built only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first id it could not find, so each public field of a returned holder is non-null.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class GpsStatusViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the given root, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most TextView fields have a LinearLayout field with the same stem, but lastConnected, lastFix
   * and statusViewLatLng have none, and receiverLayout and timeLayout have no TextView of the same
   * stem.
   */
  @NonNull
  public final TextView accuracy;

  @NonNull
  public final LinearLayout accuracyLayout;

  @NonNull
  public final TextView hdop;

  @NonNull
  public final LinearLayout hdopLayout;

  @NonNull
  public final TextView lastConnected;

  @NonNull
  public final TextView lastFix;

  @NonNull
  public final TextView latlon;

  @NonNull
  public final LinearLayout latlonLayout;

  @NonNull
  public final LinearLayout receiverLayout;

  @NonNull
  public final TextView satellites;

  @NonNull
  public final LinearLayout satellitesLayout;

  @NonNull
  public final TextView speed;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusViewLatLng;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Eighteen positional arguments, many sharing a type, so swapping two TextView or two
   * LinearLayout arguments compiles but binds fields to the wrong views; bind passes them in field
   * order, which must match this list.
   */
  private GpsStatusViewBinding(@NonNull LinearLayout rootView, @NonNull TextView accuracy,
      @NonNull LinearLayout accuracyLayout, @NonNull TextView hdop,
      @NonNull LinearLayout hdopLayout, @NonNull TextView lastConnected,
      @NonNull TextView lastFix, @NonNull TextView latlon, @NonNull LinearLayout latlonLayout,
      @NonNull LinearLayout receiverLayout, @NonNull TextView satellites,
      @NonNull LinearLayout satellitesLayout, @NonNull TextView speed,
      @NonNull LinearLayout speedLayout, @NonNull TextView status,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusViewLatLng,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.accuracyLayout = accuracyLayout;
    this.hdop = hdop;
    this.hdopLayout = hdopLayout;
    this.lastConnected = lastConnected;
    this.lastFix = lastFix;
    this.latlon = latlon;
    this.latlonLayout = latlonLayout;
    this.receiverLayout = receiverLayout;
    this.satellites = satellites;
    this.satellitesLayout = satellitesLayout;
    this.speed = speed;
    this.speedLayout = speedLayout;
    this.status = status;
    this.statusLayout = statusLayout;
    this.statusViewLatLng = statusViewLatLng;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's XML layout parameters are not applied
    // and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than here, so parent only
    // provides layout parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gps_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsStatusViewBinding bind(@NonNull View rootView) {
    // Assigned before each search so that after a break it names the lookup that failed, not the
    // last one that succeeded.
    int id;
    // Seventeen checks run in sequence and stop at the first null: if the first eleven views are
    // found but speed is missing, id is R.id.speed when the block exits, the message names speed,
    // and the remaining five views are never searched.
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.accuracyLayout;
      LinearLayout accuracyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accuracyLayout == null) {
        break missingId;
      }

      id = R.id.hdop;
      TextView hdop = ViewBindings.findChildViewById(rootView, id);
      if (hdop == null) {
        break missingId;
      }

      id = R.id.hdopLayout;
      LinearLayout hdopLayout = ViewBindings.findChildViewById(rootView, id);
      if (hdopLayout == null) {
        break missingId;
      }

      id = R.id.last_connected;
      TextView lastConnected = ViewBindings.findChildViewById(rootView, id);
      if (lastConnected == null) {
        break missingId;
      }

      id = R.id.lastFix;
      TextView lastFix = ViewBindings.findChildViewById(rootView, id);
      if (lastFix == null) {
        break missingId;
      }

      id = R.id.latlon;
      TextView latlon = ViewBindings.findChildViewById(rootView, id);
      if (latlon == null) {
        break missingId;
      }

      id = R.id.latlonLayout;
      LinearLayout latlonLayout = ViewBindings.findChildViewById(rootView, id);
      if (latlonLayout == null) {
        break missingId;
      }

      id = R.id.receiverLayout;
      LinearLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.satellites;
      TextView satellites = ViewBindings.findChildViewById(rootView, id);
      if (satellites == null) {
        break missingId;
      }

      id = R.id.satellitesLayout;
      LinearLayout satellitesLayout = ViewBindings.findChildViewById(rootView, id);
      if (satellitesLayout == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusViewLatLng;
      TextView statusViewLatLng = ViewBindings.findChildViewById(rootView, id);
      if (statusViewLatLng == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast is the last check
      // and throws ClassCastException if the root is not a LinearLayout.
      return new GpsStatusViewBinding((LinearLayout) rootView, accuracy, accuracyLayout, hdop,
          hdopLayout, lastConnected, lastFix, latlon, latlonLayout, receiverLayout, satellites,
          satellitesLayout, speed, speedLayout, status, statusLayout, statusViewLatLng, timeLayout);
    }
    // Looked up only on failure; getResourceName gives the id's package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
