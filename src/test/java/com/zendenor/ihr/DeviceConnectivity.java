package com.zendenor.ihr;

import android.net.ConnectivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The host's connectivity as a device gives it: since Android 4.0 getBackgroundDataSetting()
 * always answers true (Robolectric's shadow answers false unless told otherwise).
 */
@Implements(ConnectivityManager.class)
public class DeviceConnectivity extends ShadowConnectivityManager {
    @Implementation
    @Override
    protected boolean getBackgroundDataSetting() {
        return true;
    }
}
