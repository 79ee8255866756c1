/*
 * Binds a dialog_feature_item layout with a ConstraintLayout root to two TextViews and an
 * AppCompatImageView, each found by ID under the root. Binding is all or nothing: bind either
 * returns with all three set or throws naming the first absent one.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogFeatureItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind never looks it up and only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final TextView featureName;

  @NonNull
  public final AppCompatImageView featuresImageView;

  private DialogFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDescription, @NonNull TextView featureName,
      @NonNull AppCompatImageView featuresImageView) {
    this.rootView = rootView;
    this.featureDescription = featureDescription;
    this.featureName = featureName;
    this.featuresImageView = featuresImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root; the manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeatureItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported: if featureName and featuresImageView are both
    // absent, the error names featureName, because the break happens before the featuresImageView
    // lookup.
    missingId: {
      id = R.id.featureDescription;
      TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      id = R.id.featureName;
      TextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      id = R.id.featuresImageView;
      AppCompatImageView featuresImageView = ViewBindings.findChildViewById(rootView, id);
      if (featuresImageView == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new DialogFeatureItemBinding((ConstraintLayout) rootView, featureDescription,
          featureName, featuresImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
