/*
 * Supplies five feedback texts (thanks, question prompt, sorry, send and close labels), each
 * returned as a non-null String from a Context that may be null.
 */
package com.aldeto.feedme.java_interfaces

import android.content.Context

interface FeedBackTranslationInterface {
    fun getThankYou(context: Context?): String
    fun getOnClickFeedbackQuestion(context: Context?): String
    fun getSorry(context: Context?): String
    fun getSend(context: Context?): String
    fun getClose(context: Context?): String
}
