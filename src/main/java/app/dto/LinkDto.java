/*
 * Stores a link's type, URL, title and social network as public, mutable strings. equals, hashCode
 * and toString visit the fields in constructor-parameter order (type, url, title, socialNetwork),
 * not in declaration order. Changing any field changes the hash, so an instance must not be
 * mutated while it sits in a hash-based collection.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

public final class LinkDto {
    public String socialNetwork;
    public String title;
    public String type;
    public String url;

    public LinkDto() {
        this(null, null, null, null, 15);
    }

    // The arguments are ignored; every field starts as null.
    public LinkDto(String type, String url, String title, String socialNetwork, int defaultsMask) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkDto)) {
            return false;
        }
        LinkDto linkDto = (LinkDto) obj;
        return Intrinsics.areEqual(this.type, linkDto.type) && Intrinsics.areEqual(this.url, linkDto.url) && Intrinsics.areEqual(this.title, linkDto.title) && Intrinsics.areEqual(this.socialNetwork, linkDto.socialNetwork);
    }

    @Override
    public final int hashCode() {
        String type = this.type;
        // With type "a" and the other three fields null, the hash is 97*31*31*31 = 2889727.
        int result = (type == null ? 0 : type.hashCode()) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String socialNetwork = this.socialNetwork;
        return result + (socialNetwork != null ? socialNetwork.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("LinkDto(type=");
        sb.append((Object) this.type);
        sb.append(", url=");
        sb.append((Object) this.url);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", socialNetwork=");
        // Only the last field and the closing parenthesis are handed to TextUtils2, and its result
        // is returned as the finished text.
        return TextUtils2.appendWithSeparator(sb, this.socialNetwork, ')');
    }
}
