package ru.syreno.domain.viewmodel

/**
 * The user has no subscription that opens the sport page.
 */
class UserHasNotSubscriptionException : Exception("User has no subscription for sport")
