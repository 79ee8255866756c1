/*
 * Binds the login layout's root and its three required children, bottomInset, sceneHolder and
 * topInset, into final fields. inflate loads activity_login and hands the root to bind. bind
 * checks each child in order and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeightView bottomInset;

  /**
   * Same object as the root: bind casts rootView here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout sceneHolder;

  @NonNull
  public final CustomHeightView topInset;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeightView bottomInset, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout sceneHolder, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.contentLayout = contentLayout;
    this.sceneHolder = sceneHolder;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens explicitly below so that bind
    // sees the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after bottomInset is checked but
      // before sceneHolder and topInset.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.sceneHolder;
      FrameLayout sceneHolder = ViewBindings.findChildViewById(rootView, id);
      if (sceneHolder == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomInset, contentLayout,
          sceneHolder, topInset);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
