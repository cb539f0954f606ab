// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: the logged-in user's
// conversations, kept in memory; sends messages to the chat server and hands arriving ones to the
// message listeners on the main thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /** The conversations of every user that logged in since the start, by user name. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new Hashtable<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> conversations() {
        String user = String.valueOf(client.getCurrentUser());
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new Hashtable<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Conversations are held in memory only, so there is nothing more to load. */
    public void loadAllConversations() {
    }

    /** A copy of the user's conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        return new Hashtable<>(conversations());
    }

    public EMConversation getConversation(String id) {
        return conversations().get(id);
    }

    public synchronized EMConversation getConversation(String id,
            EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations().put(id, conversation);
        }
        return conversation;
    }

    /** deleteMessages is kept for the SDK's signature: the messages go with the conversation. */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    /**
     * Adds the message to its conversation and sends it to the chat server; its status and
     * status callback tell the result.
     */
    public void sendMessage(final EMMessage message) {
        message.from = client.getCurrentUser();
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        getConversation(message.conversationId(), type, true).addMessage(message);
        message.setStatus(EMMessage.Status.INPROGRESS);
        client.runInBackground(new Runnable() {
            @Override
            public void run() {
                int error;
                String errorMessage;
                if (!client.isLoggedInBefore()) {
                    error = EMClient.ERROR_USER_NOT_LOGIN;
                    errorMessage = "not logged in";
                } else {
                    try {
                        client.peer().send(message);
                        message.setStatus(EMMessage.Status.SUCCESS);
                        final EMCallBack callback = message.messageStatusCallback;
                        if (callback != null) {
                            // The status callback runs on the main thread in this stub, unlike the
                            // Hyphenate SDK, which calls it on its own worker thread.
                            client.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess();
                                }
                            });
                        }
                        return;
                    } catch (ChatPeer.ChatPeerException e) {
                        error = e.code;
                        errorMessage = e.getMessage();
                    }
                }
                message.setStatus(EMMessage.Status.FAIL);
                final EMCallBack callback = message.messageStatusCallback;
                final int code = error;
                final String text = errorMessage;
                if (callback != null) {
                    client.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(code, text);
                        }
                    });
                }
            }
        });
    }

    /** Files the messages the chat server delivered as unread and tells the listeners. */
    void onMessagesArrived(List<EMMessage> messages) {
        List<EMMessage> arrived = new ArrayList<>();
        for (EMMessage message : messages) {
            EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
            EMConversation conversation = getConversation(message.conversationId(), type, true);
            message.unread = true;
            if (conversation.addMessage(message)) {
                arrived.add(message);
            }
        }
        if (arrived.isEmpty()) {
            return;
        }
        // Message listeners run on the main thread here, since the poller posts this call there,
        // unlike the Hyphenate SDK, which calls them on a worker thread.
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(arrived);
        }
    }
}
