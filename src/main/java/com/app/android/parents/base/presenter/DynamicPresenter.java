/*
 * Applies server-driven feature strategies. A plan code chooses between a message dialog, a dialog
 * that can open a web page, or a long toast, and a viewable flag can hide a view. Both static
 * methods return true when the strategy or flag applies, and false otherwise.
 */
package com.app.android.parents.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.android.parents.R;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.find.view.activity.PureH5Activity;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.phone.appcommonlibrary.utils.DialogUtils;

public class DynamicPresenter {
    public static final String TAG = "DynamicPresenter";
    /**
     * 显示消息框
     */
    private static final int MSG_ALERT = 0;
    /**
     * 显示消息框 + 跳转
     */
    private static final int ALERT_AND_REDIRECT = 2;
    /**
     * 跳转
     */
    private static final int REDIRECT_TO = 1;
    /**
     * Toast
     */
    private static final int TOAST = 3;
    /**
     * 显示弹框
     * @param strategyEntity
     * @param context
     */
    public static boolean functionControll(DynamicConfigFeatureEntity.StrategyEntity strategyEntity, Context context) {
        // Stays false for a null strategy and for any plan other than 0, 2 and 3. Plan 1
        // (REDIRECT_TO) has no branch of its own, so it falls into the final else and returns
        // false.
        boolean isEventNotEmpty = false;
        if (null != strategyEntity) {
            // For plans 0, 2 and 3 the result is true even when the prompt is empty and nothing is
            // shown. For example, plan 3 with an empty prompt returns true with no toast.
            isEventNotEmpty = true;
            int plan = strategyEntity.getPlan();
            String prompt = strategyEntity.getPrompt();
            if (plan == MSG_ALERT) {
                if (!TextUtils.isEmpty(prompt)) {
                    DialogUtils.showMessageDialog(context, prompt);
                }
            } else if (plan == ALERT_AND_REDIRECT) {
                if (!TextUtils.isEmpty(prompt)) {
                    // The whole strategy is passed so that the dialog can read the redirect target
                    // when the user confirms.
                    showMessageRedirectDialog(strategyEntity, context);
                }
            }  else if (plan == TOAST) {
                if (!TextUtils.isEmpty(prompt)) {
                    SingletonToastUtils.showLongToast(prompt);
                }
            } else{
                isEventNotEmpty = false;
            }
        }
        return isEventNotEmpty;
    }

    private static void showMessageRedirectDialog(final DynamicConfigFeatureEntity.StrategyEntity strategyEntity,
                                                  final Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(strategyEntity.getPrompt());
        // The dialog is set not to close on a tap outside it, so the user chooses OK or Cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, OK shows a toast instead of opening the page. An empty
                // redirect target only closes the dialog, and the dialog is dismissed in every
                // case.
                if(!NetworkUtils.isNetworkAvailable(context)){
                    SingletonToastUtils.showLongToast(R.string.no_network);
                }else if (!TextUtils.isEmpty(strategyEntity.getRedirect_to())) {
                    PureH5Activity.showActivity(context, strategyEntity
                            .getRedirect_to(),false);
                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 功能配置为不可见时隐藏 view
     * @param configFeatureEntity
     * @param view
     */
    public static boolean viewControll(DynamicConfigFeatureEntity configFeatureEntity, View view) {
        if (null != configFeatureEntity) {
            // Only the exact string "0" hides the view. Null, "1" or any other value counts as
            // viewable, and a null entity returns false.
            boolean isViewable = !"0".equals(configFeatureEntity.getViewable());
            if (!isViewable) {
                if (null != view) {
                    view.setVisibility(View.GONE);
                }
                // Returns true when the feature is hidden even if the view is null, so the caller
                // still learns that the feature is turned off.
                return true;
            }
        }
        return false;
    }
}
