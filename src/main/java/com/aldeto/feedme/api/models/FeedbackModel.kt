package com.aldeto.feedme.api.models

/**
 * Gson uses these property names as the JSON keys of the feedback POST body.
 */
class FeedbackModel(
    val app_package_name: String,
    val feedback_question: String,
    val message: String,
    var user: UserModel
)
