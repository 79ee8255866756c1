/*
 * Binds the map colour settings dialog layout. It inflates the layout resource, looks up seventeen
 * child views by id and stores them in public final fields, so callers can reach each view without
 * their own lookups. Both inflate overloads end in bind, and bind can also be called on its own
 * with a view that is already inflated. bind checks the views in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names its resource id, so a
 * binding object exists only when every field is set. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Instances come only from bind, because the constructor is private, so holding one means every
 * view below was found.
 */
public final class DialogMapColorsSetttingsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsBottomBar;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView cancelTxtView;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final AppCompatTextView doneButtonTxtView;

  /**
   * A MapView inside the dialog; as with any MapView, whoever owns this binding has to forward the
   * host's lifecycle calls to it before the map shows anything.
   */
  @NonNull
  public final MapView exampleMapView;

  @NonNull
  public final AppCompatTextView fieldLabel;

  /**
   * Four Slider fields, for stroke and transparency of fields and of lines, each sit beside an
   * AppCompatTextView label field; the binding only exposes them and sets no values, ranges or
   * listeners.
   */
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

  @NonNull
  public final ConstraintLayout settingsPanel;

  /**
   * Stores the references exactly as given with no checks; bind passes them only after it has
   * found every one.
   */
  private DialogMapColorsSetttingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView cancelTxtView, @NonNull LinearLayout doneButton,
      @NonNull AppCompatTextView doneButtonTxtView, @NonNull MapView exampleMapView,
      @NonNull AppCompatTextView fieldLabel, @NonNull Slider fieldStrokeHandle,
      @NonNull AppCompatTextView fieldStrokeLabel, @NonNull Slider fieldTransparencyHandle,
      @NonNull AppCompatTextView fieldTransparencyLabel, @NonNull AppCompatTextView lineLabel,
      @NonNull Slider lineStrokeHandle, @NonNull AppCompatTextView lineStrokeLabel,
      @NonNull Slider lineTransparencyHandle, @NonNull AppCompatTextView lineTransparencyLabel,
      @NonNull ConstraintLayout settingsPanel) {
    this.rootView = rootView;
    this.buttonsBottomBar = buttonsBottomBar;
    this.cancel = cancel;
    this.cancelTxtView = cancelTxtView;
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
    this.settingsPanel = settingsPanel;
  }

  /**
   * The ConstraintLayout return type narrows the View that ViewBinding asks for, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and the inflater builds no layout params for it from
   * a parent.
   */
  @NonNull
  public static DialogMapColorsSetttingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapColorsSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent. The parent is
    // still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_map_colors_setttings, parent, false);
    // The root is attached by hand here, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // This call can still throw if the inflated layout lacks one of the required ids.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated. A root that is not a ConstraintLayout passes every
   * lookup and then throws ClassCastException at the cast in the final return.
   */
  @NonNull
  public static DialogMapColorsSetttingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup jumps out of this labelled block to the error path below, with id still
    // holding the failing resource; the only normal exit is the return at the block's end.
    missingId: {
      id = R.id.buttonsBottomBar;
      // The generic result is cast when it is assigned, so a view with this id but of another
      // class throws ClassCastException here rather than giving null.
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

      id = R.id.settingsPanel;
      ConstraintLayout settingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (settingsPanel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the arguments follow the constructor's
      // order, which matches the field order.
      return new DialogMapColorsSetttingsBinding((ConstraintLayout) rootView, buttonsBottomBar,
          cancel, cancelTxtView, doneButton, doneButtonTxtView, exampleMapView, fieldLabel,
          fieldStrokeHandle, fieldStrokeLabel, fieldTransparencyHandle, fieldTransparencyLabel,
          lineLabel, lineStrokeHandle, lineStrokeLabel, lineTransparencyHandle,
          lineTransparencyLabel, settingsPanel);
    }
    // getResourceName returns the full name, for example "lt.bratero.fieldsareameasure:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the layout and this code disagree, so the method fails fast instead of
    // returning a partial binding, and views after the missing one are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
