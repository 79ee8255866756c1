/*
 * Binds the views of the mopub_native_ad layout to typed fields, either through the inflate
 * overloads or by calling bind on an existing root. bind finds five child views by id, stops at
 * the first absent one and throws a NullPointerException naming it, so an instance exists only
 * when every field is set. The root must be a ConstraintLayout and is exposed twice, privately
 * through getRoot and publicly as nativeLayout.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class MopubNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final AppCompatImageView privacyInfo;

  @NonNull
  public final AppCompatImageView sponsoredImage;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private MopubNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView mainImage,
      @NonNull ConstraintLayout nativeLayout, @NonNull AppCompatImageView privacyInfo,
      @NonNull AppCompatImageView sponsoredImage, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.mainImage = mainImage;
    this.nativeLayout = nativeLayout;
    this.privacyInfo = privacyInfo;
    this.sponsoredImage = sponsoredImage;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MopubNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MopubNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so the parent only supplies LayoutParams and
    // bind receives the layout's own root. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.mopub_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MopubNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mainImage;
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // nativeLayout is the root itself, cast rather than searched for, and is the same object
      // getRoot returns. This cast runs after the icon and main image checks, so a ViewGroup root
      // of another type that has those two children fails here with a ClassCastException.
      ConstraintLayout nativeLayout = (ConstraintLayout) rootView;

      id = R.id.privacyInfo;
      AppCompatImageView privacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfo == null) {
        break missingId;
      }

      id = R.id.sponsoredImage;
      AppCompatImageView sponsoredImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredImage == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MopubNativeAdBinding((ConstraintLayout) rootView, iconImage, mainImage,
          nativeLayout, privacyInfo, sponsoredImage, text, title);
    }
    // id still holds the lookup that failed. For example, it is R.id.privacyInfo when the icon and
    // main image were found but the privacy image was not, and getResourceName turns it into the
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
