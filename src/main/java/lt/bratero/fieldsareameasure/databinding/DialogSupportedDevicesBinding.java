/*
 * Binds the views of the supported-devices dialog layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload expands R.layout.dialog_supported_devices
 * and hands the root to bind. bind checks six required children in a fixed order and then builds
 * the object through the private constructor. Instances come only from these static methods. A
 * required view that is absent ends in a NullPointerException naming its resource, and the root
 * must be a ConstraintLayout for the final cast.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.settings.PreferenceItemView;

public final class DialogSupportedDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final PreferenceItemView genericSupport;

  @NonNull
  public final AppCompatImageView nmeaIcon;

  @NonNull
  public final AppCompatImageView raceBoxIcon;

  @NonNull
  public final PreferenceItemView raceBoxSupport;

  /**
   * Reachable only from bind, so every instance holds views that already passed the null checks
   * there.
   */
  private DialogSupportedDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView dialogTitle,
      @NonNull PreferenceItemView genericSupport, @NonNull AppCompatImageView nmeaIcon,
      @NonNull AppCompatImageView raceBoxIcon, @NonNull PreferenceItemView raceBoxSupport) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogTitle = dialogTitle;
    this.genericSupport = genericSupport;
    this.nmeaIcon = nmeaIcon;
    this.raceBoxIcon = raceBoxIcon;
    this.raceBoxSupport = raceBoxSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and addView below does the attaching, so the returned root is the layout's
    // own root view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_supported_devices, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportedDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // Lookups run in this order, so when several ids are missing the message names the first
      // one. For example, with closeBtn present and dialogTitle absent, id holds R.id.dialogTitle
      // when the block is left.
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.genericSupport;
      PreferenceItemView genericSupport = ViewBindings.findChildViewById(rootView, id);
      if (genericSupport == null) {
        break missingId;
      }

      id = R.id.nmeaIcon;
      AppCompatImageView nmeaIcon = ViewBindings.findChildViewById(rootView, id);
      if (nmeaIcon == null) {
        break missingId;
      }

      id = R.id.raceBoxIcon;
      AppCompatImageView raceBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (raceBoxIcon == null) {
        break missingId;
      }

      id = R.id.raceBoxSupport;
      PreferenceItemView raceBoxSupport = ViewBindings.findChildViewById(rootView, id);
      if (raceBoxSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all six lookups succeed.
      return new DialogSupportedDevicesBinding((ConstraintLayout) rootView, closeBtn, dialogTitle,
          genericSupport, nmeaIcon, raceBoxIcon, raceBoxSupport);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
