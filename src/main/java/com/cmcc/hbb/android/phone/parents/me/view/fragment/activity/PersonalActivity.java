/*
 * Shows the personal-info screen: a title bar whose back item finishes the activity, and two rows
 * that show a toast or open ChangePasswordActivity. onLayoutInflater supplies the layout,
 * initViews fills the title bar, and registerListener attaches the click handlers. Each click
 * routed through onClick first goes through onClickAdvice. That method asks FastClickBlockAspect
 * whether the click repeats one less than a second old, and only then runs onClickBody, where the
 * real per-row handling lives.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.ChangePasswordActivity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.widget.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 个人信息
 */
public class PersonalActivity extends BaseParentsActivity implements View.OnClickListener {




    @BindView(R.id.personal_bar)BaseTitleBar personal_bar;
    @BindView(R.id.personal_change)LinearLayout personal_change;
    @BindView(R.id.persinal_image)CircleImageView user_image;
    @BindView(R.id.personal_name)TextView personal_name;
    @BindView(R.id.personal_class)TextView personal_class;
    @BindView(R.id.personal_changepwd)LinearLayout personal_changepwd;


    /**
     * Join point descriptor for onClick, built once in the static initializer below and reused for
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;


    static{ajc$preClinit();}
    private static void ajc$preClinit() {
         Factory factory = new Factory("PersonalActivity.java", PersonalActivity.class);
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.view.fragment.activity.PersonalActivity", "android.view.View", "view", "", "void"), 99);
     }

    @Override
    public void onClick(View view) {
        // The join point carries this activity as both this and target, plus the clicked view; the
        // advice reads getThis from it.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Lets the click through when the aspect's allow-fast-click flag is set, when the last
     * accepted click came from another object, or when at least 1000 ms have passed since it;
     * otherwise it only logs. The hash compared is the activity's, not the view's, so tapping both
     * rows within a second counts as a repeat. Example: an accepted click at 5000 ms, the next at
     * 5600 ms, same activity, flag false: 600 < 1000, so it is filtered; at 6000 ms the gap is
     * 1000 and it proceeds.
     */
    private static final void onClickAdvice(PersonalActivity personalActivity, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // Before the body runs, the flag is cleared and the hash and current time are stored,
            // so the next click is measured from this one. This state lives in the shared aspect
            // instance, not in the activity.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Any throwable from the click body is printed and swallowed, so it never reaches the
            // caller.
            try {
                onClickBody(personalActivity, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The back icon is registered under R.id.left_layout; registerListener finishes the
        // activity on that id.
        personal_bar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        personal_bar.addCenterText(R.id.center_layout, new TitleBarItem(getResources().getString(R.string.personal)));
        personal_bar.showDivider();
    }

    @Override
    protected void registerListener() {
        personal_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar mBaseTitleBar, int viewId) {
                if(viewId == R.id.left_layout){
                    finish();
                }
            }
        });

        // Both rows share this activity as listener, so onClickBody tells them apart by view id.
        personal_change.setOnClickListener(this);
        personal_changepwd.setOnClickListener(this);
    }

    /**
     * Runs only when onClickAdvice lets the click through; ids other than the two rows fall
     * through with no effect.
     */
    private static final void onClickBody(PersonalActivity personalActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.personal_change :
                SingletonToastUtils.showLongToast("更换头像");
                break;
            case R.id.personal_changepwd :
                personalActivity.startParallaxSwipeBackActivty(personalActivity,new Intent(personalActivity, ChangePasswordActivity.class));
                break;

        }
    }
}
