/*
 * Binds the dialog_all_unit_conversions layout, whose root is a ConstraintLayout, to typed
 * references: four ConversionUnitsView instances, two Barriers, two image views, three text views,
 * a LinearLayout and the root again as contentLayoutBindable. The inflate overloads create the
 * view tree and pass it to bind. bind looks up twelve ids beneath the root and throws at the first
 * absent one, so a constructed instance has every field set. contentLayoutBindable is never
 * searched for: bind assigns it the root itself, so it and getRoot return the same object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.ConversionUnitsView;

public final class DialogAllUnitConversionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appSettings;

  @NonNull
  public final ConversionUnitsView areaImperial;

  @NonNull
  public final ConversionUnitsView areaMetric;

  @NonNull
  public final Barrier barrierAfterImperial;

  @NonNull
  public final Barrier barrierAfterMetric;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Same object as rootView, since bind fills both from the one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayoutBindable;

  @NonNull
  public final ConversionUnitsView distanceImperial;

  @NonNull
  public final ConversionUnitsView distanceMetric;

  @NonNull
  public final AppCompatTextView headerImperial;

  @NonNull
  public final AppCompatTextView headerMetric;

  @NonNull
  public final AppCompatTextView headerSettings;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * Reachable only from bind, which has already checked each looked-up view against null before
   * calling.
   */
  private DialogAllUnitConversionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appSettings, @NonNull ConversionUnitsView areaImperial,
      @NonNull ConversionUnitsView areaMetric, @NonNull Barrier barrierAfterImperial,
      @NonNull Barrier barrierAfterMetric, @NonNull AppCompatImageView closeBtn,
      @NonNull ConstraintLayout contentLayoutBindable,
      @NonNull ConversionUnitsView distanceImperial,
      @NonNull ConversionUnitsView distanceMetric, @NonNull AppCompatTextView headerImperial,
      @NonNull AppCompatTextView headerMetric, @NonNull AppCompatTextView headerSettings,
      @NonNull AppCompatImageView settingsIcon) {
    this.rootView = rootView;
    this.appSettings = appSettings;
    this.areaImperial = areaImperial;
    this.areaMetric = areaMetric;
    this.barrierAfterImperial = barrierAfterImperial;
    this.barrierAfterMetric = barrierAfterMetric;
    this.closeBtn = closeBtn;
    this.contentLayoutBindable = contentLayoutBindable;
    this.distanceImperial = distanceImperial;
    this.distanceMetric = distanceMetric;
    this.headerImperial = headerImperial;
    this.headerMetric = headerMetric;
    this.headerSettings = headerSettings;
    this.settingsIcon = settingsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root then has no layout parameters from its XML
   * until it is added to a container.
   */
  @NonNull
  public static DialogAllUnitConversionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllUnitConversionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent lets LayoutInflater size the root for
    // that parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_all_unit_conversions, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: it is cast once for contentLayoutBindable and again in
   * the return statement.
   */
  @NonNull
  public static DialogAllUnitConversionsBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.appSettings;
      LinearLayout appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.areaImperial;
      ConversionUnitsView areaImperial = ViewBindings.findChildViewById(rootView, id);
      if (areaImperial == null) {
        break missingId;
      }

      id = R.id.areaMetric;
      ConversionUnitsView areaMetric = ViewBindings.findChildViewById(rootView, id);
      if (areaMetric == null) {
        break missingId;
      }

      id = R.id.barrierAfterImperial;
      Barrier barrierAfterImperial = ViewBindings.findChildViewById(rootView, id);
      if (barrierAfterImperial == null) {
        break missingId;
      }

      id = R.id.barrierAfterMetric;
      Barrier barrierAfterMetric = ViewBindings.findChildViewById(rootView, id);
      if (barrierAfterMetric == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out, but with a root of another class the
      // ClassCastException is raised here, after closeBtn is found and before distanceImperial is
      // searched.
      ConstraintLayout contentLayoutBindable = (ConstraintLayout) rootView;

      id = R.id.distanceImperial;
      ConversionUnitsView distanceImperial = ViewBindings.findChildViewById(rootView, id);
      if (distanceImperial == null) {
        break missingId;
      }

      id = R.id.distanceMetric;
      ConversionUnitsView distanceMetric = ViewBindings.findChildViewById(rootView, id);
      if (distanceMetric == null) {
        break missingId;
      }

      id = R.id.headerImperial;
      AppCompatTextView headerImperial = ViewBindings.findChildViewById(rootView, id);
      if (headerImperial == null) {
        break missingId;
      }

      id = R.id.headerMetric;
      AppCompatTextView headerMetric = ViewBindings.findChildViewById(rootView, id);
      if (headerMetric == null) {
        break missingId;
      }

      id = R.id.headerSettings;
      AppCompatTextView headerSettings = ViewBindings.findChildViewById(rootView, id);
      if (headerSettings == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new DialogAllUnitConversionsBinding((ConstraintLayout) rootView, appSettings,
          areaImperial, areaMetric, barrierAfterImperial, barrierAfterMetric, closeBtn,
          contentLayoutBindable, distanceImperial, distanceMetric, headerImperial, headerMetric,
          headerSettings, settingsIcon);
    }
    // Resolves the id to its resource name, such as lt.bratero.fieldsareameasure:id/closeBtn, so
    // the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception rather than returning null, so a layout change that drops or renames
    // one of these ids surfaces on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
