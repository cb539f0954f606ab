/*
 * Prepares student lists for display, storing each sort key in namePinYin on the student objects
 * themselves. getSortedStudents sorts by the full pinyin name. getSortedStudentsContainLetter
 * groups students by the uppercase first letter of the pinyin name, or "#" when that is not A–Z,
 * and puts the "#" group after all letters.
 */
package com.app.data.classmoment.mapper;

import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.utils.PinyinUtils;
import com.app.cmandroid.commondata.utils.jpinyin.PinyinFormat;
import com.app.cmandroid.commondata.utils.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StudentHelper {
    public static List<StudentEntity> settingNamePinYin(List<StudentEntity> unreadDatas) {
        if (unreadDatas != null && unreadDatas.size() > 0) {
            for (StudentEntity unreaded : unreadDatas) {
                unreaded.namePinYin = PinyinUtils.getNamePinYin(unreaded.getUser_display_name());
            }
        }
        return unreadDatas;
    }

    /**
     * Null or empty input is returned as is; otherwise the pinyin is filled and the same list is
     * sorted in place.
     */
    public static List<StudentEntity> getSortedStudents(List<StudentEntity> datas) {
        List<StudentEntity> result;
        if (datas != null && datas.size() != 0) {
            result = settingNamePinYin(datas);
            Collections.sort(result, new Comparator<StudentEntity>() {
                @Override
                public int compare(StudentEntity lhs, StudentEntity rhs) {
                    String ln = lhs.namePinYin;
                    String rn = rhs.namePinYin;
                    return ln.compareTo(rn);
                }
            });
        } else {
            result = datas;
        }
        return result;
    }

    /**
     * datas must not be null, and each display name must give at least one pinyin character, or
     * the loop throws. The new list holds the same student objects, now modified. For example,
     * pinyin "zhang" gives "Z", and pinyin starting with anything other than a letter gives "#".
     */
    public static List<StudentEntity> getSortedStudentsContainLetter(List<StudentEntity> datas) {
        List<StudentEntity> listDatas = new ArrayList<>();
        for (StudentEntity entity : datas) {
            String oldName = entity.getUser_display_name();
            String pinyinName = PinyinHelper.convertToPinyinString(oldName, "", PinyinFormat.WITHOUT_TONE);
            String sortString = pinyinName.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                entity.setNamePinYin(sortString.toUpperCase());
            } else {
                entity.setNamePinYin("#");
            }
            listDatas.add(entity);
        }
        Collections.sort(listDatas, new PinyinComparators());
        return listDatas;
    }

    /**
     * Puts "@" before everything, "#" after everything and letters alphabetically between them;
     * equal keys compare as 0. For "#" against "B", the first branch fails and the second returns
     * 1, so "#" goes last.
     */
    static class PinyinComparators implements Comparator<StudentEntity> {
        @Override
        public int compare(StudentEntity o1, StudentEntity o2) {
            if (o1.getNamePinYin().equals(o2.getNamePinYin())) {
                return 0;
            }
            if (o1.getNamePinYin().equals("@") || o2.getNamePinYin().equals("#")) {
                return -1;
            } else if (o1.getNamePinYin().equals("#") || o2.getNamePinYin().equals("@")) {
                return 1;
            } else {
                return o1.getNamePinYin().compareTo(o2.getNamePinYin());
            }
        }
    }
}
