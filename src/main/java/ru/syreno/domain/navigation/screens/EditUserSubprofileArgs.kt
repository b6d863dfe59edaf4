/*
 * Names the subprofile to edit and carries its child-profile state, with an optional field that
 * may be null.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.data.model.user.UserSubprofileId
import ru.syreno.domain.model.ChildProfileField
import ru.syreno.domain.model.EditChildProfileState

/**
 * All three properties are written to the parcel by generated code.
 */
@Parcelize
data class EditUserSubprofileArgs(
    val userSubprofileId: UserSubprofileId,
    val childProfileState: EditChildProfileState,
    val childProfileField: ChildProfileField?
) : Parcelable, ArgsValue
