/*
 * Binds the activity_drawer layout, whose RelativeLayout root contains a DrawerLayout, a
 * ConstraintLayout main area, a FrameLayout container, a ThumbMapsList, a ProgressPromptView, two
 * CustomHeightView bars and an included toolbar. bind resolves these by id in alphabetical field
 * order. The toolbar is found as a plain view and wrapped in its own ToolbarBinding, so its
 * children are reached through that nested object. The root is also exposed a second time as
 * rootRelativeView.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapsList;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.progress_prompt.ProgressPromptView;

public final class ActivityDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomHeightView bottomBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ThumbMapsList generatorView;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ProgressPromptView progressPromptView;

  /**
   * Same object as rootView, offered as a public field because rootView itself is private.
   */
  @NonNull
  public final RelativeLayout rootRelativeView;

  /**
   * A nested binding rather than a view; its root is the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomHeightView topInsetMain;

  private ActivityDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomHeightView bottomBar, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull ThumbMapsList generatorView,
      @NonNull ConstraintLayout layoutMain, @NonNull ProgressPromptView progressPromptView,
      @NonNull RelativeLayout rootRelativeView, @NonNull ToolbarBinding toolbar,
      @NonNull CustomHeightView topInsetMain) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.generatorView = generatorView;
    this.layoutMain = layoutMain;
    this.progressPromptView = progressPromptView;
    this.rootRelativeView = rootRelativeView;
    this.toolbar = toolbar;
    this.topInsetMain = topInsetMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottomBar;
      CustomHeightView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Field names are camelCase while this id is drawer_layout, as layoutMain pairs with
      // layout_main; the lookup uses the id, so only the id must match the layout.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.generatorView;
      ThumbMapsList generatorView = ViewBindings.findChildViewById(rootView, id);
      if (generatorView == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.progressPromptView;
      ProgressPromptView progressPromptView = ViewBindings.findChildViewById(rootView, id);
      if (progressPromptView == null) {
        break missingId;
      }

      // The root itself needs no lookup and cannot be missing, but this cast throws
      // ClassCastException for a non-RelativeLayout root before toolbar and topInsetMain are
      // checked.
      RelativeLayout rootRelativeView = (RelativeLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to ToolbarBinding.bind instead of being
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before topInsetMain is checked; if topInsetMain then turns out missing, this nested
      // binding is discarded along with the rest.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topInsetMain;
      CustomHeightView topInsetMain = ViewBindings.findChildViewById(rootView, id);
      if (topInsetMain == null) {
        break missingId;
      }

      // rootView and rootRelativeView are passed as the same object, so both fields always point
      // at one view.
      return new ActivityDrawerBinding((RelativeLayout) rootView, bottomBar, container, drawerLayout,
          generatorView, layoutMain, progressPromptView, rootRelativeView, binding_toolbar,
          topInsetMain);
    }
    // The id still holds the lookup that failed, so the message names exactly that child, for
    // example "lt.bratero.fieldsareameasure:id/drawer_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
