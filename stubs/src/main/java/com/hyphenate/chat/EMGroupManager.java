// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: the groups the
// logged-in user belongs to, as the chat server lists them at login.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> groupChangeListeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!groupChangeListeners.contains(listener)) {
            groupChangeListeners.add(listener);
        }
    }

    /** Groups are held in memory only, so there is nothing more to load. */
    public void loadAllGroups() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    synchronized void clear() {
        groups.clear();
    }

    /** Takes the chat server's list; a group the user has left it tells the listeners of. */
    synchronized void setGroups(List<EMGroup> newGroups) {
        final List<EMGroup> removed = new ArrayList<>(groups.values());
        groups.clear();
        for (EMGroup group : newGroups) {
            groups.put(group.getGroupId(), group);
        }
        for (int i = removed.size() - 1; i >= 0; i--) {
            if (groups.containsKey(removed.get(i).getGroupId())) {
                removed.remove(i);
            }
        }
        if (removed.isEmpty()) {
            return;
        }
        client.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (EMGroup group : removed) {
                    for (EMGroupChangeListener listener : groupChangeListeners) {
                        listener.onUserRemoved(group.getGroupId(), group.getGroupName());
                    }
                }
            }
        });
    }

    /** Asks the chat server for the user's groups again and answers the one named. */
    public void asyncGetGroupFromServer(final String groupId, final EMValueCallBack<EMGroup> callBack) {
        client.runInBackground(new Runnable() {
            @Override
            public void run() {
                EMGroup group = null;
                int error = EMClient.ERROR_GROUP_INVALID_ID;
                String errorMessage = "no such group: " + groupId;
                try {
                    setGroups(client.peer().groups(client.getCurrentUser()));
                    // Only a group the user belongs to can be found here, while the SDK fetches
                    // the details of the group with this id from the server.
                    group = getGroup(groupId);
                } catch (ChatPeer.ChatPeerException e) {
                    error = e.code;
                    errorMessage = e.getMessage();
                }
                final EMGroup found = group;
                final int code = error;
                final String text = errorMessage;
                // The callback runs on the main thread in this stub, while the SDK calls its value
                // callbacks on a worker thread.
                client.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (found != null) {
                            callBack.onSuccess(found);
                        } else {
                            callBack.onError(code, text);
                        }
                    }
                });
            }
        });
    }
}
