/*
 * Declares an interface with no members, so it serves only as a type.
 */
package lt.bratero.fieldsareameasure.utils.thumbster

interface ThumbsMapGeneratorInterface
