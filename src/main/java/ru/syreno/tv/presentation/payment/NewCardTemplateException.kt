package ru.syreno.tv.presentation.payment

/**
 * The page of the new card form could not be loaded or failed while shown.
 */
class NewCardTemplateException : Exception("New card template failed")
