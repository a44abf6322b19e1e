/*
 * Wraps the ApiService calls so that callers pass only the data specific to each request. Every
 * call reads its session values from the Prefrence object at the moment it runs: the language, and
 * for calls that need them the token, user id or FCM token. Those values must therefore already be
 * stored before the token-bearing methods are called. Most methods return whatever their
 * ApiService call returns. updateProfile and sendMessage choose between a plain call and a
 * multipart call depending on which inputs are non-null, and they wrap Files as OkHttp multipart
 * parts.
 */
package com.example.services.repository

import android.util.Log
import com.example.services.api.ApiService
import com.example.services.pojo.ProfileBody
import com.example.services.pojo.SignUpBody
import com.example.services.sessionManager.Prefrence
import com.example.services.utils.toMap
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The only state is the injected api. The session values are never cached here, so a change to
 * Prefrence (for example a new token after login) is picked up by the next call.
 */
class Repository @Inject constructor(private val api: ApiService) {
    suspend fun getGovernorates() = api.getGovernorates(lang = Prefrence.language)
    suspend fun signUp(signUpBody: SignUpBody) =
        api.signUp(signUpBody = signUpBody, lang = Prefrence.language)

    suspend fun checkPhone(countryCode: String, phone: String) =
        api.checkPhone(countryCode = countryCode, phone = phone, lang = Prefrence.language)

    suspend fun login(phone: String, countryCode: String, password: String) = api.login(
        phone = phone,
        countryCode = countryCode,
        password = password,
        lang = Prefrence.language
    )

    suspend fun forgetPassword(phone: String) =
        api.forgetPassword(phone = phone, lang = Prefrence.language)

    suspend fun rechangePassword(phone: String, countryCode: String, password: String) =
        api.rechangePassword(
            phone = phone,
            countryCode = countryCode,
            password = password,
            lang = Prefrence.language
        )

    suspend fun getProfile() =
        api.getProfile(token = Prefrence.token, lang = Prefrence.language)

    suspend fun deleteProfile() =
        api.deleteProfile(token = Prefrence.token, lang = Prefrence.language)

    suspend fun logout() = api.logout(token = Prefrence.token, lang = Prefrence.language)
    /**
     * With an image, sends a multipart request: the fields come from updateBody.toMap() plus one
     * "image" part. Without an image, it passes the whole ProfileBody to the non-multipart
     * updateProfile overload.
     */
    suspend fun updateProfile(updateBody: ProfileBody) =
        if (updateBody.image != null) {
            // The part's filename is the file's own name, and its content type is
            // multipart/form-data, the same type used for every part built in this class.
            val imagePart = MultipartBody.Part.createFormData(
                "image",
                updateBody.image.name,
                updateBody.image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            api.updateProfile(
                token = Prefrence.token,
                lang = Prefrence.language,
                updateProfileMap = updateBody.toMap(),
                image = imagePart
            )
        } else api.updateProfile(
            token = Prefrence.token,
            lang = Prefrence.language,
            updateBody = updateBody
        )


    suspend fun getAllDepartments() = api.getDepartments(lang = Prefrence.language)
    suspend fun getDepartmentById(departmentId: Int) =
        api.getDepartmentById(id = departmentId, lang = Prefrence.language)

    /**
     * The user id is a parameter here, not read from Prefrence, so the caller decides whose order
     * is created.
     */
    suspend fun addOrder(userId: Int, departmentId: Int, governmentId: Int, body: String) =
        api.addOrder(
            token = Prefrence.token,
            user_id = userId,
            depart_id = departmentId,
            government_id = governmentId,
            body = body,
            lang = Prefrence.language
        )

    /**
     * Like addOrder, the user id comes from the caller. getNotifications and rateProvider instead
     * read Prefrence.userId.
     */
    suspend fun getAllOrders(userID: Int) =
        api.getUserOredrs(
            token = Prefrence.token,
            lang = Prefrence.language,
            user_id = userID
        )

    suspend fun getOffersByOrderId(orderId: Int) =
        api.getOffersByOrderId(
            token = Prefrence.token,
            lang = Prefrence.language,
            id = orderId
        )

    /**
     * providerId is sent as id and orderId as order_id; rejectOffer below maps its arguments the
     * same way.
     */
    suspend fun acceptOffer(providerId: Int, orderId: Int) =
        api.acceptOffer(
            token = Prefrence.token,
            lang = Prefrence.language,
            id = providerId,
            order_id = orderId
        )

    suspend fun rejectOffer(providerId: Int, orderId: Int) =
        api.rejectOffer(
            token = Prefrence.token,
            lang = Prefrence.language,
            id = providerId,
            order_id = orderId
        )

    suspend fun getMyChats() = api.getMyChat(token = Prefrence.token, lang = Prefrence.language)
    suspend fun getChatById(chatId: Int) = api.getChatById(
        token = Prefrence.token,
        lang = Prefrence.language,
        id = chatId
    )

    /**
     * Only the provider and order are parameters. The user side of the chat is always
     * Prefrence.userId, the stored user.
     */
    suspend fun getChatByUserAndProvidrId(providerId: Int, orderId: Int) =
        api.getChatByUserAndProvidrId(
            token = Prefrence.token,
            lang = Prefrence.language,
            userId = Prefrence.userId,
            providerId = providerId,
            orderId = orderId
        )

    /**
     * Sends exactly one kind of content, checked in this order: message, then image, then file,
     * then record. For example, message "hi" together with an image sends only the text, and the
     * image is never uploaded. If all four are null, the method returns null and makes no request.
     * isUser is always 1 on every branch.
     */
    suspend fun sendMessage(
        userId: Int,
        providerId: Int,
        message: String?,
        image: File?,
        file: File?,
        record: File?,
        orderId: Int
    ) = if (message != null) {
        api.sendMessage(
            token = Prefrence.token,
            lang = Prefrence.language,
            userId = userId,
            providerId = providerId,
            isUser = 1,
            message = message, orderId = orderId
        )
    } else if (image != null) {
        // The multipart endpoints take every field as a RequestBody, so the two ids and the sender
        // flag 1 are turned into text bodies.
        val userIdPart = userId.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val providerPart = providerId.toString()
            .toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val sendBy =
            1.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val imagePart = image.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val body = imagePart?.let {
            // The uploaded image travels under the form field "image", with the file's name as its
            // filename.
            MultipartBody.Part.createFormData(
                "image",
                image.name,
                it
            )
        }
        if (body != null)
            api.sendImageMessage(
                token = Prefrence.token,
                lang = Prefrence.language,
                userId = userIdPart,
                providerId = providerPart,
                isUser = sendBy,
                image = body,
                orderId = orderId
            )
        else null
    } else if (file != null) {
        val userIdPart = userId.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val providerPart = providerId.toString()
            .toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val sendBy =
            1.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val filePart = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val body = filePart?.let {
            // The file branch repeats the image branch, except that the part is named "file" and
            // the request goes to sendFileMessage.
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                it
            )
        }
        if (body != null)
            api.sendFileMessage(
                token = Prefrence.token,
                lang = Prefrence.language,
                userId = userIdPart,
                providerId = providerPart,
                isUser = sendBy,
                file = body,
                orderId = orderId
            )
        else null
    } else if (record != null) {
        // Logs the recording's file name at debug level before the upload is built.
        Log.d("Repository", "sendMessage: ${record.name}")
        val userIdPart = userId.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val providerPart = providerId.toString()
            .toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val sendBy =
            1.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val filePart = record.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // Unlike the image and file branches, the part here is built directly, with no let
        // wrapper, under the field name "record".
        val body = MultipartBody.Part.createFormData(
            "record",
            record.name,
            filePart
        )

        api.sendRecordMessage(
            token = Prefrence.token,
            lang = Prefrence.language,
            userId = userIdPart,
            providerId = providerPart,
            isUser = sendBy,
            record = body,
            orderId = orderId
        )
    } else null

    suspend fun getAboutUs() = api.getAboutUs(lang = Prefrence.language)
    suspend fun getTerms() = api.getTerms(lang = Prefrence.language)
    suspend fun getContactUs() = api.getContactUs(lang = Prefrence.language)
    suspend fun getSliders() = api.getSliders(lang = Prefrence.language)
    /**
     * Returns Unit and discards the API result. It sends the stored FCM token for the stored user,
     * always with mobileId 0, and passes no language.
     */
    suspend fun updateFCMToken() {
        api.updateFCMToken(
            token = Prefrence.token,
            userId = Prefrence.userId,
            fcmToken = Prefrence.FCMToken,
            mobileId = 0,
        )
    }

    suspend fun getNotifications() = api.getNotifications(
        lang = Prefrence.language,
        token = Prefrence.token,
        userId = Prefrence.userId
    )

    /**
     * Passes no language, unlike most calls in this class.
     */
    suspend fun finishOrder(orderId: Int, providerId: Int) = api.finishOrder(
        token = Prefrence.token,
        orderId = orderId,
        providerId = providerId,
    )

    /**
     * The rate is forwarded as a Float unchanged. The rating user is always Prefrence.userId, and
     * no language is sent.
     */
    suspend fun rateProvider(providerId: Int, orderId: Int, rate: Float, comment: String) =
        api.rateProvider(
            token = Prefrence.token,
            userId = Prefrence.userId,
            orderId = orderId,
            providerId = providerId,
            rate = rate,
            comment = comment,
        )


}
