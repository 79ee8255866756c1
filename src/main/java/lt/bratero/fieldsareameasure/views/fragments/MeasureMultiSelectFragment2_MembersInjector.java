/*
 * Fills eleven fields of a MeasureMultiSelectFragment2 with dependencies from Dagger providers:
 * preferences, sharing, units, database, feature locks, import, two dialogs, a map filter sheet,
 * analytics and an image loader. The constructor or create stores one provider per field.
 * injectMembers calls get on each provider in declaration order and passes the result to a
 * matching static setter that assigns the fragment field directly. The image loader is the only
 * field bound under the name "thumbGenerator", so it receives that qualified ImageLoader rather
 * than an unqualified one. Every call to injectMembers queries all eleven providers again.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.MapFilterBottomSheet;
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter;
import lt.bratero.fieldsareameasure.share.MeasureShareManager;

/**
 * Holds one final provider per injected field. Because the references never change, one injector
 * can serve any number of fragment instances.
 */
public final class MeasureMultiSelectFragment2_MembersInjector implements MembersInjector<MeasureMultiSelectFragment2> {
  private final Provider<PreferencesManager> mPreferencesProvider;

  private final Provider<MeasureShareManager> mMeasureShareManagerProvider;

  private final Provider<Units> mUnitsProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<MeasurementImporter> mMeasurementImporterProvider;

  private final Provider<ProgressDialog> deletionProgressDialogProvider;

  private final Provider<MapFilterBottomSheet> mMapFilterBottomSheetProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  private final Provider<YesNoDialog> yesNoDialogProvider;

  /**
   * Must supply the ImageLoader bound under the thumbGenerator name, so that it matches the
   * qualifier declared on the setter below.
   */
  private final Provider<ImageLoader> thumbImageLoaderProvider;

  /**
   * Stores the providers without checking them. A null provider only fails once injectMembers
   * calls get on it, which throws a NullPointerException.
   */
  public MeasureMultiSelectFragment2_MembersInjector(
      Provider<PreferencesManager> mPreferencesProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider, Provider<Units> mUnitsProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<MeasurementImporter> mMeasurementImporterProvider,
      Provider<ProgressDialog> deletionProgressDialogProvider,
      Provider<MapFilterBottomSheet> mMapFilterBottomSheetProvider,
      Provider<UIAnalytics> uiAnalyticsProvider, Provider<YesNoDialog> yesNoDialogProvider,
      Provider<ImageLoader> thumbImageLoaderProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mMeasureShareManagerProvider = mMeasureShareManagerProvider;
    this.mUnitsProvider = mUnitsProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mMeasurementImporterProvider = mMeasurementImporterProvider;
    this.deletionProgressDialogProvider = deletionProgressDialogProvider;
    this.mMapFilterBottomSheetProvider = mMapFilterBottomSheetProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
    this.yesNoDialogProvider = yesNoDialogProvider;
    this.thumbImageLoaderProvider = thumbImageLoaderProvider;
  }

  /**
   * Static factory equivalent to the constructor. It returns the MembersInjector interface, so
   * callers depend only on that type.
   */
  public static MembersInjector<MeasureMultiSelectFragment2> create(
      Provider<PreferencesManager> mPreferencesProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider, Provider<Units> mUnitsProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<MeasurementImporter> mMeasurementImporterProvider,
      Provider<ProgressDialog> deletionProgressDialogProvider,
      Provider<MapFilterBottomSheet> mMapFilterBottomSheetProvider,
      Provider<UIAnalytics> uiAnalyticsProvider, Provider<YesNoDialog> yesNoDialogProvider,
      Provider<ImageLoader> thumbImageLoaderProvider) {
    return new MeasureMultiSelectFragment2_MembersInjector(mPreferencesProvider, mMeasureShareManagerProvider, mUnitsProvider, rlDbProviderLiveProvider, mFeatureLockManagerProvider, mMeasurementImporterProvider, deletionProgressDialogProvider, mMapFilterBottomSheetProvider, uiAnalyticsProvider, yesNoDialogProvider, thumbImageLoaderProvider);
  }

  @Override
  public void injectMembers(MeasureMultiSelectFragment2 instance) {
    // Providers are queried one at a time in this order. If one throws, the fields assigned before
    // it keep their new values and the later fields keep whatever they held before, leaving the
    // fragment partly injected.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMMeasureShareManager(instance, mMeasureShareManagerProvider.get());
    injectMUnits(instance, mUnitsProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMMeasurementImporter(instance, mMeasurementImporterProvider.get());
    // The ProgressDialog goes into deletionProgressDialog, while the separate YesNoDialog provider
    // below fills yesNoDialog. The two dialog fields come from different types and different
    // providers.
    injectDeletionProgressDialog(instance, deletionProgressDialogProvider.get());
    injectMMapFilterBottomSheet(instance, mMapFilterBottomSheetProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
    injectYesNoDialog(instance, yesNoDialogProvider.get());
    // Receives the loader from the thumbGenerator-qualified provider, the last of the eleven
    // assignments.
    injectThumbImageLoader(instance, thumbImageLoaderProvider.get());
  }

  /**
   * Each static setter writes the given reference straight into the fragment field, null included.
   * It can be called alone, for example to give a test a stub without creating providers.
   */
  public static void injectMPreferences(MeasureMultiSelectFragment2 instance,
      PreferencesManager mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMMeasureShareManager(MeasureMultiSelectFragment2 instance,
      MeasureShareManager mMeasureShareManager) {
    instance.mMeasureShareManager = mMeasureShareManager;
  }

  public static void injectMUnits(MeasureMultiSelectFragment2 instance, Units mUnits) {
    instance.mUnits = mUnits;
  }

  public static void injectRlDbProviderLive(MeasureMultiSelectFragment2 instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMFeatureLockManager(MeasureMultiSelectFragment2 instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMMeasurementImporter(MeasureMultiSelectFragment2 instance,
      MeasurementImporter mMeasurementImporter) {
    instance.mMeasurementImporter = mMeasurementImporter;
  }

  public static void injectDeletionProgressDialog(MeasureMultiSelectFragment2 instance,
      ProgressDialog deletionProgressDialog) {
    instance.deletionProgressDialog = deletionProgressDialog;
  }

  public static void injectMMapFilterBottomSheet(MeasureMultiSelectFragment2 instance,
      MapFilterBottomSheet mMapFilterBottomSheet) {
    instance.mMapFilterBottomSheet = mMapFilterBottomSheet;
  }

  public static void injectUiAnalytics(MeasureMultiSelectFragment2 instance,
      UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }

  public static void injectYesNoDialog(MeasureMultiSelectFragment2 instance,
      YesNoDialog yesNoDialog) {
    instance.yesNoDialog = yesNoDialog;
  }

  /**
   * These annotations tie this setter to the thumbImageLoader field and its thumbGenerator
   * qualifier. They do not change the assignment, which still stores whatever loader is passed in,
   * null included.
   */
  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectFragment2.thumbImageLoader")
  @Named("thumbGenerator")
  public static void injectThumbImageLoader(MeasureMultiSelectFragment2 instance,
      ImageLoader thumbImageLoader) {
    instance.thumbImageLoader = thumbImageLoader;
  }
}
