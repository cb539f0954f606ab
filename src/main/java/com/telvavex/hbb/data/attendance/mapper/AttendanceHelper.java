/*
 * Prepares student attendance entries for alphabetical display by computing a tone-free pinyin key
 * for each name and sorting on it. getSortedStudents calls settingNamePinYin, which fills each
 * entry's namePinYin through getNamePinYin. It then sorts that same list in place, so the caller's
 * list is reordered and returned rather than copied.
 */
package com.telvavex.hbb.data.attendance.mapper;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceDataEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AttendanceHelper {
    /**
     * 获取学生名字的拼音,首字母不是A-Z时返回"#"
     */
    public static String getNamePinYin(AttendanceDataEntity entity) {
        String name = entity.getStudent_name();

        if (TextUtils.isEmpty(name))
            return "#";

        name = name.toUpperCase();

        String pinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);

        // Only the first character decides the bucket. A name whose converted form starts with a
        // digit or symbol, such as "3...", fails the match and gets "#"; otherwise the whole
        // pinyin string becomes the key.
        String latter = pinyin.substring(0, 1).toUpperCase();
        if (latter.matches("[A-Z]"))
            return pinyin;

        return "#";
    }

    public static List<AttendanceDataEntity> settingNamePinYin(List<AttendanceDataEntity> students) {
        if (students == null || students.size() <= 0)
            return students;

        for (AttendanceDataEntity student : students) {
            student.namePinYin = getNamePinYin(student);
        }

        return students;
    }

    /**
     * 按学生名字拼音排序
     */
    public static List<AttendanceDataEntity> getSortedStudents(List<AttendanceDataEntity> origStudents) {
        if (origStudents == null || origStudents.size() == 0)
            return origStudents;

        List<AttendanceDataEntity> students;

        students = settingNamePinYin(origStudents);

        Collections.sort(students, new Comparator<AttendanceDataEntity>() {
            public int compare(AttendanceDataEntity lhs, AttendanceDataEntity rhs) {
                String a = lhs.namePinYin;
                String b = rhs.namePinYin;
                // Plain String order puts "#" (code 35) before "A" (65), so names without a letter
                // initial sort first.
                return a.compareTo(b);
            }
        });

        return students;
    }
}
