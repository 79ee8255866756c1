package lt.bratero.fieldsareameasure

/**
 * The features flavor the app was built as (BuildConfig.FLAVOR_features).
 */
object BuildFlavor {
    @JvmStatic
    fun isFlavorPro() = BuildConfig.FLAVOR_features == Cons.VERSION_PRO

    @JvmStatic
    fun isFlavorAdFree() = BuildConfig.FLAVOR_features == Cons.VERSION_AD_FREE

    @JvmStatic
    fun isFlavourBasic() = BuildConfig.FLAVOR_features == Cons.VERSION_BASIC
}
