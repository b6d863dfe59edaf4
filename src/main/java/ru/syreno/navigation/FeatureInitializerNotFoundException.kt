package ru.syreno.navigation

import routing.Screen

/**
 * The message carries only the screen's simple class name, not its contents.
 */
class FeatureInitializerNotFoundException(screen: Screen< *>) : Exception("Screen: ${screen.javaClass.simpleName}")
