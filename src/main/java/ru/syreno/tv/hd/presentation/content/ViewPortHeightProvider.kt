/*
 * Yields a function reading the texture view's current height each call.
 */
package ru.syreno.tv.hd.presentation.content

private val PromoblockPlayerController.provideViewPortHeight: () -> (Int)
    get() = controller@{ textureView.height }
