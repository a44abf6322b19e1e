/*
 * Loads the user's chat list through Repository as soon as the view model is created and exposes
 * each stage as a Resource on chats, so observers see Loading, then either Success or Error.
 */
package com.example.services.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.MyChatResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel@Inject constructor(private val repository: Repository):ViewModel() {
    private val _chats = MutableLiveData<Resource<MyChatResponse>>()
    val chats : LiveData<Resource<MyChatResponse>> = _chats

    init {
        getMyChats()
    }

    /**
     * This runs on Dispatchers.IO, so results are delivered with postValue rather than setValue.
     */
    private fun getMyChats(): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            _chats.postValue(Resource.Loading())
            val response = repository.getMyChats()
            // Success needs a body whose status is true; otherwise the body's msg is used, falling
            // back to the HTTP message when there is no body.
            if (response.body()!=null&&response.body()!!.status){
                response.body()?.let {
                    _chats.postValue(Resource.Success(it))
                }
            }else{
                val errorMsg = response.body()
                _chats.postValue(Resource.Error(errorMsg?.msg ?: response.message()))
            }

        }catch (e:Exception){
            _chats.postValue(Resource.Error(e.message.toString()))
        }
    }
}
