package com.cmcc.hbb.android.phone.parents.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.CenterMsgEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;

/**
 * 顶部消息列表控件
 */

public class MsgView extends FrameLayout {

    private SimpleDraweeView simpleDraweeView;
    private SquartTextView stvRedPoint;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvTitleDesc;
    private TextView tvDesc;
    private ImageView ivMsgStatus;

    @StringRes
    private int defaultDescId;

    private Context mContext;
    onClickItemListener mOnClickItemListener;
    CenterMsgEntity mEntity;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
        registerListener();
        initData(context, attrs);
    }

    /**
     * 展示View
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.listitem_msg, this);

        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.simpleDraweeView);
        stvRedPoint = (SquartTextView) findViewById(R.id.stvRedPoint);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitleDesc = (TextView) findViewById(R.id.tvTitleDesc);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        ivMsgStatus = (ImageView) findViewById(R.id.ivMsgStatus);

    }

    private void registerListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(v, mEntity);
                }
            }
        });
    }

    /**
     * 初始化数据
     *
     * @param context
     * @param attrs
     */
    private void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
        setImageSrcId(typedArray.getResourceId(1, 0));
        setTitle(typedArray.getResourceId(2, 0));
        defaultDescId = typedArray.getResourceId(0, 0);
        setDefaultDescId(defaultDescId);
        typedArray.recycle();
        stvRedPoint.setSquartSize(12);//红点默认大小
    }

    /**
     * 根据图片id设置控件图片
     *
     * @param imageSrcId
     */
    public void setImageSrcId(@DrawableRes int imageSrcId) {
        if (imageSrcId == 0) {
            return;
        }
        FrescoImageUtils.loadResImage(simpleDraweeView, imageSrcId);
    }

    /**
     * 根据图片地址设置控件图片
     *
     * @param imageUrl
     */
    public void setImageSrcByUrl(String imageUrl, String groupId) {
        FrescoImageUtils.loadCircleImage(simpleDraweeView, imageUrl, FileUrlUtils.getImageUrlWithDomain(groupId));
    }

    /**
     * 设置主标题
     *
     * @param title
     */
    public void setTitle(@StringRes int title) {
        if (title == 0) {
            return;
        }
        tvTitle.setText(title);
    }

    /**
     * 设置主标题
     *
     * @param title
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        tvTitle.setText(title);
    }

    /**
     * 设置主标题后面的描述
     *
     * @param titleDesc
     */
    public void setTitleDesc(@StringRes int titleDesc) {
        if (titleDesc == 0) {
            return;
        }
        tvTitleDesc.setText(titleDesc);
    }

    /**
     * 设置主标题后面的描述
     *
     * @param titleDesc
     */
    public void setTitleDesc(String titleDesc) {
        if (TextUtils.isEmpty(titleDesc)) {
            return;
        }
        tvTitleDesc.setText(titleDesc);
    }

    /**
     * 是否展示一级标题的描述
     *
     * @param visible
     */
    public void setTitleDescVisible(boolean visible) {
        tvTitleDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置描述内容
     *
     * @param desc
     */
    public void setDesc(@StringRes int desc) {
        if (desc == 0) {
            return;
        }
        tvDesc.setText(desc);
    }

    /**
     * 设置描述内容
     *
     * @param desc
     */
    public void setDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setText("");
            return;
        }
        tvDesc.setText(desc);
    }

    public void setDefaultDescId(@StringRes int defaultDescId) {
        if (defaultDescId == 0) {
            return;
        }
        this.defaultDescId = defaultDescId;
        tvDesc.setText(this.defaultDescId);
    }

    /**
     * 设置未读消息条数
     *
     * @param num
     */
    public void setMsgNum(int num) {
        if (num <= 0) {
            stvRedPoint.setVisibility(View.GONE);
        } else {
            stvRedPoint.setVisibility(View.VISIBLE);
            int maxcountValue = mEntity == null ? 100 : mEntity.maxcountValue;
            if (num >= maxcountValue) {
                stvRedPoint.setText("99+");
            } else {
                stvRedPoint.setText(num + "");
            }

        }
    }

    //设置红点有个数或者没有个数的状态
    public void setMsgNumWithPoint(int num) {
        if (num <= 0) {
            stvRedPoint.setVisibility(View.GONE);
        } else {
            LayoutParams layoutParams = (LayoutParams) stvRedPoint.getLayoutParams();
            stvRedPoint.setVisibility(View.VISIBLE);
            if (num == 1) {//未读消息为1显示小红点
                stvRedPoint.setText("");
                layoutParams.rightMargin = dip2px(mContext, 5);
            } else {
                int maxcountValue = mEntity == null ? 100 : mEntity.maxcountValue;
                if (num >= maxcountValue) {//此处红点显示为...
                    layoutParams.rightMargin = 0;
                    stvRedPoint.setText("...");
                } else {//其他情况为数量
                    layoutParams.rightMargin = 0;
                    stvRedPoint.setText(num + "");
                }
            }
            stvRedPoint.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置时间
     *
     * @param timeLong
     */
    public void setTime(long timeLong) {
        if (timeLong == 0) {
            tvTime.setText("");
            return;
        }
        String time = DateUtils.getClassmomentCreateTime(mContext, timeLong);
        tvTime.setText(time);
    }

    /**
     * 设置状态图标
     *
     * @param drawableId
     * @param isShow     是否显示图片
     */
    public void setStatusImage(@DrawableRes int drawableId, boolean isShow) {
        ivMsgStatus.setVisibility(isShow ? VISIBLE : GONE);
        ivMsgStatus.setImageResource(drawableId);
    }

    /**
     * 设置视图是否可见
     *
     * @param isVisible
     */
    public void setStatusVisible(boolean isVisible) {
        ivMsgStatus.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 点击事件监听
     */
    public interface onClickItemListener {
        void onClickItem(View view, CenterMsgEntity entity);
    }

    public void setOnClickItemListener(onClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

}
