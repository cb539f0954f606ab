/*
 * Repository contract for the baby features. Every method returns a raw RxJava 1 Observable, so
 * callers must cast the emitted items themselves. Several methods come in L/N pairs that take
 * identical arguments. Network-backed methods take parameter objects where BabyApi takes maps, so
 * implementations must convert them.
 */
package com.telvavex.hbb.data.baby.repository;

import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;

import java.util.Map;

import rx.Observable;

public interface BabyRepo {
    /**
     * No BabyApi endpoint corresponds to this method; it takes an int type and a uuid.
     */
    public Observable getUnSendMomentEntities(int type, String uuid);

    public Observable createShortUrl(InvitationLinkParam invitationLinkParam);

    public Observable acceptInvitation(AcceptInvitationParam acceptInvitationParam);

    public Observable getFamilyMembersL(String studentId);

    public Observable getFamilyMembersN(String studentId);

    public Observable getGrowupTimelineL(GrowupTimelineParam param);

    public Observable getGrowupTimelineN(GrowupTimelineParam param);

    /**
     * Takes the same string as taskSign, but only taskSign has a matching BabyApi call.
     */
    public Observable getTaskSign(String signData);
    
    public Observable taskSign(String signData);
    
    public Observable createBaby(CreateBabyParam param);

    public Observable getMoments(ClassGroupParam params);

    /**
     * The parameter object stands in for the QueryMap that BabyApi.getClassGroupDatas expects.
     */
    public Observable getClassGroupDatas(ClassGroupListParam params);

    public Observable unBindReleation(UnBindRelationParam param);

    public Observable delGrowupTimeline(String moment_id);
    
    /**
     * The class id and date presumably feed the statistics query map, but the mapping is left to
     * implementations.
     */
    public Observable getClassStatisticsL(String classId, String dateNow);
    
    public Observable getClassStatisticsN(String classId, String dateNow);

    @Deprecated
    public Observable getNewest();
    
    /**
     * This takes the same Integer map shape as the getCommend method that follows it.
     */
    @Deprecated
    public Observable getFeaturesByParents(Map<String, Integer> param);

    /**
     * 获取推荐内容
     */
    public Observable getCommend(Map<String,Integer> param);
}
