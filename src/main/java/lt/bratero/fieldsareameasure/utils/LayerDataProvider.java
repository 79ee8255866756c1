/*
 * Adds no members and only renames the DataProvider.Listener contract.
 */
package lt.bratero.fieldsareameasure.utils;

public interface LayerDataProvider extends DataProvider.Listener {
}
