/*
 * Binds the fam_dialog layout to typed fields: a LinearLayout with a RelativeLayout header, a
 * title text view and a FrameLayout content area. inflate creates the tree and calls bind. bind
 * resolves the three children in order and either builds the binding or throws, naming the first
 * missing id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class FamDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id under R.id.contentLayout, distinct from the LinearLayout root returned by
   * getRoot().
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout dialogHeader;

  @NonNull
  public final TextView dialogTitle;

  private FamDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull RelativeLayout dialogHeader, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogHeader = dialogHeader;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true; a
    // null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.fam_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // If dialogHeader is absent, the block exits with id set to dialogHeader, so dialogTitle is
    // never searched even if it is present.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      RelativeLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new FamDialogBinding((LinearLayout) rootView, contentLayout, dialogHeader,
          dialogTitle);
    }
    // Runs only after a break; the exception message carries the resource name of the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
