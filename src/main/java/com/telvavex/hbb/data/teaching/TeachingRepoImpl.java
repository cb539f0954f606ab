/*
 * Exposes the teaching features (family activities, homework, courseware and unread-push flags) as
 * RxJava Observables that do their work when subscribed. Each network method builds its request
 * from arguments and the shared GlobalConstants ids, calls OkHttpUtils.execute on the single
 * TeachingApi made in the constructor, and reads the reply. A reply with return_code 1 becomes an
 * error carrying the server's message, and thrown exceptions go to ErrorParse. Reads mirror
 * results into TeachingDB or CoursewareModel rows, so the activity list and detail can fall back
 * to that local copy. Successful server deletes also drop the local row.
 */
package com.telvavex.hbb.data.teaching;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.db.PushMsgDBHelper;
import com.telvavex.hbb.data.collection.CollectionRepoImpl;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.utils.PictureUtils;
import com.telvavex.hbb.data.teaching.db.TeachingDB;
import com.telvavex.hbb.data.teaching.model.CoursewareModel;
import com.telvavex.hbb.data.teaching.net.TeachingApi;
import com.telvavex.hbb.data.teaching.net.TeachingApiClient;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.domain.common.responseentity.CommonEntity;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.TeacherReadStatusParam;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class TeachingRepoImpl implements TeachingRepo {
	/**
	 * Set once in the constructor and used by every network method. The push-flag methods never
	 * touch it.
	 */
	private TeachingApi teachingApi;

	/**
	 * TeachingApiClient is built once per repository instance. Each new TeachingRepoImpl therefore
	 * gets its own API object.
	 */
	public TeachingRepoImpl() {
		teachingApi = new TeachingApiClient().getTeachingApi();
	}

	/**
	 * Builds the query from role, paging positions and status, then fetches one page. A non-empty
	 * page is cached under its status and converted to FamilyActivityEntity. An empty page, a
	 * server refusal or any exception ends in an error, which the trailing onErrorResumeNext swaps
	 * for the cached copy. For example, minPos "p1" with no network gives firstPage false, so the
	 * fallback ends in EmptyException rather than the original error.
	 */
	@Override
	public Observable<List<com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity>> getFamilyActivityList(final String maxPos, final String minPos, final int status) {
		Observable<List<com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity>> observable =
				Observable.create(new Observable.OnSubscribe<List<com.telvavex.hbb.domain.teaching
						.responseentity.FamilyActivityEntity>>() {
					@Override
					public void call(final Subscriber<? super List<com.telvavex.hbb.domain.teaching
							.responseentity.FamilyActivityEntity>> subscriber) {
						try {
							Map<String, String> param = new HashMap<String, String>();
							// Teachers are sent user_role "0" with no student. Parents are sent
							// "1" plus GlobalConstants.studentId, so studentId must already be set
							// for a parent.
							if (GlobalConstants.isTeacher) {
								param.put("user_role", "0");
							} else {
								param.put("user_role", "1");
								param.put("student_id", GlobalConstants.studentId);
							}
							// A null position is left out: the newest page, or everything after
							// min_pos when loading more.
							if (maxPos != null) {
								param.put("max_pos", maxPos);
							}
							if (minPos != null) {
								param.put("min_pos", minPos);
							}
							// status is always sent, even 0, and it is also the key the page is
							// cached under.
							param.put("status", String.valueOf(status));
							// execute returns the body as a String here, so the request runs on
							// whichever thread subscribes.
							String res = OkHttpUtils.execute(teachingApi.getFamilyActivityList(param));
							JSONObject jsonObject = new JSONObject(res);
							// Only return_code 1 counts as a refusal. Any other code falls through
							// to reading "data", and a missing array throws into the catch below.
							if (jsonObject.getInt("return_code") == 1) {
								subscriber.onError(new Exception(jsonObject.getString(CommonConstants
										.ERROR_MESSAGE)));
							} else {
								JSONArray jsonArray = jsonObject.getJSONArray("data");
								// An empty page is reported as EmptyException rather than an empty
								// list. Through the fallback this still ends in the cached page,
								// or EmptyException if the cache is empty.
								if (jsonArray.length() == 0) {
									subscriber.onError(new EmptyException());
								} else {
									// The page is saved before conversion. If conversion then
									// throws, the cache already holds this page, and the fallback
									// serves it for the first page.
									TeachingDB.saveHomeInteract(jsonArray, status);
									List<com.telvavex.hbb.domain.teaching.responseentity
											.FamilyActivityEntity> familyActivities =
											(List) new JsonConvertor().jsonToBeanCollection(jsonArray, com.telvavex.hbb
													.domain
													.teaching.responseentity.FamilyActivityEntity.class);
									subscriber.onNext(familyActivities);
								}
							}
						} catch (Exception e) {
							// Covers JSON parsing of a malformed reply as well as request
							// failures, and any of them triggers the cached fallback.
							ErrorParse.parse(subscriber, e);
						}
					}
				});
		// fall back to the locally cached activities when the request fails
		return observable.onErrorResumeNext(getNativeFamilyActivity(status, minPos == null));
	}

	/**
	 * Replaces any error from the network path. The subscriber gets either the cached list or
	 * EmptyException, never the server's message. firstPage is true only when minPos was null.
	 */
	private Observable<List<com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity>> getNativeFamilyActivity
			(final int status, final boolean firstPage) {
		return Observable.create
				(new Observable.OnSubscribe<List<com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity>>() {
					@Override
					public void call(Subscriber<? super List<com.telvavex.hbb.domain.teaching.responseentity
							.FamilyActivityEntity>> subscriber) {
						List<com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity> familyActivityEntities =
								new ArrayList<com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity>();
						// Only the first page is served from the cache; later pages are not
						// kept there.
						if (firstPage) {
							// A null first argument is passed together with the status. A later
							// page always ends in EmptyException here because the list stays
							// empty.
							familyActivityEntities = TeachingDB.getNativeFamilyEntity(null, status);
						}
						if (familyActivityEntities.size() == 0) {
							subscriber.onError(new EmptyException());
						} else {
							subscriber.onNext(familyActivityEntities);
						}
					}
				});
	}

	/**
	 * Serialises the request to JSON and posts it. On success the top-level reply fields are
	 * copied into a ResponseEntity, and its data is then overwritten with data._id. For example,
	 * {"return_code":0,"data":{"_id":"a7"}} emits an entity whose data is "a7". A reply without
	 * data._id throws into ErrorParse.
	 */
	@Override
	public Observable pubFamilyActivity(final AddFamilyActivityReqEn addFamilyActivityReqEn) {
		return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
			@Override
			public void call(Subscriber<? super ResponseEntity> subscriber) {
				try {
					String jsonInput = JsonParser.toJson(addFamilyActivityReqEn);
					String res = OkHttpUtils.execute(teachingApi.pubFamilyActivity(MyRequestBody
							.getRequestBody
									(jsonInput)));
					JSONObject jsonObject = new JSONObject(res);
					if (jsonObject.getInt("return_code") == 1) {
						subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
					} else {
						ResponseEntity responseEntity = new ResponseEntity();
						responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
						responseEntity.setData(jsonObject.getJSONObject("data").getString("_id"));
						subscriber.onNext(responseEntity);
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}

	/**
	 * Writes the teacher, class and school ids from GlobalConstants into the caller's param object
	 * before serialising it, so the caller sees those fields changed. The reply is parsed straight
	 * into CommonEntity instead of a JSONObject.
	 */
	@Override
	public Observable<CommonEntity> addFamilyExercise(final AddFamilyExerciseParam param) {
		return Observable.create(new Observable.OnSubscribe<CommonEntity>() {
			@Override
			public void call(Subscriber<? super CommonEntity> subscriber) {
				try {
					param.setTeacher_id(GlobalConstants.userId);
					param.setClass_id(GlobalConstants.classId);
					param.setSchool_id(GlobalConstants.schoolId);
					String jsonInput = JsonParser.toJson(param);
					String res = OkHttpUtils.execute(teachingApi.addFamilyExercise(MyRequestBody
							.getRequestBody
									(jsonInput)));
					CommonEntity commonEntity = JsonParser.parse(res, CommonEntity.class);
					// Same refusal rule as the other methods, read through CommonEntity's getters.
					if (commonEntity.getReturn_code() == 1) {
						subscriber.onError(new Exception(commonEntity.getError_msg()));
					} else {
						subscriber.onNext(commonEntity);
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}


	/**
	 * Deletes on the server first. The local activity is removed only after the reply is not a
	 * refusal, so a failed request leaves the cache unchanged.
	 */
	@Override
	public Observable delFamilyActivity(final String activity_id) {
		return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
			@Override
			public void call(Subscriber<? super ResponseEntity> subscriber) {
				try {
					String res = OkHttpUtils.execute(teachingApi.delFamilyActivity(activity_id));
					JSONObject jsonObject = new JSONObject(res);
					if (jsonObject.getInt("return_code") == 1) {
						subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
					} else {
						ResponseEntity responseEntity = new ResponseEntity();
						responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
						TeachingDB.delHomeInteract(activity_id);
						subscriber.onNext(responseEntity);
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}

	/**
	 * Fetches one activity's detail with the same role parameters as the list, plus activity_id.
	 * The "data" object is converted, and the map step rewrites each homework's avatar and image
	 * names through FileUrlUtils. Any error, including one thrown inside that map step, falls back
	 * to the locally stored activity.
	 */
	@Override
	public Observable<com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity> getFamilyActivityDetail(
			final String activity_id) {
		Observable<com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity> observable = Observable.create
				(new Observable.OnSubscribe<com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity>() {
					@Override
					public void call(Subscriber<? super com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity>
											 subscriber) {
						// The map is filled outside the try, so it holds the role fields before
						// any network work starts.
						Map<String, String> map = new HashMap<String, String>();
						if (GlobalConstants.isTeacher) {
							map.put("user_role", "0");
						} else {
							map.put("user_role", "1");
							map.put("student_id", GlobalConstants.studentId);
						}
						map.put("activity_id", activity_id);
						try {
							String res = OkHttpUtils.execute(teachingApi.getFamilyActivityDetail(map));
							JSONObject jsonObject = new JSONObject(res);
							if (jsonObject.getInt("return_code") == 1) {
								subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
							} else {
								com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity responseEntity = new com
										.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity();
								// Only the "data" object is converted here, unlike the write
								// methods, which convert the whole reply.
								responseEntity = new JsonConvertor().jsonToBean(jsonObject.getJSONObject("data"),
										responseEntity);
								subscriber.onNext(responseEntity);
							}
						} catch (Exception e) {
							ErrorParse.parse(subscriber, e);
						}
					}
				}).map(new Func1<com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity, com.telvavex.hbb.domain.teaching
						.responseentity.ActivityDetailEntity>() {
			@Override
			public com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity call(com.telvavex.hbb.domain.teaching
																							.responseentity
																							.ActivityDetailEntity o) {
				// turn avatar and image names into full URLs
				List<com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity> list = o.getHomeworks();
				// Homework without a list is passed through untouched.
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity homeworkEntity = list.get(i);
						homeworkEntity.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(homeworkEntity
								.getUser_avatar()));
						List<String> images = homeworkEntity.getImages();
						List<String> imagePath = new ArrayList<String>();
						// A null image list is kept as null. A non-null one is replaced by a new
						// list of the same size and order. For example, ["a.jpg","b.jpg"] becomes
						// two prefixed URLs.
						if (images != null) {
						for (int j = 0; j < images.size(); j++) {
							String s = FileUrlUtils.getImageUrlWithDomain(images.get(j));
							imagePath.add(s);
						}
							homeworkEntity.setImages(imagePath);
						}
					}
				}
				return o;
			}
		});
		// Attached after map, so this fallback also covers failures in the URL rewriting.
		observable = observable.onErrorResumeNext(getFamilyActivityDetailFromNative(activity_id));
		return observable;
	}

	/**
	 * Reads the activity stored by TeachingDB and applies the same avatar and image rewriting as
	 * the network path. A missing row ends in an error with a fixed message.
	 */
	private Observable<com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity> getFamilyActivityDetailFromNative(
			final String activity_id) {
		return Observable.create(new
				Observable.OnSubscribe<com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity>() {
			@Override
			public void call(Subscriber<? super com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity>
									 subscriber) {
				com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity entity = TeachingDB
						.getOneHomeInteract(activity_id);

				if (entity != null) {
					subscriber.onNext(entity);
				} else {
					subscriber.onError(new Exception("加载失败..."));
				}
			}
		}).map(new Func1<com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity, com.telvavex.hbb.domain.teaching
				.responseentity.ActivityDetailEntity>() {
			@Override
			public com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity call(com.telvavex.hbb.domain.teaching
																							.responseentity
																							.ActivityDetailEntity o) {
				List<com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity> list = o.getHomeworks();
				// Duplicates the network path's rewrite so both sources hand back the same URL
				// form.
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity homeworkEntity = list.get(i);
						homeworkEntity.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(homeworkEntity
								.getUser_avatar()));
						List<String> images = homeworkEntity.getImages();
						List<String> imagePath = new ArrayList<String>();
						if (images != null) {
						for (int j = 0; j < images.size(); j++) {
							String s = FileUrlUtils.getImageUrlWithDomain(images.get(j));
							imagePath.add(s);
						}
							homeworkEntity.setImages(imagePath);
						}
					}
				}
				return o;
			}
		});
	}

	/**
	 * Posts a TeacherReadStatusParam built from the activity id with class and school ids from
	 * GlobalConstants. It emits the reply as a ResponseEntity or the server's refusal message.
	 */
	@Override
	public Observable teacherUpdateReadStatus(final String activity_id) {
		return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
			@Override
			public void call(Subscriber<? super ResponseEntity> subscriber) {
				try {
					TeacherReadStatusParam param = new TeacherReadStatusParam(activity_id);
					param.setClass_id(GlobalConstants.classId);
					param.setSchool_id(GlobalConstants.schoolId);
					String jsonInput = JsonParser.toJson(param);
					String res =
							OkHttpUtils.execute(teachingApi.updateTeacherViewStatus(MyRequestBody
									.getRequestBody(jsonInput)));
					JSONObject jsonObject = new JSONObject(res);
					if (jsonObject.getInt("return_code") == 1) {
						subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
					} else {
						ResponseEntity responseEntity = new ResponseEntity();
						responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
						subscriber.onNext(responseEntity);
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}

	/**
	 * Uploads the photos first, then submits the homework with the uploaded names in place of the
	 * local paths. It also adds class, student and school ids from GlobalConstants. If the upload
	 * throws, the homework is never submitted.
	 */
	@Override
	public Observable addHomework(final AddHomeWorkReqEn param) {
		return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
			@Override
			public void call(Subscriber<? super ResponseEntity> subscriber) {
				List<String> imageList = param.getImages();
				List<String> originImage = param.getOriginList();
				// Pairs the original and processed image paths into ImageExifInfo entries for the
				// upload.
				List<ImageExifInfo> infos = PictureUtils.getImageInfo(originImage, imageList);
				try {
					List<String> imageName = new ArrayList<String>();
					// With no image info, images is set to an empty list, so the submission still
					// goes out, carrying no pictures.
					if (infos != null && infos.size() != 0) {
						imageName = new CommonRepoImpl().uploadImageListWithInfo(infos);
					}
					param.setImages(imageName);
					param.setClass_id(GlobalConstants.classId);
					param.setStudent_id(GlobalConstants.studentId);
					param.setSchool_id(GlobalConstants.schoolId);
					String jsonInput = JsonParser.toJson(param);
					String res = OkHttpUtils.execute(teachingApi.submitHomework(MyRequestBody
							.getRequestBody
									(jsonInput)));
					JSONObject jsonObject = new JSONObject(res);
					if (jsonObject.getInt("return_code") == 1) {
						subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
					} else {
						ResponseEntity responseEntity = new ResponseEntity();
						responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
						subscriber.onNext(responseEntity);
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}

	/**
	 * Sends the homework id together with GlobalConstants.studentId. After a successful delete,
	 * the matching local row is removed through TeachingDB.delCollection using the same id.
	 */
	@Override
	public Observable delHomework(final String homework_id) {
		return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
			@Override
			public void call(Subscriber<? super ResponseEntity> subscriber) {
				try {
					String res = OkHttpUtils.execute(teachingApi.delHomework(homework_id, GlobalConstants
							.studentId));
					JSONObject jsonObject = new JSONObject(res);
					if (jsonObject.getInt("return_code") == 1) {
						subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
					} else {
						ResponseEntity responseEntity = new ResponseEntity();
						responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
						TeachingDB.delCollection(homework_id);
						subscriber.onNext(responseEntity);
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}

	/**
	 * Reads only local storage through TeachingDB.loadOldEntity, paged by min_pos, and never the
	 * network. An empty result is reported as EmptyException.
	 */
	@Override
	public Observable<List<CollectionEntity>> getCoursewareList(final String min_pos, final String count) {
		Observable<List<CollectionEntity>> nativeObservable = Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
			@Override
			public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
				try {
					List<CollectionEntity> list = TeachingDB.loadOldEntity(min_pos);
					if (list.size() == 0) {
						subscriber.onError(new EmptyException());
					} else {
						subscriber.onNext(list);
					}
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
		return nativeObservable;
	}

	/**
	 * Loads courseware from the server, sending count and min_pos only when non-null. A non-empty
	 * page replaces every stored CoursewareModel row, including on later pages, and is then
	 * converted to CollectionEntity. It emits once and completes.
	 */
	public Observable<List<CollectionEntity>> getCourseCollectionListFromNet(final String min_pos, final String count) {
		return Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
			@Override
			public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
				Map<String, String> map = new HashMap<String, String>();
				if (count != null) {
					map.put("count", count);
				}
				if (min_pos != null) {
					map.put("min_pos", min_pos);
				}
				try {

					String res = OkHttpUtils.execute(teachingApi.getCoursewareList(map));
					JSONObject jsonObject = new JSONObject(res);
					if (jsonObject.getInt("return_code") == 1) {
						subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
					} else {
						JSONArray array = jsonObject.getJSONArray("data");
						if (array.length() == 0) {
							subscriber.onError(new EmptyException());
						} else {
							// replace the cached courseware with the fresh list
							try {
								// Deleting and re-inserting in one transaction means readers never
								// see a half-written table.
								ActiveAndroid.beginTransaction();
								new Delete().from(CoursewareModel.class).execute();
								for (int i = 0; i < array.length(); i++) {
									CoursewareModel model = new CoursewareModel();
									JSONObject m = array.getJSONObject(i);
									// Each row keeps the item's id, the trimmed address, the whole
									// item as a JSON string and created_at. A missing key throws
									// before the commit.
									model.set_id(m.getString("_id"));
									model.setUrl(m.getString("address").trim());
									model.setData(array.get(i).toString());
									model.setDate(m.getLong("created_at"));
									model.save();
								}
								// Reached only after every row is saved. If any save or key lookup
								// throws, endTransaction below rolls back the delete too, and the
								// old rows survive.
								ActiveAndroid.setTransactionSuccessful();
							} finally {
								ActiveAndroid.endTransaction();
							}
							List<CollectionEntity> entityList = new ArrayList<CollectionEntity>();
							entityList = (List) new JsonConvertor().jsonToBeanCollection(
									array, CollectionEntity.class
							);
							// A second emptiness check after conversion; with a non-empty array
							// this depends only on what jsonToBeanCollection returns.
							if (entityList.size() == 0) {
								subscriber.onError(new EmptyException());
							} else {
								subscriber.onNext(entityList);
								subscriber.onCompleted();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}

	/**
	 * Removes the local row whenever the reply parses as JSON. The reply's fields are copied into
	 * a ResponseEntity, which is emitted before completing.
	 */
	@Override
	public Observable delCourseCollection(final String collection_id) {
		return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
			@Override
			public void call(Subscriber<? super ResponseEntity> subscriber) {
				try {
					String res = OkHttpUtils.execute(teachingApi.delCoursewareCollection(collection_id));
					JSONObject jsonObject = new JSONObject(res);
					ResponseEntity responseEntity = new ResponseEntity();
					responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
					TeachingDB.delCollection(collection_id);
					subscriber.onNext(responseEntity);
					subscriber.onCompleted();
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}

	/**
	 * Builds the collection request at call time from the course's url and title, with a fixed
	 * sender name and type "4". After the collection call emits, doOnNext starts a separate delete
	 * of the course from the courseware list.
	 */
	@Override
	public Observable<ResponseEntity> moveToCollection(final CourseEntity courseEntity) {
		AddCollectionReqEn addCollectionReqEn = new AddCollectionReqEn();
		addCollectionReqEn.setAddress(courseEntity.getUrl());
		addCollectionReqEn.setTitle(courseEntity.getTitle());
		addCollectionReqEn.setFrom_user_name("示例学堂");
		addCollectionReqEn.setType("4");
		// once added to the collection, remove it from the courseware list
		return new CollectionRepoImpl().addOneCollection(addCollectionReqEn).doOnNext(new Action1<ResponseEntity>
				() {
			@Override
			public void call(ResponseEntity responseEntity) {
				// This inner subscription runs on the thread that delivered onNext. Its result is
				// ignored and its errors are only printed, so the returned Observable emits the
				// collection result whether or not the delete works.
				new TeachingRepoImpl().delCourseCollection(courseEntity.getId()).subscribe(new Action1<Object>() {
					@Override
					public void call(Object o) {
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
					}
				});
			}
		});
	}

	/**
	 * Emits one flag read from the push-message store and completes. There is no network call, and
	 * no onError path in this method.
	 */
	@Override
	public Observable<Boolean> hasUnreadHomework() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				boolean result = PushMsgDBHelper.getInstance().hasUnreadHomework();
				subscriber.onNext(result);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Emits whatever the store's clear call returns as a Boolean, then completes.
	 */
	@Override
	public Observable<Boolean> clearHomeworkPush() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				subscriber.onNext(PushMsgDBHelper.getInstance().clearHomeworkPush());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Same single-flag pattern as hasUnreadHomework, backed by the store's hasUnreadCZDA.
	 */
	@Override
	public Observable<Boolean> hasUnreadCZDA() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				boolean result = PushMsgDBHelper.getInstance().hasUnreadCZDA();
				subscriber.onNext(result);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Emits the result of the store's clearCZDAPushMessage and completes.
	 */
	@Override
	public Observable<Boolean> clearCZDAPushMessage() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				subscriber.onNext(PushMsgDBHelper.getInstance().clearCZDAPushMessage());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Reads the unread behaviour-record comment flag from the push-message store.
	 */
	@Override
	public Observable<Boolean> hasUnreadBehaviorRecordComment() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				boolean result = PushMsgDBHelper.getInstance().hasUnreadBehaviorRecordComment();
				subscriber.onNext(result);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Emits the result of clearing behaviour-record comment flags.
	 */
	@Override
	public Observable<Boolean> clearBehaviorRecordComment() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				subscriber.onNext(PushMsgDBHelper.getInstance().clearBehaviorRecordComment());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Parent-side check, reading hasParentBusAttendanceMessage.
	 */
	@Override
	public Observable<Boolean> hasParentNewBusAttendanceMessage() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				boolean result = PushMsgDBHelper.getInstance().hasParentBusAttendanceMessage();
				subscriber.onNext(result);
				subscriber.onCompleted();
			}
		});
	}


	/**
	 * Teacher-side check, reading hasTeacherBusAttendanceMessage.
	 */
	@Override
	public Observable<Boolean> hasTeacherNewBusAttendanceMessage() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				boolean result = PushMsgDBHelper.getInstance().hasTeacherBusAttendanceMessage();
				subscriber.onNext(result);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Emits the result of clearBusAttendanceMessage.
	 */
	@Override
	public Observable<Boolean> clearBusAttendanceMessage() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				subscriber.onNext(PushMsgDBHelper.getInstance().clearBusAttendanceMessage());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Parent-side counterpart of clearBusAttendanceMessage.
	 */
	@Override
	public Observable<Boolean> clearParentBusAttendanceMessage() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				subscriber.onNext(PushMsgDBHelper.getInstance().clearParentBusAttendanceMessage());
				subscriber.onCompleted();
			}
		});
	}


	/**
	 * Reads hasSafeCarInfo, not hasTeacherBusAttendanceMessage, so it can differ from
	 * hasTeacherNewBusAttendanceMessage.
	 */
	@Override
	public Observable<Boolean> hasNewBusAttendanceMessageTeacher() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				boolean result = PushMsgDBHelper.getInstance().hasSafeCarInfo();
				subscriber.onNext(result);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Marks the family activity seen by the current user; a refusal ends in an error with the
	 * server's message.
	 */
	@Override
	public Observable updateFamilyActivityStatus(final String activity_id) {
		// Here execute yields a typed BaseResponse instead of a String, and success means
		// return_code equals the string "0".
		return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
			@Override
			public void call(Subscriber<? super BaseResponse> subscriber) {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("activity_id", activity_id);
					BaseResponse response = OkHttpUtils.execute(teachingApi.updateFamilyActivityStatus(params));
					// A null response or any code other than "0" is an error; a null response
					// gives an empty message. The return keeps onNext and onCompleted from
					// following onError.
					if (response == null || !"0".equals(response.getReturn_code())) {
						subscriber.onError(new Exception(response == null ? "" : response.getError_msg()));
						return;
					}
					subscriber.onNext(response);
					subscriber.onCompleted();
				} catch (Exception e) {
					ErrorParse.parse(subscriber, e);
				}
			}
		});
	}
}
