/*
 * Lays out a vertical list of comment rows, one TextView per CommentEntity, and forwards taps and
 * long presses on a row to one listener. The entity list and the child views are kept in step:
 * addItem stores an entity only when a row could be built, and notifyDataSetChanged rebuilds every
 * row from the list. A row shows either a reply, which names the writer and the addressee, or a
 * plain comment naming only the writer; each name is greyed with a colour span.
 */
package com.app.android.parents.base.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.parents.R;
import com.app.cmandroid.common.utils.DpUtil;
import com.app.domain.classmoment.models.CommentEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CommentLayout extends LinearLayout {

    private Context mContext;
    /**
     * Holds only entities that produced a row, so list index i matches child view i, which
     * delCommentByPosition relies on.
     */
    private List<CommentEntity> mEntitys;

    private int mItemMargin = 4;

    private onClickItemListener mOnClickItemListener;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {

        mContext = context;

        // Turns the 4 dp default into pixels for the current screen density, e.g. 8 px at density
        // 2.0.
        mItemMargin = DpUtil.dip2px(context, mItemMargin);
        setOrientation(VERTICAL);

        mEntitys = new ArrayList<>();
    }

    /**
     * Clears every child first and then inflates a new row, with new listeners, for each stored
     * entity. Entities that produce no row are skipped.
     */
    public void notifyDataSetChanged(){
        removeAllViews();
        if (mEntitys != null && mEntitys.size()>0){
            for (CommentEntity commentEntity : mEntitys){
                View view = entityToView(commentEntity);
                if (view != null){
                    addView(view);
                }
            }
        }
    }

    /**
     * 添加单个评论数据
     *
     * @param entity
     */
    public void addItem(CommentEntity entity) {
        View v = entityToView(entity);
        // An entity whose creator id is empty yields no row and is not stored, so it is silently
        // dropped.
        if (v != null) {
            addView(v);
            mEntitys.add(entity);
        }
    }

    /**
     * 添加多个评论
     *
     * @param list
     * @param isDel 是否清空之前数据
     */
    public void addItems(List<CommentEntity> list, boolean isDel) {
        if (isDel) {
            delAllComment();
        }
        for (CommentEntity commentEntity : list) {
            addItem(commentEntity);
        }
    }

    /**
     * 删除所有的评论
     */
    public void delAllComment() {
        removeAllViews();
        mEntitys.clear();
    }

    /**
     * 动态删除一条评论
     *
     * @param position 下标
     */
    public void delCommentByPosition(int position) {
        // Removes by index and then rebuilds all rows, not only the removed one. An index outside
        // the list makes List.remove throw IndexOutOfBoundsException.
        mEntitys.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 拓展方法，获取当前评论数量
     *
     * @return
     */
    public int getCommentCount() {
        return mEntitys == null ? 0 : mEntitys.size();
    }

    //评论数据转View
    private View entityToView(CommentEntity entity) {
        // Each call inflates a new row. It returns null when the creator id is empty, which
        // callers take to mean "skip this entity".
        View view = View.inflate(mContext, R.layout.comment_entity_item, null);

        TextView mTvComment = (TextView) view.findViewById(R.id.tv_comment);

        setItemCommentListener(mTvComment, entity);
        // A creator id plus a reply target is a reply. A creator id with an empty reply target is
        // a plain comment. Anything else has no row.
        if (isPrivate(entity.getCreator_id(), entity.getReply_to_user_id())) {
            bindDataToPrivate(mTvComment, entity);
        } else if (isCommon(entity.getCreator_id(), entity.getReply_to_user_id())) {
            bindDataToCommon(mTvComment, entity);
        } else {
            view = null;
        }
        return view;
    }

    private void setItemCommentListener(View tv_comment, final CommentEntity entity) {

        // throttleFirst passes the first tap and ignores further taps for 500 ms, so a quick
        // double tap reports one click. The listener field is read when the tap happens, so a
        // listener set after the rows were built still receives it.
        RxView.clicks(tv_comment)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.onClickItem(entity);
                        }
                    }
                });

        tv_comment.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View listener) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onLongClickItem(entity);
                }
                // Returning true consumes the long press, so the normal click handling does not
                // also fire when the finger lifts.
                return true;
            }
        });
    }

    //是否为回复评论数据
    private boolean isPrivate(String creatorId, String replyToUserId) {
        return !TextUtils.isEmpty(creatorId) && !TextUtils.isEmpty(replyToUserId);
    }

    //是否为普通评论数据
    private boolean isCommon(String creatorId, String replyToUserId) {
        return !TextUtils.isEmpty(creatorId) && TextUtils.isEmpty(replyToUserId);
    }

    //绑定回复评论的数据

    /**
     * 评论==>>张三 回复 李四    李四独有
     */
    private void bindDataToPrivate(TextView tv_comment, CommentEntity entity) {
        if (tv_comment != null && entity != null) {
            SpannableString spannable = new SpannableString(
                    mContext.getString(R.string.format_comment_fromto, entity.getCreator_display_name(),
                            entity.getReply_to_user_name(),
                            entity.getContent()));

            ForegroundColorSpan from = new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.dark_gray_9999));
            // Greys the writer's name, which the format string puts at the very start, e.g.
            // characters 0 to 3 for "Ann".
            spannable.setSpan(from, 0,
                    entity.getCreator_display_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan to = new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.dark_gray_9999));
            // Takes the text between the two names to be two characters long. With writer "Ann"
            // and addressee "Bob", the second span covers characters 5 to 8.
            spannable.setSpan(to, entity.getCreator_display_name().length() + 2,
                    entity.getCreator_display_name().length() + 2 + entity.getReply_to_user_name().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_comment.setText(spannable);
        }
    }

    //绑定普通评论的数据
    // 评论==>>名叫李四的同学:三八节开心！
    private void bindDataToCommon(TextView tv_comment, CommentEntity entity) {
        if (tv_comment != null && entity != null) {

            SpannableString spannable = new SpannableString(
                    mContext.getString(R.string.format_comment_from,
                            entity.getCreator_display_name(), entity.getContent()));

            ForegroundColorSpan from = new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.dark_gray_9999));
            // Only the writer's name at the start is coloured; the content after it keeps the
            // TextView's default colour.
            spannable.setSpan(from, 0,
                    entity.getCreator_display_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_comment.setText(spannable);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnClickItemListener(onClickItemListener listener){
       // One listener serves all rows. Passing null stops click and long-press callbacks without
       // removing the row listeners.
       this.mOnClickItemListener = listener;
    }

    /**
     * 条目点击监听
     */
    public interface onClickItemListener{

        void onClickItem(CommentEntity entity);

        void onLongClickItem(CommentEntity entity);
    }
}
