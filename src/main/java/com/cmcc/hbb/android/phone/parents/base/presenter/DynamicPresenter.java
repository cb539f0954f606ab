/*
 * Static helpers read dynamic config entities to decide whether a feature or entrance is blocked,
 * hidden or allowed. One instance method fetches the config for a user and reports to a callback.
 * functionControll maps a strategy's plan code to a dialog, a redirect dialog or a toast, and
 * viewControll hides an entrance view. The remaining helpers check student, class or global config
 * state, or extract a redirect target.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IDynamicConfigCallback;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.data.config.interactors.DynamicConfigUseCase;

import rx.Observable;

/**
 * presenter for dynamic config
 */

public class DynamicPresenter {

    public static final String TAG = "DynamicPresenter";
    private Observable.Transformer mTransformer;
    /**
     * Plan codes compared against StrategyEntity.getPlan() in functionControll.
     */
    private static final int MSG_ALERT = 0;
    private static final int REDIRECT_TO = 1;
    private static final int ALERT_AND_REDIRECT = 2;
    private static final int TOAST = 3;


    public DynamicPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    /**
     * functionControll
     *
     * @return true-功能被拦截, 或者功能被开启
     * false-功能被关闭或者出现了异常
     */
    public static boolean functionControll(DynamicConfigFeatureEntity.StrategyEntity strategyEntity, final Context context) {
        //if the strategy id null, then this fun is on-off

        if (strategyEntity == null) {
            // With no strategy, false is returned without showing anything.
            return false;
        }
        int plan = strategyEntity.getPlan();
        String prompt = strategyEntity.getPrompt();

        // Each handled plan returns true even when the prompt is empty and nothing is shown; for
        // example, plan 3 with prompt "" shows no toast yet returns true.
        if (plan == MSG_ALERT) {//only msg_alert
            if(!TextUtils.isEmpty(prompt)) {
                DialogUtils.showMessageDialog(context, prompt);
            }
            return true;

        } else if (plan == ALERT_AND_REDIRECT) {//alert_and_redirect
            if (!TextUtils.isEmpty(prompt)) {
                showMessageRedirectDialog(strategyEntity, context);
            }
            return true;

        } else if(plan == TOAST){
            if(!TextUtils.isEmpty(prompt)){
                SingletonToastUtils.showLongToast(prompt);
            }
            return true;
        }

        // Any other plan value, 1 included, returns false with nothing shown.
        return false;
    }

    /**
     * The dialog ignores touches outside it; the confirm listener gets the context, the strategy
     * and the dialog, while the cancel listener gets only the dialog.
     */
    private static void showMessageRedirectDialog(final DynamicConfigFeatureEntity.StrategyEntity strategyEntity, final Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(strategyEntity.getPrompt());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new RedirectConfirmClickListener(context, strategyEntity, dialog));
        dialog.setNegativeButton(R.string.cancel, new RedirectCancelClickListener(dialog));
        dialog.show();
    }

    /**
     * 功能:两参数判断,if the view is closed
     *
     * @return true: 关闭时间段—隐藏
     * false 未定义或者不关闭
     */
    public static boolean viewControll(DynamicConfigFeatureEntity feature, View Entrance) {
        if (feature != null) {
            // Only the exact string "0" hides; a null feature or any other viewable value,
            // including null, returns false.
            if ("0".equals(feature.getViewable())) {
                if (Entrance != null) {
                    Entrance.setVisibility(View.GONE);
                }
                // True even when Entrance is null, so the result can be used without a view.
                return true;
            }
        }
        return false;
    }

    /**
     * 功能:if the view is show need feature not null
     *
     * @return true: adapter show
     * false :adapter gone
     */
    public static boolean funControllByStudent(StudentEntity studentEntity) {
        // True only when both the student and its parentDynamicConfigEntity are non-null.
        if (studentEntity != null) {
            if (studentEntity.parentDynamicConfigEntity != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能:a child who has joined no class can't use class features
     *
     * @return true: no class, the action stops (and says so)
     */
    public static boolean checkClass(Context context, StudentEntity studentEntity) {
        // A null student or an empty class id shows the not-joined toast and returns true.
        if (studentEntity == null || TextUtils.isEmpty(studentEntity.getClass_id())) {
            SingletonToastUtils.showToast(R.string.empty_common_not_join_class);
            return true;
        }
        return false;
    }

    /**
     * 功能:侧边栏数据请求成功，返回true
     * false :adapter gone
     */
    public static boolean funControllMineNotNull() {
        // Reads the global parentDynamicConfigEntity; true only when it and its getMine() are both
        // non-null.
        if (GlobalConstants.parentDynamicConfigEntity != null) {
            if (GlobalConstants.parentDynamicConfigEntity.getMine() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never returns null: a null feature, a null strategy or a null or empty redirect all give "".
     */
    public static String getRedirect_to(DynamicConfigFeatureEntity dynamicConfigFeatureEntity) {
        if (dynamicConfigFeatureEntity == null) return "";
        return getRedirect_to(dynamicConfigFeatureEntity.getStrategy());
    }

    public static String getRedirect_to(DynamicConfigFeatureEntity.StrategyEntity strategyEntity) {
        if (strategyEntity == null) return "";
        return TextUtils.isEmpty(strategyEntity.getRedirect_to()) ? "" : strategyEntity.getRedirect_to();
    }


    /**
     * The Boolean result is ignored, and a null callback is allowed, in which case outcomes are
     * dropped.
     */
    public void getDynamicConfigLN(String userId, final IDynamicConfigCallback feedSubscriber) {
        new DynamicConfigUseCase(userId).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onFailed(Throwable e) {
                if (feedSubscriber == null) return;
                feedSubscriber.onFailed(e);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (feedSubscriber == null) return;
                feedSubscriber.onSuccess();
            }
        }, mTransformer);
    }
}
