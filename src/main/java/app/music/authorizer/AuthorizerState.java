/*
 * Wraps a Permissions value and answers whether a given permission is present in its values list.
 * Authorizer starts from DEFAULT.
 */
package app.music.authorizer;

import com.yandex.music.sdk.authorizer.data.Permission;

import app.model3.Permissions;

import java.util.Date;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizerState {
    public static final Companion Companion = new Companion(null);
    public static final AuthorizerState DEFAULT;
    public final Permissions permissions;

    static {
        // Built once, when the class loads, from the current time and two Kotlin empty lists.
        DEFAULT = new AuthorizerState(new Permissions(new Date(System.currentTimeMillis()), EmptyList.INSTANCE, EmptyList.INSTANCE));
    }

    public AuthorizerState(Permissions permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    public final boolean hasPermission(Permission permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // The answer depends only on whether the permission is in permissions.values, tested with
        // the list's contains.
        return this.permissions.values.contains(permission);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
