/*
 * Returns a device id from the Heytap OpenID service, or null when the context is null or the
 * service package is missing. The first call on an instance checks for the package and writes the
 * result to the static OpenIdState, so this check is shared by all instances. The read must run
 * off the main thread: it binds to the service when the shared client has none, waits, and then
 * fetches the id. An empty string means the service could not be reached or the remote call
 * failed. toString output depends on which constructor built the instance.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import heytap.OpenIdClient;
import heytap.OpenIdConnection;
import identifier.IdProvider;
import sdk.OpenIdSdk;
import state.OpenIdState;

// Checks whether the Heytap OpenID service package is present and, if so,
// binds to the service and reads a device id from it.
public final class HeytapOpenIdProvider implements IdProvider {
  /**
   * Set only by the constructors, 1 for the no-argument one and 0 for the flag one, and read only
   * by toString.
   */
  public final int kind;
  public boolean initialized;

  public HeytapOpenIdProvider() {
    this.kind = 1;
  }

  public HeytapOpenIdProvider(boolean initialized) {
    this.kind = 0;
    this.initialized = initialized;
  }

  @Override
  public String getId(Context context) {
    if (context == null) {
      return null;
    }
    // Runs once per instance, but OpenIdState is static, so a new instance checks again and
    // overwrites the shared result.
    if (!initialized) {
      boolean supported;
      try {
        PackageInfo packageInfo = context.getApplicationContext()
            .getPackageManager()
            .getPackageInfo("com.heytap.openid", 0);
        // getLongVersionCode exists only from API 28; older releases fall back to the int
        // versionCode, and any version of at least 1 counts as supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          supported = packageInfo != null && packageInfo.getLongVersionCode() >= 1L;
        } else {
          supported = packageInfo != null && packageInfo.versionCode >= 1;
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        supported = false;
      }
      OpenIdState.supported = supported;
      OpenIdState.initialized = true;
      initialized = true;
    }
    if (!OpenIdState.initialized) {
      throw new RuntimeException("SDK Need Init First!");
    }
    if (!OpenIdState.supported) {
      return null;
    }
    if (!OpenIdState.initialized) {
      throw new RuntimeException("SDK Need Init First!");
    }
    OpenIdClient client = OpenIdSdk.client;
    Context applicationContext = context.getApplicationContext();
    String id;
    // Locking the shared client keeps concurrent callers from binding the service at the same
    // time.
    synchronized (client) {
      // The bind-and-wait below blocks the thread, so a call from the main looper is refused.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        throw new IllegalStateException("Cannot run on MainThread");
      }
      if (client.service == null) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // Wait up to three seconds for the service connection to come up.
        if (applicationContext.bindService(intent, (OpenIdConnection) client.connection, Context.BIND_AUTO_CREATE)) {
          synchronized (client.lock) {
            try {
              client.lock.wait(3000L);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        }
        // Checked again after the wait: if the bind failed or timed out, the service is still null
        // and the result is an empty string, unlike the null returned for unsupported devices.
        if (client.service == null) {
          id = "";
        } else {
          try {
            id = client.fetchId(applicationContext);
          } catch (RemoteException e) {
            e.printStackTrace();
            id = "";
          }
        }
      } else {
        // The service is already bound, so the id is read directly without binding again.
        try {
          id = client.fetchId(applicationContext);
        } catch (RemoteException e) {
          e.printStackTrace();
          id = "";
        }
      }
    }
    return id;
  }

  @Override
  public String toString() {
    // With kind 0 it prints the initialized flag, for example "true"; with kind 1 it uses the
    // default Object text.
    switch (kind) {
      case 0:
        return Boolean.toString(initialized);
      default:
        return super.toString();
    }
  }
}
