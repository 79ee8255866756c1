/*
 * Binds the dialog_consent layout to typed fields: a ConstraintLayout root with cancel and yes
 * containers, a title and the consent text. inflate inflates the layout and hands the root to
 * bind. bind finds the four children by id in the order cancel, consentText, title, yes, and
 * throws a NullPointerException naming the first id it cannot find. dialogBackground is not looked
 * up; it is the root itself, so it and rootView refer to the same object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final AppCompatTextView consentText;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout dialogBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout yes;

  private DialogConsentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cancel,
      @NonNull AppCompatTextView consentText, @NonNull ConstraintLayout dialogBackground,
      @NonNull TextView title, @NonNull LinearLayout yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.consentText = consentText;
    this.dialogBackground = dialogBackground;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only if requested. A null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.dialog_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path. id holds the id of
    // the most recent lookup, so the message names the view that was missing.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.consentText;
      AppCompatTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout's top view is not a ConstraintLayout,
      // before the title and yes lookups run.
      ConstraintLayout dialogBackground = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      LinearLayout yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogConsentBinding((ConstraintLayout) rootView, cancel, consentText,
          dialogBackground, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
