/*
 * Exception whose message is the string form of the Promotion passed in.
 */
package ru.syreno.domain.interactor

import promotions.model.Promotion

class InvalidPromotionException(promotion: Promotion) : Exception(promotion.toString())
