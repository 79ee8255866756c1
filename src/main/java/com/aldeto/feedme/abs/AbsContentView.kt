/*
 * Base LinearLayout for content views; it reads its translation strings once, from the shared Conf
 * instance, when it is constructed.
 */
package com.aldeto.feedme.abs

import android.app.Activity
import android.widget.LinearLayout

import com.aldeto.feedme.Conf
import com.aldeto.feedme.java_interfaces.FeedBackTranslationInterface

abstract class AbsContentView(activity: Activity) : LinearLayout(activity){
    val strings: FeedBackTranslationInterface = Conf.ins.stringInterface

}
