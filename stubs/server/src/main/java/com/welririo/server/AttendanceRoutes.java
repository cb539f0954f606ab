// School server stand-in (stubs/server): the endpoints of part "attendance" — the month's
// attendance and holidays, leave, the check-in records, the school bus, the time cards and the
// home contact book (AttendanceApi, CheckinApi, BusAttendanceApi, TimecardApi, HomeContactBookApi).
package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints that the jobs of part "attendance" call. The seed dates its records relative to the
 * day the server starts ("workdays_ago": 0 is today, n the n-th weekday before it), so the
 * current month always holds them; register turns them into dates ("attendance_day").
 *
 * <p>Collections: "attendance_days" (a child's state of one day: attendance_type 0 absent, 1
 * present, 2 signed in by a teacher, 3 on leave), "checkin_records" (each swipe at the gate),
 * "holidays" ("month_day" MM-dd, every year; weekends are holidays too), "bus_attendances"
 * ("direction" enter or leave, attendance_type 1 on the bus, 2 off the bus, 3 at school, 4 out of
 * school, 5 home), "timecards" and "homecontact_cards".
 */
final class AttendanceRoutes {

    /** The card number is bound already (TimecardRepoImpl shows the message as it is). */
    static final int CARD_BOUND = 10200003;

    private AttendanceRoutes() {
    }

    static void register(Router router, final State state) {
        synchronized (state) {
            for (String collection : new String[]{"attendance_days", "checkin_records", "bus_attendances", "homecontact_cards"}) {
                for (JsonElement element : state.collection(collection)) {
                    JsonObject record = element.getAsJsonObject();
                    if (record.has("workdays_ago")) {
                        Calendar recordDay = workday(record.remove("workdays_ago").getAsInt());
                        record.addProperty("attendance_day", day(recordDay));
                        // A card's teacher wrote it at 17:00 of its day, a reply came at 20:00.
                        if (record.has("teacher_id") && !record.has("teacher_comment_at")) {
                            record.addProperty("teacher_comment_at", String.valueOf(at(recordDay, 17)));
                        }
                        if ("".equals(State.string(record, "parent_comment_at")) && !"".equals(State.string(record, "parent_comment"))) {
                            record.addProperty("parent_comment_at", String.valueOf(at(recordDay, 20)));
                        }
                    }
                }
            }
        }

        // GET /sb/parent_attendances?date=yyyy-MM: {"data":{"yyyy-MM-dd":[the day's state]}}.
        router.add("GET", "/sb/parent_attendances", request -> {
            String month = month(request.param("date"));
            synchronized (state) {
                String studentId = studentId(state, request);
                JsonObject days = new JsonObject();
                for (JsonElement element : state.findAll("attendance_days", "student_id", studentId)) {
                    JsonObject record = element.getAsJsonObject();
                    String attendanceDay = State.string(record, "attendance_day");
                    if (attendanceDay.startsWith(month + "-")) {
                        JsonArray list = new JsonArray();
                        list.add(record.deepCopy());
                        days.add(attendanceDay, list);
                    }
                }
                return Response.data(days);
            }
        });

        // GET /sb/attendances/vacations?date=yyyy-MM: the month's weekends (status 1) and holidays (2).
        router.add("GET", "/sb/attendances/vacations", request -> {
            String month = month(request.param("date"));
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse("yyyy-MM", month));
                JsonArray vacations = new JsonArray();
                int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int dayOfMonth = 1; dayOfMonth <= last; dayOfMonth++) {
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String status = null;
                    if (state.find("holidays", "month_day", new SimpleDateFormat("MM-dd", Locale.US).format(calendar.getTime())) != null) {
                        status = "2";
                    } else if (isWeekend(calendar)) {
                        status = "1";
                    }
                    if (status != null) {
                        JsonObject vacation = new JsonObject();
                        vacation.addProperty("day", String.valueOf(dayOfMonth));
                        vacation.addProperty("status", status);
                        vacations.add(vacation);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("_id", "vacations-" + month);
                entry.addProperty("school_id", schoolId(state, parent));
                entry.addProperty("date", month);
                entry.add("vacations", vacations);
                JsonArray data = new JsonArray();
                data.add(entry);
                return Response.data(data);
            }
        });

        // PUT /sb/leave_attendance {attendances:[yyyy-MM-dd], leave_type 1 sick / 0 personal}:
        // each day becomes a day on leave; past days and days already holding a state are refused.
        router.add("PUT", "/sb/leave_attendance", request -> {
            JsonObject body = request.json();
            String leaveType = State.string(body, "leave_type");
            if (!"0".equals(leaveType) && !"1".equals(leaveType)) {
                throw new Refusal(Refusal.BAD_PARAMETER, "请选择请假类型");
            }
            JsonElement attendances = body.get("attendances");
            if (attendances == null || !attendances.isJsonArray() || attendances.getAsJsonArray().size() == 0) {
                throw new Refusal(Refusal.BAD_PARAMETER, "请选择请假日期");
            }
            synchronized (state) {
                String studentId = studentId(state, request);
                String today = day(Calendar.getInstance());
                JsonArray leaves = new JsonArray();
                for (JsonElement element : attendances.getAsJsonArray()) {
                    String leaveDay = day(parse("yyyy-MM-dd", element.getAsString()));
                    if (leaveDay.compareTo(today) < 0) {
                        throw new Refusal(Refusal.BAD_PARAMETER, "不能为已过去的日期请假");
                    }
                    if (dayRecord(state, studentId, leaveDay) != null) {
                        throw new Refusal(Refusal.BAD_PARAMETER, leaveDay + " 已有考勤记录");
                    }
                    JsonObject leave = new JsonObject();
                    leave.addProperty("_id", state.newId());
                    leave.addProperty("student_id", studentId);
                    leave.addProperty("attendance_day", leaveDay);
                    leave.addProperty("attendance_time", "");
                    leave.addProperty("attendance_type", 3);
                    leave.addProperty("leave_type", leaveType);
                    leave.add("images", new JsonArray());
                    leaves.add(leave);
                }
                state.collection("attendance_days").addAll(leaves);
                return Response.ok(null);
            }
        });

        // GET /sb/parent_attendances/list: the child's swipes at the gate, newest first.
        router.add("GET", "/sb/parent_attendances/list", request -> {
            synchronized (state) {
                JsonArray records = state.findAll("checkin_records", "student_id", studentId(state, request));
                List<JsonObject> sorted = new ArrayList<>();
                for (JsonElement element : records) {
                    sorted.add(element.getAsJsonObject());
                }
                sorted.sort((a, b) -> (State.string(b, "attendance_day") + State.string(b, "attendance_time"))
                        .compareTo(State.string(a, "attendance_day") + State.string(a, "attendance_time")));
                JsonArray data = new JsonArray();
                for (JsonObject record : sorted) {
                    data.add(record.deepCopy());
                }
                return Response.data(data);
            }
        });

        // GET /sb/safecar/student?datetime=yyyy-MM-dd: {"data":{"enter":[...],"leave":[...]}}.
        router.add("GET", "/sb/safecar/student", request -> {
            String busDay = day(parse("yyyy-MM-dd", request.param("datetime")));
            synchronized (state) {
                JsonObject student = student(state, request);
                JsonArray enter = new JsonArray();
                JsonArray leave = new JsonArray();
                for (JsonObject record : busRecords(state, State.string(student, "user_id"), busDay)) {
                    JsonObject copy = record.deepCopy();
                    copy.addProperty("student_name", State.string(student, "user_display_name"));
                    ("enter".equals(State.string(record, "direction")) ? enter : leave).add(copy);
                }
                JsonObject data = new JsonObject();
                data.add("enter", enter);
                data.add("leave", leave);
                return Response.data(data);
            }
        });

        // POST /sb/safecar/student/update_info {datetime}: the parent confirms the child is home.
        router.add("POST", "/sb/safecar/student/update_info", request -> {
            String busDay = day(parse("yyyy-MM-dd", request.param("datetime")));
            synchronized (state) {
                String studentId = studentId(state, request);
                if (busDay.compareTo(day(Calendar.getInstance())) > 0) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "还没到这一天");
                }
                boolean left = false;
                for (JsonObject record : busRecords(state, studentId, busDay)) {
                    if ("5".equals(State.string(record, "attendance_type"))) {
                        throw new Refusal(Refusal.BAD_PARAMETER, "已经确认到家");
                    }
                    left |= "leave".equals(State.string(record, "direction"));
                }
                if (!left) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "孩子还没有离校");
                }
                JsonObject home = new JsonObject();
                home.addProperty("_id", state.newId());
                home.addProperty("student_id", studentId);
                home.addProperty("attendance_day", busDay);
                home.addProperty("direction", "leave");
                home.addProperty("attendance_type", "5");
                home.addProperty("attendance_time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
                state.collection("bus_attendances").add(home);
                return Response.ok(null);
            }
        });

        // GET /sb/attendances/card: the child's time cards (cardStatus 1 in use, 2 reported lost).
        router.add("GET", "/sb/attendances/card", request -> {
            synchronized (state) {
                JsonArray data = new JsonArray();
                for (JsonElement element : state.findAll("timecards", "user_id", studentId(state, request))) {
                    data.add(element.deepCopy());
                }
                return Response.data(data);
            }
        });

        // PUT /sb/attendances/card {title, card_no}: binds a card; an empty or bound number is refused.
        router.add("PUT", "/sb/attendances/card", request -> {
            String cardNo = request.param("card_no");
            String title = request.param("title");
            if (cardNo == null || cardNo.trim().isEmpty()) {
                throw new Refusal(Refusal.BAD_PARAMETER, "请输入卡号");
            }
            if (title == null || title.trim().isEmpty()) {
                throw new Refusal(Refusal.BAD_PARAMETER, "请选择关系");
            }
            synchronized (state) {
                JsonObject parent = state.requireParent(request);
                if (state.find("timecards", "cardNo", cardNo.trim()) != null) {
                    throw new Refusal(CARD_BOUND, "该卡号已被绑定");
                }
                JsonObject card = new JsonObject();
                card.addProperty("school_id", schoolId(state, parent));
                card.addProperty("user_id", studentId(state, request));
                card.addProperty("cardNo", cardNo.trim());
                card.addProperty("title", title);
                card.addProperty("cardStatus", 1);
                state.collection("timecards").add(card);
                return Response.ok(null);
            }
        });

        // POST /sb/attendances/card {card_no}: unbinds one of the child's cards.
        router.add("POST", "/sb/attendances/card", request -> {
            synchronized (state) {
                JsonObject card = childCard(state, request);
                state.collection("timecards").remove(card);
                return Response.ok(null);
            }
        });

        // DELETE /sb/attendances/card?card_no=: reports one of the child's cards lost.
        router.add("DELETE", "/sb/attendances/card", request -> {
            synchronized (state) {
                childCard(state, request).addProperty("cardStatus", 2);
                return Response.ok(null);
            }
        });

        // GET /sb/homecontact/parent?date=yyyy-MM: the month's days that hold a card.
        router.add("GET", "/sb/homecontact/parent", request -> {
            String month = month(request.param("date"));
            synchronized (state) {
                JsonArray data = new JsonArray();
                for (JsonElement element : state.findAll("homecontact_cards", "student_id", studentId(state, request))) {
                    String cardDay = State.string(element.getAsJsonObject(), "attendance_day");
                    if (cardDay.startsWith(month + "-")) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("current_date", cardDay);
                        data.add(entry);
                    }
                }
                return Response.data(data);
            }
        });

        // GET /sb/homecontact/parent/detail?date=yyyy-MM-dd: the day's card, or none.
        router.add("GET", "/sb/homecontact/parent/detail", request -> {
            String cardDay = day(parse("yyyy-MM-dd", request.param("date")));
            synchronized (state) {
                JsonObject student = student(state, request);
                JsonArray data = new JsonArray();
                JsonObject card = dayCard(state, State.string(student, "user_id"), cardDay);
                if (card != null) {
                    JsonObject copy = card.deepCopy();
                    JsonObject teacher = state.byId("teachers", State.string(card, "teacher_id"));
                    copy.addProperty("teacher_name", State.string(teacher, "user_display_name"));
                    copy.addProperty("teacher_avatar", State.string(teacher, "user_avatar"));
                    copy.addProperty("student_name", State.string(student, "user_display_name"));
                    copy.addProperty("student_avatar", State.string(student, "user_avatar"));
                    data.add(copy);
                }
                return Response.data(data);
            }
        });

        // POST /sb/homecontact/parent {_id, content, date}: the parent's one reply to a day's card.
        router.add("POST", "/sb/homecontact/parent", request -> {
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Refusal(Refusal.BAD_PARAMETER, "请输入回复内容");
            }
            synchronized (state) {
                JsonObject card = state.byId("homecontact_cards", request.param("_id"));
                if (card == null || !studentId(state, request).equals(State.string(card, "student_id"))) {
                    throw new Refusal(Refusal.NOT_FOUND, "没有这张家园联系册");
                }
                String parentComment = State.string(card, "parent_comment");
                if (parentComment != null && !parentComment.isEmpty()) {
                    throw new Refusal(Refusal.BAD_PARAMETER, "已经回复过了");
                }
                card.addProperty("parent_comment", content);
                card.addProperty("parent_comment_at", String.valueOf(System.currentTimeMillis()));
                return Response.ok(null);
            }
        });
    }

    /** The signed-in parent's child (the first one). */
    private static JsonObject student(State state, Request request) throws Refusal {
        JsonObject parent = state.requireParent(request);
        JsonElement ids = parent.get("student_ids");
        JsonObject student = ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0 ? null
                : state.byId("students", ids.getAsJsonArray().get(0).getAsString());
        if (student == null) {
            throw new Refusal(Refusal.NOT_FOUND, "没有宝宝");
        }
        return student;
    }

    private static String studentId(State state, Request request) throws Refusal {
        return State.string(student(state, request), "user_id");
    }

    private static String schoolId(State state, JsonObject parent) {
        JsonElement ids = parent.get("student_ids");
        JsonObject student = ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0 ? null
                : state.byId("students", ids.getAsJsonArray().get(0).getAsString());
        return State.string(student, "school_id");
    }

    private static JsonObject dayRecord(State state, String studentId, String attendanceDay) {
        for (JsonElement element : state.findAll("attendance_days", "student_id", studentId)) {
            if (attendanceDay.equals(State.string(element.getAsJsonObject(), "attendance_day"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> busRecords(State state, String studentId, String busDay) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : state.findAll("bus_attendances", "student_id", studentId)) {
            if (busDay.equals(State.string(element.getAsJsonObject(), "attendance_day"))) {
                records.add(element.getAsJsonObject());
            }
        }
        return records;
    }

    private static JsonObject dayCard(State state, String studentId, String cardDay) {
        for (JsonElement element : state.findAll("homecontact_cards", "student_id", studentId)) {
            if (cardDay.equals(State.string(element.getAsJsonObject(), "attendance_day"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The child's card that the request's card_no names. */
    private static JsonObject childCard(State state, Request request) throws Refusal {
        String studentId = studentId(state, request);
        for (JsonElement element : state.findAll("timecards", "cardNo", request.param("card_no"))) {
            if (studentId.equals(State.string(element.getAsJsonObject(), "user_id"))) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal(Refusal.NOT_FOUND, "没有这张考勤卡");
    }

    /** The n-th weekday before today; 0 is today. */
    static Calendar workday(int workdaysAgo) {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < workdaysAgo; i++) {
            do {
                calendar.add(Calendar.DATE, -1);
            } while (isWeekend(calendar));
        }
        return calendar;
    }

    /** The time in milliseconds of the hour of that day. */
    private static long at(Calendar day, int hour) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static boolean isWeekend(Calendar calendar) {
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static String month(String value) throws Refusal {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(parse("yyyy-MM", value));
    }

    private static Date parse(String pattern, String value) throws Refusal {
        if (value == null) {
            throw new Refusal(Refusal.BAD_PARAMETER, "缺少日期");
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value.trim());
        } catch (ParseException e) {
            throw new Refusal(Refusal.BAD_PARAMETER, "日期格式不对: " + value);
        }
    }
}
