package ru.syreno.data.interactor

/**
 * The backend refused to create a user profile because one already exists (409, ALREADY_EXISTS).
 */
class UserProfileAlreadyExistsException : Exception()
