package lt.bratero.fieldsareameasure.core.peripherals

/**
 * The kind of Bluetooth GPS receiver last chosen; stored in preferences as its type code.
 */
enum class BTDeviceType(val type: Int) {
    NONE(0),
    CLASSIC(1);

    companion object {
        /**
         * An unknown code reads as NONE.
         */
        fun parse(type: Int): BTDeviceType = entries.firstOrNull { it.type == type } ?: NONE
    }
}
