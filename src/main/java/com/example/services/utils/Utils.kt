package com.example.services.utils

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.example.services.pojo.ProfileBody
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sets the locale of the context's resources (and the application's), so screens created after
 * this call load their strings in [lang] ("ar" or "en").
 */
fun changeLang(context: Context, lang: String) {
    val locale = Locale(lang)
    Locale.setDefault(locale)
    for (resources in listOf(context.resources, context.applicationContext.resources)) {
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

/**
 * Counts 60 seconds down in [timerTv]; [resendTv] is disabled meanwhile and enabled again at the
 * end, when the timer text is hidden.
 */
fun createTimer(context: Context, resendTv: TextView, timerTv: TextView): CountDownTimer {
    val locale = context.resources.configuration.locales[0]
    resendTv.isEnabled = false
    timerTv.visibility = View.VISIBLE
    return object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            timerTv.text = String.format(locale, "%02d:%02d", seconds / 60, seconds % 60)
        }

        override fun onFinish() {
            timerTv.visibility = View.GONE
            resendTv.isEnabled = true
        }
    }.start()
}

/**
 * Runs [action] at once and then every [repeatMillis] until the returned Deferred is cancelled
 * or the scope ends.
 */
fun CoroutineScope.launchPeriodicAsync(repeatMillis: Long, action: () -> Unit): Deferred<Unit> =
    async {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }

/**
 * Copies the content behind [uri] into the cache folder, under its display name, and returns
 * that file.
 */
fun getFile(context: Context, uri: Uri): File {
    var name = uri.lastPathSegment ?: "file"
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
        }
    val file = File(context.cacheDir, File(name).name)
    context.contentResolver.openInputStream(uri)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file
}

/**
 * The file path behind [uri]: the path itself for a file URI, the media store's path when it
 * has one, else the path of a copy in the cache folder.
 */
fun getRealPathFromURI(context: Context, uri: Uri): String {
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path.toString()
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
        }
    return getFile(context, uri).path
}

/**
 * Downloads [url] into the public Downloads folder through the system DownloadManager, with a
 * notification when it completes.
 */
fun downloadFile(context: Context, url: String) {
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
        .setTitle(uri.lastPathSegment)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

/**
 * Opens the dialer with [phone] filled in; the user places the call.
 */
fun makePhoneCall(context: Context, phone: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

@JvmName("makePhoneCallFrom")
fun Context.makePhoneCall(phone: String) = makePhoneCall(this, phone)

fun makeToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

@JvmName("makeToastFrom")
fun Context.makeToast(text: String) = makeToast(this, text)

/**
 * Opens an e-mail app with a new message to [addresses].
 */
fun composeEmail(context: Context, addresses: Array<out String?>) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_EMAIL, addresses)
    context.startActivity(intent)
}

/**
 * Opens a WhatsApp chat with [phone] (through its web link, so a browser takes it when the app
 * is missing).
 */
fun openWhatsApp(context: Context, phone: String) {
    visitWebsite(context, "https://api.whatsapp.com/send?phone=${phone.replace("+", "")}")
}

fun visitWebsite(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * The text parts of the multipart profile update, under the same names as the JSON update.
 */
fun ProfileBody.toMap(): Map<String, RequestBody> {
    val type = "text/plain".toMediaTypeOrNull()
    return mapOf(
        "user_id" to userId.toString().toRequestBody(type),
        "username" to username.toRequestBody(type),
        "phone" to phone.toRequestBody(type),
        "government_id" to governmentId.toRequestBody(type)
    )
}
