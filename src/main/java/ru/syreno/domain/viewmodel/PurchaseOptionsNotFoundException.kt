package ru.syreno.domain.viewmodel

/**
 * Neither the EST nor the TVOD purchase option of the film is available.
 */
class PurchaseOptionsNotFoundException : Exception()
