/*
 * Wraps the root of R.layout.activity_potato, which exposes no child views by id, so the binding
 * holds only the root ConstraintLayout; inflate delegates to bind, which just checks and casts
 * that root.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lt.bratero.fieldsareameasure.R;

@SuppressWarnings("unchecked")
public final class ActivityPotatoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPotatoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPotatoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPotatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_potato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPotatoBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A root that is not a
    // ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPotatoBinding((ConstraintLayout) rootView);
  }
}
