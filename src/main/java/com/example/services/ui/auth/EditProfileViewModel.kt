/*
 * Holds the state for a profile editing screen: it loads the profile and the governorate list, and
 * sends profile updates, password changes and profile deletion through the injected repository.
 * Every operation launches a coroutine on the IO dispatcher and reports into its own LiveData as
 * Loading, then Success or Error. Loading the profile and the governorates starts as soon as the
 * view model is created. A successful update also reloads the profile, so observers of profile see
 * the saved data.
 */
package com.example.services.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.DeleteProfileResponse
import com.example.services.pojo.GovernmentsResponse
import com.example.services.pojo.ProfileBody
import com.example.services.pojo.ProfileResponse
import com.example.services.pojo.RechangePasswordResponse
import com.example.services.pojo.UpdateBodyResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    /**
     * Each private MutableLiveData is written only inside this class, and screens observe the
     * matching read-only LiveData beside it.
     */
    private val _governments = MutableLiveData<Resource<GovernmentsResponse>>()
    val governments: LiveData<Resource<GovernmentsResponse>> = _governments

    private val _updateProfile = MutableLiveData<Resource<UpdateBodyResponse>>()
    val updateProfile: LiveData<Resource<UpdateBodyResponse>> = _updateProfile

    private val _changePass = MutableLiveData<Resource<RechangePasswordResponse>>()
    val changePass: LiveData<Resource<RechangePasswordResponse>> = _changePass

    private val _deleteProfile = MutableLiveData<Resource<DeleteProfileResponse>>()
    val deleteProfile: LiveData<Resource<DeleteProfileResponse>> = _deleteProfile

    private val _profile = MutableLiveData<Resource<ProfileResponse>>()
    val profile: LiveData<Resource<ProfileResponse>> = _profile
    /**
     * Both loads start here, each in its own coroutine, so their results can arrive in either
     * order.
     */
    init {
        loadProfile()
        loadGovernments()
    }
    /**
     * This runs on the IO dispatcher, so results go through postValue, which hands them to the
     * main thread. Loading is posted before the request so observers can show progress.
     */
    private fun loadProfile() = viewModelScope.launch(Dispatchers.IO) {
        try {
            _profile.postValue(Resource.Loading())
            val response = repository.getProfile()
            // A Success needs the body's status flag to be exactly true. A missing body or a false
            // status goes to the else branch.
            if (response.body()?.status == true) {
                response.body()?.let { _profile.postValue(Resource.Success(it)) }
            } else {
                // If the body is null here, the !! throws and the catch below posts an Error
                // instead.
                _profile.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            // When the exception has no message, toString on the null value gives the text "null".
            _profile.postValue(Resource.Error(e.message.toString()))
        }
    }
    private fun loadGovernments() = viewModelScope.launch(Dispatchers.IO) {
        try {
            _governments.postValue(Resource.Loading())
            val response = repository.getGovernorates()
            if (response.body()?.status == true) {
                response.body()?.let { _governments.postValue(Resource.Success(it)) }
            } else {
                _governments.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            _governments.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * Returns the launched Job. On success it posts the update result and then calls loadProfile,
     * which posts Loading and the fresh profile to profile.
     */
    fun updateProfile(updateBody: ProfileBody) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _updateProfile.postValue(Resource.Loading())
            val response = repository.updateProfile(updateBody)
            if (response.body()?.status == true) {
                response.body()?.let {
                    _updateProfile.postValue(Resource.Success(it))
                    loadProfile()
                }
            } else {
                _updateProfile.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            _updateProfile.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * The phone, country code and password go to the repository unchanged. The outcome is reported
     * only through changePass.
     */
    fun changePass(phone: String, countryCode: String, password: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _changePass.postValue(Resource.Loading())
            val response = repository.rechangePassword(phone, countryCode, password)
            if (response.body()?.status == true) {
                response.body()?.let { _changePass.postValue(Resource.Success(it)) }
            } else {
                _changePass.postValue(Resource.Error(response.body()!!.msg))
            }
        }
        catch (e: Exception) {
            _changePass.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * Follows the same Loading, then Success or Error flow. The outcome is only posted to
     * deleteProfile, and no other LiveData is changed here.
     */
    fun deleteProfile() = viewModelScope.launch(Dispatchers.IO) {
        try {
            _deleteProfile.postValue(Resource.Loading())
            val response = repository.deleteProfile()
            if (response.body()?.status == true) {
                response.body()?.let { _deleteProfile.postValue(Resource.Success(it)) }
            } else {
                _deleteProfile.postValue(Resource.Error(response.body()!!.msg))
            }
        }
        catch (e: Exception) {
            _deleteProfile.postValue(Resource.Error(e.message.toString()))
        }
    }
}
