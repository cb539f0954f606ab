// School server stand-in (stubs/server): the endpoints of part "moments" — the class's moments
// (ClassMomentApi: list, detail, publish, delete, like, comment), the picture upload (FileApi), and
// the video upload through Qiniu (QiNiuApi's token, then Qiniu's form upload and file address).
// Moments live in the collection "moments"; a parent acts as one of the parent's students (the
// app sends the student's user_id), and sees the moments of that student's class.
package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Endpoints that the jobs of part "moments" call. */
final class MomentsRoutes {

    private static final int PAGE_SIZE = 10;

    private MomentsRoutes() {
    }

    static void register(Router router, final State state) {
        // GET /sb/moments?label_type=&count=&min_pos=|max_pos=&ids=: the class's moments, newest
        // (highest pos) first, as {"moments":{"add","update","del"}}. min_pos pages to older
        // moments; otherwise "add" holds the newest page (only those newer than max_pos when given),
        // "update" the moments named in ids, and "del" the ids of deleted moments.
        router.add("GET", "/sb/moments", request -> {
            synchronized (state) {
                Actor actor = actor(state, request, null);
                int labelType = intParam(request.param("label_type"), 0);
                int count = intParam(request.param("count"), PAGE_SIZE);
                String minPos = request.param("min_pos");
                String maxPos = request.param("max_pos");
                List<JsonObject> visible = visibleMoments(state, actor, labelType);

                JsonArray add = new JsonArray();
                for (JsonObject moment : visible) {
                    long pos = moment.get("pos").getAsLong();
                    boolean wanted = minPos != null ? pos < longParam(minPos, 0)
                            : maxPos == null || maxPos.isEmpty() || pos > longParam(maxPos, 0);
                    if (wanted && add.size() < count) {
                        add.add(view(moment, actor));
                    }
                }
                JsonArray update = new JsonArray();
                JsonArray del = new JsonArray();
                if (minPos == null) {
                    Set<String> asked = idsParam(request.param("ids"));
                    for (JsonObject moment : visible) {
                        if (asked.contains(State.string(moment, "_id"))) {
                            update.add(view(moment, actor));
                        }
                    }
                    for (JsonElement deleted : state.collection("moment_deletions")) {
                        del.add(deleted.getAsJsonObject().get("_id"));
                    }
                }
                JsonObject moments = new JsonObject();
                moments.add("add", add);
                moments.add("update", update);
                moments.add("del", del);
                JsonObject fields = new JsonObject();
                fields.add("moments", moments);
                return Response.ok(fields);
            }
        });

        // GET /sb/moments/findOne?moment_id=: {"moments": the moment}.
        router.add("GET", "/sb/moments/findOne", request -> {
            synchronized (state) {
                Actor actor = actor(state, request, null);
                JsonObject moment = requireVisible(state, actor, request.param("moment_id"));
                JsonObject fields = new JsonObject();
                fields.add("moments", view(moment, actor));
                return Response.ok(fields);
            }
        });

        // PUT /sb/moments {MomentRequestEntity}: publishes a moment in the student's class; a post
        // with neither text, pictures nor video is refused. Answers {moment_id, pos, status}.
        router.add("PUT", "/sb/moments", request -> {
            synchronized (state) {
                JsonObject body = request.json();
                Actor actor = actor(state, request, State.string(body, "user_id"));
                String content = State.string(body, "content");
                JsonArray images = new JsonArray();
                JsonElement imageInfos = body.get("images");
                if (imageInfos != null && imageInfos.isJsonArray()) {
                    for (JsonElement info : imageInfos.getAsJsonArray()) {
                        images.add(imageKey(info));
                    }
                }
                JsonElement video = body.get("video");
                boolean hasVideo = video != null && video.isJsonObject()
                        && State.string(video.getAsJsonObject(), "video_url") != null;
                if ((content == null || content.trim().isEmpty()) && images.size() == 0 && !hasVideo) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "发布内容不能为空");
                }
                JsonObject moment = new JsonObject();
                String id = state.newId();
                moment.addProperty("_id", id);
                moment.addProperty("pos", nextPos(state));
                moment.addProperty("class_id", actor.classId);
                moment.addProperty("creator_id", actor.userId);
                moment.addProperty("creator_display_name", orDefault(State.string(body, "creator_display_name"), actor.displayName));
                moment.addProperty("creator_avatar", orDefault(State.string(body, "creator_avatar"), ""));
                moment.addProperty("creator_role", 1);
                moment.addProperty("content", content == null ? "" : content);
                moment.addProperty("label_type", intParam(State.string(body, "label_type"), 1));
                moment.addProperty("resource_type", hasVideo ? 1 : 0);
                moment.add("images", images);
                if (hasVideo) {
                    JsonObject stored = new JsonObject();
                    stored.addProperty("cover_url", orDefault(State.string(video.getAsJsonObject(), "cover_url"), ""));
                    stored.addProperty("video_url", State.string(video.getAsJsonObject(), "video_url"));
                    moment.add("video", stored);
                }
                // A growth record (publish_type 1) joins the class's moments only when synced.
                boolean inClass = intParam(State.string(body, "publish_type"), 2) != 1
                        || "1".equals(State.string(body, "sync_to_class"));
                moment.addProperty("in_class", inClass);
                moment.addProperty("created_at", System.currentTimeMillis());
                moment.add("comments", new JsonArray());
                moment.add("thumbups", new JsonArray());
                state.collection("moments").add(moment);
                if (inClass) {
                    DiscoverRoutes.finishTasks(state, State.string(actor.parent, "_id"), "publishClassMoment");
                }

                JsonObject fields = new JsonObject();
                fields.addProperty("moment_id", id);
                fields.addProperty("pos", moment.get("pos").getAsLong());
                fields.addProperty("status", 0);
                return Response.ok(fields);
            }
        });

        // DELETE /sb/moments?moment_id=: deletes one of the user's own moments.
        router.add("DELETE", "/sb/moments", request -> {
            synchronized (state) {
                return deleteOwn(state, actor(state, request, null), request.param("moment_id"));
            }
        });

        // DELETE /sb/home/parent?business_id=|_id=: the same, for a moment of the home feed (whose
        // items carry the moment's id as both).
        router.add("DELETE", "/sb/home/parent", request -> {
            synchronized (state) {
                String id = request.param("business_id");
                return deleteOwn(state, actor(state, request, null), id != null ? id : request.param("_id"));
            }
        });

        // PUT /sb/moments/thumbups {moment_id, user_id, user_display_name, user_avatar}: likes the
        // moment once; answers {"data":{"_id"}}.
        router.add("PUT", "/sb/moments/thumbups", request -> {
            synchronized (state) {
                JsonObject body = request.json();
                Actor actor = actor(state, request, State.string(body, "user_id"));
                JsonObject moment = requireVisible(state, actor, State.string(body, "moment_id"));
                JsonArray thumbups = moment.getAsJsonArray("thumbups");
                for (JsonElement thumbup : thumbups) {
                    if (actor.userId.equals(State.string(thumbup.getAsJsonObject(), "user_id"))) {
                        throw new Refusal(Refusal.BAD_PARAMETER, "已经赞过了");
                    }
                }
                JsonObject thumbup = new JsonObject();
                String id = state.newId();
                thumbup.addProperty("thumbup_id", id);
                thumbup.addProperty("user_id", actor.userId);
                thumbup.addProperty("user_display_name", orDefault(State.string(body, "user_display_name"), actor.displayName));
                thumbup.addProperty("user_avatar", orDefault(State.string(body, "user_avatar"), ""));
                thumbup.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
                thumbups.add(thumbup);
                return idData(id);
            }
        });

        // PUT /sb/moments/comments {moment_id, content, reply_to_user_id, reply_to_user_name, user_id,
        // user_display_name, user_avatar}: comments on the moment as the signed-in user (the acting
        // student's name); an empty comment is refused. A reply names the one replied to in
        // reply_to_user_name, or (HomeListApi's CommentParam) in user_display_name.
        router.add("PUT", "/sb/moments/comments", request -> {
            synchronized (state) {
                JsonObject body = request.json();
                Actor actor = actor(state, request, State.string(body, "user_id"));
                JsonObject moment = requireVisible(state, actor, State.string(body, "moment_id"));
                String content = State.string(body, "content");
                if (content == null || content.trim().isEmpty()) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "评论内容不能为空");
                }
                JsonObject comment = new JsonObject();
                String id = state.newId();
                comment.addProperty("_id", id);
                comment.addProperty("moment_id", State.string(moment, "_id"));
                comment.addProperty("creator_id", actor.userId);
                JsonObject student = state.byId("students", actor.userId);
                comment.addProperty("creator_display_name", orDefault(State.string(student, "user_display_name"), actor.displayName));
                comment.addProperty("creator_avatar", orDefault(State.string(student, "user_avatar"), ""));
                comment.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
                String replyTo = orDefault(State.string(body, "reply_to_user_id"), "");
                comment.addProperty("reply_to_user_id", replyTo);
                comment.addProperty("reply_to_user_name", replyTo.isEmpty() ? ""
                        : orDefault(State.string(body, "reply_to_user_name"), orDefault(State.string(body, "user_display_name"), "")));
                comment.addProperty("content", content);
                moment.getAsJsonArray("comments").add(comment);
                return idData(id);
            }
        });

        // DELETE /sb/moments/comments?_id=: deletes one of the user's own comments.
        router.add("DELETE", "/sb/moments/comments", request -> {
            synchronized (state) {
                Actor actor = actor(state, request, null);
                String commentId = request.param("_id");
                for (JsonObject moment : visibleMoments(state, actor, 0)) {
                    JsonArray comments = moment.getAsJsonArray("comments");
                    for (JsonElement element : comments) {
                        JsonObject comment = element.getAsJsonObject();
                        if (State.string(comment, "_id").equals(commentId)) {
                            if (!actor.owns(State.string(comment, "creator_id"))) {
                                throw new Refusal(Refusal.BAD_PARAMETER, "只能删除自己的评论");
                            }
                            comments.remove(comment);
                            return Response.ok(null);
                        }
                    }
                }
                throw new Refusal(Refusal.NOT_FOUND, "评论不存在");
            }
        });

        // POST /upload?time=&key=: keeps an uploaded picture or video's bytes in "uploads" under
        // their md5, answering that key as {"ret":true,"info":{"md5"}}; an empty upload answers
        // {"ret":false}.
        router.add("POST", "/upload", request -> {
            JsonObject answer = new JsonObject();
            byte[] body = request.bytes();
            if (body.length == 0) {
                answer.addProperty("ret", false);
                return Response.json(answer);
            }
            String key = md5(body);
            synchronized (state) {
                if (state.byId("uploads", key) == null) {
                    JsonObject upload = new JsonObject();
                    upload.addProperty("_id", key);
                    upload.addProperty("size", body.length);
                    upload.addProperty("content_type", request.header("Content-Type"));
                    upload.addProperty("data", Base64.getEncoder().encodeToString(body));
                    state.collection("uploads").add(upload);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("md5", key);
            answer.addProperty("ret", true);
            answer.add("info", info);
            return Response.json(answer);
        });

        // GET /qiniu/uptoken?bucket= (QiNiuApi): an upload token for the bucket, good for an hour,
        // in Qiniu's form (access key, sign, encoded put policy); the server keeps what it issued.
        router.add("GET", "/qiniu/uptoken", request -> {
            synchronized (state) {
                String userId = state.requireUser(request);
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", request.param("bucket"));
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
                // A Qiniu upload token is the access key, then an HMAC-SHA1 sign of the encoded
                // put policy made with the secret key, then that encoded policy; here the first
                // two parts are a fixed prefix and a fresh id, so nothing is signed, and POST
                // /qiniu/upload accepts a token only by finding it in "upload_tokens".
                String token = "standin:" + state.newId() + ":" + Base64.getUrlEncoder().encodeToString(
                        policy.toString().getBytes(StandardCharsets.UTF_8));
                JsonObject issued = policy.deepCopy();
                issued.addProperty("_id", token);
                issued.addProperty("user_id", userId);
                state.collection("upload_tokens").add(issued);
                JsonObject fields = new JsonObject();
                fields.addProperty("token", token);
                return Response.ok(fields);
            }
        });

        // POST /qiniu/upload (Qiniu's form upload, as the stand-in UploadManager sends it): keeps
        // the form's file in "qiniu_files" under the form's key, or its md5 when none is given,
        // answering {"hash","key"}; an unknown or expired token gets 401 {"error"}, no file 400.
        router.add("POST", "/qiniu/upload", request -> {
            Map<String, byte[]> form = request.parts();
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
            JsonObject answer = new JsonObject();
            synchronized (state) {
                JsonObject issued = state.byId("upload_tokens", token);
                String error = issued == null ? "bad token"
                        : issued.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "expired token"
                        : form.containsKey("file") ? null : "file not specified in multipart";
                if (error != null) {
                    answer.addProperty("error", error);
                    return new Response(error.endsWith("token") ? 401 : 400, "application/json; charset=UTF-8", Response.GSON.toJson(answer));
                }
                // Qiniu answers its own etag of the content, a SHA-1-based hash, as "hash", and
                // uses that etag as the key when the form gives none; here both are the lowercase
                // hex MD5 of the file.
                String hash = md5(form.get("file"));
                String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
                JsonObject file = new JsonObject();
                file.addProperty("_id", key);
                file.addProperty("bucket", State.string(issued, "scope"));
                file.addProperty("data", Base64.getEncoder().encodeToString(form.get("file")));
                // An upload under a key that is already kept leaves the first file in place and
                // still answers success with the new file's hash; Qiniu, under a policy whose
                // scope is the bucket alone, refuses a different file under an existing key.
                if (state.byId("qiniu_files", key) == null) {
                    state.collection("qiniu_files").add(file);
                }
                answer.addProperty("hash", hash);
                answer.addProperty("key", key);
                return Response.json(answer);
            }
        });

        // GET /files/KEY (the app's qiniu_fileurl_endpoint + File.separator + key): a file kept by the Qiniu upload.
        router.add("GET", "/files/", request -> kept(state, "qiniu_files", request, "/files/"));

        // GET /zimg/KEY (the app's zimg_download_endpoint + "/" + key, FileUrlUtils): a picture
        // kept by POST /upload, with the type it was sent with.
        router.add("GET", "/zimg/", request -> kept(state, "uploads", request, "/zimg/"));
    }

    /** The file kept in that collection under the key that follows the prefix of the request's path. */
    private static Response kept(State state, String collection, Request request, String prefix) {
        synchronized (state) {
            JsonObject file = state.byId(collection, request.path().substring(prefix.length()));
            return file == null ? Response.notFound(request.path())
                    : Response.file(orDefault(State.string(file, "content_type"), "application/octet-stream"),
                            Base64.getDecoder().decode(State.string(file, "data")));
        }
    }

    /** Who acts: the signed-in parent as one of the parent's students, and that student's class. */
    private static final class Actor {
        final JsonObject parent;
        final String userId;
        final String displayName;
        final String classId;
        final String schoolName;

        Actor(JsonObject parent, JsonObject student) {
            this.parent = parent;
            this.userId = State.string(student, "user_id");
            this.displayName = State.string(parent, "parent_display_name");
            this.classId = State.string(student, "class_id");
            this.schoolName = State.string(student, "school_name");
        }

        boolean owns(String creatorId) {
            return userId.equals(creatorId) || State.string(parent, "_id").equals(creatorId);
        }
    }

    /** The parent acting as the named student, or as the parent's first student when none is named. */
    private static Actor actor(State state, Request request, String studentId) throws Refusal {
        JsonObject parent = state.requireParent(request);
        JsonElement ids = parent.get("student_ids");
        JsonObject chosen = null;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject student = state.byId("students", id.getAsString());
                if (student != null && (chosen == null || id.getAsString().equals(studentId))) {
                    chosen = student;
                }
            }
        }
        if (chosen == null) {
            throw new Refusal(Refusal.NOT_FOUND, "没有绑定的宝宝");
        }
        return new Actor(parent, chosen);
    }

    /** The moments of the actor's class (of one label type unless 0), highest pos first. */
    private static List<JsonObject> visibleMoments(State state, Actor actor, int labelType) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : state.collection("moments")) {
            JsonObject moment = element.getAsJsonObject();
            JsonElement inClass = moment.get("in_class");
            if (actor.classId.equals(State.string(moment, "class_id"))
                    && (inClass == null || inClass.getAsBoolean())
                    && (labelType == 0 || moment.get("label_type").getAsInt() == labelType)) {
                result.add(moment);
            }
        }
        result.sort((a, b) -> Long.compare(b.get("pos").getAsLong(), a.get("pos").getAsLong()));
        return result;
    }

    private static Response deleteOwn(State state, Actor actor, String momentId) throws Refusal {
        JsonObject moment = requireVisible(state, actor, momentId);
        if (!actor.owns(State.string(moment, "creator_id"))) {
            throw new Refusal(Refusal.BAD_PARAMETER, "只能删除自己发布的内容");
        }
        state.collection("moments").remove(moment);
        JsonObject deletion = new JsonObject();
        deletion.addProperty("_id", State.string(moment, "_id"));
        deletion.add("pos", moment.get("pos"));
        state.collection("moment_deletions").add(deletion);
        return Response.ok(null);
    }

    private static JsonObject requireVisible(State state, Actor actor, String momentId) throws Refusal {
        for (JsonObject moment : visibleMoments(state, actor, 0)) {
            if (State.string(moment, "_id").equals(momentId)) {
                return moment;
            }
        }
        throw new Refusal(Refusal.NOT_FOUND, "内容已被删除");
    }

    /** The moment as the app reads it (ClassGroupMapper), seen by the actor. */
    private static JsonObject view(JsonObject moment, Actor actor) {
        JsonObject view = new JsonObject();
        view.addProperty("moment_id", State.string(moment, "_id"));
        view.add("pos", moment.get("pos"));
        for (String field : new String[]{"class_id", "creator_id", "creator_display_name", "creator_avatar", "content"}) {
            view.addProperty(field, orDefault(State.string(moment, field), ""));
        }
        view.add("creator_role", moment.get("creator_role"));
        view.add("label_type", moment.get("label_type"));
        view.add("resource_type", moment.get("resource_type"));
        view.add("images", moment.get("images"));
        view.add("images_source", new JsonArray());
        view.addProperty("school_name", orDefault(actor.schoolName, ""));
        if (moment.has("video") && moment.get("video").isJsonObject()) {
            view.add("video", moment.get("video").deepCopy());
        }
        view.addProperty("created_at", String.valueOf(moment.get("created_at").getAsLong()));
        view.addProperty("is_owner", actor.owns(State.string(moment, "creator_id")) ? 1 : 0);
        boolean liked = false;
        for (JsonElement thumbup : moment.getAsJsonArray("thumbups")) {
            liked |= actor.userId.equals(State.string(thumbup.getAsJsonObject(), "user_id"));
        }
        view.addProperty("already_thumbup", liked ? 1 : 0);
        view.addProperty("already_read", "1");
        view.addProperty("status", 0);
        view.add("comments", moment.get("comments").deepCopy());
        view.add("thumbups", moment.get("thumbups").deepCopy());
        return view;
    }

    private static long nextPos(State state) {
        long max = 0;
        for (JsonElement element : state.collection("moments")) {
            max = Math.max(max, element.getAsJsonObject().get("pos").getAsLong());
        }
        for (JsonElement element : state.collection("moment_deletions")) {
            JsonElement pos = element.getAsJsonObject().get("pos");
            if (pos != null) {
                max = Math.max(max, pos.getAsLong());
            }
        }
        // The app keeps a moment's pos as its creation time: the time now, past every earlier pos.
        return Math.max(max + 1, System.currentTimeMillis());
    }

    /** The uploaded key of a picture: a string, or the JSON of an ImageExifInfo with its "path". */
    private static String imageKey(JsonElement info) {
        String text = info.getAsString();
        if (text.trim().startsWith("{")) {
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            String path = State.string(object, "path");
            return path == null ? "" : path;
        }
        return text;
    }

    private static Response idData(String id) {
        JsonObject data = new JsonObject();
        data.addProperty("_id", id);
        return Response.data(data);
    }

    private static Set<String> idsParam(String ids) {
        Set<String> result = new HashSet<>();
        if (ids != null && ids.trim().startsWith("[")) {
            for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
                result.add(id.getAsString());
            }
        }
        return result;
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long longParam(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
