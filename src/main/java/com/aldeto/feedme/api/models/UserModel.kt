package com.aldeto.feedme.api.models

/**
 * Device and app details attached to feedback; Gson sends each property name as its JSON key and
 * by default leaves out null values.
 */
class UserModel(
    var email: String?,
    val device_id: String,
    val device_language: String?,
    val device_country: String?,
    val device_manufacturer: String?,
    val device_model: String?,
    val device_operating_system: String?,
    val app_version: String?,
    val one_signal_id: String?

)
