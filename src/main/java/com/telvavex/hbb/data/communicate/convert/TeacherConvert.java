/*
 * Builds a ContactStudentEntity holding classes and per-class sorted student lists, either from a
 * server CommunicateResponse or from classes and students cached in ContactBookDB. Both methods
 * fill the object returned by ContactStudentEntity.getInstance(), replacing its class list and its
 * map from class id to students. A call therefore overwrites whatever an earlier call set on that
 * object.
 */
package com.telvavex.hbb.data.communicate.convert;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.auth.model.StudentModel;
import com.telvavex.hbb.data.classmoment.mapper.StudentHelper;
import com.telvavex.hbb.data.communicate.mode.ClassModel;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommonClassEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherConvert {
	/**
	 * convert to contactstudentEntity
	 *
	 * @param data input
	 * @return result
	 */
	public static ContactStudentEntity transforContactStudentEntity(CommunicateResponse data) {
		ContactStudentEntity contactStudentEntity = ContactStudentEntity.getInstance();
		HashMap<String, List<StudentEntity>> studentMap = new HashMap<>();
		List<ClassEntity> classEntities = new ArrayList<>();
		ClassEntity classEntity;
		// data and its class list must be non-null, and the class order in the result follows the
		// response.
		for (int i = 0, size = data.getData().size(); i < size; i++) {
			classEntity = new ClassEntity();
			CommonClassEntity commonClassEntity = data.getData().get(i);
			classEntity.setClass_id(commonClassEntity.getClass_id());
			classEntity.setClass_name(commonClassEntity.getClass_name());
			classEntity.setClass_type(commonClassEntity.getClass_type() + "");
			classEntities.add(classEntity);
			List<StudentEntity> studentEntities = new ArrayList<>();
			for (int j = 0; j < commonClassEntity.getStudents().size(); j++) {
				StudentEntity studentEntity = commonClassEntity.getStudents().get(j);
				// The students are the response's own objects, stamped with their class id before
				// sorting, so the response is changed as well.
				studentEntity.setClass_id(classEntity.getClass_id());
				studentEntities.add(studentEntity);
			}
			// Each class's students are sorted and then stored under the class id; a repeated
			// class id replaces the earlier map entry while the class list keeps both classes.
			List<StudentEntity> studentEntityList = StudentHelper.getSortedStudentsContainLetter(studentEntities);
			studentMap.put(classEntity.getClass_id(), studentEntityList);
		}
		contactStudentEntity.setClassEntities(classEntities);
		contactStudentEntity.setStudentEntityMap(studentMap);
		return contactStudentEntity;
	}

	/**
	 * get static localcontactstudents
	 *
	 * @return static localcontactstudents
	 */
	public static ContactStudentEntity getNativeContactStudents() {
		ContactStudentEntity contactStudentEntity = ContactStudentEntity.getInstance();
		HashMap<String, List<StudentEntity>> studentMap = new HashMap<>();
		List<ClassEntity> classEntities = new ArrayList<>();
		ClassEntity classEntity;
		// A null class list from the database makes the method return null without touching the
		// instance.
		List<ClassModel> classModels = ContactBookDB.getNativeClasses();
		if (classModels == null) {
			return null;
		}
		for (ClassModel model : classModels) {
			classEntity = new ClassEntity();
			classEntity.setClass_id(model.getClass_id());
			classEntity.setClass_name(model.getClass_name());
			classEntity.setClass_type(model.getClass_type() + "");
			classEntities.add(classEntity);

			// Each cached student row holds JSON that is parsed back into a StudentEntity; unlike
			// the response path, class_id is not stamped here.
			List<StudentModel> studentModels = ContactBookDB.getNativeStudentsById(model.getClass_id());
			List<StudentEntity> studentEntities = new ArrayList<>();
			for (StudentModel stu : studentModels) {
				studentEntities.add(JsonParser.parse(stu.getData(), StudentEntity.class));
			}
			List<StudentEntity> studentEntityList = StudentHelper.getSortedStudentsContainLetter(studentEntities);
			studentMap.put(classEntity.getClass_id(), studentEntityList);
		}
		contactStudentEntity.setStudentEntityMap(studentMap);
		contactStudentEntity.setClassEntities(classEntities);
		return contactStudentEntity;
	}
}
