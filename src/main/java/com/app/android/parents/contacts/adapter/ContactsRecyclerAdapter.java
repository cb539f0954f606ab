/*
 * Drives a list whose first row is a summary header and whose remaining rows are replies.
 * setHeaderData and setContentData replace the two backing lists and trigger a rebind.
 * onBindViewHolder turns the scores into pie slices plus a matching coloured legend for the
 * header. Each reply row shows its comment, an hour:minute time and an icon chosen by behaviour
 * type. A reply row shows a date line only when its date differs from the row above.
 */
package com.app.android.parents.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.R;
import com.app.android.parents.contacts.model.ContactsReplyModel;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.common.widget.CircleColorView;
import com.app.cmandroid.common.widget.CircleImageView;
import com.app.cmandroid.common.widget.NoScrollGridView;
import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Position 0 is always the header, so reply i sits at adapter position i + 1.
 */
public class ContactsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEAD = 0;

    public static final int TYPE_CONTENT = 1;

    /**
     * Colour resource ids, not colour values, used by index in step with scores: tag i gets
     * colors[i] for both its slice and its legend entry.
     */
    private int[] colors = new int[]{R.color.green_48c, R.color.green_99dc, R.color.green_c1dc, R.color.green_6ec, R.color.red_ff8f};

    /**
     * Tags with numeric score strings, drawn as the header pie and legend.
     */
    private List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores = new ArrayList<>();

    /**
     * Replies shown below the header, in the order they are to be displayed.
     */
    private List<ContactsReplyModel> replys = new ArrayList<>();

    private Context context;

    /**
     * Text put into the header's name field on every header bind.
     */
    private String name;

    public ContactsRecyclerAdapter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_HEAD gets a reply row.
        if (viewType == TYPE_HEAD) {
            View head = LayoutInflater.from(context).inflate(R.layout.activity_contacts_head, parent, false);
            holder = new HeaderViewHolder(head);
        } else {
            View body = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item, parent, false);
            holder = new ContentViewHolder(body);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            List<SliceValue> values = new ArrayList<>();
            List<HeaderOption> list = new ArrayList<>();
            PieChartData data = new PieChartData();
            int scoreCount = 0;
            // scoreCount sums all scores so the empty case can be told apart after the loop;
            // getScore must parse as an int or parseInt throws.
            for (int i = 0; i < scores.size(); i++) {
                int score = Integer.parseInt(scores.get(i).getScore());
                scoreCount += score;
                // A zero score gets no slice, as it would draw nothing, but it still appears in
                // the legend as, e.g., the tag name followed by 0 and 项.
                if (score != 0) {
                    values.add(new SliceValue(score, getColor(colors[i])));
                }
                list.add(new HeaderOption(getColor(colors[i]), scores.get(i).getTag_name() + score + "项"));
            }
            // With every score zero (or no tags), one neutral slice of 10 is added so the ring is
            // still drawn instead of an empty chart.
            if (scoreCount == 0) {
                values.add(new SliceValue(10, getColor(R.color.lighter_white_f2f2)));
            }
            data.setValues(values);
            data.setHasCenterCircle(true);
            data.setSlicesSpacing(0);
            // A centre circle at 0.8 of the radius leaves only an outer ring of the pie visible.
            data.setCenterCircleScale((float) 0.8);
            headerHolder.pieChart.setValueTouchEnabled(false);
            headerHolder.pieChart.setPieChartData(data);
            headerHolder.pieChart.performClick();
            headerHolder.headerGrid.setAdapter(new OptionAdapter(list));
            headerHolder.contacts_name.setText(name);
            // The avatar comes from the currently active student, not from the name passed to the
            // constructor.
            FrescoImageUtils.loadCircleImage(headerHolder.contacts_image, ParentConstant.currentActiveStudent.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveStudent.getUser_avatar()));
        } else {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Subtract one to skip the header row.
            ContactsReplyModel cmodel = replys.get(position - 1);
            // Example: replies at positions 1 and 2 share a date, so only position 1 shows the
            // date line; position 1 always shows it because no reply comes before it.
            if (position == 1 || !replys.get(position - 2).getDate().equals(cmodel.getDate())) {
                contentHolder.dateText.setText(DateUtils.getConstansCreateTime(context, cmodel.getEntity().getCreated_date()));
                contentHolder.dateText.setVisibility(View.VISIBLE);
            } else {
                contentHolder.dateText.setVisibility(View.GONE);
            }
            contentHolder.comment.setText(cmodel.getEntity().getContent());
            // Keeps the first two parts of the time, e.g. "08:30:15" becomes "08:30" followed by
            // the publish label.
            String[] strs = cmodel.getEntity().getCreated_time().split(":");
            contentHolder.timeText.setText(strs[0] + ":" + strs[1] + " " + context.getResources().getString(R.string.publish));
            contentHolder.image.setImageResource(getImageRes(cmodel.getEntity().getBehaviour_type()));
        }
    }

    /**
     * Maps behaviour types "1" to "5" to their selected icons; any other value returns 0.
     */
    public int getImageRes(String type) {
        int imageResId = 0;
        switch (type) {
            case "1":
                imageResId = R.mipmap.jiayuanlianxi_btn_ability_selected;
                break;
            case "2":
                imageResId = R.mipmap.jiayuanlianxi_btn_habit_selected;
                break;
            case "3":
                imageResId = R.mipmap.jiayuanlianxi_btn_character_selected;
                break;
            case "4":
                imageResId = R.mipmap.jiayuanlianxi_btn_health_selected;
                break;
            case "5":
                imageResId = R.mipmap.jiayuanlianxi_btn_improve_selected;
                break;
        }
        return imageResId;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty reply list still shows the header.
        return replys.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    /**
     * Stores the given list itself, so later changes to it appear after the next notify.
     */
    public void setContentData(List<ContactsReplyModel> datas) {
        this.replys = datas;
        notifyDataSetChanged();
    }

    public void setHeaderData(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores) {
        this.scores = scores;
        // Only the header row is rebound; reply rows keep their current binding.
        notifyItemChanged(0);
    }

    /**
     * Fields are filled by ButterKnife in the constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contacts_title)
        TextView contacts_title;
        @BindView(R.id.pie_chart)
        PieChartView pieChart;
        @BindView(R.id.header_grid)
        NoScrollGridView headerGrid;
        @BindView(R.id.contacts_image)
        SimpleDraweeView contacts_image;
        @BindView(R.id.contacts_name)
        TextView contacts_name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are filled by ButterKnife in the constructor; contacts_image here is a
     * CircleImageView, unlike the header's.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contacts_date)
        TextView dateText;
        @BindView(R.id.contacts_image)
        CircleImageView image;
        @BindView(R.id.contacts_comment)
        TextView comment;

        @BindView(R.id.contacts_time)
        TextView timeText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Feeds the header legend grid, one coloured dot and label per HeaderOption.
     */
    public class OptionAdapter extends BaseAdapter {

        List<HeaderOption> list = new ArrayList<>();

        public OptionAdapter(List<HeaderOption> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold viewHold;
            // Reuses a recycled row through the ViewHold kept in its tag, so findViewById runs
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_contacts_header_item, parent, false);
                viewHold = new ViewHold();
                viewHold.colorView = (CircleColorView) convertView.findViewById(R.id.point);
                viewHold.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            viewHold.colorView.setColor(list.get(position).color);
            viewHold.text.setText(list.get(position).text);
            // The label text takes the same colour as its dot, matching its pie slice.
            viewHold.text.setTextColor(list.get(position).color);
            return convertView;
        }

        private class ViewHold {
            CircleColorView colorView;
            TextView text;
        }
    }

    /**
     * Turns a colour resource id into a colour value through the adapter's context.
     */
    public int getColor(int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * One legend entry: a resolved colour value and its label text.
     */
    class HeaderOption {
        private int color;
        private String text;

        public HeaderOption(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }
}
