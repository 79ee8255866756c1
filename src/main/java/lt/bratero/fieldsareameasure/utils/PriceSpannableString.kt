/*
 * Holds a helper for Play Billing ISO 8601 billing periods such as P1M, which always returns 1. It
 * also holds a string builder that sets up a spannable builder and a default-locale currency
 * format, loops over the pricing phases and returns nothing.
 */
package lt.bratero.fieldsareameasure.utils

import android.content.Context
import android.text.SpannableStringBuilder
import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.util.Locale

class PriceSpannableString {

    fun billingPeriodToMonthAmount(billingPeriod: String): Int {
        val mounthAmount = 1
        if (!(billingPeriod.startsWith("P"))) {
            throw IllegalArgumentException()
        } else {
            var startFound = false
            var numberString = ""
            for (c in billingPeriod.toCharArray()) {
                if (!startFound && c == 'P') {
                    startFound = true
                }
                // Digits are collected only after the leading P has been seen. For P3M the 3 is
                // gathered and then parsed when M arrives.
                if (startFound && Character.isDigit(c)) {
                    numberString += c
                }
                // the parsed numbers are not used, the result stays 1
                when (c) {
                    'Y' -> {
                        numberString.toInt()
                        numberString = ""
                    }
                    'M' -> {
                        // An M with no digits before it, as in PM, makes toInt fail with
                        // NumberFormatException.
                        numberString.toInt()
                        numberString = ""
                    }
                }
                if (c == 'Y') {
                    numberString.toInt()
                    numberString = ""
                }
            }
            return mounthAmount
        }
    }

    fun constructString(context: Context, phases: List<ProductDetails.PricingPhase>) {
        val spb = SpannableStringBuilder()

        val localCurrencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())

        for (phase in phases) {
        }
    }

}
