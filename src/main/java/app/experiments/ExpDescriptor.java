/*
 * Describes an experiment by its name and the ExpSetting subclass its configuration uses, as an
 * immutable value with equality over both fields.
 */
package app.experiments;

import kotlin.jvm.internal.Intrinsics;

/**
 * Эксперимент.
 *
 * @param name название эксперимента
 * @param configClass класс конфигурации
 */
public final class ExpDescriptor {

    public final Class<? extends ExpSetting> configClass;

    public final String name;

    /**
     * Both arguments are null-checked here, which is what lets hashCode dereference them without
     * guards.
     */
    public ExpDescriptor(String name, Class<? extends ExpSetting> configClass) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(configClass, "configClass");
        this.name = name;
        this.configClass = configClass;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpDescriptor)) {
            return false;
        }
        ExpDescriptor o = (ExpDescriptor) other;
        if (Intrinsics.areEqual(this.name, o.name)) {
            return Intrinsics.areEqual(this.configClass, o.configClass);
        }
        return false;
    }

    /**
     * Example: a name hash of 10 and a class hash of 7 give 10*31+7 = 317.
     */
    public int hashCode() {
        return this.configClass.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "ExpDescriptor(name=" + this.name + ", configClass=" + this.configClass + ")";
    }
}
