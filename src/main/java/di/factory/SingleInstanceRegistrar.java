package di.factory;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;

import di.DiModule;

/**
 * Creates a single-instance Koin factory for a bean definition and registers it with a DiModule.
 */
public final class SingleInstanceRegistrar {
    public static SingleInstanceFactory createAndRegister(BeanDefinition beanDefinition, DiModule diModule, String secondaryTypeName, boolean createdAtStart) {
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);
        // The secondary type name and the createdAtStart flag are passed through unchanged. The
        // factory is returned so the caller can keep using it after registration.
        diModule.addFactory(secondaryTypeName, singleInstanceFactory, createdAtStart);
        return singleInstanceFactory;
    }
}
