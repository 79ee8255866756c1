/*
 * The JvmName lets Java code reach these top-level constants through the class TriggersKt.
 */
@file:JvmName("TriggersKt")

package lt.bratero.ratemeplease

import lt.bratero.ratemeplease.abs.AbsTrigger
import lt.bratero.ratemeplease.triggers.EventCountTrigger
import lt.bratero.ratemeplease.triggers.OpenCountTrigger
import lt.bratero.ratemeplease.triggers.TimeTrigger

val SHARED_PREF_NAME = "rate_me_pls_shared_prefs"

/**
 * The order of this array sets the order in which isTriggered checks the triggers.
 */
val TRIGGER_ARRAY: Array<AbsTrigger<out Any>> = arrayOf(EventCountTrigger, OpenCountTrigger, TimeTrigger)

val KEY_TRIGGER_SHOWN_SET = "trigger_shown_set"

val KEY_RATING = "rating"
