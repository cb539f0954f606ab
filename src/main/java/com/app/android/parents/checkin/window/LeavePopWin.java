/*
 * Shows a full-screen popup for requesting leave on one date. The constructor inflates
 * popup_leave_layout, shows the date and preselects the sick-leave option. The OK button hands the
 * date and the chosen type to a LeavePresenter. The presenter reports back through the ILeaveView
 * methods, which show and hide a loading dialog, show a toast and pass success on to the caller's
 * OnOptSuccessListener. Dismissing the popup calls that listener's onDismiss when one is set.
 */
package com.app.android.parents.checkin.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.android.parents.R;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.checkin.presenter.LeavePresenter;
import com.app.android.parents.checkin.view.ILeaveView;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class LeavePopWin implements View.OnClickListener,ILeaveView{
    private PopupWindow popupWindow;
    private LinearLayout ll_container;
    private LinearLayout ll_content;
    private TextView tv_leaveDate;
    private Button btn_cancel;
    private Button btn_ok;
    private TextView tv_sickLeave;
    private TextView tv_casualLeave;
    private Context context;
    /**
     * Passed unchanged to each LeavePresenter that submitLeaveInfo creates.
     */
    private Observable.Transformer mTransformer;
    private Date leaveDate;
    /**
     * Leave type sent with the request: "1" after the sick-leave view is chosen, "0" after the
     * casual-leave view. It defaults to "1" to match the sick-leave view that init preselects.
     */
    private String leaveType = "1";
    private LeavePresenter leavePresenter;
    private LoadingDialog toolDialog;
    private OnOptSuccessListener onOptSuccessListener;

    /**
     * findViews must run before init, because init writes into the views that findViews looks up.
     */
    public LeavePopWin(Context context,Date leaveDate,Observable.Transformer transformer){
        this.context = context;
        this.leaveDate = leaveDate;
        this.mTransformer = transformer;
        findViews();
        init();
    }

    public void showPopupWindow(View parent,int grivate) {
        // Wraps ll_container at full window size and focusable, so the translucent background
        // covers the whole screen and the popup takes focus.
        popupWindow = new PopupWindow(ll_container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        // ARGB black with partial alpha, which dims the screen around the content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(parent, grivate, 0, 0);
            }
        }

        // Whichever path dismisses the popup, the listener is checked at dismiss time, so a
        // listener set after this call is still notified.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onOptSuccessListener!=null){
                    onOptSuccessListener.onDismiss();
                }
            }
        });
    }

    private void findViews(){
        ll_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_leave_layout, null);
        ll_content = getViewById(R.id.ll_content);
        tv_leaveDate = getViewById(R.id.tv_leaveDate);
        tv_sickLeave = getViewById(R.id.tv_sickLeave);
        tv_casualLeave = getViewById(R.id.tv_casualLeave);
        tv_leaveDate = getViewById(R.id.tv_leaveDate);
        btn_cancel = getViewById(R.id.btn_cancel);
        btn_ok = getViewById(R.id.btn_ok);
    }

    private void init(){
        String showDate = DateUtils.DATE_FORMAT4.format(leaveDate);
        tv_leaveDate.setText(showDate);
        tv_sickLeave.setSelected(true);
        initEvent();
    }

    private void initEvent(){
        // Any touch above or below ll_content counts as a tap outside and dismisses the popup;
        // only the vertical position is checked. Returning false leaves the event unconsumed.
        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = ll_content.getTop();
                int bottom = ll_content.getBottom();
                if (event.getY() < top || event.getY() > bottom) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tv_sickLeave.setOnClickListener(this);
        tv_casualLeave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                // Dismissing first fires onDismiss before the request starts; this object stays
                // referenced by the presenter to receive its callbacks.
                popupWindow.dismiss();
                submitLeaveInfo();
                break;
            // The two options act like radio buttons: choosing one clears the other and updates
            // leaveType.
            case R.id.tv_sickLeave:
                tv_sickLeave.setSelected(true);
                tv_casualLeave.setSelected(false);
                leaveType = "1";
                break;
            case R.id.tv_casualLeave:
                tv_sickLeave.setSelected(false);
                tv_casualLeave.setSelected(true);
                leaveType = "0";
                break;
        }
    }

    /**
     * Unchecked cast: the type of the field being assigned decides T, so a mismatch fails with
     * ClassCastException at the assignment.
     */
    protected <T extends View> T getViewById(int id) {
        return (T) ll_container.findViewById(id);
    }

    /**
     * Creates a fresh presenter for each submit and sends a one-element list holding the date in
     * DATE_FORMAT2, together with the current leaveType.
     */
    private void submitLeaveInfo(){
        leavePresenter = new LeavePresenter(this,mTransformer);
        String leaveDateParam = DateUtils.DATE_FORMAT2.format(leaveDate);
        List<String> leaveDates = new ArrayList<>();
        leaveDates.add(leaveDateParam);
        leavePresenter.addLeaveInfo(leaveDates,leaveType);
    }

    @Override
    public void onLoading() {
        // onSuccess and onFail both dismiss toolDialog, so they expect this method to have run
        // first for the same request.
        toolDialog = new LoadingDialog(context);
        toolDialog.show();
    }

    @Override
    public void onSuccess() {
        toolDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.send_leave_success);
        if (onOptSuccessListener!=null) {
            // Reports the date in the same DATE_FORMAT2 form that was submitted, so the listener
            // can store it as is.
            onOptSuccessListener.onSuccess(DateUtils.DATE_FORMAT2.format(leaveDate),leaveType);
        }
    }

    @Override
    public void onFail(String msg) {
        // A failure only shows a toast; the listener is not notified.
        toolDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.send_leave_fail);
    }

    public void setOnOptSuccessListener(OnOptSuccessListener onOptSuccessListener) {
        this.onOptSuccessListener = onOptSuccessListener;
    }

    public interface OnOptSuccessListener{
        void onSuccess(String leaveDate,String leaveType);
        void onDismiss();
    }
}
