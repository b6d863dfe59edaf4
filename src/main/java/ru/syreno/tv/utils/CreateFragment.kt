package ru.syreno.tv.utils

import androidx.fragment.app.Fragment

/**
 * A new fragment of class T whose arguments carry args, as create puts them.
 */
inline fun <reified T : Fragment> createFragment(vararg args: Any?): T = T::class.java.create(*args)
