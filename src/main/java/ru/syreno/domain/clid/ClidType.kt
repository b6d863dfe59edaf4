/*
 * Associates startup and each purchase kind with its clid identifier string.
 */
package ru.syreno.domain.clid

enum class ClidType(val id: String) {
    STARTUP("clid1"),
    PURCHASE_EST("clid100011"),
    PURCHASE_TVOD("clid100012"),
    PURCHASE_SVOD("clid100013")
}
