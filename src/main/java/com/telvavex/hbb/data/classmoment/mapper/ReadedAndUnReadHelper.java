/*
 * Sorts read and unread records either by the pinyin of each student name or by confirm time,
 * newest first. Both sorts work in place on the list passed in and return that same list, and a
 * null or empty list comes back unchanged.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import com.cmcc.hbb.android.phone.common_data.utils.PinyinUtils;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReadedAndUnReadHelper {

    /**
     * Writes namePinYin into each element in place; the name sort calls this first because its
     * comparator reads that field.
     */
    public static List<ReadedAndUnReadEntity> settingNamePinYin(List<ReadedAndUnReadEntity> listData) {
        if (listData != null && listData.size() > 0) {
            for (ReadedAndUnReadEntity data : listData) {
                data.namePinYin = PinyinUtils.getNamePinYin(data.getStudent_name());
            }
        }
        return listData;
    }

    /**
     * 根据名字排序
     */
    public static List<ReadedAndUnReadEntity> getSortedDatasByName(List<ReadedAndUnReadEntity> listData) {

        if (listData == null || listData.size() == 0) {
            return listData;
        }
        List<ReadedAndUnReadEntity> sortedDatas = settingNamePinYin(listData);
        Collections.sort(sortedDatas, new Comparator<ReadedAndUnReadEntity>() {
            @Override
            public int compare(ReadedAndUnReadEntity lhs, ReadedAndUnReadEntity rhs) {
                return lhs.namePinYin.compareTo(rhs.namePinYin);
            }
        });
        return sortedDatas;
    }

    /**
     * 根据已读时间倒序排序
     */
    public static List<ReadedAndUnReadEntity> getSortedDatasByConfirmTime(List<ReadedAndUnReadEntity> listData) {
        if (listData == null || listData.size() == 0) {
            return listData;
        }
        Collections.sort(listData, new Comparator<ReadedAndUnReadEntity>() {
            @Override
            public int compare(ReadedAndUnReadEntity o1, ReadedAndUnReadEntity o2) {
                // Arguments are swapped to get descending order, so a confirm_time of 200 sorts
                // before 100; Long.compare avoids the overflow a subtraction could cause.
                return Long.compare(o2.getConfirm_time(), o1.getConfirm_time());
            }
        });
        return listData;
    }
}
