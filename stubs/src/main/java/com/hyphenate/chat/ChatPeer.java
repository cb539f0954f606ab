// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: the HTTP exchange with
// the chat server (the server stand-in's "im/" endpoints), JSON both ways; a refusal comes as
// {"return_code":1,"error_code":N,"error_msg":"..."} and keeps the server's code.
package com.hyphenate.chat;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ChatPeer {

    static final class ChatPeerException extends Exception {
        final int code;

        ChatPeerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The messages the server held for the user, and the sequence number of the last one. */
    static final class Delivery {
        final List<EMMessage> messages;
        final long last;

        Delivery(List<EMMessage> messages, long last) {
            this.messages = messages;
            this.last = last;
        }
    }

    private final String baseUrl;

    ChatPeer(String baseUrl) {
        this.baseUrl = baseUrl == null || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    List<EMGroup> login(String username, String password) throws ChatPeerException {
        try {
            JSONObject body = new JSONObject();
            body.put("username", username);
            body.put("password", password);
            return readGroups(request("POST", "im/login", body));
        } catch (JSONException e) {
            throw new ChatPeerException(EMClient.ERROR_NETWORK, e.getMessage());
        }
    }

    List<EMGroup> groups(String username) throws ChatPeerException {
        return readGroups(request("GET", "im/groups?user=" + encode(username), null));
    }

    private List<EMGroup> readGroups(JSONObject response) {
        List<EMGroup> groups = new ArrayList<>();
        JSONArray array = response.optJSONArray("groups");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject group = array.optJSONObject(i);
            groups.add(new EMGroup(group.optString("groupId"), group.optString("groupName")));
        }
        return groups;
    }

    /** Sends a message; the server answers where it keeps the file of a voice or image message. */
    void send(EMMessage message) throws ChatPeerException {
        try {
            JSONObject body = new JSONObject();
            body.put("msgId", message.getMsgId());
            body.put("from", message.getFrom());
            body.put("to", message.getTo());
            body.put("chatType", message.getChatType().name());
            body.put("type", message.getType().name());
            body.put("msgTime", message.getMsgTime());
            body.put("ext", new JSONObject(message.ext()));
            String localFile = null;
            if (message.getBody() instanceof EMTextMessageBody) {
                body.put("text", ((EMTextMessageBody) message.getBody()).getMessage());
            } else if (message.getBody() instanceof EMVoiceMessageBody) {
                body.put("length", ((EMVoiceMessageBody) message.getBody()).getLength());
                localFile = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
            } else if (message.getBody() instanceof EMImageMessageBody) {
                localFile = ((EMImageMessageBody) message.getBody()).getLocalUrl();
            }
            if (localFile != null) {
                File file = new File(localFile);
                body.put("fileName", file.getName());
                body.put("file", Base64.encodeToString(readFile(file), Base64.NO_WRAP));
            }
            JSONObject response = request("POST", "im/messages", body);
            if (message.getBody() instanceof EMVoiceMessageBody) {
                ((EMVoiceMessageBody) message.getBody()).remoteUrl = response.optString("remoteUrl", null);
            } else if (message.getBody() instanceof EMImageMessageBody) {
                EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
                imageBody.remoteUrl = response.optString("remoteUrl", null);
                imageBody.thumbnailUrl = response.optString("thumbnailUrl", imageBody.remoteUrl);
            }
        } catch (JSONException e) {
            throw new ChatPeerException(EMClient.ERROR_NETWORK, e.getMessage());
        } catch (IOException e) {
            throw new ChatPeerException(EMClient.ERROR_NETWORK, "cannot read " + e.getMessage());
        }
    }

    /** The messages for the user with a sequence number above after. */
    Delivery receive(String username, long after) throws ChatPeerException {
        JSONObject response = request("GET", "im/messages?user=" + encode(username) + "&after=" + after, null);
        List<EMMessage> messages = new ArrayList<>();
        JSONArray array = response.optJSONArray("messages");
        for (int i = 0; array != null && i < array.length(); i++) {
            messages.add(readMessage(array.optJSONObject(i)));
        }
        return new Delivery(messages, response.optLong("last", after));
    }

    private EMMessage readMessage(JSONObject json) {
        EMMessage.Type type = EMMessage.Type.valueOf(json.optString("type", "TXT"));
        EMMessageBody body;
        if (type == EMMessage.Type.VOICE) {
            body = new EMVoiceMessageBody(null, json.optInt("length"), json.optString("remoteUrl", null));
        } else if (type == EMMessage.Type.IMAGE) {
            String remoteUrl = json.optString("remoteUrl", null);
            body = new EMImageMessageBody(null, remoteUrl, json.optString("thumbnailUrl", remoteUrl));
        } else {
            body = new EMTextMessageBody(json.optString("text"));
        }
        EMMessage message = new EMMessage(type, body, EMMessage.Direct.RECEIVE);
        message.msgId = json.optString("msgId");
        message.from = json.optString("from");
        message.to = json.optString("to");
        message.chatType = EMMessage.ChatType.valueOf(json.optString("chatType", "Chat"));
        message.status = EMMessage.Status.SUCCESS;
        message.msgTime = json.optLong("msgTime", System.currentTimeMillis());
        message.localTime = message.msgTime;
        JSONObject ext = json.optJSONObject("ext");
        if (ext != null) {
            Iterator<String> keys = ext.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                message.attributes.put(key, ext.opt(key));
            }
        }
        return message;
    }

    /** No answer at all is a network error. */
    private JSONObject request(String method, String path, JSONObject body) throws ChatPeerException {
        // With no address configured, every call fails with ERROR_NETWORK in this stub, unlike the
        // Hyphenate SDK, which reaches Easemob's servers through the app key.
        if (baseUrl == null) {
            throw new ChatPeerException(EMClient.ERROR_NETWORK, "no chat server configured");
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new String(readAll(in), "UTF-8");
            JSONObject response = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (status >= 400 || response.optInt("return_code", 0) != 0) {
                throw new ChatPeerException(response.optInt("error_code", EMClient.ERROR_NETWORK),
                        response.optString("error_msg", "HTTP " + status));
            }
            return response;
        } catch (IOException e) {
            throw new ChatPeerException(EMClient.ERROR_NETWORK, String.valueOf(e.getMessage()));
        } catch (JSONException e) {
            throw new ChatPeerException(EMClient.ERROR_NETWORK, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
