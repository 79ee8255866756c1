/*
 * Inflates the map colors settings layout and exposes its views through public final fields: four
 * sliders with their labels, a preview MapView, section labels, and the cancel and done controls.
 * Both inflate overloads end in bind, which checks each required id in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. The ConstraintLayout root is held
 * twice, privately for getRoot and publicly as dialogBackground, so both names refer to the same
 * view. Every field is final and set once in the private constructor, so a binding always
 * describes the tree it was created from.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.slider.Slider;

import lt.bratero.fieldsareameasure.R;

public final class BottomSheetMapColorsSetttingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers the concrete layout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView backgroundReveal;

  @NonNull
  public final ConstraintLayout backgroundReveal2;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up by id. bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogBackground;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  /**
   * Only the reference is held. Nothing in this class forwards lifecycle calls to the MapView, so
   * whoever owns the binding must drive it.
   */
  @NonNull
  public final MapView exampleMapView;

  @NonNull
  public final AppCompatTextView fieldLabel;

  @NonNull
  public final Slider fieldStrokeHandle;

  @NonNull
  public final AppCompatTextView fieldStrokeLabel;

  @NonNull
  public final Slider fieldTransparencyHandle;

  @NonNull
  public final AppCompatTextView fieldTransparencyLabel;

  @NonNull
  public final AppCompatTextView lineLabel;

  @NonNull
  public final Slider lineStrokeHandle;

  @NonNull
  public final AppCompatTextView lineStrokeLabel;

  @NonNull
  public final Slider lineTransparencyHandle;

  @NonNull
  public final AppCompatTextView lineTransparencyLabel;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. As a result no
   * field is ever null.
   */
  private BottomSheetMapColorsSetttingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView backgroundReveal, @NonNull ConstraintLayout backgroundReveal2,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout dialogBackground, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull MapView exampleMapView,
      @NonNull AppCompatTextView fieldLabel, @NonNull Slider fieldStrokeHandle,
      @NonNull AppCompatTextView fieldStrokeLabel, @NonNull Slider fieldTransparencyHandle,
      @NonNull AppCompatTextView fieldTransparencyLabel, @NonNull AppCompatTextView lineLabel,
      @NonNull Slider lineStrokeHandle, @NonNull AppCompatTextView lineStrokeLabel,
      @NonNull Slider lineTransparencyHandle, @NonNull AppCompatTextView lineTransparencyLabel) {
    this.rootView = rootView;
    this.backgroundReveal = backgroundReveal;
    this.backgroundReveal2 = backgroundReveal2;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
    this.contentLayout = contentLayout;
    this.dialogBackground = dialogBackground;
    this.doneButton = doneButton;
    this.doneButtonTxtView = doneButtonTxtView;
    this.exampleMapView = exampleMapView;
    this.fieldLabel = fieldLabel;
    this.fieldStrokeHandle = fieldStrokeHandle;
    this.fieldStrokeLabel = fieldStrokeLabel;
    this.fieldTransparencyHandle = fieldTransparencyHandle;
    this.fieldTransparencyLabel = fieldTransparencyLabel;
    this.lineLabel = lineLabel;
    this.lineStrokeHandle = lineStrokeHandle;
    this.lineStrokeLabel = lineStrokeLabel;
    this.lineTransparencyHandle = lineTransparencyHandle;
    this.lineTransparencyLabel = lineTransparencyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapColorsSetttingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the root gets no parent-derived layout params and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapColorsSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so that it can build matching layout params.
    // Attachment is never done by the inflater; it is done by the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_map_colors_setttings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null, so callers must pair
      // attaching with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapColorsSetttingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this labelled block, leaving id set to the id that failed.
    // Only a break reaches the throw after the block, because the success path returns inside it.
    missingId: {
      // The order of these checks decides which id gets reported. If several views are absent,
      // only the first in this sequence is named, and the lookups after it never run.
      id = R.id.backgroundReveal;
      ScrollView backgroundReveal = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal == null) {
        break missingId;
      }

      id = R.id.backgroundReveal2;
      ConstraintLayout backgroundReveal2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal2 == null) {
        break missingId;
      }

      id = R.id.buttonsBottomBar;
      LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelTxtView;
      AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxtView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Needs no null check, since rootView is non-null. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException once the six lookups above have passed, before any of
      // the remaining ones run.
      ConstraintLayout dialogBackground = (ConstraintLayout) rootView;

      id = R.id.doneButton;
      LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonTxtView;
      AppCompatTextView doneButtonTxtView = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTxtView == null) {
        break missingId;
      }

      id = R.id.exampleMapView;
      // The local's declared type drives the generic lookup's unchecked result. A view under this
      // id that is not a MapView fails with ClassCastException at this assignment, not with the
      // missing-view error.
      MapView exampleMapView = ViewBindings.findChildViewById(rootView, id);
      if (exampleMapView == null) {
        break missingId;
      }

      id = R.id.fieldLabel;
      AppCompatTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.fieldStrokeHandle;
      // One of four Slider lookups. Each is paired with a label text view found right after it, so
      // the missing-id message points at whichever of the pair is absent first.
      Slider fieldStrokeHandle = ViewBindings.findChildViewById(rootView, id);
      if (fieldStrokeHandle == null) {
        break missingId;
      }

      id = R.id.fieldStrokeLabel;
      AppCompatTextView fieldStrokeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldStrokeLabel == null) {
        break missingId;
      }

      id = R.id.fieldTransparencyHandle;
      Slider fieldTransparencyHandle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTransparencyHandle == null) {
        break missingId;
      }

      id = R.id.fieldTransparencyLabel;
      AppCompatTextView fieldTransparencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldTransparencyLabel == null) {
        break missingId;
      }

      id = R.id.lineLabel;
      AppCompatTextView lineLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineLabel == null) {
        break missingId;
      }

      id = R.id.lineStrokeHandle;
      Slider lineStrokeHandle = ViewBindings.findChildViewById(rootView, id);
      if (lineStrokeHandle == null) {
        break missingId;
      }

      id = R.id.lineStrokeLabel;
      AppCompatTextView lineStrokeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineStrokeLabel == null) {
        break missingId;
      }

      id = R.id.lineTransparencyHandle;
      Slider lineTransparencyHandle = ViewBindings.findChildViewById(rootView, id);
      if (lineTransparencyHandle == null) {
        break missingId;
      }

      id = R.id.lineTransparencyLabel;
      AppCompatTextView lineTransparencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineTransparencyLabel == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as dialogBackground. The cast above has
      // already shown it to be a ConstraintLayout, so this second cast cannot fail.
      return new BottomSheetMapColorsSetttingsBinding((ConstraintLayout) rootView, backgroundReveal,
          backgroundReveal2, buttonsBottomBar, cancel, cancelTxtView, contentLayout, dialogBackground,
          doneButton, doneButtonTxtView, exampleMapView, fieldLabel, fieldStrokeHandle,
          fieldStrokeLabel, fieldTransparencyHandle, fieldTransparencyLabel, lineLabel,
          lineStrokeHandle, lineStrokeLabel, lineTransparencyHandle, lineTransparencyLabel);
    }
    // Reached only through a break. For example, if lineStrokeLabel were absent, the lookups of
    // lineTransparencyHandle and lineTransparencyLabel never run, and the message names the
    // resource of R.id.lineStrokeLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
