/*
 * Package-private contract for objects that accept a custom click handler; null is allowed.
 */
package com.yandex.mobile.ads.instream;

import androidx.annotation.Nullable;

interface CustomClickable {

    void setCustomClickHandler(@Nullable CustomClickHandler customClickHandler);

}
