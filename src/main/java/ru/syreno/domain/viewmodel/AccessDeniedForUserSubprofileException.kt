/*
 * Marker exception with no message or cause, recognized by its type alone.
 */
package ru.syreno.domain.viewmodel

class AccessDeniedForUserSubprofileException : Exception()
