package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupInfoDeatilPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupDeatilView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassGroupInfoAdapterTest {
    private Activity activity;
    private ClassGroupInfoAdapter adapter;
    private MomentEntity moment;

    @Before
    public void setUp() {
        // Fresco's native loader looks in the app's native library folder, which Robolectric leaves unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No server answers here: the like is sent and its failure is ignored.
        EnvUrlConstants.API_ENDPOINT = "http://127.0.0.1:9/";
        StudentEntity student = new StudentEntity();
        student.setUser_id("s1");
        student.setUser_display_name("小明");
        ParentConstant.currentActiveStudent = student;
        Observable.Transformer same = new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return observable;
            }
        };
        ClassGroupInfoDeatilPresenter presenter = new ClassGroupInfoDeatilPresenter(new IClassGroupDeatilView() {
            @Override
            public void onLoadDataSucess(MomentEntity momentEntity) {
            }

            @Override
            public void onLoadDataFailed(Throwable e) {
            }

            @Override
            public void loading() {
            }

            @Override
            public void hideLoading() {
            }
        }, same);
        adapter = new ClassGroupInfoAdapter(activity, presenter, same);
        moment = new MomentEntity();
        moment.setMoment_id("m1");
        moment.setLabel_type(1);
        moment.setContent("sports day");
        moment.setIs_owner(false);
        moment.setThumbups(new ArrayList<ThumbupEntity>());
        moment.setComments(new ArrayList<com.telvavex.hbb.domain.classmoment.models.CommentEntity>());
        adapter.setData(moment);
    }

    private ClassGroupInfoAdapter.HeaderViewHolder header() {
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, ClassGroupInfoAdapter.HEAD);
        adapter.onBindViewHolder(holder, 0);
        return (ClassGroupInfoAdapter.HeaderViewHolder) holder;
    }

    @Test
    public void likesTheMomentOnceAndShowsTheLikeRow() {
        ClassGroupInfoAdapter.HeaderViewHolder holder = header();

        holder.like.performClick();

        assertTrue(moment.isAlready_thumbup());
        assertEquals(1, moment.getThumbups().size());
        assertEquals("s1", moment.getThumbups().get(0).getUser_id());
        assertEquals(2, adapter.getItemCount());

        holder = header();
        assertTrue(holder.like.isSelected());
        holder.like.performClick();
        assertEquals(1, moment.getThumbups().size());
    }
}
