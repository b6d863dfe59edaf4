package ru.yandex.video.data.dto

/**
 * Marks the enum constant that JSON null or an unknown name reads as.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Default
