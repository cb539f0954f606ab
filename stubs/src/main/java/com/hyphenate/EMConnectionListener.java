// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: listener of the
// connection to the chat server.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
