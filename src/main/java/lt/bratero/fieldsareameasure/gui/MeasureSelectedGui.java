/*
 * Shows a selected saved measurement or POI on the map: an action bar, an info card with a close
 * button, and a horizontal photo gallery loaded from the database according to the model's type.
 * Adding a photo passes a feature check and picture limits, then opens a camera or album request
 * on the shared ChoosePicture. That object calls back onPictureReady, which saves the picture
 * against the model on the main thread, appends it to the gallery and recomputes the gallery's
 * visibility and the map padding. clearGui removes the views, unmarks and drops the current
 * measurement, and restores the free-mode map taps.
 */
package lt.bratero.fieldsareameasure.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.FeatureGuard;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.dialogs.ListSelectDialog;
import lt.bratero.fieldsareameasure.states.map_states.FreeMapState;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener;
import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen;
import lt.bratero.fieldsareameasure.views.adapters.pictures.HorizaontalGalleryAdapter;
import lt.bratero.fieldsareameasure.views.components.MeasureInfoCard;

public class MeasureSelectedGui implements Gui, OnPictureReadyListener {

    /**
     * The model on display; its concrete type also decides which database save method
     * onPictureReady calls.
     */
    MeasurementModelInterface measuringModel;
    private FrameLayout rootView;
    private View actionButtonsBar;
    /**
     * Replaced by each addGalery call; its picture list is exactly what the gallery shows.
     */
    HorizaontalGalleryAdapter galleryAdapter = null;
    private RecyclerView galeryView;
    private ConstraintLayout galleryHolder;
    private ChoosePicture mChoosePicture;
    private MeasureInfoCard infoCard;
    /**
     * The last toast shown, kept so the next one can cancel it.
     */
    private Toast liveToast;


    @Override
    public void setGui(Context ctx, FrameLayout rootView, MeasurementModelInterface measuringModel) {

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View guiView = inflater.inflate(R.layout.gui_measure_selected, null);

        this.rootView = rootView;
        actionButtonsBar = guiView;
        mChoosePicture = Data.getInstance().getChoosePicture();
        // Picture results from ChoosePicture reach this instance through onPictureReady and
        // onPictureValidationError.
        mChoosePicture.setPictureReadyListener(this);
        this.measuringModel = measuringModel;
        this.rootView.addView(guiView);

        // The card and the gallery are added after the action bar, so in the FrameLayout they are
        // drawn above it.
        addInfoCard(ctx, measuringModel);
        addGalery(ctx, measuringModel);
    }

    @Override
    public void clearGuiWithMeasure() {
        Data.getInstance().getCurrentMeasuring().getHelper().getShape().remove();
        clearGui();
    }

    @Override
    public void clearGui() {
        rootView.removeView(actionButtonsBar);
        if(infoCard != null)
            infoCard.remove();
        if (galleryHolder != null && rootView != null)
            rootView.removeView(galleryHolder);
        // Only the highlight is removed here; unlike the manual drawing GUI, no markers are
        // removed.
        if(Data.getInstance().getCurrentMeasuring() != null){
            Data.getInstance().getCurrentMeasuring().getHelper().getShape().unmarkMeasure();
            Data.getInstance().setCurrentMeasuring(null);
        }
        if(Data.getInstance().getMap() != null) {
            Data.getInstance().getMap().setOnMapClickListener(MapClick.getFreeModeClick());
            Data.getInstance().getMap().setOnPolygonClickListener(MapClick.getFreeModeClickPolygon());
            Data.getInstance().getMap().setOnPolylineClickListener(MapClick.getFreeModeClickPolyline());
        }
    }

    private void addInfoCard(Context ctx, MeasurementModelInterface measuringModel) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the card to rootView and returns rootView itself,
        // so the findViewById calls below search the whole root.
        View view = inflater.inflate(R.layout.measure_info_card, rootView);
        Animations.topDown(ctx, view.findViewById(R.id.measureCard));
        infoCard = new MeasureInfoCard(ctx, view, measuringModel);
        // Close goes through Data's current GUI, which is this instance once GuiFactory has
        // registered it, and then returns the map to the free state.
        view.findViewById(R.id.closeCardBtn).setOnClickListener(v -> {
            Data.getInstance().getGui().clearGui();
            Data.getInstance().getMapStatesController().setCurrentState(new FreeMapState());
        });
    }

    private void addGalery(Context ctx, MeasurementModelInterface measuringModel) {
        // The picture source depends on the model type; any other type starts with an empty
        // gallery.
        List pictureList = new ArrayList<>();
        if(measuringModel instanceof RlPoiModel) {
            RlPoiModel model = (RlPoiModel) measuringModel;
            pictureList = RlDbProvider.INSTANCE.getPoiPictures(model);
        }
        else if(measuringModel instanceof RlDistanceModel) {
            RlDistanceModel model = (RlDistanceModel) measuringModel;
            pictureList = RlDbProvider.INSTANCE.getDistancePictures(model);
        }
        else if(measuringModel instanceof RlFieldModel) {
            RlFieldModel model = (RlFieldModel) measuringModel;
            pictureList = RlDbProvider.INSTANCE.getFieldPictures(model);
        }

        galleryAdapter = new HorizaontalGalleryAdapter(
                pictureList,
                (adapter, pictureItemInterface, integer) -> {
                    final Context context = ctx;
                    Intent intent = new Intent(context, ActivityImageFullScreen.class);
                    intent.putParcelableArrayListExtra("images_urls", adapter.getParcelablePictures());
                    intent.putExtra("first_image", integer);
                    FirebaseAnalytics.INSTANCE.sendFullScreenImageOpen(measuringModel.getType(), "measure_selected");
                    context.startActivity(intent);
                    return null;
                });
        // Inflated without attaching, so it can be configured first and added to rootView at the
        // end of this method.
        galleryHolder = (ConstraintLayout) LayoutInflater.from(ctx).inflate(R.layout.images_recycler, rootView, false);
        galeryView = galleryHolder.findViewById(R.id.imagesRecycler);
        galeryView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.semi_transparent_darker_black));
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(ctx);
        recyclerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        galeryView.setLayoutManager(recyclerLayoutManager);
        galeryView.setAdapter(galleryAdapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // DefaultItemAnimator fades newly added photos in over 700 ms.
        animator.setAddDuration(700);
        galeryView.setItemAnimator(animator);
        Animations.bottomUp(ctx, galeryView);

        FloatingActionButton addPictureFab = galleryHolder.findViewById(R.id.addPictureFab);
        TextView addPictureFabLabel = galleryHolder.findViewById(R.id.addPictureFabLabel);
        View.OnClickListener btnClick = v -> {
            FeatureGuard.INSTANCE.isFeatureEnabled(
                    FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS,
                    enabled -> {
                        FirebaseAnalytics.INSTANCE.addPhotoMapToMeasureClicked();
                        // The block applies only when the feature is disabled, at least 3 items in
                        // the database already have pictures, and this measurement has none yet.
                        // For example, a disabled feature, 3 items with pictures and an empty
                        // gallery means denied, while the same user with 2 photos here may go on
                        // adding.
                        boolean maxPictureLimitReached = !enabled && RlDbProvider.INSTANCE.getItemsWithPicturesCount() >= 3 && galleryAdapter.getItemCount() == 0;
                        if (!maxPictureLimitReached) {
                            // Regardless of the feature, one measurement holds at most 5 pictures:
                            // with 4 the dialog opens, and with 5 a toast says no more can be
                            // added.
                            if (galleryAdapter == null || galleryAdapter.getItemCount() < 5) {
                                ListSelectDialog listSelectDialog = new ListSelectDialog(v.getContext());
                                List<ListSelectDialog.ListSelectionItem> options = new ArrayList<>();
                                options.add(new ListSelectDialog.ListSelectionItem(R.drawable.ic_camera_icon, v.getContext().getString(R.string.g_camera_btn), () -> {
                                    // The result arrives later through onPictureReady or
                                    // onPictureValidationError.
                                    mChoosePicture.startCaptureIntent(1025);
                                    FirebaseAnalytics.INSTANCE.addPhotoFromCameraClicked();
                                    return false;
                                }));
                                options.add(new ListSelectDialog.ListSelectionItem(R.drawable.ic_gallery_icon, v.getContext().getString(R.string.g_gallery_btn), () -> {
                                    mChoosePicture.startAlbumIntent(1026);
                                    FirebaseAnalytics.INSTANCE.addPhotoFromGalleryClicked();
                                    return false;
                                }));
                                listSelectDialog.prepareAndShow(v.getContext().getString(R.string.g_add_picture_btn), options);
                            } else {
                                showLongToast(ctx, ctx.getString(R.string.error_cant_add_more_photos_description));
                            }
                        } else {
                            // Denied cases go to the shared denied-feature helper instead of the
                            // dialog.
                            Data.getInstance().getDeniedFeatureHelper().onFeatureDenied(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS);
                        }
                        return null;
                    }
            );
        };
        addPictureFabLabel.setOnClickListener(btnClick);
        addPictureFab.setOnClickListener(btnClick);

        rootView.addView(galleryHolder);
        // Sets the first visibility and padding for the list just loaded.
        invalidateGalleryViewVisibility();
    }

    /**
     * Needs addGalery to have run, since it reads galleryAdapter and galeryView. The top padding
     * stays 90 in both cases, and the bottom padding is 110 only while pictures are shown.
     */
    public void invalidateGalleryViewVisibility() {
        if(galleryAdapter.getItemCount() == 0){
            galeryView.setVisibility(View.GONE);
            Data.getInstance().getGoogleMapHelper().setPadding(0, 90, 0, 0);
        }
        else {
            galeryView.setVisibility(View.VISIBLE);
            Data.getInstance().getGoogleMapHelper().setPadding(0, 90, 0, 110);
        }
    }

    private void showLongToast(Context ctx, String text) {
        // Cancelling the previous toast keeps quick repeated messages from queueing up; only one
        // is on screen at a time.
        if(liveToast != null){
            liveToast.cancel();
        }
        liveToast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
        liveToast.show();
    }

    @Override
    public void onPictureReady(String path) {
        // Posting to the main looper runs the database save and the adapter change on the UI
        // thread, whichever thread delivers the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            RealmObject object = null;
            if (measuringModel instanceof RlPoiModel) {
                object = RlDbProvider.INSTANCE
                        .savePoiPicture((RlPoiModel) measuringModel,
                                path, "");
            } else if (measuringModel instanceof RlDistanceModel) {
                object = RlDbProvider.INSTANCE
                        .saveDistancesPicture((RlDistanceModel) measuringModel, path, "");
            } else if (measuringModel instanceof RlFieldModel) {
                object = RlDbProvider.INSTANCE
                        .saveFieldsPicture((RlFieldModel) measuringModel, path,  "");
            }
            // Only a saved object is shown; an unmatched model type or a null save leaves the
            // gallery unchanged. After the first picture, the recheck makes the gallery visible
            // and adds the bottom padding.
            if (object != null) {
                ((List) galleryAdapter.getPictures()).add(object);
                galleryAdapter.notifyDataSetChanged();
                invalidateGalleryViewVisibility();
            }
        });
    }

    @Override
    public void onPictureValidationError(String message) {
        // The given message is not shown; the user sees a generic error label instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            Context context = rootView.getContext();
            showLongToast(context, context.getString(R.string.g_error_label));
        });
    }

    @Override
    public int getType() {
        // 3 matches GuiFactory's selected measurement case.
        return 3;
    }
}
