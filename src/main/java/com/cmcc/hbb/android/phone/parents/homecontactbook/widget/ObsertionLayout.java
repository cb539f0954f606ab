/*
 * Vertical list of observation rows built from CardContent items. It makes one row for each item
 * whose comment type is 1, 2 or 3: a rating bar, an up/down amount counter or a set of selectable
 * text grades. Each row shows the item name, starts from the item's score string and is enabled
 * only in edit mode. Touches on any row go to the single registered listener, together with the
 * CardContent that row was built from.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.AmountView;
import com.hx.hbb.phone.widget.RatingBarView;
import com.hx.hbb.phone.widget.TextGradeView;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;

import java.util.ArrayList;
import java.util.List;

public class ObsertionLayout extends LinearLayout {

    /**
     * Comment type values from CardContent.getComment_type that pick the row layout.
     */
    public static final int MODESTAT = 1,MODEAMOUNT = 2,MODETEXTGRADE = 3;

    private Context mContext;
    public ObsertionLayout(Context context) {
        this(context,null);
    }

    public ObsertionLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ObsertionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null list returns before anything is removed, so old rows stay even when killOldView is
     * true. With killOldView false, new rows are appended below the existing ones. The inner
     * addView(View) call is LinearLayout's own method, not this overload.
     */
    public void addView(List<CardContent> list,boolean isEdit,boolean killOldView) {
        if(list == null)return;
        if(killOldView)removeAllViews();
        for (CardContent cardContent : list){
            View view = getViewByInfo(cardContent,isEdit);
            if(view != null)addView(view);
        }
    }

    public void clear() {
        removeAllViews();
    }

    private View getViewByInfo(CardContent info, boolean isEdit){
        View view = null;
        int mode = info.getComment_type();
        // Only types 1 to 3 are handled; any other type yields no row.
        switch (mode){
            case MODESTAT:
                view = View.inflate(mContext,R.layout.homecontact_modestat,null);
                RatingBarView ratingBarView = (RatingBarView) view.findViewById(R.id.ratingBarView);
                setDataByInfo(ratingBarView,info);
                ratingBarView.setEnable(isEdit);
                setListener(ratingBarView,info);
                break;
            case MODEAMOUNT:
                view = View.inflate(mContext,R.layout.homecontact_modeamount,null);
                AmountView amountView = (AmountView) view.findViewById(R.id.amountView);
                setDataByInfo(amountView,info);
                amountView.setEnable(isEdit);
                setListener(amountView,info);
                break;
            case MODETEXTGRADE:
                view = View.inflate(mContext,R.layout.homecontact_modetextgrade,null);
                TextGradeView textGradeView = (TextGradeView) view.findViewById(R.id.textGradeView);
                textGradeView.setSelectMode(true);
                textGradeView.setFixedSpacing(14);
                textGradeView.setSigleTextNum(4);
                setDataByInfo(textGradeView,info);
                textGradeView.setEnable(isEdit);
                setListener(textGradeView,info);
                break;
            default:
                return null;
        }

        // All three layouts must contain tvObsertionDestory, because every handled type reaches
        // this line.
        TextView tvObservion = (TextView) view.findViewById(R.id.tvObsertionDestory);
        tvObservion.setText(info.getItem_name());
        return view;
    }

    /**
     * The listener field is read when a click happens, not when the row is built. A listener set
     * after addView still receives events, and clicks made before one is set are dropped.
     */
    private void setListener(RatingBarView ratingBarView, final CardContent info) {
        ratingBarView.setClickGradeListener(new RatingBarView.onClickGradeListener() {
            @Override
            public void onSelectGrade(View v, int position) {
                if(onClickGradeObsertionListener!=null)onClickGradeObsertionListener.onClickStat(v,info,position);
            }
        });
    }

    private void setListener(AmountView amountView, final CardContent info) {
        // Both directions report the value from AmountView through the same onClickAmount call, so
        // the receiver cannot tell up from down by the callback alone.
        amountView.setClickAmountListener(new AmountView.onClickAmountListener() {
            @Override
            public void upValue(View v,int value) {
                if(onClickGradeObsertionListener!=null)onClickGradeObsertionListener.onClickAmount(v,info,value);

            }

            @Override
            public void downValue(View v,int value) {
                if(onClickGradeObsertionListener!=null)onClickGradeObsertionListener.onClickAmount(v,info,value);
            }
        });
    }

    private void setListener(TextGradeView textGradeView, final CardContent info) {
        textGradeView.setClickMultiTextGradeListener(new TextGradeView.onClickMultiTextGradeListener() {
            @Override
            public void checkMultiTextGrade(List<Integer> listIndex) {
                if(onClickGradeObsertionListener!=null){
                    List<String> listStr = new ArrayList<String>();
                    // Grade indexes are mapped to comment items with i-1, so indexes 1 and 3 give
                    // items 0 and 2; the label list is built only when a listener exists.
                    for(Integer i : listIndex)listStr.add(info.getComment_item().get(i-1));
                    onClickGradeObsertionListener.onClickMultiTextGrade(info,listIndex,listStr);
                }
            }
        });

        textGradeView.setClickSigleTextGradeListener(new TextGradeView.onClickSigleTextGradeListener() {
            @Override
            public void clickSigleTextGrade(View v, int index) {
                if(onClickGradeObsertionListener!=null)onClickGradeObsertionListener.onClickSigleTextGrade(info,index);
            }
        });
    }

    private void setDataByInfo(RatingBarView ratingBarView, CardContent info) {
        try {
            // A score that is null or not an integer, such as "4.5", leaves the rating at 0.
            int score = Integer.parseInt(info.getScore());
            ratingBarView.setGrade(score);
        } catch (Exception e) {
            ratingBarView.setGrade(0);
        }

    }

    private void setDataByInfo(AmountView amountView, CardContent info) {
        // The maximum is raised to Integer.MAX_VALUE so the counter has no practical upper cap; an
        // unparsable score starts it at 0.
        amountView.setMaxValue(Integer.MAX_VALUE);
        try {
            int score = Integer.parseInt(info.getScore());
            amountView.setValue(score);
        } catch (Exception e) {
            amountView.setValue(0);
        }
    }
    private void setDataByInfo(TextGradeView textGradeView, CardContent info) {
        textGradeView.addInfos(info.getComment_item(),true);
        try {
            // Unlike the other two row kinds, an unparsable score here skips setSelect entirely,
            // so the grades keep whatever state addInfos left.
            int score = Integer.parseInt(info.getScore());
            textGradeView.setSelect(score);
        } catch (Exception e) {
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns off all row
     * callbacks.
     */
    public void setOnClickGradeObsertionListener( onClickGradeObsertionListener l){
        this.onClickGradeObsertionListener = l;
    }

    private onClickGradeObsertionListener onClickGradeObsertionListener;
    /**
     * Stat and amount callbacks carry the touched view; text-grade callbacks carry only the card
     * item and the chosen index or indexes.
     */
    public interface onClickGradeObsertionListener{
        void onClickStat(View v,CardContent info, int position);
        void onClickAmount(View v,CardContent info, int value);
        void onClickSigleTextGrade(CardContent info, int index);
        void onClickMultiTextGrade(CardContent info,List<Integer> listIndex, List<String> listStr);
    }
}
