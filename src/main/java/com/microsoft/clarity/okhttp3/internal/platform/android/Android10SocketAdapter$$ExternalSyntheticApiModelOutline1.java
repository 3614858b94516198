/*
 * Static forwarder to SSLSockets.isSupportedSocket, telling whether the platform accepts this
 * socket; requires API 29.
 */
package com.microsoft.clarity.okhttp3.internal.platform.android;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract /* synthetic */ class Android10SocketAdapter$$ExternalSyntheticApiModelOutline1 {
    public static /* synthetic */ boolean m(SSLSocket sSLSocket) {
        return SSLSockets.isSupportedSocket(sSLSocket);
    }
}
