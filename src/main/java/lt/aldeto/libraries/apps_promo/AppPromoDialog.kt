/*
 * Shows a promotion dialog for another app, with a big image, an icon, a title, a description and
 * buttons chosen by dialogType, and can also show a muted YouTube video. The caller sets the
 * public fields before the dialog is shown, because onCreateView reads them once to bind the
 * views. onCreate closes any instance that has no image loader. onStart makes the window full
 * width, and onDestroy releases the player. Callbacks hears when the view is built and when a
 * store page is opened.
 */
package lt.aldeto.libraries.apps_promo

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import lt.aldeto.libraries.apps_promo.parent_interfaces.AppPromoImageLoaderInterface
import lt.aldeto.libraries.apps_promo.parent_interfaces.Callbacks

/**
 * draw must be set before the view is created. videoId must be set when isVideoCampaign is true,
 * or onReady throws. A dialog the framework re-creates has no image loader or image, so it closes.
 */
class AppPromoDialog() : DialogFragment() {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    var imageLoader: AppPromoImageLoaderInterface? = null
    lateinit var draw: Drawable
    lateinit var player: YouTubePlayerView
    /**
     * With dialogType 0 this is a store package id (or an http/https URL); with 1 it is parsed as
     * a complete URI.
     */
    var packageName: String = ""
    var bigImageUrl: String? = null
    var title: String? = null
    var closeButtonText: String = ""
    var smallImageUrl: String? = null
    var actionButtonText: String = ""
    var videoId: String? = null
    var callbacks: Callbacks? = null
    var isVideoCampaign: Boolean = false
    var description: String? = null
    /**
     * 0 opens a store page, 1 opens packageName as a URI, and any other value, null included,
     * shows only the close button.
     */
    var dialogType: Int? = null

    constructor(imageLoader: AppPromoImageLoaderInterface) : this() {
        this.imageLoader = imageLoader
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hiding the dialog before dismissing keeps a loader-less instance from ever showing.
        if (imageLoader == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No loader means no view; onCreate has already started dismissing.
        val imageLoader = imageLoader ?: return null
        // Runs on every view creation.
        callbacks?.onShow()
        val view: View = inflater.inflate(R.layout.app_promo_dialog, container, false)
        // Window.requestFeature only takes effect before the window's content is set.
        dialog!!.window!!.requestFeature(STYLE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        val imageView = view.findViewById<ImageView>(R.id.appImageView)
        val launcher = view.findViewById<ImageView>(R.id.launcher)
        val titleTextView = view.findViewById<TextView>(R.id.appTitleTextView)
        val descriptionTextView = view.findViewById<TextView>(R.id.appDescriptionTextView)
        val installBtn = view.findViewById<Button>(R.id.installButton)
        val laterBtn = view.findViewById<Button>(R.id.tryLaterButton)
        val oneButtonLayout = view.findViewById<LinearLayout>(R.id.oneButtonLayout)
        val twoButtonLayout = view.findViewById<LinearLayout>(R.id.twoButtonLayout)
        val dismissBtn = view.findViewById<Button>(R.id.closeBtn)
        installBtn.text = actionButtonText
        laterBtn.text = closeButtonText
        dismissBtn.text = closeButtonText
         player = view.findViewById(R.id.youtube_player_view)
        // Raises the image and icon above their sibling views, so the image covers the player
        // until playback hides it.
        imageView.bringToFront()
        launcher.bringToFront()
        // Throws UninitializedPropertyAccessException if draw was never assigned.
        imageLoader.loadInto(imageView, draw)
        smallImageUrl?.let { imageLoader.loadInto(launcher, it) }
        when (dialogType) {
            1 -> {
                twoButtonLayout.visibility = View.VISIBLE
                oneButtonLayout.visibility = View.GONE
                installBtn.setOnClickListener {
                    val appIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(packageName)
                    )
                    // If the launch throws, the dialog is dismissed; it is also dismissed on the
                    // line after the try, so it closes in both cases.
                    try{
                        startActivity(appIntent)
                    }catch (e: java.lang.Exception){
                        dialog?.dismiss()
                    }
                     dialog?.dismiss()

                }
            }
            0 -> {
                twoButtonLayout.visibility = View.VISIBLE
                oneButtonLayout.visibility = View.GONE
                installBtn.setOnClickListener {
                    // An http/https value only closes the dialog, and onAppOpened is not called.
                    if(!packageName.startsWith("http://") && !packageName.startsWith("https://")){
                        try {
                            requireContext().startActivity(
                                getUriIntent(
                                    "market://details?id=$packageName"
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            requireContext().startActivity(
                                getUriIntent(
                                    "https://play.google.com/store/apps/details?id=$packageName"
                                )
                            )
                        }
                        // Reported after either launch, before the dialog closes.
                        callbacks?.onAppOpened(packageName)
                        dialog?.dismiss()
                    }else{
                        dialog?.dismiss()
                    }

                }

            }
            else -> {
                // In this layout dismissBtn is the only action.
                twoButtonLayout.visibility = View.GONE
                oneButtonLayout.visibility = View.VISIBLE
            }
        }
        titleTextView.text = title
        descriptionTextView.text = description
        // The close and later buttons only dismiss, without any callback.
        dismissBtn.setOnClickListener {
            dialog?.dismiss()
        }
        laterBtn.setOnClickListener {
            dialog?.dismiss()
        }
        if (isVideoCampaign) {
            player.enableAutomaticInitialization = false
            val listener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Muted and only cued at 0 seconds, so the video loads but waits for the user
                    // to press play.
                    youTubePlayer.mute()
                    youTubePlayer.cueVideo(videoId!!, 0f)
                }
                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    when (state) {
                        PlayerConstants.PlayerState.ENDED -> youTubePlayer.pause()
                        // The image covering the player is hidden once playback starts and is not
                        // shown again when playback stops.
                        PlayerConstants.PlayerState.PLAYING -> imageView.visibility = View.GONE
                        else -> {}
                    }
                    if(state == PlayerConstants.PlayerState.ENDED) {
                        youTubePlayer.pause()
                    }
                }
            }
            val ops = IFramePlayerOptions.default

            // manual initialization is only allowed while automatic initialization is off
            player.initialize(listener, true, ops)


        } else {
            // The player is still assigned here, so onDestroy releases it as well.
            player.visibility = View.GONE
        }
        return view
    }

    /**
     * Despite its parameter name, this takes a full URI string.
     */
    private fun getUriIntent(packageName: String): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse(packageName)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // player is assigned in onCreateView, which a re-created dialog leaves before it.
        if (::player.isInitialized) player.release()
    }
    /**
     * Sized in onStart, when the dialog window exists: full screen width, and height fitted to the
     * content.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        dialog?.let {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.setLayout(width, height)
        }
    }
}
