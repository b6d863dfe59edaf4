/*
 * Exception whose message names the given Screen's runtime class as "Screen: <simple name>".
 */
package ru.syreno.navigation

import g0.l_2 as Screen

class FeatureInitializerNotFoundException(screen: Screen) : Exception("Screen: ${screen.javaClass.simpleName}")
