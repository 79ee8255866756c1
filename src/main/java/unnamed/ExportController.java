/*
 * Drives exporting and sharing of map geometries. It builds the export menu, the share-options
 * dialog and a slider dialog, whose items call back into this controller through ExportAction and
 * SelectionAction. It turns the current exportType and shareOption into either an activity launch
 * or a coroutine. exportFile writes geometries through ExportRepository to a file under the
 * cache's export_cache folder, named from the caller's name or a timestamp plus the extension from
 * getFileExtension. attachScope must run first: getScope, showShareOptions, handleExportError and
 * the coroutine paths of shareFiles rely on the scope it stores, and it starts the collection of
 * exportFlow.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import io.realm.RealmQuery;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import lt.aldeto.libraries.map.R;
import lt.aldeto.libraries.shape_import_android.enums.ExportType;
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException;
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface;
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry;
import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;

public final class ExportController {
   public final ActionDialog viewModel;
   public final DialogViewModel dialogViewModel;
   public final ComposeSettingsView menuViewModel;
   public final ActionDialog alertViewModel;
   public final MainAppContext context;
   public final ExportRepository exporter;
   public final PreferencesViewModel settings;
   public final GroupSource userProvider;
   public final AccountRepository networkChecker;
   public final DataRepository permissionChecker;
   public final AppRepositoryHub fileRepository;
   public final AnalyticsTracker dispatcherProvider;
   /**
    * Maps each export type to its MIME type and is built in the constructor; TXT has its own
    * single-entry map in textMimeTypes.
    */
   public final Map exportMimeTypes;
   public final Map textMimeTypes;
   public File exportDir;
   public File exportCacheDir;
   public ExportLauncher cacheDirPicker;
   /**
    * Chosen export format, read by getFileExtension, exportFile and shareFiles; it must be set
    * before exportFile, or the extension lookup throws.
    */
   public ExportFormat exportType;
   /**
    * Set only by attachScope and null until then.
    */
   public ScopeHost scope;
   /**
    * Chosen destination; it drives the share branch in shareFiles and decides whether the export
    * menu offers its attachment-only item.
    */
   public ExportDestination shareOption;
   public SuspendFunction2 progressDialog;
   public UnaryFunction optionsDialog;
   public UnaryFunction shareDialog;
   public final EventFlow exportChannel;
   public final StateFlowHolder exportFlow;

   public ExportController(ActionDialog viewModel, DialogViewModel dialogViewModel, ComposeSettingsView menuViewModel, ActionDialog alertViewModel, MainAppContext context, ExportRepository exporter, PreferencesViewModel settings, GroupSource userProvider, AccountRepository networkChecker, DataRepository permissionChecker, AppRepositoryHub fileRepository, AnalyticsTracker dispatcherProvider) {
      super();
      this.viewModel = viewModel;
      this.dialogViewModel = dialogViewModel;
      this.menuViewModel = menuViewModel;
      this.alertViewModel = alertViewModel;
      this.context = context;
      this.exporter = exporter;
      this.settings = settings;
      this.userProvider = userProvider;
      this.networkChecker = networkChecker;
      this.permissionChecker = permissionChecker;
      this.fileRepository = fileRepository;
      this.dispatcherProvider = dispatcherProvider;
      this.exportMimeTypes = MapUtils.toMap(new AspectRatio(ExportType.KML, "application/vnd.google-earth.kml+xml"), new AspectRatio(ExportType.KMZ, "application/vnd.google-earth.kmz"), new AspectRatio(ExportType.ESRI_SHAPE, "application/zip"), new AspectRatio(ExportType.GEO_JSON, "application/vnd.geo+json"), new AspectRatio(ExportType.JOB, "application/vnd.satloc.job"), new AspectRatio(ExportType.CSV, "text/csv"), new AspectRatio(ExportType.XLS, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new AspectRatio(ExportType.GPX, "application/gpx+xml"), new AspectRatio(ExportType.DXF, "application/dxf"));
      this.textMimeTypes = Collections.singletonMap(ExportFormat.TXT, "text/plain");
      // Both flows are built here so attachScope can collect exportFlow as soon as a scope exists.
      this.exportChannel = StateFlowFactory.create(0, 0, null, 6);
      this.exportFlow = ChannelFactory.create(0);
   }

   public final File exportFile(List geometries, String fileName, Object options, SerializeProgressListener progressListener) {
      // requireNonNull turns a null extension into a NullPointerException before any folder or
      // file is made. getFileExtension has already thrown IllegalArgumentException when exportType
      // is null, so exportType is non-null from here on.
      String fileExt = Objects.requireNonNull(this.getFileExtension());
      String cacheDir = this.context.getCacheDir().getPath();
      String separator = File.separator;
      File exportCacheDir = new File(cacheDir + separator + "export_cache");
      // mkdirs creates the folder on first use and leaves an existing one as it is.
      exportCacheDir.mkdirs();
      String tmpFilePath;
      File tmpFile;
      if (fileName != null) {
         // A caller-supplied name is used as given, with no extension appended here.
         tmpFilePath = HashUtils.appendPath(exportCacheDir.getPath(), fileName);
         tmpFile = new File(tmpFilePath);
      } else {
         String dateFileName = createDefaultFileName();
         // Example: with no name and extension kml the file is export_cache/Export yyyy-MM-dd
         // HH_mm.kml, so two exports within the same minute get the same name.
         tmpFilePath = exportCacheDir.getPath() + separator + dateFileName + "." + fileExt;
         tmpFile = new File(tmpFilePath);
      }

      ExportFormat format = this.exportType;
      ExportType type = format.type;

      try {
         this.exporter.fileExporter.exportToFle(tmpFile, geometries, type, options, progressListener);
         return tmpFile;
      }
      catch (NetworkFailedException networkFailedException) {
         this.handleExportError(networkFailedException);
         return null;
      }
   }

   public final CoroutineScope2 getScope() {
      ScopeHost scope = this.scope;
      if (scope == null) {
            IllegalStateUtils.throwIllegalStateException("scope");
         }
      return scope;
   }

   public final CoordinateSettings getProjection() {
      PreferencesViewModel settings = this.settings;

      // Both preference values are cast without checks, so they must hold a Number and a String.
      int coordinatesFormat = ((Number) settings.locationFormat.getValue()).intValue();
      String projection = (String)settings.locationProjection.getValue();
      ProjectionWrapper projectionResult = null;
      // Format 5 takes its projection from the user-supplied projection name
      if(coordinatesFormat == 5 && !StringUtils.isEmpty(projection)) {
         try {
            CRSFactory factory = new CRSFactory();
            String projectionName = projection.toLowerCase(Locale.ROOT);
            CoordinateReferenceSystem system = factory.createFromName(projectionName);
            projectionResult = new ProjectionWrapper(Objects.requireNonNull(system));
         } catch (Exception exception) {
            projectionResult = null;
         }
      }

      // For every format other than 5 the projection is null.
      return new CoordinateSettings(coordinatesFormat, projectionResult);

   }

   public final String getFileExtension() {
      ExportFormat format = this.exportType;
      // An explicit extension on the format wins over the type-based mapping below.
      if(format != null) {
         String extension = format.extension;
         if(extension != null)
            return extension;
      }

      String exportFormatStr = null;
      ExportType type = format != null ? format.type : null;
      // The switch map turns the enum ordinal into the case numbers below; a null format or null
      // type selects -1 and falls to default. Example: with exportType null the message reads
      // format null is not supported.
      switch(type == null ? -1 : ExportWhenMappings.$SwitchMap$lt$aldeto$libraries$shape_import_android$enums$ExportType[type.ordinal()]) {
         case 1:
            exportFormatStr = "zip";
            break;
         case 2:
            exportFormatStr = "kml";
            break;
         case 3:
            exportFormatStr = "kmz";
            break;
         case 4:
            exportFormatStr = "geojson";
            break;
         case 5:
            // This mapped type yields no extension, which exportFile rejects through
            // requireNonNull.
            exportFormatStr = null;
            break;
         case 6:
            exportFormatStr = "job";
            break;
         case 7:
            exportFormatStr = "csv";
            break;
         case 8:
            exportFormatStr = "xlsx";
            break;
         case 9:
            exportFormatStr = "gpx";
            break;
         case 10:
            exportFormatStr = "dxf";
            break;
         default:
            ExportFormat currentFormat = this.exportType;
            ExportType currentType;
            String typeName;
            if(currentFormat == null || (currentType = currentFormat.type) == null || (typeName = currentType.name()) == null) {
               typeName = "null";
            }

            String message = "format " + typeName + " is not supported";
            throw new IllegalArgumentException(message);
      }

      return exportFormatStr;
   }

   public final void handleExportError(NetworkFailedException ex) {
      CoroutineScope2 coroutineScope = this.getScope();

      // The handling runs in a coroutine in the attached scope on DispatcherHolder.dispatcher, so
      // this call needs attachScope to have run, and the handling happens in that coroutine rather
      // than during this call.
      CoroutineLauncher.launch(coroutineScope, DispatcherHolder.dispatcher, null, new ExportErrorCoroutine(ex, this, null), 2);
   }

   /**
    * Must be called while the activity is still being set up, since AndroidX allows
    * registerForActivityResult only before the lifecycle reaches STARTED.
    */
   public final void registerCacheDirPicker(androidx.fragment.app.o activity) {

      // Records the same export_cache folder that exportFile writes into.
      this.exportCacheDir = new File(this.context.getCacheDir().getPath() + File.separator + "export_cache");
      this.exportCacheDir.mkdirs();
      ExportLauncher launcher = activity.registerForActivityResult(new ImageCachePolicy((byte)6), new CacheDirResultCallback(this, (byte)26));

      this.cacheDirPicker = launcher;
   }

   public final void shareFiles(List geometries, String fileName, Object options, ActionFunction onComplete) {
      // onComplete runs before any branch, so it fires even when the option turns out invalid and
      // the method throws.
      onComplete.invoke();
      ExportFormat format = this.exportType;
      ExportDestination sendAsAttachment = ExportDestination.SEND_AS_ATTACHMENT;
      MainAppContext context = this.context;
      boolean share = false;
      // JPG and PDF write no file here; they hand pairs of geometry type and id to an activity.
      if(format == ExportFormat.JPG) {
         if(this.shareOption == sendAsAttachment) {
            share = true;
         }
         ArrayList<AspectRatio> measures = new ArrayList<>();
         // Elements are cast to BaseGeometryInterface; geometries that are none of the three known
         // types are left out of the list.
         for (BaseGeometryInterface geometry : (List<BaseGeometryInterface>) geometries) {
            GeometryType geometryType;
            if(geometry instanceof PolygonGeometry) {
               geometryType = GeometryType.AREA;
            } else if(geometry instanceof LineGeometry) {
               geometryType = GeometryType.DISTANCE;
            } else if(geometry instanceof PointGeometry) {
               geometryType = GeometryType.POI;
            } else {
               geometryType = null;
            }
            if(geometryType != null) {
               Long geometryId = geometry.getGeometryId();
               measures.add(new AspectRatio(geometryType, geometryId));
            }
         }
         Intent intent = new Intent(context, ActivityJPGExport.class);
         intent.putExtra("EXTRA_MEASURES", measures);
         // share is true only when shareOption is SEND_AS_ATTACHMENT.
         intent.putExtra("EXTRA_SHARE", share);
         context.startActivity(intent);
         return;
      }
      if(format == ExportFormat.PDF) {
         ArrayList<AspectRatio> measures = new ArrayList<>();
         for (BaseGeometryInterface geometry : (List<BaseGeometryInterface>) geometries) {
            GeometryType geometryType;
            if(geometry instanceof PolygonGeometry) {
               geometryType = GeometryType.AREA;
            } else if(geometry instanceof LineGeometry) {
               geometryType = GeometryType.DISTANCE;
            } else if(geometry instanceof PointGeometry) {
               geometryType = GeometryType.POI;
            } else {
               geometryType = null;
            }
            if(geometryType != null) {
               Long geometryId = geometry.getGeometryId();
               measures.add(new AspectRatio(geometryType, geometryId));
            }
         }
         // Same rule as for JPG, sent under different extra keys.
         boolean isShare = this.shareOption == sendAsAttachment ? true : share;
         Intent intent = new Intent(context, ActivityPdfGenerator2.class);
         intent.putExtra("object_id_list", measures);
         intent.putExtra("isShare", isShare);
         context.startActivity(intent);
         return;
      }
      ExportDestination destination = this.shareOption;
      // Every other format goes by shareOption; a null or unmapped option reaches default and
      // throws IllegalArgumentException after onComplete has already run.
      switch(destination == null ? -1 : ExportWhenMappings.$SwitchMap$unnamed$ExportDestination[destination.ordinal()]) {
         case 1:
            if(this.exportType == ExportFormat.WEB_SHARE) {
               // On a restricted device web sharing stops here silently.
               if(DeviceChecksKt.isRestricted(context)) {
                  return;
               }

               // userProvider is cast to PhotoRepository, so web sharing needs that
               // implementation.
               PhotoRepository photoRepository = (PhotoRepository)this.userProvider;
               RealmDatabase realm = RealmDatabase.getInstance(photoRepository.realmProvider.config.configuration);
               long totalCount;
               // Counts the stored photos (content:// URIs) attached to the selected geometries
               try {
                  ArrayList<Long> polyIds = new ArrayList<>();
                  ArrayList<Long> lineIds = new ArrayList<>();
                  ArrayList<Long> pointIds = new ArrayList<>();
                  for (BaseGeometryInterface geometry : (List<BaseGeometryInterface>) geometries) {
                     if(geometry instanceof PolygonGeometry) {
                        polyIds.add(Long.valueOf(((PolygonGeometry) geometry).getGeometryId()));
                        continue;
                     }
                     if(geometry instanceof LineGeometry) {
                        lineIds.add(Long.valueOf(((LineGeometry) geometry).getGeometryId()));
                        continue;
                     }
                     if(geometry instanceof PointGeometry) {
                        pointIds.add(Long.valueOf(((PointGeometry) geometry).getGeometryId()));
                     }
                  }
                  // Each query runs only for a non-empty id list; with no polygons the total
                  // starts at 0 and the other kinds add to it.
                  if(!polyIds.isEmpty()) {
                     RealmQuery query = realm.where(RlFieldPhotoModel.class);
                     query.a("uri", "content://");
                     query.k("field.rlLocalId", (Long[])polyIds.toArray(new Long[0]));
                     totalCount = query.b();
                  } else {
                     totalCount = 0L;
                  }
                  if(!lineIds.isEmpty()) {
                     RealmQuery query = realm.where(RlDistancePhotoModel.class);
                     query.a("uri", "content://");
                     query.k("distance.rlLocalId", (Long[])lineIds.toArray(new Long[0]));
                     totalCount += query.b();
                  }
                  if(!pointIds.isEmpty()) {
                     RealmQuery query = realm.where(RlPoiPhotoModel.class);
                     query.a("uri", "content://");
                     query.k("poi.rlLocalId", (Long[])pointIds.toArray(new Long[0]));
                     totalCount += query.b();
                  }
               } finally {
                  // The Realm instance is closed in finally, so it is released even if a query
                  // throws.
                  realm.close();
               }

               // Example: one field with two such photos gives totalCount 2, so web sharing goes
               // on; with none it falls back to shareFallback.
               if(totalCount > 0L) {
                  long photoCount = photoRepository.countPhotosByGeometries(geometries);
                  // A user who is not logged in gets a LimitedDataAccessDialog whose callback
                  // carries the geometries, and no coroutine is started here.
                  if(!this.networkChecker.isLoggedIn()) {
                     ShareWebCallback callback = new ShareWebCallback(this, geometries, (byte)0);
                     LimitedDataAccessDialog dialog = new LimitedDataAccessDialog(context, (byte)0);
                     dialog.callback = callback;
                     dialog.show();
                     return;
                  }

                  // Two coroutines start: one in the scope's own context, the other on the IO
                  // dispatcher with both photo counts and the geometries.
                  CoroutineLauncher.launch(this.getScope(), null, null, new MarkSharingCoroutine(this, null, (byte)23), 3);
                  CoroutineLauncher.launch(this.getScope(), CoroutineDispatchers.io, null, new ShareWebCoroutine(this, context, totalCount, photoCount, geometries, null), 2);
                  return;
               }

               this.shareFallback(geometries);
               return;
            }
            // Non-web formats under the first option and every format under the second use the
            // same coroutine class, created with a different last argument.
            CoroutineLauncher.launch(this.getScope(), CoroutineDispatchers.io, null, new ShareCoroutine(this, geometries, fileName, options, null, (byte)1), 2);
            break;
         case 2:
            CoroutineLauncher.launch(this.getScope(), CoroutineDispatchers.io, null, new ShareCoroutine(this, geometries, fileName, options, null, (byte)0), 2);
            break;
         default:
            ExportDestination currentOption = this.shareOption;
            String optionName;
            if(currentOption == null || (optionName = currentOption.name()) == null) {
               optionName = "null";
            }
            String message = "option " + optionName + " is invalid";
            throw new IllegalArgumentException(message);
      }
   }

   public final void shareFallback(List geometries) {
      // Does nothing on a restricted device; otherwise the work runs on the IO dispatcher in the
      // attached scope.
      if(!DeviceChecksKt.isRestricted(this.context)) {
         CoroutineScope2 coroutineScope = this.getScope();

         CoroutineLauncher.launch(coroutineScope, CoroutineDispatchers.io, null, new CoroutineStateMachine(this, geometries, null, (byte)13), 2);
      }
   }

   public final void shareUri(Uri uri) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      // The wildcard type lets any app that accepts a sent stream appear in the chooser.
      intent.setType("*/*");
      intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getString(R.string.app_name));
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      // setFlags replaces all flags with the read grant, so the chosen app can open a content URI
      // it does not own.
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.context.startActivity(Intent.createChooser(intent, this.context.getString(2132017846)));
   }

   public final void showShareOptions(List geometries, ActionFunction onComplete) {
      // When attachScope has not run, the method ends in ErrorUtils.throwIllegalState instead of
      // showing the dialog.
      if(this.scope != null) {
         String title = this.context.getString(2132017846);
         ActionDialog dialog = this.viewModel;
         dialog.title.setValue(title);
         ArrayList items = new ArrayList();
         // Two entries, each an ExportAction bound to the same geometries and onComplete.
         items.add(new ActionItem(Objects.requireNonNull(this.context.getString(2132017662)), 2131231091, false, new ExportAction(this, geometries, onComplete, (byte)9)));
         items.add(new ActionItem(Objects.requireNonNull(this.context.getString(2132017846)), 2131231275, false, new ExportAction(this, geometries, onComplete, (byte)10)));
         dialog.defaultValues = new DefaultValueFactory((byte)0);
         // The list is made immutable before it is published to the dialog's state.
         List immutableItems = ListUtils.toImmutableList(items);
         dialog.items.setValue(immutableItems);
         dialog.show();
         return;
      }
      ErrorUtils.throwIllegalState("scope not initialized check if you called attachScope");
   }

   public final void showExportDialog(List geometries, ActionFunction onComplete) {
      SliderTextViewModel sliderDialog = new SliderTextViewModel(this.context);
      // The slider accepts 0 to 999, passed as a pair.
      sliderDialog.valueRange = new AspectRatio(0, 999);
      String label
              = sliderDialog.getContext().getString(2132017427);
      sliderDialog.labelText.setValue(label);
      // The SelectionAction holds this controller, the geometries, the dialog and onComplete, and
      // is stored in the dialog's scope field.
      sliderDialog.scope = new SelectionAction(this, geometries, sliderDialog, onComplete, (byte)8);
      sliderDialog.show();
   }

   public final void showExportMenu(List geometries, ActionFunction onComplete) {
      // Builds twelve label-only entries with no icons in a fixed order, plus a thirteenth when
      // shareOption is SEND_AS_ATTACHMENT.
      DialogViewModel dialog = this.dialogViewModel;
      String label = this.context.getString(2132017709);
      dialog.title.setValue(label);
      ArrayList items = new ArrayList();
      label = Objects.requireNonNull(this.context.getString(2132017780));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)11)));
      label = Objects.requireNonNull(this.context.getString(2132017781));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)15)));
      label = Objects.requireNonNull(this.context.getString(2132017763));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)0)));
      label = Objects.requireNonNull(this.context.getString(2132017850));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)1)));
      label = Objects.requireNonNull(this.context.getString(2132017398));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)2)));
      label = Objects.requireNonNull(this.context.getString(2132018825));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)3)));
      label = Objects.requireNonNull(this.context.getString(2132018891));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)4)));
      label = Objects.requireNonNull(this.context.getString(2132017922));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)5)));
      label = Objects.requireNonNull(this.context.getString(2132017477));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)6)));
      label = Objects.requireNonNull(this.context.getString(2132017811));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)7)));
      label = Objects.requireNonNull(this.context.getString(2132017773));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)12)));
      label = Objects.requireNonNull(this.context.getString(2132017838));
      items.add(new ActionItem(label, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)13)));
      if(this.shareOption == ExportDestination.SEND_AS_ATTACHMENT) {
         String attachmentLabel = Objects.requireNonNull(this.context.getString(2132018126));
         items.add(new ActionItem(attachmentLabel, (Integer)null, false, new ExportAction(this, geometries, onComplete, (byte)14)));
      }

      List immutableItems = ListUtils.toImmutableList(items);
      dialog.items.setValue(immutableItems);
      dialog.defaultValues = new DefaultValueFactory((byte)1);
      dialog.show();
   }

   public final void attachScope(ScopeHost scope) {
      // The scope is stored before anything is launched, so the coroutines and every later
      // getScope call see it; calling this again replaces the scope and launches the same work
      // again.
      this.scope = scope;
      CoroutineLauncher.launch(scope, null, null, new SetupCoroutine(2, null, (byte)1), 3);
      CoroutineLauncher.launch(scope, CoroutineDispatchers.io, null, new ObserveCoroutine(this, null, (byte)0), 2);
      // exportFlow is wrapped in a starter and a transform, and the result is collected by a
      // ScopeCollector within scope.
      FlowStarter flowStarter = new FlowStarter(this.exportFlow, null, (byte)0);
      FlowTransform flowTransform = new FlowTransform(flowStarter, (byte)9);
      ScopeCollector collector = new ScopeCollector(this, null, (byte)5);
      FlowLauncher.launchIn(new CollectFlow(flowTransform, collector, (byte)1), scope);
   }
   

   public static String createDefaultFileName() {
      Date time = new Date();
      // Uses the default locale and minute precision, with an underscore between hours and
      // minutes.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH_mm", Locale.getDefault());
      return HashUtils.concat("Export ", simpleDateFormat.format(time));
   }
}
