/*
 * Builds underscore-joined Firebase Analytics event names and sends them through one
 * FirebaseAnalytics instance, along with screen views and user properties. Names are assembled
 * from small Event fragments held in the companion object. Each nested enum stores an action
 * suffix, and its getEvent puts a fixed screen or map-state Event in front of that suffix, so a
 * constant yields a string like "Rateme_Unhappy_Cancel_Click". Callers pass such a constant to
 * logUiEvent, which asks it for getEvent and logs that name with an optional Bundle of parameters.
 * The setUser methods write string user properties under private keys, encoding booleans and nulls
 * as "true", "false" or "undefined".
 */
package lt.bratero.fieldsareameasure.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Every log and user-property call in this class goes to the FirebaseAnalytics instance given
 * here. The class keeps no other state, so the same instance can be shared by any number of
 * callers.
 */
class UIAnalytics(val mFirebaseAnalytics: FirebaseAnalytics) {

	/**
	 * An immutable name fragment. Because it is a data class, two Events with equal text are
	 * equal, even when they come from different constants. It also implements UiAnalyticsEvent, so
	 * a bare Event can be logged directly, with no screen prefix.
	 */
	data class Event(val part: String) : UiAnalyticsEvent {
		// Parts are joined with "_", an empty part is skipped
		operator fun plus(other: Event): Event {
			// If both sides are empty, the first branch returns Event(""), so joining empty
			// fragments never produces a stray "_". Example: Event("Close") + Event("Click") takes
			// the else branch and gives "Close_Click".
			return when {
				part.isEmpty() -> Event(other.part)
				other.part.isEmpty() -> Event(part)
				else -> Event("${part}_${other.part}")
			}
		}

		/**
		 * Lets a raw string be appended without wrapping it in an Event first. The same
		 * empty-skipping rule applies: Event("Map") + "" stays "Map", and Event("") + "Search"
		 * becomes "Search".
		 */
		operator fun plus(other: String): Event {
			return when {
				part.isEmpty() -> Event(other)
				other.isEmpty() -> Event(part)
				else -> Event("${part}_$other")
			}
		}

		/**
		 * Appends another event's full getEvent() result rather than a bare fragment, so adding an
		 * enum constant brings in that constant's own prefix too. Example: Event("X") +
		 * RateApp.SHOWN gives "X_Rateme_Shown". When the argument is statically an Event, Kotlin
		 * picks the more specific plus(Event) overload instead.
		 */
		operator fun plus(other: UiAnalyticsEvent): Event {
			return when {
				part.isEmpty() -> Event(other.getEvent())
				other.getEvent().isEmpty() -> Event(part)
				else -> Event("${part}_${other.getEvent()}")
			}
		}

		/**
		 * A plain Event is its own final name; only the enums below add a screen prefix.
		 */
		override fun getEvent(): String {
			return part
		}

		/**
		 * Returns the raw text so that string templates and logging show "Map_Search" instead of
		 * the data-class default form "Event(part=Map_Search)".
		 */
		override fun toString(): String {
			return part
		}

	}

	/**
	 * The single contract logUiEvent relies on: whatever string getEvent returns is used unchanged
	 * as the Firebase event name.
	 */
	interface UiAnalyticsEvent {
		fun getEvent(): String
	}

	/**
	 * Rating-prompt events, all prefixed with C_RATEME. Example: UNHAPPY_CANCEL_CLICK builds
	 * "Unhappy_Cancel" and then "Unhappy_Cancel_Click" from left to right, and getEvent turns it
	 * into "Rateme_Unhappy_Cancel_Click".
	 */
	enum class RateApp(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		CLOSE_CLICK(UIAnalytics.CLOSE + UIAnalytics.CLICK),

		STAR_CHOOSE(UIAnalytics.STAR + UIAnalytics.CHOOSE),

		UNHAPPY_SHOWN(UIAnalytics.UNHAPPY + UIAnalytics.SHOWN),
		UNHAPPY_CANCEL_CLICK(UIAnalytics.UNHAPPY + UIAnalytics.CANCEL + UIAnalytics.CLICK),
		UNHAPPY_SEND_CLICK(UIAnalytics.UNHAPPY + UIAnalytics.SEND + UIAnalytics.CLICK),

		HAPPY_SHOWN(UIAnalytics.HAPPY + UIAnalytics.SHOWN),
		HAPPY_RATE_US_CLICK(UIAnalytics.HAPPY + UIAnalytics.RATE_US + UIAnalytics.CLICK),
		HAPPY_CANCEL_CLICK(UIAnalytics.HAPPY + UIAnalytics.CANCEL + UIAnalytics.CLICK);

		/**
		 * The prefix is added on every call rather than stored, so the event field keeps only the
		 * suffix. The same pattern is repeated in every enum below.
		 */
		override fun getEvent(): String {
			return (C_RATEME + event).getEvent()
		}
	}

	/**
	 * Update-prompt events. UPDATE_CLICK carries only the CLICK fragment, so it logs as
	 * "Update_Click", while UPDATE_SHOWN logs as "Update_Shown".
	 */
	enum class AppUpdate(val event: Event): UiAnalyticsEvent{
		UPDATE_SHOWN(UIAnalytics.SHOWN),
		CLOSE_CLICK(UIAnalytics.CLOSE + UIAnalytics.CLICK),
		UPDATE_CLICK(UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_UPDATE + event).getEvent()
		}

	}

	/**
	 * BUY_CLICKED logs as "ProgressPrompt_Buy_Click".
	 */
	enum class ProgressPromptView(val event: Event): UiAnalyticsEvent{
		BUY_CLICKED(UIAnalytics.BUY + UIAnalytics.CLICK),
		;
		override fun getEvent(): String {
			return (C_PROGRESS_PROMPT + event).getEvent()
		}
	}

	/**
	 * Example: DOWNLOAD_CLICKED logs as "NavigatorPromo_Download_Click".
	 */
	enum class NavigatorPromo(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		DOWNLOAD_CLICKED(UIAnalytics.DOWNLOAD + UIAnalytics.CLICK),
		CLOSE_CLICKED(UIAnalytics.CLOSE + UIAnalytics.CLICK),
		;
		override fun getEvent(): String {
			return (C_NAVIGATOR_PROMO + event).getEvent()
		}
	}

	/**
	 * SHOW_ERROR has no action suffix and logs as "CloudStoragePromo_ShowError". The other
	 * constants end in _Shown or _Click.
	 */
	enum class CloudStoragePromo(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		BUY_CLICKED(UIAnalytics.BUY + UIAnalytics.CLICK),
		CLOSE_CLICKED(UIAnalytics.CLOSE + UIAnalytics.CLICK),
		SHOW_ERROR(UIAnalytics.SHOW_ERROR),
		;
		override fun getEvent(): String {
			return (C_CLOUD_STORAGE_PROMO + event).getEvent()
		}
	}

	/**
	 * CLOSE has no Click suffix and logs as "AppsPromo_Close". APP_LINK_CLICK logs as
	 * "AppsPromo_App_Click".
	 */
	enum class AppsPromo(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		APP_LINK_CLICK(UIAnalytics.APP + UIAnalytics.CLICK),
		CLOSE(UIAnalytics.CLOSE),
		;
		override fun getEvent(): String {
			return (C_APPS_PROMO + event).getEvent()
		}
	}

	enum class Import(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		/**
		 * The IMPORT_OPTION fragment already contains an underscore, which is kept as-is, so this
		 * logs as "Import_Import_Option_Selected".
		 */
		IMPORT_OPTION_SELECTED(UIAnalytics.IMPORT_OPTION + UIAnalytics.SELECTED),
		;

		override fun getEvent(): String {
			return (C_IMPORT + event).getEvent()
		}
	}

	enum class PremiumPromotion(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		BUY_CLICKED(UIAnalytics.BUY + UIAnalytics.CLICK),
		CLOSE_CLICKED(UIAnalytics.CLOSE + UIAnalytics.CLICK),
		/**
		 * SHOW_MORE logs as "PremiumPromotion_ShowMore_Click".
		 */
		SHOW_MORE(UIAnalytics.SHOW_MORE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_PREMIUM_PROMOTION + event).getEvent()
		}
	}

	/**
	 * GET_PRO logs as "ProAdDialog_GetPRO_Click"; the fragment text keeps its mixed case.
	 */
	enum class ProAdDialog(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		SHOW_ERROR(UIAnalytics.SHOW_ERROR),
		BUY_CLICKED(UIAnalytics.BUY + UIAnalytics.CLICK),
		CLOSE_CLICKED(UIAnalytics.CLOSE + UIAnalytics.CLICK),
		GET_TRIAL(UIAnalytics.GET_TRIAL + UIAnalytics.CLICK),
		GET_PRO(UIAnalytics.GET_PRO + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_PRO_AD_DIALOG + event).getEvent()
		}
	}

	/**
	 * Same suffixes as the other purchase screens, under the "LandingPage" prefix. Example:
	 * BUY_CLICKED logs as "LandingPage_Buy_Click".
	 */
	enum class LandingPage(val event: Event): UiAnalyticsEvent{
		SHOW_ERROR(UIAnalytics.SHOW_ERROR),
		SHOWN(UIAnalytics.SHOWN),
		BUY_CLICKED(UIAnalytics.BUY + UIAnalytics.CLICK),
		CLOSE_CLICKED(UIAnalytics.CLOSE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_LANDING_PAGE + event).getEvent()
		}
	}

				/**
				 * Logs the standard SCREEN_VIEW event. The same destination string goes into both
				 * the screen-name and the screen-class parameters, so the two always match in the
				 * reports.
				 */
				fun logScreen(destination: String)  {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, destination)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, destination)

				mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
	}

	/**
	 * The name comes from event.getEvent(), so the enum constant decides the full prefixed string.
	 * A null arguments Bundle logs the event with no parameters.
	 */
	fun logUiEvent(event: UiAnalyticsEvent, arguments: Bundle? = null) {
		mFirebaseAnalytics.logEvent(event.getEvent(), arguments)
	}

	/**
	 * Shortcut for a single parameter. bundleOf picks the Bundle put method from the runtime type
	 * of v1 and throws IllegalArgumentException for types a Bundle cannot hold.
	 */
	fun logUiEvent(event: UiAnalyticsEvent, k1: String, v1: Any) {
		mFirebaseAnalytics.logEvent(event.getEvent(), bundleOf(k1 to v1))
	}

	/**
	 * Turns each map entry into a Pair and spreads the pairs into bundleOf. An empty map logs the
	 * event with an empty Bundle; an unsupported value type throws, just as in the single-pair
	 * overload.
	 */
	fun logUiEvent(event: UiAnalyticsEvent, map: Map<String, Any>) {
		mFirebaseAnalytics.logEvent(event.getEvent(), bundleOf(* map.map { it.toPair() }.toTypedArray()))
	}

	/**
	 * Writes the string "true" or "false", since Firebase user properties hold strings. The
	 * argument decides the value whatever it is named.
	 */
	fun setUserAsTester(isLoggedIn: Boolean) {
		if (isLoggedIn) {
			mFirebaseAnalytics.setUserProperty(USER_IS_TESTER, "true")
		} else {
			mFirebaseAnalytics.setUserProperty(USER_IS_TESTER, "false")
		}
	}

	/**
	 * Same true/false encoding as setUserAsTester, under a separate property key.
	 */
	fun setUserASNotificationsTester(isLoggedIn: Boolean) {
		if (isLoggedIn) {
			mFirebaseAnalytics.setUserProperty(USER_IS_NOTIFICATIONS_TESTER, "true")
		} else {
			mFirebaseAnalytics.setUserProperty(USER_IS_NOTIFICATIONS_TESTER, "false")
		}
	}

	/**
	 * Only the value 1 maps to "metric". Every other integer, including 0 or a negative value, is
	 * reported as "imperial".
	 */
	fun setUserMeasurementSystem(system: Int) {
		if (1 == system) {
			mFirebaseAnalytics.setUserProperty(USER_MEASUREMENT_SYSTEM, "metric")
		} else {
			mFirebaseAnalytics.setUserProperty(USER_MEASUREMENT_SYSTEM, "imperial")
		}
	}

	/**
	 * Three-state: null is stored as "undefined" rather than clearing the property, so reports can
	 * tell an unknown state apart from false.
	 */
	fun setUserIsTrail(isTrail: Boolean?) {
		if (isTrail != null) {
			if (isTrail) {
				mFirebaseAnalytics.setUserProperty(USER_IS_TRAIL, "true")
			} else {
				mFirebaseAnalytics.setUserProperty(USER_IS_TRAIL, "false")
			}
		} else {
			mFirebaseAnalytics.setUserProperty(USER_IS_TRAIL, "undefined")
		}
	}

	/**
	 * Same three-state encoding as setUserIsTrail: true, false, or "undefined" for null.
	 */
	fun setUserIsSubscribe(isSubscribe: Boolean?) {
		if (isSubscribe != null) {
			if (isSubscribe) {
				mFirebaseAnalytics.setUserProperty(USER_IS_SUBSCRIBE, "true")
			} else {
				mFirebaseAnalytics.setUserProperty(USER_IS_SUBSCRIBE, "false")
			}
		} else {
			mFirebaseAnalytics.setUserProperty(USER_IS_SUBSCRIBE, "undefined")
		}
	}

	/**
	 * The first four constants are built with plus; the rest use literal Events that already
	 * contain underscores. Both kinds end up in the same shape: DRAWER_SETTINGS_CLICK logs as
	 * "Drawer_Settings_Click", and DRAWER_PURCHASE_CLICK logs as "Drawer_Buy_Click".
	 */
	enum class Drawer(val event: Event): UiAnalyticsEvent{
		DRAWER_ACCOUNT_INFO_CLICK(UIAnalytics.ACCOUNT_INFO + UIAnalytics.CLICK),
		DRAWER_LOGIN_CLICK(UIAnalytics.LOGIN + UIAnalytics.CLICK),
		DRAWER_MAP_CLICK(UIAnalytics.MAP + UIAnalytics.CLICK),
		DRAWER_MEASURE_LIST_CLICK(UIAnalytics.MEASURES_LIST + UIAnalytics.CLICK),
		DRAWER_GROUP_LIST_CLICK(Event("GroupList_Click")),
		DRAWER_SYNCHRONIZE_CLICK(Event("Synchronize_Click")),
		DRAWER_IMPORT_CLICK(Event("Import_Click")),
		DRAWER_SETTINGS_CLICK(Event("Settings_Click")),
		DRAWER_CONTACT_CLICK(Event("ContactUs_Click")),
		DRAWER_FARMER_APPS_PROMO_ITEM_CLICK(Event("PromoAppsList_Click")),
		DRAWER_PURCHASE_CLICK(Event("Buy_Click")),
		;

		override fun getEvent(): String {
			return (C_DRAWER + event).getEvent()
		}
	}

	/**
	 * Example: GPS_CLICK logs as "FieldCreateMode_Gps_Click".
	 */
	enum class FieldCreateMode(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		MANUAL_CLICK(UIAnalytics.MANUAL + UIAnalytics.CLICK),
		GPS_CLICK(UIAnalytics.GPS + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_FIELD_CREATE_MODE + event).getEvent()
		}
	}

	/**
	 * Example: EDIT_SHAPE_CLICK logs as "FieldEditOption_EditShape_Click".
	 */
	enum class FieldEditOption(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		EDIT_DETAILS_CLICK(UIAnalytics.EDIT_DETAILS + UIAnalytics.CLICK),
		EDIT_SHAPE_CLICK(UIAnalytics.EDIT_SHAPE + UIAnalytics.CLICK),
		DELETE_CLICK(UIAnalytics.DELETE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_FIELD_EDIT_OPTION + event).getEvent()
		}
	}

	/**
	 * All suffixes are literal strings. Example: MULTISELECT_ITEM_CLICK logs as
	 * "FieldList_Multiselect_Measure_Click", and MEASURE_LONG_CLICK logs as
	 * "FieldList_Measure_LongClick".
	 */
	enum class FieldList(val event: Event): UiAnalyticsEvent {
		MULTISELECT_CLICK(Event("Multiselect_Click")),
		FILTER_CLICK(Event("Filter_Click")),
		SORT_CLICK(Event("Sort_Click")),
		GROUP_CLICK(Event("Group_Click")),
		GROUP_CHANGE(Event("Group_Change")),
		SEARCH_CLICK(Event("Search_Click")),
		MEASURE_CLICK(Event("Measure_Click")),
		MEASURE_LONG_CLICK(Event("Measure_LongClick")),
		MULTISELECT_ITEM_CLICK(Event("Multiselect_Measure_Click")),
		MULTISELECT_SET_GROUP_CLICK(Event("Multiselect_SetGroup_Click")),
		MULTISELECT_SET_COLOR_CLICK(Event("Multiselect_SetColor_Click")),
		MULTISELECT_DELETE_CLICK(Event("Multiselect_Delete_Click")),
		MULTISELECT_SHARE_CLICK(Event("Multiselect_Share_Click")),
		MULTISELECT_ALL_CLICK(Event("Multiselect_All_Click")),
		;

		override fun getEvent(): String {
			return (C_FIELD_LIST + event).getEvent()
		}
	}

	/**
	 * SAVE_PDF holds the text "Save", so SAVE_PDF_CLICKED logs as "PdfExport_Save_Click".
	 */
	enum class PDFExportWindow(val event: Event): UiAnalyticsEvent {
		NEXT_PAGE_CLICKED(UIAnalytics.NEXT_PAGE + UIAnalytics.CLICK),
		PREVIOUS_PAGE_CLICKED(UIAnalytics.PREVIOUS_PAGE + UIAnalytics.CLICK),
		SAVE_PDF_CLICKED(UIAnalytics.SAVE_PDF + UIAnalytics.CLICK),
		LAYER_CHANGED(UIAnalytics.LAYER + UIAnalytics.CHANGE),
		BACK_CLICKED(UIAnalytics.BACK + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_PDF_EXPORT + event).getEvent()
		}
	}

	/**
	 * Billing flow steps, each with a start, success or failure suffix. Example:
	 * BILLING_PURCHASE_START logs as "Billing_PurchaseStart_Click", and
	 * BILLING_ACKNOWLEDGE_PURCHASE_FAILURE logs as "Billing_AcknowledgePurchase_Failure".
	 */
	enum class Billing(val event: Event): UiAnalyticsEvent{
		BILLING_SETUP_FAILURE(UIAnalytics.SETUP + UIAnalytics.FAILURE),
		BILLING_SETUP_SUCCESS(UIAnalytics.SETUP + UIAnalytics.SUCCESS),

		BILLING_PURCHASE_START(UIAnalytics.PURCHASE_START + UIAnalytics.CLICK),
		BILLING_PURCHASE_START_FAILURE(UIAnalytics.PURCHASE_START + UIAnalytics.FAILURE),
		BILLING_PURCHASE_START_SUCCESS(UIAnalytics.PURCHASE_START + UIAnalytics.SUCCESS),

		BILLING_ACKNOWLEDGE_PURCHASE_START(UIAnalytics.ACKNOWLEDGE_PURCHASE + UIAnalytics.START),
		BILLING_ACKNOWLEDGE_PURCHASE_SUCCESS(UIAnalytics.ACKNOWLEDGE_PURCHASE + UIAnalytics.SUCCESS),
		BILLING_ACKNOWLEDGE_PURCHASE_FAILURE(UIAnalytics.ACKNOWLEDGE_PURCHASE + UIAnalytics.FAILURE),

		BILLING_PURCHASE_SUCCESSFUL(UIAnalytics.PURCHASE + UIAnalytics.SUCCESS),
		;

		override fun getEvent(): String {
			return (C_BILLING + event).getEvent()
		}
	}

	/**
	 * Shares its suffix list with FieldSaveScreen and differs only in the prefix. Example:
	 * ADD_CAMERA_CLICKED logs as "DistanceSave_AddCameraPhoto_Click".
	 */
	enum class DistanceSaveScreen(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		SAVE_NEW_CLICKED(UIAnalytics.SAVE_NEW + UIAnalytics.CLICK),
		SAVE_EDIT_CLICKED(UIAnalytics.SAVE_EDIT + UIAnalytics.CLICK),
		SELECT_GROUP_CLICKED(UIAnalytics.SELECT_GROUP + UIAnalytics.CLICK),
		ADD_CAMERA_CLICKED(UIAnalytics.ADD_CAMERA + UIAnalytics.CLICK),
		ADD_GALLERY_CLICKED(UIAnalytics.ADD_GALLERY + UIAnalytics.CLICK),
		IMAGE_CLICKED(UIAnalytics.IMAGE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_DISTANCE_SAVE + event).getEvent()
		}
	}

	/**
	 * IMAGE holds the text "Photo", so IMAGE_CLICKED logs as "FieldSave_Photo_Click".
	 */
	enum class FieldSaveScreen(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		SAVE_NEW_CLICKED(UIAnalytics.SAVE_NEW + UIAnalytics.CLICK),
		SAVE_EDIT_CLICKED(UIAnalytics.SAVE_EDIT + UIAnalytics.CLICK),
		SELECT_GROUP_CLICKED(UIAnalytics.SELECT_GROUP + UIAnalytics.CLICK),
		ADD_CAMERA_CLICKED(UIAnalytics.ADD_CAMERA + UIAnalytics.CLICK),
		ADD_GALLERY_CLICKED(UIAnalytics.ADD_GALLERY + UIAnalytics.CLICK),
		IMAGE_CLICKED(UIAnalytics.IMAGE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_FIELD_SAVE + event).getEvent()
		}
	}

	/**
	 * PICTURE_CLICK uses PICTURE, which has the same "Photo" text as IMAGE, so it logs as
	 * "POISave_Photo_Click", matching the image click of the other save screens.
	 */
	enum class POISaveScreen(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		SAVE_NEW_CLICKED(UIAnalytics.SAVE_NEW + UIAnalytics.CLICK),
		SAVE_EDIT_CLICKED(UIAnalytics.SAVE_EDIT + UIAnalytics.CLICK),
		SELECT_GROUP_CLICKED(UIAnalytics.SELECT_GROUP + UIAnalytics.CLICK),
		ADD_CAMERA_CLICKED(UIAnalytics.ADD_CAMERA + UIAnalytics.CLICK),
		ADD_GALLERY_CLICKED(UIAnalytics.ADD_GALLERY + UIAnalytics.CLICK),
		PICTURE_CLICK(UIAnalytics.PICTURE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_POI_SAVE + event).getEvent()
		}
	}

	/**
	 * The prefix is C_SELECT_GROUP ("SelectGroup"). Example: VISIBILITY_CHANGED logs as
	 * "SelectGroup_SingleVisibility_Change".
	 */
	enum class GroupSelection(val event: Event): UiAnalyticsEvent{
		ADD_GROUP_CLICKED(UIAnalytics.CREATE_GROUP + UIAnalytics.CLICK),
		ALL_VISIBILITY_CHANGED(UIAnalytics.ALL_VISIBILITY + UIAnalytics.CHANGE),
		EDIT_GROUP_CLICKED(UIAnalytics.EDIT_GROUP + UIAnalytics.CLICK),
		VISIBILITY_CHANGED(UIAnalytics.SINGLE_VISIBILITY + UIAnalytics.CHANGE),
		DELETE_GROUP_CLICKED(UIAnalytics.DELETE_GROUP + UIAnalytics.CLICK)
		;

		override fun getEvent(): String {
			return (C_SELECT_GROUP + event).getEvent()
		}
	}

	/**
	 * Three fragments are joined before the prefix. Example: GROUP_VISIBILITY_CHANGE logs as
	 * "GroupList_Group_Visibility_Change".
	 */
	enum class GroupList(val event: Event): UiAnalyticsEvent{
		CREATE_GROUP_CLICK(UIAnalytics.CREATE_GROUP + UIAnalytics.CLICK),
		GROUP_DELETE_CLICK(UIAnalytics.GROUP + UIAnalytics.DELETE + UIAnalytics.CLICK),
		GROUP_EDIT_CLICK(UIAnalytics.GROUP + UIAnalytics.EDIT + UIAnalytics.CLICK),
		GROUP_VISIBILITY_CHANGE(UIAnalytics.GROUP + UIAnalytics.VISIBILITY + UIAnalytics.CHANGE),
		ALL_VISIBILITY_CHANGE(UIAnalytics.ALL_VISIBILITY + UIAnalytics.CHANGE),

		SHOWN(UIAnalytics.SHOWN),
		;

		override fun getEvent(): String {
			return (C_GROUP_LIST + event).getEvent()
		}
	}

	/**
	 * Example: PRIVACY_POLICY_DECLINED logs as "Login_PrivacyPolicyDialog_Declined".
	 * CREATE_ACCOUNT_CLICKED is built from SIGN_UP_FINISH and logs as "Login_SignupFinish_Click".
	 */
	enum class Login(val event: Event): UiAnalyticsEvent{
		PRIVACY_POLICY_CHECKED(UIAnalytics.PRIVACY_POLICY + UIAnalytics.CHECKED),
		PRIVACY_POLICY_CHECKED_VIA_DIALOG(UIAnalytics.PRIVACY_POLICY_DIALOG + UIAnalytics.CHECKED),
		PRIVACY_POLICY_DECLINED(UIAnalytics.PRIVACY_POLICY_DIALOG + UIAnalytics.DECLINED),
		PRIVACY_POLICY_CLICKED(UIAnalytics.PRIVACY_POLICY + UIAnalytics.CLICK),

		GOOGLE_LOGIN_CLICKED(UIAnalytics.GOOGLE_LOGIN + UIAnalytics.CLICK),
		FACEBOOK_LOGIN_CLICKED(UIAnalytics.FACEBOOK_LOGIN + UIAnalytics.CLICK),
		APPLE_LOGIN_CLICKED(UIAnalytics.APPLE_LOGIN + UIAnalytics.CLICK),
		EMAIL_LOGIN_CLICKED(UIAnalytics.EMAIL_LOGIN + UIAnalytics.CLICK),
		SIGN_UP_CLICKED(UIAnalytics.SIGN_UP + UIAnalytics.CLICK),

		EMAIL_LOGIN_AUTHENTICATE_CLICKED(UIAnalytics.EMAIL_LOGIN_AUTHENTICATE + UIAnalytics.CLICK),
		PASSWORD_REMINDER_CLICKED(UIAnalytics.PASSWORD_REMINDER + UIAnalytics.CLICK),
		CREATE_ACCOUNT_CLICKED(UIAnalytics.SIGN_UP_FINISH + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_LOGIN + event).getEvent()
		}
	}

	/**
	 * Example: LOGOUT_CONFIRM_CLICKED logs as "ReLogin_LogoutConfirm_Click".
	 */
	enum class ReLogin(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),

		GOOGLE_LOGIN_CLICKED(UIAnalytics.GOOGLE_LOGIN + UIAnalytics.CLICK),
		FACEBOOK_LOGIN_CLICKED(UIAnalytics.FACEBOOK_LOGIN + UIAnalytics.CLICK),
		APPLE_LOGIN_CLICKED(UIAnalytics.APPLE_LOGIN + UIAnalytics.CLICK),
		EMAIL_LOGIN_CLICKED(UIAnalytics.EMAIL_LOGIN + UIAnalytics.CLICK),

		LOGOUT_CLICKED(UIAnalytics.LOGOUT + UIAnalytics.CLICK),
		LOGOUT_CONFIRM_CLICKED(UIAnalytics.LOGOUT_CONFIRM + UIAnalytics.CLICK),
		LOGOUT_DECLINE_CLICKED(UIAnalytics.LOGOUT_DECLINE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_RE_LOGIN + event).getEvent()
		}
	}

	/**
	 * REQUEST_SHOWN carries only the REQUEST fragment and logs as "ResetPassword_Request".
	 * FINAL_STATE_SHOWN logs as "ResetPassword_Finish_Shown".
	 */
	enum class ResetPassword(val event: Event): UiAnalyticsEvent{
		REQUEST_SHOWN(UIAnalytics.REQUEST),
		REQUEST_SUBMIT_CLICKED(UIAnalytics.SUBMIT + UIAnalytics.CLICK),
		FINAL_STATE_SHOWN(UIAnalytics.FINAL_STATE + UIAnalytics.SHOWN),
		FINAL_DONE_CLICKED(UIAnalytics.FINAL_DONE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_RESET_PASSWORD + event).getEvent()
		}
	}

	/**
	 * Example: NEVER_SHOW_CLICKED logs as "LoginSuggestionDialog_NeverShow_Click".
	 */
	enum class LoginSuggestionDialog(val event: Event): UiAnalyticsEvent{
		SHOWN(UIAnalytics.SHOWN),
		SKIP_CLICKED(UIAnalytics.SKIP + UIAnalytics.CLICK),
		LOGIN_CLICKED(UIAnalytics.LOGIN + UIAnalytics.CLICK),
		NEVER_SHOW_CLICKED(UIAnalytics.NEVER_SHOW + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_LOGIN_SUGGESTION_DIALOG + event).getEvent()
		}
	}

	/**
	 * Example: MAP_LABEL_ENABLED_CLICK logs as "Settings_MapLabelsEnabled_Click".
	 */
	enum class Settings(val event: Event): UiAnalyticsEvent {
		SHOWN(UIAnalytics.SHOWN),
		GPS_RECEIVER_ENABLED_CLICK(UIAnalytics.GPS_RECEIVER_ENABLED + UIAnalytics.CLICK),
		GPS_RECEIVER_CLICK(UIAnalytics.GPS_RECEIVER + UIAnalytics.CLICK),
		MEASUREMENT_SYSTEM_CLICK(UIAnalytics.MEASUREMENT_SYSTEM + UIAnalytics.CLICK),
		AREA_UNITS_CLICK(UIAnalytics.AREA_UNITS + UIAnalytics.CLICK),
		DISTANCE_UNITS_CLICK(UIAnalytics.DISTANCE_UNITS + UIAnalytics.CLICK),
		MAP_LABEL_ENABLED_CLICK(UIAnalytics.MAP_LABEL_ENABLED + UIAnalytics.CLICK),
		SYSTEM_APP_SETTINGS_CLICK(UIAnalytics.SYSTEM_APP_SETTINGS + UIAnalytics.CLICK),
		PRIVACY_POLICY_CLICK(UIAnalytics.PRIVACY_POLICY + UIAnalytics.CLICK),
		APP_VERSION_CLICK(UIAnalytics.APP_VERSION + UIAnalytics.CLICK),
		DELETE_ACCOUNT_CLICK(UIAnalytics.DELETE_ACCOUNT + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (C_SETTINGS + event).getEvent()
		}
	}

	/**
	 * The prefix text is "GroupSpinner", not the enum's name. Example: NO_GROUP_SELECTED logs as
	 * "GroupSpinner_NoGroup_Click".
	 */
	enum class GroupSelectionDialog(val event: Event): UiAnalyticsEvent {
		SHOWN(UIAnalytics.SHOWN),
		NO_GROUP_SELECTED(UIAnalytics.NO_GROUP + UIAnalytics.CLICK),
		CREATE_GROUP_CLICKED(UIAnalytics.CREATE_GROUP + UIAnalytics.CLICK),
		GROUP_SELECTED(UIAnalytics.GROUP + UIAnalytics.CLICK),
		;
		override fun getEvent(): String {
			return (C_GROUP_SELECTION_DIALOG + event).getEvent()
		}
	}

	/**
	 * The map-state enums use MAP_* prefixes, which already join "Map" with the state. Example:
	 * SPLIT_CLICK logs as "Map_FieldSplit_Split_Click".
	 */
	enum class MapFieldSplitState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		CANCEL_MODE_CLICK(UIAnalytics.CANCEL_MODE + UIAnalytics.CLICK),
		SPLIT_CLICK(UIAnalytics.SPLIT + UIAnalytics.CLICK),
		BACK_TO_SELECTION_CLICK(UIAnalytics.BACK_TO_SELECTION + UIAnalytics.CLICK),
		SAVE_CLICK(UIAnalytics.SAVE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_FIELD_SPLIT + event).getEvent()
		}
	}

	/**
	 * Example: MERGE_CLICK logs as "Map_FieldMerge_Merge_Click".
	 */
	enum class MapFieldMergeSelectionState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		CANCEL_MODE_CLICK(UIAnalytics.CANCEL_MODE + UIAnalytics.CLICK),
		MERGE_CLICK(UIAnalytics.MERGE + UIAnalytics.CLICK),
		BACK_TO_SELECTION_CLICK(UIAnalytics.BACK_TO_SELECTION + UIAnalytics.CLICK),
		SAVE_CLICK(UIAnalytics.SAVE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_FIELD_MERGE + event).getEvent()
		}
	}

	/**
	 * MEASURES_VISIBILITY_TOGGLE is built from VISIBILITY, not MEASURES_VISIBILITY, so it logs as
	 * "Map_DistanceMove_Visibility_Click".
	 */
	enum class MapDistanceMoveState(val event: Event): UiAnalyticsEvent{
		MEASURES_VISIBILITY_TOGGLE(UIAnalytics.VISIBILITY + UIAnalytics.CLICK),
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		CANCEL_MODE_CLICK(UIAnalytics.CANCEL_MODE + UIAnalytics.CLICK),
		SAVE_CLICK(UIAnalytics.SAVE + UIAnalytics.CLICK),

		SYSTEM_BACK_CLICKED(UIAnalytics.SYSTEM_BACK + UIAnalytics.CLICK),
		MEASURE_CLICK(UIAnalytics.MEASURE + UIAnalytics.CLICK),
		COMPASS_CLICKED(UIAnalytics.COMPASS + UIAnalytics.CLICK)
		;

		override fun getEvent(): String {
			return (MAP_DISTANCE_MOVE + event).getEvent()
		}
	}

	/**
	 * Example: NAVIGATE_TO_LOCATION_CLICKED logs as "Map_AddressSelected_Navigate_Click".
	 */
	enum class MapAddressSelectedState(val event: Event): UiAnalyticsEvent{
		CLOSE_CLICKED(UIAnalytics.CLOSE + UIAnalytics.CLICK),
		SYSTEM_BACK_CLICKED(UIAnalytics.SYSTEM_BACK + UIAnalytics.CLICK),

		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		MAP_FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		MAP_GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),
		MAP_LAYER_CLICK(UIAnalytics.LAYER + UIAnalytics.CLICK),
		MAP_LAYER_CHANGE(UIAnalytics.LAYER + UIAnalytics.CHANGE),
		MEASURE_CLICK(UIAnalytics.MEASURE + UIAnalytics.CLICK),

		COMPASS_CLICKED(UIAnalytics.COMPASS + UIAnalytics.CLICK),

		NAVIGATE_TO_LOCATION_CLICKED(UIAnalytics.NAVIGATE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_ADDRESS_SELECTED + event).getEvent()
		}
	}

	/**
	 * Example: MOVE_TO_GPS_CLICK logs as "Map_POIEdit_MoveToGPS_Click".
	 */
	enum class MapPOIEditState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		MOVE_TO_GPS_CLICK(UIAnalytics.MOVE_TO_GPS + UIAnalytics.CLICK),
		CANCEL_CLICK(UIAnalytics.CANCEL + UIAnalytics.CLICK),
		EDIT_COORDINATE_CLICK(UIAnalytics.EDIT_COORDINATE + UIAnalytics.CLICK),
		SAVE_CLICK(UIAnalytics.SAVE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_POI_EDIT + event).getEvent()
		}
	}

	/**
	 * Example: CARD_LONG_CLICK logs as "Map_POISelected_Card_LongClick".
	 */
	enum class MapPOISelectedState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		MEASURE_CLICK(UIAnalytics.MEASURE + UIAnalytics.CLICK),
		NAVIGATION_CLICK(UIAnalytics.NAVIGATION + UIAnalytics.CLICK),

		CARD_CLICK(UIAnalytics.CARD + UIAnalytics.CLICK),
		CARD_LONG_CLICK(UIAnalytics.CARD + UIAnalytics.LONG_CLICK),

		EDIT_CLICK(UIAnalytics.EDIT + UIAnalytics.CLICK),
		EDIT_INFO_CLICK(UIAnalytics.EDIT_INFO + UIAnalytics.CLICK),
		SHARE_CLICK(UIAnalytics.SHARE + UIAnalytics.CLICK),
		DELETE_CLICK(UIAnalytics.DELETE + UIAnalytics.CLICK),
		EDIT_DIALOG_SHOWN(UIAnalytics.EDIT_DIALOG + UIAnalytics.SHOWN),
		;

		override fun getEvent(): String {
			return (MAP_POI_SELECTED + event).getEvent()
		}
	}

	/**
	 * The state and the action share the text "Search", so SEARCH_SEARCH_CLICK logs as
	 * "Map_Search_Search_Click".
	 */
	enum class MapSearchMapState(val event: Event): UiAnalyticsEvent{
		SEARCH_BACK_CLICK(UIAnalytics.BACK + UIAnalytics.CLICK),
		SEARCH_SEARCH_CLICK(UIAnalytics.SEARCH + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_SEARCH + event).getEvent()
		}
	}

	/**
	 * THIS_MEASURE_LONG_CLICK logs as "Map_DistanceSelected_Measure_LongClick". CARD_LONG_CLICK
	 * uses CARD instead and logs as "Map_DistanceSelected_Card_LongClick".
	 */
	enum class MapDistanceSelectedState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		MEASURE_CLICK(UIAnalytics.MEASURE + UIAnalytics.CLICK),
		NAVIGATION_CLICK(UIAnalytics.NAVIGATION + UIAnalytics.CLICK),

		CARD_CLICK(UIAnalytics.CARD + UIAnalytics.CLICK),
		CARD_LONG_CLICK(UIAnalytics.CARD + UIAnalytics.LONG_CLICK),
		THIS_MEASURE_LONG_CLICK(UIAnalytics.MEASURE + UIAnalytics.LONG_CLICK),

		EDIT_CLICK(UIAnalytics.EDIT + UIAnalytics.CLICK),
		EDIT_INFO_CLICK(UIAnalytics.EDIT_INFO + UIAnalytics.CLICK),
		SHARE_CLICK(UIAnalytics.SHARE + UIAnalytics.CLICK),
		DELETE_CLICK(UIAnalytics.DELETE + UIAnalytics.CLICK),
		EDIT_DIALOG_SHOWN(UIAnalytics.EDIT_DIALOG + UIAnalytics.SHOWN),

		COMPASS_CLICK(UIAnalytics.COMPASS + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_DISTANCE_SELECTED + event).getEvent()
		}
	}

	/**
	 * MAP_IDLE is the bare "Map" prefix, so these names carry no state part. Example:
	 * ZOOM_IN_OUT_CLICK logs as "Map_ZoomInOut_Click". MEASURE_CLICK is built from FIELD and logs
	 * as "Map_Field_Click".
	 */
	enum class MapIdleMapState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),

		MAP_FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		MAP_GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),
		MAP_LAYER_CLICK(UIAnalytics.LAYER + UIAnalytics.CLICK),
		MAP_LAYER_CHANGE(UIAnalytics.LAYER + UIAnalytics.CHANGE),
		MEASURE_CLICK(UIAnalytics.FIELD + UIAnalytics.CLICK),

		MAP_CREATE_FIELD_CLICK(UIAnalytics.CREATE_FIELD + UIAnalytics.CLICK),
		MAP_CREATE_CIRCLE_FIELD_CLICK(UIAnalytics.CREATE_CIRCLE_FIELD + UIAnalytics.CLICK),
		MAP_CREATE_DISTANCE_CLICK(UIAnalytics.CREATE_DISTANCE + UIAnalytics.CLICK),
		MAP_CREATE_POI_CLICK(UIAnalytics.CREATE_POI + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_IDLE + event).getEvent()
		}
	}

	/**
	 * Example: THIS_MEASURE_LONG_CLICK logs as "Map_FieldSelected_Measure_LongClick".
	 */
	enum class MapFieldSelectedState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		MEASURE_CLICK(UIAnalytics.MEASURE + UIAnalytics.CLICK),
		NAVIGATION_CLICK(UIAnalytics.NAVIGATION + UIAnalytics.CLICK),

		CARD_CLICK(UIAnalytics.CARD + UIAnalytics.CLICK),
		CARD_LONG_CLICK(UIAnalytics.CARD + UIAnalytics.LONG_CLICK),
		THIS_MEASURE_LONG_CLICK(UIAnalytics.MEASURE + UIAnalytics.LONG_CLICK),

		EDIT_CLICK(UIAnalytics.EDIT + UIAnalytics.CLICK),
		SHARE_CLICK(UIAnalytics.SHARE + UIAnalytics.CLICK),
		DELETE_CLICK(UIAnalytics.DELETE + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_FIELD_SELECTED + event).getEvent()
		}
	}

	/**
	 * SHIFT_CHOSEN logs as "Map_DistanceRecord_Offset_Choose", and BLUETOOTH_STATUS_CLICK logs as
	 * "Map_DistanceRecord_BluetoothStatus_Click".
	 */
	enum class MapDistanceRecordState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		START_CLICK(UIAnalytics.START + UIAnalytics.CLICK),
		ADD_POINT_CLICK(UIAnalytics.ADD_POINT + UIAnalytics.CLICK),
		PAUSE_CLICK(UIAnalytics.PAUSE + UIAnalytics.CLICK),
		NEXT_CLICK(UIAnalytics.NEXT + UIAnalytics.CLICK),
		CANCEL_CLICK(UIAnalytics.CANCEL + UIAnalytics.CLICK),

		MEASURES_VISIBILITY_TOGGLE(UIAnalytics.VISIBILITY + UIAnalytics.CLICK),
		SYSTEM_BACK_CLICKED(UIAnalytics.SYSTEM_BACK + UIAnalytics.CLICK),

		BLUETOOTH_STATUS_CLICK(UIAnalytics.BT_STATUS + UIAnalytics.CLICK),
		SHIFT_CHOSEN(UIAnalytics.OFFSET + UIAnalytics.CHOOSE),
		;

		override fun getEvent(): String {
			return (MAP_DISTANCE_RECORD + event).getEvent()
		}
	}

	/**
	 * Same record-control suffixes as the distance recorder. Example: PAUSE_CLICK logs as
	 * "Map_FieldRecord_Pause_Click".
	 */
	enum class MapFieldRecordState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		START_CLICK(UIAnalytics.START + UIAnalytics.CLICK),
		ADD_POINT_CLICK(UIAnalytics.ADD_POINT + UIAnalytics.CLICK),
		PAUSE_CLICK(UIAnalytics.PAUSE + UIAnalytics.CLICK),
		NEXT_CLICK(UIAnalytics.NEXT + UIAnalytics.CLICK),
		CANCEL_CLICK(UIAnalytics.CANCEL + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_FIELD_RECORD + event).getEvent()
		}
	}

	/**
	 * DRAGGING_DRAW_MADE ends in END rather than CLICK and logs as
	 * "Map_DistanceEdit_DraggingDraw_End". CANCEL_CLICK and CANCEL_CLICKED build the same string,
	 * "Map_DistanceEdit_Cancel_Click".
	 */
	enum class MapDistanceEditState(val event: Event): UiAnalyticsEvent{
		ZOOM_IN_OUT_CLICK(UIAnalytics.ZOOM_IN_OUT + UIAnalytics.CLICK),
		ZOOM_MAP_GESTURE(UIAnalytics.ZOOM_MAP + UIAnalytics.GESTURE),
		FOCUS_CLICK(UIAnalytics.FOCUS + UIAnalytics.CLICK),
		GPS_FOCUS_CLICK(UIAnalytics.GPS_FOCUS + UIAnalytics.CLICK),

		EDIT_COORDINATE_CLICK(UIAnalytics.EDIT_COORDINATE + UIAnalytics.CLICK),
		PREVIOUS_POINT_CLICK(UIAnalytics.PREVIOUS_POINT + UIAnalytics.CLICK),
		NEXT_POINT_CLICK(UIAnalytics.NEXT_POINT + UIAnalytics.CLICK),
		REMOVE_POINT_CLICK(UIAnalytics.REMOVE_POINT + UIAnalytics.CLICK),
		ADD_POINT_CLICK(UIAnalytics.ADD_POINT + UIAnalytics.CLICK),
		UNDO_CLICK(UIAnalytics.UNDO + UIAnalytics.CLICK),
		REDO_CLICK(UIAnalytics.REDO + UIAnalytics.CLICK),
		DRAGGING_DRAW_MADE(UIAnalytics.DRAGGING_DRAW + UIAnalytics.END),
		MEASURES_VISIBILITY_TOGGLE(UIAnalytics.VISIBILITY + UIAnalytics.CLICK),
		COMPASS_CLICK(UIAnalytics.COMPASS + UIAnalytics.CLICK),
		CANCEL_CLICKED(UIAnalytics.CANCEL + UIAnalytics.CLICK),
		MOVE_DISTANCE_CLICKED(UIAnalytics.MOVE_DISTANCE + UIAnalytics.CLICK),
		DONE_CLICK(UIAnalytics.DONE + UIAnalytics.CLICK),
		SNAP_TO_LOCATION_CLICK(UIAnalytics.SNAP_TO_LOCATION + UIAnalytics.CLICK),
		SYSTEM_BACK_CLICKED(UIAnalytics.SYSTEM_BACK + UIAnalytics.CLICK),
		;

		override fun getEvent(): String {
			return (MAP_DISTANCE_EDIT + event).getEvent()
		}
	}

	/**
	 * Example: SWIPE_TO_NEXT logs as "FullScreenImage_NextPhoto_SwipeTo".
	 */
	enum class ImageFullScreen(val event: Event): UiAnalyticsEvent {
		SHOWN(UIAnalytics.SHOWN),
		SWIPE_TO_NEXT(UIAnalytics.NEXT_PHOTO + UIAnalytics.SWIPE_TO)
		;

		override fun getEvent(): String {
			return (C_IMAGE_FULL_SCREEN + event).getEvent()
		}
	}

	/**
	 * Companion properties are initialized in declaration order, so a val built with plus must
	 * stay below every fragment it reads.
	 */
	companion object {
		/**
		 * Private user-property names, written only through the setUser methods above.
		 */
		private const val USER_IS_TESTER = "is_tester"
		private const val USER_IS_NOTIFICATIONS_TESTER = "is_notifications_tester"
		private const val USER_MEASUREMENT_SYSTEM = "measurement_system"
		private const val USER_IS_TRAIL = "is_trail"
		private const val USER_IS_SUBSCRIBE = "is_subscribe"

		/**
		 * Public parameter keys. Unlike the user-property names above, nothing in this class reads
		 * them.
		 */
		const val RESPONSE_CODE = "responseCode"
		const val REQUEST_CODE = "requestCode"
		const val ARGUMENT_STAR = "stars"
		const val ARGUMENT_APP_PACKAGE = "package"
		const val ARGUMENT_STATUS = "status"
		const val ARGUMENT_TYPE = "type"
		const val ARGUMENT_PHOTO_COUNT = "photo_count"
		const val ARGUMENT_TIMES_SHOWN_BEFORE = "times_shown_before"

		/**
		 * Must stay above MAP_IDLE and the MAP_* vals, which are all derived from it.
		 */
		private val C_MAP = Event("Map")
		/**
		 * This is the same instance as C_MAP, not a copy, so idle-map events carry no state part.
		 */
		val MAP_IDLE = C_MAP

		/**
		 * Each map state is "Map" joined with a state name. Example: MAP_ADDRESS_SELECTED is
		 * "Map_AddressSelected".
		 */
		val MAP_ADDRESS_SELECTED = MAP_IDLE + Event("AddressSelected")
		val MAP_DISTANCE_EDIT = MAP_IDLE + Event("DistanceEdit")
		val MAP_DISTANCE_MOVE = MAP_IDLE + Event("DistanceMove")
		val MAP_DISTANCE_RECORD = MAP_IDLE + Event("DistanceRecord")
		val MAP_DISTANCE_SELECTED = MAP_IDLE + Event("DistanceSelected")
		val MAP_FIELD_EDIT = MAP_IDLE + Event("FieldEdit")
		val MAP_FIELD_HOLE_EDIT = MAP_IDLE + Event("FieldHoleEdit")
		val MAP_FIELD_HOLE_RECORD = MAP_IDLE + Event("FieldHoleRecord")
		val MAP_FIELD_MERGE = MAP_IDLE + Event("FieldMerge")
		val MAP_FIELD_RECORD = MAP_IDLE + Event("FieldRecord")
		val MAP_FIELD_SELECTED = MAP_IDLE + Event("FieldSelected")
		val MAP_FIELD_SPLIT = MAP_IDLE + Event("FieldSplit")

		val MAP_POI_EDIT = MAP_IDLE + Event("POIEdit")
		val MAP_POI_SELECTED = MAP_IDLE + Event("POISelected")
		val MAP_SEARCH = MAP_IDLE + Event("Search")

		/**
		 * Resolves to "Map_FieldCircularEdit".
		 */
		val MAP_CIRCULAR_FIELD_EDIT = MAP_IDLE + Event("FieldCircularEdit")

		/**
		 * Screen prefixes passed as the left operand in the enums' getEvent.
		 */
		val C_BILLING = Event("Billing")
		val C_LANDING_PAGE = Event("LandingPage")

		val C_RE_LOGIN = Event("ReLogin")
		val C_PREMIUM_PROMOTION = Event("PremiumPromotion")

		val C_DRAWER = Event("Drawer")
		val C_FIELD_LIST = Event("FieldList")
		val C_FILTER = Event("MeasuresFilter")
		val C_FIELD_CREATE_MODE = Event("FieldCreateMode")
		val C_FIELD_EDIT_OPTION = Event("FieldEditOption")
		val C_SETTINGS = Event("Settings")
		val C_RATEME = Event("Rateme")
		val C_APPS_PROMO = Event("AppsPromo")
		val C_UPDATE = Event("Update")
		val C_IMPORT = Event("Import")
		val C_DISTANCE_SAVE = Event("DistanceSave")


		val C_FIELD_SAVE = Event("FieldSave")
		val C_POI_SAVE = Event("POISave")
		val C_PROGRESS_PROMPT = Event("ProgressPrompt")
		val C_PDF_EXPORT = Event("PdfExport")
		val C_SELECT_GROUP = Event("SelectGroup")
		val C_GROUP_LIST = Event("GroupList")
		val C_WMS_LIST = Event("WMSList")
		val C_LOGIN = Event("Login")

		val C_RESET_PASSWORD = Event("ResetPassword")
		/**
		 * The text differs from the constant's name: events logged under this prefix start with
		 * "GroupSpinner".
		 */
		val C_GROUP_SELECTION_DIALOG = Event("GroupSpinner")
		val C_LOGIN_SUGGESTION_DIALOG = Event("LoginSuggestionDialog")
		val C_CLOUD_STORAGE_PROMO = Event("CloudStoragePromo")
		val C_NAVIGATOR_PROMO = Event("NavigatorPromo")
		val C_PRO_AD_DIALOG = Event("ProAdDialog")
		val C_IMAGE_FULL_SCREEN = Event("FullScreenImage")


		/**
		 * Action suffixes placed last in most names.
		 */
		val CLICK = Event("Click")
		val LONG_CLICK = Event("LongClick")
		val GESTURE = Event("Gesture")
		val SHOWN = Event("Shown")
		val CHANGE = Event("Change")
		val END = Event("End")

		val CLOSE = Event("Close")
		val NAVIGATE = Event("Navigate")
		val DRAGGING_DRAW = Event("DraggingDraw")
		val MOVE_DISTANCE = Event("MoveDistance")
		val DONE = Event("Done")
		val SNAP_TO_LOCATION = Event("SnapToLocation")
		val SYSTEM_BACK = Event("SystemBack")
		val CREATE_HOLE = Event("CreateHole")
		val CROP = Event("Crop")

		val PREVIOUS_POINT = Event("PreviousPoint")
		val NEXT_POINT = Event("NextPoint")
		val REMOVE_POINT = Event("RemovePoint")
		val UNDO = Event("Undo")
		val REDO = Event("Redo")
		val MERGE = Event("Merge")
		val START = Event("Start")
		val ADD_POINT = Event("AddPoint")
		val PAUSE = Event("Pause")
		val NEXT = Event("Next")
		val CURRENT_MEASURE = Event("CurrentMeasure")
		val SPLIT = Event("Split")
		val BACK_TO_SELECTION = Event("BackToSelection")
		val MEASURES_VISIBILITY = Event("MeasuresVisibility")
		val CANCEL_MODE = Event("CancelMode")
		val SYSTEM = Event("System")
		val COMPASS = Event("Compass")
		val LAYER = Event("Layer")
		val FIELD = Event("Field")
		val CREATE_FIELD = Event("CreateField")
		val CREATE_CIRCLE_FIELD = Event("CreateCircleField")
		val CREATE_DISTANCE = Event("CreateDistance")
		val CREATE_POI = Event("CreatePOI")
		val MOVE_TO_GPS = Event("MoveToGPS")
		val CANCEL = Event("Cancel")
		val EDIT_COORDINATE = Event("EditCoordinate")
		val SAVE = Event("Save")
		val ZOOM_IN_OUT = Event("ZoomInOut")
		val ZOOM_MAP = Event("ZoomMap")
		val FOCUS = Event("Focus")
		val GPS_FOCUS = Event("GpsFocus")
		val MEASURE = Event("Measure")
		val NAVIGATION = Event("Navigation")
		val CARD = Event("Card")
		val EDIT = Event("Edit")
		val EDIT_INFO = Event("EditInfo")
		val SHARE = Event("Share")
		val DELETE = Event("Delete")
		val EDIT_DIALOG = Event("EditDialog")
		val BACK = Event("Back")
		val MANUAL = Event("Manual")
		val GPS = Event("Gps")
		val EDIT_DETAILS = Event("EditDetails")
		val EDIT_SHAPE = Event("EditShape")


		val GPS_RECEIVER_ENABLED = Event("GpsReceiverEnabled")
		val GPS_RECEIVER = Event("GpsReceiver")
		val MEASUREMENT_SYSTEM = Event("MeasurementSystem")
		val AREA_UNITS = Event("AreaUnits")
		val DISTANCE_UNITS = Event("DistanceUnits")
		val MAP_LABEL_ENABLED = Event("MapLabelsEnabled")
		val SYSTEM_APP_SETTINGS = Event("SystemAppSettings")
		val PRIVACY_POLICY = Event("PrivacyPolicy")
		val APP_VERSION = Event("AppVersion")
		val DELETE_ACCOUNT = Event("DeleteAccount")

		val STAR = Event("Star")
		val CHOOSE = Event("Choose")
		val UNHAPPY = Event("Unhappy")
		val SEND = Event("Send")
		val HAPPY = Event("Happy")
		val RATE_US = Event("RateUs")
		val APP = Event("App")
		val FORCE_UPDATE = Event("ForceUpdate")
		/**
		 * The underscore inside this fragment is kept as written; plus never splits or escapes it.
		 */
		val IMPORT_OPTION = Event("Import_Option")
		val SELECTED = Event("Selected")
		val SAVE_NEW = Event("SaveNew")
		val SAVE_EDIT = Event("SaveEdit")
		val ADD_PICTURE = Event("AddPhoto")
		val ADD_CAMERA = Event("AddCameraPhoto")
		val ADD_GALLERY = Event("AddGalleryPhoto")
		val PICTURE = Event("Photo")
		/**
		 * IMAGE and PICTURE hold the same text, so they are equal as data-class values and yield
		 * identical event names.
		 */
		val IMAGE = Event("Photo")
		val BUY = Event("Buy")
		val NEXT_PAGE = Event("NextPage")
		val PREVIOUS_PAGE = Event("PreviousPage")
		/**
		 * Has the same text as SAVE, so "Save" cannot tell a PDF save from other saves once a
		 * prefix is added.
		 */
		val SAVE_PDF = Event("Save")
		val SORT = Event("Sort")
		val CREATE_GROUP = Event("CreateGroup")
		val ALL_VISIBILITY = Event("AllVisibility")
		val EDIT_GROUP = Event("EditGroup")
		val SINGLE_VISIBILITY = Event("SingleVisibility")
		val DELETE_GROUP = Event("DeleteGroup")
		val GROUP = Event("Group")
		val VISIBILITY = Event("Visibility")
		val CHECKED = Event("Checked")
		val DIALOG = Event("Dialog")
		val DECLINED = Event("Declined")

		val SIGN_UP_FINISH = Event("SignupFinish")
		val SIGN_UP = Event("Signup")
		val GOOGLE_LOGIN = Event("GoogleLogin")
		val FACEBOOK_LOGIN = Event("FacebookLogin")
		val APPLE_LOGIN = Event("AppleLogin")
		val EMAIL_LOGIN = Event("EmailLogin")
		val EMAIL_LOGIN_AUTHENTICATE = Event("EmailLoginAuthenticate")
		val PASSWORD_REMINDER = Event("RemindPassword")
		val PRIVACY_POLICY_DIALOG = Event("PrivacyPolicyDialog")

		val REQUEST = Event("Request")
		val SUBMIT = Event("Submit")
		val FINAL_STATE = Event("Finish")
		/**
		 * Has the same text as DONE.
		 */
		val FINAL_DONE = Event("Done")

		val LOGOUT = Event("Logout")
		val LOGOUT_CONFIRM = Event("LogoutConfirm")
		val LOGOUT_DECLINE = Event("LogoutDecline")

		val NO_GROUP = Event("NoGroup")

		val SKIP = Event("Skip")
		val NEVER_SHOW = Event("NeverShow")
		val SHOW_ERROR = Event("ShowError")
		val DOWNLOAD = Event("Download")
		val SHOW_MORE = Event("ShowMore")

		val GET_TRIAL = Event("GetTrial")
		val GET_PRO = Event("GetPRO")
		val SETUP = Event("Setup")
		val FAILURE = Event("Failure")
		val SUCCESS = Event("Success")
		val PURCHASE_START = Event("PurchaseStart")
		val ACKNOWLEDGE_PURCHASE = Event("AcknowledgePurchase")
		val PURCHASE = Event("Purchase")

		val NEXT_PHOTO = Event("NextPhoto")
		val SWIPE_TO = Event("SwipeTo")
		val BT_STATUS = Event("BluetoothStatus")
		val OFFSET = Event("Offset")

		val ACCOUNT_INFO = Event("AccountInfo")
		val MEASURES_LIST = Event("MeasuresList")
		val OFFSCREEN_ARROW = Event("OffScreenArrow")

		val SEARCH = Event("Search")
		/**
		 * Has the same text as C_LOGIN; which constant is used changes only its role, as a suffix
		 * here or as a prefix there.
		 */
		val LOGIN = Event("Login")
		val SELECT_GROUP = Event("SelectGroup")
		/**
		 * Has the same text as the private C_MAP, so the two are equal Events even though they are
		 * separate instances.
		 */
		val MAP = Event("Map")
		val SHOW_PICTURE = Event("ShowPicture")
		val MOVE_POLYGON = Event("MovePolygon")
		val ENTER_RADIUS = Event("EnterRadius")
		val HOLE_POLYGON = Event("HolePolygon")
		val NEXT_HOLE = Event("NextHole")
		val PREVIOUS_HOLE = Event("PreviousHole")
		val DELETE_CURRENT_HOLE = Event("DeleteCurrentHole")

		val CLEAR_FILTER = Event("ClearFilter")
		val MIN_AREA = Event("MinArea")
		val MAX_AREA = Event("MaxArea")
		val MIN_DISTANCE = Event("MinDistance")
		val MAX_DISTANCE = Event("MaxDistance")
		val MEASURE_TYPE = Event("MeasureType")

		val DESCRIPTION = Event("Description")
		val PICTURES = Event("Pictures")
		val GRID = Event("Grid")
		val IMPORT = Event("Import")

		val SELECT_ALL = Event("SelectAll")
		val FILTER = Event("Filter")
		val MULTI_SELECT = Event("MultiSelect")
		val LONG_CLICK_OPTION = Event("LongClickOption")
		val CREATE = Event("Create")
	}

}
