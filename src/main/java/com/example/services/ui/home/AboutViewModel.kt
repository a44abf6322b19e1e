/*
 * Loads the about-us content when the view model is created and exposes it as a Resource through
 * about, which AboutFragment observes. getAboutUs runs on the IO dispatcher and posts Loading,
 * then Success when the body's status is true, otherwise Error with the body's msg or the
 * exception's message.
 */
package com.example.services.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.AboutUsResponse
import com.example.services.repository.Repository
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val repository: Repository
):ViewModel() {
    private val _about = MutableLiveData<Resource<AboutUsResponse>>()
    val about :LiveData<Resource<AboutUsResponse>>
     get() = _about

    /**
     * Fetching here means a configuration change reuses the same view model and its loaded result
     * instead of requesting it again.
     */
    init {
        getAboutUs()
    }

    fun getAboutUs() = viewModelScope.launch(Dispatchers.IO) {
        try {
            _about.postValue(Resource.Loading())
            val response = repository.getAboutUs()
            if (response.body()?.status == true){
                response.body()?.let { _about.postValue(Resource.Success(it)) }
            }else{
                _about.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception){
            _about.postValue(Resource.Error(e.message.toString()))
        }
    }
}
