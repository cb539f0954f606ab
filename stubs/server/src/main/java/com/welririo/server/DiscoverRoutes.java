// School server stand-in (stubs/server): the endpoints of part "discover" — the smart lab's
// devices and class video monitors, collections, family activities and homework, the exercise
// pop-up, and the points (shells) of parents and teachers.
package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/** Endpoints that the jobs of part "discover" call. */
final class DiscoverRoutes {

    /** A scanned device code the server does not accept (ScanTipActivity shows its own text). */
    static final int DEVICE_CODE_MALFORMED = 10110003;
    /** The device is bound to another child already. */
    static final int DEVICE_BOUND_ELSEWHERE = 10110002;
    /** A reward larger than the parent's points. */
    static final int NOT_ENOUGH_POINTS = 10300001;

    /** Device codes printed on the devices: 8 to 20 letters and digits. */
    private static final Pattern DEVICE_CODE = Pattern.compile("[A-Za-z0-9]{8,20}");
    private static final int FAMILY_PAGE_SIZE = 10;
    private static final int COLLECTION_PAGE_SIZE = 20;
    private static final int DETAIL_PAGE_SIZE = 20;

    private DiscoverRoutes() {
    }

    static void register(Router router, final State state) {
        // GET /sb/common/device?api_version=: {"data": every device kind of the smart lab, with
        // the child's bound device (url, device_id) under "device"}.
        router.add("GET", "/sb/common/device", request -> {
            synchronized (state) {
                String studentId = student(state, request);
                JsonArray rows = new JsonArray();
                for (JsonElement element : state.collection("smartlab_devices")) {
                    JsonObject kind = element.getAsJsonObject();
                    JsonObject row = State.without(kind, "url", "bindable");
                    JsonObject binding = binding(state, studentId, State.string(kind, "type"));
                    JsonObject device = new JsonObject();
                    if (binding != null) {
                        device.addProperty("device_id", State.string(binding, "device_id"));
                        device.addProperty("url", State.string(binding, "url"));
                    } else if (!bindable(kind)) {
                        device.addProperty("url", State.string(kind, "url"));
                    }
                    row.add("device", device);
                    rows.add(row);
                }
                return Response.data(rows);
            }
        });

        // PUT /sb/common/device {type, device_id, student_id, class_id, school_id}: binds the
        // scanned device to the child; {"data": [{_id, device_id, url}]}.
        router.add("PUT", "/sb/common/device", request -> {
            synchronized (state) {
                String studentId = student(state, request);
                String type = request.param("type");
                JsonObject kind = state.find("smartlab_devices", "type", type);
                if (kind == null || !bindable(kind)) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "该设备无需绑定");
                }
                String deviceId = request.param("device_id");
                if (deviceId == null || !DEVICE_CODE.matcher(deviceId.trim()).matches()) {
                    throw new Refusal(DEVICE_CODE_MALFORMED, "设备码无效");
                }
                deviceId = deviceId.trim();
                for (JsonElement element : state.collection("device_bindings")) {
                    JsonObject other = element.getAsJsonObject();
                    if (deviceId.equals(State.string(other, "device_id"))
                            && !studentId.equals(State.string(other, "student_id"))) {
                        throw new Refusal(DEVICE_BOUND_ELSEWHERE, "该设备已被绑定");
                    }
                }
                JsonObject old = binding(state, studentId, type);
                if (old != null) {
                    state.collection("device_bindings").remove(old);
                }
                JsonObject binding = new JsonObject();
                binding.addProperty("_id", state.newId());
                binding.addProperty("student_id", studentId);
                binding.addProperty("type", type);
                binding.addProperty("device_id", deviceId);
                binding.addProperty("url", State.string(kind, "url"));
                state.collection("device_bindings").add(binding);
                JsonArray data = new JsonArray();
                data.add(State.without(binding, "student_id"));
                return Response.data(data);
            }
        });

        // DELETE /sb/common/device?type=: unbinds the child's device of that kind.
        router.add("DELETE", "/sb/common/device", request -> {
            synchronized (state) {
                JsonObject binding = binding(state, student(state, request), request.param("type"));
                if (binding == null) {
                    throw new Refusal(Refusal.NOT_FOUND, "没有绑定该设备");
                }
                state.collection("device_bindings").remove(binding);
                return Response.ok(null);
            }
        });

        // GET /sb/video_monitors: {"data": the monitors of the child's class}; status 1 while an
        // opening window holds now, 3 outside the windows, 2 with no window at all.
        router.add("GET", "/sb/video_monitors", request -> {
            synchronized (state) {
                String classId = State.string(state.byId("students", student(state, request)), "class_id");
                JsonArray rows = new JsonArray();
                for (JsonElement element : state.findAll("video_monitors", "class_id", classId)) {
                    JsonObject row = State.without(element.getAsJsonObject(), "class_id");
                    JsonArray windows = windows(row);
                    row.addProperty("status", windows.size() == 0 ? 2 : secondsLeft(windows) > 0 ? 1 : 3);
                    rows.add(row);
                }
                return Response.data(rows);
            }
        });

        // GET /sb/video_monitors/open_time?_id=: {"data": {open "1" with the seconds left in the
        // current window, or open "0" with the reason}}.
        router.add("GET", "/sb/video_monitors/open_time", request -> {
            synchronized (state) {
                state.requireParent(request);
                JsonObject monitor = state.byId("video_monitors", request.param("_id"));
                if (monitor == null) {
                    throw new Refusal(Refusal.NOT_FOUND, "没有该视频");
                }
                long seconds = secondsLeft(windows(monitor));
                JsonObject data = new JsonObject();
                data.addProperty("open", seconds > 0 ? "1" : "0");
                data.addProperty("seconds", seconds);
                data.addProperty("msg", seconds > 0 ? "视频开放中" : "当前不在开放时间");
                return Response.data(data);
            }
        });

        // PUT /sb/collections {address, title, type, from_user_name, ...}: {"data": {_id}}; the
        // same address collected again keeps its first entry.
        router.add("PUT", "/sb/collections", request -> {
            synchronized (state) {
                String userId = state.requireUser(request);
                String address = request.param("address");
                if (address == null || address.trim().isEmpty()) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "缺少收藏地址");
                }
                JsonObject collection = null;
                for (JsonElement element : state.findAll("collections", "user_id", userId)) {
                    if (address.trim().equals(State.string(element.getAsJsonObject(), "address"))) {
                        collection = element.getAsJsonObject();
                    }
                }
                if (collection == null) {
                    collection = new JsonObject();
                    collection.addProperty("_id", state.newId());
                    collection.addProperty("user_id", userId);
                    collection.addProperty("address", address.trim());
                    collection.addProperty("title", request.param("title"));
                    collection.addProperty("type", request.param("type"));
                    collection.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
                    state.collection("collections").add(collection);
                }
                JsonObject data = new JsonObject();
                data.addProperty("_id", State.string(collection, "_id"));
                return Response.data(data);
            }
        });

        // GET /sb/collections?min_pos=: {"data": the user's collections, newest first, 20 a page;
        // min_pos = the created_at of the last one shown}.
        router.add("GET", "/sb/collections", request -> {
            synchronized (state) {
                String userId = state.requireUser(request);
                List<JsonObject> mine = sorted(state.findAll("collections", "user_id", userId), "created_at");
                String minPos = request.param("min_pos");
                JsonArray rows = new JsonArray();
                for (JsonObject collection : mine) {
                    if (minPos != null && !minPos.isEmpty()
                            && collection.get("created_at").getAsLong() >= Long.parseLong(minPos)) {
                        continue;
                    }
                    if (rows.size() == COLLECTION_PAGE_SIZE) {
                        break;
                    }
                    rows.add(State.without(collection, "user_id", "type"));
                }
                return Response.data(rows);
            }
        });

        // DELETE /sb/collections?collection_id=: removes one of the user's collections.
        router.add("DELETE", "/sb/collections", request -> {
            synchronized (state) {
                String userId = state.requireUser(request);
                JsonObject collection = state.byId("collections", request.param("collection_id"));
                if (collection == null || !userId.equals(State.string(collection, "user_id"))) {
                    throw new Refusal(Refusal.NOT_FOUND, "该收藏不存在");
                }
                state.collection("collections").remove(collection);
                return Response.ok(null);
            }
        });

        // GET /sb/familyactivities?student_id=&status=&max_pos=|min_pos=: {"data": the class's
        // activities, newest first, 10 a page; status 1 = the child has done them, 0 = not yet;
        // min_pos = the updated_at of the last one shown}.
        router.add("GET", "/sb/familyactivities", request -> {
            synchronized (state) {
                String studentId = student(state, request);
                String classId = State.string(state.byId("students", studentId), "class_id");
                String status = request.param("status");
                String minPos = request.param("min_pos");
                JsonArray rows = new JsonArray();
                for (JsonObject activity : sorted(state.findAll("family_activities", "class_id", classId), "updated_at")) {
                    if (status != null && !status.isEmpty() && done(state, activity, studentId) != "1".equals(status)) {
                        continue;
                    }
                    if (minPos != null && !minPos.isEmpty() && activity.get("updated_at").getAsLong() >= Long.parseLong(minPos)) {
                        continue;
                    }
                    if (rows.size() == FAMILY_PAGE_SIZE) {
                        break;
                    }
                    rows.add(State.without(activity, "class_id", "viewed_by"));
                }
                return Response.data(rows);
            }
        });

        // GET /sb/familyactivities/view?activity_id=&student_id=: {"data": the activity with the
        // child's homework and whether it is done}.
        router.add("GET", "/sb/familyactivities/view", request -> {
            synchronized (state) {
                String studentId = student(state, request);
                JsonObject activity = activity(state, request.param("activity_id"));
                JsonObject data = State.without(activity, "class_id", "viewed_by", "type");
                data.addProperty("updated_at", String.valueOf(activity.get("updated_at").getAsLong()));
                data.addProperty("status", done(state, activity, studentId) ? "1" : "0");
                JsonArray homeworks = new JsonArray();
                for (JsonObject homework : sorted(state.findAll("family_homeworks", "activity_id", State.string(activity, "_id")), "created_at")) {
                    if (studentId.equals(State.string(homework, "student_id"))) {
                        homeworks.add(State.without(homework, "activity_id", "student_id"));
                    }
                }
                data.add("homeworks", homeworks);
                return Response.data(data);
            }
        });

        // PUT /sb/familyactivities/homework {activity_id, student_id, content, images, ...}: hands
        // in the child's homework; {"data": {_id}}.
        router.add("PUT", "/sb/familyactivities/homework", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String studentId = student(state, request);
                JsonObject activity = activity(state, request.param("activity_id"));
                JsonElement images = request.json().get("images");
                String content = request.param("content");
                boolean noImages = images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0;
                if (noImages && (content == null || content.isEmpty())) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "作业内容为空");
                }
                JsonObject homework = new JsonObject();
                homework.addProperty("_id", state.newId());
                homework.addProperty("activity_id", State.string(activity, "_id"));
                homework.addProperty("student_id", studentId);
                homework.addProperty("content", content);
                homework.addProperty("resource_type", request.param("resource_type"));
                homework.addProperty("user_id", State.string(parent, "_id"));
                homework.addProperty("user_display_name", State.string(parent, "parent_display_name"));
                homework.addProperty("user_avatar", State.string(parent, "avatar"));
                homework.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
                homework.add("images", noImages ? new JsonArray() : images.deepCopy());
                state.collection("family_homeworks").add(homework);
                JsonObject data = new JsonObject();
                data.addProperty("_id", State.string(homework, "_id"));
                return Response.data(data);
            }
        });

        // DELETE /sb/familyactivities/homework?homework_id=&student_id=: removes the child's
        // homework.
        router.add("DELETE", "/sb/familyactivities/homework", request -> {
            synchronized (state) {
                String studentId = student(state, request);
                JsonObject homework = state.byId("family_homeworks", request.param("homework_id"));
                if (homework == null || !studentId.equals(State.string(homework, "student_id"))) {
                    throw new Refusal(Refusal.NOT_FOUND, "该作业不存在");
                }
                state.collection("family_homeworks").remove(homework);
                return Response.ok(null);
            }
        });

        // GET /sb/familyactivities/update?activity_id=: the child has opened a course resource,
        // which counts it as done.
        router.add("GET", "/sb/familyactivities/update", request -> {
            synchronized (state) {
                String studentId = student(state, request);
                JsonObject activity = activity(state, request.param("activity_id"));
                JsonArray viewed = activity.has("viewed_by") ? activity.getAsJsonArray("viewed_by") : new JsonArray();
                if (!viewed.contains(new JsonPrimitive(studentId))) {
                    viewed.add(studentId);
                }
                activity.add("viewed_by", viewed);
                return Response.ok(null);
            }
        });

        // GET /sb/operations/province_activity?phone=: {"data": the first running exercise (img,
        // img_type, position, url)}, refused when there is none.
        router.add("GET", "/sb/operations/province_activity", request -> {
            synchronized (state) {
                state.requireUser(request);
                for (JsonElement element : state.collection("exercises")) {
                    JsonObject exercise = element.getAsJsonObject();
                    if (!exercise.has("running") || exercise.get("running").getAsBoolean()) {
                        return Response.data(State.without(exercise, "_id", "running"));
                    }
                }
                throw new Refusal(Refusal.NOT_FOUND, "暂无活动");
            }
        });

        // GET /sb/integral/parent/top and /sb/integral/teacher/top: {"data": the ranking
        // [{top, score, user_name, user_avatar}], most points first}.
        router.add("GET", "/sb/integral/parent/top", request -> ranking(state, request, "parent"));
        router.add("GET", "/sb/integral/teacher/top", request -> ranking(state, request, "teacher"));

        // GET /sb/integral/task: {"data": {total: the user's points, integral_top: the user's
        // place, unfinish_total, items: [{title, list: [{lable, description, is_finish,
        // android_redirect}]}]}}; a task of a "daily" group is finished for the day of its detail.
        router.add("GET", "/sb/integral/task", request -> {
            synchronized (state) {
                String userId = state.requireUser(request);
                JsonObject account = account(state, userId);
                int unfinished = 0;
                JsonArray groups = new JsonArray();
                for (JsonElement element : state.collection("integral_tasks")) {
                    JsonObject group = element.getAsJsonObject();
                    JsonArray list = new JsonArray();
                    for (JsonElement taskElement : group.getAsJsonArray("list")) {
                        JsonObject task = State.without(taskElement.getAsJsonObject(), "score");
                        boolean finished = finished(state, userId, group, task);
                        task.addProperty("is_finish", finished ? 1 : 0);
                        unfinished += finished ? 0 : 1;
                        list.add(task);
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("title", State.string(group, "title"));
                    row.add("list", list);
                    groups.add(row);
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", account.get("score").getAsInt());
                data.addProperty("integral_top", place(state, account));
                data.addProperty("unfinish_total", unfinished);
                data.add("items", groups);
                return Response.data(data);
            }
        });

        // GET /sb/integral/detail?current_page=: {"data": {total: the user's points, items: the
        // user's gains (operate "1") and spendings ("2"), newest first, 20 a page from page 1}}.
        router.add("GET", "/sb/integral/detail", request -> {
            synchronized (state) {
                String userId = state.requireUser(request);
                JsonObject account = account(state, userId);
                String page = request.param("current_page");
                int first = (page == null || page.isEmpty() ? 0 : Math.max(0, Integer.parseInt(page) - 1)) * DETAIL_PAGE_SIZE;
                List<JsonObject> details = sorted(state.findAll("integral_details", "user_id", userId), "finish_time");
                JsonArray items = new JsonArray();
                for (int i = first; i < details.size() && items.size() < DETAIL_PAGE_SIZE; i++) {
                    items.add(State.without(details.get(i), "user_id", "task_id"));
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", String.valueOf(account.get("score").getAsInt()));
                data.add("items", items);
                return Response.data(data);
            }
        });

        // POST /sb/integral/reward {teacher_id, teacher_name, score, user_display_name, relation}:
        // moves points from the parent to a teacher of the child's class; refused when the parent
        // has fewer points than that.
        router.add("POST", "/sb/integral/reward", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject account = account(state, State.string(parent, "_id"));
                String teacherId = request.param("teacher_id");
                JsonObject teacher = state.byId("teachers", teacherId);
                String classId = State.string(state.byId("students", student(state, request)), "class_id");
                if (teacher == null || !teacher.has("class_ids")
                        || !teacher.getAsJsonArray("class_ids").contains(new JsonPrimitive(classId == null ? "" : classId))) {
                    throw new Refusal(Refusal.NOT_FOUND, "该老师不在班级中");
                }
                int score;
                try {
                    score = Integer.parseInt(request.param("score"));
                } catch (RuntimeException e) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "贝壳数无效");
                }
                if (score <= 0) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "贝壳数无效");
                }
                if (score > account.get("score").getAsInt()) {
                    throw new Refusal(NOT_ENOUGH_POINTS, "贝壳数不足");
                }
                JsonObject teacherAccount = account(state, teacherId);
                account.addProperty("score", account.get("score").getAsInt() - score);
                teacherAccount.addProperty("score", teacherAccount.get("score").getAsInt() + score);
                detail(state, State.string(parent, "_id"), "奖励" + State.string(teacher, "user_display_name"), "2", score);
                detail(state, teacherId, State.string(parent, "parent_display_name") + "的奖励", "1", score);
                return Response.ok(null);
            }
        });
    }

    /** The child the request names (student_id) among the parent's children, else the first. */
    private static String student(State state, Request request) throws Refusal {
        JsonObject parent = state.requireParent(request);
        JsonArray children = parent.has("student_ids") ? parent.getAsJsonArray("student_ids") : new JsonArray();
        String named = request.param("student_id");
        if (named != null && children.contains(new JsonPrimitive(named))) {
            return named;
        }
        if (children.size() == 0) {
            throw new Refusal(Refusal.NOT_FOUND, "没有孩子");
        }
        return children.get(0).getAsString();
    }

    private static boolean bindable(JsonObject kind) {
        return kind.has("bindable") && kind.get("bindable").getAsBoolean();
    }

    private static JsonObject binding(State state, String studentId, String type) {
        for (JsonElement element : state.findAll("device_bindings", "student_id", studentId)) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray windows(JsonObject monitor) {
        JsonElement options = monitor.get("enable_options");
        return options == null || !options.isJsonArray() ? new JsonArray() : options.getAsJsonArray();
    }

    /** Seconds from now to the end of the opening window ("HH:mm" to "HH:mm") holding now; 0 if none. */
    private static long secondsLeft(JsonArray windows) {
        Calendar now = Calendar.getInstance();
        int second = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        for (JsonElement element : windows) {
            JsonObject window = element.getAsJsonObject();
            int start = daySecond(State.string(window, "start_at"));
            int end = daySecond(State.string(window, "end_at"));
            if (second >= start && second < end) {
                return end - second;
            }
        }
        return 0;
    }

    private static int daySecond(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
    }

    /** The objects sorted by a numeric field, largest first. */
    private static List<JsonObject> sorted(JsonArray array, final String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get(field).getAsLong(), a.get(field).getAsLong()));
        return list;
    }

    private static JsonObject activity(State state, String activityId) throws Refusal {
        JsonObject activity = state.byId("family_activities", activityId);
        if (activity == null) {
            throw new Refusal(Refusal.NOT_FOUND, "该活动已删除");
        }
        return activity;
    }

    /** A homework activity is done once the child hands one in; a course once the child opened it. */
    private static boolean done(State state, JsonObject activity, String studentId) {
        if (activity.get("type").getAsInt() == 2) {
            return activity.has("viewed_by") && activity.getAsJsonArray("viewed_by").contains(new JsonPrimitive(studentId));
        }
        for (JsonElement homework : state.findAll("family_homeworks", "activity_id", State.string(activity, "_id"))) {
            if (studentId.equals(State.string(homework.getAsJsonObject(), "student_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's points account; a user the seed gives none starts at 0. */
    private static JsonObject account(State state, String userId) {
        JsonObject account = state.byId("integral_accounts", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("_id", userId);
            account.addProperty("role", state.byId("teachers", userId) != null ? "teacher" : "parent");
            account.addProperty("score", 0);
            state.collection("integral_accounts").add(account);
        }
        return account;
    }

    /** 1 for the most points among the account's role. */
    private static int place(State state, JsonObject account) {
        int place = 1;
        for (JsonElement element : state.findAll("integral_accounts", "role", State.string(account, "role"))) {
            if (element.getAsJsonObject().get("score").getAsInt() > account.get("score").getAsInt()) {
                place++;
            }
        }
        return place;
    }

    private static Response ranking(State state, Request request, String role) throws Refusal {
        synchronized (state) {
            state.requireUser(request);
            List<JsonObject> accounts = sorted(state.findAll("integral_accounts", "role", role), "score");
            JsonArray rows = new JsonArray();
            for (JsonObject account : accounts) {
                String id = State.string(account, "_id");
                JsonObject user = "teacher".equals(role) ? state.byId("teachers", id) : state.byId("parents", id);
                JsonObject row = new JsonObject();
                row.addProperty("top", place(state, account));
                row.addProperty("score", account.get("score").getAsInt());
                row.addProperty("user_name", State.string(user, "teacher".equals(role) ? "user_display_name" : "parent_display_name"));
                row.addProperty("user_avatar", State.string(user, "teacher".equals(role) ? "user_avatar" : "avatar"));
                rows.add(row);
            }
            return Response.data(rows);
        }
    }

    /** Whether the user has a detail of the task; of a task in a "daily" group, one of today. */
    private static boolean finished(State state, String userId, JsonObject group, JsonObject task) {
        boolean daily = group.has("daily") && group.get("daily").getAsBoolean();
        for (JsonElement element : state.findAll("integral_details", "user_id", userId)) {
            JsonObject detail = element.getAsJsonObject();
            if (State.string(task, "_id").equals(State.string(detail, "task_id")) && (!daily || LocalDate.now().equals(
                    Instant.ofEpochMilli(detail.get("finish_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user did through the app what the tasks with that android_redirect name (e.g.
     * "publishClassMoment"): each not finished yet (a daily one today) is finished, its score added
     * to the user's points and details.
     */
    static void finishTasks(State state, String userId, String redirect) {
        for (JsonElement element : state.collection("integral_tasks")) {
            JsonObject group = element.getAsJsonObject();
            for (JsonElement taskElement : group.getAsJsonArray("list")) {
                JsonObject task = taskElement.getAsJsonObject();
                if (redirect.equals(State.string(task, "android_redirect")) && !finished(state, userId, group, task)) {
                    int score = task.get("score").getAsInt();
                    JsonObject account = account(state, userId);
                    account.addProperty("score", account.get("score").getAsInt() + score);
                    detail(state, userId, State.string(task, "description"), "1", score).addProperty("task_id", State.string(task, "_id"));
                }
            }
        }
    }

    private static JsonObject detail(State state, String userId, String label, String operate, int score) {
        JsonObject detail = new JsonObject();
        detail.addProperty("_id", state.newId());
        detail.addProperty("user_id", userId);
        detail.addProperty("task_label", label);
        detail.addProperty("finish_time", System.currentTimeMillis());
        detail.addProperty("score", String.valueOf(score));
        detail.addProperty("operate", operate);
        state.collection("integral_details").add(detail);
        return detail;
    }
}
