/*
 * Holds a required film purchase option; film info, payment session, bundle data and cashback
 * option may each be null.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.PaymentSession

/**
 * Data class equality compares all five properties, so two instances differ if any nullable field
 * differs.
 */
@Parcelize
data class BundleProductDetailArgs(
    val filmPurchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo?,
    val paymentSession: PaymentSession?,
    val bundleData: BundleData?,
    val cashbackOption: CashbackOption?,
) : Parcelable, ArgsValue
