/*
 * Read Parcelable and Serializable values from a Bundle or Intent, using the class-checked typed
 * getters on Android 13 (TIRAMISU) and later and the deprecated untyped getters below it.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KClass

fun <T : Parcelable> Bundle.getParcelableCompat(
    key: String,
    clazz: KClass<T>,
) : T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, clazz.java)
    } else {
        // On this branch the class argument is unused, and the value comes back as whatever the
        // untyped call yields.
        @Suppress("DEPRECATION")
        this.getParcelable(key)
    }
}

fun <T : Parcelable> Bundle.getParcelableArrayCompat(
    key: String,
    clazz: KClass<T>,
) : ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArrayList(key, clazz.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableArrayList(key)
    }
}

fun <T : Serializable> Bundle.getSerializableCompat(
    key: String,
    clazz: KClass<T>,
): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed getter takes the class as an argument, so clazz is used only on this branch.
        this.getSerializable(key, clazz.java) as T
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key) as T
    }
}

fun <T : Serializable> Intent.getSerializableCompat(
    key: String,
    clazz: KClass<T>,
): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(key, clazz.java) as T
    } else {
        @Suppress("DEPRECATION")
        this.getSerializableExtra(key) as T
    }
}
