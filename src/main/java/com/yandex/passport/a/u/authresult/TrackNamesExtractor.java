/*
 * Flattens scope items into one list of permission titles. The first loop appends every scope's
 * permissions in order to a single list; once the scopes run out, each permission is mapped to its
 * title and the new list is returned. For example, scopes [A{p1,p2}, B{p3}] give [title(p1),
 * title(p2), title(p3)], and empty input gives an empty list.
 */
package com.yandex.passport.a.u.authresult;

import com.yandex.passport.internal.network.model.PermissionsResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TrackNamesExtractor {
    public static final List<String> extractNames(List<PermissionsResult.ScopeItem> scopeItems) {
        List permissions = new ArrayList();
        Iterator iterator = scopeItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Sized to the collected permission count; 10 is the fallback only for a
                // non-collection iterable.
                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)permissions, 10));
                iterator = ((Iterable)permissions).iterator();
                while (iterator.hasNext()) {
                    PermissionsResult.PermissionItem permission = (PermissionsResult.PermissionItem)iterator.next();
                    String name = permission.getTitle();
                    names.add(name);
                }
                return (List)names;
            }
            PermissionsResult.ScopeItem scope = (PermissionsResult.ScopeItem)iterator.next();
            CollectionsKt.addAll((Collection)permissions, (Iterable)scope.getPermissions());
        }
    }
}
