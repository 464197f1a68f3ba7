/*
 * Receives the two connection events that App's ServiceConnection forwards unchanged, with the
 * system's arguments.
 */
package com.tools.frp.common.i;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Told by App when a service bound through bindFrpService connects or disconnects.
 */
public interface IBindCallback {

    void onServiceConnected(ComponentName componentName, IBinder iBinder);

    void onServiceDisconnected(ComponentName componentName);
}
