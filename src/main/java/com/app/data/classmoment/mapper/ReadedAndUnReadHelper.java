/*
 * Fills each read/unread entry's namePinYin from the student name. Lists are then sorted in place,
 * either by that pinyin or by confirm time. Each sort changes and returns the caller's own list,
 * not a copy.
 */
package com.app.data.classmoment.mapper;

import com.app.cmandroid.commondata.utils.PinyinUtils;
import com.app.data.classmoment.responseentity.ReadedAndUnReadEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReadedAndUnReadHelper {
    /**
     * Writes namePinYin on each entry in place; a null or empty list is returned untouched.
     */
    public static List<ReadedAndUnReadEntity> settingNamePinYin(List<ReadedAndUnReadEntity> unreadDatas){
        if (unreadDatas != null && unreadDatas.size() > 0) {
            for (ReadedAndUnReadEntity unreaded : unreadDatas) {
                unreaded.namePinYin = PinyinUtils.getNamePinYin(unreaded.getStudent_name());
            }
        }
        return unreadDatas;
    }

    public static List<ReadedAndUnReadEntity> getSortedDatasByName(List<ReadedAndUnReadEntity> unreadyDatas) {
        List<ReadedAndUnReadEntity> result;
        if (unreadyDatas != null && unreadyDatas.size() != 0) {
            result = settingNamePinYin(unreadyDatas);
            // The pinyin must be filled first because the comparator reads namePinYin;
            // String.compareTo orders by character code, so the sort is case-sensitive.
            Collections.sort(result, new Comparator<ReadedAndUnReadEntity>() {
                @Override
                public int compare(ReadedAndUnReadEntity lhs, ReadedAndUnReadEntity rhs) {
                    String ln = lhs.namePinYin;
                    String rn = rhs.namePinYin;
                    return ln.compareTo(rn);
                }
            });
        }else{
            result = unreadyDatas;
        }
        return result;
    }

    public static List<ReadedAndUnReadEntity> getSortedDatasByConfirmTime(List<ReadedAndUnReadEntity> returnDatas) {
        if (returnDatas != null && returnDatas.size() != 0) {
            Collections.sort(returnDatas, new Comparator<ReadedAndUnReadEntity>() {
                @Override
                public int compare(ReadedAndUnReadEntity lhs, ReadedAndUnReadEntity rhs) {
                    // Newest first: with lhs 5 and rhs 9 the result is 4, so the entry with 9
                    // sorts before the one with 5.
                    return (int) (rhs.getConfirm_time() - lhs.getConfirm_time());
                }
            });
        }
        return returnDatas;
    }
}
