package unnamed;

/**
 * Each string passed to AnalyticsEventName is the value the event carries. The constant names are
 * only Java identifiers, so they can be renamed without changing any event. Changing a string
 * means new events carry a different name from earlier ones. Several strings appear under two
 * constants, so the string alone cannot tell those pairs apart.
 */
public abstract class AnalyticsEvents {

    /**
     * Each Map-screen literal below spells out its "Map_" prefix in full. Nothing here joins MAP
     * with a suffix at runtime, so MAP and the prefixed names are independent values.
     */
    public static final AnalyticsEventName MAP = new AnalyticsEventName("Map");
    public static final AnalyticsEventName MAP_ADDRESS_SELECTED = new AnalyticsEventName("Map_AddressSelected");
    public static final AnalyticsEventName MAP_DISTANCE_EDIT = new AnalyticsEventName("Map_DistanceEdit");
    public static final AnalyticsEventName MAP_DISTANCE_MOVE = new AnalyticsEventName("Map_DistanceMove");
    public static final AnalyticsEventName MAP_DISTANCE_RECORD = new AnalyticsEventName("Map_DistanceRecord");
    public static final AnalyticsEventName MAP_FIELD_EDIT = new AnalyticsEventName("Map_FieldEdit");
    public static final AnalyticsEventName MAP_HOLE_EDIT = new AnalyticsEventName("Map_HoleEdit");
    public static final AnalyticsEventName MAP_HOLE_RECORD = new AnalyticsEventName("Map_HoleRecord");
    /**
     * The Map_ entries are not in alphabetical order. Order has no effect, because each
     * initializer only builds its own object and none refers to another constant.
     */
    public static final AnalyticsEventName MAP_FIELD_MERGE = new AnalyticsEventName("Map_FieldMerge");
    public static final AnalyticsEventName MAP_FIELD_RECORD = new AnalyticsEventName("Map_FieldRecord");
    public static final AnalyticsEventName MAP_FIELD_SPLIT = new AnalyticsEventName("Map_FieldSplit");
    public static final AnalyticsEventName MAP_POI_EDIT = new AnalyticsEventName("Map_POIEdit");
    public static final AnalyticsEventName MAP_SEARCH = new AnalyticsEventName("Map_Search");
    public static final AnalyticsEventName MAP_CIRCLE_EDIT = new AnalyticsEventName("Map_CircleEdit");
    public static final AnalyticsEventName MAP_MULTI_SELECT = new AnalyticsEventName("Map_MultiSelect");
    public static final AnalyticsEventName MAP_MEASURE_SELECTED = new AnalyticsEventName("Map_MeasureSelected");
    public static final AnalyticsEventName MAP_OVERLAY_SETUP = new AnalyticsEventName("Map_OverlaySetup");
    public static final AnalyticsEventName MAP_FIELD_MOVE = new AnalyticsEventName("Map_FieldMove");
    /**
     * "Map_WMSSetup" spells WMS in upper case, while EDIT_WMS and ADD_WMS use "Wms". Each literal
     * must stay exactly as written, because any change of case produces a different string.
     */
    public static final AnalyticsEventName MAP_WMS_SETUP = new AnalyticsEventName("Map_WMSSetup");
    public static final AnalyticsEventName MAP_MEASURE_INFO = new AnalyticsEventName("Map_MeasureInfo");
    /**
     * From here on, names carry no prefix and are written in PascalCase.
     */
    public static final AnalyticsEventName BILLING = new AnalyticsEventName("Billing");
    public static final AnalyticsEventName LANDING_PAGE = new AnalyticsEventName("LandingPage");
    public static final AnalyticsEventName RE_LOGIN = new AnalyticsEventName("ReLogin");
    public static final AnalyticsEventName PREMIUM_PROMOTION = new AnalyticsEventName("PremiumPromotion");
    public static final AnalyticsEventName DRAWER = new AnalyticsEventName("Drawer");
    public static final AnalyticsEventName FIELD_LIST = new AnalyticsEventName("FieldList");
    public static final AnalyticsEventName MEASURES_FILTER = new AnalyticsEventName("MeasuresFilter");
    public static final AnalyticsEventName FIELD_CREATE_MODE = new AnalyticsEventName("FieldCreateMode");
    public static final AnalyticsEventName DISTANCE_CREATE_MODE = new AnalyticsEventName("DistanceCreateMode");
    public static final AnalyticsEventName POI_CREATE_MODE = new AnalyticsEventName("PoiCreateMode");
    public static final AnalyticsEventName SETTINGS = new AnalyticsEventName("Settings");
    /**
     * The literal is "Rateme" with a lower-case m, unlike RATE_US's "RateUs". String comparison is
     * case-sensitive, so writing "RateMe" would give a new name.
     */
    public static final AnalyticsEventName RATE_ME = new AnalyticsEventName("Rateme");
    public static final AnalyticsEventName APPS_PROMO = new AnalyticsEventName("AppsPromo");
    public static final AnalyticsEventName UPDATE = new AnalyticsEventName("Update");
    public static final AnalyticsEventName IMPORT = new AnalyticsEventName("Import");
    public static final AnalyticsEventName DISTANCE_SAVE = new AnalyticsEventName("DistanceSave");
    public static final AnalyticsEventName FIELD_SAVE = new AnalyticsEventName("FieldSave");
    /**
     * "POISave" uses upper-case POI, while POI_CREATE_MODE and POI use "Poi". Each spelling is its
     * own string and must be kept as written.
     */
    public static final AnalyticsEventName POI_SAVE = new AnalyticsEventName("POISave");
    public static final AnalyticsEventName PDF_EXPORT = new AnalyticsEventName("PdfExport");
    public static final AnalyticsEventName SELECT_GROUP = new AnalyticsEventName("SelectGroup");
    public static final AnalyticsEventName GROUP_LIST = new AnalyticsEventName("GroupList");
    public static final AnalyticsEventName WMS_LIST = new AnalyticsEventName("WMSList");
    public static final AnalyticsEventName LOGIN = new AnalyticsEventName("Login");
    public static final AnalyticsEventName RESET_PASSWORD = new AnalyticsEventName("ResetPassword");
    public static final AnalyticsEventName LOGIN_SUGGESTION_DIALOG = new AnalyticsEventName("LoginSuggestionDialog");
    public static final AnalyticsEventName CLOUD_STORAGE_PROMO = new AnalyticsEventName("CloudStoragePromo");
    public static final AnalyticsEventName NAVIGATOR_PROMO = new AnalyticsEventName("NavigatorPromo");
    public static final AnalyticsEventName PRO_AD_DIALOG = new AnalyticsEventName("ProAdDialog");
    public static final AnalyticsEventName FULL_SCREEN_IMAGE = new AnalyticsEventName("FullScreenImage");
    public static final AnalyticsEventName COORDINATES_LIST = new AnalyticsEventName("CoordinatesList");
    public static final AnalyticsEventName COORDINATE = new AnalyticsEventName("Coordinate");
    public static final AnalyticsEventName OPEN_APP_AD = new AnalyticsEventName("OpenAppAd");
    /**
     * These generic action names contain no screen in their strings. The string alone therefore
     * does not say which screen an action came from.
     */
    public static final AnalyticsEventName CLICK = new AnalyticsEventName("Click");
    public static final AnalyticsEventName LONG_CLICK = new AnalyticsEventName("LongClick");
    public static final AnalyticsEventName GESTURE = new AnalyticsEventName("Gesture");
    public static final AnalyticsEventName SHOWN = new AnalyticsEventName("Shown");
    public static final AnalyticsEventName CHANGE = new AnalyticsEventName("Change");
    public static final AnalyticsEventName END = new AnalyticsEventName("End");
    public static final AnalyticsEventName SWITCH = new AnalyticsEventName("Switch");
    public static final AnalyticsEventName MEASURE_LABELS = new AnalyticsEventName("MeasureLabels");
    public static final AnalyticsEventName MEASURE_APPEARANCE = new AnalyticsEventName("MeasureAppearance");
    public static final AnalyticsEventName MEASURE_PHOTOS = new AnalyticsEventName("MeasurePhotos");
    public static final AnalyticsEventName DISTANCE_BETWEEN_POINTS = new AnalyticsEventName("DistanceBetweenPoints");
    public static final AnalyticsEventName MAP_CLUSTERING = new AnalyticsEventName("MapClustering");
    public static final AnalyticsEventName DISPLAY_LANGUAGE = new AnalyticsEventName("DisplayLanguage");
    public static final AnalyticsEventName CLOSE = new AnalyticsEventName("Close");
    public static final AnalyticsEventName NAVIGATE = new AnalyticsEventName("Navigate");
    public static final AnalyticsEventName DRAGGING_DRAW = new AnalyticsEventName("DraggingDraw");
    public static final AnalyticsEventName MOVE_DISTANCE = new AnalyticsEventName("MoveDistance");
    /**
     * DONE and DONE_ITEM further down both hold "Done".
     */
    public static final AnalyticsEventName DONE = new AnalyticsEventName("Done");
    public static final AnalyticsEventName SNAP_TO_LOCATION = new AnalyticsEventName("SnapToLocation");
    public static final AnalyticsEventName SYSTEM_BACK = new AnalyticsEventName("SystemBack");
    public static final AnalyticsEventName CREATE_HOLE = new AnalyticsEventName("CreateHole");
    public static final AnalyticsEventName CROP = new AnalyticsEventName("Crop");
    public static final AnalyticsEventName PREVIOUS_POINT = new AnalyticsEventName("PreviousPoint");
    public static final AnalyticsEventName NEXT_POINT = new AnalyticsEventName("NextPoint");
    public static final AnalyticsEventName REMOVE_POINT = new AnalyticsEventName("RemovePoint");
    public static final AnalyticsEventName UNDO = new AnalyticsEventName("Undo");
    public static final AnalyticsEventName REDO = new AnalyticsEventName("Redo");
    public static final AnalyticsEventName MERGE = new AnalyticsEventName("Merge");
    public static final AnalyticsEventName START = new AnalyticsEventName("Start");
    public static final AnalyticsEventName ADD_POINT = new AnalyticsEventName("AddPoint");
    public static final AnalyticsEventName PAUSE = new AnalyticsEventName("Pause");
    public static final AnalyticsEventName NEXT = new AnalyticsEventName("Next");
    public static final AnalyticsEventName THIS = new AnalyticsEventName("This");
    public static final AnalyticsEventName SPLIT = new AnalyticsEventName("Split");
    public static final AnalyticsEventName BACK_TO_SELECTION = new AnalyticsEventName("BackToSelection");
    public static final AnalyticsEventName MEASURES_VISIBLE = new AnalyticsEventName("MeasuresVisible");
    public static final AnalyticsEventName CANCEL_MODE = new AnalyticsEventName("CancelMode");
    public static final AnalyticsEventName COMPASS = new AnalyticsEventName("Compass");
    public static final AnalyticsEventName LAYER = new AnalyticsEventName("Layer");
    public static final AnalyticsEventName CREATE_FIELD = new AnalyticsEventName("CreateField");
    public static final AnalyticsEventName CREATE_CIRCLE = new AnalyticsEventName("CreateCircle");
    public static final AnalyticsEventName CREATE_DISTANCE = new AnalyticsEventName("CreateDistance");
    /**
     * "CreatePOI" is upper case here, while POI below is "Poi". They are different strings.
     */
    public static final AnalyticsEventName CREATE_POI = new AnalyticsEventName("CreatePOI");
    public static final AnalyticsEventName MOVE_TO_GPS = new AnalyticsEventName("MoveToGPS");
    public static final AnalyticsEventName CANCEL = new AnalyticsEventName("Cancel");
    public static final AnalyticsEventName EDIT_COORDINATE = new AnalyticsEventName("EditCoordinate");
    public static final AnalyticsEventName COORDINATE_LIST = new AnalyticsEventName("CoordinateList");
    /**
     * SAVE and SAVE_ITEM both hold "Save".
     */
    public static final AnalyticsEventName SAVE = new AnalyticsEventName("Save");
    public static final AnalyticsEventName POI = new AnalyticsEventName("Poi");
    public static final AnalyticsEventName ZOOM_IN = new AnalyticsEventName("ZoomIn");
    public static final AnalyticsEventName ZOOM_OUT = new AnalyticsEventName("ZoomOut");
    public static final AnalyticsEventName ZOOM_MAP = new AnalyticsEventName("ZoomMap");
    public static final AnalyticsEventName FOCUS = new AnalyticsEventName("Focus");
    public static final AnalyticsEventName GPS_FOCUS = new AnalyticsEventName("GpsFocus");
    public static final AnalyticsEventName MEASURE = new AnalyticsEventName("Measure");
    public static final AnalyticsEventName EDIT = new AnalyticsEventName("Edit");
    public static final AnalyticsEventName SHARE = new AnalyticsEventName("Share");
    public static final AnalyticsEventName UNIT = new AnalyticsEventName("Unit");
    /**
     * Each export format has its own name. A new format needs a new constant with a distinct
     * string, or its events would share an existing format's name.
     */
    public static final AnalyticsEventName SHARE_KML = new AnalyticsEventName("ShareKml");
    public static final AnalyticsEventName SHARE_KMZ = new AnalyticsEventName("ShareKmz");
    public static final AnalyticsEventName SHARE_GEO_JSON = new AnalyticsEventName("ShareGeoJson");
    public static final AnalyticsEventName SHARE_ESRI_SHAPE = new AnalyticsEventName("ShareEsriShape");
    public static final AnalyticsEventName SHARE_PDF = new AnalyticsEventName("SharePdf");
    public static final AnalyticsEventName SHARE_JPG = new AnalyticsEventName("ShareJpg");
    public static final AnalyticsEventName SHARE_CSV = new AnalyticsEventName("ShareCsv");
    public static final AnalyticsEventName SHARE_TXT = new AnalyticsEventName("ShareTxt");
    public static final AnalyticsEventName SHARE_XLS = new AnalyticsEventName("ShareXls");
    public static final AnalyticsEventName SHARE_GPX = new AnalyticsEventName("ShareGpx");
    public static final AnalyticsEventName SHARE_DXF = new AnalyticsEventName("ShareDxf");
    public static final AnalyticsEventName SHARE_JOB = new AnalyticsEventName("ShareJob");
    public static final AnalyticsEventName SHARE_WEB_LINK = new AnalyticsEventName("ShareWebLink");
    public static final AnalyticsEventName COORDINATE_FORMAT = new AnalyticsEventName("CoordinateFormat");
    public static final AnalyticsEventName DELETE = new AnalyticsEventName("Delete");
    public static final AnalyticsEventName BACK = new AnalyticsEventName("Back");
    public static final AnalyticsEventName MANUAL = new AnalyticsEventName("Manual");
    public static final AnalyticsEventName GPS = new AnalyticsEventName("Gps");
    public static final AnalyticsEventName EDIT_DETAILS = new AnalyticsEventName("EditDetails");
    public static final AnalyticsEventName EDIT_SHAPE = new AnalyticsEventName("EditShape");
    public static final AnalyticsEventName CONTINUE = new AnalyticsEventName("Continue");
    public static final AnalyticsEventName EDIT_OVERLAY = new AnalyticsEventName("EditOverlay");
    public static final AnalyticsEventName EDIT_WMS = new AnalyticsEventName("EditWms");
    public static final AnalyticsEventName ADD_LAYER = new AnalyticsEventName("AddLayer");
    public static final AnalyticsEventName COPY = new AnalyticsEventName("Copy");
    public static final AnalyticsEventName STREET_VIEW = new AnalyticsEventName("StreetView");
    public static final AnalyticsEventName DUPLICATE = new AnalyticsEventName("Duplicate");
    /**
     * These four coordinate formats are upper-case abbreviations and are kept as written. "DD" and
     * "DDM" differ only by the trailing M, so they remain distinct strings.
     */
    public static final AnalyticsEventName DMS = new AnalyticsEventName("DMS");
    public static final AnalyticsEventName UTM = new AnalyticsEventName("UTM");
    public static final AnalyticsEventName DDM = new AnalyticsEventName("DDM");
    public static final AnalyticsEventName DD = new AnalyticsEventName("DD");
    public static final AnalyticsEventName NAME = new AnalyticsEventName("Name");
    public static final AnalyticsEventName DATE = new AnalyticsEventName("Date");
    public static final AnalyticsEventName ADD_WMS = new AnalyticsEventName("AddWms");
    public static final AnalyticsEventName ADD_OVERLAY = new AnalyticsEventName("AddOverlay");
    public static final AnalyticsEventName GPS_SETTINGS = new AnalyticsEventName("GpsSettings");
    public static final AnalyticsEventName CONNECT_GPS = new AnalyticsEventName("ConnectGps");
    public static final AnalyticsEventName FORGET_GPS = new AnalyticsEventName("ForgetGps");
    public static final AnalyticsEventName OVERLAY_VISIBILITY = new AnalyticsEventName("OverlayVisibility");
    public static final AnalyticsEventName AI_IMAGE_SCAN = new AnalyticsEventName("AiImageScan");
    public static final AnalyticsEventName ADD_COORDINATE = new AnalyticsEventName("AddCoordinate");
    /**
     * "GpsReceiverEnabled" and "GpsReceiver" are separate names. Exact-string equality with one
     * never matches the other, even though one string starts with the other.
     */
    public static final AnalyticsEventName GPS_RECEIVER_ENABLED = new AnalyticsEventName("GpsReceiverEnabled");
    public static final AnalyticsEventName GPS_RECEIVER = new AnalyticsEventName("GpsReceiver");
    public static final AnalyticsEventName AREA_UNITS = new AnalyticsEventName("AreaUnits");
    public static final AnalyticsEventName DISTANCE_UNITS = new AnalyticsEventName("DistanceUnits");
    public static final AnalyticsEventName SYSTEM_APP_SETTINGS = new AnalyticsEventName("SystemAppSettings");
    public static final AnalyticsEventName PRIVACY_POLICY = new AnalyticsEventName("PrivacyPolicy");
    public static final AnalyticsEventName APP_VERSION = new AnalyticsEventName("AppVersion");
    public static final AnalyticsEventName DELETE_ACCOUNT = new AnalyticsEventName("DeleteAccount");
    public static final AnalyticsEventName STAR = new AnalyticsEventName("Star");
    public static final AnalyticsEventName CHOOSE = new AnalyticsEventName("Choose");
    public static final AnalyticsEventName NOTES = new AnalyticsEventName("Notes");
    public static final AnalyticsEventName UNHAPPY = new AnalyticsEventName("Unhappy");
    public static final AnalyticsEventName SEND = new AnalyticsEventName("Send");
    public static final AnalyticsEventName HAPPY = new AnalyticsEventName("Happy");
    public static final AnalyticsEventName RATE_US = new AnalyticsEventName("RateUs");
    public static final AnalyticsEventName APP = new AnalyticsEventName("App");
    /**
     * "Import_Option" is the only name outside the Map_ group that contains an underscore. IMPORT
     * and IMPORT_ITEM hold "Import" without one.
     */
    public static final AnalyticsEventName IMPORT_OPTION = new AnalyticsEventName("Import_Option");
    public static final AnalyticsEventName SELECTED = new AnalyticsEventName("Selected");
    public static final AnalyticsEventName SAVE_NEW = new AnalyticsEventName("SaveNew");
    public static final AnalyticsEventName SAVE_EDIT = new AnalyticsEventName("SaveEdit");
    public static final AnalyticsEventName ADD_PHOTO = new AnalyticsEventName("AddPhoto");
    public static final AnalyticsEventName ADD_CAMERA_PHOTO = new AnalyticsEventName("AddCameraPhoto");
    public static final AnalyticsEventName ADD_GALLERY_PHOTO = new AnalyticsEventName("AddGalleryPhoto");
    /**
     * PHOTO and PHOTO_ITEM both hold "Photo", so events using either constant carry the same
     * string.
     */
    public static final AnalyticsEventName PHOTO = new AnalyticsEventName("Photo");
    public static final AnalyticsEventName PHOTO_ITEM = new AnalyticsEventName("Photo");
    public static final AnalyticsEventName BUY = new AnalyticsEventName("Buy");
    public static final AnalyticsEventName NEXT_PAGE = new AnalyticsEventName("NextPage");
    public static final AnalyticsEventName PREVIOUS_PAGE = new AnalyticsEventName("PreviousPage");
    /**
     * SAVE_ITEM repeats SAVE's "Save".
     */
    public static final AnalyticsEventName SAVE_ITEM = new AnalyticsEventName("Save");
    public static final AnalyticsEventName SORT = new AnalyticsEventName("Sort");
    public static final AnalyticsEventName CREATE_GROUP = new AnalyticsEventName("CreateGroup");
    public static final AnalyticsEventName ALL_VISIBILITY = new AnalyticsEventName("AllVisibility");
    public static final AnalyticsEventName EDIT_GROUP = new AnalyticsEventName("EditGroup");
    public static final AnalyticsEventName SINGLE_VISIBILITY = new AnalyticsEventName("SingleVisibility");
    public static final AnalyticsEventName DELETE_GROUP = new AnalyticsEventName("DeleteGroup");
    public static final AnalyticsEventName EXPAND = new AnalyticsEventName("Expand");
    public static final AnalyticsEventName FORMAT = new AnalyticsEventName("Format");
    public static final AnalyticsEventName OTHER = new AnalyticsEventName("Other");
    public static final AnalyticsEventName GROUP = new AnalyticsEventName("Group");
    public static final AnalyticsEventName VISIBILITY = new AnalyticsEventName("Visibility");
    public static final AnalyticsEventName NEW_NOTE = new AnalyticsEventName("NewNote");
    public static final AnalyticsEventName EDIT_NOTE = new AnalyticsEventName("EditNote");
    public static final AnalyticsEventName DELETE_NOTE = new AnalyticsEventName("DeleteNote");
    public static final AnalyticsEventName NOTE_PICTURE = new AnalyticsEventName("NotePicture");
    public static final AnalyticsEventName ADD_NOTE_PICTURE = new AnalyticsEventName("AddNotePicture");
    public static final AnalyticsEventName DEL_NOTE_PICTURE = new AnalyticsEventName("DelNotePicture");
    public static final AnalyticsEventName NOTE_DONE = new AnalyticsEventName("NoteDone");
    public static final AnalyticsEventName NOTE_CANCEL = new AnalyticsEventName("NoteCancel");
    public static final AnalyticsEventName CHECKED = new AnalyticsEventName("Checked");
    public static final AnalyticsEventName DECLINED = new AnalyticsEventName("Declined");
    public static final AnalyticsEventName SIGNUP_FINISH = new AnalyticsEventName("SignupFinish");
    public static final AnalyticsEventName SIGNUP = new AnalyticsEventName("Signup");
    /**
     * There is one name per sign-in method. A new method needs its own distinct string.
     */
    public static final AnalyticsEventName GOOGLE_LOGIN = new AnalyticsEventName("GoogleLogin");
    public static final AnalyticsEventName FACEBOOK_LOGIN = new AnalyticsEventName("FacebookLogin");
    public static final AnalyticsEventName APPLE_LOGIN = new AnalyticsEventName("AppleLogin");
    public static final AnalyticsEventName EMAIL_LOGIN = new AnalyticsEventName("EmailLogin");
    public static final AnalyticsEventName EMAIL_LOGIN_AUTHENTICATE = new AnalyticsEventName("EmailLoginAuthenticate");
    public static final AnalyticsEventName REMIND_PASSWORD = new AnalyticsEventName("RemindPassword");
    public static final AnalyticsEventName PRIVACY_POLICY_DIALOG = new AnalyticsEventName("PrivacyPolicyDialog");
    public static final AnalyticsEventName REQUEST = new AnalyticsEventName("Request");
    public static final AnalyticsEventName SUBMIT = new AnalyticsEventName("Submit");
    public static final AnalyticsEventName FINISH = new AnalyticsEventName("Finish");
    /**
     * DONE_ITEM repeats DONE's "Done".
     */
    public static final AnalyticsEventName DONE_ITEM = new AnalyticsEventName("Done");
    public static final AnalyticsEventName LOGOUT = new AnalyticsEventName("Logout");
    public static final AnalyticsEventName LOGOUT_CONFIRM = new AnalyticsEventName("LogoutConfirm");
    public static final AnalyticsEventName LOGOUT_DECLINE = new AnalyticsEventName("LogoutDecline");
    public static final AnalyticsEventName SKIP = new AnalyticsEventName("Skip");
    public static final AnalyticsEventName NEVER_SHOW = new AnalyticsEventName("NeverShow");
    public static final AnalyticsEventName SHOW_ERROR = new AnalyticsEventName("ShowError");
    public static final AnalyticsEventName DOWNLOAD = new AnalyticsEventName("Download");
    public static final AnalyticsEventName SHOW_MORE = new AnalyticsEventName("ShowMore");
    public static final AnalyticsEventName GET_TRIAL = new AnalyticsEventName("GetTrial");
    /**
     * "GetPRO" keeps PRO in upper case. "GetPro" would be a different string.
     */
    public static final AnalyticsEventName GET_PRO = new AnalyticsEventName("GetPRO");
    public static final AnalyticsEventName SETUP = new AnalyticsEventName("Setup");
    public static final AnalyticsEventName LOAD_FAILURE = new AnalyticsEventName("LoadFailure");
    public static final AnalyticsEventName FAILURE = new AnalyticsEventName("Failure");
    public static final AnalyticsEventName SUCCESS = new AnalyticsEventName("Success");
    /**
     * These are three separate names for purchase steps. An exact-string check for PURCHASE does
     * not match PURCHASE_START or ACKNOWLEDGE_PURCHASE, even though those strings contain it.
     */
    public static final AnalyticsEventName PURCHASE_START = new AnalyticsEventName("PurchaseStart");
    public static final AnalyticsEventName ACKNOWLEDGE_PURCHASE = new AnalyticsEventName("AcknowledgePurchase");
    public static final AnalyticsEventName PURCHASE = new AnalyticsEventName("Purchase");
    public static final AnalyticsEventName SWIPE_TO = new AnalyticsEventName("SwipeTo");
    /**
     * "BTStatus" keeps the abbreviation in upper case and must stay that way to produce the same
     * string.
     */
    public static final AnalyticsEventName BT_STATUS = new AnalyticsEventName("BTStatus");
    public static final AnalyticsEventName OFFSET = new AnalyticsEventName("Offset");
    public static final AnalyticsEventName ACCOUNT_INFO = new AnalyticsEventName("AccountInfo");
    public static final AnalyticsEventName MEASURES_LIST = new AnalyticsEventName("MeasuresList");
    public static final AnalyticsEventName DIRECTION_BTN = new AnalyticsEventName("DirectionBtn");
    public static final AnalyticsEventName SEARCH = new AnalyticsEventName("Search");
    /**
     * LOGIN_ITEM, SELECT_GROUP_ITEM and MAP_ITEM repeat the strings of LOGIN, SELECT_GROUP and
     * MAP.
     */
    public static final AnalyticsEventName LOGIN_ITEM = new AnalyticsEventName("Login");
    public static final AnalyticsEventName SELECT_GROUP_ITEM = new AnalyticsEventName("SelectGroup");
    public static final AnalyticsEventName MAP_ITEM = new AnalyticsEventName("Map");
    public static final AnalyticsEventName MOVE_POLYGON = new AnalyticsEventName("MovePolygon");
    public static final AnalyticsEventName ENTER_RADIUS = new AnalyticsEventName("EnterRadius");
    public static final AnalyticsEventName NEXT_HOLE = new AnalyticsEventName("NextHole");
    public static final AnalyticsEventName PREVIOUS_HOLE = new AnalyticsEventName("PreviousHole");
    public static final AnalyticsEventName DELETE_HOLE = new AnalyticsEventName("DeleteHole");
    public static final AnalyticsEventName CLEAR_FILTER = new AnalyticsEventName("ClearFilter");
    public static final AnalyticsEventName SAVE_TO_DEVICE = new AnalyticsEventName("SaveToDevice");
    public static final AnalyticsEventName SHARE_AS_ATTACHMENT = new AnalyticsEventName("ShareAsAttachment");
    /**
     * These are filter bounds for area and distance. Each bound has its own string, so minimum and
     * maximum are never merged.
     */
    public static final AnalyticsEventName MIN_AREA = new AnalyticsEventName("MinArea");
    public static final AnalyticsEventName MAX_AREA = new AnalyticsEventName("MaxArea");
    public static final AnalyticsEventName MIN_DISTANCE = new AnalyticsEventName("MinDistance");
    public static final AnalyticsEventName MAX_DISTANCE = new AnalyticsEventName("MaxDistance");
    public static final AnalyticsEventName MEASURE_TYPE = new AnalyticsEventName("MeasureType");
    public static final AnalyticsEventName DESCRIPTION = new AnalyticsEventName("Description");
    public static final AnalyticsEventName PICTURES = new AnalyticsEventName("Pictures");
    public static final AnalyticsEventName GRID = new AnalyticsEventName("Grid");
    public static final AnalyticsEventName MODE = new AnalyticsEventName("Mode");
    /**
     * IMPORT_ITEM repeats IMPORT's "Import".
     */
    public static final AnalyticsEventName IMPORT_ITEM = new AnalyticsEventName("Import");
    public static final AnalyticsEventName SELECT_ALL = new AnalyticsEventName("SelectAll");
    public static final AnalyticsEventName FILTER = new AnalyticsEventName("Filter");
    public static final AnalyticsEventName MULTI_SELECT = new AnalyticsEventName("MultiSelect");
    public static final AnalyticsEventName LONG_CLICK_OPTION = new AnalyticsEventName("LongClickOption");
    public static final AnalyticsEventName CREATE = new AnalyticsEventName("Create");
    /**
     * DRAWER_ITEM repeats DRAWER's "Drawer".
     */
    public static final AnalyticsEventName DRAWER_ITEM = new AnalyticsEventName("Drawer");
    public static final AnalyticsEventName CONTACT = new AnalyticsEventName("Contact");
    /**
     * SETTINGS_ITEM repeats SETTINGS's "Settings".
     */
    public static final AnalyticsEventName SETTINGS_ITEM = new AnalyticsEventName("Settings");
    public static final AnalyticsEventName PERIMETER = new AnalyticsEventName("Perimeter");
    public static final AnalyticsEventName AREA = new AnalyticsEventName("Area");
    public static final AnalyticsEventName DISTANCE = new AnalyticsEventName("Distance");
    public static final AnalyticsEventName SELECT_VISIBLE = new AnalyticsEventName("SelectVisible");
    public static final AnalyticsEventName DESELECT_VISIBLE = new AnalyticsEventName("DeselectVisible");
    public static final AnalyticsEventName SYNCHRONIZE = new AnalyticsEventName("Synchronize");
    public static final AnalyticsEventName PROMO_APPS_LIST = new AnalyticsEventName("PromoAppsList");
    public static final AnalyticsEventName CONFIRM = new AnalyticsEventName("Confirm");
    public static final AnalyticsEventName WMS_ITEM = new AnalyticsEventName("WmsItem");
    public static final AnalyticsEventName OVERLAY_ITEM = new AnalyticsEventName("OverlayItem");
    /**
     * New names can be added anywhere in the class, because no initializer depends on another.
     */
    public static final AnalyticsEventName PROMO = new AnalyticsEventName("Promo");

}
