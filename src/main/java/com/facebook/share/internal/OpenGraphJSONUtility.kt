/*
 * Converts Open Graph share actions and their nested values into org.json structures. The public
 * toJSONObject walks each key of an action and passes its value to toJSONValue. That method
 * returns primitives unchanged, recurses into nested graph objects through the private
 * toJSONObject and into lists through toJSONArray, and hands photos to the caller's
 * PhotoJSONProcessor. The same processor is carried down every level of recursion.
 */
package com.facebook.share.internal

import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object OpenGraphJSONUtility {
    @Throws(JSONException::class)
    private fun toJSONArray(
        list: List<*>,
        photoJSONProcessor: PhotoJSONProcessor?
    ): JSONArray {
        val array = JSONArray()
        for (item in list) {
            array.put(toJSONValue(item, photoJSONProcessor))
        }
        return array
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJSONObject(
        action: ShareOpenGraphAction?,
        photoJSONProcessor: PhotoJSONProcessor?
    ): JSONObject? {
        // A null action yields null rather than an empty object.
        if (action == null) {
            return null
        }
        val jsonObject = JSONObject()
        for (key in action.keySet()) {
            jsonObject.put(key, toJSONValue(action[key], photoJSONProcessor))
        }
        return jsonObject
    }

    @Throws(JSONException::class)
    private fun toJSONObject(
        graphObject: ShareOpenGraphObject,
        photoJSONProcessor: PhotoJSONProcessor?
    ): JSONObject {
        val jsonObject = JSONObject()
        for (key in graphObject.keySet()) {
            jsonObject.put(key, toJSONValue(graphObject[key], photoJSONProcessor))
        }
        return jsonObject
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJSONValue(
        value: Any?,
        photoJSONProcessor: PhotoJSONProcessor?
    ): Any? {
        // Null becomes JSONObject.NULL, so the key stays present in the output, whereas
        // unsupported values return Kotlin null, which JSONObject.put treats as removing the key.
        if (value == null) {
            return JSONObject.NULL
        }
        if (
            value is String ||
            value is Boolean ||
            value is Double ||
            value is Float ||
            value is Int ||
            value is Long
        ) {
            return value
        }
        try {
            if (value is SharePhoto) {
                // With no processor supplied, every photo converts to null.
                return photoJSONProcessor?.toJSONObject(value)
            } else if (value is ShareOpenGraphObject) {
                return toJSONObject(value, photoJSONProcessor)
            } else if (value is List<*>) {
                return toJSONArray(value, photoJSONProcessor)
            }
        } catch (e: Exception) {
        }
        // Reached for unsupported types such as a Map, and for any exception swallowed while
        // converting a photo, nested object or list.
        return null
    }

    /**
     * Callers decide how a SharePhoto is serialized; returning null drops the photo just like an
     * unsupported value.
     */
    interface PhotoJSONProcessor {
        fun toJSONObject(photo: SharePhoto): JSONObject?
    }
}
