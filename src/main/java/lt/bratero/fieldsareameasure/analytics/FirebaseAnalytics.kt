/*
 * Sends named events and user properties through the analytics instance of the default Firebase
 * app. Every event method passes through log, which looks up that instance on each call, so
 * FirebaseApp must be set up before any of them runs. The object also keeps, in its own private
 * preferences, the time user properties were last sent, so callers can decide when to send them
 * again.
 */
package lt.bratero.fieldsareameasure.analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import lt.bratero.fieldsareameasure.models.ShapeType

/**
 * The app's Firebase events for the map, drawing, media, import, share and update screens. Each
 * event name is the snake_case form of its action; string arguments go out as event parameters.
 */
object FirebaseAnalytics {

    /**
     * The preference file and key are used only by the pair of last-update-time methods.
     */
    private const val PREFS = "firebase_analytics"
    private const val LAST_USER_UPDATE_TIME = "last_user_update_time"

    /**
     * The instance is looked up on each call rather than held. getDefaultInstance throws
     * IllegalStateException if Firebase has not been initialized.
     */
    private fun analytics(): com.google.firebase.analytics.FirebaseAnalytics =
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(FirebaseApp.getDefaultInstance().applicationContext)

    /**
     * With no pairs, the event is logged with a null bundle. Otherwise each pair becomes a bundle
     * entry, and a null value such as sendMapDraw(null) is stored as null under "label".
     */
    private fun log(event: String, vararg params: Pair<String, Any?>) {
        analytics().logEvent(event, if (params.isEmpty()) null else bundleOf(*params))
    }

    fun sendMapDraw(label: String?) = log("map_draw", "label" to label)
    fun sendMapDrawMeasurementType(type: String) = log("map_draw_measurement_type", "type" to type)
    fun sendMapDrawAreaModeManual() = log("map_draw_area_mode_manual")
    fun sendMapDrawAreaModeGps() = log("map_draw_area_mode_gps")
    fun sendMapDrawDistanceModeManual() = log("map_draw_distance_mode_manual")
    fun sendMapDrawDistanceModeGps() = log("map_draw_distance_mode_gps")
    fun sendMapDrawPoiModeManual() = log("map_draw_poi_mode_manual")
    fun sendMapDrawPoiModeGps() = log("map_draw_poi_mode_gps")
    /**
     * The event is logged as "map_draw_poi_mode_enter", whatever the method is called.
     */
    fun sendMapDrawPoiModeEneter() = log("map_draw_poi_mode_enter")
    fun sendMapDrawBottomMenu(action: String) = log("map_draw_bottom_menu", "action" to action)
    fun sendMapDrawStartGPS() = log("map_draw_start_gps")
    fun sendMapDrawStopGPS() = log("map_draw_stop_gps")
    fun sendMapDrawAddPoint() = log("map_draw_add_point")
    fun sendMapDrawClose(type: String) = log("map_draw_close", "type" to type)
    fun sendMapDrawSave(type: String) = log("map_draw_save", "type" to type)

    fun sendMapItemSelected() = log("map_item_selected")
    fun sendMapItemEditClick() = log("map_item_edit_click")
    fun sendMapItemEdit(option: String) = log("map_item_edit", "option" to option)
    fun sendMapItemShare() = log("map_item_share")
    fun sendMapItemDelete() = log("map_item_delete")
    fun sendMapZoomFields() = log("map_zoom_fields")
    fun sendMapSearch() = log("map_search")
    fun sendMapSearchResults(type: String) = log("map_search_results", "type" to type)
    fun sendMapSearchPromo() = log("map_search_promo")
    fun sendMapSearchPromoBuy() = log("map_search_promo_buy")
    fun sendMapSharePromo() = log("map_share_promo")
    fun sendMapSharePromoBuy() = log("map_share_promo_buy")

    /**
     * The type is sent as an integer parameter next to the source string.
     */
    fun sendFullScreenImageOpen(type: Int, source: String) =
        log("full_screen_image_open", "type" to type, "source" to source)

    /**
     * Converts the ShapeType to its numeral, so both overloads produce the same event and
     * parameter types.
     */
    fun sendFullScreenImageOpen(type: ShapeType, source: String) = sendFullScreenImageOpen(type.numeral, source)

    fun addPhotoMapToMeasureClicked() = log("add_photo_map_to_measure_clicked")
    fun addPhotoFromCameraClicked() = log("add_photo_from_camera_clicked")
    fun addPhotoFromGalleryClicked() = log("add_photo_from_gallery_clicked")
    fun measureSaveInfoWindowOpened() = log("measure_save_info_window_opened")
    fun sendGroupCreateDialogOpen(source: String) = log("group_create_dialog_open", "source" to source)

    fun sendMediaPoiCameraPressed() = log("media_poi_camera_pressed")
    fun sendMediaPoiAlbumPressed() = log("media_poi_album_pressed")
    /**
     * The picture count goes out as an integer parameter, for example "pictures" = 3.
     */
    fun sendMediaPoiSavePressed(pictures: Int) = log("media_poi_save_pressed", "pictures" to pictures)
    fun sendMediaFieldCameraPressed() = log("media_field_camera_pressed")
    fun sendMediaFieldAlbumPressed() = log("media_field_album_pressed")
    fun sendMediaFieldSavePressed(pictures: Int) = log("media_field_save_pressed", "pictures" to pictures)
    fun sendMediaDistanceCameraPressed() = log("media_distance_camera_pressed")
    fun sendMediaDistanceAlbumPressed() = log("media_distance_album_pressed")
    fun sendMediaDistanceSavePressed(pictures: Int) = log("media_distance_save_pressed", "pictures" to pictures)

    fun sendLoginAfterBuyPresented() = log("login_after_buy_presented")
    fun sendLoginAfterBuyLoginPressed() = log("login_after_buy_login_pressed")
    fun sendLoginAfterBuySkipPressed() = log("login_after_buy_skip_pressed")
    fun sendLoginAfterBuyNeverShowPressed() = log("login_after_buy_never_show_pressed")

    fun sendItemShare(action: String) = log("item_share", "action" to action)
    /**
     * The chosen import option is sent as an integer, not a label.
     */
    fun sendImportSelection(option: Int) = log("import_selection", "option" to option)

    fun sendUpdateDialogPresented() = log("update_dialog_presented")
    fun sendUpdateUpdatePressed() = log("update_update_pressed")
    fun sendUpdateCancel() = log("update_cancel")

    fun amazonAffiliateShown() = log("amazon_affiliate_shown")
    fun amazonAffiliateGPSClicked() = log("amazon_affiliate_gps_clicked")
    fun amazonAffiliateBlogClicked() = log("amazon_affiliate_blog_clicked")

    /**
     * User properties only take strings, so a count of 12 is sent as "12".
     */
    fun setUserFieldCount(count: Int) = analytics().setUserProperty("field_count", count.toString())
    fun setUserGroupCount(count: Int) = analytics().setUserProperty("group_count", count.toString())

    /** When the user properties were last sent, 0 when never. */
    fun getLastUserUpdateTime(context: Context): Long =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(LAST_USER_UPDATE_TIME, 0L)

    /**
     * apply() updates the in-memory preferences at once and writes to disk later. A read through
     * getLastUserUpdateTime right after this call already sees the new time.
     */
    fun setLastUserUpdateTime(context: Context, time: Long) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(LAST_USER_UPDATE_TIME, time).apply()
    }
}
