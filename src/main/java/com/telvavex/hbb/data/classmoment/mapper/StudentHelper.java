/*
 * Orders StudentEntity lists in two ways: by full name pinyin, or grouped by initial letter. The
 * full sort fills namePinYin on the given elements and sorts that same list in place. The letter
 * version overwrites namePinYin with one upper-case initial, or "#" for anything else, and sorts a
 * new list holding the same element objects with PinyinComparators.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.PinyinUtils;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StudentHelper {

    /**
     * Mutates each student in place and returns the same list, including a null or empty one.
     */
    public static List<StudentEntity> settingNamePinYin(List<StudentEntity> listData) {
        if (listData != null && listData.size() > 0) {
            for (StudentEntity student : listData) {
                student.namePinYin = PinyinUtils.getNamePinYin(student.getUser_display_name());
            }
        }
        return listData;
    }

    public static List<StudentEntity> getSortedStudents(List<StudentEntity> listData) {

        if (listData == null || listData.size() == 0) {
            return listData;
        }
        // sortedDatas is the input list itself, so the caller's list is reordered as well.
        List<StudentEntity> sortedDatas = settingNamePinYin(listData);
        Collections.sort(sortedDatas, new Comparator<StudentEntity>() {
            @Override
            public int compare(StudentEntity lhs, StudentEntity rhs) {
                return lhs.namePinYin.compareTo(rhs.namePinYin);
            }
        });
        return sortedDatas;
    }

    /**
     * A null datas throws at the loop; after this call each element's namePinYin holds only an
     * initial, so a full-pinyin sort needs settingNamePinYin run again.
     */
    public static List<StudentEntity> getSortedStudentsContainLetter(List<StudentEntity> datas) {
        List<StudentEntity> listData = new ArrayList<>();
        for (StudentEntity data : datas) {
            //获取拼音的第一个大写字母，保存在namePinYin中
            String pinyin = PinyinHelper.convertToPinyinString(data.getUser_display_name(), "", PinyinFormat.WITHOUT_TONE);
            // Only the first character of the tone-less pinyin is kept; for example a pinyin
            // starting "zh" gives "Z", while a first character outside A–Z after upper-casing,
            // such as a digit, gives "#".
            String letter = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (letter.matches("[A-Z]")) {
                data.setNamePinYin(letter.toUpperCase());
            } else {
                data.setNamePinYin("#");
            }
            listData.add(data);
        }
        Collections.sort(listData, new PinyinComparators());
        return listData;
    }

    /**
     * Orders by initial, with "@" first and "#" last; equal initials compare as 0.
     */
    static class PinyinComparators implements Comparator<StudentEntity> {

        @Override
        public int compare(StudentEntity o1, StudentEntity o2) {
            //按首字母 A-Z 排序，"@" 在前，"#" 在后
            if (o1.getNamePinYin().equals(o2.getNamePinYin())) {
                return 0;
            }
            // This helper assigns only A–Z or "#", so the "@" checks apply only to values set by
            // other callers; tracing "#" against "B", neither test here matches and the next
            // branch returns 1, putting "#" last.
            if (o1.getNamePinYin().equals("@") || o2.getNamePinYin().equals("#")) {
                return -1;
            } else if (o1.getNamePinYin().equals("#") || o2.getNamePinYin().equals("@")) {
                return 1;
            } else {
                // Two different letters fall back to String.compareTo, so "A" sorts before "C".
                return o1.getNamePinYin().compareTo(o2.getNamePinYin());
            }
        }
    }

}
