/*
 * Each FeedBackNetwork wraps a new FeedBackDialogFragment and reports the key "feedback".
 */
package com.aldeto.feedme

import com.aldeto.feedme.abs.AbsSocialNetwork
import com.aldeto.feedme.dialogs.FeedBackDialogFragment

object Networks {

    class FeedBackNetwork : AbsSocialNetwork(FeedBackDialogFragment()) {
        override fun getKey() = "feedback"
    }

}
