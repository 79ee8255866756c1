/*
 * Holds the notification details layout's root CoordinatorLayout and its required descendants as
 * final fields. The inflate overloads load activity_notification_details and delegate to bind.
 * bind resolves nine children by snake_case ids (for example appbar_primary becomes the field
 * appbarPrimary) and builds the binding only after all resolve. The first missing child aborts
 * with a NullPointerException naming its resource.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import lt.bratero.fieldsareameasure.R;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarPrimary;

  @NonNull
  public final Button buttonNotificationAction;

  @NonNull
  public final CollapsingToolbarLayout containerCollapsingHeader;

  @NonNull
  public final LinearLayout containerNotificationData;

  /**
   * Not a lookup: bind stores the root itself here, so this field and getRoot() are one object.
   */
  @NonNull
  public final CoordinatorLayout containerNotificationDetails;

  @NonNull
  public final ImageView imageNotificationHeader;

  @NonNull
  public final TextView textNotificationContent;

  @NonNull
  public final TextView textNotificationDetailedMessage;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final NestedScrollView wrapperNotificationData;

  /**
   * Receives the root plus ten views, all confirmed non-null by bind; no checks are repeated here.
   */
  private ActivityNotificationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarPrimary, @NonNull Button buttonNotificationAction,
      @NonNull CollapsingToolbarLayout containerCollapsingHeader,
      @NonNull LinearLayout containerNotificationData,
      @NonNull CoordinatorLayout containerNotificationDetails,
      @NonNull ImageView imageNotificationHeader, @NonNull TextView textNotificationContent,
      @NonNull TextView textNotificationDetailedMessage, @NonNull Toolbar toolbarActionbar,
      @NonNull NestedScrollView wrapperNotificationData) {
    this.rootView = rootView;
    this.appbarPrimary = appbarPrimary;
    this.buttonNotificationAction = buttonNotificationAction;
    this.containerCollapsingHeader = containerCollapsingHeader;
    this.containerNotificationData = containerNotificationData;
    this.containerNotificationDetails = containerNotificationDetails;
    this.imageNotificationHeader = imageNotificationHeader;
    this.textNotificationContent = textNotificationContent;
    this.textNotificationDetailedMessage = textNotificationDetailedMessage;
    this.toolbarActionbar = toolbarActionbar;
    this.wrapperNotificationData = wrapperNotificationData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params while
    // ensuring bind receives this layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    // attachToParent true requires a non-null parent; addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. Lookups run in the order below, so a layout lacking both
   * appbar_primary and toolbar_actionbar reports appbar_primary.
   */
  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it pointing at the view that was
      // not found.
      id = R.id.appbar_primary;
      AppBarLayout appbarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (appbarPrimary == null) {
        break missingId;
      }

      id = R.id.button_notification_action;
      Button buttonNotificationAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationAction == null) {
        break missingId;
      }

      id = R.id.container_collapsing_header;
      CollapsingToolbarLayout containerCollapsingHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerCollapsingHeader == null) {
        break missingId;
      }

      id = R.id.container_notification_data;
      LinearLayout containerNotificationData = ViewBindings.findChildViewById(rootView, id);
      if (containerNotificationData == null) {
        break missingId;
      }

      // Cast instead of a lookup; a root of another type fails here with ClassCastException.
      CoordinatorLayout containerNotificationDetails = (CoordinatorLayout) rootView;

      id = R.id.image_notification_header;
      ImageView imageNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationHeader == null) {
        break missingId;
      }

      id = R.id.text_notification_content;
      TextView textNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationContent == null) {
        break missingId;
      }

      id = R.id.text_notification_detailed_message;
      TextView textNotificationDetailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationDetailedMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // If a view with this id exists but is not an appcompat Toolbar, the assignment throws
      // ClassCastException rather than the missing-view error; the same holds for every typed
      // lookup here.
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.wrapper_notification_data;
      NestedScrollView wrapperNotificationData = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNotificationData == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityNotificationDetailsBinding((CoordinatorLayout) rootView, appbarPrimary,
          buttonNotificationAction, containerCollapsingHeader, containerNotificationData,
          containerNotificationDetails, imageNotificationHeader, textNotificationContent,
          textNotificationDetailedMessage, toolbarActionbar, wrapperNotificationData);
    }
    // The resource name is looked up only on failure, turning the stored numeric id into readable
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
