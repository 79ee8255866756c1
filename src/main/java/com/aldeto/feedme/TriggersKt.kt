/*
 * Holds the preference keys and the trigger list. JvmName fixes the Java class name to TriggersKt.
 */
@file:JvmName("TriggersKt")

package com.aldeto.feedme

import com.aldeto.feedme.abs.AbsTrigger
import com.aldeto.feedme.triggers.EventCountTrigger
import com.aldeto.feedme.triggers.OpenCountTrigger
import com.aldeto.feedme.triggers.TimeTrigger

val KEY_IS_ACTIVE = "is_active"

val KEY_TRIGGER_SHOWN_SET = "trigger_shown_set"

val SHARED_PREF_NAME = "feed_me_pls_shared_prefs"

/**
 * QuestionNumberTrigger is not listed here, so Triggers never checks or resets it.
 */
val TRIGGER_ARRAY =
    arrayOf<AbsTrigger<*>>(EventCountTrigger, OpenCountTrigger, TimeTrigger)
