/*
 * Holds the radio button, title and subtitle of one item_language_single_selection row under a
 * LinearLayoutCompat root, so a caller reads and updates them through fields. The inflate
 * overloads build the tree, then bind checks that all three required children exist before any
 * binding object is made, so a returned binding never has a missing view. A caller with a row that
 * is already inflated can call bind alone.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class ItemLanguageSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemLanguageSingleSelectionBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatRadioButton radioButton, @NonNull final AppCompatTextView subtitle,
      @NonNull final AppCompatTextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSingleSelectionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build params
    // from; use the three-argument form when the row goes into a parent that needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSingleSelectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is given to the inflater only for layout params. attachToParent decides whether the
    // row is actually added, and a true value with a null parent throws when addView is called.
    final View root = inflater.inflate(R.layout.item_language_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSingleSelectionBinding bind(@NonNull final View rootView) {
    int id;
    // Each step records its ID before the lookup, so on a break the message names the view that
    // failed. For example, if radioButton is present but subtitle is absent, id is R.id.subtitle
    // and title is never searched.
    missingId: {
      id = R.id.radioButton;
      final AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root must be a
      // LinearLayoutCompat or the cast throws ClassCastException.
      return new ItemLanguageSingleSelectionBinding((LinearLayoutCompat) rootView, radioButton,
          subtitle, title);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified from the error.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
