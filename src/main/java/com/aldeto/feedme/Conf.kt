/*
 * Holds the feedback settings. One shared instance sits in Conf.ins, which init replaces and which
 * the show methods read.
 */
package com.aldeto.feedme

import com.aldeto.feedme.java_interfaces.FeedBackTranslationInterface

class Conf(
    var apiUrl: String = "https://dev.support.example/",
    var isEnabled: Boolean = true,
    var minEventCount: Int = 10,
    var minOpenCount: Int = 3,
    var minTimeInMillsPassed: Long = 1000L * 60 * 60 * 24 * 3,
    var accentColor: Int = 0xFFFFFFFF.toInt(),
    var stringInterface: FeedBackTranslationInterface = DefaultTranslation,
    var question: String = "Please leave your feedback?",
    var questionTitle: String = "",
    var questionNumber: Int = 0
) {
    companion object {
        var ins = Conf()
    }
}
