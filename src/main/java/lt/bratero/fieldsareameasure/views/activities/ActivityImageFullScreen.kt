/*
 * Shows pictures full screen. onCreate reads the picture list and start index from the intent,
 * feeds them to a pager adapter, and logs shown and swipe events through the injected analytics.
 * The injected image loader serves both the adapter and the ImageSaver. Saving goes through
 * saveImage, either straight from the download button or, after the storage permission is granted,
 * from onRequestPermissionsResult.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import coil3.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.databinding.ActivityFullScreenImageBinding
import lt.bratero.fieldsareameasure.views.adapters.pictures.FullScreenImagesAdapter
import lt.bratero.fieldsareameasure.views.adapters.pictures.PageChangeListener
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel
import lt.bratero.fieldsareameasure.utils.system.ImageSaver

/**
 * Full-screen pager over a measure's pictures (extras "images_urls", a list of SimplePictureModel,
 * and "first_image", the index shown first). The download button saves the shown picture into
 * Downloads.
 */
@AndroidEntryPoint
class ActivityImageFullScreen : Hilt_ActivityImageFullScreen() {

    @Inject
    lateinit var mUiAnalytics: UIAnalytics

    @Inject
    @field:Named("authorizedImageLoader")
    lateinit var imageLoader: ImageLoader

    lateinit var mImageSaver: ImageSaver
    lateinit var binding: ActivityFullScreenImageBinding
    lateinit var adapter: FullScreenImagesAdapter
    /**
     * initialPosition stays as the intent gave it; currentPosition follows the pager.
     */
    var initialPosition = 0
    var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content is drawn under the system bars, so the top inset view takes the bars' top height
        // to keep the buttons below the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.topInset.setViewHeight(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        // imageLoader is set during super.onCreate, so the saver can only be built after that.
        mImageSaver = ImageSaver(this, imageLoader)

        // A missing extra gives an empty pager.
        val pictures = intent.getParcelableArrayListExtra<SimplePictureModel>("images_urls") ?: arrayListOf()
        initialPosition = intent.getIntExtra("first_image", 0)
        currentPosition = initialPosition
        adapter = FullScreenImagesAdapter(pictures, imageLoader)
        binding.pager.adapter = adapter
        binding.pager.currentItem = initialPosition
        binding.pager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A swipe is logged only when it leaves the current page and does not land on the
                // first shown one. From start 2, going to 3 logs, going back to 2 does not, and
                // going on to 1 logs.
                if (position != currentPosition && position != initialPosition) {
                    mUiAnalytics.logUiEvent(UIAnalytics.ImageFullScreen.SWIPE_TO_NEXT)
                }
                currentPosition = position
            }
        })
        binding.backButton.setOnClickListener { finish() }
        binding.downloadButton.setOnClickListener {
            if (!mImageSaver.isPermissionGiven()) {
                // The answer comes back in onRequestPermissionsResult, which saves the picture on
                // a grant.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_STORAGE)
            } else {
                saveImage()
            }
        }
        mUiAnalytics.logUiEvent(UIAnalytics.ImageFullScreen.SHOWN, UIAnalytics.ARGUMENT_PHOTO_COUNT, pictures.size)
    }

    fun saveImage() {
        // Uses the pager's current page, not currentPosition; a missing item or URL does nothing.
        val url = adapter.getItem(binding.pager.currentItem)?.pictureUrl ?: return
        // Pictures taken on this device are stored as plain paths; the saver reads file URLs.
        val source = if (url.startsWith("/")) Uri.fromFile(File(url)).toString() else url
        // The callback gets the success flag and the saved file name, shown in a long toast.
        mImageSaver.saveImage(lifecycleScope, source) { status, fileName ->
            Toast.makeText(
                this,
                if (status) getString(R.string.image_saved_to_downloads, fileName) else getString(R.string.image_save_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the download button's request code counts; a denial or an empty result does
        // nothing.
        if (requestCode == REQUEST_WRITE_STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            saveImage()
        }
    }

    companion object {
        /**
         * The request code matched in onRequestPermissionsResult.
         */
        const val REQUEST_WRITE_STORAGE = 1111
    }
}
