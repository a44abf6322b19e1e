/*
 * Runs the sign-up and password-recovery network calls and publishes each result to the UI as
 * LiveData holding a Resource state. Every call launches a coroutine in viewModelScope on the IO
 * dispatcher. It posts Loading, asks the repository, then posts Success with the response body
 * when the body's status flag is true, or Error otherwise. Governorates load once at construction,
 * and the other calls run only when the screen invokes them. Each call writes to its own private
 * MutableLiveData, which is exposed read-only.
 */
package com.example.services.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.ForgetPasswordResponse
import com.example.services.pojo.GovernmentsResponse
import com.example.services.pojo.PhoneResponse
import com.example.services.pojo.RechangePasswordResponse
import com.example.services.pojo.SignUpBody
import com.example.services.pojo.SignUpResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    private val _governments = MutableLiveData<Resource<GovernmentsResponse>>()
    val governments: LiveData<Resource<GovernmentsResponse>> = _governments
    private val _signUpUser = MutableLiveData<Resource<SignUpResponse>>()
    val signUpUser: LiveData<Resource<SignUpResponse>> = _signUpUser

    private val _checkPhone = MutableLiveData<Resource<PhoneResponse>>()
    val checkPhone: LiveData<Resource<PhoneResponse>> = _checkPhone

    private val _changePass = MutableLiveData<Resource<RechangePasswordResponse>>()
    val changePass: LiveData<Resource<RechangePasswordResponse>> = _changePass


    private val _forgetPassCheck = MutableLiveData<Resource<ForgetPasswordResponse>>()
    val forgetPassCheck: LiveData<Resource<ForgetPasswordResponse>> = _forgetPassCheck

    /**
     * Runs at construction, so the governorate list is requested before any observer attaches;
     * LiveData keeps the last posted value for later observers.
     */
    init {
        fetchGovernments()
    }

    private fun fetchGovernments() = viewModelScope.launch(Dispatchers.IO) {
        try {
            // postValue is used because this runs on an IO thread. If several values are posted
            // before the main thread picks them up, observers may see only the last one.
            _governments.postValue(Resource.Loading())
            val response = repository.getGovernorates()
            // The status check is false both when status is false and when the body is null. A
            // null body then hits the !! below, which throws, and the catch turns that into an
            // Error.
            if (response.body()?.status == true)
                response.body()?.let { _governments.postValue(Resource.Success(it)) }
            else
                _governments.postValue(Resource.Error(response.body()!!.msg))
        } catch (e: Exception) {
            // When the exception carries no message, toString() on the null gives the text "null"
            // as the error.
            _governments.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * Each call starts a separate coroutine and returns its Job. Overlapping calls post to the
     * same LiveData, so the one that finishes last decides the final state.
     */
    fun signUp(signUpBody: SignUpBody) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _signUpUser.postValue(Resource.Loading())
            val response = repository.signUp(signUpBody)
            if (response.body()?.status == true)
                response.body()?.let { _signUpUser.postValue(Resource.Success(it)) }
            else
                _signUpUser.postValue(Resource.Error(response.body()!!.msg))
        } catch (e: Exception) {
            _signUpUser.postValue(Resource.Error(e.message.toString()))
        }
    }

    fun checkPhone(countryCode: String, phone: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _checkPhone.postValue(Resource.Loading())
            val response = repository.checkPhone(countryCode, phone)
            if (response.body()?.status == true)
                response.body()?.let { _checkPhone.postValue(Resource.Success(it)) }
            else
                _checkPhone.postValue(Resource.Error(response.body()?.msg ?: response.message()))
        } catch (e: Exception) {
            _checkPhone.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * The parameter order here is phone then countryCode, the reverse of checkPhone, so callers
     * must pass them in this order.
     */
    fun changePass(phone: String, countryCode: String, password: String) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _changePass.postValue(Resource.Loading())
                val response = repository.rechangePassword(phone, countryCode, password)
                if (response.body()?.status == true)
                    response.body()?.let { _changePass.postValue(Resource.Success(it)) }
                else
                    _changePass.postValue(Resource.Error(response.body()!!.msg))
            } catch (e: Exception) {
                _changePass.postValue(Resource.Error(e.message.toString()))
            }
        }

    /**
     * A body whose status is true is posted whole as Success, so the caller reads any further
     * fields from the ForgetPasswordResponse itself.
     */
    fun forgetPass(phone: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _forgetPassCheck.postValue(Resource.Loading())
            val response = repository.forgetPassword(phone)
            if (response.body()?.status == true)
                response.body()?.let { _forgetPassCheck.postValue(Resource.Success(it)) }
            else
                _forgetPassCheck.postValue(Resource.Error(response.body()!!.msg))
        } catch (e: Exception) {
            _forgetPassCheck.postValue(Resource.Error(e.message.toString()))
        }
    }

}
