/*
 * Matches only subprofiles whose id equals the given subprofile's id; any other item gives false.
 */
package ru.syreno.tv.hd.presentation.user

import ru.syreno.data.model.user.UserSubprofile

class ActiveSubprofilePredicate(private val userSubprofile: UserSubprofile) : (Any) -> Boolean {
    override fun invoke(it: Any) = it is UserSubprofile && it.id == userSubprofile.id
}
