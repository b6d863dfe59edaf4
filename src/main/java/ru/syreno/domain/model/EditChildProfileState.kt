package ru.syreno.domain.model

/**
 * What the child profile screen opens on: the profile, one field's editor, or the deletion.
 */
enum class EditChildProfileState {
    INIT,
    EDIT,
    DELETE
}
