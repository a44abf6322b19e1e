/*
 * Loads the terms once when the ViewModel is created and publishes Loading, then Success or Error,
 * through LiveData that the fragment observes. The work runs on the IO dispatcher, so every update
 * goes through postValue.
 */
package com.example.services.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.TermsAndConditionsResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class TermsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _terms = MutableLiveData<Resource<TermsAndConditionsResponse>>()
    val terms: LiveData<Resource<TermsAndConditionsResponse>> = _terms

    init {
        // Runs once per ViewModel instance, so a configuration change reuses the stored result
        // instead of fetching again.
        getTerms()
    }

    fun getTerms(): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            _terms.postValue(Resource.Loading())
            val response = repository.getTerms()
            // A null body fails this check, so the else branch's !! throws and the catch posts an
            // Error instead.
            if (response.body()?.status == true) {
                response.body()?.let {
                    _terms.postValue(Resource.Success(it))
                }
            } else {
                _terms.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            // Any failure, including network errors, becomes an Error; a null message becomes the
            // text "null".
            _terms.postValue(Resource.Error(e.message.toString()))
        }
    }

}
