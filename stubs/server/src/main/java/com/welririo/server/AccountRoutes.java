// School server stand-in (stubs/server): the endpoints of part "account" — login, the signed-in
// user's profile, password recovery, registration, settings, the mailbox to the principal, the
// child's timeline and temperature records.
package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/** Endpoints that the jobs of part "account" call. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Router router, final State state) {
        // POST /sb/login, a form body username=&password=&client_role=(1 parent, 0 teacher): a token for the user.
        router.add("POST", "/sb/login", request -> {
            String username = request.param("username");
            String password = request.param("password");
            String collection = "0".equals(request.param("client_role")) ? "teachers" : "parents";
            synchronized (state) {
                JsonObject user = state.find(collection, "phone", username);
                if (user == null) {
                    throw new Refusal(Refusal.LOGIN_FAILED, "账号不存在");
                }
                if (password == null || !password.equals(State.string(user, "password"))) {
                    throw new Refusal(Refusal.LOGIN_FAILED, "账号或密码错误");
                }
                String userId = State.string(user, "_id");
                JsonObject fields = new JsonObject();
                fields.addProperty("access_token", state.issueToken(userId));
                fields.addProperty("current_user_id", userId);
                return Response.ok(fields);
            }
        });

        // GET /sb/common/parent_info: {"parent": the parent with "students"}, each with the
        // parent's own relation to the child.
        router.add("GET", "/sb/common/parent_info", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject body = State.without(parent, "password", "student_ids", "_id");
                JsonArray students = new JsonArray();
                JsonElement ids = parent.get("student_ids");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        JsonObject student = state.byId("students", id.getAsString());
                        if (student != null) {
                            JsonObject view = State.without(student, "_id");
                            JsonObject relation = HomeRoutes.relation(state, id.getAsString(), State.string(parent, "_id"));
                            if (relation != null) {
                                view.addProperty("relation", State.string(relation, "relation"));
                            }
                            students.add(view);
                        }
                    }
                }
                body.add("students", students);
                JsonObject fields = new JsonObject();
                fields.add("parent", body);
                return Response.ok(fields);
            }
        });

        // GET /sb/common/teacher_info: {"teacher": the teacher with "classes" and the school's name}.
        router.add("GET", "/sb/common/teacher_info", request -> {
            synchronized (state) {
                JsonObject teacher = state.byId("teachers", state.requireUser(request));
                if (teacher == null) {
                    throw new Refusal(Refusal.TOKEN_INVALID, "登录已失效，请重新登录");
                }
                JsonObject body = State.without(teacher, "password", "class_ids", "_id");
                JsonArray classes = new JsonArray();
                JsonElement ids = teacher.get("class_ids");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        JsonObject classObject = state.byId("classes", id.getAsString());
                        if (classObject != null) {
                            classes.add(State.without(classObject, "_id"));
                        }
                    }
                }
                body.add("classes", classes);
                JsonObject school = state.byId("schools", State.string(teacher, "school_id"));
                body.addProperty("school_name", State.string(school, "school_name"));
                JsonObject fields = new JsonObject();
                fields.add("teacher", body);
                return Response.ok(fields);
            }
        });

        registerRecovery(router, state);
        registerSettings(router, state);
        registerMailbox(router, state);
        registerTimeline(router, state);
        registerTemperature(router, state);
    }

    // ---- password recovery and registration: picture code, SMS code, new password ----

    private static final String PASSWORD_RULE = "^[A-Za-z0-9]{6,12}$";
    private static final Random RANDOM = new Random();

    /**
     * Codes handed out and the tokens that prove them: "pictures" (client code -> picture code),
     * "picture_tokens" (token -> client code), "sms" (phone -> SMS code), "sms_tokens" (token ->
     * phone). A seed object "verification" with "picture_code" / "sms_code" fixes the codes the
     * stand-in issues; otherwise they are random. Each issued code is printed, as a phone would
     * show the picture or receive the SMS.
     */
    private static JsonObject issued(State state, String kind) {
        JsonObject codes = state.object("issued_codes");
        JsonElement element = codes.get(kind);
        if (element == null || !element.isJsonObject()) {
            element = new JsonObject();
            codes.add(kind, element);
        }
        return element.getAsJsonObject();
    }

    private static String newCode(State state, String seedField, int digits) {
        String fixed = State.string(state.object("verification"), seedField);
        if (fixed != null && !fixed.isEmpty()) {
            return fixed;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    private static String newToken(State state, String kind, String value) {
        String token = UUID.randomUUID().toString().replace("-", "");
        issued(state, kind).addProperty(token, value);
        return token;
    }

    private static String require(Request request, String name) throws Refusal {
        String value = request.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(Refusal.BAD_PARAMETER, "缺少参数 " + name);
        }
        return value.trim();
    }

    /**
     * The picture code the client shows: the one issued when it loaded the picture, else the
     * seed's fixed code (what the picture shows when it is drawn where it is never fetched, as
     * under Robolectric).
     */
    private static String shownPicture(State state, String clientCode) {
        String shown = State.string(issued(state, "pictures"), clientCode);
        if (shown == null) {
            String fixed = State.string(state.object("verification"), "picture_code");
            shown = fixed == null || fixed.isEmpty() ? null : fixed;
        }
        return shown;
    }

    private static String issueSms(State state, String phone) {
        String code = newCode(state, "sms_code", 6);
        issued(state, "sms").addProperty(phone, code);
        System.out.println("[stand-in] SMS to " + phone + ": " + code);
        return code;
    }

    private static void registerRecovery(Router router, final State state) {
        // GET /sb/picture?client_code=: a new picture code for this client (printed, not drawn).
        router.add("GET", "/sb/picture", request -> {
            String clientCode = require(request, "client_code");
            synchronized (state) {
                String code = newCode(state, "picture_code", 4);
                issued(state, "pictures").addProperty(clientCode, code);
                System.out.println("[stand-in] picture code for client " + clientCode + ": " + code);
                return Response.ok(null);
            }
        });

        // POST /sb/picture {client_code, pic_code}: {token} when the code is the one shown.
        router.add("POST", "/sb/picture", request -> {
            String clientCode = require(request, "client_code");
            String picCode = require(request, "pic_code");
            synchronized (state) {
                String shown = shownPicture(state, clientCode);
                if (shown == null || !shown.equalsIgnoreCase(picCode)) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "图片验证码错误");
                }
                issued(state, "pictures").remove(clientCode);
                JsonObject fields = new JsonObject();
                fields.addProperty("token", newToken(state, "picture_tokens", clientCode));
                return Response.ok(fields);
            }
        });

        // GET /sb/phone?phone=: the phone must be a registered parent's.
        router.add("GET", "/sb/phone", request -> {
            String phone = require(request, "phone");
            synchronized (state) {
                if (state.find("parents", "phone", phone) == null) {
                    throw new Refusal(Refusal.NOT_FOUND, "该手机号尚未注册");
                }
                return Response.ok(null);
            }
        });

        // GET /sb/sms?phone=&pic_code=(the picture token)&client_code=: an SMS code to the phone.
        router.add("GET", "/sb/sms", request -> {
            String phone = require(request, "phone");
            String pictureToken = require(request, "pic_code");
            String clientCode = require(request, "client_code");
            synchronized (state) {
                if (!clientCode.equals(State.string(issued(state, "picture_tokens"), pictureToken))) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "图片验证已失效，请重新验证");
                }
                if (state.find("parents", "phone", phone) == null) {
                    throw new Refusal(Refusal.NOT_FOUND, "该手机号尚未注册");
                }
                issueSms(state, phone);
                return Response.ok(null);
            }
        });

        // POST /sb/sms {phone, sms_code}: {token} when the code is the one sent to the phone.
        router.add("POST", "/sb/sms", request -> {
            String phone = require(request, "phone");
            String smsCode = require(request, "sms_code");
            synchronized (state) {
                String sent = State.string(issued(state, "sms"), phone);
                if (sent == null || !sent.equals(smsCode)) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "短信验证码错误");
                }
                issued(state, "sms").remove(phone);
                JsonObject fields = new JsonObject();
                fields.addProperty("token", newToken(state, "sms_tokens", phone));
                return Response.ok(fields);
            }
        });

        // POST /sb/password {phone, sms_code:(the SMS token), password}: the parent's new password.
        router.add("POST", "/sb/password", request -> {
            String phone = require(request, "phone");
            String smsToken = require(request, "sms_code");
            String password = require(request, "password");
            synchronized (state) {
                if (!phone.equals(State.string(issued(state, "sms_tokens"), smsToken))) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "验证已失效，请重新获取验证码");
                }
                if (!password.matches(PASSWORD_RULE)) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "密码须为6到12位数字或字母");
                }
                JsonObject parent = state.find("parents", "phone", phone);
                if (parent == null) {
                    throw new Refusal(Refusal.NOT_FOUND, "该手机号尚未注册");
                }
                issued(state, "sms_tokens").remove(smsToken);
                parent.addProperty("password", password);
                return Response.ok(null);
            }
        });

        // GET /sb/register/sms?phone=&pic_code=&client_code=: an SMS code to a new phone.
        router.add("GET", "/sb/register/sms", request -> {
            String phone = require(request, "phone");
            String picCode = require(request, "pic_code");
            String clientCode = require(request, "client_code");
            synchronized (state) {
                String shown = shownPicture(state, clientCode);
                if (shown == null || !shown.equalsIgnoreCase(picCode)) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "图片验证码错误");
                }
                if (state.find("parents", "phone", phone) != null) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "该手机号已注册，请直接登录");
                }
                issueSms(state, phone);
                return Response.ok(null);
            }
        });

        // POST /sb/register/add_user {phone, sms_code}: a new parent with a server-made password,
        // {password, data:{msg, multi_role:"0"}} (one role: the app logs in with it at once).
        router.add("POST", "/sb/register/add_user", request -> {
            String phone = require(request, "phone");
            String smsCode = require(request, "sms_code");
            synchronized (state) {
                String sent = State.string(issued(state, "sms"), phone);
                if (sent == null || !sent.equals(smsCode)) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "短信验证码错误");
                }
                if (state.find("parents", "phone", phone) != null) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "该手机号已注册，请直接登录");
                }
                issued(state, "sms").remove(phone);
                String password = newCode(state, "register_password", 6);
                String id = state.newId();
                JsonObject parent = new JsonObject();
                parent.addProperty("_id", id);
                parent.addProperty("parent_id", id);
                parent.addProperty("parent_display_name", phone);
                parent.addProperty("phone", phone);
                parent.addProperty("password", password);
                parent.add("student_ids", new JsonArray());
                state.collection("parents").add(parent);
                JsonObject data = new JsonObject();
                data.addProperty("msg", "注册成功，您的初始密码为" + password + "，登录后可在设置中修改");
                data.addProperty("multi_role", "0");
                JsonObject fields = new JsonObject();
                fields.addProperty("password", password);
                fields.add("data", data);
                return Response.ok(fields);
            }
        });
    }

    // ---- settings: password, name / birthday / sex, avatars, version ----

    private static void registerSettings(Router router, final State state) {
        // POST /sb/common/password {password, passwordNew}: 10120001 when the old one is wrong,
        // 10120002 when the new one breaks the rule.
        router.add("POST", "/sb/common/password", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String old = request.param("password");
                String newPassword = request.param("passwordNew");
                if (old == null || !old.equals(State.string(parent, "password"))) {
                    throw new Refusal(10120001, "原密码错误");
                }
                if (newPassword == null || !newPassword.matches(PASSWORD_RULE)) {
                    throw new Refusal(10120002, "请输入正确的密码");
                }
                parent.addProperty("password", newPassword);
                return Response.ok(null);
            }
        });

        // POST /sb/common/user_info {user_id, user_name, birthday, gender}: the non-empty fields of
        // the parent's child named by user_id, or of the parent when it names no child of theirs.
        router.add("POST", "/sb/common/user_info", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject target = parent;
                String nameField = "parent_display_name";
                String userId = request.param("user_id");
                JsonElement ids = parent.get("student_ids");
                if (userId != null && ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        if (userId.equals(id.getAsString())) {
                            target = state.byId("students", userId);
                            nameField = "user_display_name";
                        }
                    }
                }
                if (target == null) {
                    throw new Refusal(Refusal.NOT_FOUND, "用户不存在");
                }
                String name = request.param("user_name");
                if (name != null && !name.isEmpty()) {
                    target.addProperty(nameField, name);
                }
                String birthday = request.param("birthday");
                if (birthday != null && !birthday.isEmpty()) {
                    target.addProperty("birthday", birthday);
                }
                String gender = request.param("gender");
                if (gender != null && !gender.isEmpty()) {
                    target.addProperty("gender", gender);
                }
                return Response.ok(null);
            }
        });

        // POST /sb/common/parent/avatar {parent_id, avatar, user_role}: the parent's avatar, the
        // key of a picture uploaded before (POST /upload).
        router.add("POST", "/sb/common/parent/avatar", request -> {
            String avatar = require(request, "avatar");
            synchronized (state) {
                state.requireParent(request).addProperty("avatar", avatar);
                return Response.ok(null);
            }
        });

        // POST /sb/common/student/avatar {user_id, class_id, school_id, user_role, avatar}: the
        // avatar of the parent's child named by user_id, an uploaded picture's key.
        router.add("POST", "/sb/common/student/avatar", request -> {
            String avatar = require(request, "avatar");
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                HomeRoutes.ownStudent(state, parent, request.param("user_id")).addProperty("user_avatar", avatar);
                DiscoverRoutes.finishTasks(state, State.string(parent, "_id"), "uploadBabyPhoto");
                return Response.ok(null);
            }
        });

        // GET /sb/common/version_check?build=&platform=: the newest build (seed "app_version",
        // else the asking build, i.e. nothing newer).
        router.add("GET", "/sb/common/version_check", request -> {
            synchronized (state) {
                JsonObject latest = state.object("app_version");
                String build = State.string(latest, "build");
                if (build == null) {
                    build = request.param("build") == null ? "0" : request.param("build");
                }
                JsonObject data = new JsonObject();
                data.addProperty("build", Integer.parseInt(build.trim()));
                String content = State.string(latest, "content");
                data.addProperty("content", content == null ? "" : content);
                String updateType = State.string(latest, "updateType");
                data.addProperty("updateType", updateType == null ? 1 : Integer.parseInt(updateType));
                String url = State.string(latest, "appDownloadUrl");
                data.addProperty("appDownloadUrl", url == null ? "" : url);
                return Response.data(data);
            }
        });
    }

    // ---- mailbox to the principal ----

    private static final int PAGE_SIZE = 10;

    /** Newest first; with a cursor, only those created before it; at most one page. */
    private static JsonArray page(List<JsonObject> items, String minPos) {
        Collections.sort(items, (a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        long before = Long.MAX_VALUE;
        if (minPos != null && !minPos.trim().isEmpty()) {
            try {
                long cursor = Long.parseLong(minPos.trim());
                if (cursor > 1) {
                    before = cursor;
                }
            } catch (NumberFormatException e) {
                // not a time: the first page
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject item : items) {
            if (item.get("created_at").getAsLong() < before && result.size() < PAGE_SIZE) {
                result.add(item);
            }
        }
        return result;
    }

    private static void registerMailbox(Router router, final State state) {
        // GET /sb/schoolmail?min_pos=: the children's letters with the principal's replies.
        router.add("GET", "/sb/schoolmail", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement element : state.collection("schoolmails")) {
                    if (ownLetter(parent, element.getAsJsonObject())) {
                        mine.add(element.getAsJsonObject());
                    }
                }
                return Response.data(page(mine, request.param("min_pos")));
            }
        });

        // POST /sb/schoolmail {content}: {_id, created_at} of the new letter.
        router.add("POST", "/sb/schoolmail", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String content = request.param("content");
                if (content == null || content.trim().isEmpty()) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "请输入信件内容");
                }
                JsonObject letter = new JsonObject();
                String id = state.newId();
                long now = System.currentTimeMillis();
                letter.addProperty("_id", id);
                letter.addProperty("created_at", now);
                JsonObject student = firstStudent(state, parent);
                // the app knows its own letters by the child's user id (GlobalConstants.userId)
                letter.addProperty("creator_id", State.string(student, "user_id"));
                letter.addProperty("creator_display_name", State.string(parent, "parent_display_name"));
                letter.addProperty("creator_avatar", State.string(parent, "avatar"));
                JsonObject classObject = student == null ? null : state.byId("classes", State.string(student, "class_id"));
                letter.addProperty("class_id", State.string(classObject, "class_id"));
                letter.addProperty("class_name", State.string(classObject, "class_name"));
                letter.addProperty("school_id", State.string(classObject, "school_id"));
                letter.addProperty("content", content);
                letter.addProperty("is_anonymous", 0);
                letter.add("reply", new JsonArray());
                state.collection("schoolmails").add(letter);
                JsonObject fields = new JsonObject();
                fields.addProperty("_id", id);
                fields.addProperty("created_at", now);
                return Response.ok(fields);
            }
        });

        // DELETE /sb/schoolmail?mail_id=: one of the parent's own letters.
        router.add("DELETE", "/sb/schoolmail", request -> {
            String mailId = require(request, "mail_id");
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject letter = state.byId("schoolmails", mailId);
                if (letter == null || !ownLetter(parent, letter)) {
                    throw new Refusal(Refusal.NOT_FOUND, "信件不存在");
                }
                state.collection("schoolmails").remove(letter);
                return Response.ok(null);
            }
        });
    }

    /** A letter written as one of the parent's children. */
    private static boolean ownLetter(JsonObject parent, JsonObject letter) {
        JsonElement ids = parent.get("student_ids");
        return ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(letter.get("creator_id"));
    }

    private static JsonObject firstStudent(State state, JsonObject parent) {
        JsonElement ids = parent.get("student_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return null;
        }
        return state.byId("students", ids.getAsJsonArray().get(0).getAsString());
    }

    // ---- the child's timeline: the moments of the children's classes and the parent's own
    // (deleting one is MomentsRoutes' DELETE /sb/moments) ----

    private static void registerTimeline(Router router, final State state) {
        router.add("GET", "/sb/moments/timeline", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String userId = State.string(parent, "_id");
                List<String> classIds = new ArrayList<>();
                JsonElement ids = parent.get("student_ids");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        String classId = State.string(state.byId("students", id.getAsString()), "class_id");
                        if (classId != null) {
                            classIds.add(classId);
                        }
                    }
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement element : state.collection("moments")) {
                    JsonObject moment = element.getAsJsonObject();
                    if (moment.get("created_at") == null) {
                        continue;
                    }
                    if (userId.equals(State.string(moment, "creator_id"))
                            || classIds.contains(State.string(moment, "class_id"))) {
                        // the timeline's class_id is a list (GrowupTimelineModel)
                        JsonObject item = moment.deepCopy();
                        JsonArray itemClasses = new JsonArray();
                        if (State.string(moment, "class_id") != null) {
                            itemClasses.add(State.string(moment, "class_id"));
                        }
                        item.add("class_id", itemClasses);
                        items.add(item);
                    }
                }
                return Response.data(page(items, request.param("min_pos")));
            }
        });
    }

    // ---- the children's temperature readings (seed "temperatures": student_id, days_ago,
    // time "HHmm", temperature) ----

    private static List<JsonObject> readings(State state, JsonObject parent) {
        List<String> studentIds = new ArrayList<>();
        JsonElement ids = parent.get("student_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                studentIds.add(id.getAsString());
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : state.collection("temperatures")) {
            JsonObject reading = element.getAsJsonObject();
            if (studentIds.contains(State.string(reading, "student_id"))) {
                result.add(reading);
            }
        }
        // latest first: fewer days ago, then later in the day
        Collections.sort(result, (a, b) -> {
            int days = Integer.compare(a.get("days_ago").getAsInt(), b.get("days_ago").getAsInt());
            return days != 0 ? days : State.string(b, "time").compareTo(State.string(a, "time"));
        });
        return result;
    }

    private static String day(int daysAgo, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    private static void registerTemperature(Router router, final State state) {
        // GET /sb/common/healthy/today: today's readings, latest first, time "yyyyMMddHHmm".
        router.add("GET", "/sb/common/healthy/today", request -> {
            synchronized (state) {
                JsonArray today = new JsonArray();
                for (JsonObject reading : readings(state, state.requireParent(request))) {
                    if (reading.get("days_ago").getAsInt() == 0) {
                        JsonObject item = new JsonObject();
                        item.addProperty("temperature", State.string(reading, "temperature"));
                        item.addProperty("time", day(0, "yyyyMMdd") + State.string(reading, "time"));
                        today.add(item);
                    }
                }
                return Response.data(today);
            }
        });

        // GET /sb/common/healthy/statistics?date=0: the last 30 days, one point a day (the day's
        // latest reading; "今天" for today), and how many readings were normal (36.0–37.4),
        // fever (37.5 and up) and low (under 36.0).
        router.add("GET", "/sb/common/healthy/statistics", request -> {
            synchronized (state) {
                List<JsonObject> readings = readings(state, state.requireParent(request));
                JsonArray line = new JsonArray();
                int normal = 0;
                int fever = 0;
                int low = 0;
                for (int daysAgo = 29; daysAgo >= 0; daysAgo--) {
                    JsonObject point = new JsonObject();
                    point.addProperty("date", daysAgo == 0 ? "今天" : day(daysAgo, "MM/dd"));
                    for (JsonObject reading : readings) {
                        if (reading.get("days_ago").getAsInt() == daysAgo) {
                            String time = State.string(reading, "time");
                            point.addProperty("temperature", Float.parseFloat(State.string(reading, "temperature")));
                            point.addProperty("time", time.substring(0, 2) + ":" + time.substring(2, 4));
                            break;
                        }
                    }
                    line.add(point);
                }
                for (JsonObject reading : readings) {
                    if (reading.get("days_ago").getAsInt() > 29) {
                        continue;
                    }
                    int tenths = Math.round(Float.parseFloat(State.string(reading, "temperature")) * 10);
                    if (tenths >= 375) {
                        fever++;
                    } else if (tenths >= 360) {
                        normal++;
                    } else {
                        low++;
                    }
                }
                JsonObject statistics = new JsonObject();
                statistics.addProperty("normal", normal);
                statistics.addProperty("fever", fever);
                statistics.addProperty("low_temperature", low);
                JsonObject data = new JsonObject();
                data.add("line", line);
                data.add("statistics", statistics);
                return Response.data(data);
            }
        });
    }
}
