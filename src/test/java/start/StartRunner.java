package start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Robolectric's runner, but the app's own classes in a package under kotlin. (kotlin.random.a_2)
 * load with the rest of the app, as in a device's single class loader; Robolectric keeps the
 * whole kotlin. package outside, so only Kotlin's own library classes stay there.
 */
public class StartRunner extends RobolectricTestRunner {

    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // The music API's signing value, set before App is created (its attachBaseContext builds the music SDK's
        // config): the backend stand-in's own, unless given (a request signed with another is refused).
        System.setProperty("app.music.secret", System.getProperty("app.music.secret", backendstub.BackendServer.SIGNING_KEY));
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("kotlin.");
        Set<String> jars = new LinkedHashSet<>();
        for (String library : new String[] {"kotlin.Unit", "kotlin.reflect.full.KClasses", "kotlin.jdk7.AutoCloseableKt",
                "kotlin.internal.jdk8.JDK8PlatformImplementations"}) {
            try {
                jars.add(new File(Class.forName(library).getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
            } catch (ReflectiveOperationException | java.net.URISyntaxException | NullPointerException absent) {
                // That library is not on the class path.
            }
        }
        for (String jar : jars) {
            try (ZipFile zip = new ZipFile(jar)) {
                zip.stream().map(ZipEntry::getName).filter(name -> name.startsWith("kotlin/") && name.endsWith(".class"))
                        .forEach(name -> builder.doNotAcquireClass(name.substring(0, name.length() - 6).replace('/', '.')));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return builder.build();
    }
}
