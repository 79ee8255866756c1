/*
 * Holds app-wide constants: animation and network timings, crash-reporting switches and keys,
 * server base addresses with endpoint addresses built on them, error and notification codes, HTTP
 * status codes, and small integer codes for farm records. Many endpoints are concatenated at class
 * initialization from SERVER, WEATHER_SERVER, AGRO_SERVER or WORKTIME_SERVER, so changing a base
 * moves every endpoint built on it. Integer codes reuse the same numbers across groups, so a value
 * has meaning only together with its group.
 */
package lt.bratero.aldeto_utils;

import android.text.format.DateUtils;

import java.util.Calendar;

public class Cons
{
    /**
     * Fade length in milliseconds; transitionImageView in AnimUtils uses 90% of it for its
     * cross-fade.
     */
    public static final int ANIMATION_FADE_TIME = 250;

    /**
     * Master crash-reporting switch, currently off. The Boolean flags below are chained:
     * user-information status copies logging status and meta-data status copies user-information
     * status, so changing the logging flag changes all three.
     */
    public static final boolean IS_CRASHLYTICS_REPORTING_ON = false;
    public static final Boolean CRASHLYTICS_LOGGING_STATUS = true;
    public static final Boolean CRASHLYTICS_CAUGHT_EXCEPTION_STATUS = false;
    public static final Boolean CRASHLYTICS_USER_INFORMATION_STATUS = CRASHLYTICS_LOGGING_STATUS;
    public static final Boolean CRASHLYTICS_META_DATA_STATUS = CRASHLYTICS_USER_INFORMATION_STATUS;

    /**
     * Key names for values attached to crash reports.
     */
    public static final String CRASH_KEY_API_KEY = "api_key";
    public static final String CRASH_KEY_API_URL = "api_url";
    public static final String CRASH_KEY_APP_BUILD_TYPE = "app_build_type";
    public static final String CRASH_KEY_APP_DEBUG = "app_debug";
    public static final String CRASH_KEY_APP_VERSION = "app_version";
    public static final String CRASH_KEY_APP_VERSION_NAME = "app_version_name";
    public static final String CRASH_KEY_DB_VERSION = "db_version";
    public static final String CRASH_KEY_DEVICE_ID = "device_id";

    /**
     * Read once when the class is initialized, from the default calendar and time zone, so a
     * process still running after New Year keeps the old year.
     */
    public static final int DEFAULT_SEASON = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Chooses AGRO_SERVER: false picks the release agro base, true the development one, and every
     * AGRO_SERVER endpoint below follows it.
     */
    public static final boolean ALDETO_DEV_SERVER = false;

    public static final boolean ENFORCE_SYNC_ON_CHANGES = true;

    public static final String DEV_SERVER = "http://dev.agroapp.example";//URL
    public static final String DEV_AGRO_SERVER = "http://sos.dev.agroapp.example";//URL
    public static final String DATA_SERVER = "http://data.agroapp.example";//URL
    public static final String SERVER = "https://app.agroapp.example";//URL
    public static final String RELEASE_AGRO_SERVER = "http://a2.agroapp.example";//URL
    public static final String RELEASE_SERVER = "http://app.agroapp.example";
    /**
     * Ends with a slash, so WORKER_STATS appends its script name directly.
     */
    public static final String WORKTIME_SERVER = "http://w1.agroapp.example/";
    public static final String AGRO_SERVER = (ALDETO_DEV_SERVER) ? DEV_AGRO_SERVER : RELEASE_AGRO_SERVER;
    public static final String WEATHER_SERVER = "http://orai.agroapp.example";

    //SERVERS
    public static final String CATALOG = "http://catalog.agroapp.example/api/"; //URL
    /**
     * Settings, password and synchronization endpoints are paths on SERVER, the https base, not on
     * RELEASE_SERVER.
     */
    public static final String USER_INFO = SERVER + "/settings/user-info"; //URL
    public static final String USER_SETTINGS = SERVER + "/settings/user-settings";//URL
    public static final String ACCOUNT_SETTINGS = SERVER + "/settings/account-settings";//URL
    public static final String CHANGE_FORGOT_PASSWORD = SERVER + "/change-forgot-password";//URL
    public static final String REQUEST_FORGOT_PASSWORD = SERVER + "/request-forgot-password";//URL
    public static final String PRECIPITATION_IMGS = WEATHER_SERVER + "/krituliai.php";//URL

    public static final String RADAR_IMGS = WEATHER_SERVER + "/radar.php";//URL

    /**
     * Ends with an open city parameter; the caller appends the city name.
     */
    public static final String WEATHER_NOW = WEATHER_SERVER + "/orai.php?action=getCity&city=";//URL
    public static final String WEATHER_PHENOMENONS = WEATHER_SERVER + "/orai.php?action=getWeather";//URL
    public static final String WEATHER_CITIES = WEATHER_SERVER + "/orai.php?action=getCities";//URL

    /**
     * Ends with a question mark, leaving the query parameters to the caller.
     */
    public static final String WORKER_STATS = WORKTIME_SERVER + "get_workers_stats.php?";

    public static final String LOC_TRACKER = "http://loctracker.agroapp.example/tracking-providers";//URL
    public static final String LOC_TRACKER_PROVIDERS = "http://debug.agroapp.example:3000/rest/providers";//URL


    public static final double LOC_TRACKER_FILTER_DIST = 4;

    public static  final String LOC_TRACKER_ACOUNT = "http://debug.agroapp.example:3000/rest/account";//URL
    /**
     * Trailing slash: callers append a further path segment.
     */
    public static  final String LOC_TRACKER_CURRENT_LOC ="http://debug.agroapp.example:3000/rest/devices/";//URL
    public static  final String LOC_TRACKER_HISTORY = "http://debug.agroapp.example:3000/rest/history/device";//URL
    public static  final String LOC_TRACKER_SOCKET = "http://debug.agroapp.example:3000";

    /**
     * Built on AGRO_SERVER, so these endpoints follow ALDETO_DEV_SERVER; the ones ending in a
     * slash expect a further path segment.
     */
    public static final String ANSWERS = AGRO_SERVER + "/answers";//URL
    public static final String PROBLEMS = AGRO_SERVER + "/problems";//URL
    public static  final String AGRONOMISTS = AGRO_SERVER + "/agronomists";//URL
    public static  final String ALL_AGRONOMISTS = AGRO_SERVER + "/users";//URL
    public static  final String ALL_COUNTRY_AGRONOMISTS = AGRO_SERVER + "/users/country/";//URL
    public static  final String GET_DISTRICTS = AGRO_SERVER + "/district/";//URL
    public static  final String GET_AGRO_MESSAGES = AGRO_SERVER + "/messages";//URL

    public static final String MESSAGES = "http://msg.agroapp.example:8080/rest/messages/";//URL

    public static final String START_UP = "start_up";

    public static final String CONNECTED = "connected";

    public static final String FILES_ALDETO = " http://images.agroapp.example";//URL


    public static final String SHP_PARSER = "http://geotools.agroapp.example/convert";//URL

    public static final String WHEATER_STATIONS_LINK = "http://eismasinfo.agroapp.example/datex2/getData";//URL


    public static final String SERVER_SETTINGS = SERVER + "/settings";//URL
    public static final String SYNCHRO = SERVER + "/synchronize";//URL
    /**
     * Base for uploaded images on AGRO_SERVER; a path is appended after the trailing slash.
     */
    public static final String IMAGE_URL = AGRO_SERVER + "/uploaded/";//URL

    public static final int ERROR = 1000;
    /**
     * Error strings matched by Errors.showError(Context, String), which shows a dialog for each of
     * these three.
     */
    public static final String BAD_RESPONSE = "bad_response";
    public static final String TIMEOUT_CONNECTION_ERR = "timeout_server";
    public static final String TIMEOUT_SOCKET_ERR = "timeout_socket";

    /**
     * Notification kinds, numbered 1 to 10 with no repeats.
     */
    public static final int NOTIFICATION_MARKET = 1;
    public static final int NOTIFICATION_MAINTENANCE = 2;
    public static final int NOTIFICATION_INFORMATION = 3;
    public static final int NOTIFICATION_AGRONOM_ANSWER = 4;
    public static final int NOTIFICATION_DEBIT_SEEDS = 5;
    public static final int NOTIFICATION_DEBIT_CHEMICALS = 6;
    public static final int NOTIFICATION_DEBIT_FERTILIZERS = 7;
    public static final int NOTIFICATION_NEW_AGRO_MESSAGE = 8;
    public static final int NOTIFICATION_AGRONOMIST_APPROVED = 9;
    public static final int NOTIFICATION_AGRONOMIST_REJECTED = 10;

    //RSS
    public static final String RSS_LINK = "http://savasukis.lt/feeds/naujienos/rss";
    public static final String RSS_LINK2 = "www.abc.net.au/news/feed/4571188/rss";
    public static final String RSS_LINK3 = "http://www.abc.net.au/news/feed/4478536/rss";
    public static final String RSS_LINK4 = "http://www.abc.net.au/news/feed/4570804/rss";

    //NETWORK
    public static final int TIMEOUT_CONNECTION = 7000;
    public static final int TIMEOUT_SOCKET = 7000;
    /**
     * Synchronization gets 2*60*1000 = 120000, against 7000 for ordinary requests.
     */
    public static final int TIMEOUT_CONNECTION_SYNC = 2*60*1000;
    public static final int TIMEOUT_SOCKET_SYNC = 2*60*1000;
    public static final int IMAGE_CACHE_SIZE = 3100;


    public static final String CLIENT_NAME = "AGROAPP ANDROID";
    /**
     * Integer-encoded flags, 1 and 0; YES and LOW are also 1.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;
    public static final int YES = 1;
    public static final int LOW = 1;
    public static final int MEDIUM = 2;
    public static final int HIGH = 3;
    public static final String NOT_SUPPORTED_FORMAT = "not_supported_format";

    public static final int ADD = 1;
    public static final int UPDATE = 2;


    //STATUS CODES
    public static final int DEMO_USER = 1;
    public static final int MAIN_USER = 2;

    public static final int RADAR = 1;
    public static final int PRECIPITATION = 2;
    public static final int POI = 3;


    //server answer codes
    public static final int OK = 200;
    /**
     * HTTP status codes. REQUEST_TIMEOUT and GATEWAY_TIMEOUT pick specific toasts in
     * Errors.showError(Context, int), and the others fall to the generic message.
     */
    public static final int BAD_REQUEST = 400;
    public static final int FORBIDDEN = 403;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int GATEWAY_TIMEOUT = 504;

    /**
     * Six hours in milliseconds: 6 × 3,600,000 = 21,600,000. It is not final, so code can reassign
     * it at runtime.
     */
    public static long SOS_OLD_DETERMINE = 6 * DateUtils.HOUR_IN_MILLIS;

    public static final String ID = "id";

    /****
     * AGROVADYBA
     * ****/

    public static final int SPRAYING = 2;
    /**
     * Operation types numbered 1 to 5, each distinct within this group; the same numbers appear in
     * the groups below.
     */
    public static final int TILLING = 4;
    public static final int PLANTING = 3;
    public static final int FERTILIZING = 5;
    public static final int HARVESTING = 1;

    public static final int STONE = 1;
    public static final int SEED = 2;
    public static final int PLANTER = 3;
    public static final int SPRAYER = 4;
    public static final int TILLER = 5;
    public static final int HARVESTER = 2;
    public static final int WAGON = 6;
    public static final int IMPLEMENT = 1;

    public static final int FLUID = 1;
    public static final int MASS = 0;

    public static final int L = 2;
    public static final int KG = 1;

    public static final int AREA_SAVING = 4;
    public static final int PER_UNIT = 2;

    public static final int HARVESTING_T_PER = 1;
    public static final int HARVESTING_T_TOTAL = 2;

    public static final int CHEMICAL = 1;
    public static final int FERTILIZER = 0;
    public static final int FERTILIZER_eq = 1;

    public static final int FUNGICIDES = 1;
    public static final int HERBICIDES = 2;
    public static final int INSECTICIDES = 3;

    public static final int QUESTION_DISEASE = 2;
    public static final int QUESTION_INSECT = 1;
    public static final int QUESTION_WEED = 3;
    public static final int QUESTION_PROBLEM= 4;

    /**
     * Rate and amount units, per hectare and total for kg, litres and tonnes, numbered 1 to 6.
     */
    public static final int KG_HA = 1;
    public static final int L_HA = 3;
    public static final int KG_TOTAL = 2;
    public static final int L_TOTAL = 4;
    public static final int T_HA = 5;
    public static final int T_TOTAL = 6;

    //Works
    public static final int FUEL = 3;
    public static final int T = 3;

    /**
     * Reminder kinds numbered 0 to 3.
     */
    public static final int REMINDER_DAY = 2;
    public static final int REMINDER_HA = 1;
    public static final int REMINDER_MH = 0;
    public static final int REMINDER_CYCLE = 3;


    public static final int ALL = 2;
    public static final int TOTAL = 1;
    public static final int AREA = 2;
    public static final int DISTANCE = 1;


    public static final int GPS = 2;
    public static final int MANUAL = 1;

    public static final int MAINTENANCE = 0;
    public static final int WORK = 3;
    public static final int RENT = 0;
    public static final int OWN = 1;

    //ERROR CODES
    public static final int BE_CAREFUL = 6;
    public static final int CHECK_IT = 4;
    public static final int PICK_IT = 5;

    //PRIEMIMAS
    public static final int PERSON = 2;
    public static final int OTHER = 7;

    public static final int TRACTOR = 0;


    // FUEL
    public static final int DIESEL = 1;
    public static final int PETROL = 2;
    public static final int GAS = 3;


    // ERROR CHECK
    public static final int WEED = 2;
    public static final int PEST = 3;
    public static final int DISEASE = 1;
    public static final int PROBLEM = 2;

   }
