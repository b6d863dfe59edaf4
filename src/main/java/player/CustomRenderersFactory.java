/*
 * Extends the default renderer factory so that the renderers passed to the constructor come first
 * in the returned array, followed by every renderer the default factory builds. Each call returns
 * a fresh array joining a copy of the custom renderers with the default ones.
 */
package player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.Arrays;

/**
 * Renderers factory that puts the given renderers before the default ones.
 */
public final class CustomRenderersFactory
        extends DefaultRenderersFactory {

    /**
     * Held by reference; the same instances are placed into every array createRenderers returns.
     */
    public final Renderer[] renderers;



    public CustomRenderersFactory(Renderer[] renderers, Context context) {
        super(context);
        this.renderers = renderers;
    }

    @Override // DefaultRenderersFactory
    public Renderer[] createRenderers(Handler handler,
                                             VideoRendererEventListener videoRendererEventListener,
                                             AudioRendererEventListener audioRendererEventListener,
                                             TextOutput textRendererOutput,
                                             MetadataOutput metadataRendererOutput) {
        // Copy the custom renderers.
        Renderer[] customRenderers = this.renderers;
        // Copying keeps the runtime component type Renderer, which lets the final cast to
        // Renderer[] succeed.
        Object[] customs = Arrays.copyOf(customRenderers, customRenderers.length);

        // Create exoplayer built-in renderers.
        Renderer[] defaultRenderers = super.createRenderers(handler,
                                                                                        videoRendererEventListener,
                                                                                        audioRendererEventListener,
                                                                                        textRendererOutput,
                                                                                        metadataRendererOutput);
        Intrinsics.checkNotNullExpressionValue(defaultRenderers, "super.createRenderers(\n \u2026rOutput\n                )");

        Intrinsics.checkNotNullParameter(customs, "<this>");
        int length1 = customs.length;
        int length2 = defaultRenderers.length;
        // The copy grows to hold both arrays, with custom renderers at the front; for 2 custom and
        // 5 default renderers the result has 7 slots, custom at 0 to 1 and defaults at 2 to 6.
        Object[] result = Arrays.copyOf(customs, length1 + length2);
        System.arraycopy(defaultRenderers, 0, result, length1, length2);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return (Renderer[]) result;

    }
}
