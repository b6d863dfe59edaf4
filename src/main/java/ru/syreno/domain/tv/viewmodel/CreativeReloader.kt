package ru.syreno.domain.tv.viewmodel

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicLong

/**
 * Reloads of the interactive creative after an error: the fragment counts the errors in attempts
 * and asks for a reload through reloads while fewer than three were made.
 */
class CreativeReloader {
    val attempts = AtomicLong(0)
    val reloads: PublishSubject<Unit> = PublishSubject.create()
}
