/*
 * Concrete splash entry point; all behaviour comes from BaseSplashActivity.
 */
package ru.syreno.tv.presentation.splash

class SplashActivity : BaseSplashActivity()
