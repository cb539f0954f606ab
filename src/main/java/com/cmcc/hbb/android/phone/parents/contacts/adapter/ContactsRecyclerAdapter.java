/*
 * Drives a list with one header row at position 0 followed by one row per reply. The header draws
 * a ring chart of tag scores, a legend grid through OptionAdapter, the given name and the active
 * student's avatar. Each content row shows the reply text, its hour and minute, an icon chosen by
 * behaviour type, and a date label only where the day changes from the previous reply.
 * setHeaderData redraws just row 0, while setContentData replaces the replies and refreshes
 * everything.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.contacts.model.ContactsReplyModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.viewhelper.CircleColorView;
import com.telvavex.hbb.android.common.widget.CircleImageView;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class ContactsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;

    private Context context;
    private String name;
    /**
     * Resource ids indexed by tag position, shared by chart slices and legend entries; the header
     * loop reads colors[i] for each score, so scores may hold at most five entries.
     */
    private int[] colors = new int[]{R.color.green_48c, R.color.green_99dc, R.color.green_c1dc, R.color.green_6ec, R.color.red_ff8f};
    /**
     * Both lists start empty, so the first bind shows a header with only the placeholder slice and
     * an item count of 1.
     */
    private List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores = new ArrayList<>();
    private List<ContactsReplyModel> replys = new ArrayList<>();

    public ContactsRecyclerAdapter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_head, parent, false);
            return new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            List<SliceValue> values = new ArrayList<>();
            List<HeaderOption> options = new ArrayList<>();
            PieChartData pieChartData = new PieChartData();
            int sum = 0;
            // Each score is a numeric string parsed here, so a non-numeric value throws
            // NumberFormatException during binding.
            for (int i = 0; i < scores.size(); i++) {
                int score = Integer.parseInt(scores.get(i).getScore());
                sum = sum + score;
                // A zero score gets no slice but still gets a legend entry. For example, scores 3,
                // 0 and 2 give slices 3 and 2 and three legend labels, each formed from the tag
                // name, the count and "项".
                if (score != 0) {
                    values.add(new SliceValue(score, getColor(colors[i])));
                }
                options.add(new HeaderOption(getColor(colors[i]), scores.get(i).getTag_name() + score + "项"));
            }
            // Placeholder slice so an all-zero chart still renders
            if (sum == 0) {
                values.add(new SliceValue(10, getColor(R.color.lighter_white_f2f2)));
            }
            pieChartData.setValues(values);
            pieChartData.setHasCenterCircle(true);
            pieChartData.setSlicesSpacing(0);
            // With a center circle at 0.8 of the radius, the chart draws as a ring.
            pieChartData.setCenterCircleScale(0.8f);
            headerHolder.pieChart.setValueTouchEnabled(false);
            headerHolder.pieChart.setPieChartData(pieChartData);
            headerHolder.pieChart.performClick();
            headerHolder.headerGrid.setAdapter(new OptionAdapter(options));
            headerHolder.contacts_name.setText(name);
            // ParentConstant.currentActiveStudent must be set before the header binds, since its
            // name and avatar are read here.
            FrescoImageUtils.loadCircleImage(headerHolder.contacts_image, ParentConstant.currentActiveStudent.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveStudent.getUser_avatar()));
        } else {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Position 0 is the header, so reply i sits at adapter position i + 1.
            ContactsReplyModel modal = replys.get(position - 1);
            // The first reply always shows its date. Later ones show it only when getDate differs
            // from the previous reply's. For dates A, A and B, labels appear at positions 1 and 3
            // only.
            if (position == 1) {
                contentHolder.dateText.setText(DateUtils.getConstansCreateTime(context, modal.getEntity().getCreated_date()));
                contentHolder.dateText.setVisibility(View.VISIBLE);
            } else {
                ContactsReplyModel preModal = replys.get(position - 2);
                if (preModal.getDate().equals(modal.getDate())) {
                    contentHolder.dateText.setVisibility(View.GONE);
                } else {
                    contentHolder.dateText.setText(DateUtils.getConstansCreateTime(context, modal.getEntity().getCreated_date()));
                    contentHolder.dateText.setVisibility(View.VISIBLE);
                }
            }
            contentHolder.comment.setText(modal.getEntity().getContent());
            String time = modal.getEntity().getCreated_time();
            // Keeps the first two colon-separated parts, so "08:30:15" shows as "08:30" plus the
            // publish text. The string needs at least one colon.
            String[] times = time.split(":");
            contentHolder.timeText.setText(times[0] + ":" + times[1] + " " + context.getResources().getString(R.string.title_publish));
            contentHolder.image.setImageResource(getImageRes(modal.getEntity().getBehaviour_type()));

        }
    }

    /**
     * Maps behaviour types "1" to "5" to their icons. Any other value returns 0, and a null id
     * throws NullPointerException from the string switch.
     */
    public int getImageRes(String id) {
        int res = 0;
        switch (id) {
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

    @Override
    public int getItemCount() {
        // The extra 1 is the header row, which is present even with no replies.
        return replys.size() + 1;
    }

    /**
     * The list is stored by reference rather than copied, so later outside changes to it show on
     * the next bind.
     */
    public void setContentData(List<ContactsReplyModel> replys) {
        this.replys = replys;
        notifyDataSetChanged();
    }

    /**
     * Only row 0 is notified, because scores feed only the header.
     */
    public void setHeaderData(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> datas) {
        this.scores = datas;
        notifyItemChanged(0);
    }

    /**
     * One legend entry: a resolved colour value, not a resource id, and its label text.
     */
    class HeaderOption {
        private int color;
        private String text;

        public HeaderOption(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    /**
     * Adapter for the legend grid. It reuses convertView and keeps its child views in a ViewHold
     * tag, so findViewById runs only when a view is inflated.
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
        public View getView(int position, View conView, ViewGroup parent) {
            ViewHold viewHold;
            View view = conView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_contacts_header_item, parent, false);
                viewHold = new ViewHold();
                viewHold.colorView = (CircleColorView) view.findViewById(R.id.point);
                viewHold.text = (TextView) view.findViewById(R.id.text);
                view.setTag(viewHold);
            } else {
                viewHold = (ViewHold) view.getTag();
            }
            // The dot and the label text use the same colour as the matching chart slice.
            viewHold.colorView.setColor(list.get(position).color);
            viewHold.text.setText(list.get(position).text);
            viewHold.text.setTextColor(list.get(position).color);
            return view;
        }

        private class ViewHold {
            CircleColorView colorView;
            TextView text;
        }
    }

    /**
     * These fields are filled by ButterKnife.bind through the generated binding class, which
     * requires every id in activity_contacts_head.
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
     * Fields bound from activity_contacts_body_item; the date label is shown or hidden per row in
     * onBindViewHolder.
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
     * Turns a colour resource id into a colour value; colors holds ids, so every slice and legend
     * colour passes through here.
     */
    public int getColor(int id) {
        return context.getResources().getColor(id);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_CONTENT;
        }
    }
}
