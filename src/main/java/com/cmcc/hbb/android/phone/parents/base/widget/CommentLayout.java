/*
 * Keeps a vertical list of comment rows in step with a List of CommentEntity. Each entity becomes
 * an inflated row whose text is built from a format string, with names tinted gray. An entity with
 * a reply-to user shows as a reply, one without shows as a plain comment, and one without a
 * creator gets no row. Taps and long presses on any row go to a single optional listener.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * **************************************************
 *
 * @usage 评论控件
 */
public class CommentLayout extends LinearLayout {

    /**
     * Optional; every callback checks it for null, so rows work without a listener.
     */
    private onClickItemListener mOnClickItemListener;
    private Context mContext;
    private List<CommentEntity> mEntitys;
    /**
     * Holds 4 dp until initData replaces it with the pixel value for the screen density.
     */
    private int mItemMargin = 4;

    public CommentLayout(Context context) {
        this(context,null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors pass through here, so initData runs whichever constructor creates
     * the view.
     */
    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context){
        mContext = context;
        mItemMargin = DpUtil.dip2px(mContext,mItemMargin);
        setOrientation(LinearLayout.VERTICAL);
        mEntitys = new ArrayList<>();
    }

    /**
     * Drops every row and rebuilds them from mEntitys in order. An entity that yields no row stays
     * in the list but is skipped.
     */
    public void notifyDataSetChanged(){
        if (mEntitys == null)
            return;
        removeAllViews();
        for (CommentEntity commentEntity : mEntitys){
            View view = entityToView(commentEntity);
            if (view == null)
                continue;
            addView(view);
        }
    }
    
    /**
     * An entity that yields no row is not stored either, so entries added this way match child
     * views one to one.
     */
    public void addItem(CommentEntity commentEntity){
        View view = entityToView(commentEntity);
        if (view == null)
            return;
        addView(view);
        mEntitys.add(commentEntity);
    }

    public void addItems(List<CommentEntity> commentEntities, boolean isClear){

        // With isClear false, the new entities are added after the existing ones.
        if (isClear)
            delAllComment();

        for (CommentEntity commentEntity : commentEntities){
            addItem(commentEntity);
        }
    }

    public void delAllComment(){
        removeAllViews();
        mEntitys.clear();
    }

    public void delCommentByPosition(int position){
        // position indexes mEntitys, so it must be in 0..size-1 or List.remove throws; after that
        // every row is rebuilt.
        mEntitys.remove(position);
        notifyDataSetChanged();
    }

    public int getCommentCount(){
        return mEntitys == null ? 0 : mEntitys.size();
    }

    private View entityToView(final CommentEntity commentEntity){
        View view = View.inflate(mContext, R.layout.comment_entity_item,null);
        TextView tv_comment = (TextView) view.findViewById(R.id.tv_comment);

        setItemCommentListener(tv_comment, commentEntity);

        // Both tests need a non-empty creator id. A non-empty reply-to id makes a reply row and an
        // empty one a plain row; for example, creator "7" with reply-to "" gives a plain row. An
        // empty creator id returns null.
        if (isPrivate(commentEntity.getCreator_id(),commentEntity.getReply_to_user_id())){//私有
            bindDataToPrivate(tv_comment,commentEntity);
        }else if (isCommon(commentEntity.getCreator_id(),commentEntity.getReply_to_user_id())){//公共
            bindDataToCommon(tv_comment,commentEntity);
        }else
            return null;

        return view;
    }

    private void setItemCommentListener(View tv_comment, final CommentEntity commentEntity) {
        // throttleFirst passes the first tap and drops any others for the next 500 ms, so taps at
        // 0, 200 and 600 ms deliver only those at 0 and 600.
        RxView.clicks(tv_comment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnClickItemListener != null)
                    mOnClickItemListener.onClickItem(commentEntity);
            }
        });
        tv_comment.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnClickItemListener != null)
                    mOnClickItemListener.onLongClickItem(commentEntity);
                // Returning true consumes the long press, so the view does not also perform a
                // click when the finger lifts.
                return true;
            }
        });
    }

    private boolean isPrivate(String from_id, String to_id){
        return !TextUtils.isEmpty(from_id) && !TextUtils.isEmpty(to_id);
    }

    private boolean isCommon(String from_id, String to_id){
        return !TextUtils.isEmpty(from_id) && TextUtils.isEmpty(to_id);
    }

    private void bindDataToPrivate(TextView tv_comment, CommentEntity commentEntity) {
        if (tv_comment == null || commentEntity == null)
            return;
        SpannableString s = new SpannableString(mContext.getString(R.string.format_comment_fromto,
                commentEntity.getCreator_display_name(), commentEntity.getReply_to_user_name(), commentEntity.getContent()));

        // The offsets assume the text starts with the creator's name and that the reply-to name
        // begins two characters after it. For example, creator "Ann" is tinted over 0..3 and
        // reply-to "Bob" over 5..8.
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_gray_9999)), 0,
                commentEntity.getCreator_display_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_gray_9999)),
                commentEntity.getCreator_display_name().length() + 2,
                commentEntity.getCreator_display_name().length() + 2 + commentEntity.getReply_to_user_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_comment.setText(s);
    }

    private void bindDataToCommon(TextView tv_comment, CommentEntity commentEntity) {

        if (tv_comment == null || commentEntity == null)
            return;

        SpannableString format = new SpannableString(mContext.getString(R.string.format_comment_from,
                commentEntity.getCreator_display_name(), commentEntity.getContent()));

        // Only the creator's name at the start of the text is tinted; the content keeps the
        // TextView's own color.
        format.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_gray_9999)), 0,
                commentEntity.getCreator_display_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_comment.setText(format);
    }

    public void setOnClickItemListener(onClickItemListener onClickItemListener){
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface onClickItemListener{
        void onClickItem(CommentEntity commentEntity);
        void onLongClickItem(CommentEntity commentEntity);
    }
}
