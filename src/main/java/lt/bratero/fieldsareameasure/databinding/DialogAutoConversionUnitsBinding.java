/*
 * Wraps an inflated auto-conversion units dialog layout and holds typed references to its title,
 * description, units list, done row and yes text. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing view to bind. Both paths end in bind, which looks up
 * each required child by id and fails with the missing view's resource name if any is absent. The
 * root is exposed both through getRoot and through the public rootView field.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogAutoConversionUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView autoConversionDescription;

  @NonNull
  public final LinearLayout doneLayout;

  /**
   * Same object as the private root returned by getRoot; bind casts the root view itself into this
   * field rather than looking up a child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView unitsRecyclerView;

  @NonNull
  public final TextView yes;

  private DialogAutoConversionUnitsBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView autoConversionDescription, @NonNull LinearLayout doneLayout,
      @NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView unitsRecyclerView, @NonNull TextView yes) {
    this.rootView_ = rootView_;
    this.autoConversionDescription = autoConversionDescription;
    this.doneLayout = doneLayout;
    this.rootView = rootView;
    this.title = title;
    this.unitsRecyclerView = unitsRecyclerView;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogAutoConversionUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoConversionUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the parent supply layout params.
    // Attachment, when requested, is done by addView below, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_auto_conversion_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoConversionUnitsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent the first one in this
    // sequence is the one reported.
    missingId: {
      id = R.id.auto_conversion_description;
      TextView autoConversionDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoConversionDescription == null) {
        break missingId;
      }

      id = R.id.done_layout;
      LinearLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitsRecyclerView;
      RecyclerView unitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogAutoConversionUnitsBinding((LinearLayout) rootView,
          autoConversionDescription, doneLayout, rootView1, title, unitsRecyclerView, yes);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/title when the title lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
