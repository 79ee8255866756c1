/*
 * Declares an empty class with no members or behaviour.
 */
package lt.bratero.fieldsareameasure.map.states.substates

class FieldEditButtonsComposition
