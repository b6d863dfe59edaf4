package ru.yandex.tellavik.internal;

/**
 * Owns one native object by its handle; destroy frees it once, through destroyHandle.
 */
public abstract class NativeHandleHolder {

    private long nativeHandle;

    public synchronized long getNativeHandle() {
        return nativeHandle;
    }

    public synchronized void setNativeHandle(long handle) {
        this.nativeHandle = handle;
    }

    public abstract void destroyHandle(long handle);

    public synchronized void destroy() {
        if (nativeHandle != 0) {
            final long handle = nativeHandle;
            nativeHandle = 0;
            destroyHandle(handle);
        }
    }
}
