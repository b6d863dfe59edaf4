/*
 * Adds common parameters to an analytics event map: a fixed version string, the app signature and
 * every experiment value from ExperimentsStorage. The class is a Function1 so it can be handed
 * over as a map-filling callback, and invoke just delegates to fillParams. The app signature comes
 * from a Kotlin lazy delegate and is computed on the first getAppSignature call.
 */
package com.yandex.passport.analytics;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

import java.util.Map;

public final class MetricaParamsFiller implements kotlin.jvm.functions.Function1<Map<String, String>, kotlin.Unit> {

    public final ExperimentsStorage experimentsHolder;

    public final ContextUtils contextUtils;
    public final kotlin.Lazy appSignature$delegate;

    public MetricaParamsFiller(ExperimentsStorage experimentsStorage, ContextUtils contextUtils) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(experimentsStorage, "experimentsHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
        this.experimentsHolder = experimentsStorage;
        this.contextUtils = contextUtils;
        // The initializer receives this filler and does not run until the signature is first read;
        // the value is then reused.
        this.appSignature$delegate = kotlin.LazyKt.lazy(new DeferredStringProvider(this));
    }

    // Static accessor for the context utils of the given filler.
    public static final ContextUtils getContextUtils(MetricaParamsFiller filler) {
        return filler.contextUtils;
    }

    public final String getAppSignature() {
        return (String) this.appSignature$delegate.getValue();
    }

    @Override
    public kotlin.Unit invoke(Map<String, String> map) {
        fillParams(map);
        return kotlin.Unit.INSTANCE;
    }

    public void fillParams(Map<String, String> data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        data.put("am_version", "7.24.0");
        data.put("app_signature", getAppSignature());
        Map<String, String> allForMetrica = this.experimentsHolder.getExperiments();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allForMetrica, "experimentsHolder.allForMetrica");
        // Experiments are added last, so an experiment key equal to am_version or app_signature
        // overwrites the value put above.
        data.putAll(allForMetrica);
    }
}
