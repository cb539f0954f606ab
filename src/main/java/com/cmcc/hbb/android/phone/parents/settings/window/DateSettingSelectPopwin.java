/*
 * Popup date picker that returns a yyyy-MM-dd string. The constructor inflates and binds the
 * layout, loads the initial date into the picker and then registers the listeners, in that order.
 * Each picker change rewrites mDate, and OK passes mDate to the confirm listener. showInCenter
 * reloads the date and dims the activity, and dismissing restores full opacity. Back, cancel or a
 * touch above the selection area dismisses the popup.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSettingSelectPopwin {
    @BindView(R.id.dataPicker)
    DatePicker dataPicker;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private View view;
    /**
     * Filled from the parsed date string, with mMonth 1-based as in the text. They keep their
     * previous values, zero at first, if the string has no dash.
     */
    private int mYear, mMonth, mDay;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
     /**
      * Holds the date being edited as yyyy-MM-dd, with month and day zero-padded once the picker
      * has changed it.
      */
     String mDate;
    OnConfirmClickListener mOnConfirmClickListener;

    public DateSettingSelectPopwin(Activity activity, String title) {
        this.activity = activity;
        this.mDate = title;
        initViews();
        intData(mDate);
        registerListener();
    }

    private void initViews() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_date_setting_select, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ButterKnife.bind(this, view);
        // Blocks focus on the picker's fields, so the date is changed only by scrolling, not by
        // typing.
        dataPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Later dates cannot be chosen.
        dataPicker.setMaxDate(System.currentTimeMillis());
        setDatePickerDividerColor(dataPicker);
        mPopupWindow.setAnimationStyle(R.style.TimeSelect);
        mPopupWindow.setFocusable(true);

    }

    private void intData(String title) {
        mDate = title;
        // A null or empty title falls back to today's date.
        if (TextUtils.isEmpty(mDate)) {
            Calendar c = Calendar.getInstance();
            mDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        }
        if (mDate.contains("-")) {
            // Fields are parsed as integers, so "2020-3-5" and "2020-03-05" both give 2020, 3, 5.
            // Fewer than three parts or non-digits throw.
            String[] split = mDate.split("-");
            mYear = Integer.parseInt(split[0]);
            mMonth = Integer.parseInt(split[1]);
            mDay = Integer.parseInt(split[2]);
        }
        // DatePicker months are 0-based, so month 3 is passed as 2. Init does not report the
        // starting date, so mDate keeps its input form until the user changes it.
        dataPicker.init(mYear, mMonth - 1, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                // Example: year 2021, month 0, day 7 gives "2021-01-07".
                mDate = year + "-" +
                        getFormatDate(month + 1) + "-" +
                        getFormatDate(day);
            }
        });

    }

    private void registerListener() {
        // The root must be focusable in touch mode to receive key events, including the back key
        // handled here.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied by showInCenter.
                backgroundAlpha(1f, activity);
            }
        });

        // a touch above the picker closes the popup
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = llSelect.getTop();
                if (event.getY() < height) {
                    popDismiss();
                }
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @FastClickBlock
            @Override
            public void onClick(View v) {
                popDismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @FastClickBlock
            @Override
            public void onClick(View v) {
                // Confirming does not dismiss the popup. The listener has no null check, so it
                // must be set before OK is tapped.
                mOnConfirmClickListener.onConfirm(mDate);
            }
        });
    }


    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An exact 1 removes the dim flag, and any other value adds it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void popDismiss() {
        mPopupWindow.dismiss();
    }

    public void showInBottom(View v) {
        // Shows without reloading the date or dimming the activity.
        mPopupWindow.showAtLocation(v, Gravity.END, 0, 0);

    }

    public void showInCenter(View v, String title) {
        // The title is parsed again before showing, so each call can open the picker on a new
        // date.
        intData(title);
        mPopupWindow.update();
        backgroundAlpha(0.5f, activity);
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    private String getFormatDate(int value) {
        // Pads single digits: 7 gives "07", 12 stays "12".
        if (value < 10) {
            return "0" + value;
        }
        return value + "";
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(String date);
    }

    // recolours the selection divider of each NumberPicker through reflection
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Assumes the DatePicker's first child is a LinearLayout whose first child holds only
        // NumberPickers. Another structure throws a ClassCastException.
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(ContextCompat.getColor(activity, R.color.wheelpicker_dividercolor)));
                    } catch (Exception e) {
                        // On failure the stack trace is printed and that picker keeps its default
                        // divider.
                        e.printStackTrace();
                    }
                    // Only the first matching field is set, and the search stops there.
                    break;
                }
            }
        }
    }

}
