/*
 * Wraps the settings screen layout so its 25 required views are reached as final typed fields on a
 * LinearLayoutCompat root. inflate builds the view tree from the layout resource and passes it to
 * bind, which looks each view up by id and then hands all of them to the private constructor;
 * callers can also call bind directly on a tree they inflated themselves. The fields are 16
 * PreferenceItemView rows, 5 PreferenceHeaderView headers, 3 CustomHeightView fields and one
 * MaterialToolbar. If the layout lacks any of the ids, bind throws rather than returning a partly
 * filled binding.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView;
import lt.bratero.fieldsareameasure.views.components.settings.PreferenceHeaderView;
import lt.bratero.fieldsareameasure.views.components.settings.PreferenceItemView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Item fields are typed to the app's PreferenceItemView; bind casts whatever it finds under each
   * id to that type, so a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final PreferenceItemView appVersion;

  @NonNull
  public final PreferenceItemView areaUnits;

  /**
   * bottomInset, bottomInsetPer and topInset share the type CustomHeightView but have separate
   * ids, and each is looked up and required on its own.
   */
  @NonNull
  public final CustomHeightView bottomInset;

  @NonNull
  public final CustomHeightView bottomInsetPer;

  @NonNull
  public final PreferenceItemView deleteAccount;

  @NonNull
  public final PreferenceItemView directionArrows;

  @NonNull
  public final PreferenceItemView displayLanguage;

  @NonNull
  public final PreferenceItemView distanceBetweenPoints;

  @NonNull
  public final PreferenceItemView distanceUnits;

  @NonNull
  public final PreferenceItemView externalGpsEnabled;

  /**
   * Header fields use a different type from item fields, so moving an id between a header and an
   * item row in the layout must be matched by the field type here.
   */
  @NonNull
  public final PreferenceHeaderView externalGpsHeader;

  @NonNull
  public final PreferenceItemView externalGpsSettings;

  @NonNull
  public final PreferenceHeaderView languageHeader;

  @NonNull
  public final PreferenceItemView longPressOptions;

  @NonNull
  public final PreferenceItemView mapClustering;

  @NonNull
  public final PreferenceHeaderView mapHeader;

  @NonNull
  public final PreferenceItemView measureAppearance;

  @NonNull
  public final PreferenceItemView measurePhotos;

  @NonNull
  public final PreferenceItemView measuresLabels;

  @NonNull
  public final PreferenceItemView openSettings;

  @NonNull
  public final PreferenceHeaderView otherHeader;

  @NonNull
  public final PreferenceItemView privacyPolicy;

  /**
   * This is the only field whose type comes from the Material library; it is bound like the rest,
   * with no special handling.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CustomHeightView topInset;

  @NonNull
  public final PreferenceHeaderView unitsHeader;

  /**
   * Called only from bind, once all 25 lookups have succeeded. The argument list there must follow
   * this parameter order, and because many neighbouring parameters share a type, a swap would
   * still compile but bind the wrong views.
   */
  private FragmentSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PreferenceItemView appVersion, @NonNull PreferenceItemView areaUnits,
      @NonNull CustomHeightView bottomInset, @NonNull CustomHeightView bottomInsetPer,
      @NonNull PreferenceItemView deleteAccount, @NonNull PreferenceItemView directionArrows,
      @NonNull PreferenceItemView displayLanguage,
      @NonNull PreferenceItemView distanceBetweenPoints,
      @NonNull PreferenceItemView distanceUnits, @NonNull PreferenceItemView externalGpsEnabled,
      @NonNull PreferenceHeaderView externalGpsHeader,
      @NonNull PreferenceItemView externalGpsSettings,
      @NonNull PreferenceHeaderView languageHeader, @NonNull PreferenceItemView longPressOptions,
      @NonNull PreferenceItemView mapClustering, @NonNull PreferenceHeaderView mapHeader,
      @NonNull PreferenceItemView measureAppearance, @NonNull PreferenceItemView measurePhotos,
      @NonNull PreferenceItemView measuresLabels, @NonNull PreferenceItemView openSettings,
      @NonNull PreferenceHeaderView otherHeader, @NonNull PreferenceItemView privacyPolicy,
      @NonNull MaterialToolbar toolbar, @NonNull CustomHeightView topInset,
      @NonNull PreferenceHeaderView unitsHeader) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.areaUnits = areaUnits;
    this.bottomInset = bottomInset;
    this.bottomInsetPer = bottomInsetPer;
    this.deleteAccount = deleteAccount;
    this.directionArrows = directionArrows;
    this.displayLanguage = displayLanguage;
    this.distanceBetweenPoints = distanceBetweenPoints;
    this.distanceUnits = distanceUnits;
    this.externalGpsEnabled = externalGpsEnabled;
    this.externalGpsHeader = externalGpsHeader;
    this.externalGpsSettings = externalGpsSettings;
    this.languageHeader = languageHeader;
    this.longPressOptions = longPressOptions;
    this.mapClustering = mapClustering;
    this.mapHeader = mapHeader;
    this.measureAppearance = measureAppearance;
    this.measurePhotos = measurePhotos;
    this.measuresLabels = measuresLabels;
    this.openSettings = openSettings;
    this.otherHeader = otherHeader;
    this.privacyPolicy = privacyPolicy;
    this.toolbar = toolbar;
    this.topInset = topInset;
    this.unitsHeader = unitsHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes get no layout params, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below, and the same
    // tree is what gets bound.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block replaces 25 nested ifs. Any failed lookup breaks to the throw, with id
    // still set to the view that was missing.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // first in that order is reported; for a layout lacking both toolbar and topInset, the
      // message names toolbar.
      id = R.id.appVersion;
      PreferenceItemView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.areaUnits;
      PreferenceItemView areaUnits = ViewBindings.findChildViewById(rootView, id);
      if (areaUnits == null) {
        break missingId;
      }

      id = R.id.bottomInset;
      CustomHeightView bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.bottomInsetPer;
      CustomHeightView bottomInsetPer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPer == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      PreferenceItemView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.directionArrows;
      PreferenceItemView directionArrows = ViewBindings.findChildViewById(rootView, id);
      if (directionArrows == null) {
        break missingId;
      }

      id = R.id.displayLanguage;
      PreferenceItemView displayLanguage = ViewBindings.findChildViewById(rootView, id);
      if (displayLanguage == null) {
        break missingId;
      }

      id = R.id.distanceBetweenPoints;
      PreferenceItemView distanceBetweenPoints = ViewBindings.findChildViewById(rootView, id);
      if (distanceBetweenPoints == null) {
        break missingId;
      }

      id = R.id.distanceUnits;
      PreferenceItemView distanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnits == null) {
        break missingId;
      }

      id = R.id.externalGpsEnabled;
      PreferenceItemView externalGpsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (externalGpsEnabled == null) {
        break missingId;
      }

      id = R.id.externalGpsHeader;
      PreferenceHeaderView externalGpsHeader = ViewBindings.findChildViewById(rootView, id);
      if (externalGpsHeader == null) {
        break missingId;
      }

      id = R.id.externalGpsSettings;
      PreferenceItemView externalGpsSettings = ViewBindings.findChildViewById(rootView, id);
      if (externalGpsSettings == null) {
        break missingId;
      }

      id = R.id.languageHeader;
      PreferenceHeaderView languageHeader = ViewBindings.findChildViewById(rootView, id);
      if (languageHeader == null) {
        break missingId;
      }

      id = R.id.longPressOptions;
      PreferenceItemView longPressOptions = ViewBindings.findChildViewById(rootView, id);
      if (longPressOptions == null) {
        break missingId;
      }

      id = R.id.mapClustering;
      PreferenceItemView mapClustering = ViewBindings.findChildViewById(rootView, id);
      if (mapClustering == null) {
        break missingId;
      }

      id = R.id.mapHeader;
      PreferenceHeaderView mapHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapHeader == null) {
        break missingId;
      }

      id = R.id.measureAppearance;
      PreferenceItemView measureAppearance = ViewBindings.findChildViewById(rootView, id);
      if (measureAppearance == null) {
        break missingId;
      }

      id = R.id.measurePhotos;
      PreferenceItemView measurePhotos = ViewBindings.findChildViewById(rootView, id);
      if (measurePhotos == null) {
        break missingId;
      }

      id = R.id.measuresLabels;
      PreferenceItemView measuresLabels = ViewBindings.findChildViewById(rootView, id);
      if (measuresLabels == null) {
        break missingId;
      }

      id = R.id.openSettings;
      PreferenceItemView openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      id = R.id.otherHeader;
      PreferenceHeaderView otherHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherHeader == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      PreferenceItemView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The toolbar id name is also used by the WMS add layout; the lookup searches only the tree
      // under this root, so the two do not clash.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topInset;
      CustomHeightView topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      id = R.id.unitsHeader;
      PreferenceHeaderView unitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (unitsHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root class throws
      // ClassCastException here.
      return new FragmentSettingsBinding((LinearLayoutCompat) rootView, appVersion, areaUnits,
          bottomInset, bottomInsetPer, deleteAccount, directionArrows, displayLanguage,
          distanceBetweenPoints, distanceUnits, externalGpsEnabled, externalGpsHeader,
          externalGpsSettings, languageHeader, longPressOptions, mapClustering, mapHeader,
          measureAppearance, measurePhotos, measuresLabels, openSettings, otherHeader,
          privacyPolicy, toolbar, topInset, unitsHeader);
    }
    // This is reached only through a break, so id holds the missing view's id; getResourceName
    // gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
