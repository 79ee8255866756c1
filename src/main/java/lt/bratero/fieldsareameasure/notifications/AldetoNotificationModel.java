/*
 * Represents one app notification built from a remote JSON payload, from explicit field values or
 * from a Parcel, and hands itself to the project's notification controller for processing.
 * populate maps a remote notification type onto a local type, priority, visibility, group and
 * delivery flags, and puts the alert and content text in front of the argument array. toJSONObject
 * writes most of those fields back out under the same keys. Parceling writes the base fields first
 * and then the two subclass fields, and copy reuses that path to clone the model. The
 * configuration, callback and database writer are created on first request and cached on the
 * instance.
 */
package lt.bratero.fieldsareameasure.notifications;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import lt.aldeto.libraries.bitflags.BitFlagSet;
import lt.aldeto.libraries.bitflags.BitFlags;
import lt.aldeto.libraries.notificationcontroller.data.callbacks.NotificationCallback;
import lt.aldeto.libraries.notificationcontroller.data.configurations.NotificationConfiguration;
import lt.aldeto.libraries.notificationcontroller.data.models.BaseNotificationModel;
import lt.aldeto.libraries.notificationcontroller.exceptions.InvalidNotificationTypeException;
import lt.aldeto.libraries.notificationcontroller.exceptions.NotificationPopulationException;
import lt.aldeto.libraries.notificationcontroller.utilities.general.ArrayUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AldetoNotificationModel extends BaseNotificationModel implements
        Parcelable,
        BaseNotificationModel.PopulatableNotificationInterface {

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final String TAG = AldetoNotificationModel.class.getSimpleName();

    //JSON keys - keys of data provided by the AldeTo Back-End:
    public static final String JSON_KEY_ARGUMENTS = "term-args";
    public static final String JSON_KEY_WHEN = "when_timestamp";
    /**
     * Apart from JSON_KEY_ARGUMENTS, the keys from JSON_KEY_WHEN down to JSON_KEY_DELIVERY_FLAGS
     * that populate reads are written back by toJSONObject under the same names.
     */
    public static final String JSON_KEY_BUTTON_LABEL = "button_text";
    public static final String JSON_KEY_URL = "url";
    public static final String JSON_KEY_QUESTION_ID = "questionId";
    public static final String JSON_KEY_IMAGE_URL = "img";
    public static final String JSON_KEY_PRIORITY = "notificationPriority";
    public static final String JSON_KEY_VISIBILITY = "notificationVisibility";
    public static final String JSON_KEY_DELIVERY_FLAGS = "notificationDeliveryType";
    public static final String JSON_KEY_REMOTE_NOTIFICATION_TYPE = "notificationType";
    public static final String JSON_KEY_ALERT = "alert";
    public static final String JSON_KEY_CONTENT = "content";
    public static final String JSON_KEY_MESSAGE = "message";
    public static final String JSON_KEY_AGRONOMIST_ID = "agronomistId";

    /**
     * Ordered notification text arguments. After populate handles a remote type, the alert sits at
     * index 0 and the content at index 1, which is the layout toJSONObject reads back. It may be
     * null, and isEmpty treats null as empty.
     */
    protected String[] mArguments;
    /**
     * Kept as a string and carried through parceling and toString. populate never sets it, and
     * toJSONObject only tries to parse it as an integer.
     */
    protected String mRelationID;

    /**
     * Created by getDatabaseWriter with the Context of its first call and reused afterwards, so
     * later calls ignore their Context argument.
     */
    protected AldetoNotificationDataProvider mDatabaseWriter;

    /**
     * Cache filled by getConfiguration; it stays null until the first call and is not written to
     * the Parcel, so copies start without it.
     */
    protected NotificationConfiguration mConfiguration;


    /**
     * Builds the model by delegating to populate. Any failure, including a null or empty object
     * (NotificationPopulationException) or a JSONException, is logged and rethrown as an
     * IllegalArgumentException, so callers only need to catch that one unchecked type.
     */
    public AldetoNotificationModel(
            JSONObject sourceJSONObject) throws IllegalArgumentException {

        try {

            populate(sourceJSONObject);

        } catch (Exception e) {

            e.printStackTrace();

            String message = "The provided data source is null, empty or invalid; " +
                             "or the created model could not be populated with data...";

            Log.e(TAG, message);
            Crashlytics.log(message);

            throw new IllegalArgumentException("The provided data source is null, empty or " +
                                               "invalid. Failed to populate the created model.");

        }

    }

    /**
     * Fills gaps with defaults before calling the full constructor. A null argument array becomes
     * an empty one, an empty group becomes "group_default", a null timestamp becomes the current
     * time, and priority and visibility fall back to 0 and 1. The model gets ID -1 and starts
     * unread and active. Delivery flags come from the varargs, or form an empty set when none are
     * given; for example, a null priority and no flags yield priority 0 and an empty BitFlagSet.
     */
    public AldetoNotificationModel(int type,
                                   String[] arguments,
                                   String group,
                                   Long timestamp,
                                   String relationID,
                                   String buttonLabel,
                                   String URL,
                                   String imageURL,
                                   Integer priority,
                                   Integer visibility,
                                   int... deliveryFlags) {

        this(-1,
             type,
             arguments != null ? arguments : new String[0],
             TextUtils.isEmpty(group) ? "group_default" : group,
             timestamp != null ? timestamp : System.currentTimeMillis(),
             false,
             true,
             relationID,
             buttonLabel,
             URL,
             imageURL,
             priority != null ? priority : 0,
             visibility != null ? visibility : 1,
             deliveryFlags != null && deliveryFlags.length > 0 ?
                     BitFlagSet.createNew().set(deliveryFlags) :
                     BitFlagSet.createNew());

    }

    /**
     * Base fields go to the superclass, while the argument array and relation ID are stored by
     * reference exactly as given, with no null check.
     */
    public AldetoNotificationModel(int id,
                                   int type,
                                   String[] arguments,
                                   String group,
                                   long when,
                                   boolean isRead,
                                   boolean isActive,
                                   String relationID,
                                   String buttonLabel,
                                   String URL,
                                   String imageURL,
                                   int priority,
                                   int visibility,
                                   BitFlags deliveryFlags) {

        super(id,
              type,
              group,
              when,
              isRead,
              isActive,
              buttonLabel,
              URL,
              imageURL,
              priority,
              visibility,
              deliveryFlags);

        mArguments = arguments;
        mRelationID = relationID;

    }

    /**
     * Reads the base fields through the superclass, then the argument array, then the relation ID.
     * This order must mirror writeToParcel exactly, or every field after the first mismatch is
     * read from the wrong position.
     */
    public AldetoNotificationModel(Parcel parcel) {

        super(parcel);

        mArguments = parcel.createStringArray();
        mRelationID = parcel.readString();

    }

    /**
     * Parcelable factory the platform uses to rebuild instances; createFromParcel defers to the
     * Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AldetoNotificationModel createFromParcel(Parcel parcel) {
            return new AldetoNotificationModel(parcel);
        }

        @Override
        public AldetoNotificationModel[] newArray(int size) {
            return new AldetoNotificationModel[size];
        }
    };

    //_----------------------------------------------------------------------------------_\\
    //_                  OVERRIDDEN METHODS FROM BASE NOTIFICATION MODEL                   _\\
    //_----------------------------------------------------------------------------------_\\

    @Override
    public BaseNotificationModel process(Context context) {

        // Processes a copy, leaving this model unchanged
        AldetoNotificationModel processedCopy = copy();

        // The controller is handed the clone, and the same clone is returned, so its changes are
        // visible only through the returned model.
        AldetoNotificationHelper.getControllerWithProjectSettings(context).processNotification(processedCopy);

        return processedCopy;

    }

    @Override
    public BaseNotificationModel processRetainChanges(Context context) {

        // Unlike process, this passes the instance itself, so any changes the controller makes
        // stay on this model, which is also the return value.
        AldetoNotificationHelper.getControllerWithProjectSettings(context).processNotification(this);

        return this;

    }

    /**
     * Built on first request and cached in mConfiguration, so later calls return the same object
     * until it is reset.
     */
    @Override
    public NotificationConfiguration getConfiguration() {

        if (mConfiguration == null) {

            try {

                mConfiguration = new AldetoNotificationConfiguration(this);

            } catch (InvalidNotificationTypeException e) {

                e.printStackTrace();

                Log.e(TAG, "Something went wrong and the notification does not have a valid " +
                           "type. Setting the type to default and trying again...");
                Crashlytics.log("The notification does not have a valid type. Setting the type " +
                                "to default and trying again...");
                Crashlytics.logException(e);

                // mType is overwritten before the recursive call so the retry builds from type 1
                // instead of the rejected type. The change persists on the model.
                mType = 1;
                mConfiguration = getConfiguration();

            }

        }

        return mConfiguration;

    }

    @Override
    public NotificationCallback getCallback(Context context) {

        // Created once with the Context of the first call and cached in the inherited mCallback
        // field; later Contexts are ignored.
        if (mCallback == null) {

            mCallback = new AldetoNotificationCallback(context, this);

        }

        return mCallback;

    }

    @Override
    public AldetoNotificationDataProvider getDatabaseWriter(Context context) {

        if (mDatabaseWriter == null) {

            mDatabaseWriter = new AldetoNotificationDataProvider(context);

        }

        return mDatabaseWriter;

    }

    @Override
    public AldetoNotificationModel saveToDatabase(Context context) {

        // Delivery flag 1 forbids saving
        if (!mDeliveryFlags.isSet(1)) {

            // The ID returned by the data provider's insert replaces the current one, which is -1
            // for models built from JSON or by the convenience constructor.
            setID(getDatabaseWriter(context).insertNotification(this));

        } else {

            // When saving is forbidden, nothing is written and the ID stays unchanged; the model
            // is still returned so calls can be chained.
            Log.e(TAG, "Unable to complete the procedure: saving of this notification is forbidden!");

        }

        return this;

    }

    //_----------------------------------------------------------------------------------_\\
    //_                         POPULATION IMPLEMENTATION METHODS                          _\\
    //_----------------------------------------------------------------------------------_\\

    @Override
    public AldetoNotificationModel populate(JSONObject jsonObject)
                                            throws NotificationPopulationException,
                                                   JSONException {

        // Rejects null or key-less input up front; length() counts name/value pairs, so an empty
        // object {} fails here as well.
        if (jsonObject == null || jsonObject.length() <= 0) {

            String message = "The provided JSONObject is null or does not contain any valid " +
                             "name/value pairs. Aborting...";

            Log.e(TAG, message);
            Crashlytics.log(message);

            throw new NotificationPopulationException("TThe provided JSONObject is null or does " +
                                                      "not contain any valid name/value pairs. " +
                                                      "Cannot parse an invalid Object. Could not " +
                                                      "populate the notification model.");

        }

        try {

            // Every populated model starts unsaved (ID -1), active and unread, whatever state it
            // had before.
            mID = -1;

            mArguments = AldetoNotificationHelper.getArgumentsFromNotificationData(jsonObject);
            // A missing or non-numeric timestamp falls back to the current time. A missing button
            // label, URL or image URL becomes an empty string, not null.
            mWhen = jsonObject.optLong(JSON_KEY_WHEN, System.currentTimeMillis());

            isActive = true;
            isRead = false;

            mButtonLabel = jsonObject.optString(JSON_KEY_BUTTON_LABEL, "");
            mURL = jsonObject.optString(JSON_KEY_URL, "");
            mImageURL = jsonObject.optString(JSON_KEY_IMAGE_URL, "");

            // Expects the raw byte[] that toJSONObject stores under this key. If the key is
            // absent or holds any other kind of value, the flags are empty.
            Object deliveryFlagData = jsonObject.opt(JSON_KEY_DELIVERY_FLAGS);
            byte[] deliveryFlagValues = deliveryFlagData instanceof byte[] ?
                    (byte[]) deliveryFlagData : null;

            if (deliveryFlagValues != null) {

                mDeliveryFlags = BitFlagSet.createFrom(deliveryFlagValues);

            } else {

                mDeliveryFlags = BitFlagSet.createNew();

            }

            // With Integer.MIN_VALUE as the fallback, an absent or non-numeric type always lands
            // in the default branch. For example, a payload without notificationType becomes type
            // 4 with priority -2 and group "group_default".
            int remoteNotificationType = jsonObject.optInt(JSON_KEY_REMOTE_NOTIFICATION_TYPE,
                                                           Integer.MIN_VALUE);

            switch (remoteNotificationType) {

                // Remote types 6 to 9 all become local type 12, with default priority 2,
                // visibility 1 and group "group_ad". Only the priority and visibility keys in the
                // payload can override these values.
                case 6:
                case 7:
                case 8:
                case 9:

                    mType = 12;

                    mPriority = jsonObject.optInt(JSON_KEY_PRIORITY, 2);

                    mVisibility = jsonObject.optInt(JSON_KEY_VISIBILITY, 1);

                    mGroupID = "group_ad";

                    // The alert and content strings, or empty strings when they are absent, are
                    // listed first and combined with the arguments parsed earlier.
                    mArguments = ArrayUtils.addAll(
                            new String[] {jsonObject.optString(JSON_KEY_ALERT, ""),
                                          jsonObject.optString(JSON_KEY_CONTENT, "") },
                            mArguments);

                    setDeliveryFlags(2, 1);

                    break;

                // Remote type 666 keeps its number as the local type. It gets the same priority,
                // visibility, argument and flag handling as types 6 to 9, but the "group_general"
                // group.
                case 666:

                    mType = 666;

                    mPriority = jsonObject.optInt(JSON_KEY_PRIORITY, 2);

                    mVisibility = jsonObject.optInt(JSON_KEY_VISIBILITY, 1);

                    mGroupID = "group_general";

                    mArguments = ArrayUtils.addAll(
                            new String[] {jsonObject.optString(JSON_KEY_ALERT, ""),
                                          jsonObject.optString(JSON_KEY_CONTENT, "") },
                            mArguments);

                    setDeliveryFlags(2, 1);

                    break;

                default:

                    // Any other value still yields a model rather than an exception: a
                    // low-priority default whose delivery flags are set through
                    // setDeliveryFlags(0, 1).
                    Log.e(TAG, "Remote notification type is invalid, creating a non-deliverable " +
                               "default notification. The notification needs to be modified " +
                               "before use!");

                    mType = 4;

                    mPriority = jsonObject.optInt(JSON_KEY_PRIORITY, -2);

                    mVisibility = jsonObject.optInt(JSON_KEY_VISIBILITY, 1);

                    mGroupID = "group_default";

                    setDeliveryFlags(0, 1);

            }

            return this;

        } catch (JSONException e) {

            e.printStackTrace();

            String message = "Failed to parse the notification data...";

            Log.e(TAG, message);
            Crashlytics.log(message);

            // Only JSONException is caught here. It is logged and rethrown unchanged, and the JSON
            // constructor then turns it into an IllegalArgumentException.
            throw e;

        }

    }

    @Override
    public AldetoNotificationModel populate(Cursor cursor) throws NotificationPopulationException {

        return this;

    }

    //_----------------------------------------------------------------------------------_\\
    //_                       INTERNAL OVERRIDDEN IMPLEMENTATION METHODS                   _\\
    //_----------------------------------------------------------------------------------_\\

    @Override
    public boolean isEmpty() {

        // Adds a null argument array to the base emptiness test. An empty array does not count as
        // empty here, so models from the convenience constructor never fail on this check alone.
        return super.isEmpty() || mArguments == null;

    }

    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // Base fields go first, then the arguments and relation ID, the same order in which the
        // Parcel constructor reads them.
        super.writeToParcel(parcel, flags);

        parcel.writeStringArray(mArguments);
        parcel.writeString(mRelationID);

    }

    @Override
    public String toString() {

        // Appends this class's fields to the base description, joining the arguments with "|". It
        // prints "null" for a null array and for an empty or null relation ID.
        return super.toString()
               + "\n"
               + "AldetoNotificationModel { arguments = \'"
               + (mArguments == null ? "null" : AldetoNotificationHelper.convertToString(mArguments, "|"))
               + "\', relation ID = \'"
               + (TextUtils.isEmpty(mRelationID) ? "null" : mRelationID)
               + "\' }";
    }

    //_----------------------------------------------------------------------------------_\\
    //_                               PUBLIC UTILITY METHODS                               _\\
    //_----------------------------------------------------------------------------------_\\

    @Override
    public AldetoNotificationModel copy() {

        // Clones through a Parcel round trip. Everything writeToParcel writes is reproduced, while
        // mConfiguration and mDatabaseWriter, which it does not write, start null in the copy.
        Parcel parcel = Parcel.obtain();

        this.writeToParcel(parcel, 0);

        // Rewinding is required, or the constructor would start reading at the end of the written
        // data.
        parcel.setDataPosition(0);

        AldetoNotificationModel copy = new AldetoNotificationModel(parcel);

        // Returns the Parcel to the pool once the copy has been read from it; the parcel must not
        // be used afterwards.
        parcel.recycle();

        return copy;

    }

    /**
     * Writes the fields under the keys populate reads. putOpt skips null values, so a null or
     * empty argument array, or a missing alert or content, leaves that key out entirely.
     */
    public JSONObject toJSONObject() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        JSONArray jsonArrayForArguments = null;

        if (mArguments != null && mArguments.length > 0) {

            // The JSONArray array constructor exists only from KitKat (API 19) on. Older versions
            // append each argument at the current length, which keeps the original order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                jsonArrayForArguments = new JSONArray(mArguments);

            } else {

                jsonArrayForArguments = new JSONArray();

                for (String argument : mArguments) {

                    jsonArrayForArguments.put(jsonArrayForArguments.length(), argument);

                }

            }

        }

        jsonObject.putOpt(JSON_KEY_ARGUMENTS, jsonArrayForArguments);
        jsonObject.putOpt(JSON_KEY_WHEN, mWhen);
        jsonObject.putOpt(JSON_KEY_BUTTON_LABEL, mButtonLabel);
        jsonObject.putOpt(JSON_KEY_URL, mURL);
        jsonObject.putOpt(JSON_KEY_IMAGE_URL, mImageURL);
        jsonObject.putOpt(JSON_KEY_PRIORITY, mPriority);
        jsonObject.putOpt(JSON_KEY_VISIBILITY, mVisibility);
        // Stored as a raw byte[] object, which is what populate's instanceof check expects when
        // the same JSONObject instance is passed back.
        jsonObject.putOpt(JSON_KEY_DELIVERY_FLAGS, mDeliveryFlags.toByteArray());

        // The parsed value is discarded; only whether the relation ID parses as an integer
        // matters. A failure, including a null ID, is only logged and does not stop serialisation.
        try {

            //noinspection ResultOfMethodCallIgnored
            Integer.valueOf(mRelationID);

        } catch (NumberFormatException e) {

            e.printStackTrace();
            Log.e(TAG, "Failed to parse the server ID (relation ID)...");

        }

        // Local type 12 is written back as remote type 6, one of the values populate maps to type
        // 12, with alert and content taken from argument indexes 0 and 1.
        if (mType == 12) {

            jsonObject.putOpt(JSON_KEY_REMOTE_NOTIFICATION_TYPE, 6);

            jsonObject.putOpt(JSON_KEY_ALERT,
                              mArguments != null ? (mArguments.length > 0 ? mArguments[0] : null) : null);

            jsonObject.putOpt(JSON_KEY_CONTENT,
                              mArguments != null ? (mArguments.length > 1 ? mArguments[1] : null) : null);

        } else {

            Log.e(TAG, "Notification type does not match a notification, that can be received from " +
                       "the remote server (API).");

            Log.w(TAG, "Warning: the notification might be of internal origin. Reconstruction of " +
                       "the model using this JSONObject might fail or produce unexpected results!");

            // Every other type, including 666, is written as Integer.MIN_VALUE, which populate
            // sends to its default branch as type 4.
            jsonObject.putOpt(JSON_KEY_REMOTE_NOTIFICATION_TYPE, Integer.MIN_VALUE);

        }

        return jsonObject;

    }

    //_----------------------------------------------------------------------------------_\\
    //_                                   GETTERS AND SETTERS                              _\\
    //_----------------------------------------------------------------------------------_\\

    public String[] getArguments() {
        return mArguments;
    }

    public void setArguments(String[] arguments) {
        // Stored by reference; passing null makes isEmpty return true.
        mArguments = arguments;
    }

    public String getRelationID() {
        return mRelationID;
    }

    public void setRelationID(String relationID) {
        mRelationID = relationID;
    }
}
