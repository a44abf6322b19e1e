package com.example.services.utils

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.example.services.R

/**
 * A modal loading dialog; showing or hiding it twice in a row does nothing more.
 */
class LoadingUtil(context: Context) {
    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showLoading() {
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
