package ru.syreno.data.interactor

/**
 * The backend needs a Yandex account (puid) for the request and the user has none (401 "puid
 * required").
 */
class YandexAccountIsNotExistException : Exception()
