/*
 * Yields a function reading the texture view's current width each call.
 */
package ru.syreno.tv.hd.presentation.content

private val PromoblockPlayerController.provideViewPortWidth: () -> (Int)
    get() = controller@{ textureView.width }
