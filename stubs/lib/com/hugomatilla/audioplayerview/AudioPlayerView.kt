// Stand-in for the audio player view library's AudioPlayerView (com.hugomatilla, not served): a
// text button that plays the URL given to withUrl through MediaPlayer on a tap and pauses or
// resumes on the next taps, telling its listener when the audio is preparing, ready and finished.
package com.hugomatilla.audioplayerview

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import java.io.IOException

class AudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    interface OnAudioPlayerViewListener {
        fun onAudioPreparing()
        fun onAudioReady()
        fun onAudioFinished()
    }

    private var url: String? = null
    private var player: MediaPlayer? = null
    private var listener: OnAudioPlayerViewListener? = null

    init {
        gravity = Gravity.CENTER
        text = PLAY
        setOnClickListener { toggle() }
    }

    fun withUrl(url: String) {
        if (url != this.url) destroy()
        this.url = url
    }

    fun setOnAudioPlayerViewListener(listener: OnAudioPlayerViewListener) {
        this.listener = listener
    }

    /** Stops and releases the player; a later tap prepares the audio again. */
    fun destroy() {
        player?.release()
        player = null
        text = PLAY
    }

    private fun toggle() {
        val current = player
        when {
            current == null -> prepare()
            current.isPlaying -> {
                current.pause()
                text = PLAY
            }
            text == PLAY -> {
                current.start()
                text = PAUSE
            }
        }
    }

    private fun prepare() {
        val source = url ?: return
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(source)
        } catch (e: IOException) {
            Log.w(TAG, "cannot play $source", e)
            destroy()
            return
        }
        mediaPlayer.setOnPreparedListener {
            it.start()
            text = PAUSE
            listener?.onAudioReady()
        }
        mediaPlayer.setOnCompletionListener {
            text = PLAY
            listener?.onAudioFinished()
        }
        text = PREPARING
        listener?.onAudioPreparing()
        mediaPlayer.prepareAsync()
    }

    private companion object {
        const val TAG = "AudioPlayerView"
        const val PLAY = "Play"
        const val PAUSE = "Pause"
        const val PREPARING = "…"
    }
}
