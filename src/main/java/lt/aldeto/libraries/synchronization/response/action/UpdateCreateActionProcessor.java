/*
 * Applies a remote update action to one local record. It finds the record by ref_id or the
 * payload's uniqueId, or builds a new instance of the collection class, then copies each
 * configured attribute from the data object onto it. Plain attributes are converted by field type
 * or date settings, while associated attributes are resolved to stored objects through the shared
 * configuration cache. Afterwards it saves or removes the record according to deletedAt and clears
 * matching queued update, create and remove entries from the synchronization database.
 */
package lt.aldeto.libraries.synchronization.response.action;

import android.text.TextUtils;

import lt.aldeto.libraries.synchronization.DataProviderInterface;
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.annotations.NoAssociation;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.exceptions.ObjectNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessageLogger;

public class UpdateCreateActionProcessor implements ActionProcessorInterface
{
    private DataProviderInterface dataProvider;
    private SynchronizationDatabase syncDatabase;

    /**
     * Shared lookup of per-class collection configurations, used here to find the collection name
     * of associated model classes.
     */
    private CollectionsConfigs annotationsMemoryCache;

    public UpdateCreateActionProcessor(DataProviderInterface dataProvider, CollectionsConfigs annotationsMemoryCache, SynchronizationDatabase syncDatabase)
    {
        this.dataProvider = dataProvider;
        this.annotationsMemoryCache = annotationsMemoryCache;
        this.syncDatabase = syncDatabase;
    }

    /**
     * Maps a remote id to a local unique id by resolving the class's collection name through the
     * cache and asking the data provider.
     */
    private String getLocalId(Class<? extends SynchronizableModelInterface> collectionClass, long remoteId) 
    {
        CollectionConfig config = annotationsMemoryCache.getCollectionConfiguration(collectionClass);
        return dataProvider.getUniqueId(config.collectionName, remoteId);
    }
        
    /**
     * Sets one attribute on the target object: unassociated fields get a converted JSON value,
     * associated ones get a stored object looked up by the remote id held in the JSON.
     */
    private void processAttribute(CollectionItemAttributeConfig attribute, JSONObject data, CollectionConfig collectionConfig, SynchronizableModelInterface newObject) throws JSONException, IllegalAccessException
    {
        if (attribute.associated == NoAssociation.class)
        {
            // A null result leaves the existing field value untouched, so absent keys do not clear
            // data on an already stored record.
            Object objT = attainObjectFromJsonSmart(attribute, data);
            if (objT != null)
            {
                attribute.field.set(newObject, objT);
            }
        }
        else if (!data.isNull(attribute.remoteName))
        {
            // Associated ids are read as longs and looked up in the associated class's own
            // collection.
            final CollectionConfig config = annotationsMemoryCache.getCollectionConfiguration(attribute.associated);

            SynchronizableModelInterface associatedObject = dataProvider.get(config.collectionName, data.getLong(attribute.remoteName), false);

            // A missing associated object is an error only when that collection does not delete
            // permanently; otherwise null is passed on as the association.
            if (associatedObject == null && !config.deletePermanent)
            {
                throw new ObjectNotFoundException(collectionConfig.collectionName + " item " + data.getInt(attribute.remoteName) + " not found in local database");
            }

            newObject.setAssociationId(attribute, associatedObject);
        }
    }

    /**
     * Returns the JSON value converted for the attribute's field, or null when the key is absent
     * or JSON null.
     */
    public Object attainObjectFromJsonSmart(CollectionItemAttributeConfig attribute, JSONObject data) throws JSONException
    {

        if (data.has(attribute.remoteName) && !data.isNull(attribute.remoteName))
        {
            //DATE SUPPORT
            if (attribute.dateFormat != null)
            {
                // Date attributes branch on their date type: the first accepted type is read as a
                // string, the other two as a long, and toLocalValue converts the result for the
                // field.
                if(attribute.dateType.contentEquals("FDF"))
                    return attribute.toLocalValue(data.getString(attribute.remoteName), attribute.field);
                else if(attribute.dateType.contentEquals("JTS"))
                    return attribute.toLocalValue(Long.valueOf(data.getLong(attribute.remoteName)), attribute.field);
                else if (attribute.dateType.contentEquals("UTS"))
                    return attribute.toLocalValue(Long.valueOf(data.getLong(attribute.remoteName)), attribute.field);
                else
                {
                    // An unrecognized date type is logged and yields null, so the field is left
                    // unset rather than failing the action.
                    MessageLogger.log("date type :" + attribute.dateType + " is not supported");
                    return null;
                }
            }

            // Non-date values use the getter matching the field type, boxed or primitive; these
            // getters throw JSONException when the value cannot be coerced.
            if (attribute.field.getType().equals(Integer.class) || attribute.field.getType().equals(int.class))
            {
                return data.getInt(attribute.remoteName);
            }
            else if (attribute.field.getType().equals(String.class))
            {
                return data.getString(attribute.remoteName);
            }
            else if (attribute.field.getType().equals(Double.class) || attribute.field.getType().equals(double.class))
            {
                return data.getDouble(attribute.remoteName);
            }
            else if (attribute.field.getType().equals(Long.class) || attribute.field.getType().equals(long.class))
            {
                return data.getLong(attribute.remoteName);
            }
            else
            {
                 // Any other field type receives the raw JSON value, which must be assignable to
                 // the field or the later set call fails.
                 return data.get(attribute.remoteName);
            }

        }

        return null;
    }

    @Override
    public String getAction()
    {
        return "update";
    }

    /**
     * Returns null instead of throwing when the key is missing or its value cannot be read as a
     * long.
     */
    public Long getLongFromJson(JSONObject jsonObject, String key)
    {
        Long value = null;
        try
        {
            value = jsonObject.getLong(key);
        }
        catch(JSONException ignore)
        {

        }

        return value;
    }

    public String getStringFromJson(JSONObject jsonObject, String key)
    {
        String value = null;
        try
        {
            value = jsonObject.getString(key);

            // Empty text and the word null in any case both count as no value, so a JSON null
            // never comes back as the string null.
            if(TextUtils.isEmpty(value) || value.equalsIgnoreCase("null"))
            {
                value = null;
            }
        }
        catch(JSONException ignore)
        {

        }

        return value;
    }

    /**
     * Reads uniqueId from the given object, returning null rather than an empty string when it is
     * missing or empty.
     */
    public String getUniqueId(JSONObject actionContent)
    {
        String uniqueId = actionContent.optString("uniqueId", "");

        if(TextUtils.isEmpty(uniqueId))
        {
            uniqueId = null;
        }

        return uniqueId;
    }

    @Override
    public void processAction(int remoteId, JSONObject actionContent, CollectionConfig collectionConfig) throws JSONException, IllegalAccessException, InstantiationException
    {
        // The action's ref_id takes precedence as the search key; the payload's uniqueId is the
        // fallback and is also the id given to a newly created object.
        String refId = getStringFromJson(actionContent, "ref_id");

        JSONObject data = actionContent.getJSONObject("data");

        String uniqueId = getStringFromJson(data, "uniqueId");

        String uniqueIdToSearch = refId;

        if(uniqueIdToSearch == null)
        {
            uniqueIdToSearch = uniqueId;
        }

        SynchronizableModelInterface newObject = dataProvider.get(collectionConfig.collectionName, uniqueIdToSearch, true);

        if (newObject == null)
        {
            // No stored record matched, so a fresh instance is made by reflection; without an
            // accessible no-argument constructor the reflection exceptions propagate to the
            // caller.
            newObject = collectionConfig.collectionClass.newInstance();
            newObject.setUniqueId(uniqueId);
        }

        // The remote id is overwritten on both found and new records, tying them to this action's
        // id.
        newObject.setRemoteId(remoteId);

        for(String key : collectionConfig.attributes.keySet())
        {
            processAttribute(collectionConfig.attributes.get(key), data, collectionConfig, newObject);
        }

        Long deleted = getLongFromJson(data, "deletedAt");

        // Saves unless deletedAt is positive and the collection deletes permanently: deletedAt
        // absent or 0 saves, while deletedAt 5 with permanent deletion skips the save.
        if(deleted == null || deleted <= 0 || !collectionConfig.deletePermanent)
        {
            dataProvider.save(collectionConfig.collectionName, newObject);
        }

        // Queued entries are keyed by the same id used for the lookup; because getAction returns
        // update, the check below holds and any pending create is cleared too.
        syncDatabase.removeAction(collectionConfig.collectionName, getAction(), uniqueIdToSearch);

        if(!getAction().equalsIgnoreCase("create"))
        {
            syncDatabase.removeAction(collectionConfig.collectionName, "create", uniqueIdToSearch);
        }

        // A positive deletedAt removes the record after the save step, honouring the collection's
        // permanent flag, and drops any queued remove for it.
        if (deleted != null && deleted > 0)
        {
            dataProvider.remove(collectionConfig.collectionName, uniqueIdToSearch, collectionConfig.deletePermanent);
            syncDatabase.removeAction(collectionConfig.collectionName, "remove", uniqueIdToSearch);
        }
    }

    @Override
    public int getActionPriority()
    {
        return 200;
    }
}
