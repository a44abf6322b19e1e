package com.example.services.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.services.R
import com.example.services.ui.home.HomePageActivity
import com.example.services.utils.LoadingUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the auth_nav graph. Its fragments cast their activity to this class for the loading
 * dialog and for the move to home once a session is stored.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AuthenticationActivity : Hilt_AuthenticationActivity() {
    private lateinit var loadingUtil: LoadingUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made before the nav host's fragments can call showLoading or hideLoading.
        loadingUtil = LoadingUtil(this)
        setContentView(R.layout.activity_authentication)
    }

    fun showLoading() {
        loadingUtil.showLoading()
    }

    fun hideLoading() {
        loadingUtil.hideLoading()
    }

    /**
     * finish removes authentication from the back stack, so back from home does not return here.
     */
    fun navigateToHomeActivity() {
        startActivity(Intent(this, HomePageActivity::class.java))
        finish()
    }
}
