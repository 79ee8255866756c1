package lt.bratero.fieldsareameasure.views.activities

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import lt.bratero.fieldsareameasure.ads.AdsManager

/**
 * The app-open ad, started by ActivityDrawer for result 5155: once the ads manager is initialised
 * and its app-open ad preloaded it shows the ad, and it finishes when the ad is closed or clicked,
 * when ads are disabled (NO_ADS) or when there is no ad to show.
 */
@AndroidEntryPoint
class OpenAppAdActivity : Hilt_OpenAppAdActivity() {

    @Inject
    lateinit var adsManager: AdsManager

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables.add(adsManager.initialize().take(1).observeOn(AndroidSchedulers.mainThread()).subscribe { initialized ->
            if (!initialized) {
                finish()
                return@subscribe
            }
            disposables.add(adsManager.loadAppOpenAd().take(1).observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
                if (state == AdsManager.PRELOAD_STATE_LOADED) {
                    adsManager.showAppOpenAd(this, { finish() }, { finish() }, { finish() })
                } else {
                    finish()
                }
            })
        })
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
