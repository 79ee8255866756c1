/*
 * Wraps a YouTube player with a mute toggle and restart-on-state behaviour. On construction it
 * mutes the player and registers a listener. The listener calls play again when the state ordinal
 * is 2 or the state is ENDED, and invokes onStart when the ordinal is 3. The sound button flips
 * the private sound flag, sets the volume to 0 or 100, and swaps the icon to match.
 */
package lt.aldeto.libraries.apps_promo.views

import android.view.View
import android.widget.ImageButton

import lt.aldeto.libraries.apps_promo.R

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class CustomPlayerUI(customPlayerUI: View, val yTPlayer: YouTubePlayer) {

    /**
     * Optional hook; it is read each time the state callback fires, so setting it later still
     * takes effect for later state changes.
     */
    var onStart: (() -> Unit)? = null

    /**
     * Tracks whether sound is on; starts false to match the volume of 0 set in initViews.
     */
    private var sound = false

    init {
        initViews(customPlayerUI)
    }

    private fun initViews(playerUI: View) {
        val soundButton: android.widget.ImageButton = playerUI.findViewById(R.id.soundButton)

        // Starts muted, so the first button press turns sound on.
        yTPlayer.setVolume(0)

        val listener = object : YouTubePlayerListener {
            override fun onReady(youTubePlayer: YouTubePlayer) {}
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                // Ordinal 2 restarts playback, ordinal 3 reports the start
                when (state.ordinal) {
                    2 -> {
                        yTPlayer.play()
                    }
                    3 -> {
                        onStart?.invoke()
                    }
                }
                // Checked separately from the ordinal switch, so a finished video is played again
                // and keeps looping.
                if (PlayerState.ENDED == state) {
                    yTPlayer.play()
                }
            }


            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {
            }

            override fun onApiChange(youTubePlayer: YouTubePlayer) {}
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}
            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
        }
        yTPlayer.addListener(listener)

        soundButton.setOnClickListener {
            // The value of each branch becomes the new sound state: the muting branch yields false
            // and the unmuting branch yields true.
            sound = if (sound) {
                soundButton.setImageDrawable(
                    playerUI.context.getDrawable(
                        R.drawable.ic_volume_off_white_24dp
                    )
                )
                yTPlayer.setVolume(0)
                false
            } else {
                yTPlayer.setVolume(100)
                soundButton.setImageDrawable(
                    playerUI.context.getDrawable(
                        R.drawable.ic_volume_up_white_24dp
                    )
                )
                true
            }
        }
    }

}
