/*
 * Holds a fixed set of UIAnalytics.Event constants, each created once when the class is first
 * initialized and then shared by every piece of code that refers to it. The class is abstract and
 * declares no methods or constructors of its own, so it serves only as a namespace for these
 * static fields. Strings beginning with 'Map_' join that prefix to the rest with an underscore,
 * while most other strings run their words together with no separator.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

/**
 * Each string passed to UIAnalytics.Event is the value the event carries. The constant names are
 * only Java identifiers, so they can be renamed without changing any event. Changing a string
 * means new events carry a different name from earlier ones. Several strings appear under two
 * constants, so the string alone cannot tell those pairs apart.
 */
public abstract class AnalyticsEvents {

    /**
     * 'Map' is also the string of MAP_ITEM, so the two constants carry the same value. The 'Map_'
     * entries that follow are different strings, since the prefix is always followed by an
     * underscore and more text.
     */
    public static final UIAnalytics.Event MAP = new UIAnalytics.Event("Map");
    /**
     * Compare MAP_MEASURE_SELECTED and plain SELECTED further down: all three end in 'Selected'
     * but are distinct strings, so none stands in for another.
     */
    public static final UIAnalytics.Event MAP_ADDRESS_SELECTED = new UIAnalytics.Event("Map_AddressSelected");
    public static final UIAnalytics.Event MAP_DISTANCE_EDIT = new UIAnalytics.Event("Map_DistanceEdit");
    /**
     * 'Map_DistanceMove' and MOVE_DISTANCE's 'MoveDistance' hold the same two words in opposite
     * order, and only this one has the prefix, so they never match as strings.
     */
    public static final UIAnalytics.Event MAP_DISTANCE_MOVE = new UIAnalytics.Event("Map_DistanceMove");
    public static final UIAnalytics.Event MAP_DISTANCE_RECORD = new UIAnalytics.Event("Map_DistanceRecord");
    /**
     * The field, hole, distance, POI and circle entries in this block each put the object word
     * before the action word, as in 'Map_FieldEdit' rather than 'Map_EditField'. A new entry that
     * keeps that order stays consistent with the family.
     */
    public static final UIAnalytics.Event MAP_FIELD_EDIT = new UIAnalytics.Event("Map_FieldEdit");
    public static final UIAnalytics.Event MAP_HOLE_EDIT = new UIAnalytics.Event("Map_HoleEdit");
    public static final UIAnalytics.Event MAP_HOLE_RECORD = new UIAnalytics.Event("Map_HoleRecord");
    /**
     * 'Map_FieldMerge' and MERGE's 'Merge' are separate values, and the same holds for
     * 'Map_FieldSplit' and SPLIT's 'Split'.
     */
    public static final UIAnalytics.Event MAP_FIELD_MERGE = new UIAnalytics.Event("Map_FieldMerge");
    public static final UIAnalytics.Event MAP_FIELD_RECORD = new UIAnalytics.Event("Map_FieldRecord");
    public static final UIAnalytics.Event MAP_FIELD_SPLIT = new UIAnalytics.Event("Map_FieldSplit");
    /**
     * POI is written in capitals here and in 'CreatePOI' and 'POISave', but as 'Poi' in POI and
     * 'PoiCreateMode'. The strings differ in case, so an exact comparison treats the two spellings
     * as different.
     */
    public static final UIAnalytics.Event MAP_POI_EDIT = new UIAnalytics.Event("Map_POIEdit");
    /**
     * 'Map_Search' and SEARCH's 'Search' are distinct values, even though the constant names
     * differ only by the MAP_ prefix.
     */
    public static final UIAnalytics.Event MAP_SEARCH = new UIAnalytics.Event("Map_Search");
    public static final UIAnalytics.Event MAP_CIRCLE_EDIT = new UIAnalytics.Event("Map_CircleEdit");
    /**
     * Likewise, 'Map_MultiSelect' differs from MULTI_SELECT's 'MultiSelect' only by the prefix,
     * which still makes them different strings.
     */
    public static final UIAnalytics.Event MAP_MULTI_SELECT = new UIAnalytics.Event("Map_MultiSelect");
    public static final UIAnalytics.Event MAP_MEASURE_SELECTED = new UIAnalytics.Event("Map_MeasureSelected");
    public static final UIAnalytics.Event MAP_OVERLAY_SETUP = new UIAnalytics.Event("Map_OverlaySetup");
    /**
     * 'Map_FieldMove' and MOVE_POLYGON's 'MovePolygon' share no spelling, so matching on one never
     * catches the other.
     */
    public static final UIAnalytics.Event MAP_FIELD_MOVE = new UIAnalytics.Event("Map_FieldMove");
    /**
     * WMS keeps capitals here and in 'WMSList', but is 'Wms' in 'EditWms', 'AddWms' and 'WmsItem'.
     * Exact comparisons see these as different spellings.
     */
    public static final UIAnalytics.Event MAP_WMS_SETUP = new UIAnalytics.Event("Map_WMSSetup");
    /**
     * This is the last entry with the 'Map_' prefix; from BILLING on, the strings carry no prefix.
     */
    public static final UIAnalytics.Event MAP_MEASURE_INFO = new UIAnalytics.Event("Map_MeasureInfo");
    public static final UIAnalytics.Event BILLING = new UIAnalytics.Event("Billing");
    public static final UIAnalytics.Event LANDING_PAGE = new UIAnalytics.Event("LandingPage");
    public static final UIAnalytics.Event RE_LOGIN = new UIAnalytics.Event("ReLogin");
    /**
     * 'PremiumPromotion' is spelled out, while APPS_PROMO, PROMO and the other promo entries use
     * the short 'Promo'. The two forms do not match as strings.
     */
    public static final UIAnalytics.Event PREMIUM_PROMOTION = new UIAnalytics.Event("PremiumPromotion");
    /**
     * 'Drawer' is shared with DRAWER_ITEM near the end, so events sent through either carry the
     * same value.
     */
    public static final UIAnalytics.Event DRAWER = new UIAnalytics.Event("Drawer");
    public static final UIAnalytics.Event FIELD_LIST = new UIAnalytics.Event("FieldList");
    public static final UIAnalytics.Event MEASURES_FILTER = new UIAnalytics.Event("MeasuresFilter");
    /**
     * 'FieldCreateMode' and CREATE_FIELD's 'CreateField' share words but not order, so they are
     * separate values. The same goes for the distance and POI pairs.
     */
    public static final UIAnalytics.Event FIELD_CREATE_MODE = new UIAnalytics.Event("FieldCreateMode");
    public static final UIAnalytics.Event DISTANCE_CREATE_MODE = new UIAnalytics.Event("DistanceCreateMode");
    public static final UIAnalytics.Event POI_CREATE_MODE = new UIAnalytics.Event("PoiCreateMode");
    /**
     * 'Settings' is also SETTINGS_ITEM's string. GPS_SETTINGS and SYSTEM_APP_SETTINGS carry longer
     * strings and stay distinct.
     */
    public static final UIAnalytics.Event SETTINGS = new UIAnalytics.Event("Settings");
    /**
     * The string is 'Rateme' with a lowercase m, while RATE_US carries 'RateUs' with a capital U;
     * they are unrelated values.
     */
    public static final UIAnalytics.Event RATE_ME = new UIAnalytics.Event("Rateme");
    public static final UIAnalytics.Event APPS_PROMO = new UIAnalytics.Event("AppsPromo");
    public static final UIAnalytics.Event UPDATE = new UIAnalytics.Event("Update");
    /**
     * 'Import' is shared with IMPORT_ITEM. IMPORT_OPTION carries 'Import_Option', which differs by
     * both the underscore and the suffix.
     */
    public static final UIAnalytics.Event IMPORT = new UIAnalytics.Event("Import");
    public static final UIAnalytics.Event DISTANCE_SAVE = new UIAnalytics.Event("DistanceSave");
    public static final UIAnalytics.Event FIELD_SAVE = new UIAnalytics.Event("FieldSave");
    /**
     * The three save strings put the object before 'Save', the reverse of SAVE_NEW's 'SaveNew' and
     * SAVE_EDIT's 'SaveEdit'.
     */
    public static final UIAnalytics.Event POI_SAVE = new UIAnalytics.Event("POISave");
    /**
     * 'PdfExport' and SHARE_PDF's 'SharePdf' are different values.
     */
    public static final UIAnalytics.Event PDF_EXPORT = new UIAnalytics.Event("PdfExport");
    /**
     * 'SelectGroup' is also SELECT_GROUP_ITEM's string.
     */
    public static final UIAnalytics.Event SELECT_GROUP = new UIAnalytics.Event("SelectGroup");
    public static final UIAnalytics.Event GROUP_LIST = new UIAnalytics.Event("GroupList");
    public static final UIAnalytics.Event WMS_LIST = new UIAnalytics.Event("WMSList");
    /**
     * 'Login' is also LOGIN_ITEM's string. 'ReLogin' and the provider-specific strings such as
     * 'GoogleLogin' and 'EmailLogin' are separate values.
     */
    public static final UIAnalytics.Event LOGIN = new UIAnalytics.Event("Login");
    /**
     * 'ResetPassword' and REMIND_PASSWORD's 'RemindPassword' are two different values.
     */
    public static final UIAnalytics.Event RESET_PASSWORD = new UIAnalytics.Event("ResetPassword");
    public static final UIAnalytics.Event LOGIN_SUGGESTION_DIALOG = new UIAnalytics.Event("LoginSuggestionDialog");
    public static final UIAnalytics.Event CLOUD_STORAGE_PROMO = new UIAnalytics.Event("CloudStoragePromo");
    public static final UIAnalytics.Event NAVIGATOR_PROMO = new UIAnalytics.Event("NavigatorPromo");
    public static final UIAnalytics.Event PRO_AD_DIALOG = new UIAnalytics.Event("ProAdDialog");
    public static final UIAnalytics.Event FULL_SCREEN_IMAGE = new UIAnalytics.Event("FullScreenImage");
    /**
     * 'CoordinatesList' differs from COORDINATE_LIST's 'CoordinateList' by one letter, the plural
     * s. They are separate values that are easy to mix up when choosing a constant.
     */
    public static final UIAnalytics.Event COORDINATES_LIST = new UIAnalytics.Event("CoordinatesList");
    public static final UIAnalytics.Event COORDINATE = new UIAnalytics.Event("Coordinate");
    public static final UIAnalytics.Event OPEN_APP_AD = new UIAnalytics.Event("OpenAppAd");
    /**
     * 'Click', LONG_CLICK's 'LongClick' and LONG_CLICK_OPTION's 'LongClickOption' are three
     * distinct values.
     */
    public static final UIAnalytics.Event CLICK = new UIAnalytics.Event("Click");
    public static final UIAnalytics.Event LONG_CLICK = new UIAnalytics.Event("LongClick");
    public static final UIAnalytics.Event GESTURE = new UIAnalytics.Event("Gesture");
    public static final UIAnalytics.Event SHOWN = new UIAnalytics.Event("Shown");
    /**
     * The strings from CLICK to SWITCH are single generic words; nothing in the string itself ties
     * them to a screen or control.
     */
    public static final UIAnalytics.Event CHANGE = new UIAnalytics.Event("Change");
    /**
     * 'End', FINISH's 'Finish', DONE's 'Done' and SIGNUP_FINISH's 'SignupFinish' are all distinct
     * strings.
     */
    public static final UIAnalytics.Event END = new UIAnalytics.Event("End");
    public static final UIAnalytics.Event SWITCH = new UIAnalytics.Event("Switch");
    public static final UIAnalytics.Event MEASURE_LABELS = new UIAnalytics.Event("MeasureLabels");
    public static final UIAnalytics.Event MEASURE_APPEARANCE = new UIAnalytics.Event("MeasureAppearance");
    public static final UIAnalytics.Event MEASURE_PHOTOS = new UIAnalytics.Event("MeasurePhotos");
    public static final UIAnalytics.Event DISTANCE_BETWEEN_POINTS = new UIAnalytics.Event("DistanceBetweenPoints");
    public static final UIAnalytics.Event MAP_CLUSTERING = new UIAnalytics.Event("MapClustering");
    public static final UIAnalytics.Event DISPLAY_LANGUAGE = new UIAnalytics.Event("DisplayLanguage");
    public static final UIAnalytics.Event CLOSE = new UIAnalytics.Event("Close");
    public static final UIAnalytics.Event NAVIGATE = new UIAnalytics.Event("Navigate");
    public static final UIAnalytics.Event DRAGGING_DRAW = new UIAnalytics.Event("DraggingDraw");
    public static final UIAnalytics.Event MOVE_DISTANCE = new UIAnalytics.Event("MoveDistance");
    /**
     * 'Done' is also DONE_ITEM's string. NOTE_DONE carries 'NoteDone' and stays distinct.
     */
    public static final UIAnalytics.Event DONE = new UIAnalytics.Event("Done");
    public static final UIAnalytics.Event SNAP_TO_LOCATION = new UIAnalytics.Event("SnapToLocation");
    /**
     * 'SystemBack' and BACK's 'Back' are different values.
     */
    public static final UIAnalytics.Event SYSTEM_BACK = new UIAnalytics.Event("SystemBack");
    public static final UIAnalytics.Event CREATE_HOLE = new UIAnalytics.Event("CreateHole");
    public static final UIAnalytics.Event CROP = new UIAnalytics.Event("Crop");
    public static final UIAnalytics.Event PREVIOUS_POINT = new UIAnalytics.Event("PreviousPoint");
    public static final UIAnalytics.Event NEXT_POINT = new UIAnalytics.Event("NextPoint");
    public static final UIAnalytics.Event REMOVE_POINT = new UIAnalytics.Event("RemovePoint");
    public static final UIAnalytics.Event UNDO = new UIAnalytics.Event("Undo");
    public static final UIAnalytics.Event REDO = new UIAnalytics.Event("Redo");
    public static final UIAnalytics.Event MERGE = new UIAnalytics.Event("Merge");
    public static final UIAnalytics.Event START = new UIAnalytics.Event("Start");
    public static final UIAnalytics.Event ADD_POINT = new UIAnalytics.Event("AddPoint");
    public static final UIAnalytics.Event PAUSE = new UIAnalytics.Event("Pause");
    public static final UIAnalytics.Event NEXT = new UIAnalytics.Event("Next");
    /**
     * The name THIS is legal because Java identifiers are case-sensitive and only lowercase this
     * is reserved.
     */
    public static final UIAnalytics.Event THIS = new UIAnalytics.Event("This");
    public static final UIAnalytics.Event SPLIT = new UIAnalytics.Event("Split");
    public static final UIAnalytics.Event BACK_TO_SELECTION = new UIAnalytics.Event("BackToSelection");
    public static final UIAnalytics.Event MEASURES_VISIBLE = new UIAnalytics.Event("MeasuresVisible");
    /**
     * 'CancelMode', CANCEL's 'Cancel' and NOTE_CANCEL's 'NoteCancel' are three separate values.
     */
    public static final UIAnalytics.Event CANCEL_MODE = new UIAnalytics.Event("CancelMode");
    public static final UIAnalytics.Event COMPASS = new UIAnalytics.Event("Compass");
    public static final UIAnalytics.Event LAYER = new UIAnalytics.Event("Layer");
    public static final UIAnalytics.Event CREATE_FIELD = new UIAnalytics.Event("CreateField");
    public static final UIAnalytics.Event CREATE_CIRCLE = new UIAnalytics.Event("CreateCircle");
    public static final UIAnalytics.Event CREATE_DISTANCE = new UIAnalytics.Event("CreateDistance");
    public static final UIAnalytics.Event CREATE_POI = new UIAnalytics.Event("CreatePOI");
    /**
     * GPS is in capitals here but 'Gps' in GPS, GPS_FOCUS, CONNECT_GPS and the other Gps entries,
     * so the spellings differ by case.
     */
    public static final UIAnalytics.Event MOVE_TO_GPS = new UIAnalytics.Event("MoveToGPS");
    public static final UIAnalytics.Event CANCEL = new UIAnalytics.Event("Cancel");
    public static final UIAnalytics.Event EDIT_COORDINATE = new UIAnalytics.Event("EditCoordinate");
    public static final UIAnalytics.Event COORDINATE_LIST = new UIAnalytics.Event("CoordinateList");
    /**
     * 'Save' is also SAVE_ITEM's string. SAVE_NEW, SAVE_EDIT and SAVE_TO_DEVICE carry longer
     * strings and stay apart from it.
     */
    public static final UIAnalytics.Event SAVE = new UIAnalytics.Event("Save");
    public static final UIAnalytics.Event POI = new UIAnalytics.Event("Poi");
    public static final UIAnalytics.Event ZOOM_IN = new UIAnalytics.Event("ZoomIn");
    public static final UIAnalytics.Event ZOOM_OUT = new UIAnalytics.Event("ZoomOut");
    public static final UIAnalytics.Event ZOOM_MAP = new UIAnalytics.Event("ZoomMap");
    /**
     * 'Focus' and GPS_FOCUS's 'GpsFocus' are distinct.
     */
    public static final UIAnalytics.Event FOCUS = new UIAnalytics.Event("Focus");
    public static final UIAnalytics.Event GPS_FOCUS = new UIAnalytics.Event("GpsFocus");
    public static final UIAnalytics.Event MEASURE = new UIAnalytics.Event("Measure");
    public static final UIAnalytics.Event EDIT = new UIAnalytics.Event("Edit");
    /**
     * Plain 'Share' is separate from the format entries below, each of which starts with 'Share',
     * as in 'ShareKml' and 'SharePdf'. SHARE_AS_ATTACHMENT's 'ShareAsAttachment' has that same
     * start but is also its own value.
     */
    public static final UIAnalytics.Event SHARE = new UIAnalytics.Event("Share");
    public static final UIAnalytics.Event UNIT = new UIAnalytics.Event("Unit");
    public static final UIAnalytics.Event SHARE_KML = new UIAnalytics.Event("ShareKml");
    public static final UIAnalytics.Event SHARE_KMZ = new UIAnalytics.Event("ShareKmz");
    public static final UIAnalytics.Event SHARE_GEO_JSON = new UIAnalytics.Event("ShareGeoJson");
    public static final UIAnalytics.Event SHARE_ESRI_SHAPE = new UIAnalytics.Event("ShareEsriShape");
    public static final UIAnalytics.Event SHARE_PDF = new UIAnalytics.Event("SharePdf");
    public static final UIAnalytics.Event SHARE_JPG = new UIAnalytics.Event("ShareJpg");
    public static final UIAnalytics.Event SHARE_CSV = new UIAnalytics.Event("ShareCsv");
    public static final UIAnalytics.Event SHARE_TXT = new UIAnalytics.Event("ShareTxt");
    public static final UIAnalytics.Event SHARE_XLS = new UIAnalytics.Event("ShareXls");
    public static final UIAnalytics.Event SHARE_GPX = new UIAnalytics.Event("ShareGpx");
    public static final UIAnalytics.Event SHARE_DXF = new UIAnalytics.Event("ShareDxf");
    public static final UIAnalytics.Event SHARE_JOB = new UIAnalytics.Event("ShareJob");
    public static final UIAnalytics.Event SHARE_WEB_LINK = new UIAnalytics.Event("ShareWebLink");
    /**
     * 'CoordinateFormat' and FORMAT's 'Format' are distinct values.
     */
    public static final UIAnalytics.Event COORDINATE_FORMAT = new UIAnalytics.Event("CoordinateFormat");
    public static final UIAnalytics.Event DELETE = new UIAnalytics.Event("Delete");
    public static final UIAnalytics.Event BACK = new UIAnalytics.Event("Back");
    public static final UIAnalytics.Event MANUAL = new UIAnalytics.Event("Manual");
    public static final UIAnalytics.Event GPS = new UIAnalytics.Event("Gps");
    public static final UIAnalytics.Event EDIT_DETAILS = new UIAnalytics.Event("EditDetails");
    public static final UIAnalytics.Event EDIT_SHAPE = new UIAnalytics.Event("EditShape");
    public static final UIAnalytics.Event CONTINUE = new UIAnalytics.Event("Continue");
    public static final UIAnalytics.Event EDIT_OVERLAY = new UIAnalytics.Event("EditOverlay");
    public static final UIAnalytics.Event EDIT_WMS = new UIAnalytics.Event("EditWms");
    public static final UIAnalytics.Event ADD_LAYER = new UIAnalytics.Event("AddLayer");
    public static final UIAnalytics.Event COPY = new UIAnalytics.Event("Copy");
    public static final UIAnalytics.Event STREET_VIEW = new UIAnalytics.Event("StreetView");
    public static final UIAnalytics.Event DUPLICATE = new UIAnalytics.Event("Duplicate");
    /**
     * The four coordinate-format strings DMS, UTM, DDM and DD are uppercase abbreviations
     * identical to their constant names. 'DD' and 'DDM' differ only by the last letter.
     */
    public static final UIAnalytics.Event DMS = new UIAnalytics.Event("DMS");
    public static final UIAnalytics.Event UTM = new UIAnalytics.Event("UTM");
    public static final UIAnalytics.Event DDM = new UIAnalytics.Event("DDM");
    public static final UIAnalytics.Event DD = new UIAnalytics.Event("DD");
    public static final UIAnalytics.Event NAME = new UIAnalytics.Event("Name");
    public static final UIAnalytics.Event DATE = new UIAnalytics.Event("Date");
    public static final UIAnalytics.Event ADD_WMS = new UIAnalytics.Event("AddWms");
    public static final UIAnalytics.Event ADD_OVERLAY = new UIAnalytics.Event("AddOverlay");
    public static final UIAnalytics.Event GPS_SETTINGS = new UIAnalytics.Event("GpsSettings");
    public static final UIAnalytics.Event CONNECT_GPS = new UIAnalytics.Event("ConnectGps");
    public static final UIAnalytics.Event FORGET_GPS = new UIAnalytics.Event("ForgetGps");
    public static final UIAnalytics.Event OVERLAY_VISIBILITY = new UIAnalytics.Event("OverlayVisibility");
    /**
     * The string writes AI as 'Ai', in the one-capital style rather than the all-capitals style of
     * 'DMS' or 'WMSList'.
     */
    public static final UIAnalytics.Event AI_IMAGE_SCAN = new UIAnalytics.Event("AiImageScan");
    public static final UIAnalytics.Event ADD_COORDINATE = new UIAnalytics.Event("AddCoordinate");
    /**
     * 'GpsReceiverEnabled' and GPS_RECEIVER's 'GpsReceiver' are distinct, though one begins with
     * the other.
     */
    public static final UIAnalytics.Event GPS_RECEIVER_ENABLED = new UIAnalytics.Event("GpsReceiverEnabled");
    public static final UIAnalytics.Event GPS_RECEIVER = new UIAnalytics.Event("GpsReceiver");
    public static final UIAnalytics.Event AREA_UNITS = new UIAnalytics.Event("AreaUnits");
    public static final UIAnalytics.Event DISTANCE_UNITS = new UIAnalytics.Event("DistanceUnits");
    public static final UIAnalytics.Event SYSTEM_APP_SETTINGS = new UIAnalytics.Event("SystemAppSettings");
    /**
     * 'PrivacyPolicy' and PRIVACY_POLICY_DIALOG's 'PrivacyPolicyDialog' are distinct, though one
     * begins with the other.
     */
    public static final UIAnalytics.Event PRIVACY_POLICY = new UIAnalytics.Event("PrivacyPolicy");
    public static final UIAnalytics.Event APP_VERSION = new UIAnalytics.Event("AppVersion");
    public static final UIAnalytics.Event DELETE_ACCOUNT = new UIAnalytics.Event("DeleteAccount");
    public static final UIAnalytics.Event STAR = new UIAnalytics.Event("Star");
    public static final UIAnalytics.Event CHOOSE = new UIAnalytics.Event("Choose");
    public static final UIAnalytics.Event NOTES = new UIAnalytics.Event("Notes");
    public static final UIAnalytics.Event UNHAPPY = new UIAnalytics.Event("Unhappy");
    public static final UIAnalytics.Event SEND = new UIAnalytics.Event("Send");
    /**
     * 'Happy' and UNHAPPY's 'Unhappy' are distinct values; the second is written with a lowercase
     * h.
     */
    public static final UIAnalytics.Event HAPPY = new UIAnalytics.Event("Happy");
    public static final UIAnalytics.Event RATE_US = new UIAnalytics.Event("RateUs");
    public static final UIAnalytics.Event APP = new UIAnalytics.Event("App");
    /**
     * This is the only entry outside the 'Map_' family whose string contains an underscore.
     */
    public static final UIAnalytics.Event IMPORT_OPTION = new UIAnalytics.Event("Import_Option");
    public static final UIAnalytics.Event SELECTED = new UIAnalytics.Event("Selected");
    public static final UIAnalytics.Event SAVE_NEW = new UIAnalytics.Event("SaveNew");
    public static final UIAnalytics.Event SAVE_EDIT = new UIAnalytics.Event("SaveEdit");
    public static final UIAnalytics.Event ADD_PHOTO = new UIAnalytics.Event("AddPhoto");
    public static final UIAnalytics.Event ADD_CAMERA_PHOTO = new UIAnalytics.Event("AddCameraPhoto");
    public static final UIAnalytics.Event ADD_GALLERY_PHOTO = new UIAnalytics.Event("AddGalleryPhoto");
    /**
     * 'Photo' is also PHOTO_ITEM's string on the next line. ADD_PHOTO and the camera and gallery
     * entries carry longer strings.
     */
    public static final UIAnalytics.Event PHOTO = new UIAnalytics.Event("Photo");
    /**
     * PHOTO_ITEM and PHOTO are two separate objects, so == tells them apart even though both carry
     * 'Photo'.
     */
    public static final UIAnalytics.Event PHOTO_ITEM = new UIAnalytics.Event("Photo");
    public static final UIAnalytics.Event BUY = new UIAnalytics.Event("Buy");
    public static final UIAnalytics.Event NEXT_PAGE = new UIAnalytics.Event("NextPage");
    public static final UIAnalytics.Event PREVIOUS_PAGE = new UIAnalytics.Event("PreviousPage");
    public static final UIAnalytics.Event SAVE_ITEM = new UIAnalytics.Event("Save");
    public static final UIAnalytics.Event SORT = new UIAnalytics.Event("Sort");
    public static final UIAnalytics.Event CREATE_GROUP = new UIAnalytics.Event("CreateGroup");
    public static final UIAnalytics.Event ALL_VISIBILITY = new UIAnalytics.Event("AllVisibility");
    public static final UIAnalytics.Event EDIT_GROUP = new UIAnalytics.Event("EditGroup");
    /**
     * 'SingleVisibility', ALL_VISIBILITY's 'AllVisibility', OVERLAY_VISIBILITY's
     * 'OverlayVisibility' and VISIBILITY's 'Visibility' are four distinct values.
     */
    public static final UIAnalytics.Event SINGLE_VISIBILITY = new UIAnalytics.Event("SingleVisibility");
    public static final UIAnalytics.Event DELETE_GROUP = new UIAnalytics.Event("DeleteGroup");
    public static final UIAnalytics.Event EXPAND = new UIAnalytics.Event("Expand");
    public static final UIAnalytics.Event FORMAT = new UIAnalytics.Event("Format");
    public static final UIAnalytics.Event OTHER = new UIAnalytics.Event("Other");
    public static final UIAnalytics.Event GROUP = new UIAnalytics.Event("Group");
    public static final UIAnalytics.Event VISIBILITY = new UIAnalytics.Event("Visibility");
    public static final UIAnalytics.Event NEW_NOTE = new UIAnalytics.Event("NewNote");
    public static final UIAnalytics.Event EDIT_NOTE = new UIAnalytics.Event("EditNote");
    public static final UIAnalytics.Event DELETE_NOTE = new UIAnalytics.Event("DeleteNote");
    /**
     * 'NotePicture', PICTURES's 'Pictures' and PHOTO's 'Photo' are separate values.
     */
    public static final UIAnalytics.Event NOTE_PICTURE = new UIAnalytics.Event("NotePicture");
    public static final UIAnalytics.Event ADD_NOTE_PICTURE = new UIAnalytics.Event("AddNotePicture");
    /**
     * The string keeps the short 'Del' of the constant name rather than 'Delete', so it differs
     * from the 'Delete' strings such as 'DeleteNote'.
     */
    public static final UIAnalytics.Event DEL_NOTE_PICTURE = new UIAnalytics.Event("DelNotePicture");
    public static final UIAnalytics.Event NOTE_DONE = new UIAnalytics.Event("NoteDone");
    public static final UIAnalytics.Event NOTE_CANCEL = new UIAnalytics.Event("NoteCancel");
    public static final UIAnalytics.Event CHECKED = new UIAnalytics.Event("Checked");
    public static final UIAnalytics.Event DECLINED = new UIAnalytics.Event("Declined");
    public static final UIAnalytics.Event SIGNUP_FINISH = new UIAnalytics.Event("SignupFinish");
    public static final UIAnalytics.Event SIGNUP = new UIAnalytics.Event("Signup");
    public static final UIAnalytics.Event GOOGLE_LOGIN = new UIAnalytics.Event("GoogleLogin");
    public static final UIAnalytics.Event FACEBOOK_LOGIN = new UIAnalytics.Event("FacebookLogin");
    public static final UIAnalytics.Event APPLE_LOGIN = new UIAnalytics.Event("AppleLogin");
    public static final UIAnalytics.Event EMAIL_LOGIN = new UIAnalytics.Event("EmailLogin");
    public static final UIAnalytics.Event EMAIL_LOGIN_AUTHENTICATE = new UIAnalytics.Event("EmailLoginAuthenticate");
    public static final UIAnalytics.Event REMIND_PASSWORD = new UIAnalytics.Event("RemindPassword");
    public static final UIAnalytics.Event PRIVACY_POLICY_DIALOG = new UIAnalytics.Event("PrivacyPolicyDialog");
    public static final UIAnalytics.Event REQUEST = new UIAnalytics.Event("Request");
    public static final UIAnalytics.Event SUBMIT = new UIAnalytics.Event("Submit");
    public static final UIAnalytics.Event FINISH = new UIAnalytics.Event("Finish");
    /**
     * This is the second constant carrying 'Done'; DONE and DONE_ITEM are separate objects with
     * the same string.
     */
    public static final UIAnalytics.Event DONE_ITEM = new UIAnalytics.Event("Done");
    public static final UIAnalytics.Event LOGOUT = new UIAnalytics.Event("Logout");
    public static final UIAnalytics.Event LOGOUT_CONFIRM = new UIAnalytics.Event("LogoutConfirm");
    public static final UIAnalytics.Event LOGOUT_DECLINE = new UIAnalytics.Event("LogoutDecline");
    public static final UIAnalytics.Event SKIP = new UIAnalytics.Event("Skip");
    public static final UIAnalytics.Event NEVER_SHOW = new UIAnalytics.Event("NeverShow");
    public static final UIAnalytics.Event SHOW_ERROR = new UIAnalytics.Event("ShowError");
    public static final UIAnalytics.Event DOWNLOAD = new UIAnalytics.Event("Download");
    public static final UIAnalytics.Event SHOW_MORE = new UIAnalytics.Event("ShowMore");
    public static final UIAnalytics.Event GET_TRIAL = new UIAnalytics.Event("GetTrial");
    /**
     * 'GetPRO' writes PRO in capitals, unlike the one-capital style of 'GetTrial'.
     */
    public static final UIAnalytics.Event GET_PRO = new UIAnalytics.Event("GetPRO");
    public static final UIAnalytics.Event SETUP = new UIAnalytics.Event("Setup");
    public static final UIAnalytics.Event LOAD_FAILURE = new UIAnalytics.Event("LoadFailure");
    /**
     * 'Failure' and LOAD_FAILURE's 'LoadFailure' are distinct values.
     */
    public static final UIAnalytics.Event FAILURE = new UIAnalytics.Event("Failure");
    public static final UIAnalytics.Event SUCCESS = new UIAnalytics.Event("Success");
    public static final UIAnalytics.Event PURCHASE_START = new UIAnalytics.Event("PurchaseStart");
    public static final UIAnalytics.Event ACKNOWLEDGE_PURCHASE = new UIAnalytics.Event("AcknowledgePurchase");
    /**
     * 'Purchase', 'PurchaseStart' and 'AcknowledgePurchase' are three distinct values.
     */
    public static final UIAnalytics.Event PURCHASE = new UIAnalytics.Event("Purchase");
    public static final UIAnalytics.Event SWIPE_TO = new UIAnalytics.Event("SwipeTo");
    /**
     * 'BTStatus' keeps the two capitals of the abbreviation in the constant name.
     */
    public static final UIAnalytics.Event BT_STATUS = new UIAnalytics.Event("BTStatus");
    public static final UIAnalytics.Event OFFSET = new UIAnalytics.Event("Offset");
    public static final UIAnalytics.Event ACCOUNT_INFO = new UIAnalytics.Event("AccountInfo");
    public static final UIAnalytics.Event MEASURES_LIST = new UIAnalytics.Event("MeasuresList");
    /**
     * 'DirectionBtn' keeps the abbreviation 'Btn' from the constant name.
     */
    public static final UIAnalytics.Event DIRECTION_BTN = new UIAnalytics.Event("DirectionBtn");
    public static final UIAnalytics.Event SEARCH = new UIAnalytics.Event("Search");
    /**
     * LOGIN_ITEM, SELECT_GROUP_ITEM and MAP_ITEM reuse the strings of LOGIN, SELECT_GROUP and MAP.
     * For these, the _ITEM suffix in the name adds nothing to the string.
     */
    public static final UIAnalytics.Event LOGIN_ITEM = new UIAnalytics.Event("Login");
    public static final UIAnalytics.Event SELECT_GROUP_ITEM = new UIAnalytics.Event("SelectGroup");
    public static final UIAnalytics.Event MAP_ITEM = new UIAnalytics.Event("Map");
    public static final UIAnalytics.Event MOVE_POLYGON = new UIAnalytics.Event("MovePolygon");
    public static final UIAnalytics.Event ENTER_RADIUS = new UIAnalytics.Event("EnterRadius");
    public static final UIAnalytics.Event NEXT_HOLE = new UIAnalytics.Event("NextHole");
    public static final UIAnalytics.Event PREVIOUS_HOLE = new UIAnalytics.Event("PreviousHole");
    public static final UIAnalytics.Event DELETE_HOLE = new UIAnalytics.Event("DeleteHole");
    public static final UIAnalytics.Event CLEAR_FILTER = new UIAnalytics.Event("ClearFilter");
    public static final UIAnalytics.Event SAVE_TO_DEVICE = new UIAnalytics.Event("SaveToDevice");
    public static final UIAnalytics.Event SHARE_AS_ATTACHMENT = new UIAnalytics.Event("ShareAsAttachment");
    /**
     * The four range strings pair Min and Max with Area or Distance. Each is its own value, and
     * none equals AREA's 'Area' or DISTANCE's 'Distance'.
     */
    public static final UIAnalytics.Event MIN_AREA = new UIAnalytics.Event("MinArea");
    public static final UIAnalytics.Event MAX_AREA = new UIAnalytics.Event("MaxArea");
    public static final UIAnalytics.Event MIN_DISTANCE = new UIAnalytics.Event("MinDistance");
    public static final UIAnalytics.Event MAX_DISTANCE = new UIAnalytics.Event("MaxDistance");
    public static final UIAnalytics.Event MEASURE_TYPE = new UIAnalytics.Event("MeasureType");
    public static final UIAnalytics.Event DESCRIPTION = new UIAnalytics.Event("Description");
    public static final UIAnalytics.Event PICTURES = new UIAnalytics.Event("Pictures");
    public static final UIAnalytics.Event GRID = new UIAnalytics.Event("Grid");
    public static final UIAnalytics.Event MODE = new UIAnalytics.Event("Mode");
    /**
     * IMPORT_ITEM follows the same pattern as LOGIN_ITEM: the suffix is in the name only.
     */
    public static final UIAnalytics.Event IMPORT_ITEM = new UIAnalytics.Event("Import");
    public static final UIAnalytics.Event SELECT_ALL = new UIAnalytics.Event("SelectAll");
    public static final UIAnalytics.Event FILTER = new UIAnalytics.Event("Filter");
    public static final UIAnalytics.Event MULTI_SELECT = new UIAnalytics.Event("MultiSelect");
    public static final UIAnalytics.Event LONG_CLICK_OPTION = new UIAnalytics.Event("LongClickOption");
    public static final UIAnalytics.Event CREATE = new UIAnalytics.Event("Create");
    /**
     * DRAWER_ITEM here and SETTINGS_ITEM two lines down reuse the strings of DRAWER and SETTINGS.
     */
    public static final UIAnalytics.Event DRAWER_ITEM = new UIAnalytics.Event("Drawer");
    public static final UIAnalytics.Event CONTACT = new UIAnalytics.Event("Contact");
    public static final UIAnalytics.Event SETTINGS_ITEM = new UIAnalytics.Event("Settings");
    /**
     * 'Perimeter', 'Area' and 'Distance' are distinct from AREA_UNITS's 'AreaUnits' and
     * DISTANCE_UNITS's 'DistanceUnits'.
     */
    public static final UIAnalytics.Event PERIMETER = new UIAnalytics.Event("Perimeter");
    public static final UIAnalytics.Event AREA = new UIAnalytics.Event("Area");
    public static final UIAnalytics.Event DISTANCE = new UIAnalytics.Event("Distance");
    public static final UIAnalytics.Event SELECT_VISIBLE = new UIAnalytics.Event("SelectVisible");
    public static final UIAnalytics.Event DESELECT_VISIBLE = new UIAnalytics.Event("DeselectVisible");
    public static final UIAnalytics.Event SYNCHRONIZE = new UIAnalytics.Event("Synchronize");
    public static final UIAnalytics.Event PROMO_APPS_LIST = new UIAnalytics.Event("PromoAppsList");
    public static final UIAnalytics.Event CONFIRM = new UIAnalytics.Event("Confirm");
    /**
     * Unlike the reused _ITEM constants, WMS_ITEM and OVERLAY_ITEM keep 'Item' in their strings,
     * 'WmsItem' and 'OverlayItem', so they are unique values.
     */
    public static final UIAnalytics.Event WMS_ITEM = new UIAnalytics.Event("WmsItem");
    public static final UIAnalytics.Event OVERLAY_ITEM = new UIAnalytics.Event("OverlayItem");
    /**
     * 'Promo' ends several other strings, such as 'AppsPromo' and 'NavigatorPromo', and starts
     * 'PromoAppsList', but as a whole string it equals none of them.
     */
    public static final UIAnalytics.Event PROMO = new UIAnalytics.Event("Promo");

}
