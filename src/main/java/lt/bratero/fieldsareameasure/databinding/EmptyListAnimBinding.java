/*
 * Binds the empty_list_anim layout: an empty-state view with a LottieAnimationView, an image, a
 * title and a description under a LinearLayout root. inflate builds the tree and calls bind. bind
 * checks the four children in order and throws with the first missing id's resource name, so a
 * returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lt.bratero.fieldsareameasure.R;

public final class EmptyListAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView emptyView;

  @NonNull
  public final TextView title;

  private EmptyListAnimBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView description,
      @NonNull AppCompatImageView emptyView, @NonNull TextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.description = description;
    this.emptyView = emptyView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.empty_list_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListAnimBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The id variable is updated before every search, so the code after the block can report
    // exactly which lookup failed. For example, it names emptyView if animation and description
    // are found and the third search returns null.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, and that cast runs only after all four
      // children were found.
      return new EmptyListAnimBinding((LinearLayout) rootView, animation, description, emptyView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
