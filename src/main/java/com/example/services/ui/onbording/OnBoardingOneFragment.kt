/*
 * Onboarding page fragment that only inflates its binding and returns the root view, with no
 * behaviour of its own.
 */
package com.example.services.ui.onbording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.services.databinding.FragmentOnBoardingOneBinding

class OnBoardingOneFragment : Fragment() {
    lateinit var binding: FragmentOnBoardingOneBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment host adds the returned root to the
        // container itself.
        binding = FragmentOnBoardingOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
