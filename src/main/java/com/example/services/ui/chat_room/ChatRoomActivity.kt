/*
 * Runs a chat screen for one provider and order: it reads the provider and order from the
 * launching intent, polls the view model for the conversation and shows each successful result in
 * a ChatAdapter list. Text, picked images, picked PDFs and voice recordings all leave through the
 * same viewModel.sendMessage call, each under a loading dialog that the chat and unsent observers
 * hide again. onCreate must create the adapter in setupRecyclerView before handleClicks, because
 * handleClicks attaches listeners to it. onDestroy releases the adapter's audio and cancels the
 * polling job.
 */
package com.example.services.ui.chat_room

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.ActivityChatRoomBinding
import com.example.services.databinding.LayoutChatRoomBinding
import com.example.services.pojo.Message
import com.example.services.recorder.AudioRecorder
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.adapters.ChatAdapter
import com.example.services.utils.LoadingUtil
import com.example.services.utils.Resource
import com.example.services.utils.downloadFile
import com.example.services.utils.getFile
import com.example.services.utils.getRealPathFromURI
import com.example.services.utils.launchPeriodicAsync
import com.github.dhaval2404.imagepicker.ImagePicker
import com.permissionx.guolindev.PermissionX
import com.varunjohn1990.audio_record_view.AudioRecordView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.Deferred

@AndroidEntryPoint(AppCompatActivity::class)
class ChatRoomActivity : Hilt_ChatRoomActivity(){

    companion object {
        private const val TAG = "ChatRoomActivity"
    }

    /**
     * Scoped to this activity by viewModels(), so the same view model, and its LiveData, outlive a
     * configuration change.
     */
    private val viewModel: ChatRoomViewModel by viewModels()

    /**
     * Delegates.notNull throws if read before assignment; onCreate sets both ids from intent
     * extras before the polling job or any click can use them.
     */
    private var orderId by Delegates.notNull<Int>()
    private var providerId by Delegates.notNull<Int>()
    private lateinit var providerImg: String
    private lateinit var providerName: String
    private lateinit var binding: LayoutChatRoomBinding
    private lateinit var mainBinding: ActivityChatRoomBinding
    private lateinit var audioRecordView: AudioRecordView
    /**
     * Holds a recording only while one send call runs, then goes back to null.
     */
    private var audioFile: File? = null

    private lateinit var chatAdapter: ChatAdapter
    /**
     * Replaced as a whole by each successful chat load, never appended to.
     */
    private var messages: MutableList<Message> = ArrayList()

    /**
     * Both attachment fields are set just before a send and cleared right after it.
     */
    private var image: File? = null
    private var pdfFile: File? = null


    private lateinit var loadingUtil: LoadingUtil
    /**
     * Handle of the polling job, kept so that onDestroy can cancel it.
     */
    private lateinit var chatsTimer: Deferred<Unit>

    private lateinit var recorder: AudioRecorder

    /**
     * Start of the current recording, in whole seconds since the epoch.
     */
    private var recordTime = 0L
    /**
     * Null when starting the recorder threw, so the completion handler deletes instead of sending.
     */
    var recordFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainBinding = ActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        audioRecordView = AudioRecordView()
        loadingUtil = LoadingUtil(this)

        audioRecordView.initView(mainBinding.layoutMain)
        // The chat layout is placed inside the record view's container, so the message box, send,
        // attachment and camera buttons belong to audioRecordView rather than to binding.
        binding = LayoutChatRoomBinding.bind(audioRecordView.setContainerView(R.layout.layout_chat_room))
        recorder = AudioRecorder()
        audioRecordView.messageView.requestFocus()
        audioRecordView.showEmojiIcon(false)
        audioRecordView.removeAttachmentOptionAnimation(true)

        // The request finishes asynchronously; if any permission is refused, the activity closes
        // itself. Write access to storage is never granted from Android 13 on, so only older
        // versions ask for it.
        PermissionX.init(this)
            .permissions(
                listOfNotNull(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU },
                    Manifest.permission.RECORD_AUDIO
                )
            )
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    Toast.makeText(
                        this,
                        "Please Grant All Permissions",
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }

        // A missing id extra becomes -1 and is passed on to the view model unchanged.
        providerId = intent.getIntExtra("provider_id", -1)
        // A missing string extra turns into the literal text "null", since toString is called on a
        // nullable String.
        providerImg = intent.getStringExtra("provider_img").toString()
        providerName = intent.getStringExtra("provider_name").toString()

        orderId = intent.getIntExtra("order_id", -1)


        // Polls every 5000 ms with the same call as pull-to-refresh; the job starts before the
        // observers are attached.
        chatsTimer = lifecycleScope.launchPeriodicAsync(TimeUnit.SECONDS.toMillis(5)) {
            viewModel.getChatByUserAndProvidrId(providerId, orderId)
        }


        setupUi()
        // Must run before handleClicks, which registers download listeners on chatAdapter.
        setupRecyclerView()
        observeData()
        handleClicks()
    }

    private fun setupUi() {
        setupLang()
        Glide.with(this)
            .load(providerImg)
            .into(binding.providerImage)
        binding.tvName.text = providerName

    }

    private fun observeData() {
        viewModel.chat.observe(this) {
            // Every emission first clears both indicators, so only a Loading state turns the
            // refresh spinner back on.
            binding.refresher.isRefreshing = false
            loadingUtil.hideLoading()
            when (it) {
                is Resource.Loading -> {
                    binding.refresher.isRefreshing = true
                }
                is Resource.Error -> {
                    Log.d(TAG, "get chats error  ${it.message}")
                }
                is Resource.Success -> {
                    // The index of the newest message, e.g. 12 messages give position 11 to scroll
                    // to.
                    val lastMessagePosition = it.data?.messages?.size!! - 1
                    messages = it.data!!.messages as MutableList<Message>
                    chatAdapter.messages = messages
                    binding.messagesRecyclerView.scrollToPosition(lastMessagePosition)
                }
            }

        }
        // A failed send gives its text back to an empty box, so it can be sent again.
        viewModel.unsent.observe(this) {
            loadingUtil.hideLoading()
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            // The text is put back only when the box is still empty, so a newer draft is not
            // overwritten.
            if (audioRecordView.messageView.text.isEmpty()) audioRecordView.messageView.setText(it.data)
        }
    }

    private val mPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        if (result) {
            // The picked image is cropped and limited to 1080 by 1080 pixels before the result
            // comes back.
            ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .createIntent { intent ->
                    pickImageResultLauncher.launch(intent)
                }

        } else {
            Log.e("zeta9", "onActivityResult: PERMISSION DENIED");
        }
    }

    val pickImageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val uri = it.data!!.data!!
            // The content URI is turned into a file path so that the image can be sent as a File.
            val realPath = getRealPathFromURI(this@ChatRoomActivity, uri)
            image = File(realPath)
            loadingUtil.showLoading()
            // Arguments follow one order in every send: user id, provider id, text, image, PDF,
            // audio file, order id, with null for each part not sent.
            viewModel.sendMessage(
                Prefrence.getUserId(), providerId,
                null, image, null,null, orderId
            )
            // Cleared so that the send button does not send the same image again.
            image = null
        }
    }

    private val pickFileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val uri = it.data!!.data!!
            // getFile turns the picked PDF URI into a File for the send.
            pdfFile = getFile(this@ChatRoomActivity, uri)
            loadingUtil.showLoading()
            viewModel.sendMessage(
                Prefrence.getUserId(), providerId,
                null, null, pdfFile,null, orderId
            )
            pdfFile = null
        }

    }

    fun handleClicks() {
        audioRecordView.sendView.setOnClickListener {

            // Sends only when there is text or one of the attachment fields is set.
            if (!TextUtils.isEmpty(audioRecordView.messageView.text.toString()) || image != null || pdfFile != null || audioFile != null) {
                loadingUtil.showLoading()

                viewModel.sendMessage(
                    Prefrence.getUserId(), providerId,
                    audioRecordView.messageView.text.toString(), image, pdfFile,audioFile, orderId
                )


                // Cleared once the send is handed off; a failed send can restore the text through
                // the unsent observer.
                audioRecordView.messageView.setText("")
            }

        }
        binding.btnBack.setOnClickListener {
            finish()
        }

        audioRecordView.attachmentView.setOnClickListener {
            pickPdf()
        }


        chatAdapter.setOnPdfDoawnloadClickListerner {
            // Android 13 and later never grant write access to storage, and the download needs none.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Asks for the permission only; this branch does not start the download.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                );
            } else {
                // Downloads the file of the message whose download button was pressed.
                downloadFile(
                    this,
                    it.file
                )
                Toast.makeText(
                    this, getString(R.string.dowanloading),
                    Toast.LENGTH_LONG
                ).show()
            }

        }


        chatAdapter.setOnImageDownloadClickListerner {

        }


        binding.refresher.setOnRefreshListener {
            // Pull-to-refresh fetches the same conversation as the polling job.
            viewModel.getChatByUserAndProvidrId(providerId, orderId)
        }
        audioRecordView.cameraView.setOnClickListener {

            // Android 13 and later read pictures through READ_MEDIA_IMAGES, older versions through
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                mPermissionResult.launch(Manifest.permission.READ_MEDIA_IMAGES)
            else
                mPermissionResult.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        audioRecordView.setRecordingListener(object : AudioRecordView.RecordingListener {
            override fun onRecordingStarted() {
                recordTime = System.currentTimeMillis() / 1000
                recordFile =
                    File(filesDir, UUID.randomUUID().toString() + ".mp3")
                try {

                    recorder.start(recordFile!!.path)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Nothing is recorded, so there is no file to send.
                    recordFile = null
                }
                Log.d("RecordView", "onStart")
            }

            override fun onRecordingLocked() {

                // A locked recording goes on hands-free; it is stopped and sent on completion.
                Log.d("RecordView", "onLock")


            }

            override fun onRecordingCompleted() {
                // Only a gap of 2 whole seconds or more sends, e.g. a start at second 100 sends
                // from second 102 on; a shorter one is stopped and its file deleted.
                if (recordFile != null && System.currentTimeMillis() / 1000 - recordTime > 1) {
                    // Stopped without deleting, since the file is about to be sent.
                    stopRecording(false)
                    audioFile = recordFile

                    loadingUtil.showLoading()
                    viewModel.sendMessage(
                        Prefrence.getUserId(), providerId,
                        null, null, null,audioFile, orderId
                    )
                    // Cleared so that a later tap on the send button does not send the recording
                    // again.
                    audioFile = null
                } else {
                    stopRecording(true)
                }


            }

            override fun onRecordingCanceled() {
                // A cancelled recording is stopped and its file deleted, so nothing is sent.
                stopRecording(true)
                Log.d("RecordView", "onCancel")

            }
        })
    }

    private fun setupRecyclerView() {
        chatAdapter = ChatAdapter()
        binding.messagesRecyclerView.adapter = chatAdapter
        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun stopRecording(deleteFile: Boolean) {
        recorder.stop()
        // The file is deleted only when asked and only when one was created.
        if (recordFile != null && deleteFile) {
            recordFile!!.delete()
        }
    }

    private fun pickPdf() {
        //pick a pdf document
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // ACTION_GET_CONTENT with this MIME type lets the user choose only PDF documents.
        intent.type = "application/pdf"
        pickFileResultLauncher.launch(intent)
    }

    private fun setupLang() {
        if (Prefrence.getLanguage().equals("en")) {
            // "en" gives left-to-right layout and every other language (Arabic) right-to-left.
            binding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {

            binding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }


    override fun onDestroy() {
        // Releases the adapter's audio and cancels polling before the activity is torn down, so no
        // further chat requests are started for it.
        chatAdapter.destroyAudios()
        chatsTimer.cancel()
        super.onDestroy()
    }
}
