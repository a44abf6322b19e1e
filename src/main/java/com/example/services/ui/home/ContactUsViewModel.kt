/*
 * Fetches contact-us data through the Repository as soon as the view model is created and
 * publishes each stage as a Resource in LiveData. The request runs on the IO dispatcher, so every
 * update goes through postValue rather than a main-thread setter.
 */
package com.example.services.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.ContactUsResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _contactUs = MutableLiveData<Resource<ContactUsResponse>>()
    val contactUs: LiveData<Resource<ContactUsResponse>> = _contactUs

    init {
        // Runs once per instance; views that subscribe later get the cached result without a new
        // request.
        fetchContactUs()
    }

    fun fetchContactUs(): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            _contactUs.postValue(Resource.Loading())
            val response = repository.getContactUs()
            // A null body and a false status both fall to the Error branch.
            if (response.body()?.status == true) {
                response.body()?.let {
                    _contactUs.postValue(Resource.Success(it))
                }
            } else {
                // Without a body the HTTP status message is the reason.
                _contactUs.postValue(Resource.Error(response.body()?.msg ?: response.message()))
            }
        } catch (t: Exception) {
            // A null exception message becomes the text "null" through toString.
            _contactUs.postValue(Resource.Error(t.message.toString()))
        }

    }
}
