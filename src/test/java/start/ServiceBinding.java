package start;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The host's service binding for the start: as Android does, a bind to a service that the manifest
 * declares creates the service, asks its onBind for the binder and hands that to the connection on
 * the main thread (onNullBinding when there is none). Robolectric's own bind hands over no binder.
 * A service of another process (android:process) first gets that process's content providers, as
 * Android creates them when it starts the process. Each service is created once, as a process holds one
 * instance of it; later binds ask that instance's onBind. As Android does, a connection already handed
 * a binder is not handed the same binder again, until it is unbound.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ServiceBinding extends ShadowContextImpl {

    private static final Set<String> started = new HashSet<>();
    private static final Map<String, Service> services = new HashMap<>();
    private static final Map<ServiceConnection, IBinder> connected = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = packages.resolveService(intent, 0);
        if (info == null) {
            return false;
        }
        ComponentName component = intent.getComponent();
        try {
            String process = info.serviceInfo.processName;
            if (!process.equals(info.serviceInfo.packageName) && started.add(process)) {
                for (ProviderInfo provider : packages.getPackageInfo(info.serviceInfo.packageName, PackageManager.GET_PROVIDERS).providers) {
                    if (provider.processName.equals(process)) {
                        Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
                    }
                }
            }
            // The service's onCreate as the controller's create() calls it, less its idle of the main looper
            // (which an endless animation on screen would hold forever).
            Service service = services.get(component.getClassName());
            if (service == null) {
                service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent).get();
                service.onCreate();
                services.put(component.getClassName(), service);
            }
            IBinder binder = service.onBind(intent);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (binder == null) {
                    connection.onNullBinding(component);
                } else if (connected.put(connection, binder) != binder) {
                    connection.onServiceConnected(component, binder);
                }
            });
            return true;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        connected.remove(connection);
        super.unbindService(connection);
    }

    /** Each test is a new device: its services are created anew. */
    @Resetter
    public static void reset() {
        ShadowContextImpl.reset();
        services.clear();
        connected.clear();
    }
}
