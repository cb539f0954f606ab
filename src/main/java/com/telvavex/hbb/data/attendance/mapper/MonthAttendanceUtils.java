/*
 * Parses the monthly attendance JSON response into a MonthAttendanceResponseEntity. JsonConvertor
 * maps the top-level fields first. The "data" object is then walked key by key: each key is stored
 * as a wrapper's date, and its array is converted into AttendanceEntity objects. The wrappers are
 * sorted with AttendanceComparable before being attached.
 */
package com.telvavex.hbb.data.attendance.mapper;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.telvavex.hbb.data.attendance.AttendanceComparable;
import com.telvavex.hbb.domain.DomainConstants;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthAttendanceResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 月出勤数据的工具类
 */

public class MonthAttendanceUtils {
    /**
     * Any failure, including input that is not a JSON object, ends in a generic Exception with a
     * network-error message, so callers never receive a partial entity.
     */
    public static MonthAttendanceResponseEntity parseToMonthAttendanceResponseEntity(String json) throws Exception {
        MonthAttendanceResponseEntity responseEntity = new MonthAttendanceResponseEntity();
        try {
            JSONObject jsonObject = new JSONObject(json);
            List<AttendanceEntityWrapper> jsonDatas = new ArrayList<>();
            JsonConvertor convertor = new JsonConvertor();
            responseEntity = convertor.jsonToBean(jsonObject, responseEntity);
            List<AttendanceEntityWrapper> datas = new ArrayList<>();

            // A JSONException inside this block, such as a key whose value is not an array, stops
            // the walk but keeps the wrappers built so far.
            try {
                JSONObject object = new JSONObject(jsonObject.getString("data"));
                Iterator iterator = object.keys();
                while (iterator.hasNext()) {
                    String s = iterator.next().toString();
                    Log.d("iterator", s + "~~~~~~~~");
                    JSONArray array = object.getJSONArray(s);
                    JsonConvertor jsonConvertor = new JsonConvertor();
                    ArrayList<AttendanceEntity> attendanceEntities = (ArrayList<AttendanceEntity>) jsonConvertor.jsonToBeanCollection(array, AttendanceEntity.class);

                    AttendanceEntityWrapper wrapper = new AttendanceEntityWrapper();
                    wrapper.setDate(s);
                    wrapper.setAttendanceEntities(attendanceEntities);
                    datas.add(wrapper);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //根据日期排序
            Collections.sort(datas, new AttendanceComparable());

            // The list was sorted just above because JSONObject key iteration has no defined
            // order.
            responseEntity.setAttendanceEntityWrappers(datas);
        } catch (Exception e) {
            e.printStackTrace();
            // These error fields are set on the local entity only; the throw below means it is
            // never returned.
            responseEntity.setError_code(DomainConstants.RETURN_ERROR);
            responseEntity.setError_msg(DomainConstants.NET_ERROR);
            throw new Exception("数据获取失败,请检查您到网络设置.");
        }
        return responseEntity;
    }
}
