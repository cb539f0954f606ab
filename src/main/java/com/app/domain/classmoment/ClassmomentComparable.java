/*
 * Comparator over MomentEntity approval_at values.
 */
package com.app.domain.classmoment;

import com.app.domain.classmoment.models.MomentEntity;

import java.util.Comparator;

/**
 * 按审核时间倒序排列（新的在前）
 */

public class ClassmomentComparable implements Comparator<MomentEntity> {
  @Override
  public int compare(MomentEntity lhs, MomentEntity rhs) {
    long timeL=lhs.getApproval_at();
    long timeR=rhs.getApproval_at();
    // Explicit comparisons instead of subtracting the longs avoid overflow; for example 200
    // against 100 gives -1, so 200 sorts first.
    return timeL>timeR ? -1 : timeL<timeR ? 1 : 0;
  }
}
