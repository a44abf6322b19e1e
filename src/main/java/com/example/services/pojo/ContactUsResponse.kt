/*
 * Wraps a status flag, a nullable msg and a non-null Contact object.
 */
package com.example.services.pojo

data class ContactUsResponse(
    val status: Boolean,
    val msg: String?,
    val contact: Contact
)
