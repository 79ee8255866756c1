package lt.bratero.fieldsareameasure.analytics

import android.os.Bundle

/** A Bundle with one key per map entry; a value a Bundle can't hold throws, as androidx's bundleOf does. */
fun bundleOf(map: Map<String, Any?>): Bundle = androidx.core.os.bundleOf(*map.toList().toTypedArray())
