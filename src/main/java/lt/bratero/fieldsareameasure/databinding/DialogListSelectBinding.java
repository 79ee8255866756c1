/*
 * Holds typed references to the views of a list-selection dialog layout whose root is a
 * ConstraintLayout: the reveal scroll view and its inner layout, the content area, the list
 * container, and the title and subtitle texts. inflate builds the view from the layout and hands
 * it to bind, and bind can also be called on an existing view. Each required child is found by id,
 * and a missing one aborts binding with an exception naming that id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogListSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView backgroundReveal;

  @NonNull
  public final ConstraintLayout backgroundReveal2;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not a child lookup: bind stores the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogBackground;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogListSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView backgroundReveal, @NonNull ConstraintLayout backgroundReveal2,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout dialogBackground,
      @NonNull LinearLayout listLayout, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundReveal = backgroundReveal;
    this.backgroundReveal2 = backgroundReveal2;
    this.contentLayout = contentLayout;
    this.dialogBackground = dialogBackground;
    this.listLayout = listLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params can be applied. Adding the view happens
    // separately below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup stores its id in id before the search, so a break leaves id holding the view
      // that was not found.
      id = R.id.backgroundReveal;
      ScrollView backgroundReveal = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal == null) {
        break missingId;
      }

      id = R.id.backgroundReveal2;
      ConstraintLayout backgroundReveal2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundReveal2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting here assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout dialogBackground = (ConstraintLayout) rootView;

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six id lookups found their views.
      return new DialogListSelectBinding((ConstraintLayout) rootView, backgroundReveal,
          backgroundReveal2, contentLayout, dialogBackground, listLayout, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
