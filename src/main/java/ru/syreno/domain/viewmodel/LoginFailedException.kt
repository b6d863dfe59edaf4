/*
 * Exception type for a failed login, with no message or cause of its own.
 */
package ru.syreno.domain.viewmodel

class LoginFailedException : Exception()
