/*
 * Lets the user switch the app between Arabic and English, or go back. Each language button stores
 * its code in Prefrence.language, and updateLanguage then applies it with changeLang. It then
 * restarts HomePageActivity, so the whole screen is built again with the new language.
 */
package com.example.services.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.services.databinding.FragmentSettingsBinding
import com.example.services.sessionManager.Prefrence
import com.example.services.utils.changeLang
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {
    lateinit var parent: HomePageActivity
    lateinit var settingsBinding: FragmentSettingsBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        settingsBinding = FragmentSettingsBinding.inflate(inflater, container, false)
        return settingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Host activity, which updateLanguage finishes and relaunches; the cast throws outside
        // HomePageActivity.
        parent = (activity as HomePageActivity)

        handleClicks()
    }

    private fun handleClicks() {
        settingsBinding.languageBtnAr.setOnClickListener {
            // Stored before updateLanguage is called, because that method reads the value back
            // from Prefrence.
            Prefrence.language = "ar"
            updateLanguage()
        }
        settingsBinding.languageBtnEn.setOnClickListener {
            Prefrence.language = "en"
            updateLanguage()
        }
        settingsBinding.settingsBackImgv.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    private fun updateLanguage() {
        changeLang(requireContext(), Prefrence.language)
        // finish only schedules the close, so the fragment is still attached when startActivity
        // runs, and the new activity starts with fresh views.
        parent.finish()
        startActivity(
            Intent(parent, HomePageActivity::class.java)
        )
    }


}
