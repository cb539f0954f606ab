/*
 * Loads a parent's teacher contacts in two chained requests and hands each result to a view. Each
 * constructor stores only one of the two view interfaces, so the getMessageInfo pair must be used
 * with the IMessageView constructor and the getImMessageInfo pair with the ICommunicateView one.
 * Each pair first runs ParentGetTeacherContactListUseCase with argument 1. Every outcome of that
 * run reports to the view with flag false and then starts the run with argument 2, which reports
 * with flag true. The Im variants regroup teachers by class through translateData.
 */
package com.cmcc.hbb.android.phone.parents.message.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.message.view.IMessageView;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.ContactTeacherEntity;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.ICommunicateView;
import com.telvavex.hbb.data.classmoment.mapper.TeacherHelper;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;
import com.telvavex.hbb.domain.contactbook.interactors.ParentGetTeacherContactListUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MessagePresenter{
    private Observable.Transformer mTransformer;
    /**
     * Created once per presenter and used by both Im requests and by the first plain request.
     */
    private ContactBookRepo mRepo;
    private IMessageView mIMessageView;
    private ICommunicateView mICommunicateView;


    public MessagePresenter(Observable.Transformer transformer, IMessageView iMessageView){
        mTransformer = transformer;
        mRepo = new ContactBookRepoImpl();
        mIMessageView = iMessageView;
    }
    public MessagePresenter(Observable.Transformer transformer, ICommunicateView iICommunicateView){
        mTransformer = transformer;
        mRepo = new ContactBookRepoImpl();
        mICommunicateView = iICommunicateView;
    }

    /**
     * 先加载类型1的老师联系人, 完成后再加载类型2
     */
    public void getMessageInfoLN() {
        // Each of the three callbacks notifies the view before starting getMessageInfoN, so the
        // second request begins only after this one ends, whatever its outcome.
        new ParentGetTeacherContactListUseCase(mRepo, 1).execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onEmpty() {
                mIMessageView.onEmpty(false);
                getMessageInfoN();
            }

            @Override
            public void onFailed(Throwable e) {
                mIMessageView.onFail(e, false);
                getMessageInfoN();
            }

            @Override
            public void onSuccess(List<TeacherEntity> value) {
                mIMessageView.onSuccess(TeacherHelper.getSortedStudentsContainLetter(value), false);
                getMessageInfoN();
            }

        }, mTransformer);
    }

    /**
     * Ends the chain and starts nothing further, so calling it directly loads only the argument 2
     * list.
     */
    public void getMessageInfoN(){
        ContactBookRepoImpl repo = new ContactBookRepoImpl();
        new ParentGetTeacherContactListUseCase(repo,2).execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onEmpty() {
                mIMessageView.onEmpty(true);
            }

            @Override
            public void onFailed(Throwable e) {
                mIMessageView.onFail(e, true);
            }

            @Override
            public void onSuccess(List<TeacherEntity> value) {
                mIMessageView.onSuccess(TeacherHelper.getSortedStudentsContainLetter(value), true);
            }
        }, mTransformer);
    }


    /**
     * Chains the same way as getMessageInfoLN, but results go to the ICommunicateView, regrouped
     * by class instead of as one flat list.
     */
    public void getImMessageInfoLN() {
        new ParentGetTeacherContactListUseCase(mRepo, 1).execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onEmpty() {
                mICommunicateView.onEmpty(false);
                getImMessageInfoN();
            }

            @Override
            public void onFailed(Throwable e) {
                mICommunicateView.onFail(e, false);
                getImMessageInfoN();
            }

            @Override
            public void onSuccess(List<TeacherEntity> value) {
                mICommunicateView.onSuccess(translateData(value), false);
                getImMessageInfoN();
            }

        }, mTransformer);
    }

    public void getImMessageInfoN(){

        new ParentGetTeacherContactListUseCase(mRepo,2).execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onEmpty() {
                mICommunicateView.onEmpty(true);
            }

            @Override
            public void onFailed(Throwable e) {
                mICommunicateView.onFail(e, true);
            }

            @Override
            public void onSuccess(List<TeacherEntity> value) {
                mICommunicateView.onSuccess(translateData(value), true);
            }
        }, mTransformer);
    }
    /**
     * 对老师数据进行整理装配
     * 1.按班级将老师分组
     * 2.对每个班级的老师排序
     */
    private ContactTeacherEntity translateData(List<TeacherEntity> value) {
        // map holds each class id's teachers, while classEntityList keeps classes in first-seen
        // order, which a HashMap cannot; value must not be null, since iterating it would throw
        // NullPointerException.
        Map<String, List<TeacherEntity>> map = new HashMap();
        List<ClassEntity> classEntityList = new ArrayList<>();
        for (TeacherEntity data : value){
            boolean isNewClass = true;
            String classId = data.getClass_id();
            // Linear search over classes seen so far; a match appends the teacher to that class's
            // list. Example: teachers A(c1), B(c2), C(c1) give classes [c1, c2] and lists c1:[A,
            // C], c2:[B].
            for (ClassEntity classEntity : classEntityList){
                if (classEntity.getClass_id().equals(classId)){
                    List<TeacherEntity> list = map.get(classId);
                    list.add(data);
                    isNewClass = false;
                    break;
                }
            }
            // The class name comes from the first teacher seen with this id; later teachers with
            // the same id do not change it.
            if (isNewClass){
                ClassEntity classEntity = new ClassEntity();
                classEntity.setClass_id(classId);
                classEntity.setClass_name(data.getClass_name());
                classEntityList.add(classEntity);
                List<TeacherEntity> list = new ArrayList<>();
                list.add(data);
                map.put(classId, list);
            }
        }
        // Each group is passed through TeacherHelper.getSortedStudentsContainLetter and stored
        // under the same key in a fresh map.
        Iterator iter = map.entrySet().iterator();
        Map<String , List<TeacherEntity>> newMap = new HashMap<>();
        while (iter.hasNext()){
            Map.Entry entry = (Map.Entry)iter.next();
            String key = entry.getKey().toString();
            List<TeacherEntity> teacherEntities = (List)entry.getValue();
            List<TeacherEntity> result = TeacherHelper.getSortedStudentsContainLetter(teacherEntities);
            newMap.put(key,result);
        }
        // Fills the object returned by getInstance; an empty input gives an empty class list and
        // an empty map.
        ContactTeacherEntity instance = ContactTeacherEntity.getInstance();
        instance.setClassEntities(classEntityList);
        instance.setTeacherEntity(newMap);
        return instance;
    }
}
