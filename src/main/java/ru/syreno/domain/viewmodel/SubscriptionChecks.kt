package ru.syreno.domain.viewmodel

import user.Subscription

// No subscription, or one that holds nothing.
fun Subscription?.isNullOrEmpty() = this == null || isEmpty
