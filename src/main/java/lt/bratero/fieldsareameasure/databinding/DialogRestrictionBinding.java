/*
 * Wraps the restriction dialog layout, whose root is a LinearLayout, in a holder with typed fields
 * for its texts, progress bar, promo image and selection layout. Both inflate overloads end in
 * bind, which looks up seven children by id. The private constructor runs only when all of them
 * are found, so every public field is non-null on a built instance. Unlike layouts that alias the
 * root into a field, here the root is reachable only through getRoot.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogRestrictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessPreferableOption;

  @NonNull
  public final TextView limitedAccess;

  @NonNull
  public final TextView limitedAccessDesc;

  @NonNull
  public final TextView morePreferableOption;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView promoImage;

  @NonNull
  public final RelativeLayout selectionLayout;

  private DialogRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lessPreferableOption, @NonNull TextView limitedAccess,
      @NonNull TextView limitedAccessDesc, @NonNull TextView morePreferableOption,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView promoImage,
      @NonNull RelativeLayout selectionLayout) {
    this.rootView = rootView;
    this.lessPreferableOption = lessPreferableOption;
    this.limitedAccess = limitedAccess;
    this.limitedAccessDesc = limitedAccessDesc;
    this.morePreferableOption = morePreferableOption;
    this.progress = progress;
    this.promoImage = promoImage;
    this.selectionLayout = selectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself and not the parent,
    // which bind needs to search.
    View root = inflater.inflate(R.layout.dialog_restriction, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestrictionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The first id that fails stops the search; if both progress and promoImage are absent, the
    // exception names progress because it is checked first.
    missingId: {
      id = R.id.lessPreferableOption;
      // A view found under this id that is not a TextView makes the typed assignment throw
      // ClassCastException, which is not turned into the missing-view message.
      TextView lessPreferableOption = ViewBindings.findChildViewById(rootView, id);
      if (lessPreferableOption == null) {
        break missingId;
      }

      id = R.id.limitedAccess;
      TextView limitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (limitedAccess == null) {
        break missingId;
      }

      id = R.id.limitedAccessDesc;
      TextView limitedAccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (limitedAccessDesc == null) {
        break missingId;
      }

      id = R.id.morePreferableOption;
      TextView morePreferableOption = ViewBindings.findChildViewById(rootView, id);
      if (morePreferableOption == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promoImage;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      RelativeLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout fails with ClassCastException only once all seven lookups have passed.
      return new DialogRestrictionBinding((LinearLayout) rootView, lessPreferableOption,
          limitedAccess, limitedAccessDesc, morePreferableOption, progress, promoImage,
          selectionLayout);
    }
    // id holds the value of the lookup that failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
