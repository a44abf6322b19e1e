/*
 * Loads notifications from the repository on a background coroutine and exposes each stage as a
 * Resource through read-only LiveData: Loading first, then Success or Error.
 */
package com.example.services.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.Notification
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val repository: Repository
    ) : ViewModel()
{
    private val _notifications = MutableLiveData<Resource<List<Notification>>>()
    val notifications: LiveData<Resource<List<Notification>>> = _notifications

    init {
        // Runs once per ViewModel instance, so a fragment re-created on rotation gets the last
        // posted state instead of a new fetch.
        fetchNotifications()
    }
    private fun fetchNotifications() = viewModelScope.launch(Dispatchers.IO) {
        try {
            // postValue is needed because this runs on Dispatchers.IO, where setValue would throw.
            _notifications.postValue(Resource.Loading())
            val response = repository.getNotifications()
            // Only a body whose status is exactly true counts as success; a false status or a
            // missing body goes to the else branch.
            if(response.body()?.status == true){
                _notifications.postValue(Resource.Success(response.body()!!.data.notifications))
            }else{
                _notifications.postValue(Resource.Error(response.body()!!.msg))
            }

        }catch (e : Exception){
            _notifications.postValue(Resource.Error(e.message.toString()))
        }
    }


}
