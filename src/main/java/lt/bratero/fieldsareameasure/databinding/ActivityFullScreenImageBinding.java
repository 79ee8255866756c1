/*
 * Binds the activity_full_screen_image layout, whose root is a project
 * DispatchTryCatchRelativeLayout holding a ViewPager, a top bar LinearLayout, back and download
 * image views and a CustomHeightView inset. Both inflate overloads load the layout and hand the
 * root to bind. bind looks up the five children in alphabetical field order and reports the first
 * missing id by its resource name. The root is exposed both through getRoot and as
 * imageActContent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.adapters.pictures.DispatchTryCatchRelativeLayout;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  /**
   * Typed as DispatchTryCatchRelativeLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final DispatchTryCatchRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView downloadButton;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final DispatchTryCatchRelativeLayout imageActContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final CustomHeightView topInset;

  private ActivityFullScreenImageBinding(
      @NonNull DispatchTryCatchRelativeLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView downloadButton,
      @NonNull DispatchTryCatchRelativeLayout imageActContent, @NonNull ViewPager pager,
      @NonNull LinearLayout topBar, @NonNull CustomHeightView topInset) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.imageActContent = imageActContent;
    this.pager = pager;
    this.topBar = topBar;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public DispatchTryCatchRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // backButton is checked first, so with backButton and topBar both absent the message names
      // backButton.
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      AppCompatImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // The cast sits between the downloadButton and pager lookups, so a root of the wrong class
      // throws ClassCastException even when pager, topBar or topInset are also missing.
      DispatchTryCatchRelativeLayout imageActContent = (DispatchTryCatchRelativeLayout) rootView;

      id = R.id.pager;
      // The lookup result is cast at assignment, so a view under this id that is not a ViewPager
      // raises ClassCastException instead of the missing-view error.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // The root cast repeats the one above and cannot fail here, since any wrong root type has
      // already thrown.
      return new ActivityFullScreenImageBinding((DispatchTryCatchRelativeLayout) rootView, backButton,
          downloadButton, imageActContent, pager, topBar, topInset);
    }
    // getResourceName gives the package:type/entry form, for example
    // "lt.bratero.fieldsareameasure:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
