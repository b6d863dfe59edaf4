/*
 * Calls a content provider method by acquiring an unstable client for the given URI on each call
 * and releasing it afterwards.
 */
package com.yandex.passport.account.manager;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.RequiresApi;

@RequiresApi(17)
public class ResolverProviderCaller implements ProviderCall {

  public final ContentResolver resolver;
  public final Uri authority;

  public ResolverProviderCaller(final ContentResolver resolver, final Uri authority) {
    this.resolver = resolver;
    this.authority = authority;
  }

  @Override
  public Bundle call(final String method, final String arg, final Bundle extras) throws RemoteException {
    // With an unstable client, the provider's process dying raises an exception here instead of
    // also killing the caller's process.
    final ContentProviderClient client =
    resolver.acquireUnstableContentProviderClient(authority);
    try {
      // Returns null when no provider matches the URI, and the finally block releases the client
      // even when call throws.
      return client != null?client.call(method,arg,extras):null;
    } finally {
      if(client != null) client.release();
    }
  }
}
