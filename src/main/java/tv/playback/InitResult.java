/*
 * Three possible outcomes of channel initialisation. EmptyInit and NoInit are singletons compared
 * by identity. EmptyInit comes from an empty or unselected channel, or an empty tvis URL, and
 * NoInit means no tvis data exists at all. InitParams is a value type carrying everything needed
 * to start, with equals, hashCode and toString written over all five fields.
 */
package tv.playback;

import kotlin.jvm.internal.Intrinsics;

public interface InitResult {

    final class EmptyInit implements InitResult {
        public static final EmptyInit INSTANCE = new EmptyInit();
    }

    final class InitParams implements InitResult {
        /**
         * Play-head position read from the provider when the URL was mapped.
         */
        public final long mediaPlayHead;
        public final String deviceId;
        public final String appPackage;
        /**
         * Server clock minus local clock at mapping time; it can be negative when the local clock
         * runs ahead.
         */
        public final long diffTimestamp;
        public final String tvisUrl;

        public InitParams(long mediaPlayHead, String deviceId, String appPackage, long diffTimestamp, String tvisUrl) {
            this.mediaPlayHead = mediaPlayHead;
            this.deviceId = deviceId;
            this.appPackage = appPackage;
            this.diffTimestamp = diffTimestamp;
            this.tvisUrl = tvisUrl;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InitParams)) {
                return false;
            }
            InitParams initParams = (InitParams) obj;
            // Longs are compared by value and strings through Intrinsics.areEqual, which also
            // accepts two nulls.
            return this.mediaPlayHead == initParams.mediaPlayHead && Intrinsics.areEqual(this.deviceId, initParams.deviceId) && Intrinsics.areEqual(this.appPackage, initParams.appPackage) && this.diffTimestamp == initParams.diffTimestamp && Intrinsics.areEqual(this.tvisUrl, initParams.tvisUrl);
        }

        @Override
        public int hashCode() {
            // Each long is folded to an int by xoring its upper and lower 32 bits, then combined
            // with the string fields using the multiplier 31.
            long j = this.mediaPlayHead;
            int deviceHash = androidx.room.util.c_2.a(this.deviceId, ((int) (j ^ (j >>> 32))) * 31, 31);
            int packageHash = androidx.room.util.c_2.a(this.appPackage, deviceHash, 31);
            long j2 = this.diffTimestamp;
            return this.tvisUrl.hashCode() + ((packageHash + (int) ((j2 >>> 32) ^ j2)) * 31);
        }

        @Override
        public String toString() {
            long j = this.mediaPlayHead;
            String str = this.deviceId;
            String str2 = this.appPackage;
            long j2 = this.diffTimestamp;
            String str3 = this.tvisUrl;
            StringBuilder sb = new StringBuilder();
            // The label reads Init, not InitParams.
            sb.append("Init(mediaPlayHead=");
            sb.append(j);
            sb.append(", deviceId=");
            sb.append(str);
            androidx.concurrent.futures.b_2.a(sb, ", appPackage=", str2, ", diffTimestamp=");
            sb.append(j2);
            sb.append(", tvisUrl=");
            sb.append(str3);
            sb.append(")");
            return sb.toString();
        }
    }

    final class NoInit implements InitResult {
        public static final NoInit INSTANCE = new NoInit();
    }
}
