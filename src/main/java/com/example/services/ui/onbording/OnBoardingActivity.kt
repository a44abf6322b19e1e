/*
 * Shows the onboarding pager and sends the user on to authentication. A ViewPager2 filled by
 * ViewPagerAdapter is tied to a page indicator. A page-change callback sets the caption and which
 * of the next/start buttons is visible: page 0 gets the first frame, and every other page gets the
 * second. Skip, or start after the last step, opens AuthenticationActivity and closes this screen.
 */
package com.example.services.ui.onbording

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.example.services.R
import com.example.services.databinding.ActivityOnBoardingBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.adapters.ViewPagerAdapter
import com.example.services.ui.auth.AuthenticationActivity

class OnBoardingActivity : AppCompatActivity() {
    lateinit var binding: ActivityOnBoardingBinding
    /**
     * Holds the last selected page index; the starting value of 1 is replaced as soon as the pager
     * reports a selected page.
     */
    var pos = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared at the very start so that SplachActivity, which checks this flag first, does not
        // route back here on later launches.
        Prefrence.isFirst = false
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        setupViewPager()
        handleClicks()
        setUpUi()
    }

    private fun handleClicks() {

        binding.skipTv.setOnClickListener {
            moveToAuthActivity()

        }
        binding.nextImgV.setOnClickListener {
            moveToNextFrame()
            // The buttons are swapped right away, without waiting for the page-change callback
            // that setupSecondFrame would otherwise handle.
            binding.nextImgV.visibility = View.GONE
            binding.startImgV.visibility = View.VISIBLE
        }
        binding.startImgV.setOnClickListener {
            moveToAuthActivity()

        }

    }

    private fun setupViewPager() {
        // Setting up Adapter
        val adapter = ViewPagerAdapter(this)
        binding.viewPagerOne.adapter = adapter
        // The adapter must be set before the indicator is bound, because the indicator reads its
        // pages from the pager.
        binding.indicator1.setViewPager(binding.viewPagerOne)
        binding.viewPagerOne.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pos = position
                if (pos == 0)
                    setupFirstFrame()
                else
                    setupSecondFrame()
            }
        })
    }

    /**
     * Returns the current page index plus the offset; for example, from page 0, getItem(1) gives
     * 1.
     */
    private fun getItem(i: Int): Int {
        return binding.viewPagerOne.currentItem + i
    }


    fun moveToAuthActivity() {
        val intent = Intent(this, AuthenticationActivity::class.java)
        startActivity(intent)
        // Finishing the activity removes onboarding from the back stack, so Back from
        // authentication does not return here.
        finish()
    }

    fun moveToNextFrame() {
        binding.viewPagerOne.setCurrentItem(getItem(1), true)
    }

    fun setupFirstFrame() {
        binding.nextImgV.visibility = View.VISIBLE
        binding.startImgV.visibility = View.GONE
        binding.textView2.text = "خدمات متعددة مع أكفأ مقدمى الخدمة لتختلر منهم"
    }

    fun setupSecondFrame() {
        binding.nextImgV.visibility = View.GONE
        binding.startImgV.visibility = View.VISIBLE
        binding.textView2.text = "قم بإدخال بيانات طلبك وتلقى عروض مختلفة للأسعار"
    }

    fun setUpUi() {
        // Only the exact value "en" gives left-to-right; any other language value, including an
        // unset one, gives right-to-left.
        if (Prefrence.language.equals("en")) {
            binding.rootLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR

        } else {
            binding.rootLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }
}
