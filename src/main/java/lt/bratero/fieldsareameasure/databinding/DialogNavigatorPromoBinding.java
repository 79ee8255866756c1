/*
 * Binds the navigator promo dialog layout: a card holding an image, a title, a sub text and a
 * description, plus an open text control and a close image. bind finds eight children by id in a
 * fixed order and throws a NullPointerException naming the first one missing, so a binding exists
 * only with every field set. The root is cast to ConstraintLayout twice, once for rootLayout and
 * again as rootView_, so the public rootView field and getRoot() return the same object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogNavigatorPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Found by id among the root's children, unlike rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout frameOfPager;

  /**
   * The open control is typed as an AppCompatTextView and closeBtn as an AppCompatImageView; the
   * binding attaches no listener to either.
   */
  @NonNull
  public final AppCompatTextView openButton;

  @NonNull
  public final AppCompatImageView promoAffiliateImage;

  @NonNull
  public final CardView promoCard;

  /**
   * A public alias of the root: it holds the same ConstraintLayout as the private rootLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subText;

  @NonNull
  public final AppCompatTextView title;

  private DialogNavigatorPromoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView description,
      @NonNull ConstraintLayout frameOfPager, @NonNull AppCompatTextView openButton,
      @NonNull AppCompatImageView promoAffiliateImage, @NonNull CardView promoCard,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subText,
      @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.closeBtn = closeBtn;
    this.description = description;
    this.frameOfPager = frameOfPager;
    this.openButton = openButton;
    this.promoAffiliateImage = promoAffiliateImage;
    this.promoCard = promoCard;
    this.rootView = rootView;
    this.subText = subText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNavigatorPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigatorPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_navigator_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigatorPromoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block keeps id pointing at the failing lookup when the code breaks out to the
    // error path.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frameOfPager;
      ConstraintLayout frameOfPager = ViewBindings.findChildViewById(rootView, id);
      if (frameOfPager == null) {
        break missingId;
      }

      id = R.id.openButton;
      AppCompatTextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.promoAffiliateImage;
      AppCompatImageView promoAffiliateImage = ViewBindings.findChildViewById(rootView, id);
      if (promoAffiliateImage == null) {
        break missingId;
      }

      id = R.id.promoCard;
      CardView promoCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      // This cast comes after six lookups, so a root of another type throws ClassCastException
      // here, before subText and title are searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.subText;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice in the arguments, first for rootLayout and then as rootView_ for
      // the public rootView field.
      return new DialogNavigatorPromoBinding((ConstraintLayout) rootView, closeBtn, description,
          frameOfPager, openButton, promoAffiliateImage, promoCard, rootView_, subText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so each call reports only one missing id even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
