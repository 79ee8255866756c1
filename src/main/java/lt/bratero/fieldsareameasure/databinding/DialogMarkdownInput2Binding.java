/*
 * Binds the markdown input dialog layout. It finds the MarkDownEditText and the horizontal
 * scrolling toolbar under the root, and throws a NullPointerException naming the first missing id.
 * The private rootLayout and the public rootView field both hold the inflated root itself, so
 * getRoot() and rootView return the same ConstraintLayout.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.MarkDownEditText;

public final class DialogMarkdownInput2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MarkDownEditText editText;

  /**
   * Holds the root itself, not a separate child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView toolbar;

  private DialogMarkdownInput2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull MarkDownEditText editText, @NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView toolbar) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMarkdownInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkdownInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; a parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_markdown_input_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkdownInput2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editText;
      MarkDownEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the toolbar is searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      HorizontalScrollView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast root is passed twice, first for rootLayout and then as rootView_ for the public
      // rootView field.
      return new DialogMarkdownInput2Binding((ConstraintLayout) rootView, editText, rootView_,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
