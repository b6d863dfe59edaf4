/*
 * A Glide request builder with no behaviour of its own: it only supplies a public constructor, so
 * the inherited RequestBuilder methods do all the work.
 */
package ru.syreno.domain;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request builder that AppRequestManager hands out for every resource type.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Takes the arguments of Glide's RequestBuilder constructor and hands them on unchanged.
     */
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
