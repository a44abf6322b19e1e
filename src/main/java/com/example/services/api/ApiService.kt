/*
 * Declares every backend call the app makes as a Retrofit interface, which Retrofit turns into a
 * working implementation at runtime. Language and session token travel as per-call header
 * arguments rather than through an interceptor, so callers supply them on each request. Many
 * requests are form-encoded fields; signUp and one updateProfile send a Gson-serialized body, and
 * chat attachments and the photo profile update go as multipart. All calls are suspend functions,
 * and all but updateFCMToken return a Response wrapper, so callers read the HTTP status and error
 * body themselves instead of catching an exception for a non-2xx reply.
 */
package com.example.services.api

import com.example.services.pojo.AboutUsResponse
import com.example.services.pojo.AcceptOfferResponse
import com.example.services.pojo.AddOrderResponse
import com.example.services.pojo.ChatByIdResponse
import com.example.services.pojo.ContactUsResponse
import com.example.services.pojo.DeleteProfileResponse
import com.example.services.pojo.DepartmentByIdResponse
import com.example.services.pojo.DepartmentsResponse
import com.example.services.pojo.ForgetPasswordResponse
import com.example.services.pojo.GovernmentsResponse
import com.example.services.pojo.LogoutResponse
import com.example.services.pojo.MainResponse
import com.example.services.pojo.MyChatResponse
import com.example.services.pojo.NotificationsResponse
import com.example.services.pojo.OffersByOrderIdResponse
import com.example.services.pojo.OrderResponse
import com.example.services.pojo.PhoneResponse
import com.example.services.pojo.ProfileBody
import com.example.services.pojo.ProfileResponse
import com.example.services.pojo.RechangePasswordResponse
import com.example.services.pojo.RejectOfferResponse
import com.example.services.pojo.SendMessageResponse
import com.example.services.pojo.SignUpBody
import com.example.services.pojo.SignUpResponse
import com.example.services.pojo.SlidersResponse
import com.example.services.pojo.TermsAndConditionsResponse
import com.example.services.pojo.UpdateBodyResponse
import com.example.services.pojo.UserResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Relative paths below resolve under the base URL set in AppModule; two methods share the name
 * updateProfile, and four post to the same sendMessage path, told apart only by how the body is
 * encoded.
 */
interface ApiService {
    // auth
    @POST("client-register")
    suspend fun signUp(
        @Header("lang") lang: String,
        @Body signUpBody: SignUpBody
    ): Response<SignUpResponse>

    /**
     * Fields are form-encoded, so the password travels in the request body rather than the URL
     * query.
     */
    @POST("client-login")
    @FormUrlEncoded
    suspend fun login(
        @Header("lang") lang: String,
        @Field("phone") phone: String,
        @Field("country_code") countryCode: String,
        @Field("password") password: String
    ): Response<UserResponse>

    /**
     * Only the phone is sent here, with no country code, unlike login and checkPhone.
     */
    @POST("client-forget-pass")
    @FormUrlEncoded
    suspend fun forgetPassword(
        @Header("lang") lang: String,
        @Field("phone") phone: String,
    ): Response<ForgetPasswordResponse>

    @POST("user/check-phone")
    @FormUrlEncoded
    suspend fun checkPhone(
        @Header("lang") lang: String,
        @Field("country_code") countryCode: String,
        @Field("phone") phone: String,
    ): Response<PhoneResponse>

    /**
     * The password argument is posted under the field name new_password, and the path string must
     * match the server route character for character.
     */
    @POST("user/rechangepassowrd")
    @FormUrlEncoded
    suspend fun rechangePassword(
        @Header("lang") lang: String,
        @Field("phone") phone: String,
        @Field("country_code") countryCode: String,
        @Field("new_password") password: String,
    ): Response<RechangePasswordResponse>

    // main
    @GET("getSliders")
    suspend fun getSliders(
        @Header("lang") lang: String
    ): Response<SlidersResponse>

    @GET("user/government")
    suspend fun getGovernorates(
        @Header("lang") lang: String
    ): Response<GovernmentsResponse>

    @GET("user/department")
    suspend fun getDepartments(
        @Header("lang") lang: String
    ): Response<DepartmentsResponse>

    /**
     * Uses POST with an id form field rather than a GET query, so the id travels in the body.
     */
    @POST("user/departmentById")
    @FormUrlEncoded
    suspend fun getDepartmentById(
        @Header("lang") lang: String,
        @Field("id") id: Int
    ): Response<DepartmentByIdResponse>

    // orders
    @POST("addOrder")
    @FormUrlEncoded
    suspend fun addOrder(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("user_id") user_id: Int,
        @Field("depart_id") depart_id: Int,
        @Field("government_id") government_id: Int,
        @Field("body") body: String,
    ): Response<AddOrderResponse>

    /**
     * The user id goes as a form field alongside the token header, so callers must pass both.
     */
    @POST("orders")
    @FormUrlEncoded
    suspend fun getUserOredrs(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("user_id") user_id: Int,
    ): Response<OrderResponse>

    /**
     * The parameter named id is posted as order_id.
     */
    @POST("getOfferByOrderId")
    @FormUrlEncoded
    suspend fun getOffersByOrderId(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("order_id") id: Int,
    ): Response<OffersByOrderIdResponse>

    /**
     * Here id is posted as provider_id and order_id names the order; both are Int, so swapping the
     * two arguments would compile without complaint.
     */
    @POST("acceptOffer")
    @FormUrlEncoded
    suspend fun acceptOffer(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("provider_id") id: Int,
        @Field("order_id") order_id: Int,
    ): Response<AcceptOfferResponse>

    /**
     * Same argument order as acceptOffer: provider first, then order.
     */
    @POST("rejectOffer")
    @FormUrlEncoded
    suspend fun rejectOffer(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("provider_id") id: Int,
        @Field("order_id") order_id: Int,
    ): Response<RejectOfferResponse>

    /**
     * Sends no lang header, unlike most calls here; rate is a Float form field, so 4.5f is written
     * as the text 4.5.
     */
    @POST("user/rateProvider")
    @FormUrlEncoded
    suspend fun rateProvider(
        @Header("token") token: String,
        @Field("user_id") userId: Int,
        @Field("provider_id") providerId: Int,
        @Field("order_id") orderId: Int,
        @Field("rate") rate: Float,
        @Field("comment") comment: String,
    ): Response<MainResponse>

    /**
     * No lang header; the argument order is order id then provider id, the reverse of acceptOffer
     * and rejectOffer.
     */
    @POST("finishOrder")
    @FormUrlEncoded
    suspend fun finishOrder(
        @Header("token") token: String,
        @Field("order_id") orderId: Int,
        @Field("provider_id") providerId: Int,
    ): Response<MainResponse>

    // notifications
    @POST("notifications")
    @FormUrlEncoded
    suspend fun getNotifications(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("user_id") userId: Int,
    ): Response<NotificationsResponse>

    /**
     * Has no declared return type, so it returns Unit: Retrofit discards the body, and a non-2xx
     * reply is thrown as an HttpException instead of being returned.
     */
    @POST("update-fcm-token")
    @FormUrlEncoded
    suspend fun updateFCMToken(
        @Header("token") token: String,
        @Field("user_id") userId: Int,
        @Field("fcm_token") fcmToken: String,
        @Field("mobile_id") mobileId: Int
    )

    // settings
    @GET("getTerms")
    suspend fun getTerms(
        @Header("lang")lang: String
    ): Response<TermsAndConditionsResponse>

    @GET("getAboutUs")
    suspend fun getAboutUs(
        @Header("lang")lang: String
    ): Response<AboutUsResponse>

    @GET("getContactUs")
    suspend fun getContactUs(
        @Header("lang")lang: String
    ): Response<ContactUsResponse>


    // chat
    @GET("myChats")
    suspend fun getMyChat(
        @Header("lang") lang: String,
        @Header("token") token: String,
    ): Response<MyChatResponse>

    /**
     * The parameter named id is posted as chat_id.
     */
    @POST("getMessagesByChat")
    @FormUrlEncoded
    suspend fun getChatById(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("chat_id") id: Int
    ): Response<ChatByIdResponse>

    /**
     * Identifies the chat by the user, provider and order ids together instead of a chat id; all
     * three are form fields.
     */
    @POST("getMessagesByUserAndProvider")
    @FormUrlEncoded
    suspend fun getChatByUserAndProvidrId(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("user_id") userId: Int,
        @Field("provider_id") providerId: Int, @Field("order_id") orderId: Int
    ): Response<ChatByIdResponse>

    /**
     * Text variant of the sendMessage call: is_user is sent as an Int, and every id is a plain
     * form field.
     */
    @POST("sendMessage")
    @FormUrlEncoded
    suspend fun sendMessage(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Field("user_id") userId: Int,
        @Field("provider_id") providerId: Int,
        @Field("is_user") isUser: Int,
        @Field("message") message: String,
        @Field("order_id") orderId: Int
    ): Response<SendMessageResponse>

    /**
     * Multipart variant of sendMessage; the image part has no name in its annotation, as Retrofit
     * requires for MultipartBody.Part, so the part's own form-data name is used. user_id,
     * provider_id and is_user arrive as prebuilt RequestBody values, while order_id is an Int that
     * the Gson converter serializes.
     */
    @Multipart
    @POST("sendMessage")
    suspend fun sendImageMessage(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Part("user_id") userId: RequestBody,
        @Part("provider_id") providerId: RequestBody,
        @Part("is_user") isUser: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("order_id") orderId: Int,

    ): Response<SendMessageResponse>

    /**
     * Same shape as sendImageMessage except for the attachment argument; the kind of upload
     * depends on the part the caller builds.
     */
    @Multipart
    @POST("sendMessage")
    suspend fun sendFileMessage(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Part("user_id") userId: RequestBody,
        @Part("provider_id") providerId: RequestBody,
        @Part("is_user") isUser: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("order_id") orderId: Int,
    ): Response<SendMessageResponse>

    /**
     * Same shape again, carrying the record part built by the caller.
     */
    @Multipart
    @POST("sendMessage")
    suspend fun sendRecordMessage(
        @Header("lang") lang: String,
        @Header("token") token: String,
        @Part("user_id") userId: RequestBody,
        @Part("provider_id") providerId: RequestBody,
        @Part("is_user") isUser: RequestBody,
        @Part record: MultipartBody.Part,
        @Part("order_id") orderId: Int,
    ): Response<SendMessageResponse>

    // profile
    @GET("user/logout")
    suspend fun logout(
        @Header("token") token: String,
        @Header("lang") lang: String
    ): Response<LogoutResponse>

    /**
     * In these profile calls token comes before lang, the reverse of the chat and order calls, so
     * positional arguments must follow this order.
     */
    @GET("user/profile")
    suspend fun getProfile(
        @Header("token") token: String,
        @Header("lang") lang: String
    ): Response<ProfileResponse>

    /**
     * JSON overload of updateProfile: ProfileBody is serialized by Gson, so no image can be sent
     * this way.
     */
    @POST("user/updateProfile")
    suspend fun updateProfile(
        @Header("token") token: String,
        @Header("lang") lang: String,
        @Body updateBody: ProfileBody
    ): Response<UpdateBodyResponse>

    @Multipart
    @POST("user/updateProfile")
    suspend fun updateProfile(
        @Header("token") token: String,
        @Header("lang") lang: String,
        @PartMap updateProfileMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?
    ): Response<UpdateBodyResponse>

    /**
     * Sends no fields; only the token and lang headers go with the request.
     */
    @POST("user/deleteProfile")
    suspend fun deleteProfile(
        @Header("token") token: String,
        @Header("lang") lang: String
    ): Response<DeleteProfileResponse>
}
