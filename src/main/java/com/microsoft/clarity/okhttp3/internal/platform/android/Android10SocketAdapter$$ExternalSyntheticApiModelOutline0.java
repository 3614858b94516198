/*
 * Static forwarder to SSLSockets.setUseSessionTickets, turning TLS session tickets on or off;
 * requires API 29.
 */
package com.microsoft.clarity.okhttp3.internal.platform.android;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract /* synthetic */ class Android10SocketAdapter$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m(SSLSocket sSLSocket, boolean z) {
        SSLSockets.setUseSessionTickets(sSLSocket, z);
    }
}
