/*
 * Shows a full-screen popup that confirms a leave for one date, lets the user pick tv_sickLeave or
 * tv_casualLeave, and submits it. The constructor inflates the layout, displays the date and wires
 * the click and touch listeners. showPopupWindow must then be called to create the PopupWindow,
 * because handleClick and the outside-touch listener dismiss it. Confirming closes the popup and
 * hands the date and leave type to a new LeavePresenter. As the ILeaveView, this class shows a
 * loading dialog, toasts the outcome and forwards success and dismissal to an optional
 * OnOptSuccessListener. Clicks reach handleClick only through FastClickBlockAspect's around
 * advice.
 */
package com.cmcc.hbb.android.phone.parents.checkin.window;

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

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.LeavePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.ILeaveView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * 功能：    请假弹框
 */
public class LeavePopWin implements View.OnClickListener, ILeaveView {

    /**
     * AspectJ static description of onClick, built once in the static initializer and used to make
     * a JoinPoint on every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private Context context;
    private Date leaveDate;
    /**
     * Starts as "1" to match tv_sickLeave, which init preselects; handleClick sets "1" for
     * tv_sickLeave and "0" for tv_casualLeave.
     */
    private String leaveType = "1";
    private LinearLayout ll_container;
    private LinearLayout ll_content;
    private TextView tv_leaveDate;
    private TextView tv_sickLeave;
    private TextView tv_casualLeave;
    private Button btn_cancel;
    private Button btn_ok;
    /**
     * Replaced on each onLoading call; onSuccess and onFail dismiss it, so they depend on
     * onLoading having run first, which LeavePresenter ensures.
     */
    private LoadingDialog toolDialog;
    private LeavePresenter leavePresenter;
    /**
     * Null until showPopupWindow runs, yet handleClick and the outside-touch listener call dismiss
     * on it.
     */
    private PopupWindow popupWindow;
    private OnOptSuccessListener onOptSuccessListener;
    private Observable.Transformer mTransformer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // makeSJP describes onClick as a public (modifier bit 1) method execution that takes one
        // View named v and returns void.
        Factory factory = new Factory("LeavePopWin.java", LeavePopWin.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.checkin.window.LeavePopWin",
                        "android.view.View", "v", "", "void"), 157);
    }

    @Override
    public void onClick(View v) {
        // Builds a JoinPoint with this as both this and target and v as the argument, then runs
        // the advice in place of a method body; the actual click handling lives in handleClick.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAroundAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same window within one second
    private static void onClickAroundAdvice(LeavePopWin win, View v, FastClickBlockAspect aspect,
            ProceedingJoinPoint joinPoint) {
        // The popup itself is hashed, not the clicked View, so any two clicks on this window count
        // as repeats even on different views. For example, an accepted click at t=0 stores the
        // hash and time, a tap on btn_ok at t=400 ms is dropped because 400 < 1000, and a tap at
        // t=1200 ms goes through.
        int hashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped click is only logged; handleClick is not reached.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Clears isAllowFastClick and records this window and the current time before
            // handling, so the next click's 1000 ms window is measured from this one.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable from handleClick is printed and swallowed, so it never propagates back
            // to the View's click dispatch.
            try {
                win.handleClick(v);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches on the clicked view's id and ignores ids not listed. The two leave options stay
     * mutually exclusive through their selected state.
     */
    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                // Dismissing first means the OnDismissListener's onDismiss runs before the
                // submission starts.
                popupWindow.dismiss();
                submitLeaveInfo();
                break;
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
     * Inflates and binds the views at once; the PopupWindow itself is only created later by
     * showPopupWindow.
     */
    public LeavePopWin(Context context, Date date, Observable.Transformer mTransformer) {
        this.context = context;
        this.leaveDate = date;
        this.mTransformer = mTransformer;
        findViews();
        init();
    }

    /**
     * Each call builds a new full-screen, focusable window, which is not yet showing, so it is
     * shown at v with forGravity and zero offsets.
     */
    public void showPopupWindow(View v, int forGravity) {
        popupWindow = new PopupWindow(ll_container,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        // ARGB colour: black at alpha 0x50 (80/255, about 31%), which dims whatever lies behind
        // the dialog.
        ColorDrawable cd = new ColorDrawable(0x50000000);
        popupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.update();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(v, forGravity, 0, 0);
            }
        }
        // Set after the window is shown. It forwards dismissals from cancel, confirm or an outside
        // touch to the listener's onDismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onOptSuccessListener != null) {
                    onOptSuccessListener.onDismiss();
                }
            }
        });
    }

    private void findViews() {
        // Inflated with no parent, so the root's layout params are not applied; the PopupWindow
        // later sizes it to match parent.
        ll_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_leave_layout, null);
        ll_content = getViewById(R.id.ll_content);
        tv_leaveDate = getViewById(R.id.tv_leaveDate);
        tv_sickLeave = getViewById(R.id.tv_sickLeave);
        tv_casualLeave = getViewById(R.id.tv_casualLeave);
        tv_leaveDate = getViewById(R.id.tv_leaveDate);
        btn_cancel = getViewById(R.id.btn_cancel);
        btn_ok = getViewById(R.id.btn_ok);
    }

    /**
     * Shows leaveDate in DATE_FORMAT4 and preselects tv_sickLeave to agree with the initial
     * leaveType of "1".
     */
    private void init() {
        String date = DateUtils.DATE_FORMAT4.format(leaveDate);
        tv_leaveDate.setText(date);
        tv_sickLeave.setSelected(true);
        initEvent();
    }

    private void initEvent() {
        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch whose y lies above ll_content's top or below its bottom closes the
                // popup. For example, with content spanning y 600 to 1200, a tap at y 300
                // dismisses but a tap at y 800 does not. Only y is checked, so taps beside the
                // content leave the popup open.
                int top = ll_content.getTop();
                int bottom = ll_content.getBottom();
                if (event.getY() < top || event.getY() > bottom) {
                    popupWindow.dismiss();
                }
                // Returning false leaves the event unconsumed, so the container's own touch
                // handling still runs.
                return false;
            }
        });

        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        tv_sickLeave.setOnClickListener(this);
        tv_casualLeave.setOnClickListener(this);
    }

    /**
     * The cast is unchecked and takes the type of the field it is assigned to; a mismatched field
     * type fails with a ClassCastException at that assignment. Works only after ll_container has
     * been inflated.
     */
    protected <T extends View> T getViewById(int id) {
        return (T) ll_container.findViewById(id);
    }

    /**
     * A new presenter per submission sends a one-element list holding leaveDate in DATE_FORMAT2,
     * together with the current leaveType.
     */
    private void submitLeaveInfo() {
        leavePresenter = new LeavePresenter(this, mTransformer);
        String addendence = DateUtils.DATE_FORMAT2.format(leaveDate);
        List<String> addendences = new ArrayList<>();
        addendences.add(addendence);
        leavePresenter.addLeaveInfo(addendences, leaveType);
    }

    @Override
    public void onLoading() {
        // Each request opens a new dialog; toolDialog always points to the latest one, and that is
        // the one onSuccess and onFail dismiss.
        toolDialog = new LoadingDialog(context);
        toolDialog.show();
    }

    @Override
    public void onSuccess() {
        toolDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.send_leave_success);
        if (onOptSuccessListener != null) {
            // The listener gets the same DATE_FORMAT2 string that was submitted, plus the leave
            // type as "1" or "0".
            onOptSuccessListener.onSuccess(DateUtils.DATE_FORMAT2.format(leaveDate), leaveType);
        }

    }

    @Override
    public void onFail(String message) {
        // The message is ignored, so the same fixed failure toast appears whether the cause was an
        // error or an empty result.
        toolDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.send_leave_fail);
    }

    public void setOnOptSuccessListener(OnOptSuccessListener onOptSuccessListener) {
        this.onOptSuccessListener = onOptSuccessListener;
    }

    /**
     * onSuccess reports a submitted leave. onDismiss runs when the popup closes, which on confirm
     * happens before the submission starts.
     */
    public interface OnOptSuccessListener {
        void onSuccess(String leaveDate, String leaveType);

        void onDismiss();
    }
}
