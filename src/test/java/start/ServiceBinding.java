package start;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's service binding for the start: as Android does, a bind to a service that the manifest
 * declares creates the service, asks its onBind for the binder and hands that to the connection on
 * the main thread (onNullBinding when there is none). Robolectric's own bind hands over no binder.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ServiceBinding extends ShadowContextImpl {

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0) == null) {
            return false;
        }
        ComponentName component = intent.getComponent();
        try {
            Service service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent)
                    .create().get();
            IBinder binder = service.onBind(intent);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (binder == null) {
                    connection.onNullBinding(component);
                } else {
                    connection.onServiceConnected(component, binder);
                }
            });
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
