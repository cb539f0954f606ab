/*
 * Shows the user's integral total and a list of integral tasks, loaded by a form-encoded POST
 * built from the session values in GlobalConstants. registerListener and bindData use mAdapter and
 * mEmptyLayout, which initViews creates, so initViews must run first. Each response is handled in
 * the Retrofit callback: grouped task items are flattened into one list and swapped into the
 * adapter, and EmptyLayout switches between loading, content, empty and error. Tapping a task maps
 * its redirect scheme through a route provider and opens the result with ARouter. The rewards
 * button picks a teacher for a result, then opens the rewards page with the stored total.
 */
package com.cmcc.hbb.android.phone.parents.main.shell;

import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskItemEntity;
import com.cmcc.hbb.android.phone.integral.common.activity.ClassTeacherSelectActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.RewardsTeacherIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralTaskAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitJihuiFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseCallback;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseResponse;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.RoutePathProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.OpenChildVipEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HbbIntegralTaskActivity extends BaseIntegralActivity {
	/**
	 * Request code passed to ClassTeacherSelectActivity and checked again in onActivityResult to
	 * recognise the teacher pick.
	 */
	private static final int REQUEST_CODE_SELECT_TEACHER = 1;

	@BindView(R.id.simpleDraweeView)
	SimpleDraweeView simpleDraweeView;
	@BindView(R.id.titleBar)
	ColorTitleBar titleBar;
	@BindView(R.id.tvTotalIntegral)
	TextView      tvTotalIntegral;
	@BindView(R.id.recyclerView)
	RecyclerView  recyclerView;

	@BindView(R.id.llShell)
	LinearLayout llShell;
	@BindView(R.id.tvRewardsTeacher)
	TextView tvRewardsTeacher;

	protected EmptyLayout             mEmptyLayout;
	private   IntegralPresenter       mPresenter;
	private   IntegralTaskAdapter     mAdapter;
	/**
	 * Starts true so the first onResume does not start a second load. Each success and failure
	 * path sets it false, and after that every onResume reloads.
	 */
	private   boolean                 mIsLoadingIntegralData = true;
	/**
	 * Last total received from the server. It stays 0 until a successful response, and is
	 * forwarded to the rewards page.
	 */
	private   int                     mIntegralTotal         = 0;

	private static final String PARAM_IS_GOTO_INTEGRAL_RANK_PAGE = "is_goto_integral_rank_page";

	public static void showActivity(Context context) {
		Intent intent = new Intent(context, HbbIntegralTaskActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int onLayoutInflater() {
		return R.layout.activity_shell_task2;
	}

	@Override protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		mAdapter = new IntegralTaskAdapter(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		RecycleViewDivider divider = new RecycleViewDivider(this);
		recyclerView.addItemDecoration(divider);
		recyclerView.setAdapter(mAdapter);

		mEmptyLayout = new EmptyLayout(this, recyclerView);
		mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_shelltask));
	}

	@Override protected void registerListener() {
		super.registerListener();

		// The rank item is added only when the current student is bound to a class, so the
		// right_layout click can only occur in that case.
		if (!StudentDataUtils.isCurrentStudentNotBindToClass()){
			titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getResources().getString(R.string.action_integral_rank,R.color.white)));
		}
		titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
			@Override
			public void onItemClick(ColorTitleBar titleBar, int id) {
				if (id == R.id.left_layout) {
					finish();
				} else if (id == R.id.right_layout) {
					gotoIntegralRankPage();
				}
			}
		});

		llShell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes the text currently shown in tvTotalIntegral rather than mIntegralTotal,
				// so the detail page gets whatever the view displays at tap time.
				HbbShell2DetailActivity.showActivity(HbbIntegralTaskActivity.this,tvTotalIntegral.getText().toString());
			}
		});

		mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				refreshData();
			}
		});

		mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				refreshData();
			}
		});

		mAdapter.setOnItemOptListener(new IntegralTaskAdapter.OnItemOptListener() {
			@Override
			public void onOpt(IntegralTaskEntity item, int position, int type) {
				String scheme = item.getAndroid_redirect();
				if(TextUtils.isEmpty(scheme)){
					return;
				}
				KLog.e(scheme);
				// This one scheme bypasses routing. It opens MainActivity with 3, posts
				// OpenChildVipEvent and closes this screen.
				if("publishChildMonment".equals(scheme)){
					MainActivity.showActivity(HbbIntegralTaskActivity.this, 3);
					EventBus.getDefault().post(new OpenChildVipEvent());
					finish();
					return;
				}
				// The provider turns the task's scheme into a route string. An empty mapping means
				// there is no destination, and the tap does nothing.
				RoutePathProvider provider = (RoutePathProvider) ARouter.getInstance().build("/route/path_map_provider").navigation();
				String redirect = provider.map(scheme);
				if(TextUtils.isEmpty(redirect)){
					return;
				}
				// The route is split on '?' into a path and a query. For example, "/a/b?x=1&y=2"
				// builds "/a/b" with string extras x="1" and y="2". A pair without exactly one '='
				// is skipped, such as "flag" or "a=b=c". If the route contains more than one '?',
				// the split gives more than two parts and no extras are added.
				String[] strings = redirect.split("\\?");
				Uri uri = Uri.parse(strings[0]);
				Postcard postcard = ARouter.getInstance().build(uri);
				if(strings.length ==2){
					String[] paramsSet = strings[1].split("&");
					if(paramsSet.length > 0){
						for(String params : paramsSet){
							String[] param = params.split("=");
							if(param.length == 2){
								postcard.withString(param[0], param[1]);
							}
						}
					}
				}
				postcard.navigation();
			}
		});

		tvRewardsTeacher.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ClassTeacherSelectActivity.showActivityForResult(HbbIntegralTaskActivity.this,REQUEST_CODE_SELECT_TEACHER);
			}
		});
	}

	@Override protected void bindData() {
		super.bindData();
		mEmptyLayout.showLoading();
		// bindData shows loading and calls getNetWword, then refreshData shows loading and calls
		// it again, so two requests are enqueued.
		getNetWword();
		refreshData();
	}

	private void getNetWword() {
		// The fields are joined by plain concatenation into key=value pairs separated by '&'. They
		// are sent as the body with the x-www-form-urlencoded media type.
		String postJson = "access_token=" + GlobalConstants.access_token +
				"&current_user_id=" + GlobalConstants.current_user_id +
				"&client_role=" + GlobalConstants.client_role + "&class_id=" + GlobalConstants.classId;
		RetrofitJihuiFactory.getRetrofit().create(RetrofitApiService.class)
				.getIntegralTaskDataEntity(
						RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
								postJson))
				.enqueue(new BaseCallback<IntegralTaskDataEntity>(HbbIntegralTaskActivity.this) {

					@Override
					public void onSuccess(BaseResponse<IntegralTaskDataEntity> response) {
						mIsLoadingIntegralData = false;
						// Only the code "1000" is treated as success. Any other code, or a missing
						// code, shows the empty view.
						if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("1000")) {
							if (response.getData() != null && response.getData().getItems() != null) {
								List<IntegralTaskEntity> taskList = buildTaskDatas(response.getData());
								mIntegralTotal = response.getData().getTotal();
								tvTotalIntegral.setText(mIntegralTotal + "");


								// The rewards button appears only when the total is above 0, the
								// student is bound to a class, and client_role is "1". Nothing
								// here hides it again later.
								if (mIntegralTotal > 0 && !StudentDataUtils.isCurrentStudentNotBindToClass() && "1".equals(GlobalConstants.client_role)){
									tvRewardsTeacher.setVisibility(View.VISIBLE);
								}

								// An empty flattened list shows the empty view without clearing
								// the adapter, so older rows stay in it.
								if (taskList.size() == 0) {
									mEmptyLayout.showEmpty();
								} else {
									mAdapter.swapData(taskList);
									mEmptyLayout.showContent();
								}

							} else {
								mEmptyLayout.showEmpty();
							}
						} else {
							mEmptyLayout.showEmpty();
						}
					}


					@Override
					public void onFailure(Throwable e) {
						mIsLoadingIntegralData = false;
						boolean isShow = DataExceptionUtils.showException(e);
						// The error view replaces the screen only when the adapter has no rows.
						// Otherwise the previous list stays visible. The boolean from
						// DataExceptionUtils.showException selects which of the two error messages
						// is used.
						if (mAdapter.getCount() == 0) {
							if (isShow) {
								mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
							} else {
								mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
							}
							mEmptyLayout.showError();
						}
					}
				});

	}

	/**
	 * Flattens the groups into one list and copies each group's title into the taskTitle field of
	 * its entries. Null lists and null entries are skipped. For example, group A [t1, t2] and
	 * group B [null, t3] give [t1(A), t2(A), t3(B)].
	 */
	private List<IntegralTaskEntity> buildTaskDatas(IntegralTaskDataEntity body) {
		List<IntegralTaskEntity> result = new ArrayList<>();
		List<IntegralTaskItemEntity> tempList = body.getItems();
		if (tempList != null){
			for (IntegralTaskItemEntity entity : tempList){
				List<IntegralTaskEntity> list = entity.getList();
				if (list != null){
					for (IntegralTaskEntity integral : list){
						if (integral != null){
							integral.taskTitle = entity.getTitle();
							result.add(integral);
						}
					}
				}
			}
		}
		return result;
	}

	@Override protected void onResume() {
		super.onResume();

		// When client_role is "1", the avatar and name come from the active parent; otherwise they
		// come from the global user fields. The avatar is reloaded on every resume.
		if ("1".equals(GlobalConstants.client_role)){
			FrescoImageUtils.loadCircleImage(simpleDraweeView, ParentConstant.currentActiveParent.getParent_display_name(), FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveParent.getAvatar()));
		} else {
			FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
		}

		// Each return to this screen reloads the data once the first request has finished.
		if (!mIsLoadingIntegralData) {
			refreshData();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only to a successful teacher pick. It reads the TeacherEntity from the
		// "teacher_entity" extra and opens the rewards page with the current mIntegralTotal.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_TEACHER){
			TeacherEntity teacher = (TeacherEntity) data.getSerializableExtra("teacher_entity");
			RewardsTeacherIntegralActivity.showActivity(this,teacher,mIntegralTotal);
		}
	}


	/**
	 * Applies the same state changes as the network callback for results delivered through
	 * IIntegralTasksCallback. Here the total and the flat task list arrive already separated.
	 */
	private class IntegralTasksCallback implements IIntegralTasksCallback {

		@Override
		public void onSuccess(int total, int todayReceived, int todayOverage,
							  List<IntegralTaskEntity> integrals) {
			mIsLoadingIntegralData = false;
			mIntegralTotal = total;
			tvTotalIntegral.setText(total + "");

			if (mIntegralTotal > 0 && !StudentDataUtils.isCurrentStudentNotBindToClass() && "1".equals(GlobalConstants.client_role)){
				tvRewardsTeacher.setVisibility(View.VISIBLE);
			}

			if (integrals.size() == 0) {
				mEmptyLayout.showEmpty();
			} else {
				mAdapter.swapData(integrals);
				mEmptyLayout.showContent();
			}
		}

		@Override
		public void onEmpty() {
			mIsLoadingIntegralData = false;
			mEmptyLayout.showEmpty();
		}

		@Override
		public void onFailed(Throwable e) {
			mIsLoadingIntegralData = false;
			boolean isShow = DataExceptionUtils.showException(e);
			if (mAdapter.getCount() == 0) {
				if (isShow) {
					mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
				} else {
					mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
				}
				mEmptyLayout.showError();
			}
		}
	}

	//刷新数据
	final void refreshData() {
		// Shows loading first; the request's callback later replaces it with content, empty or
		// error.
		mEmptyLayout.showLoading();
		getNetWword();
	}

	//进入积分排行
	private void gotoIntegralRankPage() {
		if ("2".equals(GlobalConstants.client_role)) {
			startActivity(new Intent(this, IntegralRankPTActivity.class));
		} else {
			startActivity(new Intent(this, IntegralRankPTActivity.class));
		}
	}
}
