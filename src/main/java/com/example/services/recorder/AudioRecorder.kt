package com.example.services.recorder

import android.media.MediaRecorder
import java.io.IOException

/**
 * Records the microphone to a file, AAC in an MPEG-4 container.
 */
class AudioRecorder {
    private var recorder: MediaRecorder? = null

    @Throws(IOException::class)
    fun start(path: String) {
        @Suppress("DEPRECATION")
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(path)
            prepare()
            start()
        }
    }

    /**
     * Stops and releases the recorder; does nothing when none is running. A recording stopped
     * before any audio was taken is left unusable (MediaRecorder.stop throws then).
     */
    fun stop() {
        recorder?.run {
            try {
                stop()
            } catch (e: RuntimeException) {
            }
            release()
        }
        recorder = null
    }
}
