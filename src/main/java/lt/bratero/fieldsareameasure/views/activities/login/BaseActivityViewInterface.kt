package lt.bratero.fieldsareameasure.views.activities.login

/**
 *
 * Base activity interface, MVP
 *
 */
interface BaseActivityViewInterface
