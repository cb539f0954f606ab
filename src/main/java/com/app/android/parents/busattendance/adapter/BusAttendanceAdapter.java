/*
 * Builds the rows of a RecyclerView timeline of bus attendance records, split into an enter
 * section and a leave section, each row keyed by a numeric attendance type. bindDatas (or
 * bindEmptyData, which the constructor calls) hands maps keyed by type to createData. createData
 * clears both lists, rebuilds them through getDatas in a fixed type order, recomputes the
 * highlighted row in getLastPosition and refreshes the view. Adapter positions cover enters first,
 * then leaves. onBindViewHolder reads both lists and lastPosition to choose the row's label, icon,
 * colours and time text, and whether to show a go-home button that reports taps to an optional
 * listener.
 */
package com.app.android.parents.busattendance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.parents.R;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.data.attendance.entity.BusAttendanceEntity;
import com.app.data.attendance.model.BusAttendanceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusAttendanceAdapter extends RecyclerView.Adapter<BusAttendanceAdapter.ViewHolder>{
    private Context context;

    /**
     * Rows of the enter section. Once createData has run, the list holds a type "0" start row plus
     * at least one more row, so index 1 always exists.
     */
    private List<BusAttendanceEntity> enters = new ArrayList<>();
    /**
     * Rows of the leave section. Once createData has run, the first row is type 4 and the last is
     * type 5, so leaves.size() - 2 always exists.
     */
    private List<BusAttendanceEntity> leaves = new ArrayList<>();

    /**
     * Adapter position of the row to highlight, counted across both sections. A value of 0 means
     * no row carries a time, so nothing is highlighted.
     */
    private int lastPosition = 0;

    private OnGoHomeClickListener onGoHomeClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tripType;
        ImageView iconType;
        TextView title;
        TextView time;
        TextView status;
        LinearLayout contentLayout;
        TextView enterGoHome;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            tripType = (TextView) itemView.findViewById(R.id.trip_type);
            iconType = (ImageView) itemView.findViewById(R.id.icon_type);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            status = (TextView) itemView.findViewById(R.id.status);

            contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
            enterGoHome = (TextView) itemView.findViewById(R.id.enter_go_home);
            divider = itemView.findViewById(R.id.divider_two);
            this.itemView = itemView;
        }
    }

    public interface OnGoHomeClickListener{
        void onClick();
    }

    public BusAttendanceAdapter(Context context) {
        this.context = context;
        bindEmptyData();
    }

    /**
     * The parameter lists are only indexed by type here; the fields of the same name are rebuilt
     * by createData. If a type appears twice, the later record replaces the earlier one. A type
     * string that is not an integer makes parseInt throw before any state changes.
     */
    public void bindDatas(List<BusAttendanceModel.BusAttendance> enters, List<BusAttendanceModel.BusAttendance> leaves){
        Map<Integer,BusAttendanceModel.BusAttendance> enterMaps = new HashMap<>();
        Map<Integer,BusAttendanceModel.BusAttendance> leaveMaps = new HashMap<>();
        for (int i = 0;i < enters.size();i++){
            BusAttendanceModel.BusAttendance bus = enters.get(i);
            enterMaps.put(Integer.parseInt(bus.getAttendance_type()),bus);
        }

        for (int i = 0;i < leaves.size();i++){
            BusAttendanceModel.BusAttendance bus = leaves.get(i);
            leaveMaps.put(Integer.parseInt(bus.getAttendance_type()),bus);
        }
        createData(enterMaps,leaveMaps);
    }

    /**
     * Gives placeholder rows only: enters becomes [0, 3] and leaves becomes [4, 5], all with empty
     * times.
     */
    public void bindEmptyData(){
        createData(new HashMap<Integer, BusAttendanceModel.BusAttendance>(),new HashMap<Integer, BusAttendanceModel.BusAttendance>());
    }

    /**
     * Appends to the lists without clearing them, so it relies on createData having cleared both
     * first. Types without a record are skipped, except the school and home rows listed below.
     */
    public void getDatas(Integer[] types, boolean isEnter, Map<Integer,BusAttendanceModel.BusAttendance> maps){
        // the enter list always starts with a "0" (start) row
        if (isEnter){
            enters.add(new BusAttendanceEntity("","","","0"));
        }
        for (int i = 0 ; i < types.length;i++){
            BusAttendanceModel.BusAttendance data = maps.get(types[i]);
            if (data != null){
                BusAttendanceEntity entity = new BusAttendanceEntity(data.getStudent_id(),data.getStudent_name(),data.getAttendance_time(),data.getAttendance_type());
                if (isEnter){
                    enters.add(entity);
                } else {
                    leaves.add(entity);
                }
            } else {
                // school and home rows are shown even without a record
                if (types[i] == 3 && isEnter){
                    BusAttendanceEntity entity = new BusAttendanceEntity("","","",types[i] + "");
                    enters.add(entity);
                }else if ((types[i] == 4 || types[i] == 5) && !isEnter){
                    BusAttendanceEntity entity = new BusAttendanceEntity("","","",types[i] + "");
                    leaves.add(entity);
                }
            }
        }
        // Runs after each section is filled. The value that counts is the one from the leave call,
        // which runs last.
        getLastPosition();
    }

    /**
     * Finds the last row with a time in each section. An enter-only match gives its own index. No
     * match gives 0. Any leave match gives enters.size() plus the index within leaves.
     */
    public void getLastPosition(){
        boolean isEnterLast = false;
        boolean isLeaveLast = false;
        int enterLast = 0;
        int leaveLast = 0;
        for (int i = 0;i < enters.size();i ++){
            if (!enters.get(i).getAttendance_time().equals("")){
                isEnterLast = true;
                enterLast = i;
            }
        }

        for (int i = 0;i < leaves.size();i ++){
            if (!leaves.get(i).getAttendance_time().equals("")){
                isLeaveLast = true;
                leaveLast = i;
                // A filled type "2" row in the leave section moves the highlight to the final home
                // row. Example: enters of size 3 and leaves [4, 1, 2, 5] with type 2 filled give
                // leaveLast = 3, so lastPosition = 6.
                if (leaves.get(i).getAttendance_type().equals("2")){
                    leaveLast = leaves.size() - 1;
                }
            }
        }
        if ((isEnterLast && !isLeaveLast)){
            lastPosition = enterLast;
        } else if (!isEnterLast && !isLeaveLast){
            lastPosition = 0;
        } else {
            lastPosition = enters.size() + leaveLast ;
        }
    }

    @Override
    public BusAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_busattendace, parent, false);
        return new BusAttendanceAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BusAttendanceAdapter.ViewHolder holder, int position) {
        // Adds a 22dp top margin above the first section label.
        if (position == 0){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.tripType.getLayoutParams();
            params.setMargins(0, ScreenUtils.dip2px(context,22),0,0);
        }
        BusAttendanceEntity entity;
        if (position < enters.size()){
            entity = enters.get(position);
            holder.tripType.setText(R.string.enter_school);
            holder.tripType.setBackgroundResource(R.drawable.green_radius);
            // The section label is shown only on the first row of each section.
            holder.tripType.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            getImageStatus(holder,entity,true);
        } else {
            int index = position - enters.size();
            entity = leaves.get(index);
            holder.tripType.setText(R.string.leave_school);
            holder.tripType.setBackgroundResource(R.drawable.blue_radius);
            holder.tripType.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            getImageStatus(holder,entity,false);
        }
        // The highlighted row gets a circle in its section's colour and 3dp padding. Every other
        // row resets both, because holders are reused across positions.
        if (lastPosition != 0 && lastPosition == position){
            if (lastPosition < enters.size()) {
                holder.iconType.setBackgroundResource(R.drawable.green_circle);
            } else {
                holder.iconType.setBackgroundResource(R.drawable.blue_circle);
            }
            int padding = ScreenUtils.dip2px(context, 3);
            holder.iconType.setPadding(padding, padding, padding, padding);
        } else {
            holder.iconType.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.iconType.setPadding(0, 0, 0, 0);
        }

        // The divider below the very last row is hidden.
        if (position == (getItemCount() - 1)){
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        int colorRes;
        // The start row has no time of its own, so it turns black once the row after it,
        // enters[1], has a time.
        if (entity.getAttendance_type().equals("0")){
            BusAttendanceEntity enter = enters.get(1);
            if (enter.getAttendance_time().equals("")){
                colorRes =  R.color.dark_gray_9999;
            } else {
                colorRes =  R.color.black_text_color;
            }
        } else {
            if (entity.getAttendance_time().equals("")){
                colorRes = R.color.dark_gray_9999;
            } else {
                colorRes = R.color.black_text_color;
            }
        }
        holder.title.setTextColor(context.getResources().getColor(colorRes));

        // The go-home button appears only on the home row, and only once the school arrival (the
        // last enter row) or the leave row just before home has a time.
        if (entity.getAttendance_type().equals("5") && (!enters.get(enters.size() - 1).getAttendance_time().equals("") || !leaves.get(leaves.size() - 2).getAttendance_time().equals(""))){
            holder.enterGoHome.setVisibility(View.VISIBLE);
            // In effect the button is red and tappable when home has no time and the row before
            // home is not type "2". Example: leaves [4 filled, 5 empty] give the red button, while
            // leaves [4, 1, 2 filled, 5] give the green label.
            if (entity.getAttendance_time().equals("") && (!entity.getAttendance_time().equals("") || !leaves.get(leaves.size() - 2).getAttendance_type().equals("2"))){
                holder.title.setTextColor(context.getResources().getColor(R.color.dark_gray_9999));
                holder.enterGoHome.setText(context.getResources().getText(R.string.enter_go_home));
                holder.enterGoHome.setBackgroundResource(R.drawable.red_radius);
                holder.enterGoHome.setClickable(true);
                holder.enterGoHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onGoHomeClickListener != null){
                            onGoHomeClickListener.onClick();
                        }
                    }
                });
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.black_text_color));
                holder.enterGoHome.setText(context.getResources().getText(R.string.go_home));
                holder.enterGoHome.setBackgroundResource(R.drawable.green_radius);
                holder.enterGoHome.setClickable(false);
                // Clears any highlight circle set above, since a drop-off or an arrival home makes
                // the home row finished.
                holder.iconType.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        } else {
            holder.enterGoHome.setVisibility(View.GONE);
        }

        holder.title.setText(getText(entity));
        setTimeText(holder,entity);
    }

    @Override
    public int getItemCount() {
        // Enter rows come first, so positions below enters.size() are enter rows and the remaining
        // positions map to leaves.
        return enters.size() + leaves.size();
    }

    /**
     * The type orders fix the row order: enter rows 1, 2, 3 after the start row, and leave rows 4,
     * 1, 2, 5.
     */
    public void createData(Map<Integer,BusAttendanceModel.BusAttendance> enterMaps, Map<Integer,BusAttendanceModel.BusAttendance> leaveMaps){
        enters.clear();
        leaves.clear();
        getDatas(new Integer[]{1,2,3},true,enterMaps);
        getDatas(new Integer[]{4,1,2,5},false,leaveMaps);
        notifyDataSetChanged();
    }

    /**
     * Unknown types, and type "5", fall through to the go-home label.
     */
    public int getText(BusAttendanceEntity entity){
        int i = R.string.trip_go_home;
        if (entity.getAttendance_type().equals("0")){
            i = R.string.trip_leave;
        } else if (entity.getAttendance_type().equals("1")){
            i = R.string.trip_go_bus;
        } else if (entity.getAttendance_type().equals("2")){
            i = R.string.trip_out_bus;
        } else if (entity.getAttendance_type().equals("3")){
            i = entity.getAttendance_time().equals("") ? R.string.trip_wait_go_school : R.string.trip_go_school;
        } else if (entity.getAttendance_type().equals("4")){
            i = entity.getAttendance_time().equals("") ? R.string.trip_wait_out_school : R.string.trip_out_school;
        } else if (entity.getAttendance_type().equals("5")){

        }
        return i;
    }

    /**
     * Types without a specific label, such as 0 and 5, use the generic time label.
     */
    public int getTimeText(String type){
        return type.equals("1") ? R.string.trip_go_bus_time :
                type.equals("2") ? R.string.trip_out_bus_time :
                        type.equals("3") ? R.string.trip_go_school_time :
                                type.equals("4") ? R.string.trip_out_school_time : R.string.trip_time;
    }

    public void setTimeText(ViewHolder holder,BusAttendanceEntity model){
        // The home row never shows a time, even when it has one.
        if (model.getAttendance_time().equals("") || model.getAttendance_type().equals("5")){
            holder.time.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
        }
        // The text is set even while hidden, so a reused holder never keeps a previous row's time.
        holder.time.setText(context.getString(getTimeText(model.getAttendance_type())) + model.getAttendance_time());
    }

    /**
     * Icons are grey while a row has no time. Once it has a time, they are green in the enter
     * section and blue in the leave section, except the home icon, which is always blue.
     */
    public void getImageStatus(ViewHolder holder,BusAttendanceEntity entity,boolean isEnter){
        int iconRes = 0;
        if (entity.getAttendance_type().equals("0")){
            // Like its title colour, the start row's icon follows enters[1].
            BusAttendanceEntity leave = enters.get(1);
            if (leave.getAttendance_time().equals("")){
                iconRes = R.mipmap.ic_start_grey;
            } else {
                iconRes = R.mipmap.ic_start_green;
            }
        } else if (entity.getAttendance_type().equals("1") || entity.getAttendance_type().equals("2")){
            if (entity.getAttendance_time().equals("")){
                iconRes = R.mipmap.ic_bus_grey;
            } else if (isEnter){
                iconRes = R.mipmap.ic_bus_green;
            } else {
                iconRes = R.mipmap.ic_bus_blue;
            }
        } else if (entity.getAttendance_type().equals("3") || entity.getAttendance_type().equals("4")){
            if (entity.getAttendance_time().equals("")){
                iconRes =R.mipmap.ic_school_grey;
            } else if (isEnter) {
                iconRes = R.mipmap.ic_school_green;
            } else {
                iconRes =R.mipmap.ic_school_blue;
            }
        } else if (entity.getAttendance_type().equals("5")){
            if (entity.getAttendance_time().equals("")){
                iconRes =R.mipmap.ic_home_grey;
            } else {
                iconRes = R.mipmap.ic_home_blue;
            }
        }
        holder.iconType.setImageResource(iconRes);
    }

    /**
     * A null listener is allowed; taps are then ignored.
     */
    public void setOnGoHomeClickListener(OnGoHomeClickListener onGoHomeClickListener) {
        this.onGoHomeClickListener = onGoHomeClickListener;
    }
}
