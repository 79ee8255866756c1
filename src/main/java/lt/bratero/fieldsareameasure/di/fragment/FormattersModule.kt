/*
 * Provides two DecimalFormat instances told apart by @Named qualifiers, whose keys are the
 * constants declared here; a consumer must use the same constant in its own @Named to receive the
 * matching formatter.
 */
package lt.bratero.fieldsareameasure.di.fragment

import dagger.Module
import dagger.Provides
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Named

@Module
object FormattersModule {

    const val DECIMAL_FORMATTER_FIXED_DECIMAL_SEPARATOR = "fixedLocaleFixedDecimalSeparator"
    const val DECIMAL_FORMATTER_LOCATION_DMS = "fixedLocaleLocationDMS"

    @Provides
    @Named(DECIMAL_FORMATTER_FIXED_DECIMAL_SEPARATOR)
    fun provideFixedLocaleDecimalFormatter(): DecimalFormat {
        val dfs = DecimalFormatSymbols(Locale.US).apply {
            decimalSeparator = '.'
            minusSign = '-'
        }
        // At most five fractional digits, with trailing zeros dropped and HALF_UP rounding, so
        // 1.2345678 formats as "1.23457" and 2.50000 formats as "2.5".
        return DecimalFormat("#.#####", dfs).apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }

    @Provides
    @Named(DECIMAL_FORMATTER_LOCATION_DMS)
    fun provideLocationDMSDecimalFormatter(): DecimalFormat {
        // Starts from the default locale's symbols and then forces '.' and '-', so only those two
        // symbols match the fixed formatter; the rounding mode stays at DecimalFormat's default of
        // HALF_EVEN.
        val dfs = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
            minusSign = '-'
        }
        return DecimalFormat("###.#####", dfs)
    }
}
