package ru.syreno.data.interactor;

import java.net.HttpURLConnection;

import ru.syreno.data.exception.OttApiException;

/**
 * A purchase order whose status lookup found no order. Carries HTTP 404, like
 * PurchaseNotFoundException.
 */
public final class PurchaseOrderNotFoundException extends OttApiException {
    public PurchaseOrderNotFoundException() {
        super(HttpURLConnection.HTTP_NOT_FOUND, null);
    }
}
