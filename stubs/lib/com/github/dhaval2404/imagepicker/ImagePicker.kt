// Stand-in for the image picker library's ImagePicker (com.github.dhaval2404, not served): the
// intent goes to the system's image picker, which returns the picked image as it is (crop, compress
// and maxResultSize are taken but not applied).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class ImagePicker private constructor() {

    class Builder internal constructor() {
        fun crop() = this

        fun compress(maxSize: Int) = this

        fun maxResultSize(width: Int, height: Int) = this

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            onResult(intent)
        }
    }

    companion object {
        /** The result code of a failed pick; its text is in the extra read by [getError]. */
        const val RESULT_ERROR = 64
        private const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(activity: Activity) = Builder()

        @JvmStatic
        fun with(fragment: Fragment) = Builder()

        @JvmStatic
        fun getError(data: Intent?): String =
            data?.getStringExtra(EXTRA_ERROR) ?: "Unknown error"
    }
}
