/*
 * Holds typed references to the views of the note tab layout, so callers reach them without
 * repeated id lookups. inflate builds the tree from R.layout.component_note_tab and hands its root
 * to bind, and bind can also be called on a tree that already exists. bind finds each required
 * child by id in a fixed order and throws on the first one that is absent. A returned binding
 * therefore has every field set, and each call returns a new object.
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

import lt.bratero.fieldsareameasure.R;

public final class ComponentNoteTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout fieldNotes;

  @NonNull
  public final ConstraintLayout newNoteButton;

  @NonNull
  public final RecyclerView notesRecycler;

  @NonNull
  public final AppCompatImageView plusIcon;

  private ComponentNoteTabBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout fieldNotes, @NonNull ConstraintLayout newNoteButton,
      @NonNull RecyclerView notesRecycler, @NonNull AppCompatImageView plusIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.fieldNotes = fieldNotes;
    this.newNoteButton = newNoteButton;
    this.notesRecycler = notesRecycler;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoteTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNoteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so layout params can be
    // built for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.component_note_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNoteTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block: a failed lookup breaks out to the throw below, with id still holding the
    // view that was missing. Only full success returns from inside the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the divider check has passed.
      ConstraintLayout fieldNotes = (ConstraintLayout) rootView;

      id = R.id.newNoteButton;
      ConstraintLayout newNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (newNoteButton == null) {
        break missingId;
      }

      id = R.id.notesRecycler;
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // The root is cast again for the root field, so getRoot() and fieldNotes return the same
      // instance.
      return new ComponentNoteTabBinding((ConstraintLayout) rootView, divider, fieldNotes,
          newNoteButton, notesRecycler, plusIcon);
    }
    // Turns the numeric id into its resource name so the message names the view. Lookups run
    // divider, newNoteButton, notesRecycler, plusIcon, so only the first absent one in that order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
