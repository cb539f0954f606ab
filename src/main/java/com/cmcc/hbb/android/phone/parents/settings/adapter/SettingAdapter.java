/*
 * Shows a list of SettingModel rows in a RecyclerView and reports user actions to one
 * OnItemClickListener. Callers supply rows with bindData and the listener with
 * setOnItemClickListener. Each bind fills a recycled SettingHolder from its model, hiding the
 * value, subtitle and switch where they do not apply. A row click goes through a
 * SettingClickListener that reports the row's sign, and flipping the no-disturb switch reports the
 * new checked state. The switch's starting state comes from a stored boolean, not from the model.
 */
package com.cmcc.hbb.android.phone.parents.settings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.settings.model.SettingModel;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.SettingActivity;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until bindData is called; bindData then keeps the
     * caller's list object itself.
     */
    private List<SettingModel>  list = new ArrayList<>();

    private Context context;

    /**
     * Package-private so SettingClickListener can read it when a click fires; because it is read
     * at that moment, a listener set after rows are bound still receives their clicks.
     */
    OnItemClickListener listener;

    public SettingAdapter( Context ctx) {

        this.context = ctx;
    }

    public void bindData(List<SettingModel>  list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_setting,parent,false);

        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SettingModel model = list.get(position);

        SettingHolder viewHolder = (SettingHolder)holder;

        viewHolder.title.setText(model.getTitle());

        // Value is shown when present and hidden otherwise, so a recycled holder that once showed
        // a value does not keep it for a row whose value is empty.
        if (!StringUtils.isEmpty(model.getValue())) {
            viewHolder.value.setVisibility(View.VISIBLE);
            viewHolder.value.setText(model.getValue());
        } else {
            viewHolder.value.setVisibility(View.GONE);
        }

        // Same show-or-hide pattern as the value, so a recycled holder never keeps an earlier
        // subtitle.
        if (StringUtils.isEmpty(model.getSubTitle())) {
            viewHolder.subTitle.setVisibility(View.GONE);
        } else {
            viewHolder.subTitle.setVisibility(View.VISIBLE);
            viewHolder.subTitle.setText(model.getSubTitle());
        }

        // sign 2 is the "no disturb" item, which shows a switch
        if (model.getSign() == SettingActivity.SIGN_NO_DISTURB) {
            viewHolder.sbNoDisturb.setVisibility(View.VISIBLE);
            // Reads the saved flag under the key setting_no_disturb, and falls back to false when
            // nothing has been stored.
            boolean noDisturb = SharedUtils.getBoolean(context, "setting_no_disturb", false);
            viewHolder.sbNoDisturb.setChecked(noDisturb);
        } else {
            viewHolder.sbNoDisturb.setVisibility(View.GONE);
        }

        // A new listener on each bind carries this row's model, so a recycled holder reports the
        // sign of the row it now shows.
        viewHolder.contentView.setOnClickListener(new SettingClickListener(SettingAdapter.this,model));
        viewHolder.sbNoDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener!=null){
                    listener.onChecked(isChecked);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public  class SettingHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.sub_title)
        TextView subTitle;
        @BindView(R.id.sbNoDisturb)
        SwitchButton sbNoDisturb;
        
        View contentView;
        public SettingHolder(View view) {
            super(view);
            contentView = view;
            ButterKnife.bind(this,view);
        }
    }

   public interface  OnItemClickListener{
        void onItemClick(int sign);
        void onChecked(boolean isChecked);
    }
}
