package ru.syreno.data.model.user

import app.adapter.RuntimeFieldAnnotation

import g6.b_2

enum class ParentalControlStatus {
    @b_2("ALLOWED")
    ALLOWED,
    /**
     * ParentalControl also uses DENIED as its default status.
     */
    @RuntimeFieldAnnotation
    @b_2("DENIED")
    DENIED
}
