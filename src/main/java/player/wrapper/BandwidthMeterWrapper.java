/*
 * Wraps a BandwidthMeter so that each transfer event reaches both the wrapped meter's own listener
 * and one optional extra TransferListener, while estimates and event listeners stay with the
 * wrapped meter. The combined listener is built once in the constructor and handed out by
 * getTransferListener. Each of its callbacks first asks the delegate for its current listener and
 * calls it if present, then calls extraListener if that is set. Bitrate and first-byte estimates
 * are read back from the delegate unchanged.
 */
package player.wrapper;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class BandwidthMeterWrapper implements BandwidthMeter {

    /**
     * Read afresh on every event and may stay null. It can be set or cleared at any time, and
     * events after that reach the new value.
     */
    public TransferListener extraListener;
    public final BandwidthMeter delegate;
    /**
     * Built once per wrapper, so every call to getTransferListener returns the same object.
     */
    public final TransferListener transferListener;

    public BandwidthMeterWrapper(BandwidthMeter internalBandwidthMeter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalBandwidthMeter, "internalBandwidthMeter");
        this.delegate = internalBandwidthMeter;
        // Forwards every transfer event to the delegate's listener and then to the extra listener.
        this.transferListener = new TransferListener() {
            @Override
            public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                // Both arguments are checked before anything is forwarded, so a null source or
                // dataSpec reaches neither listener.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
                // The delegate's listener is looked up on each event rather than stored. A null
                // result skips only that listener, and the extra listener still runs.
                TransferListener it = BandwidthMeterWrapper.this.delegate.getTransferListener();
                if (it != null) {
                    // The delegate's listener runs first and the extra one second. An exception
                    // thrown by the delegate's listener stops the extra one from seeing this
                    // event.
                    it.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
                }
                TransferListener extra = BandwidthMeterWrapper.this.extraListener;
                if (extra != null) {
                    extra.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
                }
            }

            @Override
            public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
                TransferListener it = BandwidthMeterWrapper.this.delegate.getTransferListener();
                if (it != null) {
                    it.onTransferEnd(source, dataSpec, isNetwork);
                }
                TransferListener extra = BandwidthMeterWrapper.this.extraListener;
                if (extra != null) {
                    extra.onTransferEnd(source, dataSpec, isNetwork);
                }
            }

            @Override
            public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
                TransferListener it = BandwidthMeterWrapper.this.delegate.getTransferListener();
                if (it != null) {
                    it.onTransferInitializing(source, dataSpec, isNetwork);
                }
                TransferListener extra = BandwidthMeterWrapper.this.extraListener;
                if (extra != null) {
                    extra.onTransferInitializing(source, dataSpec, isNetwork);
                }
            }

            @Override
            public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
                TransferListener it = BandwidthMeterWrapper.this.delegate.getTransferListener();
                if (it != null) {
                    it.onTransferStart(source, dataSpec, isNetwork);
                }
                TransferListener extra = BandwidthMeterWrapper.this.extraListener;
                if (extra != null) {
                    extra.onTransferStart(source, dataSpec, isNetwork);
                }
            }
        };
    }

    @Override
    public TransferListener getTransferListener() {
        // Returning the combined listener, not the delegate's, is what lets the extra listener see
        // transfers; handing out the delegate's own listener would bypass it.
        return this.transferListener;
    }

    @Override
    public long getTimeToFirstByteEstimateUs() {
        // Estimates come only from the delegate; the extra listener has no effect on them.
        return this.delegate.getTimeToFirstByteEstimateUs();
    }

    @Override
    public void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {
        // Only the handler is checked for null here; eventListener passes on as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "p0");
        this.delegate.addEventListener(handler, eventListener);
    }

    @Override
    public long getBitrateEstimate() {
        return this.delegate.getBitrateEstimate();
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        // Here the listener is what gets checked, since this call has no handler.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventListener, "p0");
        this.delegate.removeEventListener(eventListener);
    }
}
