/*
 * Shows and edits the signed-in user's profile inside HomePageActivity through four LiveData
 * streams from EditProfileViewModel: profile, governments, updateProfile and deleteProfile. Each
 * stream toggles the activity's loading indicator and shows either an error toast or its result.
 * When the governments list arrives, the spinner is filled with localized names and the stored
 * governorate is preselected. The edit button validates the form, saves the chosen governorate id
 * and sends a ProfileBody. Photo picking is a chain of steps: a permission request, then the
 * ImagePicker intent, then the picked file is kept in profilePic for the next update.
 */
package com.example.services.ui.home

import android.app.Activity
import android.app.Dialog
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.databinding.FragmentProfileBinding
import com.example.services.pojo.Government
import com.example.services.pojo.Profile
import com.example.services.pojo.ProfileBody
import com.example.services.sessionManager.Prefrence
import com.example.services.ui.auth.EditProfileViewModel
import com.example.services.utils.Resource
import com.example.services.utils.makeToast
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Hilt's plugin generates Hilt_ProfileFragment as the base class, which performs injection so that
 * viewModels() can supply a Hilt-provided EditProfileViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    companion object {
        private const val TAG = "profileFragment"
    }
    /**
     * Set in onViewCreated by casting the host activity, so the fragment must be hosted by
     * HomePageActivity; every observer and the image-path lookup rely on it.
     */
    private lateinit var parent: HomePageActivity
    private lateinit var profileBinding: FragmentProfileBinding
    private val viewModel:EditProfileViewModel by viewModels()
    /**
     * Stays null until a picture is picked; it is passed to ProfileBody as it is, so an update
     * without a new photo sends null.
     */
    private var profilePic: File? = null
    /**
     * Indexed by spinner position; this only lines up with the adapter because both are filled in
     * the same loop and in the same order.
     */
    private var governmentsList: List<Government> = ArrayList()
    private lateinit var citiesAdapter:ArrayAdapter<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        profileBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return profileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the observers are registered, because each observer calls parent as soon
        // as a value is delivered.
        parent = activity as HomePageActivity
        observeData()
        handleClicks()
    }


    private fun setupUI(user: Profile) {
        profileBinding.tvProfileName.text = user.username
        profileBinding.nameTextInputEditText.setText(user.username)
        profileBinding.phoneNumtextInputEditText.setText(user.phone)
        // Strips the plus sign and parses the rest, e.g. "+20" becomes 20; any other non-digit
        // character would make toInt throw NumberFormatException.
        profileBinding.countryCodePicker1.setCountryForPhoneCode(user.countryCode.replace("+","").toInt())
        Glide.with(requireContext()).load(user.image).into(profileBinding.profileImg)
    }
    private fun initGovernments() {
            citiesAdapter = ArrayAdapter(requireContext() ,android.R.layout.simple_spinner_item)
            profileBinding.governmentSpinner.adapter = citiesAdapter
    }
    private fun observeData(){
        viewModel.profile.observe(viewLifecycleOwner) {
            // Hiding first and showing again only for Loading keeps the indicator visible exactly
            // while the latest state is Loading.
            parent.hideLoading()
            if(it is Resource.Loading){
                parent.showLoading()
            }else if (it is Resource.Error){
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            } else if (it is Resource.Success){
                // Success is expected to carry a body; the !! throws if data is null.
                setupUI(it.data!!.profile)
            }
        }

        viewModel.governments.observe(viewLifecycleOwner){
            parent.hideLoading()
            if(it is Resource.Loading){
                Log.d(TAG, "Loading")
                parent.showLoading()
            }else if (it is Resource.Error){
                Log.d(TAG, "Error loading government")
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }else if(it is Resource.Success){
                Log.d(TAG, "Success loading government")
                // Builds a fresh adapter on every Success, so a re-delivered value replaces the
                // old entries instead of appending duplicates.
                initGovernments()

                governmentsList = it.data!!.government
                // Example: with [A id 3, B id 7] and currentGovernorateId 7, both names are added
                // in order and setSelection(1) picks B. With no match, the spinner keeps its
                // default first item. Any language other than "ar" gets nameEn.
                for ((index, value) in governmentsList.withIndex()) {
                    if(Prefrence.language=="ar"){
                        citiesAdapter.add(value.nameAr)
                    }else{
                        citiesAdapter.add(value.nameEn)
                    }
                    if(Prefrence.currentGovernorateId==value.id){
                        profileBinding.governmentSpinner.setSelection(index)
                    }
                }
            }
        }
        viewModel.updateProfile.observe(viewLifecycleOwner){
            parent.hideLoading()
            if(it is Resource.Loading){
                Log.d(TAG, "Loading")
                parent.showLoading()
            }else if (it is Resource.Error){
                Log.d(TAG, "Error loading government")
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }else if(it is Resource.Success){
                Log.d(TAG, "Success loading government")
                 makeToast(requireContext(),getString(R.string.profile_updated))
            }
        }
        viewModel.deleteProfile.observe(viewLifecycleOwner){
            parent.hideLoading()
            if(it is Resource.Loading){
                Log.d(TAG, "Loading")
                parent.showLoading()
            }else if (it is Resource.Error){
                Log.d(TAG, "Error deleteAccount")
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }else if(it is Resource.Success){
                Log.d(TAG, "Success deleteAccount")
                // Shows the server's message from the delete response; msg may be null.
                Toast.makeText(requireContext(), it.data?.msg, Toast.LENGTH_LONG).show()
            }
        }
    }
    private fun handleClicks() {
        profileBinding.btnChangePass.setOnClickListener {
            navigateToChangePassFragment()
        }
        profileBinding.profileBackImg.setOnClickListener {
            activity?.onBackPressed()
        }
        profileBinding.btnEditProfile.setOnClickListener {
            if(validate()){
               // validate has already ensured a non-negative position. The id is written to
               // Prefrence before the request is sent, so it stays changed even if the update
               // later fails.
               Prefrence.currentGovernorateId = governmentsList[profileBinding.governmentSpinner.selectedItemPosition].id
                viewModel.updateProfile(ProfileBody(Prefrence.userId,
                                                                            profileBinding.nameTextInputEditText.text.toString(),
                                                                            profileBinding.phoneNumtextInputEditText.text.toString(),
                                                                            governmentsList[profileBinding.governmentSpinner.selectedItemPosition].id.toString(),
                                                                            profilePic))
            }
        }

        profileBinding.addPhImg.setOnClickListener{
            // Android 13 (TIRAMISU) replaced READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES for
            // reading images, so the permission asked for depends on the running SDK level.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
                imagePermissionResult.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                imagePermissionResult.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        profileBinding.tvDeleteAccount.setOnClickListener {
            showDialog()
        }
    }

    private fun navigateToChangePassFragment(){
        val navController = Navigation.findNavController(requireView())
        navController.navigate(R.id.action_profileFragment_to_changePassFragment)
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, before it is created, as the Activity Result API requires.
     */
    private val imagePermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        if (result) {
            // Asks ImagePicker for a cropped image compressed to about 1024 KB and at most 1080 by
            // 1080 pixels. The built intent is handed to the second launcher rather than started
            // directly.
            ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .createIntent { intent ->
                    pickImageResultLauncher.launch(intent)
                }



        } else {

            Log.e("hello", "onActivityResult: PERMISSION DENIED")
            Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()

        }
    }
    /**
     * Handles three outcomes: RESULT_OK, ImagePicker.RESULT_ERROR, and any other code, which is
     * reported as a cancellation.
     */
    private val pickImageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data!!
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Resolves the returned URI to a file path, previews it in the avatar and
                    // keeps it for the next edit-profile request.
                    profilePic = File(getRealPathFromURI(parent, data.data!!))
                    Glide.with(requireContext())
                            .load(profilePic)
                            .into(profileBinding.profileImg)
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Falls back to the URI path when the content resolver returns no cursor.
    private fun getRealPathFromURI(activity: Activity, contentURI: Uri): String {
        // Queries the URI with every column and reads the DATA column of the first row, closing
        // the cursor once the value has been read.
        val result: String
        val cursor: Cursor? = activity.contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }


    /**
     * Checks name, then phone, then governorate, and stops at the first failure, so only one error
     * is shown at a time.
     */
    private fun validate(): Boolean {

        if (TextUtils.isEmpty(profileBinding.nameTextInputEditText.text)){
            profileBinding.nameTextInputLayout.error = getString(R.string.name_is_required)
            return false
        }
        if (TextUtils.isEmpty( profileBinding.phoneNumtextInputEditText.text)){
             profileBinding.phoneNumtextInputLayout .error=  getString(R.string.phone_is_required)
            return false
        }
        // The governorate comes from the spinner, which is empty until the list has loaded.
        if (profileBinding.governmentSpinner.selectedItemPosition < 0){
            // The spinner has no error field like the text inputs, so the message is shown as a
            // toast.
            Toast.makeText(requireContext(), getString(R.string.governorate_is_required), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun showDialog(){
        val dialog = Dialog(requireActivity())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancelable, so the back key or a tap outside the dialog also dismisses it.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.delete_account_layout)

        val window = dialog.window
        // dialog.window can be null, hence the safe call before the rounded background replaces
        // the default window background.
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        val cancelImage: ImageView = dialog.findViewById(R.id.cancelBtn)
        val refuseButton: Button = dialog.findViewById(R.id.refuseBtn)
        val acceptButton: Button = dialog.findViewById(R.id.acceptBtn)

        val rootLayout = dialog.findViewById<ConstraintLayout>(R.id.rootLayout)
        // Only "en" gets left-to-right; every other language value, including "ar", lays the
        // dialog out right-to-left.
        if(Prefrence.language=="en"){
            rootLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }else{
            rootLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        refuseButton.setOnClickListener {
            dialog.dismiss()
        }
        cancelImage.setOnClickListener {
            dialog.dismiss()
        }
        acceptButton.setOnClickListener {
             // Starts the deletion; its loading, error and success states are reported by the
             // deleteProfile observer in observeData.
             viewModel.deleteProfile()
        }

        dialog.show()
    }
}
