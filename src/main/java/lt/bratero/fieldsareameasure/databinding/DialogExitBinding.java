/*
 * Binds a dialog_exit layout with a ConstraintLayout root to five public fields. Four of them are
 * children found by ID, and contentLayout is the root itself. inflate always goes through bind,
 * which throws on the first missing child rather than returning a partial binding.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogExitBinding implements ViewBinding {
  /**
   * The same instance as contentLayout, since bind assigns both from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adHolder;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout yes;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adHolder,
      @NonNull LinearLayout cancel, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView title, @NonNull LinearLayout yes) {
    this.rootView = rootView;
    this.adHolder = adHolder;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added by
    // hand afterwards, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_holder;
      FrameLayout adHolder = ViewBindings.findChildViewById(rootView, id);
      if (adHolder == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Taken from the root instead of being looked up, so id is not updated here; this step can
      // fail only by ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      LinearLayout yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // A second cast of the same rootView, so it succeeds or fails together with the
      // contentLayout cast above.
      return new DialogExitBinding((ConstraintLayout) rootView, adHolder, cancel, contentLayout,
          title, yes);
    }
    // If title is missing, id holds R.id.title: the contentLayout step left id at R.id.cancel, and
    // the title step then overwrote it before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
