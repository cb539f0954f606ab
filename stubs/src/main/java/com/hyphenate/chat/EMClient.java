// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves. The client logs in to
// a chat server over HTTP (the server stand-in: its address is the application's manifest
// meta-data "com.hyphenate.chat.PEER_URL"), keeps conversations and groups in memory, sends
// messages there and polls it each second for the messages addressed to the user. Callbacks and
// listeners are called on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    /** The SDK's error codes that this stand-in gives. */
    static final int ERROR_NETWORK = 2;
    static final int ERROR_USER_NOT_LOGIN = 201;
    static final int ERROR_SERVER_NOT_REACHABLE = 300;
    static final int ERROR_GROUP_INVALID_ID = 600;

    private static final String META_DATA_PEER_URL = "com.hyphenate.chat.PEER_URL";
    private static final long POLL_INTERVAL_MILLIS = 1000;

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler mainHandler;
    private ChatPeer peer = new ChatPeer(null);
    private volatile String currentUser;
    private volatile boolean connected;
    /** Counts logins and logouts; a poller stops once its login is over. */
    private volatile int session;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void init(Context context, EMOptions options) {
        // The options are not read in this stub, unlike the Hyphenate SDK, which takes the app key
        // and other settings from them.
        mainHandler = new Handler(Looper.getMainLooper());
        String peerUrl = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                peerUrl = info.metaData.getString(META_DATA_PEER_URL);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        peer = new ChatPeer(peerUrl);
    }

    /** The stand-in writes no SDK log, so there is nothing to switch. */
    public void setDebugMode(boolean debugMode) {
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public boolean isLoggedInBefore() {
        // True only after a login in this process, since currentUser lives in memory, unlike the
        // Hyphenate SDK, which also remembers a login from an earlier run.
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    String getCurrentUser() {
        return currentUser;
    }

    ChatPeer peer() {
        return peer;
    }

    /** The chat server checks the account; on success the user's groups are taken and polling starts. */
    public void login(final String username, final String password, final EMCallBack callback) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    List<EMGroup> groups = peer.login(username, password);
                    final int loginSession;
                    synchronized (EMClient.this) {
                        loginSession = ++session;
                        currentUser = username;
                        groupManager.clear();
                        groupManager.setGroups(groups);
                    }
                    setConnected(true, 0);
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                    startPolling(loginSession, username);
                } catch (final ChatPeer.ChatPeerException e) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e.code, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    /** unbindToken is kept for the SDK's signature: there is no push token to unbind. */
    public synchronized void logout(boolean unbindToken) {
        session++;
        currentUser = null;
        connected = false;
        groupManager.clear();
    }

    private void startPolling(final int loginSession, final String username) {
        Thread poller = new Thread(new Runnable() {
            @Override
            public void run() {
                long after = 0;
                while (session == loginSession) {
                    try {
                        final ChatPeer.Delivery delivery = peer.receive(username, after);
                        after = delivery.last;
                        setConnected(true, 0);
                        if (!delivery.messages.isEmpty()) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (session == loginSession) {
                                        chatManager.onMessagesArrived(delivery.messages);
                                    }
                                }
                            });
                        }
                    } catch (ChatPeer.ChatPeerException e) {
                        setConnected(false, ERROR_SERVER_NOT_REACHABLE);
                    }
                    try {
                        Thread.sleep(POLL_INTERVAL_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "EMClient-poller");
        poller.setDaemon(true);
        poller.start();
    }

    /** Tells the connection listeners when the state changes. */
    private void setConnected(final boolean nowConnected, final int errorCode) {
        if (connected == nowConnected) {
            return;
        }
        connected = nowConnected;
        // Connection listeners are called on the main thread here, unlike the Hyphenate SDK, which
        // calls them on its own threads.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    if (nowConnected) {
                        listener.onConnected();
                    } else {
                        listener.onDisconnected(errorCode);
                    }
                }
            }
        });
    }

    void runInBackground(Runnable task) {
        executor.execute(task);
    }

    void runOnMainThread(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
