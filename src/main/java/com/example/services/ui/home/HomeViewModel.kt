/*
 * Loads and exposes home-screen data from the repository, and submits orders for the screen.
 * Construction starts loading sliders, departments and governments, and refreshes the FCM token.
 * Each result is wrapped as Resource.Loading, Success or Error. Sliders and departments are held
 * in state flows, governments in LiveData, and order results go through a shared flow that keeps
 * no value. Each request sets Loading first, then Success when the body's status is true, else
 * Error.
 */
package com.example.services.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.AddOrderResponse
import com.example.services.pojo.Department
import com.example.services.pojo.DepartmentsResponse
import com.example.services.pojo.GovernmentsResponse
import com.example.services.pojo.SlidersResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    /**
     * With no replay, a result emitted while nothing is collecting is lost, so the UI must be
     * collecting before it calls addOrder.
     */
    private val _addOrderflow = MutableSharedFlow<Resource<AddOrderResponse>>()
    val addOrderflow = _addOrderflow.asSharedFlow()


    /**
     * Starts as Loading, so the first collector sees a loading state before any response comes
     * back.
     */
    private val _slider = MutableStateFlow<Resource<SlidersResponse>>(Resource.Loading())
    val slider: StateFlow<Resource<SlidersResponse>> = _slider.asStateFlow()

    private val _departments = MutableStateFlow<Resource<List<Department>>>(Resource.Loading())
    val departments = _departments.asStateFlow()

    /**
     * Has no starting value until getGovernments posts one.
     */
    private val _governments = MutableLiveData<Resource<GovernmentsResponse>>()
    val governments: LiveData<Resource<GovernmentsResponse>> = _governments

    fun addOrder(
        userId: Int,
        departmentId: Int,
        governmentId: Int,
        body: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _addOrderflow.emit(Resource.Loading())
            val response =
                repository.addOrder(userId, departmentId, governmentId, body)
            // A null body and a false status both go to the else branch; there, a null body makes
            // body()!! throw, and the catch below reports it as Error.
            if (response.body()?.status == true) {
                _addOrderflow.emit(Resource.Success(response.body()!!))
            } else
                _addOrderflow.emit(Resource.Error(response.body()!!.msg))

        } catch (ex: Exception) {
            // If the exception has no message, toString() on null gives the text "null".
            _addOrderflow.emit(Resource.Error(ex.message.toString()))
        }
    }


    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * All four coroutines start here in this order, but they run concurrently, so they may finish
     * in any order.
     */
    init {
        getSliders()
        updateFCMToken()
        getDeprtments()
        getGovernments()
    }

    private fun updateFCMToken() = viewModelScope.launch {
        try {
            repository.updateFCMToken()
        } catch (ex: Exception) {
            // A token failure is only logged and leaves no state for the UI to observe.
            Log.d(TAG, "updateFCMToken: ${ex.message}")
        }
    }

    private fun getSliders() = viewModelScope.launch {
        try {
            _slider.emit(Resource.Loading())
            val response = repository.getSliders()
            if (response.body()?.status == true)
                _slider.emit(Resource.Success(response.body()!!))
            else _slider.emit(Resource.Error(response.body()!!.msg))
        } catch (ex: Exception) {
            Log.d(TAG, "getSliders: ${ex.message}")
            _slider.emit(Resource.Error(ex.message.toString()))
        }
    }

    /**
     * This is public, so the UI can call it again to reload, and it resets the state to Loading
     * first.
     */
    fun getDeprtments() = viewModelScope.launch {
        try {
            _departments.emit(Resource.Loading())
            val departments = repository.getAllDepartments()
            if (departments.body()?.status == true)
                // Success holds only the departments list, not the whole response.
                _departments.emit(Resource.Success(departments.body()!!.departments))
            else _departments.emit(Resource.Error(departments.body()!!.msg))
        } catch (ex: Exception) {
            Log.d(TAG, "getDeprtments: ${ex.message}")
            _departments.emit(Resource.Error(ex.message.toString()))
        }
    }

    private fun getGovernments() = viewModelScope.launch(Dispatchers.IO) {
        try {
            // postValue is needed because this runs on an IO thread. Pending posts can merge, so
            // observers may never see Loading if Success follows quickly.
            _governments.postValue(Resource.Loading())
            val response = repository.getGovernorates()
            if (response.body()?.status == true)
                _governments.postValue(Resource.Success(response.body()!!))
            else _governments.postValue(Resource.Error(response.body()!!.msg))
        } catch (ex: Exception) {
            _governments.postValue(Resource.Error(ex.message.toString()))
        }
    }
}
