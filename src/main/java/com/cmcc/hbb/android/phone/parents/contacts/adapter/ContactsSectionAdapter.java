/*
 * Feeds a sectioned RecyclerView list of home contact records. There is one header row showing the
 * student's name, avatar, a pie chart of tag scores and a legend grid. After it comes one section
 * per ContactsReplyModel: its header row shows the record and its item rows show the record's
 * comments. Callers push data through bindHeaderData and setContentData. The base adapter sizes
 * the list through getSectionCount and getItemCountForSection and calls the create and bind
 * methods for each row type. Until data is set, the starting empty lists give no sections and a
 * chart with only the placeholder slice.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.contacts.model.ContactsReplyModel;
import com.cmcc.hbb.android.phone.parents.contacts.model.ScoresModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.CircleImageView;
import com.telvavex.hbb.android.common.widget.MyGridView;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreSectionAdapter;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 联系记录查看adapter
 */
public class ContactsSectionAdapter extends LoadMoreSectionAdapter<ContactsSectionAdapter.HeaderViewHolder, ContactsSectionAdapter.SectionHeaderViewHolder, ContactsSectionAdapter.ContentViewHolder> {
    /**
     * studentImage and studentName hold the header avatar URL and name. Both stay null until
     * bindHeaderData runs, and the header skips them while the name is empty.
     */
    private String studentImage;
    private String studentName;
    /**
     * Color resource ids for the chart slices and legend entries, matched to tags by index: tag i
     * uses colors[i], so scores may hold at most five tags.
     */
    private int[] colors = {R.color.green_48c, R.color.green_99dc, R.color.green_c1dc, R.color.green_6ec, R.color.red_ff8f};
    private Context context;
    /**
     * Tags with their scores, drawn in the header. The list starts empty, so a header bound before
     * data arrives shows only the placeholder slice.
     */
    private List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores = new ArrayList<>();
    /**
     * One entry per section, and each entry's comments become that section's item rows.
     */
    private List<ContactsReplyModel> replys = new ArrayList<>();

    public ContactsSectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. Only position 0 is refreshed, so the sections
     * are not redrawn.
     */
    public void bindHeaderData(String name, String image, List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores) {
        this.studentName = name;
        this.studentImage = image;
        this.scores = scores;
        notifyItemChanged(0);
    }

    /**
     * Replaces all sections and redraws everything. The list must not be null, because
     * getSectionCount reads its size.
     */
    public void setContentData(List<ContactsReplyModel> replys) {
        this.replys = replys;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return replys.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A record with a null comments list counts as zero items, while a record with three
        // comments counts as 3.
        if(replys.get(section).getEntity().getComments() == null) {
            return 0;
        } else {
            return replys.get(section).getEntity().getComments().size();
        }
    }

    @Override
    protected boolean isShowHeader() {
        // Returning true makes the base adapter include the single header row.
        return true;
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_head, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    protected SectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int sectionHeaderType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item, parent, false);
        return new SectionHeaderViewHolder(view);
    }

    @Override
    protected ContentViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_reply_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(HeaderViewHolder holder, int headerPosition) {

        // data holds the chart slices and temScores the legend entries. They can differ in length
        // because a zero score gets a legend entry but no slice.
        List<SliceValue> data = new ArrayList<>();
        List<ScoresModel> temScores = new ArrayList<>();

        int sum = 0;
        String titleScore;
        for (int i = 0; i < scores.size(); i++) {
            // Each score must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            int value = Integer.parseInt(scores.get(i).getScore());
            sum = sum + value;
            // Zero scores are left out of the chart. For example, scores "3", "0", "2" give slices
            // 3 and 2 with a sum of 5, but still three legend entries.
            if (value != 0) {
                data.add(new SliceValue(value, getColor(colors[i])));
            }
            // The legend label joins the tag name, the numeric score and a fixed suffix character.
            titleScore = scores.get(i).getTag_name() + value + "\u9879";
            temScores.add(new ScoresModel(getColor(colors[i]), titleScore));
        }

        // Placeholder slice so the chart is not empty when all scores are zero
        if (sum == 0) {
            data.add(new SliceValue(10, getColor(R.color.lighter_white_f2f2)));
        }

        // The chart becomes a ring: a center circle scaled to 0.8 of the pie, with no gap between
        // slices.
        PieChartData pieChartData = new PieChartData();
        pieChartData.setValues(data);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setSlicesSpacing(0);
        pieChartData.setCenterCircleScale(0.8f);

        // Value touch is turned off, so tapping a slice does not select it.
        holder.pieChart.setValueTouchEnabled(false);
        holder.pieChart.setPieChartData(pieChartData);
        holder.pieChart.performClick();

        // A new ScoresAdapter is built on every bind and attached to the grid before bindData
        // hands it the legend entries.
        ScoresAdapter scoresAdapter = new ScoresAdapter();
        holder.headerGrid.setAdapter(scoresAdapter);
        scoresAdapter.bindData(temScores);

        // When the name is empty, the name and avatar views are not set, so a recycled header
        // keeps what it showed before.
        if (!StringUtils.isEmpty(studentName)) {
            holder.contacts_name.setText(studentName);
            FrescoImageUtils.loadCircleImage(holder.contacts_image, studentName, studentImage);
        }

    }

    @Override
    protected void onBindSectionHeaderViewHolder(SectionHeaderViewHolder holder, int sectionPosition) {
        FamilyContactRecordEntity contacts = replys.get(sectionPosition).getEntity();

        // The date label appears only on the first section and wherever a section's date differs
        // from the one before it. For dates A, A, B it shows on sections 0 and 2 and is hidden on
        // section 1.
        if (sectionPosition == 0 || !replys.get(sectionPosition - 1).getDate().equals(replys.get(sectionPosition).getDate())) {
            holder.dateText.setText(DateUtils.getConstansCreateTime(context, contacts.getCreated_date()));
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        // The record's behaviour type chooses the icon, and getImageRes gives 0 for a type it does
        // not know.
        holder.image.setImageResource(getImageRes(contacts.getBehaviour_type()));

        String content = contacts.getContent();
        holder.comment.setText(content);

        // created_time must contain at least one colon, and only its first two parts are shown.
        // For example, "09:30:15" becomes "09:30", placed after the poster's name and before a
        // fixed suffix.
        String[] times = contacts.getCreated_time().split(":");
        holder.timeText.setText(contacts.getUser_display_name() + times[0] + ":" + times[1] + "\u53d1\u5e03");

        // The divider shows only when the section has no comment rows, and it is hidden once
        // comments follow.
        holder.sectionDivider.setVisibility(getItemCountForSection(sectionPosition) > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void onBindItemViewHolder(ContentViewHolder holder, int sectionPosition, int itemPosition) {
        // sectionPosition picks the record and itemPosition indexes the same comments list that
        // getItemCountForSection counted.
        CommentsEntity commentsEntity = replys.get(sectionPosition).getEntity().getComments().get(itemPosition);
        holder.replyText.setText(commentsEntity.getContent());
        // The time line is msg_teacher_post filled with the commenter's name, then two spaces,
        // then the formatted created_at value.
        holder.replyTime.setText(context.getString(R.string.msg_teacher_post, commentsEntity.getCreator_display_name()) + "  " +
                DateUtils.getClassmomentCreateTime(context, commentsEntity.getCreated_at()));

        FrescoImageUtils.loadCircleImage(holder.userImage, commentsEntity.getCreator_display_name(), commentsEntity.getCreator_avatar());

    }

    /**
     * Maps behaviour types "1" to "5" to their selected icons. Any other string falls through to
     * default and returns 0.
     */
    public int getImageRes(String int_type) {
        int img = 0;

        switch (int_type) {
            case "1":
                img = R.mipmap.jiayuanlianxi_btn_ability_selected;
                break;

            case "2":
                img = R.mipmap.jiayuanlianxi_btn_habit_selected;
                break;

            case "3":
                img = R.mipmap.jiayuanlianxi_btn_character_selected;
                break;

            case "4":
                img = R.mipmap.jiayuanlianxi_btn_health_selected;
                break;

            case "5":
                img = R.mipmap.jiayuanlianxi_btn_improve_selected;
                break;

            default:
                break;
        }

        return img;
    }

    /**
     * Converts a color resource id into the color value through the context's resources. Slices
     * and legend entries need that value, not the id.
     */
    public int getColor(int id) {
        return context.getResources().getColor(id);
    }

    /**
     * Holder for the single header row. ButterKnife.bind fills its package-private fields through
     * the matching ViewBinding class.
     */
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
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for one contact record row. contentView is the same object as itemView.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contacts_date)
        TextView dateText;

        @BindView(R.id.contacts_image)
        CircleImageView image;

        @BindView(R.id.contacts_comment)
        TextView comment;

        @BindView(R.id.contacts_time)
        TextView timeText;

        @BindView(R.id.section_divider)
        View sectionDivider;

        View contentView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for one comment row. It binds contacts_image as a SimpleDraweeView, while the record
     * row binds that id as a CircleImageView, each from its own layout.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contacts_image)
        SimpleDraweeView userImage;

        @BindView(R.id.reply_content)
        TextView replyText;

        @BindView(R.id.text_reply_time)
        TextView replyTime;

        View contentView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, contentView);
        }

    }

}
