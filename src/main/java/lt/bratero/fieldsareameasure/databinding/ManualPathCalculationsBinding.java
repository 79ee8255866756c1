/*
 * Binds the manual path calculations layout, a LinearLayout root with a single distance text view.
 * inflate builds the tree from R.layout.manual_path_calculations and passes it to bind. bind
 * returns a binding only if the distance view is found, and otherwise throws an exception naming
 * its id.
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

public final class ManualPathCalculationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  private ManualPathCalculationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distance) {
    this.rootView = rootView;
    this.distance = distance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualPathCalculationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualPathCalculationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manual_path_calculations, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualPathCalculationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distance;
      // The lookup searches beneath rootView, and the result type is inferred from the variable,
      // so a non-TextView view with this id causes a ClassCastException.
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      return new ManualPathCalculationsBinding((LinearLayout) rootView, distance);
    }
    // Reached only when distance was not found; the message carries the full resource name, such
    // as lt.bratero.fieldsareameasure:id/distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
