/*
 * Orders TeacherEntity lists in two ways: by full name pinyin, or grouped by initial letter. The
 * full sort fills namePinYin on the given elements and sorts that same list in place. The letter
 * version replaces namePinYin with one upper-case initial, or "#" when the first character is not
 * A–Z, and sorts a new list of the same element objects with PinyinComparators.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.PinyinUtils;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeacherHelper {

    /**
     * Mutates each teacher in place and returns the list it received, so null and empty inputs
     * pass straight through.
     */
    public static List<TeacherEntity> settingTeacherNamePinYin(List<TeacherEntity> listData) {
        if (listData != null && listData.size() > 0) {
            for (TeacherEntity teacher : listData) {
                teacher.namePinYin = PinyinUtils.getNamePinYin(teacher.getUser_display_name());
            }
        }
        return listData;
    }

    public static List<TeacherEntity> getSortedTeachers(List<TeacherEntity> listData) {

        if (listData == null || listData.size() == 0) {
            return listData;
        }
        // The returned list is the caller's own list, now reordered rather than copied.
        List<TeacherEntity> sortedDatas = settingTeacherNamePinYin(listData);
        Collections.sort(sortedDatas, new Comparator<TeacherEntity>() {
            @Override
            public int compare(TeacherEntity lhs, TeacherEntity rhs) {
                return lhs.namePinYin.compareTo(rhs.namePinYin);
            }
        });
        return sortedDatas;
    }

    /**
     * 带字母 的
     */
    public static List<TeacherEntity> getSortedStudentsContainLetter(List<TeacherEntity> datas) {
        List<TeacherEntity> listData = new ArrayList<>();
        for (TeacherEntity data : datas) {
            //获取拼音的第一个大写字母，保存在namePinYin中
            String pinyin = PinyinHelper.convertToPinyinString(data.getUser_display_name(), "", PinyinFormat.WITHOUT_TONE);
            // Keeps the first character of the tone-less pinyin upper-cased; a pinyin starting
            // "li" gives "L", while a first character outside A–Z, such as a digit or symbol,
            // gives "#" below.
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
     * "@" sorts before and "#" after every letter; equal initials compare as 0.
     */
    static class PinyinComparators implements Comparator<TeacherEntity> {

        @Override
        public int compare(TeacherEntity o1, TeacherEntity o2) {
            //按首字母 A-Z 排序，"@" 在前，"#" 在后
            if (o1.getNamePinYin().equals(o2.getNamePinYin())) {
                return 0;
            }
            // Initials assigned above are only A–Z or "#", so "@" comes only from other callers;
            // tracing "B" against "#", the o2 test matches and returns -1, so the letter comes
            // first.
            if (o1.getNamePinYin().equals("@") || o2.getNamePinYin().equals("#")) {
                return -1;
            } else if (o1.getNamePinYin().equals("#") || o2.getNamePinYin().equals("@")) {
                return 1;
            } else {
                // Distinct letters use String.compareTo, for example "D" before "M".
                return o1.getNamePinYin().compareTo(o2.getNamePinYin());
            }
        }
    }

}
