/*
 * Loads a customer's orders and their offers, and sends accept, reject, finish and rate requests
 * through the injected repository, publishing each outcome as a Resource. Every request method
 * launches a coroutine on the IO dispatcher in viewModelScope and reports Loading first. It then
 * reports Success with the response body when the body's status is true, and otherwise Error with
 * the body's message. Any exception becomes an Error carrying the exception message. Construction
 * immediately requests the orders for the stored user id.
 */
package com.example.services.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.services.pojo.AcceptOfferResponse
import com.example.services.pojo.MainResponse
import com.example.services.pojo.OffersByOrderIdResponse
import com.example.services.pojo.OrderResponse
import com.example.services.pojo.RejectOfferResponse
import com.example.services.repository.Repository
import com.example.services.sessionManager.Prefrence
import com.example.services.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {
    /**
     * Results go out with postValue because the coroutines run off the main thread, where setValue
     * would throw. If Loading and Success are posted before the main thread runs, observers may
     * see only the later value.
     */
    private val _orders = MutableLiveData<Resource<OrderResponse>>()
    val orders: LiveData<Resource<OrderResponse>> get() = _orders

    private val _offers = MutableLiveData<Resource<OffersByOrderIdResponse>>()
    val offers: LiveData<Resource<OffersByOrderIdResponse>> get() = _offers

    private val _acceptOffer = MutableLiveData<Resource<AcceptOfferResponse>>()
    val acceptOffer: LiveData<Resource<AcceptOfferResponse>> get() = _acceptOffer

    private val _rejectOffer = MutableLiveData<Resource<RejectOfferResponse>>()
    val rejectOffer: LiveData<Resource<RejectOfferResponse>> get() = _rejectOffer

    /**
     * This flow has no replay, so only collectors that are active at the time receive finish
     * results, and late collectors miss them. The LiveData fields instead keep their latest value
     * for new observers.
     */
    private val _finish = MutableSharedFlow<Resource<MainResponse>>()
    val finish = _finish.asSharedFlow()

    private val _rate = MutableSharedFlow<Resource<MainResponse>>()
    val rate = _rate.asSharedFlow()

    // Runs after the fields above are set, so the launched coroutine never sees them uninitialized
    init {
         // The user id is read once, at construction. If it changes later, the caller must call
         // getAllOrders again to reload.
         getAllOrders(Prefrence.userId)

    }

    fun getAllOrders(userId: Int) = viewModelScope.launch (Dispatchers.IO) {
        try {
            _orders.postValue(Resource.Loading())
            val response = repository.getAllOrders(userId)

            // A null body and a false status both take the else branch, because a nullable Boolean
            // only equals true when it is present and true.
            if (response.body()?.status == true) {
                response.body()?.let {
                    _orders.postValue(Resource.Success(it))
                }
            } else {
                // If the body is null, the !! throws a NullPointerException. The catch below turns
                // that into an Error with the exception's message.
                _orders.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            // When the exception has no message, toString on null yields the text "null", which
            // then becomes the error message.
            _orders.postValue(Resource.Error(e.message.toString()))
        }
    }

    fun getOffersByOrderId(orderId: Int) = viewModelScope.launch (Dispatchers.IO) {
        try {
            _offers.postValue(Resource.Loading())
            val response = repository.getOffersByOrderId(orderId)

            if (response.body()?.status == true) {
                response.body()?.let {
                    _offers.postValue(Resource.Success(it))
                }
            } else {
                _offers.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            _offers.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * The arguments go provider first, then order. finishOrder takes them in the opposite order,
     * so callers must match each signature.
     */
    fun acceptOffer(providerId: Int, orderId: Int) = viewModelScope.launch(Dispatchers.IO){
        try {
            _acceptOffer.postValue(Resource.Loading())
            val response = repository.acceptOffer(providerId, orderId)

            if (response.body()?.status == true) {
                response.body()?.let {
                    _acceptOffer.postValue(Resource.Success(it))
                }
            } else {
                _acceptOffer.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            _acceptOffer.postValue(Resource.Error(e.message.toString()))
        }
    }

    fun rejectOffer(providerId: Int, orderId: Int) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _rejectOffer.postValue(Resource.Loading())
            val response = repository.rejectOffer(providerId, orderId)

            if (response.body()?.status == true) {
                response.body()?.let {
                    _rejectOffer.postValue(Resource.Success(it))
                }
            } else {
                _rejectOffer.postValue(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            _rejectOffer.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * The order id comes first here, unlike acceptOffer and rejectOffer.
     */
    fun finishOrder(orderId: Int, providerId: Int) = viewModelScope.launch(Dispatchers.IO){
        try {
            _finish.emit(Resource.Loading())
            val response = repository.finishOrder(orderId, providerId)
            if (response.body()?.status == true) {
                response.body()?.let {
                    _finish.emit(Resource.Success(it))
                }
            } else {
                _finish.emit(Resource.Error(response.body()!!.msg))
            }
        }catch (e: Exception){
            _finish.emit(Resource.Error(e.message.toString()))
        }
    }

    /**
     * The rating and comment are forwarded exactly as given. This method does no range or empty
     * check on them.
     */
    fun rateProvider(providerId: Int,orderId: Int, rate: Float, comment: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            _rate.emit(Resource.Loading())
            val response = repository.rateProvider(providerId,orderId, rate, comment)
            if (response.body()?.status == true) {
                response.body()?.let {
                    _rate.emit(Resource.Success(it))
                }
            } else {
                _rate.emit(Resource.Error(response.body()!!.msg))
            }
        } catch (e: Exception) {
            _rate.emit(Resource.Error(e.message.toString()))
        }
    }

}
