package ru.syreno.domain.viewmodel

import app.analytics.AnalyticsSettings
import storecheck.StoreAvailabilityChecker

// The store availability checker, under the name the view models read it by.
val AnalyticsSettings.billingConfig: StoreAvailabilityChecker
    get() = inAppSettings

// Payments go through the store when its billing is available.
fun StoreAvailabilityChecker.isInApp() = isStoreAvailable
