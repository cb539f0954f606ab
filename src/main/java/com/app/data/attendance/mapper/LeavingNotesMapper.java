/*
 * Converts stored attendance-note models into leaving-note entities. modelsToEntitysMapper maps
 * each model through modelToEntityMapper. That method uses jsonToArray to turn the model's JSON
 * text into a list of strings. arrayToString goes the other way: it turns a list of yyyy-MM-dd
 * dates into JSON array text of month-day labels.
 */
package com.app.data.attendance.mapper;

import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.data.attendance.model.AttendanceNotesModel;
import com.app.domain.attendance.models.LeavingNotesEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class LeavingNotesMapper {
    public static List<LeavingNotesEntity> modelsToEntitysMapper(List<AttendanceNotesModel> models) {
        // A null or empty input gives a new empty list, never null.
        if (models == null || models.size() == 0) {
            return new ArrayList<>();
        }
        List<LeavingNotesEntity> leavingNotesEntities = new ArrayList<>();
        for (AttendanceNotesModel model : models) {
            // A model whose mapping throws, for example one with a non-numeric created_at, is left
            // out, so the result can be shorter than the input.
            try {
                LeavingNotesEntity leavingNotesEntity = modelToEntityMapper(model);
                leavingNotesEntities.add(leavingNotesEntity);
            } catch (Exception e) {
            }
        }
        return leavingNotesEntities;
    }

    public static LeavingNotesEntity modelToEntityMapper(AttendanceNotesModel model) {
        LeavingNotesEntity leavingNotesEntity = new LeavingNotesEntity();
        leavingNotesEntity.set_id(model._id);
        leavingNotesEntity.setAttendances(jsonToArray(model.attent_data));
        // Long.parseLong throws NumberFormatException for null or non-numeric text, and
        // modelsToEntitysMapper depends on that throw to skip the model.
        leavingNotesEntity.setCreated_at(Long.parseLong(model.created_at));
        leavingNotesEntity.setLeave_type(model.leave_type);
        leavingNotesEntity.setStudent_id(model.student_id);
        leavingNotesEntity.setStudent_name(model.student_name);
        // The avatar is not stored as given; it is first passed through
        // FileUrlUtils.getImageUrlWithDomain.
        leavingNotesEntity.setStudent_avatar(FileUrlUtils.getImageUrlWithDomain(model.student_avatar));
        return leavingNotesEntity;
    }

    public static List<String> jsonToArray(String jsonStr) {
        List<String> strings = new ArrayList<String>();
        JSONArray array = null;
        try {
            // If the text is not a valid JSON array, the exception is printed and whatever
            // elements were collected so far are returned.
            array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                Object data = array.get(i);
                // Each element is stored through toString, so numbers become their decimal text
                // and nested objects become their JSON text.
                strings.add(data.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strings;
    }

    //把列表中的日期由原来的数据格式转成 10月03日 这样的样式
    public static String arrayToString(List<String> strings) {
        SimpleDateFormat formatOrigin = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatNow = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        JSONArray jsonArray = new JSONArray();
        for (String s : strings) {
            // An entry that does not parse as yyyy-MM-dd is kept as it was, so the output has one
            // element per input entry, in the same order.
            String changeTime = s;
            try {
                Date date = formatOrigin.parse(s);
                changeTime = formatNow.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            jsonArray.put(changeTime);
        }
        // The result is JSON array text; an empty list gives "[]".
        return jsonArray.toString();
    }
}
