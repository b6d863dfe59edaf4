/*
 * Builds dynamic proxies that forward each interface call to the method with the same name and
 * parameter types on a target object. createHandler wraps the target in
 * ReflectiveInvocationHandler, and newProxy builds an implementation of one interface over that
 * handler. Both return null on null input, so a null target ends in a null proxy.
 */
package proxy;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class Proxies {
	@Nullable
	public static <T> T newProxy(@NonNull Class<T> iface, @Nullable InvocationHandler h) {
		if (h == null) {
			return null;
		}
		Class<?> interfaceClass = iface;
		Class<?>[] interfaces = { interfaceClass };
		// The proxy is defined in Proxies' own class loader, so iface must be visible from it.
		ClassLoader loader = Proxies.class.getClassLoader();
		Object proxy = Proxy.newProxyInstance(loader, interfaces, h);
		return iface.cast(proxy);
	}
	
	@Nullable
	@RequiresApi(Build.VERSION_CODES.KITKAT)
	public static InvocationHandler createHandler(@Nullable Object obj) {
		if (obj == null) {
			return null;
		}
		return new ReflectiveInvocationHandler(obj);
	}
	
	// Вызывает одноимённый метод у target, найденный через загрузчик классов target
	@RequiresApi(Build.VERSION_CODES.KITKAT)
	public static class ReflectiveInvocationHandler implements InvocationHandler {
		
		public final Object target;
		
		public ReflectiveInvocationHandler(@NonNull Object target) {
			this.target = target;
		}
		
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			// The declaring type is loaded again by name through the target's class loader and
			// initialized, so the method is taken from that loader's copy of the type.
			ClassLoader loader = target.getClass().getClassLoader();
			String declClassName = method.getDeclaringClass().getName();
			try {
				Class<?> declKlass = Class.forName(declClassName, true, loader);
				Class<?>[] parameterTypes = method.getParameterTypes();
				// getDeclaredMethod sees only methods declared directly on that type, with exactly
				// these parameter types.
				Method targetM = declKlass.getDeclaredMethod(method.getName(), parameterTypes);
				return targetM.invoke(target, args);
			} catch (InvocationTargetException e) {
				// The target's own exception reaches the proxy caller instead of the reflective
				// wrapper.
				throw e.getTargetException();
			} catch (ReflectiveOperationException e) {
				// A failed lookup or access becomes an unchecked exception that names the method.
				throw new RuntimeException("Reflection failed for method " + method, e);
			}
		}
	}
}
