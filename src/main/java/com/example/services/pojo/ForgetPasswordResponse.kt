/*
 * Status, msg and verifyCode read from verify_code; both strings may be null.
 */
package com.example.services.pojo

import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponse(
    val status: Boolean,
    val msg: String?,
    @SerializedName("verify_code") val verifyCode: String?
)
