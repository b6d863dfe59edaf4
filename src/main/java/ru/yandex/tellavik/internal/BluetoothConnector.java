package ru.yandex.tellavik.internal;

/**
 * Gives a Bluetooth headset's microphone a moment to connect before recording starts.
 */
public final class BluetoothConnector {

    private static final BluetoothConnector INSTANCE = new BluetoothConnector();

    public static BluetoothConnector getInstance() {
        return INSTANCE;
    }

    public void tryWaitBluetooth() {
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
