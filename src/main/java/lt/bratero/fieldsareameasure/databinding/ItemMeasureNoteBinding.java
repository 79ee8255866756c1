/*
 * Binds one item_measure_note row under a ConstraintLayout root: two MaterialTextViews named
 * content and date, an AppCompatImageView named editBtn, and a RecyclerView held in the field
 * picturesAdapter. Both inflate overloads create the tree and delegate to bind. bind resolves the
 * four children in that order and throws, naming the first absent ID, before any binding is built.
 * A caller therefore gets either a holder with all four views or an exception.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

public final class ItemMeasureNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final AppCompatImageView editBtn;

  /**
   * Typed RecyclerView, so bind requires the view under this ID to be one, or the cast at lookup
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView picturesAdapter;

  private ItemMeasureNoteBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView content, @NonNull final MaterialTextView date,
      @NonNull final AppCompatImageView editBtn, @NonNull final RecyclerView picturesAdapter) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.editBtn = editBtn;
    this.picturesAdapter = picturesAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureNoteBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; the other
    // overload takes one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureNoteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is given to the inflater only for layout params, and the add happens below.
    // attachToParent true with a null parent throws a NullPointerException.
    final View root = inflater.inflate(R.layout.item_measure_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureNoteBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so a break reports the failing view. For example, if content
    // and date exist but editBtn does not, id is R.id.editBtn and picturesAdapter is never
    // searched.
    missingId: {
      id = R.id.content;
      final MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      final MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.editBtn;
      final AppCompatImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.picturesAdapter;
      final RecyclerView picturesAdapter = ViewBindings.findChildViewById(rootView, id);
      if (picturesAdapter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. content and date share MaterialTextView, so their
      // argument order must match the constructor's.
      return new ItemMeasureNoteBinding((ConstraintLayout) rootView, content, date, editBtn,
          picturesAdapter);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
