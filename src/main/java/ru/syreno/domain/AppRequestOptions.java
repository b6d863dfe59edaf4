package ru.syreno.domain;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that AppRequestManager keeps as its default options.
 */
public final class AppRequestOptions extends RequestOptions {
}
