/*
 * Runs the login request off the main thread and reports its progress through loginUser as
 * Loading, then Success or Error. Each call to login starts a new coroutine in viewModelScope,
 * which is cancelled when the view model is cleared.
 */
package com.example.services.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.UserResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {
    private val _loginUser = MutableLiveData<Resource<UserResponse>>()
    val loginUser: LiveData<Resource<UserResponse>> = _loginUser

    fun login(phone: String, countryCode: String, password: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _loginUser.postValue(Resource.Loading())
                val res = repository.login(phone, countryCode, password)
                // Success needs a body whose status is true; otherwise the body's msg becomes an
                // Error, and a null body makes the !! throw into the catch below.
                if (res.body()?.status == true) {
                    res.body()?.let {
                        _loginUser.postValue(Resource.Success(it))
                    }
                } else {
                    _loginUser.postValue(Resource.Error(res.body()!!.msg))
                }
            } catch (e: Exception) {
                // Network or parsing failures surface as Error with the exception message, which
                // reads "null" when the exception has none.
                _loginUser.postValue(Resource.Error(e.message.toString()))
            }
        }
}
