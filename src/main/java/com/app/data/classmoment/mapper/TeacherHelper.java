/*
 * Prepares teacher lists for alphabetical display using the pinyin of each display name.
 * settingTeacherNamePinYin writes the full toneless pinyin into namePinYin in place, and
 * getSortedTeachers sorts the caller's own list by that value. getSortedStudentsContainLetter
 * instead overwrites namePinYin with only the initial letter, or "#", and sorts a new list with
 * PinyinComparators. Both sorters write the same field, so whichever ran last decides what
 * namePinYin holds.
 */
package com.app.data.classmoment.mapper;

import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.cmandroid.commondata.utils.PinyinUtils;
import com.app.cmandroid.commondata.utils.jpinyin.PinyinFormat;
import com.app.cmandroid.commondata.utils.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeacherHelper {
    /*对教师的名字进行拼音赋值以便进行排序*/
    public static List<TeacherEntity> settingTeacherNamePinYin(List<TeacherEntity> list) {
        // Null or empty input is returned as is; otherwise each entry is changed in place and the
        // same list object comes back.
        if (list != null && list.size() > 0) {
            for (TeacherEntity teacher : list) {
                teacher.namePinYin = PinyinUtils.getNamePinYin(teacher.getUser_display_name());
            }
            return list;
        }
        return list;
    }

    /**
     * 根据拼音a-z对教师列表进行排序
     *
     * @param studentCollection
     * @return
     */
    public static List<TeacherEntity> getSortedTeachers(List<TeacherEntity> studentCollection) {
        List<TeacherEntity> teacherCollections = studentCollection;

        //排序(实现了中文排序)
        if (teacherCollections == null
                || teacherCollections.size() == 0) {
            return studentCollection;
        }

        // The same list object is filled and then sorted in place, so the caller's list order
        // changes too; the comparator below relies on every entry having namePinYin set here.
        teacherCollections = settingTeacherNamePinYin(teacherCollections);
        Collections.sort(teacherCollections, new Comparator<TeacherEntity>() {
            public int compare(TeacherEntity o1, TeacherEntity o2) {
                return o1.namePinYin.compareTo(o2.namePinYin);
            }
        });

        return teacherCollections;
    }
    /**
     * 按首字母排序，首字母不是英文字母的归为#
     * @param data
     * @return
     */
    public static List<TeacherEntity> getSortedStudentsContainLetter(List<TeacherEntity> data) {
        List<TeacherEntity> newList = new ArrayList<TeacherEntity>();
        String key;
        for (TeacherEntity studentHeader : data) {
            // Takes the first character of the toneless pinyin and upper-cases it, e.g. a name
            // starting with 张 gives "Z".
            key = PinyinHelper.convertToPinyinString(studentHeader.getUser_display_name(), "",
                    PinyinFormat.WITHOUT_TONE).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (key.matches("[A-Z]")) {
                // Only a single A to Z letter is kept; digits, symbols and anything else fall into
                // the "#" group.
                studentHeader.setNamePinYin(key.toUpperCase());
            } else {
                studentHeader.setNamePinYin("#");
            }
            newList.add(studentHeader);
        }
        Collections.sort(newList, new PinyinComparators());

        return newList;
    }
    /**
     * Orders initials with "@" first, "#" last and letters alphabetically; e.g. "#" against "B"
     * returns 1, so "#" sorts after B, and equal initials return 0.
     */
    static class PinyinComparators implements Comparator<TeacherEntity> {

        public int compare(TeacherEntity o1, TeacherEntity o2) {
            if (o1.getNamePinYin().equals(o2.getNamePinYin())) {
                return 0;
            }
            if (o1.getNamePinYin().equals("@")
                    || o2.getNamePinYin().equals("#")) {
                return -1;
            } else if (o1.getNamePinYin().equals("#")
                    || o2.getNamePinYin().equals("@")) {
                return 1;
            } else {
                return o1.getNamePinYin().compareTo(o2.getNamePinYin());
            }
        }

    }
}
