/*
 * Base LinearLayout for the library's content views; each subclass gets the translation strings
 * held by the Conf singleton.
 */
package lt.bratero.ratemeplease.abs

import android.content.Context
import android.widget.LinearLayout

import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.java_interfaces.RateMePlsTranslationInterface

abstract class AbsContentView(context: Context) : LinearLayout(context) {
    val strings: RateMePlsTranslationInterface = Conf.ins.stringInterface
}
