/*
 * Holds application-wide constants: screen mode ids, measurement type codes, stroke widths, marker
 * tag strings, server base addresses, connection status codes and timeouts, unit labels, table
 * paths, package and authority names, GPS tolerances, circle-matching thresholds, device-search
 * timings and crash-report keys. The one method maps an export format to a file extension.
 * DEV_SERVER is read from BuildConfig.devServer and IS_CRASHLYTICS_REPORTING_ON from
 * BuildConfig.DEBUG, so both switches follow the build settings rather than being set here.
 */
package lt.bratero.fieldsareameasure;

import lt.bratero.fieldsareameasure.measurement_import.share.ExportFormat;

/**
 * Constant values for all the application
 */
public class Cons {

    /*
    activity constants
     */
    public static final int GUI_MANUAL = 1;
    /**
     * Together with GUI_MANUAL above, the mode ids run consecutively from 1 to 7, so each mode
     * value is distinct.
     */
    public static final int GUI_GPS = 2;
    public static final int GUI_MEASURE_SELECTED = 3;
    public static final int GUI_POI_MANUAL = 4;
    public static final int GUI_POI_GPS = 5;
    public static final int GUI_POI_MANUAL_ENTER = 6;
    public static final int GUI_SEARCH_POI = 7;

    /*
    measurement types
     */
    public static final int AREA = 2;
    /**
     * The measurement type codes 1, 2, 4, 5 and 6 are distinct from each other; 3 is not used for
     * any type here.
     */
    public static final int DISTANCE = 1;
    public static final int POI = 4;
    public static final int COORDINATE = 6;
    public static final int PLACE = 5;

    /*
    clickable markers types
     */
    public static final int GPS = 3;
    /**
     * Each marked stroke is twice its default width: 4 against 2 for areas, 6 against 3 for
     * distances.
     */
    public static final int MARKED_AREA_STROKE = 4;
    public static final int DEFAULT_AREA_STROKE = 2;
    public static final int MARKED_DISTANCE_STROKE = 6;
    public static final int DEFAULT_DISTANCE_STROKE = 3;

    /* XML TAGS */
    public static final String MARKER = "marker";
    /**
     * Marker tags are plain strings, so lookups must match these exact spellings, underscores
     * included.
     */
    public static final String MARKER_MID = "marker_mid";
    public static final String MARKER_POI = "marker_poi";
    public static final String MARKER_SEARCH_POI = "marker_search_poi";

    /*servers*/
    public static final String SERVER = "http://measure.example/";
    public static final String GEO_CONVERTIONS_SERVER = "https://geotools.example";
    public static final String IN_HOUSE_PLACE_SEARCH_API = "https://autocomplete.example";
    /**
     * Follows BuildConfig.devServer, which is false in this build.
     */
    public static final boolean DEV_SERVER = BuildConfig.devServer;

    public static final String LOCATION_IQ_SERVER = "https://api.locationiq.com";
    public static final String LOCATION_IQ_TOKEN = "YOUR_LOCATIONIQ_TOKEN";

    public static final String SHARE_SERVER = "https://share.example";

    public static final String UPLOAD_LINK = "https://images.example";

    /*
    connection status constants
     */
    public static final int CONNECTED = 0; //connected
    public static final int TIMEOUT_CONNECTION_ERR = 1; //connection timeout error
    public static final int TIMEOUT_SOCKET_ERR = 2; //socket timeout error
    public static final int BAD_RESPONSE = 3; //bad response
    public static final int TIMEOUT_CONNECTION = 7000;
    public static final int TIMEOUT_SOCKET = 7000;

    /*
    password reset application id
     */
    public static final String PASSWORD_RESET_APPLICATION = "fam";

    /*
    connection ANY
     */
    public static final int ANY = 0;

    /**
     * The area labels use the superscript-two character, so string comparisons against them must
     * use that same character, not a plain 2.
     */
    public static final String SQ_KM = "km²";
    public static final String SQ_MI = "mi²";
    public static final String HA= "ha";
    public static final String AC= "ac";
    public static final String SQ_M = "m²";
    public static final String SQ_YD = "yd²";
    public static final String SQ_FT = "ft²";

    public static final String M = "m";
    public static final String FT = "ft";
    public static final String YD = "yd";
    public static final String MI = "mi";
    public static final String KM = "km";

    /*
    constants for tablesnames
     */
    public static final String POIS_PATH = "pois";
    /**
     * Table path names are lower-case plurals and must match wherever data is stored under them.
     */
    public static final String AREAS_PATH = "areas";
    public static final String DISTANCES_PATH = "distances";
    public static final String GROUPS_PATH = "groups";

    /*
    Path constants
     */
    public static final String PACKAGE_AD_FREE = "lt.bratero.fieldsareameasure.adfree";
    /**
     * Each authority is its package name with ".dataprovider" appended; the basic authority sits
     * under PACKAGE_FREE.
     */
    public static final String AD_FREE_AUTHORITY = "lt.bratero.fieldsareameasure.adfree.dataprovider";
    public static final String PACKAGE_PRO = "lt.bratero.fieldsareameasure.pro";
    public static final String BASIC_AUTHORITY = "lt.bratero.fieldsareameasure.dataprovider";
    public static final String PACKAGE_FREE = "lt.bratero.fieldsareameasure";

    public static final String CONTACT_EMAIL = "support@example.com";

    public static final int ALL_GROUPS = -1;

    /*
    constants for versions
     */
    public static final String VERSION_AD_FREE = "adfree";
    public static final String VERSION_PRO = "pro";
    public static final String VERSION_BASIC = "basic";

    /**
     * The minimum distance between location updates.
     * Meters.
     */
    public static final float LOCATION_UPDATE_DISTANCE = 1;
    /**
     * Double twin of the float distance above, keeping the same value of 1 metre for callers that
     * work in double.
     */
    public static final double LOCATION_UPDATE_DISTANCE_D = 1;
    public static final long LOCATION_UPDATE_TIME = 500;
    /**
     * The post-measure pass is looser than the runtime pass on distance (0.7 against 0.3) and
     * bearing (12 against 7), but allows fewer consecutive removes (15 against 20).
     */
    public static final double GPS_RUNTIME_MEASURE_OPTIMISATION_TOLERANCE_DISTANCE = 0.3;
    public static final double GPS_RUNTIME_MEASURE_OPTIMISATION_TOLERANCE_BEARING = 7;
    public static final int GPS_RUNTIME_MEASURE_OPTIMISATION_MAX_CONSEQUENTIAL_REMOVES = 20;
    public static final double GPS_POST_MEASURE_OPTIMISATION_TOLERANCE_DISTANCE = 0.7;
    public static final double GPS_POST_MEASURE_OPTIMISATION_TOLERANCE_BEARING = 12;
    public static final int GPS_POST_MEASURE_OPTIMISATION_MAX_CONSEQUENTIAL_REMOVES = 15;

    /**
     * Constants describing circle matching prooccess
     */
    public static final double CIRCLE_MATCH_THRESHOLD = 0.98; //for Update
    /**
     * Creating a circle needs a stricter match than updating one: 0.995 against 0.98.
     */
    public static final double CIRCLE_MATCH_CREATE_THRESHOLD = 0.995; //for Creation

    /*defaul values for devices search*/
    //time for search one device for nearby devices
    public static final long DEVICE_SEARCH_TIME = 7000;
    //pause between periodic search for nearby devices
    public static final long DEVICE_SEARCH_PAUSE = 22000;

    /*Crashlytics keys*/
    public static final String CRASH_KEY_DEVICE_ID = "device_id";
    /**
     * Crash-report keys are snake_case strings and are fixed values used as report field names.
     */
    public static final String CRASH_KEY_API_KEY = "api_key";
    public static final String CRASH_KEY_API_URL = "api_url";
    public static final String CRASH_KEY_APP_VERSION = "app_version";
    public static final String CRASH_KEY_APP_VERSION_NAME = "app_version_name";
    public static final String CRASH_KEY_LEGACY_DB_VERSION = "legacy_db_version";
    public static final String CRASH_KEY_DB_VERSION = "db_version";
    public static final String CRASH_KEY_APP_DEBUG = "app_debug";
    public static final String CRASH_KEY_APP_BUILD_TYPE = "app_build_type";

    /**
     * Crashlytics logging/testing status.
     */
    public static final Boolean CRASHLYTICS_LOGGING_STATUS = true;
    public static final Boolean CRASHLYTICS_CAUGHT_EXCEPTION_STATUS = false;
    /**
     * User-information status aliases the logging status, and metadata status in turn aliases user
     * information, so all three follow the true logging value.
     */
    public static final Boolean CRASHLYTICS_USER_INFORMATION_STATUS =  CRASHLYTICS_LOGGING_STATUS;
    /**
     * Reporting is on only in non-debug builds; DEBUG is parsed from "false" here, so this is
     * true.
     */
    public static final boolean IS_CRASHLYTICS_REPORTING_ON = !BuildConfig.DEBUG;
    public static final Boolean CRASHLYTICS_META_DATA_STATUS = CRASHLYTICS_USER_INFORMATION_STATUS;


    /**
     * Each of the five handled formats maps to a fixed extension, and the shapefile export maps to
     * "zip". Any other format value reaches the default and throws IllegalArgumentException, while
     * a null format makes the enum switch throw NullPointerException.
     */
    public static String getExtensionFromExportFormat(ExportFormat exportFormat) {
        switch (exportFormat) {
            case EXPORT_TYPE_KML: {
                return "kml";
            }
            case EXPORT_TYPE_KMZ: {
                return "kmz";
            }
            case EXPORT_TYPE_PDF: {
                return "pdf";
            }
            case EXPORT_TYPE_GEO_JSON: {
                return "geojson";
            }
            case EXPORT_TYPE_ESRI_SHAPE_FILE: {
                return "zip";
            }
            default: {
                throw new IllegalArgumentException("illegal argument");
            }
        }
    }

}
