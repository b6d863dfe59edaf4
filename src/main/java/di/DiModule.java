/*
 * Collects dependency-injection factories keyed by a mapping string, together with sets for
 * singleton factories and scope qualifiers. Registration goes through addFactory, which refuses to
 * replace an existing mapping unless overriding is allowed. plus puts this module and another one
 * into a list.
 */
package di;

import org.koin.core.instance.InstanceFactory;

import app.utils.SecurityUtilsKt;

import app.utils2.AppHelpers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.qualifier.Qualifier;

public final class DiModule {
    public final boolean isolated;
    public HashSet<SingleInstanceFactory<?>> singleFactories;
    public final HashMap<String, InstanceFactory<?>> factories;
    public final HashSet<Qualifier> scopes;

    /**
     * Defaults to a module that is not isolated.
     */
    public DiModule() {
        this(false);
    }

    public final List<DiModule> plus(DiModule other) {
        Intrinsics.checkNotNullParameter(other, "module");
        return SecurityUtilsKt.listOf(new DiModule[]{this, other});
    }

    public DiModule(boolean isolated) {
        this.isolated = isolated;
        this.singleFactories = new HashSet();
        this.factories = new HashMap();
        this.scopes = new HashSet();
    }

    /**
     * Example: adding a second factory under a mapping that is already present succeeds when
     * allowOverride is true and replaces the old one; when it is false, the map is left unchanged
     * and throwOverrideError throws instead.
     */
    public final void addFactory(String mapping, InstanceFactory<?> factory, boolean allowOverride) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        if (allowOverride || !this.factories.containsKey(mapping)) {
            this.factories.put(mapping, factory);
        } else {
            // throwOverrideError never returns normally
            AppHelpers.throwOverrideError(factory.getBeanDefinition(), mapping);
            throw null;
        }
    }
}
