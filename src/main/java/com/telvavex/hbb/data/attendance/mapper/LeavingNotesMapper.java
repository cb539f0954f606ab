/*
 * Turns leave-note models into domain LeavingNotesEntity objects, and converts date lists between
 * JSON text and Java lists. modelsToEntitysMapper maps each model with modelToEntityMapper, which
 * uses jsonToArray for the attendance days. arrayToString goes the other way and produces
 * month-day labels as JSON text.
 */
package com.telvavex.hbb.data.attendance.mapper;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.telvavex.hbb.data.attendance.model.AttendanceNotesModel;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @desc 转化Model
 */

public class LeavingNotesMapper {
    /**
     * 将AttendanceNotesModel集合转化为LeavingNotesEntity集合
     */
    public static List<LeavingNotesEntity> modelsToEntitysMapper(List<AttendanceNotesModel> leavingNotesModels) {
        // Null or empty input yields a fresh empty list, never null.
        if (leavingNotesModels == null || leavingNotesModels.size() == 0) {
            return new ArrayList<>();
        }
        List<LeavingNotesEntity> leavingNotesEntities = new ArrayList<>();
        for (AttendanceNotesModel model : leavingNotesModels) {
            // A model that throws while mapping, for example one whose created_at Long.parseLong
            // cannot read, is skipped silently, so the result can be shorter than the input.
            try {
                LeavingNotesEntity leavingNotes = modelToEntityMapper(model);
                leavingNotesEntities.add(leavingNotes);
            } catch (Exception e) {
            }
        }
        return leavingNotesEntities;
    }

    public static LeavingNotesEntity modelToEntityMapper(AttendanceNotesModel model) {
        LeavingNotesEntity leavingNotesEntity = new LeavingNotesEntity();
        leavingNotesEntity.set_id(model._id);
        // attent_data holds a JSON array of day strings; invalid JSON gives an empty list here
        // rather than an error.
        leavingNotesEntity.setAttendances(jsonToArray(model.attent_data));
        leavingNotesEntity.setCreated_at(Long.parseLong(model.created_at));
        leavingNotesEntity.setLeave_type(model.leave_type);
        leavingNotesEntity.setStudent_id(model.student_id);
        leavingNotesEntity.setStudent_name(model.student_name);
        leavingNotesEntity.setStudent_avatar(FileUrlUtils.getImageUrlWithDomain(model.student_avatar));
        return leavingNotesEntity;
    }

    public static List<String> jsonToArray(String string) {
        List<String> array = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(string);
            for (int index = 0; index < jsonArray.length(); index++) {
                // Each element is kept as its toString, so numbers in the array become their text.
                array.add(jsonArray.get(index).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    public static String arrayToString(List<String> arrays) {
        SimpleDateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outSdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        JSONArray jsonArray = new JSONArray();
        for (String time : arrays) {
            try {
                // Input in yyyy-MM-dd form becomes MM月dd日 with the year dropped; a string that
                // fails to parse is put into the array unchanged.
                time = outSdf.format(inSdf.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            jsonArray.put(time);
        }
        return jsonArray.toString();
    }

}
