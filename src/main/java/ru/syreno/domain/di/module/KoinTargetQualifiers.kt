/*
 * Qualifier names shared between Koin modules, so that a value bound under one name in one module
 * can be read by another.
 */
package ru.syreno.domain.di.module

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

val monitoringProjectQualifier: StringQualifier = named("MONITORING_PROJECT_QUALIFIER")
val contentStreamsAlgorithmVersionQualifier: StringQualifier = named("CONTENT_STREAMS_ALGORITHM_VERSION_QUALIFIER")
val promotionAspectRatioVersionQualifier: StringQualifier = named("PROMOTION_ASPECT_RATIO_VERSION_QUALIFIER")
