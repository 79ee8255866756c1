package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views

// Listener used to seek to a specific time in the video.
interface YouTubePlayerSeekBarListener {
    /**
     * Called with the target playback position the video should jump to.
     */
    fun seekTo(time: Float)
}
