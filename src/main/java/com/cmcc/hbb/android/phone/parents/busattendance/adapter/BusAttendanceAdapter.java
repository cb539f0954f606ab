/*
 * Builds a two-section bus attendance timeline for a RecyclerView: the first section covers the
 * trip to school and the second the trip home, and each row is a BusAttendanceEntity. bindDatas
 * and bindEmptyData key the incoming records by numeric type and pass them to createData.
 * createData clears both lists, refills them through getDatas in a fixed type order, and lets
 * getLastPosition pick the row to highlight before refreshing. onBindViewHolder maps an adapter
 * position onto enters first and leaves after it. It then picks text, icons, colors and the
 * go-home button from the row's type and whether its time is empty.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.data.attendance.entity.BusAttendanceEntity;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusAttendanceAdapter extends RecyclerView.Adapter<BusAttendanceAdapter.ViewHolder> {


    /**
     * Rows of the school-bound section. After createData it always starts with a type "0"
     * placeholder and ends with a row for type 3, so it holds two to four entries.
     */
    private List<BusAttendanceEntity> enters = new ArrayList<>();
    /**
     * Rows of the homeward section. After createData it always starts with a row for type 4 and
     * ends with one for type 5, so it holds two to four entries. onBindViewHolder relies on both
     * minimum sizes when it reads enters index 1 and leaves index size minus 2.
     */
    private List<BusAttendanceEntity> leaves = new ArrayList<>();
    private Context context;
    /**
     * Adapter position of the highlighted row, counted across both sections. The value 0 means no
     * highlight; it cannot clash with a real row, because position 0 is always the placeholder,
     * whose time is empty.
     */
    private int lastPosition = 0;

    /**
     * Fills the lists with placeholders at once, so a new adapter shows four rows (types 0 and 3,
     * then 4 and 5) before any data arrives.
     */
    public BusAttendanceAdapter(Context context) {
        this.context = context;
        bindEmptyData();

    }

    /**
     * Each attendance_type must parse as an integer, or Integer.parseInt throws. A later record
     * with the same type replaces an earlier one in the map. Types missing from the section's
     * order in createData are dropped.
     */
    public void bindDatas(List<BusAttendanceModel.BusAttendance> enterDatas, List<BusAttendanceModel.BusAttendance> leavesDatas) {
        Map<Integer, BusAttendanceModel.BusAttendance> enterMap = new HashMap<>();
        Map<Integer, BusAttendanceModel.BusAttendance> leaveMap = new HashMap<>();
        for (int i = 0; i < enterDatas.size(); i++) {
            BusAttendanceModel.BusAttendance attendance = enterDatas.get(i);
            enterMap.put(Integer.parseInt(attendance.getAttendance_type()), attendance);
        }
        for (int i = 0; i < leavesDatas.size(); i++) {
            BusAttendanceModel.BusAttendance attendance = leavesDatas.get(i);
            leaveMap.put(Integer.parseInt(attendance.getAttendance_type()), attendance);
        }
        createData(enterMap, leaveMap);
    }

    /**
     * Empty maps give the placeholder-only layout and reset the highlight to 0.
     */
    public void bindEmptyData() {
        Map<Integer, BusAttendanceModel.BusAttendance> enterMap = new HashMap<>();
        Map<Integer, BusAttendanceModel.BusAttendance> leaveMap = new HashMap<>();
        createData(enterMap, leaveMap);
    }

    /**
     * Appends to enters or leaves in the order of types, so callers must clear the lists first, as
     * createData does. A missing record yields an empty placeholder only for rows every timeline
     * shows: type 3 on the enter side, types 4 and 5 on the leave side. Missing types 1 and 2 are
     * skipped.
     */
    public void getDatas(Integer[] types, boolean enter, Map<Integer, BusAttendanceModel.BusAttendance> maps) {
        if (enter) {
            // The leading enter row carries no record; its look is later taken from enters index
            // 1.
            enters.add(new BusAttendanceEntity("", "", "", "0"));
        }
        for (int i = 0; i < types.length; i++) {
            BusAttendanceModel.BusAttendance attendance = maps.get(types[i]);
            if (attendance != null) {
                BusAttendanceEntity entity = new BusAttendanceEntity(attendance.getStudent_id(), attendance.getStudent_name(), attendance.getAttendance_time(), attendance.getAttendance_type());
                if (enter) {
                    enters.add(entity);
                } else {
                    leaves.add(entity);
                }
            } else {
                if (types[i] == 3 && enter) {
                    BusAttendanceEntity entity = new BusAttendanceEntity("", "", "", types[i] + "");
                    enters.add(entity);
                } else if (!enter && (types[i] == 4 || types[i] == 5)) {
                    BusAttendanceEntity entity = new BusAttendanceEntity("", "", "", types[i] + "");
                    leaves.add(entity);
                }

            }
        }
        // Runs after each section, so the first call sees an empty leaves list; only the call
        // after the leave section sets the final value.
        getLastPosition();
    }

    /**
     * Finds the latest row with a recorded time. Any recorded leave row wins over enter rows, and
     * its index is shifted by enters.size() to become an adapter position.
     */
    public void getLastPosition() {
        boolean isLastEnter = false;
        boolean isLastLeave = false;
        int enterLastPosition = 0;
        int leaveLastPosition = 0;
        for (int i = 0; i < enters.size(); i++) {
            if (!enters.get(i).getAttendance_time().equals("")) {
                isLastEnter = true;
                enterLastPosition = i;
            }
        }
        for (int i = 0; i < leaves.size(); i++) {
            if (!leaves.get(i).getAttendance_time().equals("")) {
                isLastLeave = true;
                // A recorded type "2" row moves the leave index to the last row, the one for type
                // 5.
                leaveLastPosition = leaves.get(i).getAttendance_type().equals("2") ? leaves.size() - 1 : i;
            }
        }
        if (isLastEnter && !isLastLeave) {
            lastPosition = enterLastPosition;
        } else if (!isLastEnter && !isLastLeave) {
            lastPosition = 0;
        } else {
            // Example: four enter rows and leaves 4, 1, 2, 5 with times on the first three give
            // leaveLastPosition 3, so lastPosition is 3 + 4 = 7, the final row.
            lastPosition = leaveLastPosition + enters.size();
        }

    }

    @Override
    public BusAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_busattendace, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusAttendanceAdapter.ViewHolder holder, int position) {
        // The first row gets a 22 dp top margin on its section label.
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.tripType.getLayoutParams();
            params.setMargins(0, ScreenUtils.dip2px(context, 22), 0, 0);
        }
        BusAttendanceEntity entity;
        // Positions below enters.size() belong to the enter section. The rest index leaves after
        // subtracting that size; with three enter rows, position 4 is leaves index 1.
        if (position < enters.size()) {
            entity = enters.get(position);
            holder.tripType.setText(R.string.enter_school);
            holder.tripType.setBackgroundResource(R.drawable.green_radius);
            // Only the first row of each section shows its label.
            holder.tripType.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            getImageStatus(holder, entity, true);
        } else {
            int position2 = position - enters.size();
            entity = leaves.get(position2);
            holder.tripType.setText(R.string.leave_school);
            holder.tripType.setBackgroundResource(R.drawable.blue_radius);
            holder.tripType.setVisibility(position2 == 0 ? View.VISIBLE : View.GONE);
            getImageStatus(holder, entity, false);
        }
        // The highlighted row gets a circle in its section color and 3 dp padding around the icon.
        // Every other row has both reset, since row views are reused.
        if (lastPosition != 0 && lastPosition == position) {
            if (lastPosition < enters.size()) {
                holder.iconType.setBackgroundResource(R.drawable.green_circle);
            } else {
                holder.iconType.setBackgroundResource(R.drawable.blue_circle);
            }
            int padding = ScreenUtils.dip2px(context, 3);
            holder.iconType.setPadding(padding, padding,padding,padding);

        } else {
            holder.iconType.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.iconType.setPadding(0,0,0,0);
        }
        // The last row hides its divider; INVISIBLE keeps the divider's space.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The leading placeholder turns grey when enters index 1, the first row after it, has no
        // time. Other rows turn grey when their own time is empty.
        boolean isNotSend = entity.getAttendance_type().equals("0") ? (enters.get(1).getAttendance_time().equals("")) : (entity.getAttendance_time().equals(""));
        holder.title.setTextColor(context.getResources().getColor(isNotSend ? R.color.dark_gray_9999 : R.color.black_text_color));

        // The go-home button appears only on the type "5" row. It also needs a recorded time on
        // either the final enter row or the leave row just before the type 5 row.
        if (entity.getAttendance_type().equals("5")
                && (!enters.get(enters.size() - 1).getAttendance_time().equals("") || !leaves.get(leaves.size() - 2).getAttendance_time().equals(""))) {
            holder.enterGoHome.setVisibility(View.VISIBLE);
            // The condition holds exactly when the type 5 row has no time and the row before it is
            // not type "2". Then a red, clickable button forwards taps to the listener, if one is
            // set. Otherwise the button shows a green, non-clickable state, and the icon highlight
            // set above is cleared.
            if (entity.getAttendance_time().equals("") && (!entity.getAttendance_time().equals("") || !leaves.get(leaves.size() - 2).getAttendance_type().equals("2"))) {
                holder.title.setTextColor(context.getResources().getColor(R.color.dark_gray_9999));
                holder.enterGoHome.setText(context.getResources().getText(R.string.enter_go_home));
                holder.enterGoHome.setBackgroundResource(R.drawable.red_radius);
                holder.enterGoHome.setClickable(true);
                holder.enterGoHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onGoHomeClickListener != null) {
                            onGoHomeClickListener.onClick();
                        }
                    }
                });
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.black_text_color));
                holder.enterGoHome.setText(context.getResources().getText(R.string.go_home));
                holder.enterGoHome.setBackgroundResource(R.drawable.green_radius);
                holder.enterGoHome.setClickable(false);
                holder.iconType.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            }
        } else {
            holder.enterGoHome.setVisibility(View.GONE);
        }

        holder.title.setText(getText(entity));
        setTimeText(holder, entity);
    }

    /**
     * Total rows across both sections; with the constructor's placeholders this is 4.
     */
    @Override
    public int getItemCount() {
        return enters.size() + leaves.size();
    }

    /**
     * Clears both lists before rebuilding, so each call replaces the whole timeline. The arrays
     * fix the display order: enter types 1, 2, 3 and leave types 4, 1, 2, 5.
     */
    public void createData(Map<Integer, BusAttendanceModel.BusAttendance> enterMap, Map<Integer, BusAttendanceModel.BusAttendance> leaveMap) {
        enters.clear();
        leaves.clear();

        Integer[] enter = new Integer[]{1, 2, 3};
        getDatas(enter, true, enterMap);

        Integer[] leave = new Integer[]{4, 1, 2, 5};
        getDatas(leave, false, leaveMap);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once by id, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tripType;
        ImageView iconType;
        TextView title;
        TextView time;
        TextView status;
        LinearLayout contentLayout;
        TextView enterGoHome;
        View divider;
        View itemView;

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

    /**
     * Picks the row's title string by type. Types 3 and 4 switch to a waiting wording when the
     * time is empty, and any unlisted type falls back to the go-home title.
     */
    public int getText(BusAttendanceEntity entity) {
        if (entity.getAttendance_type().equals("0")) {
            return R.string.trip_leave;
        } else if (entity.getAttendance_type().equals("1")) {
            return R.string.trip_go_bus;
        } else if (entity.getAttendance_type().equals("2")) {
            return R.string.trip_out_bus;
        } else if (entity.getAttendance_type().equals("3")) {
            if (entity.getAttendance_time().equals("")) {
                return R.string.trip_wait_go_school;
            } else {
                return R.string.trip_go_school;
            }
        } else if (entity.getAttendance_type().equals("4")) {
            if (entity.getAttendance_time().equals("")) {
                return R.string.trip_wait_out_school;
            } else {
                return R.string.trip_out_school;
            }
        } else if (entity.getAttendance_type().equals("5")) {
            return R.string.trip_go_home;
        } else {
            return R.string.trip_go_home;
        }
    }

    /**
     * Null until setOnGoHomeClickListener is called; taps on the go-home button do nothing while
     * it is null.
     */
    OnGoHomeClickListener onGoHomeClickListener;

    public void setOnGoHomeClickListener(OnGoHomeClickListener onGoHomeClickListener) {
        this.onGoHomeClickListener = onGoHomeClickListener;
    }

    /**
     * Label placed before the time text; type 0, type 5 and any unlisted type share the generic
     * label.
     */
    public int getTimeText(String type) {
        if (type.equals("1")) {
            return R.string.trip_go_bus_time;
        } else if (type.equals("2")) {
            return R.string.trip_out_bus_time;
        } else if (type.equals("3")) {
            return R.string.trip_go_school_time;
        } else if (type.equals("4")) {
            return R.string.trip_out_school_time;
        } else {
            return R.string.trip_time;
        }
    }

    public void setTimeText(BusAttendanceAdapter.ViewHolder holder, BusAttendanceEntity entity) {
        // time and status are shown only for recorded entries other than type 5
        if (entity.getAttendance_time().equals("") || entity.getAttendance_type().equals("5")) {
            holder.time.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);

        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
        }
        // The text is set even when hidden, so a reused view always holds this row's label and
        // time.
        holder.time.setText(context.getString(getTimeText(entity.getAttendance_type())) + entity.getAttendance_time());
    }

    /**
     * Chooses the row's icon: grey when the time is empty, otherwise green in the enter section
     * and blue in the leave section. The type 5 home icon is only grey or blue. An unlisted type
     * leaves iconId at 0.
     */
    public void getImageStatus(BusAttendanceAdapter.ViewHolder holder, BusAttendanceEntity entity, boolean enter) {
        int iconId = 0;
        if (entity.getAttendance_type().equals("0")) {
            // Like the title color, the start icon follows enters index 1 rather than its own
            // empty time.
            iconId = (enters.get(1).getAttendance_time().equals("")) ? R.mipmap.ic_start_grey : R.mipmap.ic_start_green;
        } else if (entity.getAttendance_type().equals("1")
                || entity.getAttendance_type().equals("2")) {
            iconId = (entity.getAttendance_time().equals("")) ? R.mipmap.ic_bus_grey : enter ? R.mipmap.ic_bus_green : R.mipmap.ic_bus_blue;
        } else if (entity.getAttendance_type().equals("3")
                || entity.getAttendance_type().equals("4")) {
            iconId = (entity.getAttendance_time().equals("")) ? R.mipmap.ic_school_grey : enter ? R.mipmap.ic_school_green : R.mipmap.ic_school_blue;
        } else if (entity.getAttendance_type().equals("5")) {
            iconId = (entity.getAttendance_time().equals("")) ? R.mipmap.ic_home_grey : R.mipmap.ic_home_blue;
        }
        holder.iconType.setImageResource(iconId);
    }

    /**
     * Callback for taps on the go-home button; it carries no row data.
     */
    public interface OnGoHomeClickListener {
        void onClick();
    }

}
