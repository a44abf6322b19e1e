/*
 * Holds the state of one chat screen. getChatByUserAndProvidrId loads a conversation from the
 * repository on the IO dispatcher and publishes Loading, then Success or Error, through chat.
 * sendMessage hands text and optional attachments to the repository and, once that call returns,
 * reloads the same conversation so chat shows the result. Failed sends leave chat untouched and
 * report through unsent. Values go out with postValue because all this work runs off the main
 * thread.
 */
package com.example.services.ui.chat_room

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.ChatByIdResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ChatRoomViewModel @Inject constructor(
    private val repository: Repository
):ViewModel() {
    private val _chat = MutableLiveData<Resource<ChatByIdResponse>>()
    val chat :LiveData<Resource<ChatByIdResponse>>
    get() = _chat

    /**
     * A send that failed: its message is the reason, its data the text that was not sent.
     */
    private val _unsent = MutableLiveData<Resource<String>>()
    val unsent: LiveData<Resource<String>>
    get() = _unsent

    fun getChatByUserAndProvidrId(providerId: Int, orderId: Int) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _chat.postValue(Resource.Loading())
                val response = repository.getChatByUserAndProvidrId(
                    providerId = providerId, orderId = orderId
                )
                // Success needs a body whose status is true; a false status posts the body's msg
                // as the error, and a null body makes the !! throw, which the catch below turns
                // into an Error.
                if (response.body()?.status == true) {
                    response.body()?.let { _chat.postValue(Resource.Success(it)) }
                } else {
                    _chat.postValue(Resource.Error(response.body()!!.msg))
                }
            } catch (e: Exception) {
                // e.message can be null, and toString then gives the text "null" as the error
                // message.
                _chat.postValue(Resource.Error(e.message.toString()))
            }
        }

    fun sendMessage(
        userId: Int,
        providerId: Int,
        message: String?,
        image: File?,
        file: File?,
        record: File?,
        orderId: Int
    ) = viewModelScope.launch(Dispatchers.IO) {
        try {
            repository.sendMessage(
                userId, providerId, message, image, file, record, orderId
            )

            // Reached only when the repository call returned without throwing; it launches its own
            // coroutine, so this send job ends before the reload does.
            getChatByUserAndProvidrId(providerId, orderId)

        } catch (e: Exception) {
        // The chat keeps its last state; the failure and the unsent text go to unsent.
        Log.d("chatRoom", "sendMessage: " + e.message)
        _unsent.postValue(Resource.Error(e.message.toString(), message ?: ""))
    }
}}
