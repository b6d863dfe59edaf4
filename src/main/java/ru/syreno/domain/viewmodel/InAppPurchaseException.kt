/*
 * Exception subclass that carries only a message.
 */
package ru.syreno.domain.viewmodel

class InAppPurchaseException(message: String) : Exception(message)
