/*
 * Supplies the default feedback UI strings by looking each one up in the app's string resources.
 * Conf uses it unless another FeedBackTranslationInterface is set.
 */
package com.aldeto.feedme

import android.content.Context

import com.aldeto.feedme.java_interfaces.FeedBackTranslationInterface

object DefaultTranslation : FeedBackTranslationInterface {
    /**
     * Every getter unwraps context with !!, so a null context throws NullPointerException before
     * any lookup.
     */
    override fun getClose(context: Context?): String {
        return context!!.resources.getString(R.string.feedme_close)
    }

    override fun getOnClickFeedbackQuestion(context: Context?): String {
        return context!!.resources.getString(R.string.feedme_on_click_question)
    }

    override fun getSend(context: Context?): String {
        return context!!.resources.getString(R.string.feedme_send)
    }

    override fun getSorry(context: Context?): String {
        return context!!.resources.getString(R.string.feedme_sorry)
    }

    override fun getThankYou(context: Context?): String {
        return context!!.resources.getString(R.string.feedme_thank_you)
    }

}
