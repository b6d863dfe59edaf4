/*
 * Value type for one UTM parameter: a UtmTag paired with a string value. There is one final
 * subclass per tag: campaign, medium, source (RemoteControlParam), referrer, term and content.
 * Each subclass copies its static TAG into an instance field in its constructor and returns that
 * field from getTag. Equality and hashing in the base class therefore work only through the two
 * abstract getters.
 */
package utm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.utm.UtmTag;

/**
 * Параметр UTM-метки: тег и его значение.
 */
public abstract class UtmParam {

    public UtmParam() {
    }

    /**
     * The subclasses call this constructor through super(null). It does nothing, the same as the
     * no-argument constructor.
     */
    public UtmParam(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Получает {@link UtmTag} параметра.
     */
    public abstract UtmTag getTag();

    /**
     * Получает значение параметра метки.
     */
    public abstract String getValue();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmParam)) return false;
        UtmParam utmParam = (UtmParam) other;
        // Tags are compared by reference and values with null-tolerant equality. The concrete
        // subclass is not checked, so any two params with the same tag and value are equal.
        if (utmParam == null || utmParam.getTag() != getTag() || !Intrinsics.areEqual(utmParam.getValue(), getValue())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null value and tag. Example: new CampaignParam("spring") hashes to
        // "spring".hashCode() + 31 * the CAMPAIGN tag's hash, and every equal param gives the same
        // number.
        return getValue().hashCode() + (getTag().hashCode() * 31);
    }

    public static final class CampaignParam extends UtmParam {
        public static final UtmTag TAG = UtmTag.CAMPAIGN;
        public final String value;
        public final UtmTag tag;

        public CampaignParam(String value) {
            super(null);
            this.value = value;
            tag = TAG;
        }

        @Override
        public UtmTag getTag() {
            return tag;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public static final class MediumParam extends UtmParam {
        public static final UtmTag TAG = UtmTag.MEDIUM;
        public final String value;
        public final UtmTag tag;

        static {
            new MediumParam("search");
            new MediumParam("channels");
            new MediumParam("recommendations");
            new MediumParam("continue_watching");
            new MediumParam("watch_history");
            new MediumParam("est");
            new MediumParam("tvod");
            new MediumParam("subscription");
        }

        public MediumParam(String value) {
            super(null);
            this.value = value;
            tag = TAG;
        }

        @Override
        public UtmTag getTag() {
            return tag;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public static final class RemoteControlParam extends UtmParam {
        public static final RemoteControlParam NONE = null;

        /**
         * TAG must stay declared before REMOTE_CONTROL. Static fields initialize top to bottom and
         * the constructor reads TAG, so moving TAG below would leave REMOTE_CONTROL with a null
         * tag.
         */
        public static final UtmTag TAG = UtmTag.SOURCE;

        public static final RemoteControlParam REMOTE_CONTROL = new RemoteControlParam("remotecontrol");

        public final String value;
        public final UtmTag tag;

        public RemoteControlParam(String value) {
            super(null);
            this.value = value;
            tag = TAG;
        }

        @Override
        public UtmTag getTag() {
            return tag;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public static final class ReferrerParam extends UtmParam {
        public static final UtmTag TAG = UtmTag.REFERRER;
        public final String value;
        public final UtmTag tag;

        public ReferrerParam(String value) {
            super(null);
            this.value = value;
            tag = TAG;
        }

        @Override
        public UtmTag getTag() {
            return tag;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public static final class TermParam extends UtmParam {
        public static final UtmTag TAG = UtmTag.TERM;
        public final String value;
        public final UtmTag tag;

        public TermParam(String value) {
            super(null);
            this.value = value;
            tag = TAG;
        }

        @Override
        public UtmTag getTag() {
            return tag;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    public static final class ContentParam extends UtmParam {
        public static final UtmTag TAG = UtmTag.CONTENT;
        public final String value;
        public final UtmTag tag;

        public ContentParam(String value) {
            super(null);
            this.value = value;
            tag = TAG;
        }

        @Override
        public UtmTag getTag() {
            return tag;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
