package com.yandex.passport.analytics;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Takes the analytics SDK's answer to DeviceInfoProvider's identifiers request: the device id and
 * uuid go into the reference, and the waiting thread is released either way.
 */
public final class ExperimentsContainer implements IIdentifierCallback {
    public final DeviceInfoProvider provider;
    public final AtomicReference<SafeStringPair> result;
    public final CountDownLatch latch;

    public ExperimentsContainer(DeviceInfoProvider provider, AtomicReference<SafeStringPair> result, CountDownLatch latch) {
        this.provider = provider;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onReceive(Map<String, String> identifiers) {
        this.result.set(SafeStringPair.Companion.create(
                identifiers.get(YandexMetricaInternal.DEVICE_ID_KEY), identifiers.get(YandexMetricaInternal.UUID_KEY)));
        this.latch.countDown();
    }

    @Override
    public void onRequestError(Reason reason) {
        this.latch.countDown();
    }
}
