/*
 * Feeds a sectioned RecyclerView that shows one student's home contact records. The list has a
 * single header with the student's name, avatar and a pie chart of tag scores, then one section
 * per reply model, whose header row is the record and whose items are its comments. Callers push
 * data in through bindHeaderData and setContentData, which replace the shared fields and notify
 * the list. The load-more section base class then asks for section and item counts and calls the
 * matching create and bind methods. Counting and binding both read replys by section index, so
 * they agree only while that list stays unchanged between notifications.
 */
package com.app.android.parents.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.R;
import com.app.android.parents.contacts.model.ContactsReplyModel;
import com.app.android.parents.contacts.model.ScoresModel;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.common.widget.CircleImageView;
import com.app.cmandroid.common.widget.MyGridView;
import com.app.data.homecontact.responseentity.CommentsEntity;
import com.app.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreSectionAdapter;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class ContactsSectionAdapter extends LoadMoreSectionAdapter<ContactsSectionAdapter.HeaderViewHolder, ContactsSectionAdapter.SectionHeaderViewHolder, ContactsSectionAdapter.ContentViewHolder> {

    private Context context;
    private String studentName;
    private String studentImage;
    /**
     * Slice colors for the pie chart and its legend, matched to scores by position: tag i is drawn
     * with colors[i].
     */
    private int[] colors = {R.color.green_48c,R.color.green_99dc, R.color.green_c1dc, R.color.green_6ec, R.color.red_ff8f};
    /**
     * Tag scores shown in the header; each score is a numeric string parsed during binding.
     */
    private List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores = new ArrayList<>();

    private List<ContactsReplyModel> replys = new ArrayList<>();

    public ContactsSectionAdapter(Context context) {
        this.context = context;
    }

    //绑定头部学生的信息
    public void bindHeaderData(String studentName, String image, List<ParentGetAllContactRespEn.DataEntity.TagsEntity> score) {
        this.studentName = studentName;
        this.studentImage = image;
        this.scores = score;
        // The header is always shown first, so it sits at adapter position 0, and only that row is
        // redrawn with the new name, image and scores.
        notifyItemChanged(0);
    }

    //设置评论列表
    public void setContentData(List<ContactsReplyModel> data) {
        this.replys = data;
        // Replacing the reply list changes both the section count and the per-section item counts,
        // so the whole list is rebound rather than a single row.
        notifyDataSetChanged();
    }

    @Override
    protected boolean isShowHeader() {
        // Always true, which reserves position 0 for the student header that bindHeaderData
        // refreshes.
        return true;
    }

    @Override
    protected int getSectionCount() {
        return replys.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A record whose comments list is null counts as having no items, so only its section
        // header row is shown.
        return replys.get(section).getEntity().getComments() == null ? 0 : replys.get(section).getEntity().getComments().size();
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View headView = LayoutInflater.from(context).inflate(R.layout.activity_contacts_head,parent,false);
        return new HeaderViewHolder(headView);
    }

    @Override
    protected SectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item,parent,false);
        return new SectionHeaderViewHolder(view);

    }

    @Override
    protected ContentViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_reply_item,parent,false);
        return new ContentViewHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(HeaderViewHolder holder, int section) {
        List<SliceValue> values = new ArrayList<>();
        List<ScoresModel> modes = new ArrayList<>();
        int count = 0;
        // Every tag becomes a legend entry, but only nonzero scores become pie slices; for scores
        // "3", "0", "2" the chart gets slices 3 and 2, the legend gets three entries, and count
        // ends at 5. Integer.parseInt throws NumberFormatException for a score that is not a whole
        // number.
        for (int i = 0, len = scores.size(); i < len; i++) {
            int s = Integer.parseInt(scores.get(i).getScore());
            count += s;
            if (s != 0) {
                values.add(new SliceValue(s, getColor(colors[i])));
            }
            modes.add(new ScoresModel(getColor(colors[i]),scores.get(i).getTag_name() + s + "项"));
        }
        // With every score zero there would be no slice to draw, so one neutral slice of 10 fills
        // the ring instead.
        if (count == 0) {
            values.add(new SliceValue(10f,getColor(R.color.lighter_white_f2f2)));
        }


        PieChartData pieChartData = new PieChartData();
        pieChartData.setValues(values);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setSlicesSpacing(0);//设置饼图间距
        pieChartData.setCenterCircleScale(0.8f);//设置中心环的宽度，越大绘制色块越小
        holder.pieChart.setValueTouchEnabled(false);
        holder.pieChart.setPieChartData(pieChartData);
        holder.pieChart.performClick();

        // A fresh ScoresAdapter is set on the grid on every header bind and then given the legend
        // entries.
        ScoresAdapter scoresAdapter = new ScoresAdapter();
        holder.headerGrid.setAdapter(scoresAdapter);
        scoresAdapter.bindData(modes);
        //学生姓名和图片
        if (!StringUtils.isEmpty(studentName)) {
            holder.contacts_name.setText(studentName);
            FrescoImageUtils.loadCircleImage(holder.contacts_image, studentName, studentImage);
        }

    }


    @Override
    protected void onBindSectionHeaderViewHolder(SectionHeaderViewHolder holder, int section) {
        FamilyContactRecordEntity contactsModel = replys.get(section).getEntity();
        // When a record shares its date with the record before it, its date label is hidden; for
        // dates A, A, B the labels show on sections 0 and 2 only.
        if (section != 0 && replys.get(section -1).getDate().equals(replys.get(section).getDate())) {
            //到了同一天，留下上一个时间
            holder.dateText.setVisibility(View.GONE);
        } else {
            holder.dateText.setText(DateUtils.getConstansCreateTime(context, contactsModel.getCreated_date()));
            holder.dateText.setVisibility(View.VISIBLE);
        }

        holder.image.setImageResource(getImageRes(contactsModel.getBehaviour_type()));
        holder.comment.setText(contactsModel.getContent());
        // The creation time is split on colons and only hours and minutes are shown, so "14:05:30"
        // becomes "14:05"; a time with no colon makes times[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] times = contactsModel.getCreated_time().split(":");
        holder.timeText.setText(contactsModel.getUser_display_name() + times[0] + ":" + times[1] + "发布");
        // The divider shows only for records that have no comment rows below them.
        holder.sectionDivider.setVisibility(getItemCountForSection(section) > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBindItemViewHolder(ContentViewHolder holder, int section, int position) {
        // The comments list is non-null here, because getItemCountForSection reports zero items
        // for a null list, so no item position is bound for such a record.
        CommentsEntity commentsEntities = replys.get(section).getEntity().getComments().get(position);
        holder.replyText.setText(commentsEntities.getContent());
        // The reply line is the localized teacher-post string filled with the commenter's name,
        // then two spaces, then the formatted creation time.
        holder.replyTime.setText(context.getString(R.string.msg_teacher_post,commentsEntities.getCreator_display_name()) + "  " + DateUtils.getClassmomentCreateTime(context, commentsEntities.getCreated_at()));
        FrescoImageUtils.loadCircleImage(holder.userImage,commentsEntities.getCreator_display_name(),commentsEntities.getCreator_avatar());
    }

    /**
     * Maps a behaviour type code "1" to "5" to its icon, and any other code returns 0. A null type
     * makes the switch throw NullPointerException, since switching on a String dereferences it.
     */
    public int getImageRes(String type) {
        int res = 0;
        switch (type) {
            case "1":
                res = R.mipmap.jiayuanlianxi_btn_ability_selected;
                break;
            case "2":
                res = R.mipmap.jiayuanlianxi_btn_habit_selected;
                break;
            case "3":
                res = R.mipmap.jiayuanlianxi_btn_character_selected;
                break;
            case "4":
                res = R.mipmap.jiayuanlianxi_btn_health_selected;
                break;
            case "5":
                res = R.mipmap.jiayuanlianxi_btn_improve_selected;
                break;
        }
        return res;
    }


    public int getColor(int id) {
        // Turns a color resource id into the ARGB int that the chart slices and legend entries
        // take, using the adapter's context.
        return context.getResources().getColor(id);
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contacts_title)
        TextView contacts_title;
        @BindView(R.id.pie_chart)
        PieChartView pieChart;
        @BindView(R.id.header_grid)
        MyGridView headerGrid;
        @BindView(R.id.contacts_image)
        SimpleDraweeView contacts_image;
        @BindView(R.id.contacts_name)
        TextView contacts_name;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


     /*分组标签ViewHoder*/

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contacts_date)
        TextView dateText;
        @BindView(R.id.contacts_time)
        TextView timeText;
        /**
         * contacts_image is also the id used in the header and reply layouts, but each holder
         * looks it up only inside its own inflated row.
         */
        @BindView(R.id.contacts_image)
        CircleImageView image;
        @BindView(R.id.contacts_comment)
        TextView comment;
        @BindView(R.id.section_divider)
        View sectionDivider;
        View contentView;
        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

     /*分组中的ViewHoder*/

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one comment row, filled in by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.reply_content)
        TextView replyText;
        @BindView(R.id.contacts_image)
        SimpleDraweeView userImage;
        @BindView(R.id.text_reply_time)
        TextView replyTime;
        View contentView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
