/*
 * Sets up AppConfig when the process starts, then binds and unbinds the frp services for callers.
 * It keeps one ServiceConnection per service class so a later unbind or lookup can find it.
 * bindFrpService passes the config name in the intent, forwards connection events unchanged to the
 * caller's callback, and throws BindException when the system refuses. unbindFrpService throws
 * when the class has no stored connection.
 */
package com.tools.frp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tools.frp.common.i.IBindCallback;
import com.tools.frp.preferences.AppConfig;
import com.tools.frp.service.FrpService;

import java.net.BindException;
import java.util.HashMap;
import java.util.Map;

public class App extends Application {

    /**
     * One connection per service class, from bindFrpService until unbindFrpService.
     */
    private final Map<Class<? extends FrpService>, ServiceConnection> mServiceConnections = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // AppConfig must get the context before anything asks it for the config folder, since
        // getConfigDir reads that context.
        AppConfig.getInstance().init(this);
    }

    /**
     * An empty configName runs the type's default config.
     */
    public ServiceConnection bindFrpService(Class<? extends FrpService> serviceClass, String configName,
                                            IBindCallback callback) throws BindException {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                callback.onServiceConnected(name, service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                callback.onServiceDisconnected(name);
            }
        };
        Intent intent = new Intent(this, serviceClass).putExtra(FrpService.EXTRA_CONFIG_NAME, configName);
        // A refused bind leaves nothing stored and reaches the caller as BindException.
        if (!bindService(intent, connection, BIND_AUTO_CREATE)) {
            throw new BindException("bind refused: " + serviceClass.getName());
        }
        mServiceConnections.put(serviceClass, connection);
        return connection;
    }

    public void unbindFrpService(Class<? extends FrpService> serviceClass) throws BindException {
        // Removing before unbinding means a second unbind of the same class throws instead of
        // unbinding twice.
        ServiceConnection connection = mServiceConnections.remove(serviceClass);
        if (connection == null) {
            throw new BindException("not bound: " + serviceClass.getName());
        }
        unbindService(connection);
    }

    public ServiceConnection getServiceConnection(Class<? extends FrpService> serviceClass) {
        return mServiceConnections.get(serviceClass);
    }
}
