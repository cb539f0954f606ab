/*
 * Gives each attendance student a pinyin sort key built from the student name, then sorts a
 * student list by that key. getSortedStudents first calls settingNamePinYin, which writes
 * getNamePinYin's result into each entity's namePinYin field. It then sorts the same list in place
 * by that field, so the key must be set before any comparison runs.
 */
package com.app.data.attendance.mapper;

import android.text.TextUtils;

import com.app.cmandroid.commondata.utils.jpinyin.PinyinFormat;
import com.app.cmandroid.commondata.utils.jpinyin.PinyinHelper;
import com.app.domain.attendance.responseentity.AttendanceDataEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AttendanceHelper {

    /**
     * Returns "#" for a null or empty name. Otherwise the upper-cased name is converted to pinyin
     * with no tones and no separator. If the first character of that pinyin, upper-cased, is A to
     * Z, the whole pinyin string is returned unchanged; otherwise the result is "#".
     */
    public static String getNamePinYin(AttendanceDataEntity student) {
        String name = student.getStudent_name();
        if(TextUtils.isEmpty(name)){
            return "#";
        }
        String pinyin = PinyinHelper.convertToPinyinString(name.toUpperCase(), "", PinyinFormat.WITHOUT_TONE);
        String substring = pinyin.substring(0, 1);
        String substring1 = substring.toUpperCase();
        // A pinyin that starts with a digit or punctuation fails this check, so the result is "#".
        if(substring1.matches("[A-Z]")){
            return pinyin;
        }else{
            return "#";
        }
    }

    public static List<AttendanceDataEntity> settingNamePinYin(List<AttendanceDataEntity> students) {
        if (students != null && students.size() > 0) {
            // Each entity is changed in place; the list returned is the same list that was passed
            // in.
            for (AttendanceDataEntity student : students) {
                student.namePinYin = getNamePinYin(student);
            }
        }
        return students;
    }

    public static List<AttendanceDataEntity> getSortedStudents(List<AttendanceDataEntity> students) {
        if (students == null || students.size() == 0) {
            return students;
        }
        List<AttendanceDataEntity> attendanceDataEntities = settingNamePinYin(students);
        // String.compareTo orders by UTF-16 code unit, so "#" keys sort ahead of keys that start
        // with a letter.
        Collections.sort(attendanceDataEntities, new Comparator<AttendanceDataEntity>() {
            @Override
            public int compare(AttendanceDataEntity lhs, AttendanceDataEntity rhs) {
                return lhs.namePinYin.compareTo(rhs.namePinYin);
            }
        });
        return attendanceDataEntities;
    }

}
