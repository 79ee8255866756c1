/*
 * Binds the GPS recording bottom bar under a LinearLayout root. It has a start button and a manual
 * point button, each a LinearLayout with its own icon and text, plus a recording indicator.
 * inflate builds the tree and defers to bind, which resolves the seven looked-up children and
 * passes them, together with the root, to the private constructor. Unlike the other children,
 * bottomBar is not looked up at all: it is the root view itself, so bottomBar and getRoot return
 * the same object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class ComponentFieldGpsBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout bottomBar;

  /**
   * The button container, its icon and its text are separate fields, so callers can change the
   * icon or label without searching inside the button.
   */
  @NonNull
  public final LinearLayout buttonManualPoint;

  @NonNull
  public final AppCompatImageView buttonManualPointIcon;

  @NonNull
  public final TextView buttonManualPointText;

  @NonNull
  public final LinearLayout buttonStart;

  @NonNull
  public final AppCompatImageView buttonStartIcon;

  @NonNull
  public final TextView buttonStartText;

  @NonNull
  public final LinearLayoutCompat recordingIndicator;

  /**
   * Receives the root twice, as rootView and as bottomBar; both come from casts of the same view
   * in bind.
   */
  private ComponentFieldGpsBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout buttonManualPoint,
      @NonNull AppCompatImageView buttonManualPointIcon, @NonNull TextView buttonManualPointText,
      @NonNull LinearLayout buttonStart, @NonNull AppCompatImageView buttonStartIcon,
      @NonNull TextView buttonStartText, @NonNull LinearLayoutCompat recordingIndicator) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonManualPoint = buttonManualPoint;
    this.buttonManualPointIcon = buttonManualPointIcon;
    this.buttonManualPointText = buttonManualPointText;
    this.buttonStart = buttonStart;
    this.buttonStartIcon = buttonStartIcon;
    this.buttonStartText = buttonStartText;
    this.recordingIndicator = recordingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFieldGpsBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFieldGpsBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout root; parent only shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.component_field_gps_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFieldGpsBottomBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as bottomBar, so it needs no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout bottomBar = (LinearLayout) rootView;

      // findChildViewById skips rootView itself and looks only among its descendants, so the root
      // can be bound only through the cast above.
      id = R.id.buttonManualPoint;
      LinearLayout buttonManualPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualPoint == null) {
        break missingId;
      }

      id = R.id.buttonManualPointIcon;
      AppCompatImageView buttonManualPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualPointIcon == null) {
        break missingId;
      }

      id = R.id.buttonManualPointText;
      TextView buttonManualPointText = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualPointText == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      LinearLayout buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonStartIcon;
      AppCompatImageView buttonStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartIcon == null) {
        break missingId;
      }

      id = R.id.buttonStartText;
      TextView buttonStartText = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartText == null) {
        break missingId;
      }

      // recordingIndicator is the last check, so a layout that lacks it still fails even when both
      // buttons and their parts are present.
      id = R.id.recordingIndicator;
      LinearLayoutCompat recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; bottomBar carries the result of the
      // earlier cast, the same instance.
      return new ComponentFieldGpsBottomBarBinding((LinearLayout) rootView, bottomBar,
          buttonManualPoint, buttonManualPointIcon, buttonManualPointText, buttonStart,
          buttonStartIcon, buttonStartText, recordingIndicator);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
