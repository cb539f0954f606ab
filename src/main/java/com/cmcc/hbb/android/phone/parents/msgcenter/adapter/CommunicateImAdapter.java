/*
 * Backs a two-level expandable list in which each group is a class and each child is a teacher of
 * that class. Groups come from mClasses in order, and children come from mTeacherMap under the
 * group's class id. swapData replaces both collections together and refreshes the list. Group and
 * child rows reuse recycled views through holders kept in each view's tag. setOnItemListener
 * stores the callback, and each child row gets a TeacherClickListener built from this adapter and
 * that row's teacher.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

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
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长通讯录适配器
 */

public class CommunicateImAdapter extends BaseExpandableListAdapter {

    public void setOnItemListener(OnItemListener itemListener) {
        mOnItemListener = itemListener;
    }

    public interface OnItemListener{
        void onClick(TeacherEntity teacherEntity);
    }

    private Context mContext;
    private Map<String, List<TeacherEntity>> mTeacherMap = new HashMap<>();
    /**
     * Both collections start empty, so the list shows no groups before the first swapData.
     */
    private List<ClassEntity> mClasses = new ArrayList<>();
    OnItemListener mOnItemListener;

    public CommunicateImAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mClasses.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires a teacher list in mTeacherMap for every class id in mClasses. An empty list
        // gives a group with no children.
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
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions, so they are reported as not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ClassEntity classEntity = mClasses.get(groupPosition);

        ParentViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so inflation and view lookup
        // happen only for new rows. For that reason the tag is set right after the holder is
        // created.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_communicate_parent, parent, false);
            viewHolder = new ParentViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ParentViewHolder) convertView.getTag();
        }

        // The arrow icon is reset on every bind to match isExpanded, because a recycled header may
        // have last shown a group in the other state.
        if (isExpanded) {
            viewHolder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_arrow_expand, 0, 0, 0);
        } else {
            viewHolder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_arrow_collapse, 0, 0, 0);
        }
        viewHolder.tvClassName.setText(classEntity.getClass_name());
        // The count is the size of the class's teacher list, made into a string for
        // communicate_student_count; for example, a class with 3 teachers passes "3".
        String text = mContext.getResources().getString(R.string.communicate_student_count
                ,  ""+mTeacherMap.get(classEntity.getClass_id()).size());
        viewHolder.tvClassNum.setText(text);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final TeacherEntity childData = mTeacherMap.get(mClasses.get(groupPosition).getClass_id()).get(childPosition);

        ChildViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_communicate_child, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // FileUrlUtils.getImageUrlWithDomain turns the stored avatar value into the URL that
        // loadCircleImage receives, together with the display name.
        FrescoImageUtils.loadCircleImage(viewHolder.userImage, childData.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(childData.getUser_avatar()));
        viewHolder.userName.setText(childData.getUser_display_name());
        // A new listener is set on each bind so that a recycled row carries the teacher it
        // currently shows.
        viewHolder.llContainer.setOnClickListener(new TeacherClickListener(this, childData));

        return convertView;
    }

    public void swapData(Map<String, List<TeacherEntity>> newMap, List<ClassEntity> newList) {
        // If either argument is null, the old data stays in place, but the list is still told to
        // refresh.
        if (newMap != null && newList != null) {
            mTeacherMap = newMap;
            mClasses = newList;
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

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
     * Gives the same value as getGroupCount: the number of classes, not teachers.
     */
    public int getDataSize(){
        return mClasses.size();
    }
}
