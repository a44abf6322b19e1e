// Stand-in for the audio record view library's AudioRecordView (com.varunjohn1990, not served):
// built in code into the given layout: a container for the screen's own layout above a bar with the
// attachment and camera buttons, the message field, the send button and a record button that starts
// recording on press and completes on release (a release away from the button cancels). The stand-in
// draws no emoji icon and no attachment animation.
package com.varunjohn1990.audio_record_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

class AudioRecordView {

    interface RecordingListener {
        fun onRecordingStarted()
        fun onRecordingLocked()
        fun onRecordingCompleted()
        fun onRecordingCanceled()
    }

    private lateinit var container: FrameLayout
    lateinit var messageView: EditText
        private set
    lateinit var sendView: View
        private set
    lateinit var attachmentView: View
        private set
    lateinit var cameraView: View
        private set
    private var recordingListener: RecordingListener? = null

    @SuppressLint("ClickableViewAccessibility")
    fun initView(view: ViewGroup) {
        val context = view.context
        container = FrameLayout(context)
        attachmentView = Button(context).apply { text = "File" }
        cameraView = Button(context).apply { text = "Photo" }
        messageView = EditText(context)
        sendView = Button(context).apply { text = "Send" }
        val recordView = Button(context).apply { text = "Rec" }
        recordView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    recordingListener?.onRecordingStarted()
                }
                MotionEvent.ACTION_UP -> {
                    v.isPressed = false
                    if (event.x in 0f..v.width.toFloat() && event.y in 0f..v.height.toFloat()) {
                        recordingListener?.onRecordingCompleted()
                    } else {
                        recordingListener?.onRecordingCanceled()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    recordingListener?.onRecordingCanceled()
                }
            }
            true
        }

        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(attachmentView, wrap())
            addView(cameraView, wrap())
            addView(messageView, LinearLayout.LayoutParams(0, WRAP, 1f))
            addView(sendView, wrap())
            addView(recordView, wrap())
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(MATCH, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(MATCH, WRAP))
        }
        view.addView(root, ViewGroup.LayoutParams(MATCH, MATCH))
    }

    /** Inflates [layoutRes] into the container and returns the inflated layout's root. */
    fun setContainerView(@LayoutRes layoutRes: Int): View {
        val layout = LayoutInflater.from(container.context).inflate(layoutRes, container, false)
        container.removeAllViews()
        container.addView(layout)
        return layout
    }

    fun setRecordingListener(recordingListener: RecordingListener) {
        this.recordingListener = recordingListener
    }

    /** The stand-in has no emoji icon, so there is nothing to show or hide. */
    fun showEmojiIcon(show: Boolean) {}

    /** The stand-in has no attachment animation, so there is nothing to remove. */
    fun removeAttachmentOptionAnimation(remove: Boolean) {}

    private fun wrap() = LinearLayout.LayoutParams(WRAP, WRAP)

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
