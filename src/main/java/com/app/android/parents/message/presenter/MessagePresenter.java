/*
 * Loads teacher contact lists with two chained requests and hands the results to one of two views.
 * Each constructor sets only one view, so getMessageInfoLN and getMessageInfoN need the
 * IMessageView constructor, and the getIm methods need the ICommunicateView one. Each LN method
 * runs the use case with argument 1 and then starts its N method, which uses argument 2, whatever
 * the first outcome was. The view's boolean is false for the first result and true for the second.
 * The IM variants group teachers by class through translateData before passing them on.
 */
package com.app.android.parents.message.presenter;

import com.app.android.parents.message.view.IMessageView;
import com.app.android.parents.msgcenter.model.ContactTeacherEntity;
import com.app.android.parents.msgcenter.viewinterface.ICommunicateView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.responseentity.ClassEntity;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.data.classmoment.mapper.TeacherHelper;
import com.app.data.contactbook.ContactBookRepoImpl;
import com.app.domain.contactbook.ContactBookRepo;
import com.app.domain.contactbook.interactors.ParentGetTeacherContactListUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MessagePresenter {
  private IMessageView mIMessageView;
  private ICommunicateView mICommunicateView;
  /**
   * Passed to every use case execution made by this presenter.
   */
  private Observable.Transformer mTransformer;
  private ContactBookRepo mRepo;

  public MessagePresenter(Observable.Transformer transformer, IMessageView IMessageView) {
    mTransformer = transformer;
    mRepo = new ContactBookRepoImpl();
    mIMessageView = IMessageView;
  }

  public MessagePresenter(Observable.Transformer transformer, ICommunicateView communicateView) {
    mTransformer = transformer;
    mRepo = new ContactBookRepoImpl();
    mICommunicateView = communicateView;
  }

  /**
   * 获取老师信息（ln）
   */
  public void getMessageInfoLN() {
    ParentGetTeacherContactListUseCase useCase = new ParentGetTeacherContactListUseCase(mRepo, 1);
    useCase.execute(new FeedSubscriber<List<TeacherEntity>>() {

      @Override
      public void onEmpty() {
        mIMessageView.onEmpty(false);
        // The second request starts after empty, failed and successful results alike, so the view
        // always gets two callbacks.
        getMessageInfoN();
      }

      @Override
      public void onFailed(Throwable e) {
        mIMessageView.onFail(e, false);
        getMessageInfoN();
      }

      @Override
      public void onSuccess(List<TeacherEntity> data) {

        mIMessageView.onSuccess(TeacherHelper.getSortedStudentsContainLetter(data), false);
        getMessageInfoN();
      }
    }, mTransformer);
  }

  /**
   * 获取老师的信息
   */
  public void getMessageInfoN() {
    // Builds its own repository here instead of using mRepo.
    ContactBookRepo repo = new ContactBookRepoImpl();
    ParentGetTeacherContactListUseCase useCase = new ParentGetTeacherContactListUseCase(repo, 2);
    useCase.execute(new FeedSubscriber<List<TeacherEntity>>() {

      @Override
      public void onEmpty() {
        mIMessageView.onEmpty(true);
      }

      @Override
      public void onFailed(Throwable e) {
        mIMessageView.onFail(e, true);
      }

      @Override
      public void onSuccess(List<TeacherEntity> data) {
        mIMessageView.onSuccess(TeacherHelper.getSortedStudentsContainLetter(data), true);
      }
    }, mTransformer);
  }


  /**
   * 获取老师信息（ln）
   */
  public void getImMessageInfoLN() {
    ParentGetTeacherContactListUseCase useCase = new ParentGetTeacherContactListUseCase(mRepo, 1);
    useCase.execute(new FeedSubscriber<List<TeacherEntity>>() {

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
      public void onSuccess(List<TeacherEntity> data) {
        // The grouped result replaces the flat sorted list that the IMessageView path delivers.
        ContactTeacherEntity teacherEntity = translateData(data);

        mICommunicateView.onSuccess(teacherEntity, false);
        getImMessageInfoN();
      }
    }, mTransformer);
  }

  /**
   * 获取老师信息（n）
   */
  public void getImMessageInfoN() {
    ParentGetTeacherContactListUseCase useCase = new ParentGetTeacherContactListUseCase(mRepo, 2);
    useCase.execute(new FeedSubscriber<List<TeacherEntity>>() {

      @Override
      public void onEmpty() {
        mICommunicateView.onEmpty(true);
      }

      @Override
      public void onFailed(Throwable e) {
        mICommunicateView.onFail(e, true);
      }

      @Override
      public void onSuccess(List<TeacherEntity> data) {
        ContactTeacherEntity teacherEntity = translateData(data);
        mICommunicateView.onSuccess(teacherEntity, true);
      }
    }, mTransformer);
  }

  /**
   * Groups teachers by class id. classEntities keeps each class in the order it is first seen, and
   * hashMap maps the class id to that class's teachers. Each list is then sorted into a new map.
   * For example, teachers A in c1, B in c2 and C in c1 give classes [c1, c2] and the map {c1: [A,
   * C], c2: [B]} before sorting.
   */
  private ContactTeacherEntity translateData(List<TeacherEntity> data) {
    boolean isUnInsert;

    HashMap<String, List<TeacherEntity>> hashMap = new HashMap<>();
    List<ClassEntity> classEntities = new ArrayList<>();
    for (TeacherEntity entity : data) {
      String class_id = entity.getClass_id();

      // Reset for each teacher. It stays true only if the scan below finds no class with the same
      // id.
      isUnInsert = true;
//            判断集合（classEntities）中是否有这个类别的数据
      for (ClassEntity classEntity : classEntities) {

        if (classEntity.getClass_id().equals(class_id)) {
          List<TeacherEntity> teacherEntities = hashMap.get(class_id);
          teacherEntities.add(entity);
          isUnInsert = false;
          break;
        }
      }
      // The first teacher of a class creates its ClassEntity and supplies the class name. Later
      // teachers with the same id leave the name unchanged.
      if (isUnInsert) {
        ClassEntity classEntity = new ClassEntity();
        classEntity.setClass_id(class_id);
        classEntity.setClass_name(entity.getClass_name());
        classEntities.add(classEntity);
        List<TeacherEntity> teacherEntities = new ArrayList<>();
        teacherEntities.add(entity);
        hashMap.put(class_id, teacherEntities);
      }

    }
//    hashMap中每个班级的老师列表排序
    Iterator iterator = hashMap.entrySet().iterator();
    // Sorted lists go into a fresh map under the same class id keys, and the unsorted map is then
    // dropped.
    HashMap<String, List<TeacherEntity>> newHashMap = new HashMap<>();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      Object key = entry.getKey();
      newHashMap.put(key.toString(), TeacherHelper.getSortedStudentsContainLetter(hashMap.get(key)));
    }


    // The result object comes from ContactTeacherEntity.getInstance(), and its class list and
    // teacher map are set again on each call.
    ContactTeacherEntity contactTeacherEntity = ContactTeacherEntity.getInstance();
    contactTeacherEntity.setClassEntities(classEntities);
    contactTeacherEntity.setTeacherEntity(newHashMap);
    return contactTeacherEntity;
  }
}
