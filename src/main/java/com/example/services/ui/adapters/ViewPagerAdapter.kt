package com.example.services.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.services.ui.onbording.OnBoardingOneFragment

/**
 * The two onboarding pages. Both show OnBoardingOneFragment; OnBoardingActivity sets each page's
 * text and buttons when it is selected.
 */
class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = OnBoardingOneFragment()
}
