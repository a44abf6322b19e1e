package com.example.services.pojo

/**
 * Offers of one order; an accepted offer comes first, with accepted = 1.
 */
data class OffersByOrderIdResponse(
    val status: Boolean,
    val msg: String?,
    val offer: List<Offer>
)
