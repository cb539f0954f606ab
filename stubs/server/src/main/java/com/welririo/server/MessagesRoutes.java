// School server stand-in (stubs/server): the endpoints of part "messages" — the class's teachers
// (ContactBookApi), the child's behaviour records of the week (ContactsActivity), and the chat
// server that the Hyphenate SDK stand-in (stubs/src/main/java/com/hyphenate) talks to: login,
// groups, sending and receiving messages. The teachers of the seed are the parents' peers: a
// message reaches its receiver when its sender's account sends it (a parent's chat account, or a
// teacher's account, its id), and the seed's "im_messages" wait for the first login.
package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Endpoints that the jobs of part "messages" call. */
final class MessagesRoutes {

    /** Behaviour types "1" to "5" of the records, as the contact record chart names them. */
    static final String[] BEHAVIOUR_NAMES = {"能力", "习惯", "性格", "健康", "进步"};

    /** The chat SDK's error codes the app reads (EMError). */
    static final int IM_USER_AUTHENTICATION_FAILED = 202;
    static final int IM_USER_NOT_FOUND = 204;
    static final int IM_MESSAGE_INVALID = 500;

    private MessagesRoutes() {
    }

    static void register(Router router, final State state) {
        synchronized (state) {
            for (JsonElement record : state.collection("behaviour_records")) {
                JsonObject object = record.getAsJsonObject();
                if (!object.has("created_date")) {
                    JsonElement daysAgo = object.remove("days_ago");
                    object.addProperty("created_date", LocalDate.now()
                            .minusDays(daysAgo == null ? 0 : daysAgo.getAsLong()).toString());
                }
            }
            for (JsonElement message : state.collection("im_messages")) {
                JsonObject object = message.getAsJsonObject();
                if (!object.has("seq")) {
                    object.addProperty("seq", nextSeq(state));
                }
            }
        }

        // GET /sb/common/teachers?class_id=: {"data": the teachers of the class named, or of all the
        // parent's children's classes, one row per teacher and class}.
        router.add("GET", "/sb/common/teachers", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String classId = request.param("class_id");
                JsonArray rows = new JsonArray();
                JsonElement studentIds = parent.get("student_ids");
                List<String> classIds = new ArrayList<>();
                for (JsonElement id : studentIds == null || !studentIds.isJsonArray() ? new JsonArray() : studentIds.getAsJsonArray()) {
                    String studentClass = State.string(state.byId("students", id.getAsString()), "class_id");
                    if (studentClass != null && !classIds.contains(studentClass)
                            && (classId == null || classId.isEmpty() || classId.equals(studentClass))) {
                        classIds.add(studentClass);
                    }
                }
                for (String teacherClass : classIds) {
                    JsonObject classObject = state.byId("classes", teacherClass);
                    for (JsonElement element : state.collection("teachers")) {
                        JsonObject teacher = element.getAsJsonObject();
                        JsonElement teacherClasses = teacher.get("class_ids");
                        if (teacherClasses == null || !teacherClasses.isJsonArray()
                                || !teacherClasses.getAsJsonArray().contains(new JsonPrimitive(teacherClass))) {
                            continue;
                        }
                        JsonObject row = new JsonObject();
                        for (String field : new String[] {"user_id", "phone", "user_display_name", "user_avatar", "avatar_color"}) {
                            row.addProperty(field, State.string(teacher, field));
                        }
                        row.addProperty("class_id", teacherClass);
                        row.addProperty("class_name", State.string(classObject, "class_name"));
                        rows.add(row);
                    }
                }
                return Response.encrypted(Response.data(rows));
            }
        });

        // GET /sb/common/groupchat?user_id=&class_id=&school_id=: {"data": the parents of the
        // class's children, one row per child and parent}, the members of the class's group chat;
        // the signed-in parent must have a child in that class.
        router.add("GET", "/sb/common/groupchat", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String classId = request.param("class_id");
                JsonElement ownIds = parent.get("student_ids");
                boolean member = false;
                for (JsonElement id : ownIds == null || !ownIds.isJsonArray() ? new JsonArray() : ownIds.getAsJsonArray()) {
                    member |= classId != null && classId.equals(State.string(state.byId("students", id.getAsString()), "class_id"));
                }
                if (!member) {
                    throw new Refusal(Refusal.NOT_FOUND, "不在该班级");
                }
                JsonArray rows = new JsonArray();
                for (JsonElement element : state.findAll("students", "class_id", classId)) {
                    JsonObject student = element.getAsJsonObject();
                    String studentId = State.string(student, "_id");
                    for (JsonElement parentElement : state.collection("parents")) {
                        JsonObject classParent = parentElement.getAsJsonObject();
                        JsonElement ids = classParent.get("student_ids");
                        if (ids == null || !ids.isJsonArray() || !ids.getAsJsonArray().contains(new JsonPrimitive(studentId))) {
                            continue;
                        }
                        JsonObject row = new JsonObject();
                        row.addProperty("user_id", studentId);
                        row.addProperty("parent_id", State.string(classParent, "_id"));
                        row.addProperty("phone", State.string(classParent, "phone"));
                        row.addProperty("user_display_name", State.string(classParent, "parent_display_name"));
                        row.addProperty("birthday", State.string(student, "birthday"));
                        row.addProperty("avatar_color", State.string(student, "avatar_color"));
                        row.addProperty("user_avatar", State.string(classParent, "avatar"));
                        row.addProperty("relation", State.string(student, "relation"));
                        rows.add(row);
                    }
                }
                return Response.data(rows);
            }
        });

        // GET /sb/student_home_contact?option={"start_date","end_date"}: {"data":{"student_id",
        // "tags":[{"tag_name","score"}]}}, the count of the child's behaviour records of each type
        // in those days.
        router.add("GET", "/sb/student_home_contact", request -> {
            synchronized (state) {
                String studentId = State.string(child(state, request), "user_id");
                String[] range = dateRange(request);
                JsonArray tags = new JsonArray();
                for (int type = 0; type < BEHAVIOUR_NAMES.length; type++) {
                    int score = 0;
                    for (JsonObject record : records(state, studentId, range)) {
                        if (String.valueOf(type + 1).equals(State.string(record, "behaviour_type"))) {
                            score++;
                        }
                    }
                    JsonObject tag = new JsonObject();
                    tag.addProperty("tag_name", BEHAVIOUR_NAMES[type]);
                    tag.addProperty("score", String.valueOf(score));
                    tags.add(tag);
                }
                JsonObject data = new JsonObject();
                data.addProperty("student_id", studentId);
                data.add("tags", tags);
                return Response.data(data);
            }
        });

        // GET /sb/home_contacts?option={"start_date","end_date"}: {"data":[{"<date>":[records]}]},
        // the child's behaviour records of those days with their comments, newest day first.
        router.add("GET", "/sb/home_contacts", request -> {
            synchronized (state) {
                String studentId = State.string(child(state, request), "user_id");
                Map<String, JsonArray> byDate = new TreeMap<>(Collections.reverseOrder());
                for (JsonObject record : records(state, studentId, dateRange(request))) {
                    String date = State.string(record, "created_date");
                    if (!byDate.containsKey(date)) {
                        byDate.put(date, new JsonArray());
                    }
                    byDate.get(date).add(record);
                }
                JsonArray data = new JsonArray();
                for (Map.Entry<String, JsonArray> day : byDate.entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.add(day.getKey(), day.getValue());
                    data.add(entry);
                }
                return Response.data(data);
            }
        });

        // POST /im/login {"username":"<parent id>_<student id>","password"}: the user's groups.
        router.add("POST", "/im/login", request -> {
            synchronized (state) {
                String username = request.param("username");
                requireAccount(state, username);
                String password = request.param("password");
                // Any non-empty password is accepted, whatever the account; the Hyphenate chat
                // service checks the password against the account and answers
                // USER_AUTHENTICATION_FAILED (202) when it does not match.
                if (password == null || password.isEmpty()) {
                    throw new Refusal(IM_USER_AUTHENTICATION_FAILED, "password required");
                }
                return groups(state, username);
            }
        });

        // GET /im/groups?user=: the user's groups, one per class of the student.
        router.add("GET", "/im/groups", request -> {
            synchronized (state) {
                String username = request.param("user");
                requireAccount(state, username);
                return groups(state, username);
            }
        });

        // POST /im/messages {msgId, from, to, chatType, type, text|length, msgTime, ext, file,
        // fileName}: keeps the message for its receivers, a parent's to a teacher or the class
        // group, a teacher's to a parent.
        router.add("POST", "/im/messages", request -> {
            synchronized (state) {
                JsonObject message = request.json().deepCopy();
                String from = State.string(message, "from");
                boolean fromTeacher = state.byId("teachers", from) != null;
                if (!fromTeacher) {
                    requireAccount(state, from);
                }
                String to = State.string(message, "to");
                boolean group = "GroupChat".equals(State.string(message, "chatType"));
                boolean toPeer = fromTeacher ? studentOf(state, to) != null : state.byId("teachers", to) != null;
                if (to == null || (group ? !isGroupOf(state, from, to) : !toPeer)) {
                    throw new Refusal(IM_MESSAGE_INVALID, "no such receiver: " + to);
                }
                JsonObject fields = new JsonObject();
                String file = State.string(message, "file");
                message.remove("file");
                if (file != null) {
                    String url = storeFile(file, State.string(message, "fileName"));
                    message.addProperty("remoteUrl", url);
                    fields.addProperty("remoteUrl", url);
                    if ("IMAGE".equals(State.string(message, "type"))) {
                        message.addProperty("thumbnailUrl", url);
                        fields.addProperty("thumbnailUrl", url);
                    }
                }
                message.addProperty("seq", nextSeq(state));
                state.collection("im_messages").add(message);
                return Response.ok(fields);
            }
        });

        // GET /im/messages?user=&after=: the messages for the user numbered above after, and the
        // last number.
        router.add("GET", "/im/messages", request -> {
            synchronized (state) {
                String username = request.param("user");
                requireAccount(state, username);
                long after = parseLong(request.param("after"));
                JsonArray messages = new JsonArray();
                long last = after;
                for (JsonElement element : state.collection("im_messages")) {
                    JsonObject message = element.getAsJsonObject();
                    long seq = message.get("seq").getAsLong();
                    if (seq <= after || username.equals(State.string(message, "from"))) {
                        continue;
                    }
                    String to = State.string(message, "to");
                    boolean forUser = "GroupChat".equals(State.string(message, "chatType"))
                            ? isGroupOf(state, username, to) : username.equals(to);
                    if (forUser) {
                        messages.add(message);
                        last = Math.max(last, seq);
                    }
                }
                JsonObject fields = new JsonObject();
                fields.add("messages", messages);
                fields.addProperty("last", last);
                return Response.ok(fields);
            }
        });
    }

    /** The signed-in parent's child that the request names (student_id or user_id), else the first. */
    private static JsonObject child(State state, Request request) throws Refusal {
        JsonObject parent = state.requireParent(request);
        JsonElement ids = parent.get("student_ids");
        JsonArray children = ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray();
        for (String named : new String[] {request.param("student_id"), request.param("user_id")}) {
            if (named != null && children.contains(new JsonPrimitive(named))) {
                return state.byId("students", named);
            }
        }
        if (children.size() == 0) {
            throw new Refusal(Refusal.NOT_FOUND, "没有宝宝");
        }
        return state.byId("students", children.get(0).getAsString());
    }

    /** The "yyyy-MM-dd" first and last day of the request's option, or null ends when absent. */
    private static String[] dateRange(Request request) {
        JsonObject option = new JsonObject();
        try {
            JsonElement parsed = JsonParser.parseString(String.valueOf(request.param("option")));
            if (parsed.isJsonObject()) {
                option = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // no option: every day
        }
        return new String[] {State.string(option, "start_date"), State.string(option, "end_date")};
    }

    /**
     * The student's behaviour records dated within the range. The seed dates them "days_ago" the
     * server's start; they get their "created_date" then.
     */
    private static List<JsonObject> records(State state, String studentId, String[] range) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : state.findAll("behaviour_records", "student_id", studentId)) {
            JsonObject record = element.getAsJsonObject();
            String date = State.string(record, "created_date");
            if ((range[0] == null || date.compareTo(range[0]) >= 0) && (range[1] == null || date.compareTo(range[1]) <= 0)) {
                result.add(record);
            }
        }
        return result;
    }

    /** The chat account of a parent is "<parent id>_<student id>" for each of the parent's children. */
    private static void requireAccount(State state, String username) throws Refusal {
        if (studentOf(state, username) == null) {
            throw new Refusal(IM_USER_NOT_FOUND, "user not found: " + username);
        }
    }

    private static JsonObject studentOf(State state, String username) {
        int separator = username == null ? -1 : username.indexOf('_');
        if (separator < 0) {
            return null;
        }
        JsonObject parent = state.byId("parents", username.substring(0, separator));
        String studentId = username.substring(separator + 1);
        JsonElement ids = parent == null ? null : parent.get("student_ids");
        if (ids == null || !ids.isJsonArray()) {
            return null;
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            if (studentId.equals(id.getAsString())) {
                return state.byId("students", studentId);
            }
        }
        return null;
    }

    /** The group of the student's class: id "group_<class id>", named after the class. */
    private static Response groups(State state, String username) {
        JsonObject student = studentOf(state, username);
        JsonArray groups = new JsonArray();
        JsonObject classObject = state.byId("classes", State.string(student, "class_id"));
        if (classObject != null) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", "group_" + State.string(classObject, "_id"));
            group.addProperty("groupName", State.string(classObject, "class_name"));
            groups.add(group);
        }
        JsonObject fields = new JsonObject();
        fields.add("groups", groups);
        return Response.ok(fields);
    }

    private static boolean isGroupOf(State state, String username, String groupId) {
        JsonObject student = studentOf(state, username);
        return student != null && groupId != null
                && groupId.equals("group_" + State.string(student, "class_id"));
    }

    private static long nextSeq(State state) {
        long last = 0;
        for (JsonElement element : state.collection("im_messages")) {
            JsonElement seq = element.getAsJsonObject().get("seq");
            if (seq != null) {
                last = Math.max(last, seq.getAsLong());
            }
        }
        return last + 1;
    }

    /** Keeps a sent voice or picture in a temporary folder and answers its address. */
    private static String storeFile(String base64, String fileName) throws Refusal {
        try {
            File directory = new File(System.getProperty("java.io.tmpdir"), "im_files");
            directory.mkdirs();
            File file = File.createTempFile("im_", "_" + (fileName == null ? "file" : new File(fileName).getName()), directory);
            Files.write(file.toPath(), Base64.getDecoder().decode(base64));
            return file.toURI().toString();
        } catch (IOException | IllegalArgumentException e) {
            throw new Refusal(IM_MESSAGE_INVALID, "cannot keep the file: " + e.getMessage());
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
