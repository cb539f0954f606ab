/*
 * Shows smart lab devices in a RecyclerView, and each row picks one of two layouts by whether its
 * wrapper is enabled. bindData replaces the whole list, and updateStatus swaps in a new wrapper
 * wherever the ids match; both redraw every row. onBindViewHolder fills in the title, a bound or
 * opened status, the cover image and a click listener built from the adapter, the wrapper and the
 * device.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.domain.smartlab.reponseentity.Device;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

public class SmartLabListAdapter extends RecyclerView.Adapter<SmartLabListAdapter.DeviceHolder> {
    /**
     * The adapter keeps its own list, so later adds or removes on the caller's list don't change
     * the rows.
     */
    private List<DeviceWrapper> list = new ArrayList<>();

    private Context context;

    /**
     * View type for enabled devices, which getItemViewType returns for any enable value other than
     * 0, such as 1 or 2.
     */
    private final int TYE_ENABLE = 1;

    private final int TYE_UNENABLE = 0;

    public SmartLabListAdapter(Context context) {
        this.context = context;
    }

    /**
     * An empty list clears every row.
     */
    public void bindData(List<DeviceWrapper> list) {
        this.list.clear();

        this.list.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Every position with a matching id is replaced in place, so the order is kept. A wrapper with
     * no match leaves the list as it is but still redraws all rows.
     */
    public void updateStatus(DeviceWrapper wrapper) {
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).get_id().equals(wrapper.get_id())){
                // Removing and then adding at the same index keeps the size, so the loop index
                // stays valid.
                list.remove(i);
                list.add(i,wrapper);
            }

        }

        notifyDataSetChanged();
    }
    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType only returns these two constants, so one of the cases always sets view.
        switch (viewType){

            case TYE_ENABLE:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_smartlab, parent, false);
                break;

            case TYE_UNENABLE:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_smartlab_unenable, parent, false);
                break;
        }
        return new DeviceHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: enable 0 gives type 0 and the gray layout, while enable 1 gives type 1.
        return list.get(position).getEnable()==0?TYE_UNENABLE:TYE_ENABLE;
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {
        final DeviceWrapper deviceWrapper = list.get(position);

        final Device device = deviceWrapper.getDevice();

        holder.deviceName.setText(deviceWrapper.getTitle());

        String type = deviceWrapper.getType();

        // Types 1, 5 and 7 use the bound/unbound wording, and any other type, null included, uses
        // the opened/not-opened wording.
        if ("1".equals(type)
                || "5".equals(type)
                || "7".equals(type)) {
            // no_bind shows when the device has no URL, and is_bind shows when it has one.
            setStatus(holder.deviceStatus, device, R.string.no_bind, R.string.is_bind);
        } else {
            setStatus(holder.deviceStatus, device, R.string.no_open, R.string.is_open);
        }


        String cover = deviceWrapper.getCover();
        // This runs after setStatus, so a disabled device's gray status color overrides the color
        // setStatus chose, and its gray cover replaces the normal one.
        if(deviceWrapper.getEnable()==0){
            cover = deviceWrapper.getGray_cover();

            holder.deviceStatus.setTextColor(context.getResources().getColor(R.color.dark_gray_9999));
        }

        FrescoImageUtils.loadImage(holder.deviceImage, FileUrlUtils.getImageUrlWithDomain(cover));

        // A new listener is built on every bind with the current wrapper and device, so a recycled
        // row never keeps the previous item's click target.
        holder.contentView.setOnClickListener(new DeviceItemClickListener(this, deviceWrapper, device));
    }

    /**
     * resid_on is shown in pink when the device is null or its URL is empty, and resid_off is
     * shown in the light text color when the URL is present.
     */
    public void setStatus(TextView status, Device device, int resid_on, int resid_off) {
        if (device != null && !TextUtils.isEmpty(device.getUrl())) {
            status.setText(resid_off);
            status.setTextColor(context.getResources().getColor(R.color.light_text_color));
        } else {
            status.setText(resid_on);
            status.setTextColor(context.getResources().getColor(R.color.lightPink));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DeviceHolder extends RecyclerView.ViewHolder {

        View contentView;

        @BindView(R.id.device_image)
        SimpleDraweeView deviceImage;

        @BindView(R.id.device_name)
        TextView deviceName;

        @BindView(R.id.device_status)
        TextView deviceStatus;

        public DeviceHolder(View itemView) {
            super(itemView);

            // Kept so onBindViewHolder can attach the click listener to the whole row.
            this.contentView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stored with package access and never called inside this class.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onOnItemClick(DeviceWrapper deviceWrapper, boolean isBind);
    }

}
