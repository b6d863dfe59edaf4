/*
 * Two parental control states, each tied by Gson to the JSON name it matches.
 */
package ru.syreno.data.model.user

import app.adapter.RuntimeFieldAnnotation

import com.google.gson.annotations.SerializedName as b_2

enum class ParentalControlStatus {
    @b_2("ALLOWED")
    ALLOWED,
    @RuntimeFieldAnnotation
    @b_2("DENIED")
    DENIED
}
