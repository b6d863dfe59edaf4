package ru.syreno.domain.viewmodel

/**
 * A payment the store or the bank declined for lack of funds (NOT_ENOUGH_FUNDS).
 */
class NotEnoughMoneyException : Exception()
