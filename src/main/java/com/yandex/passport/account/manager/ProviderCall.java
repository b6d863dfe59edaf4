package com.yandex.passport.account.manager;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A call into a content provider by method name.
 */
public interface ProviderCall {

  Bundle call(String method, String arg, Bundle extras) throws RemoteException;
}
