package com.aldeto.feedme.api.models

/**
 * Payload pairing a question number and text with a device id.
 */
class FeedbackDismissModel(
    val qestionNumber: String,
    val feedback_question: String,
    val device_id: String
)
