// School server stand-in (stubs/server): the endpoints of part "home" — the home list, adverts,
// the parent's children and family members, invitations, search, and the class-room site's VIP,
// notice and task answers.
// Home items are built from the collection "moments" (business_type = label_type); a parent's
// "not interested" choices live in "home_dontattention", read receipts in each moment's
// "receipts", family relations in "family_relations"; the seed's "home_adverts",
// "system_notices" and "home_vip" feed the class-room site's answers (with "vip_free_tasks" and
// "vip_finished_tasks" its course video tasks), "parenting_topics" and
// "parenting_features" the parenting site's.
package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Endpoints that the jobs of part "home" call. */
final class HomeRoutes {

    private static final int HOME_PAGE_SIZE = 20;
    private static final int SEARCH_PAGE_SIZE = 10;
    /** The code whose message the app shows as it is when an invitation is turned down. */
    private static final int INVITATION_REFUSED = 80200015;
    private static final String FREE_TASKS_USED = "免费任务已用完，开通会员后可继续";

    private HomeRoutes() {
    }

    static void register(Router router, final State state) {
        // GET /sb/home/parent?student_id=&label_type=&min_pos=: {"data":[{_id, business_id,
        // business_type, created_at, business_data}]}, newest first, older than min_pos when given.
        router.add("GET", "/sb/home/parent", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject student = student(state, parent, request.param("student_id"));
                int labelType = intParam(request.param("label_type"), 0);
                long minPos = longParam(request.param("min_pos"), Long.MAX_VALUE);
                if (minPos <= 0) {
                    minPos = Long.MAX_VALUE;
                }
                JsonArray items = new JsonArray();
                for (JsonObject moment : classMoments(state, State.string(student, "class_id"), labelType)) {
                    int type = moment.get("label_type").getAsInt();
                    if (createdAt(moment) >= minPos || notFollowed(state, parent, type)) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("_id", State.string(moment, "_id"));
                    item.addProperty("business_id", State.string(moment, "_id"));
                    item.addProperty("business_type", type);
                    item.addProperty("created_at", createdAt(moment));
                    item.add("business_data", view(moment, parent, student));
                    items.add(item);
                    if (items.size() == HOME_PAGE_SIZE) {
                        break;
                    }
                }
                return Response.data(items);
            }
        });

        // POST /sb/moments/receipts {moment_id}: the parent has read the notice.
        router.add("POST", "/sb/moments/receipts", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject moment = state.byId("moments", request.param("moment_id"));
                if (moment == null) {
                    throw new Refusal(10200009, "内容已被删除");
                }
                JsonArray receipts = moment.has("receipts") ? moment.getAsJsonArray("receipts") : new JsonArray();
                moment.add("receipts", receipts);
                if (!contains(receipts, State.string(parent, "_id"))) {
                    receipts.add(State.string(parent, "_id"));
                }
                return Response.ok(null);
            }
        });

        // POST /sb/home/dontattention {_id, business_id, business_type}: hide that kind of item.
        router.add("POST", "/sb/home/dontattention", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String businessType = request.param("business_type");
                if (businessType == null) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "参数错误");
                }
                JsonObject choice = new JsonObject();
                choice.addProperty("parent_id", State.string(parent, "_id"));
                choice.addProperty("business_type", intParam(businessType, 0));
                state.collection("home_dontattention").add(choice);
                return Response.data(new JsonObject());
            }
        });

        // GET /sb/ads/province?school_id=: the school's banners.
        router.add("GET", "/sb/ads/province", request -> {
            synchronized (state) {
                state.requireUser(request);
                JsonArray ads = new JsonArray();
                for (JsonElement element : state.collection("home_adverts")) {
                    JsonObject advert = element.getAsJsonObject();
                    JsonObject ad = new JsonObject();
                    ad.addProperty("img_url", State.string(advert, "img_1"));
                    ad.addProperty("url", State.string(advert, "img_1"));
                    ad.addProperty("link_url", State.string(advert, "url"));
                    ads.add(ad);
                }
                return Response.data(ads);
            }
        });

        // GET /sb/common/my_baby: {"data":{"students":[ids]}}.
        router.add("GET", "/sb/common/my_baby", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject data = new JsonObject();
                data.add("students", studentIds(parent).deepCopy());
                return Response.data(data);
            }
        });

        // POST /sb/common/modify_parent {parent_name, sex, birthday}.
        router.add("POST", "/sb/common/modify_parent", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String name = request.param("parent_name");
                if (name == null || name.trim().isEmpty()) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "请输入姓名");
                }
                parent.addProperty("parent_display_name", name.trim());
                putIfGiven(parent, "gender", request.param("sex"));
                putIfGiven(parent, "birthday", request.param("birthday"));
                return Response.ok(null);
            }
        });

        // POST /sb/common/modify_student {student_id, student_name, sex, birthday, avatar,
        // relation}; a child needs a name; the relation is the asking parent's own.
        router.add("POST", "/sb/common/modify_student", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject student = ownStudent(state, parent, request.param("student_id"));
                String name = request.param("student_name");
                if (name == null || name.trim().isEmpty()) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "请输入宝宝姓名");
                }
                student.addProperty("user_display_name", name.trim());
                putIfGiven(student, "gender", request.param("sex"));
                putIfGiven(student, "birthday", request.param("birthday"));
                putIfGiven(student, "user_avatar", request.param("avatar"));
                String picked = request.param("relation");
                JsonObject own = relation(state, State.string(student, "_id"), State.string(parent, "_id"));
                if (picked != null && own != null) {
                    own.addProperty("relation", picked);
                } else if (picked != null) {
                    relate(state, State.string(student, "_id"), parent, picked,
                            State.string(parent, "_id").equals(State.string(student, "parent_id")) ? 1 : 0);
                }
                return Response.ok(null);
            }
        });

        // DELETE /sb/common/delete_student?student_id=: the child leaves the parent's list.
        router.add("DELETE", "/sb/common/delete_student", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject student = ownStudent(state, parent, request.param("student_id"));
                remove(studentIds(parent), State.string(student, "_id"));
                return Response.ok(null);
            }
        });

        // GET /sb/integral/mall: where the points mall is.
        router.add("GET", "/sb/integral/mall", request -> {
            synchronized (state) {
                state.requireParent(request);
                JsonObject data = new JsonObject();
                data.addProperty("url", "http://" + host(request) + "/mall/index.html");
                data.addProperty("change_max", "1000");
                data.addProperty("change_ratio", "10");
                return Response.data(data);
            }
        });

        // POST /sb/register/student/add {student_name, sex, birthday, relation, student_avatar}:
        // a new child of this parent, who becomes its admin.
        router.add("POST", "/sb/register/student/add", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String name = request.param("student_name");
                if (name == null || name.trim().isEmpty()) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "请输入宝宝姓名");
                }
                String id = "s" + state.newId();
                JsonObject student = new JsonObject();
                student.addProperty("_id", id);
                student.addProperty("user_id", id);
                student.addProperty("user_display_name", name.trim());
                student.addProperty("user_avatar", orDefault(request.param("student_avatar"), ""));
                student.addProperty("avatar_color", "#FF9800");
                student.addProperty("gender", orDefault(request.param("sex"), ""));
                student.addProperty("birthday", orDefault(request.param("birthday"), ""));
                student.addProperty("status", "1");
                student.addProperty("relation", orDefault(request.param("relation"), ""));
                student.addProperty("invitation_code", id.substring(Math.max(0, id.length() - 6)).toUpperCase());
                student.addProperty("phone", State.string(parent, "phone"));
                student.addProperty("parent_id", State.string(parent, "_id"));
                state.collection("students").add(student);
                studentIds(parent).add(id);
                relate(state, id, parent, request.param("relation"), 1);
                return Response.ok(null);
            }
        });

        // POST /sb/register/parent/accept_invitation {invitation_code, relation}: follow the child
        // whose code it is; an unknown code is refused.
        router.add("POST", "/sb/register/parent/accept_invitation", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String code = request.param("invitation_code");
                JsonObject student = code == null ? null : state.find("students", "invitation_code", code.trim());
                if (student == null) {
                    throw new Refusal(INVITATION_REFUSED, "邀请码错误");
                }
                String id = State.string(student, "_id");
                if (contains(studentIds(parent), id)) {
                    throw new Refusal(INVITATION_REFUSED, "已经关注了该宝宝");
                }
                studentIds(parent).add(id);
                relate(state, id, parent, request.param("relation"), 0);
                return Response.ok(null);
            }
        });

        // GET /sb/common/student/family?student_id=: the parents of the child and how they relate.
        router.add("GET", "/sb/common/student/family", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject student = student(state, parent, request.param("student_id"));
                String studentId = State.string(student, "_id");
                JsonArray members = new JsonArray();
                for (JsonElement element : state.collection("parents")) {
                    JsonObject member = element.getAsJsonObject();
                    if (!contains(studentIds(member), studentId)) {
                        continue;
                    }
                    JsonObject relation = relation(state, studentId, State.string(member, "_id"));
                    JsonObject model = new JsonObject();
                    model.addProperty("correlation_student_id", studentId);
                    model.addProperty("student_id", studentId);
                    model.addProperty("student_name", State.string(student, "user_display_name"));
                    model.addProperty("parent_id", State.string(member, "_id"));
                    model.addProperty("parent_name", State.string(member, "parent_display_name"));
                    model.addProperty("parent_phone", State.string(member, "phone"));
                    model.addProperty("parent_avatar", orDefault(State.string(member, "avatar"), ""));
                    model.addProperty("relation", relation != null ? State.string(relation, "relation")
                            : orDefault(State.string(student, "relation"), ""));
                    model.addProperty("admin", relation != null ? relation.get("admin").getAsInt()
                            : (State.string(member, "_id").equals(State.string(student, "parent_id")) ? 1 : 0));
                    members.add(model);
                }
                return Response.data(members);
            }
        });

        // POST /sb/common/parent/remove_relation {student_id, initiative, push_parent_id}: the
        // member stops following the child: the parent himself when initiative is "1" (the push
        // then goes to the child's admin), else push_parent_id, whom only the child's admin may
        // remove.
        router.add("POST", "/sb/common/parent/remove_relation", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                String studentId = request.param("student_id");
                String memberId = "1".equals(request.param("initiative")) ? State.string(parent, "_id")
                        : orDefault(request.param("push_parent_id"), State.string(parent, "_id"));
                JsonObject member = state.byId("parents", memberId);
                if (member == null || studentId == null || !contains(studentIds(member), studentId)) {
                    throw new Refusal(Refusal.NOT_FOUND, "家庭成员不存在");
                }
                if (!memberId.equals(State.string(parent, "_id"))) {
                    JsonObject own = relation(state, studentId, State.string(parent, "_id"));
                    JsonObject student = state.byId("students", studentId);
                    boolean admin = own != null ? own.get("admin").getAsInt() == 1
                            : State.string(parent, "_id").equals(State.string(student, "parent_id"));
                    if (!admin) {
                        throw new Refusal(Refusal.BAD_PARAMETER, "没有权限");
                    }
                }
                remove(studentIds(member), studentId);
                JsonObject relation = relation(state, studentId, memberId);
                if (relation != null) {
                    state.collection("family_relations").remove(relation);
                }
                return Response.ok(null);
            }
        });

        // POST /sb/common/url: a link that opens the invitation.
        router.add("POST", "/sb/common/url", request -> {
            synchronized (state) {
                state.requireParent(request);
                JsonObject data = new JsonObject();
                data.addProperty("url", "http://" + host(request) + "/invite/" + orDefault(request.param("student_id"), ""));
                data.addProperty("_id", state.newId());
                return Response.data(data);
            }
        });

        // POST /1.0/search/moment {search_keyword, label_type, current_page}: the class's moments
        // whose text holds the keyword (label type "0") or of that label type.
        router.add("POST", "/1.0/search/moment", request -> {
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                JsonObject student = student(state, parent, null);
                String keyword = orDefault(request.param("search_keyword"), "").trim();
                int labelType = intParam(request.param("label_type"), 0);
                int page = Math.max(1, intParam(request.param("current_page"), 1));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject moment : classMoments(state, State.string(student, "class_id"), labelType)) {
                    if (keyword.isEmpty() || orDefault(State.string(moment, "content"), "").contains(keyword)) {
                        found.add(moment);
                    }
                }
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * SEARCH_PAGE_SIZE; i < found.size() && data.size() < SEARCH_PAGE_SIZE; i++) {
                    JsonObject moment = found.get(i);
                    JsonObject result = new JsonObject();
                    result.addProperty("_id", State.string(moment, "_id"));
                    result.addProperty("label_type", String.valueOf(moment.get("label_type").getAsInt()));
                    result.addProperty("content", orDefault(State.string(moment, "content"), ""));
                    result.addProperty("created_at", createdAt(moment));
                    for (String field : new String[]{"creator_display_name", "creator_avatar", "creator_id"}) {
                        result.addProperty(field, orDefault(State.string(moment, field), ""));
                    }
                    result.add("creator_role", moment.get("creator_role"));
                    result.add("resource_type", moment.get("resource_type"));
                    result.add("images", moment.has("images") ? moment.get("images") : new JsonArray());
                    data.add(result);
                }
                JsonObject fields = new JsonObject();
                fields.add("data", data);
                fields.addProperty("total", found.size());
                return Response.ok(fields);
            }
        });

        // The class-room site (RetrofitApiService, ApiClassRoom): {"code", "msg", "data"}.
        // GET /index.php/Api/home/getAdvert?banner_type_app_id=: 1 the start-up advert, 2 the
        // home adverts.
        router.add("GET", "/index.php/Api/home/getAdvert", request -> {
            synchronized (state) {
                JsonArray adverts = state.collection("home_adverts");
                if ("1".equals(request.param("banner_type_app_id"))) {
                    return site("1000", "", adverts.size() == 0 ? null : adverts.get(0).deepCopy());
                }
                return site("1000", "", adverts.deepCopy());
            }
        });

        // GET /index.php?app=api&mod=Home&act=isVip&phone= or act=pushList&page=.
        router.add("GET", "/index.php", request -> {
            synchronized (state) {
                String act = request.param("act");
                if ("isVip".equals(act)) {
                    JsonObject vip = state.find("home_vip", "phone", request.param("phone"));
                    JsonObject data = new JsonObject();
                    data.addProperty("is_vip", vip == null ? 0 : vip.get("is_vip").getAsInt());
                    data.addProperty("is_show", vip == null ? 0 : vip.get("is_show").getAsInt());
                    data.addProperty("is_advert", vip == null ? "0" : State.string(vip, "is_advert"));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("code", 1);
                    answer.add("data", data);
                    return Response.json(answer);
                }
                if ("pushList".equals(act)) {
                    int count = intParam(request.param("count"), 10);
                    int page = Math.max(1, intParam(request.param("page"), 1));
                    JsonArray notices = state.collection("system_notices");
                    JsonArray data = new JsonArray();
                    for (int i = (page - 1) * count; i < notices.size() && data.size() < count; i++) {
                        data.add(notices.get(i).deepCopy());
                    }
                    return site("1", "", data);
                }
                throw new Refusal(Refusal.NOT_FOUND, "no such act: " + act);
            }
        });

        // GET /index.php/Api/vip/freeTaskCount?user_id=&baby_id=: "1000" to a paying member and while
        // the user has free tasks ("vip_free_tasks" {user_id, count}: none in the seed, only a test
        // gives them), else "1015".
        router.add("GET", "/index.php/Api/vip/freeTaskCount", request -> {
            synchronized (state) {
                JsonObject tasks = state.find("vip_free_tasks", "user_id", request.param("user_id"));
                return paidMember(state, request.param("user_id")) || tasks != null && tasks.get("count").getAsInt() > 0
                        ? site("1000", "", null) : site("1015", FREE_TASKS_USED, null);
            }
        });

        // POST /index.php/Api/vip/finishTask (form: user_id, vip_course_id, vip_section_id, baby_id,
        // class_id, video_address, video_cover, ...): a course video is done. It is kept in
        // "vip_finished_tasks" and takes one of a non-member's free tasks; "1015" when none is left.
        router.add("POST", "/index.php/Api/vip/finishTask", request -> {
            synchronized (state) {
                String userId = request.param("user_id");
                JsonObject tasks = state.find("vip_free_tasks", "user_id", userId);
                if (!paidMember(state, userId)) {
                    if (tasks == null || tasks.get("count").getAsInt() <= 0) {
                        return site("1015", FREE_TASKS_USED, null);
                    }
                    tasks.addProperty("count", tasks.get("count").getAsInt() - 1);
                }
                JsonObject task = new JsonObject();
                for (String field : new String[]{"user_id", "baby_id", "vip_course_id", "vip_section_id", "class_id",
                        "video_address", "video_cover"}) {
                    task.addProperty(field, request.param(field));
                }
                task.addProperty("created_at", System.currentTimeMillis());
                state.collection("vip_finished_tasks").add(task);
                return site("1000", "", null);
            }
        });

        // The parenting site ("My family"'s recommendations): {"status":{"code","message"}, ...}.
        // GET /index.php/V3/Subjects/newestByParents.html: {"subject": the newest topic}.
        router.add("GET", "/index.php/V3/Subjects/newestByParents.html", request -> {
            synchronized (state) {
                JsonObject newest = null;
                for (JsonElement topic : state.collection("parenting_topics")) {
                    if (newest == null || createdAt(topic.getAsJsonObject()) > createdAt(newest)) {
                        newest = topic.getAsJsonObject();
                    }
                }
                JsonObject answer = parenting();
                if (newest != null) {
                    answer.add("subject", newest.deepCopy());
                }
                return Response.json(answer);
            }
        });

        // GET /index.php/V3/Subjects/featuresByParents.html?page=&count=: {"data": that page of
        // the featured articles}, pages counted from 0.
        router.add("GET", "/index.php/V3/Subjects/featuresByParents.html", request -> {
            synchronized (state) {
                int count = intParam(request.param("count"), 10);
                int page = Math.max(0, intParam(request.param("page"), 0));
                JsonArray features = state.collection("parenting_features");
                JsonArray data = new JsonArray();
                for (int i = page * count; i < features.size() && data.size() < count; i++) {
                    data.add(features.get(i).deepCopy());
                }
                JsonObject answer = parenting();
                answer.add("data", data);
                return Response.json(answer);
            }
        });

        // GET /api/isopen.php: which page the child tab shows, as the school sets it ("1" the
        // class-room live page, anything else the CMS page).
        router.add("GET", "/api/isopen.php", request -> {
            synchronized (state) {
                JsonObject data = new JsonObject();
                data.addProperty("isopen", orDefault(State.string(state.collection("schools").get(0).getAsJsonObject(), "isopen"), ""));
                return site("1000", "", data);
            }
        });
    }

    /** Whether the parent with that id has paid: the billing side's is_vip for the parent's phone. */
    private static boolean paidMember(State state, String parentId) {
        JsonObject parent = state.byId("parents", parentId);
        JsonObject vip = parent == null ? null : state.find("home_vip", "phone", State.string(parent, "phone"));
        return vip != null && vip.get("is_vip").getAsInt() == 1;
    }

    /** An answer of the class-room site. */
    private static Response site(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return Response.json(answer);
    }

    /** An answer of the parenting site, its status "0". */
    private static JsonObject parenting() {
        JsonObject status = new JsonObject();
        status.addProperty("code", "0");
        status.addProperty("message", "");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return answer;
    }

    /** The parent's named child, or the first one when none is named; refused when there is none. */
    private static JsonObject student(State state, JsonObject parent, String studentId) throws Refusal {
        JsonObject chosen = null;
        for (JsonElement id : studentIds(parent)) {
            JsonObject student = state.byId("students", id.getAsString());
            if (student != null && (chosen == null || id.getAsString().equals(studentId))) {
                chosen = student;
            }
        }
        if (chosen == null) {
            throw new Refusal(70200001, "没有宝宝");
        }
        return chosen;
    }

    /** A child the parent follows, by id; refused for any other. */
    static JsonObject ownStudent(State state, JsonObject parent, String studentId) throws Refusal {
        if (studentId == null || !contains(studentIds(parent), studentId)) {
            throw new Refusal(Refusal.NOT_FOUND, "宝宝不存在");
        }
        return state.byId("students", studentId);
    }

    private static JsonArray studentIds(JsonObject parent) {
        if (!parent.has("student_ids") || !parent.get("student_ids").isJsonArray()) {
            parent.add("student_ids", new JsonArray());
        }
        return parent.getAsJsonArray("student_ids");
    }

    /** The moments of the class (of one label type unless 0), newest first. */
    private static List<JsonObject> classMoments(State state, String classId, int labelType) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : state.collection("moments")) {
            JsonObject moment = element.getAsJsonObject();
            JsonElement inClass = moment.get("in_class");
            if (classId != null && classId.equals(State.string(moment, "class_id"))
                    && (inClass == null || inClass.getAsBoolean())
                    && (labelType == 0 || moment.get("label_type").getAsInt() == labelType)) {
                result.add(moment);
            }
        }
        result.sort((a, b) -> Long.compare(createdAt(b), createdAt(a)));
        return result;
    }

    /** The moment as the app's ClassGroupEntity reads it, seen by the parent as the child. */
    private static JsonObject view(JsonObject moment, JsonObject parent, JsonObject student) {
        JsonObject view = new JsonObject();
        view.addProperty("moment_id", State.string(moment, "_id"));
        for (String field : new String[]{"class_id", "creator_id", "creator_display_name", "creator_avatar", "content", "title"}) {
            view.addProperty(field, orDefault(State.string(moment, field), ""));
        }
        view.addProperty("school_name", orDefault(State.string(student, "school_name"), ""));
        view.add("creator_role", moment.get("creator_role"));
        view.add("label_type", moment.get("label_type"));
        view.add("resource_type", moment.get("resource_type"));
        view.add("images", moment.has("images") ? moment.get("images").deepCopy() : new JsonArray());
        if (moment.has("video") && moment.get("video").isJsonObject()) {
            view.add("video", moment.get("video").deepCopy());
        }
        view.addProperty("created_at", createdAt(moment));
        String creator = State.string(moment, "creator_id");
        boolean owner = State.string(student, "_id").equals(creator) || State.string(parent, "_id").equals(creator);
        view.addProperty("is_owner", owner ? 1 : 0);
        boolean liked = false;
        JsonArray thumbups = moment.has("thumbups") ? moment.getAsJsonArray("thumbups") : new JsonArray();
        for (JsonElement thumbup : thumbups) {
            liked |= State.string(student, "_id").equals(State.string(thumbup.getAsJsonObject(), "user_id"));
        }
        view.addProperty("already_thumbup", liked ? 1 : 0);
        boolean read = moment.get("label_type").getAsInt() != 2
                || (moment.has("receipts") && contains(moment.getAsJsonArray("receipts"), State.string(parent, "_id")));
        view.addProperty("already_read", read ? 1 : 0);
        view.add("comments", moment.has("comments") ? moment.get("comments").deepCopy() : new JsonArray());
        view.add("thumbups", thumbups.deepCopy());
        return view;
    }

    private static boolean notFollowed(State state, JsonObject parent, int businessType) {
        for (JsonElement element : state.collection("home_dontattention")) {
            JsonObject choice = element.getAsJsonObject();
            if (State.string(parent, "_id").equals(State.string(choice, "parent_id"))
                    && choice.get("business_type").getAsInt() == businessType) {
                return true;
            }
        }
        return false;
    }

    private static void relate(State state, String studentId, JsonObject parent, String relation, int admin) {
        JsonObject record = new JsonObject();
        record.addProperty("student_id", studentId);
        record.addProperty("parent_id", State.string(parent, "_id"));
        record.addProperty("relation", orDefault(relation, ""));
        record.addProperty("admin", admin);
        state.collection("family_relations").add(record);
    }

    static JsonObject relation(State state, String studentId, String parentId) {
        for (JsonElement element : state.collection("family_relations")) {
            JsonObject record = element.getAsJsonObject();
            if (studentId.equals(State.string(record, "student_id")) && parentId.equals(State.string(record, "parent_id"))) {
                return record;
            }
        }
        return null;
    }

    private static long createdAt(JsonObject moment) {
        JsonElement value = moment.get("created_at");
        return value == null ? 0 : value.getAsLong();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.isJsonPrimitive() && element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).isJsonPrimitive() && array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }

    private static void putIfGiven(JsonObject object, String field, String value) {
        if (value != null) {
            object.addProperty(field, value);
        }
    }

    private static String host(Request request) {
        return request.header("Host") == null ? "127.0.0.1:" + StandInServer.DEFAULT_PORT : request.header("Host");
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
        return value == null ? fallback : value;
    }
}
