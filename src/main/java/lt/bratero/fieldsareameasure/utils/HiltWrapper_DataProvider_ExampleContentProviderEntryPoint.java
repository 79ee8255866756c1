/*
 * Interface that inherits DataProvider.ExampleContentProviderEntryPoint and adds no members.
 */
package lt.bratero.fieldsareameasure.utils;

public interface HiltWrapper_DataProvider_ExampleContentProviderEntryPoint extends DataProvider.ExampleContentProviderEntryPoint {
}
