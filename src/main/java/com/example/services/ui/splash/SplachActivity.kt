/*
 * Entry screen that forces Arabic, lays the view out right-to-left and, after a fixed delay, picks
 * the next screen from stored preferences. The delayed task and onDestroy share one Handler, so
 * leaving the screen early cancels the pending navigation.
 */
package com.example.services.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.services.R
import com.example.services.databinding.ActivitySplachBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.AuthenticationActivity
import com.example.services.ui.home.HomePageActivity
import com.example.services.ui.onbording.OnBoardingActivity
import com.example.services.utils.changeLang

class SplachActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplachBinding
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that builds the
     * activity, so the delayed block runs on that thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splach)
        // Forcing "ar" on every launch means setUpUi below always takes the right-to-left branch.
        changeLang(this, "ar")
        Prefrence.language = "ar"

        setUpUi()
        supportActionBar?.hide()

        // After 2000 ms this routes to onboarding on first run, to authentication without a token,
        // and to home otherwise, and finishes the splash screen.
        handler.postDelayed({

            when {
                // This case is checked before the token, so a first run goes to onboarding even
                // when a token is already stored.
                Prefrence.isFirst -> {
                    moveToOnBoardingActivity()
                }
                Prefrence.token.isEmpty() -> {
                    val intent = Intent(this, AuthenticationActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                else -> {
                    val intent = Intent(this, HomePageActivity::class.java)
                    startActivity(intent)
                    finish()
                }

            }

        }, 2000)

    }

    fun moveToOnBoardingActivity() {
        val intent = Intent(this, OnBoardingActivity::class.java)
        startActivity(intent)
        finish()
    }
    fun moveToAuthActivity() {
        val intent = Intent(this, AuthenticationActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun setUpUi() {
        if (Prefrence.language.equals("en")) {
            binding.rootLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding.rootLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback, so a splash closed before 2000 ms does not
        // start another activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
