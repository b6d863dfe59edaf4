/*
 * Abstract base exception holding a nullable RequestId that each subclass passes up.
 */
package ru.syreno.shared.common.network

import requestid.RequestId

abstract class ApiException constructor(val requestId: RequestId?) : Exception()
