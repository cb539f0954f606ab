/*
 * Declares the profile operations for parents, babies and teachers, plus invitation calls and
 * getIntegralMall. Every method returns a raw Observable, so the item type is fixed only by the
 * implementation: in MineRepoImpl the avatar updates emit the uploaded URL, the invitation-code
 * call emits a code string, and most of the others emit the server response.
 */
package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;

import rx.Observable;

public interface MineRepo {
    Observable updateParentAvatar(ParentAvatarUpdateParam param);

    Observable updateParentInfo(ParentInfoUpdateParam param);

    Observable updateBabyInfo(BabyInfoUpdateParam param);

    Observable deleteBabyInfo(String student_id);

    Observable getMineBabyList();

    Observable cancelInvitation(CancelInvitationParam param);

    Observable getInvitationCode();

    Observable updateTeacherAvatar(TeacherAvatarUpdateParam param);

    Observable updateTeacherInfo(TeacherInfoUpdateParam param);

    Observable getIntegralMall();
}
