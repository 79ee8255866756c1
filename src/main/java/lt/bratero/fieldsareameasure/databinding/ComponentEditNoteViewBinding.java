/*
 * Binds the note editing layout under one ConstraintLayout root. It covers a title, close and done
 * controls, a text input layout with its edit field, a date picker, a photo strip, two dividers
 * and a bottom inset view. Inflation and binding share one path: inflate delegates to bind, which
 * finds the ten children and hands them to the private constructor. Several children are app view
 * classes such as DatePickerView, MapNotePhotosView and CustomHeightView, so the layout must
 * declare those types, or subclasses of them, under the expected IDs.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.map.adapters.MapNotePhotosView;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.DatePickerView;

public final class ComponentEditNoteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextInputLayout contentEditLayout;

  /**
   * Looked up on its own rather than reached through contentEditLayout, so callers get the edit
   * field directly as a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText contentEditView;

  /**
   * Typed as the app's DatePickerView component, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final DatePickerView dateSelectionButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final CustomHeightView noteBottomInset;

  @NonNull
  public final MapNotePhotosView photos;

  @NonNull
  public final MaterialTextView title;

  /**
   * Ten views plus the root. divider1 and divider2 share the type View, so swapping their
   * arguments here or in bind's return statement would still compile; the order must match the
   * field list.
   */
  private ComponentEditNoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextInputLayout contentEditLayout,
      @NonNull TextInputEditText contentEditView, @NonNull DatePickerView dateSelectionButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull MaterialButton done,
      @NonNull CustomHeightView noteBottomInset, @NonNull MapNotePhotosView photos,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentEditLayout = contentEditLayout;
    this.contentEditView = contentEditView;
    this.dateSelectionButton = dateSelectionButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.done = done;
    this.noteBottomInset = noteBottomInset;
    this.photos = photos;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is always the layout root; when attachment is requested, the
    // parent is still consulted for layout parameters.
    View root = inflater.inflate(R.layout.component_edit_note_view, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so the single-argument overload never reaches
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditNoteViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The ten lookups run in the order listed; for instance, if both divider2 and title are
    // absent, only divider2 is named because the block exits at the first failure.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentEditLayout;
      TextInputLayout contentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentEditLayout == null) {
        break missingId;
      }

      id = R.id.contentEditView;
      TextInputEditText contentEditView = ViewBindings.findChildViewById(rootView, id);
      if (contentEditView == null) {
        break missingId;
      }

      id = R.id.dateSelectionButton;
      DatePickerView dateSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.noteBottomInset;
      CustomHeightView noteBottomInset = ViewBindings.findChildViewById(rootView, id);
      if (noteBottomInset == null) {
        break missingId;
      }

      id = R.id.photos;
      MapNotePhotosView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten children are non-null at this point; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ComponentEditNoteViewBinding((ConstraintLayout) rootView, close, contentEditLayout,
          contentEditView, dateSelectionButton, divider1, divider2, done, noteBottomInset, photos,
          title);
    }
    // Only reached through a break, so id names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
