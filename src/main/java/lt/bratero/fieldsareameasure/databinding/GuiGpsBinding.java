/*
 * Binds the gui_gps layout, whose root is a RelativeLayout, to nine required children. These are
 * the controls_layout container, the add-point and start/pause groups (each a LinearLayout with an
 * AppCompatImageView icon and a TextView), and the done LinearLayout, which has only a text. Both
 * inflate overloads end in bind, which maps the snake_case layout ids to the camelCase fields and
 * fails with a NullPointerException naming the first missing id.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class GuiGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addPointIcon;

  @NonNull
  public final LinearLayout addPointLayout;

  @NonNull
  public final TextView addPointText;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * The done group has a layout and a text but no icon field, unlike the add-point and start/pause
   * groups.
   */
  @NonNull
  public final LinearLayout doneLayout;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final AppCompatImageView startPauseIcon;

  /**
   * Container of the start/pause control; its icon and text are the fields on either side.
   */
  @NonNull
  public final LinearLayout startPauseLayout;

  @NonNull
  public final TextView startPauseText;

  private GuiGpsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageView addPointIcon,
      @NonNull final LinearLayout addPointLayout, @NonNull final TextView addPointText,
      @NonNull final LinearLayout controlsLayout, @NonNull final LinearLayout doneLayout,
      @NonNull final TextView doneText, @NonNull final AppCompatImageView startPauseIcon,
      @NonNull final LinearLayout startPauseLayout, @NonNull final TextView startPauseText) {
    this.rootView = rootView;
    this.addPointIcon = addPointIcon;
    this.addPointLayout = addPointLayout;
    this.addPointText = addPointText;
    this.controlsLayout = controlsLayout;
    this.doneLayout = doneLayout;
    this.doneText = doneText;
    this.startPauseIcon = startPauseIcon;
    this.startPauseLayout = startPauseLayout;
    this.startPauseText = startPauseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuiGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuiGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params while still
    // returning the layout root itself.
    View root = inflater.inflate(R.layout.gui_gps, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuiGpsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing view. For example,
    // a missing done_text breaks after five successful lookups, with id equal to R.id.done_text.
    missingId: {
      // The ids are snake_case (add_point_icon) while the fields are camelCase (addPointIcon); a
      // rename in the layout must keep this mapping.
      id = R.id.add_point_icon;
      AppCompatImageView addPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPointIcon == null) {
        break missingId;
      }

      id = R.id.add_point_layout;
      LinearLayout addPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPointLayout == null) {
        break missingId;
      }

      id = R.id.add_point_text;
      TextView addPointText = ViewBindings.findChildViewById(rootView, id);
      if (addPointText == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.done_layout;
      LinearLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.start_pause_icon;
      AppCompatImageView startPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (startPauseIcon == null) {
        break missingId;
      }

      id = R.id.start_pause_layout;
      LinearLayout startPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPauseLayout == null) {
        break missingId;
      }

      id = R.id.start_pause_text;
      TextView startPauseText = ViewBindings.findChildViewById(rootView, id);
      if (startPauseText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown after all
      // nine lookups.
      return new GuiGpsBinding((RelativeLayout) rootView, addPointIcon, addPointLayout,
          addPointText, controlsLayout, doneLayout, doneText, startPauseIcon, startPauseLayout,
          startPauseText);
    }
    // Reached only through a break; converts the failing id into its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
