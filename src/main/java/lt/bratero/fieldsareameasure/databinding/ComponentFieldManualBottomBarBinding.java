/*
 * Binds the bottom-bar layout to typed references. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands it to bind. bind looks up ten child views by
 * id and wraps them, together with the root, in an immutable holder. bind is the only caller of
 * the private constructor, so a returned instance has every field filled. A layout lacking any
 * required id therefore fails at bind time, not later when a field is used.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

/**
 * @see lt.bratero.fieldsareameasure.R.layout#component_field_manual_bottom_bar
 */
public final class ComponentFieldManualBottomBarBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; bind casts it to LinearLayout,
   * so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ButtonImage1;

  @NonNull
  public final AppCompatImageView ButtonImage2;

  @NonNull
  public final AppCompatImageView ButtonImage3;

  @NonNull
  public final AppCompatImageView ButtonImage4;

  @NonNull
  public final AppCompatImageView ButtonImage5;

  @NonNull
  public final FrameLayout ButtonLayout1;

  @NonNull
  public final FrameLayout ButtonLayout2;

  @NonNull
  public final FrameLayout ButtonLayout3;

  @NonNull
  public final FrameLayout ButtonLayout4;

  @NonNull
  public final FrameLayout ButtonLayout5;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private so that only bind builds instances, and only after it has checked that each child is
   * present.
   */
  private ComponentFieldManualBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ButtonImage1, @NonNull AppCompatImageView ButtonImage2,
      @NonNull AppCompatImageView ButtonImage3, @NonNull AppCompatImageView ButtonImage4,
      @NonNull AppCompatImageView ButtonImage5, @NonNull FrameLayout ButtonLayout1,
      @NonNull FrameLayout ButtonLayout2, @NonNull FrameLayout ButtonLayout3,
      @NonNull FrameLayout ButtonLayout4, @NonNull FrameLayout ButtonLayout5,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.ButtonImage1 = ButtonImage1;
    this.ButtonImage2 = ButtonImage2;
    this.ButtonImage3 = ButtonImage3;
    this.ButtonImage4 = ButtonImage4;
    this.ButtonImage5 = ButtonImage5;
    this.ButtonLayout1 = ButtonLayout1;
    this.ButtonLayout2 = ButtonLayout2;
    this.ButtonLayout3 = ButtonLayout3;
    this.ButtonLayout4 = ButtonLayout4;
    this.ButtonLayout5 = ButtonLayout5;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFieldManualBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFieldManualBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while still returning the layout's own root. Adding it by hand then keeps root, not
    // parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.component_field_manual_bottom_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFieldManualBottomBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Each lookup sets id first, so on a break id still holds the id that failed. For example, if
    // ButtonImage1 to ButtonImage3 are found but ButtonImage4 is not, control jumps past the
    // return with id equal to R.id.ButtonImage4.
    missingId: {
      id = R.id.ButtonImage1;
      AppCompatImageView ButtonImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonImage1 == null) {
        break missingId;
      }

      id = R.id.ButtonImage2;
      AppCompatImageView ButtonImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonImage2 == null) {
        break missingId;
      }

      id = R.id.ButtonImage3;
      AppCompatImageView ButtonImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonImage3 == null) {
        break missingId;
      }

      id = R.id.ButtonImage4;
      AppCompatImageView ButtonImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonImage4 == null) {
        break missingId;
      }

      id = R.id.ButtonImage5;
      AppCompatImageView ButtonImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonImage5 == null) {
        break missingId;
      }

      id = R.id.ButtonLayout1;
      FrameLayout ButtonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout1 == null) {
        break missingId;
      }

      id = R.id.ButtonLayout2;
      FrameLayout ButtonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout2 == null) {
        break missingId;
      }

      id = R.id.ButtonLayout3;
      FrameLayout ButtonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout3 == null) {
        break missingId;
      }

      id = R.id.ButtonLayout4;
      FrameLayout ButtonLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout4 == null) {
        break missingId;
      }

      id = R.id.ButtonLayout5;
      FrameLayout ButtonLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLayout5 == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, because ViewBindings.findChildViewById searches
      // the root's children and their descendants, not the root.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ComponentFieldManualBottomBarBinding((LinearLayout) rootView, ButtonImage1,
          ButtonImage2, ButtonImage3, ButtonImage4, ButtonImage5, ButtonLayout1, ButtonLayout2,
          ButtonLayout3, ButtonLayout4, ButtonLayout5, linearLayout);
    }
    // Turns the failed numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
