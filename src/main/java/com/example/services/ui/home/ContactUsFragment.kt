/*
 * Shows the contact details served by ContactUsViewModel and turns them into tap actions. Once the
 * view exists, the fragment keeps the host HomePageActivity and observes the view model's Resource
 * stream. Loading shows the host's loader and Error shows a toast. Success stores the Contact,
 * fills the phone and email texts and attaches click listeners that pass the values to the utils
 * helpers for calls, mail, WhatsApp or a browser. These listeners exist only after the first
 * Success, so taps before then do nothing, including the back arrow.
 */
package com.example.services.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.services.databinding.FragmentContactUsBinding
import com.example.services.pojo.Contact
import com.example.services.utils.Resource
import com.example.services.utils.composeEmail
import com.example.services.utils.makePhoneCall
import com.example.services.utils.openWhatsApp
import com.example.services.utils.visitWebsite
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ContactUsFragment : Hilt_ContactUsFragment() {
    companion object {
        private const val TAG = "moreFragment"
    }
    /**
     * Set in onViewCreated; every observer callback uses it to hide or show the loading indicator.
     */
    private lateinit var parent: HomePageActivity
    /**
     * Assigned on each Success before listeners are attached; listeners read it at tap time, so
     * they see the latest contact.
     */
    private lateinit var contact: Contact
    private lateinit var contactUsBinding: FragmentContactUsBinding
    /**
     * Scoped to this fragment, so the fetch started in the view model's init runs once per
     * fragment instance, not once per view.
     */
    private val viewModel: ContactUsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contactUsBinding = FragmentContactUsBinding.inflate(inflater, container, false)
        return contactUsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be HomePageActivity; the cast throws a ClassCastException otherwise.
        parent = activity as HomePageActivity
        observeData()
    }

    fun observeData() {
        // Bound to the view's lifecycle; because LiveData keeps its last value, a recreated view
        // gets the latest Resource again and refills texts and listeners without a new request.
        viewModel.contactUs.observe(viewLifecycleOwner) { response ->
            parent.hideLoading()
            // The loader is hidden on every emission first and only Loading shows it again, so
            // Error and Success both end with it hidden.
            when (response) {
                is Resource.Loading -> {
                    Log.d(TAG, "getContact Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "getContact error  ${response.message}")
                    Toast.makeText(
                        requireContext(),
                        "getContact error ${response.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
                is Resource.Success -> {
                    // The view model posts Success only with a non-null response body.
                    response.data!!.let {
                        contact = it.contact
                        handleClicks()
                        // A null phone or email leaves the layout's default text in place.
                        if (contact.phone != null) {
                            contactUsBinding.contactText.text = contact.phone
                        }

                        if (contact.email != null) {
                            contactUsBinding.contactEmailText.text = contact.email
                        }

                    }
                }
            }
        }
    }

    /**
     * Each call replaces the previous listeners. Every action checks its field for null at tap
     * time and does nothing when it is absent. The phone feeds both the call row and WhatsApp, and
     * the email feeds both the email row and the mail icon.
     */
    fun handleClicks() {
        contactUsBinding.contactUsBackImgv.setOnClickListener {
            findNavController().navigateUp()
        }
        contactUsBinding.contactLayout.setOnClickListener {
            if (contact.phone != null) {
                makePhoneCall(requireContext(), contact.phone!!)
            }
        }
        contactUsBinding.contactEmailLayout.setOnClickListener {
            if (contact.email != null) {
                composeEmail(requireContext(), arrayOf(contact.email))
            }
        }
        contactUsBinding.whatsappImg.setOnClickListener {
            if (contact.phone != null) {
                openWhatsApp(requireContext(), contact.phone!!)
            }
        }
        contactUsBinding.twitterImg.setOnClickListener {
            if (contact.twitter != null) {
                visitWebsite(requireContext(), contact.twitter!!)
            }
        }
        contactUsBinding.telegramImg.setOnClickListener {
            if (contact.telegram != null) {
                visitWebsite(requireContext(), contact.telegram!!)
            }
        }
        contactUsBinding.facebookImg.setOnClickListener {
            if (contact.facebook != null) {
                visitWebsite(requireContext(), contact.facebook!!)
            }
        }
        contactUsBinding.snapImg.setOnClickListener {
            if (contact.snapchat != null) {
                visitWebsite(requireContext(), contact.snapchat!!)
            }
        }
        contactUsBinding.instaImg.setOnClickListener {
            if (contact.instagram != null) {
                visitWebsite(requireContext(), contact.instagram!!)
            }
        }
        contactUsBinding.mailImg.setOnClickListener {
            if (contact.email != null) {
                composeEmail(requireContext(), arrayOf(contact.email))
            }
        }
    }
}
