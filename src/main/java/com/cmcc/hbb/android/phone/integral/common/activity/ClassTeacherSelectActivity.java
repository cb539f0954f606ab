/*
 * Shows the classes and their teachers in an expandable list and hands the tapped teacher back to
 * the activity that started it for a result. initViews creates the adapter and empty layout,
 * registerListener attaches listeners that use both, and bindData creates the presenter and starts
 * the first load. So registerListener depends on initViews, and refreshData depends on bindData.
 * Every load goes through refreshData, whether it is the first load, a pull-to-refresh or a retry
 * button. Its outcome arrives in ClassTeacherListCallback, which switches the empty layout between
 * content, empty and error and stops the refresh spinner.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.adapter.ClassTeacherAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.model.ClassTeacherEntity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IClassTeacherListCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

public class ClassTeacherSelectActivity extends BaseIntegralActivity {

    /**
     * Extra key for the chosen TeacherEntity in the result intent.
     */
    public static final String PARAM_TEACHER_ENTITY = "teacher_entity";

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R2.id.expandListView)
    ExpandableListView expandListView;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private IntegralPresenter mPresenter;

    private ClassTeacherAdapter mAdapter;
    private EmptyLayout mEmptyLayout;

    /**
     * Starts the screen for a result. After a tap it returns RESULT_OK with the teacher extra. If
     * the user leaves by the title bar's back item, the caller gets the default cancelled result.
     */
    public static void showActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ClassTeacherSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class_teacher_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new ClassTeacherAdapter(this);
        expandListView.setAdapter(mAdapter);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));

        // Created only after the refresh layout is bound, since it is handed that view.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int resId) {
                if (resId == R.id.left_layout) {
                    finish();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both retry buttons show the loading state before reloading, the same as the
                // first load in bindData.
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        // Tapping a teacher ends the screen with RESULT_OK and the entity in the intent. The back
        // item finishes without setResult, so the caller then sees a cancelled result.
        mAdapter.setOnItemListener(new ClassTeacherAdapter.OnItemListener() {
            @Override
            public void onClick(TeacherEntity entity) {
                Intent intent = new Intent();
                intent.putExtra(PARAM_TEACHER_ENTITY, entity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter gets a lifecycle transformer tied to the DESTROY event, which ties its
        // requests to this activity's destruction.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));

        mEmptyLayout.showLoading();
        refreshData();
    }

    private void refreshData() {
        mPresenter.getClassTeachers(new ClassTeacherListCallback());
    }

    /**
     * All three outcomes call setRefreshing(false), so the pull-to-refresh spinner stops whatever
     * the result.
     */
    class ClassTeacherListCallback implements IClassTeacherListCallback {
        @Override
        public void onSuccess(ClassTeacherEntity classTeacherEntity) {
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);

            // The adapter takes the teacher entity and the class list together. If there is at
            // least one class, only the first group is opened: three classes open group 0 alone,
            // and none open nothing.
            mAdapter.swapData(classTeacherEntity.getTeacherEntity(), classTeacherEntity.getClassEntities());
            if (classTeacherEntity.getClassEntities().size() >= 1) {
                expandListView.expandGroup(0);
            }
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable e) {
            boolean isNet = DataExceptionUtils.showException(e);
            // The error page appears only while the adapter reports no data. If an earlier load
            // filled the list, a failed pull-to-refresh leaves that list on screen and just stops
            // the spinner. The message shown depends on whether showException judged the failure a
            // network one.
            if (mAdapter.getDataSize() == 0) {
                if (isNet) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
