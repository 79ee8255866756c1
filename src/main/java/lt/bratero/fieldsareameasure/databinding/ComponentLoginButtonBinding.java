/*
 * Binds a layout with a ConstraintLayout root, two text views, an icon image and the icon's
 * LinearLayout container to typed fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind checks each of the four children by id before calling the private
 * constructor, so every field of a returned instance is non-null.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lt.bratero.fieldsareameasure.R;

/**
 * @see lt.bratero.fieldsareameasure.R.layout#component_login_button
 */
public final class ComponentLoginButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView loginButtonSubtext;

  @NonNull
  public final MaterialTextView loginButtonText;

  @NonNull
  public final AppCompatImageView loginIcon;

  @NonNull
  public final LinearLayout loginIconLayout;

  private ComponentLoginButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView loginButtonSubtext, @NonNull MaterialTextView loginButtonText,
      @NonNull AppCompatImageView loginIcon, @NonNull LinearLayout loginIconLayout) {
    this.rootView = rootView;
    this.loginButtonSubtext = loginButtonSubtext;
    this.loginButtonText = loginButtonText;
    this.loginIcon = loginIcon;
    this.loginIconLayout = loginIconLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent-based layout parameters apply while root
    // stays the value handed to bind. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_login_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLoginButtonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block is a single exit for failures: any null lookup breaks out with id still
    // holding that view's id, which skips the constructor.
    missingId: {
      id = R.id.loginButtonSubtext;
      MaterialTextView loginButtonSubtext = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonSubtext == null) {
        break missingId;
      }

      id = R.id.loginButtonText;
      MaterialTextView loginButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonText == null) {
        break missingId;
      }

      id = R.id.loginIcon;
      AppCompatImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.loginIconLayout;
      LinearLayout loginIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginIconLayout == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout, a separate failure from the missing-view exception below.
      return new ComponentLoginButtonBinding((ConstraintLayout) rootView, loginButtonSubtext,
          loginButtonText, loginIcon, loginIconLayout);
    }
    // For instance, a layout without loginIcon reaches here with id equal to R.id.loginIcon, and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
