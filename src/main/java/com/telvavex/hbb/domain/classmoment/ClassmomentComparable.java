/*
 * Orders MomentEntity items by approval_at, newest first, by comparing the two longs directly
 * instead of subtracting them, which could overflow an int.
 */
package com.telvavex.hbb.domain.classmoment;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import java.util.Comparator;

/**
 * 类说明：班级圈动态排序，按 approval_at 降序
 */
public class ClassmomentComparable implements Comparator<MomentEntity> {

    @Override
    public int compare(MomentEntity first, MomentEntity second) {
        long firstApprovalAt = first.getApproval_at();
        long secondApprovalAt = second.getApproval_at();
        // Example: 200 against 100 returns -1, so the 200 item sorts first. Equal values return 0,
        // and Collections.sort, which is stable, keeps their input order.
        if (firstApprovalAt > secondApprovalAt) {
            return -1;
        } else if (firstApprovalAt < secondApprovalAt) {
            return 1;
        } else {
            return 0;
        }
    }
}
