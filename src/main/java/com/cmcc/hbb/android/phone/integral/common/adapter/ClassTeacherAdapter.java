/*
 * Feeds an expandable list in which each group is a class and each child is a teacher in that
 * class. The list of classes gives group order, and each group's children are read from a map
 * keyed by that class's id. Both collections are replaced together through swapData. Group and
 * child rows are inflated once and reused through a holder kept in the view's tag. A click on a
 * teacher row is passed to the OnItemListener.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassTeacherAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Teachers keyed by class id. Every class in mClasses needs an entry here, because the count,
     * group and child methods call size() or get() on the looked-up list without a null check.
     */
    private Map<String, List<TeacherEntity>> mTeacherMap = new HashMap<>();
    /**
     * Class list in group order. Group positions index into this list.
     */
    private List<ClassEntity> mClasses = new ArrayList<>();
    private OnItemListener mOnItemListener;

    public ClassTeacherAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mClasses.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses two lookups: the group position gives the class, and its class id gives the teacher
        // list whose size is returned.
        return mTeacherMap.get(mClasses.get(groupPosition).getClass_id()).size();
    }

    @Override
    public ClassEntity getGroup(int groupPosition) {
        return mClasses.get(groupPosition);
    }

    @Override
    public TeacherEntity getChild(int groupPosition, int childPosition) {
        return mTeacherMap.get(mClasses.get(groupPosition).getClass_id()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Returns the sum of the two positions, so group 0 child 1 and group 1 child 0 both give
        // 1. hasStableIds below reports false.
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ParentViewHolder holder;
        ClassEntity entity = mClasses.get(groupPosition);

        // A new row is inflated only when there is no recycled view. Otherwise the holder comes
        // back from the tag set at inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.integral_listitem_class_teacher_parent, viewGroup, false);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        if (b) {
            holder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.integral_icon_arrow_expand, 0, 0, 0);
        } else {
            holder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.integral_icon_arrow_collapse, 0, 0, 0);
        }

        holder.tvClassName.setText(entity.getClass_name());
        // The format gets the teacher count as a String. A class with 4 teachers passes "4".
        String countText = mContext.getResources().getString(R.string.format_class_teacher_count, mTeacherMap.get(entity.getClass_id()).size() + "");
        holder.tvClassNum.setText(countText);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ChildViewHolder holder;
        final TeacherEntity teacherEntity = mTeacherMap.get(mClasses.get(groupPosition).getClass_id()).get(childPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.integral_listitem_class_teacher_child, viewGroup, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        FrescoImageUtils.loadCircleImage(holder.userImage, teacherEntity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(teacherEntity.getUser_avatar()));
        holder.userName.setText(teacherEntity.getUser_display_name());

        // The listener is set again on every bind, so a recycled row reports its current teacher.
        // mOnItemListener must be set before the first click, because it is called without a null
        // check.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemListener.onClick(teacherEntity);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * If either argument is null, the old data stays but the list is still refreshed. The passed
     * map and list themselves are stored as the new data.
     */
    public void swapData(Map<String, List<TeacherEntity>> teacherMap, List<ClassEntity> classes) {
        if (teacherMap != null && classes != null) {
            mTeacherMap = teacherMap;
            mClasses = classes;
        }
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    /**
     * Returns the same value as getGroupCount: the number of classes.
     */
    public int getDataSize() {
        return mClasses.size();
    }

    /**
     * Built once per inflated group row. ButterKnife fills the two text fields from the row's
     * views.
     */
    public static class ParentViewHolder {
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvClassNum)
        TextView tvClassNum;

        public ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ChildViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the teacher whose row container was clicked.
     */
    public interface OnItemListener {
        void onClick(TeacherEntity entity);
    }
}
