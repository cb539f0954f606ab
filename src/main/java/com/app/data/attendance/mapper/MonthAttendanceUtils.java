/*
 * Parses one month of attendance from JSON text. JsonConvertor copies the top-level fields onto a
 * MonthAttendanceResponseEntity. The "data" object holds one key per date, and each key maps to an
 * array of student records. Those records become AttendanceEntity lists, each wrapped with its
 * date key. The wrappers are sorted with AttendanceComparable and set on the returned entity.
 */
package com.app.data.attendance.mapper;

import android.util.Log;

import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.data.attendance.AttendanceComparable;
import com.app.domain.DomainConstants;
import com.app.domain.attendance.models.AttendanceEntity;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.domain.attendance.responseentity.MonthAttendanceResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthAttendanceUtils {


    /**
     * 根据JSON字段解析获取一个月的的考勤信息
     *
     * @param info
     * @return
     * @throws Exception
     */
    public static MonthAttendanceResponseEntity parseToMonthAttendanceResponseEntity(String info) throws Exception {
        MonthAttendanceResponseEntity returnEntity = new MonthAttendanceResponseEntity();   //返回的实体
        try {
            JSONObject jsonObject = new JSONObject(info);
            List<String> elementsName = new ArrayList<>();
            // jsonToBean fills the top-level fields, and its result replaces returnEntity.
            returnEntity = new JsonConvertor().jsonToBean(jsonObject,
                    returnEntity);

            List<AttendanceEntityWrapper> attendanceEntityWrappers = new ArrayList<>();

            try {
                // The "data" value is read as text and then parsed again as an object.
                JSONObject dataObj = new JSONObject(jsonObject.getString("data"));
                Iterator keys = dataObj.keys();  //获取data对象所有的key(2016-04-01...)
                while (keys.hasNext()) {
                    String key = keys.next().toString();//当前日期
                    Log.d("iterator", key + "~~~~~~~~");
                    // A JSONException here, such as a missing "data" or a date whose value is not
                    // an array, goes to the inner handler. The wrappers built so far are kept and
                    // the method still returns normally.
                    JSONArray dataStrArray = dataObj.getJSONArray(key); //当前日期所有考勤学生的JSONArray
                    List<AttendanceEntity> attendanceEntity = (ArrayList<AttendanceEntity>) new JsonConvertor()
                            .jsonToBeanCollection(dataStrArray, AttendanceEntity.class);
                    AttendanceEntityWrapper entityWrapper = new AttendanceEntityWrapper();
                    entityWrapper.setDate(key);
                    entityWrapper.setAttendanceEntities(attendanceEntity);
                    attendanceEntityWrappers.add(entityWrapper);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //按照考勤的日期排序
            AttendanceComparable comparator = new AttendanceComparable();
            // Sorting makes the result independent of the order in which keys() produced the
            // dates.
            Collections.sort(attendanceEntityWrappers, comparator);

            returnEntity.setAttendanceEntityWrappers(attendanceEntityWrappers);
            return returnEntity;
        } catch (Exception e) {
            // Any other failure, such as info not being valid JSON, ends in a thrown Exception
            // with a fixed message instead of a returned entity.
            e.printStackTrace();
            returnEntity.setError_code(DomainConstants.RETURN_ERROR);
            returnEntity.setError_msg(DomainConstants.NET_ERROR);
            throw new Exception("数据获取失败,请检查您到网络设置.");
        }
    }

}
