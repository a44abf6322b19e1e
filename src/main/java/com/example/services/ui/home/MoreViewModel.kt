/*
 * Runs the sign-out request off the main thread and publishes its progress as Resource states on a
 * LiveData that the screen observes.
 */
package com.example.services.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.LogoutResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class MoreViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    private val _logout = MutableLiveData<Resource<LogoutResponse>>()
    val logout : LiveData<Resource<LogoutResponse>>
        get() = _logout

    /**
     * postValue is required from the IO dispatcher, and values posted before the main thread runs
     * can be merged, so an observer may see only the latest state.
     */
    fun logout(): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            _logout.postValue(Resource.Loading())
            val response = repository.logout()
            // Success needs status to be true; otherwise the body's msg becomes the error, and a
            // null body makes !! throw into the catch below.
            if (response.body()?.status == true) _logout.postValue(Resource.Success(response.body()!!)) else
                _logout.postValue(Resource.Error(response.body()!!.msg))
        }catch (e :Exception){
            // A null exception message becomes the text "null" through toString().
            _logout.postValue(Resource.Error(e.message.toString()))
        }
    }
}
