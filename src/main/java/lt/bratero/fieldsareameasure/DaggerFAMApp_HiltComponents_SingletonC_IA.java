/*
 * Declares an empty final class with no members or behaviour at all.
 */
package lt.bratero.fieldsareameasure;

public final class DaggerFAMApp_HiltComponents_SingletonC_IA {
}
