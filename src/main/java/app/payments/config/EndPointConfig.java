/*
 * Declares the source of the API and trust base URLs and supplies a default set through Defaults.
 * Defaults builds one EndPointData with the API, trust and widget URLs in its static initializer,
 * and the interface field endPoints points at the single Defaults instance. EndPointData is a
 * value type: equals, hashCode and toString use all three URLs, although the interface getters
 * expose only two of them.
 */
package app.payments.config;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public interface EndPointConfig {
    Defaults endPoints = Defaults.instance;

    String getApiUrl();
    String getTrustUrl();

    final class Defaults {
        public static final Defaults instance = new Defaults();
        public static final EndPointData endPointData;

        static {
            String apiUrl = "https://api.music.example/";
            String trustUrl = "https://payments.example/api/";
            String widgetUrl = "https://payment-widget.example/";
            endPointData = new EndPointData(apiUrl, trustUrl, widgetUrl);
        }

    }

    final class EndPointData implements EndPointConfig {
        public final String apiUrl;
        public final String trustUrl;
        public final String widgetUrl;

        public EndPointData(String apiUrl, String trustUrl, String widgetUrl) {
            this.apiUrl = apiUrl;
            this.trustUrl = trustUrl;
            this.widgetUrl = widgetUrl;
        }

        public String getApiUrl() {
            return apiUrl;
        }
        public String getTrustUrl() {
            return trustUrl;
        }

        public int hashCode() {
            // Starts from apiUrl's hash times 31 and adds widgetUrl's hash last, so all three URLs
            // count. A null apiUrl or widgetUrl throws NullPointerException here, while equals
            // accepts nulls.
            int hash = apiUrl.hashCode() * 31;
            hash = androidx.room.util.c_2.a(trustUrl, hash, 31);
            return widgetUrl.hashCode() + hash;
        }

        /**
         * Compares the three URLs in declaration order and returns false at the first mismatch. An
         * instance of any other EndPointConfig implementation never equals an EndPointData.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EndPointData)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.apiUrl, ((EndPointData) other).apiUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.trustUrl, ((EndPointData) other).trustUrl)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.widgetUrl, ((EndPointData) other).widgetUrl)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public String toString() {
            return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("EndPointData(apiUrl=").append(apiUrl)
                    .append(", trustUrl=").append(trustUrl).append(", widgetUrl="), widgetUrl, ')');
        }
    }
}
