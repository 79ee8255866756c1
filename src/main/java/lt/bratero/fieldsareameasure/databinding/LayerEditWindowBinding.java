/*
 * Turns an inflated layer_edit_window tree into typed references. Both inflate overloads end in
 * bind, which looks up the delete, edit and settings rows and stops at the first one it cannot
 * find. Callers read the public fields once either factory returns. The object holds no other
 * state.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

/**
 * Holds the views of R.layout.layer_edit_window, the popup of a map layer: settings, edit and
 * delete rows.
 */
public final class LayerEditWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout edit;

  @NonNull
  public final ConstraintLayout settings;

  private LayerEditWindowBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout delete,
      @NonNull ConstraintLayout edit, @NonNull ConstraintLayout settings) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerEditWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerEditWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, and parent only supplies layout parameters. Attaching
    // happens on the next line, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layer_edit_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerEditWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // missing view. For example, with delete and edit present but settings absent, the message
    // names settings. ViewBindings.findChildViewById searches the root's children, not the root
    // itself.
    missingId: {
      id = R.id.delete;
      ConstraintLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ConstraintLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.settings;
      ConstraintLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails at this cast with ClassCastException.
      return new LayerEditWindowBinding((LinearLayout) rootView, delete, edit, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
