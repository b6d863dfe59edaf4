/*
 * Declares one call that fetches an arbitrary URL, passed through y_2, returning the body as a
 * String.
 */
package app.api

import pp.f_2
import pp.y_2
import retrofit2.Call

interface UrlApi {

    @f_2
    fun fetchUrl(@y_2 url: String): Call<String>
}
