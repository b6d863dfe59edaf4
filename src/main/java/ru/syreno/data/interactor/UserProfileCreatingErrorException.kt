/*
 * Exception holding the Retrofit response of a failed profile creation.
 */
package ru.syreno.data.interactor

import retrofit2.Response
import user.UserProfile2

class UserProfileCreatingErrorException(private val response: Response<UserProfile2>) : Exception()
