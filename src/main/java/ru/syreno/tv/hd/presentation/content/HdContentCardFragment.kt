/*
 * Concrete content card screen; it adds nothing to BaseHdContentCardFragment, which it extends.
 */
package ru.syreno.tv.hd.presentation.content

class HdContentCardFragment : BaseHdContentCardFragment()
