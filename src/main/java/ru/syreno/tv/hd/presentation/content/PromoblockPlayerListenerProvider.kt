/*
 * Yields a factory creating a fresh PromoblockPlayerListener for this controller.
 */
package ru.syreno.tv.hd.presentation.content

private val PromoblockPlayerController.providePlayerListener: () -> PromoblockPlayerListener
    get() = thunk@{ return@thunk PromoblockPlayerListener(this) }
