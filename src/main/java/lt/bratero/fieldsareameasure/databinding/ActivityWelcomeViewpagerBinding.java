/*
 * Binds the welcome screen layout's views to typed fields: inflate builds the view tree, and bind
 * looks up each required child by ID and either returns a holder with every view or throws naming
 * the first one missing. The holder keeps no other state, so a caller keeps it alongside the root
 * returned by getRoot.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import lt.bratero.fieldsareameasure.R;

public final class ActivityWelcomeViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout logoHolder;

  @NonNull
  public final ImageView logoView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout tintLayer;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RelativeLayout logoHolder,
      @NonNull ImageView logoView, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout tintLayer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.logoHolder = logoHolder;
    this.logoView = logoView;
    this.mainLayout = mainLayout;
    this.tintLayer = tintLayer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from it;
    // attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_welcome_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so breaking out on a null result leaves id holding the
    // missing view's ID; a layout without logoView, for example, breaks at that check and the
    // exception names lt.bratero.fieldsareameasure:id/logoView.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.logoHolder;
      RelativeLayout logoHolder = ViewBindings.findChildViewById(rootView, id);
      if (logoHolder == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tintLayer;
      RelativeLayout tintLayer = ViewBindings.findChildViewById(rootView, id);
      if (tintLayer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWelcomeViewpagerBinding((RelativeLayout) rootView, backgroundImage,
          logoHolder, logoView, mainLayout, tintLayer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
