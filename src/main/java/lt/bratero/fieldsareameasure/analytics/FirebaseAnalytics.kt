package lt.bratero.fieldsareameasure.analytics

/**
 * Declares no members, so an instance carries no state or behaviour.
 */
class FirebaseAnalytics
