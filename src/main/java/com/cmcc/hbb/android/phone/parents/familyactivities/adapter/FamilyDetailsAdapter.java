/*
 * Feeds a RecyclerView that shows one activity's details. Row 0 is a header built from the
 * ActivityDetailEntity's content, first course and status, and each later row is one
 * HomeworkEntity from the model's homework list. bindData swaps in the model, and the RecyclerView
 * then calls getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder; remove edits
 * the homework list in place and refreshes. Both holder types bind their views through
 * ButterKnife. Click handling goes to listener objects that are given this adapter, and the caller
 * supplies an OnItemOptionsClicklistener through the setter.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.FlowImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity;

import java.util.List;

public class FamilyDetailsAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Starts as an empty entity, and bindData never stores null, so every method can call model
     * getters without checking model itself.
     */
    ActivityDetailEntity model = new ActivityDetailEntity();
    private Context context;
    OnItemOptionsClicklistener optionsClickListener;
    public FamilyDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; positions 1 and 2, for example, are both content rows.
        return position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header: 3 homeworks give 4 rows, and a null list still
        // yields the header alone.
        if(model.getHomeworks()!=null) {
            return model.getHomeworks().size() + 1;
        }else{
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so TYPE_HEAD inflates the header layout and any
        // other value inflates the item layout.
        if(viewType == TYPE_HEAD) {
            View v = LayoutInflater.from(context).inflate(R.layout.activity_parent_info_header, parent, false);
            return new HeaderHolder(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.activity_parent_info_items, parent, false);
        return new ContentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            final HeaderHolder headerHolder = (HeaderHolder) holder;
            // Empty or missing content hides the whole activity block rather than showing a blank
            // text.
            if(StringUtils.isEmpty(model.getContent())){
                headerHolder.activityLayout.setVisibility(View.GONE);
            }else{
                headerHolder.activityLayout.setVisibility(View.VISIBLE);
                headerHolder.activityText.setText(model.getContent());
            }
            //显示第一个课程的名称
            if(model.getCourses()!=null&& model.getCourses().size()>0) {
                headerHolder.courseLayout.setVisibility(View.VISIBLE);
                headerHolder.courseText.setText(model.getCourses().get(0).getTitle());
            }else{
                headerHolder.courseLayout.setVisibility(View.GONE);
            }
            // Status "1" labels the button "再发一次" (send again), and any other status, null
            // included, labels it "马上完成" (finish now). remove sets the status to "0" when the last
            // homework goes.
            if("1".equals(model.getStatus())){
                headerHolder.publishText.setText("再发一次");
            }else{
                headerHolder.publishText.setText("马上完成");
            }
            // New listeners are created on every bind, so a recycled header never keeps handlers
            // tied to earlier data.
            headerHolder.publishLayout.setOnClickListener(new PublishClickListener(this, headerHolder));
            headerHolder.courseText.setOnClickListener(new CourseClickListener(this));
            List<HomeworkEntity> homeworks = model.getHomeworks();
            // With no homework, the header is stretched to the screen height minus dip2px(52) so
            // the empty view fills the page; otherwise it goes back to wrapping its content. Both
            // branches are needed because a recycled holder keeps the height from its last bind.
            if(homeworks==null||homeworks.size()==0){
                ViewGroup.LayoutParams layoutParams = headerHolder.activity_linear.getLayoutParams();
                layoutParams.height = ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 52f);
                headerHolder.emptyLayout.setVisibility(View.VISIBLE);
            }else{
                ViewGroup.LayoutParams layoutParams = headerHolder.activity_linear.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                headerHolder.emptyLayout.setVisibility(View.GONE);
            }
        } else {
            // Content rows are offset by one for the header, so adapter position 2 reads
            // homeworks.get(1).
            final HomeworkEntity entity = model.getHomeworks().get(position - 1);
            ContentHolder contentHolder = (ContentHolder) holder;
            List<String> images = entity.getImages();
            List<ImagesSourceEntity> images_source = entity.getImages_source();
            // The avatar and name come from the current active student, not from the homework
            // entity, so every row shows the same user.
            FrescoImageUtils.loadCircleImage(contentHolder.userImage, ParentConstant.currentActiveStudent.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveStudent.getUser_avatar()));
            contentHolder.userName.setText(ParentConstant.currentActiveStudent.getUser_display_name());
            // created_at must hold a decimal number string, or Long.parseLong throws.
            contentHolder.time.setText(DateUtils.getClassmomentCreateTime(context, Long.parseLong(entity.getCreated_at())));
            contentHolder.flowImage.showImgs(images, images_source);
            contentHolder.flowImage.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {
                @Override
                public void onClick(List<String> images, int position) {
                    PreviewActivity.startPreview(context, images, null, position);
                }
            });
            // Delete shows only on homework whose user_id equals the current student's. INVISIBLE
            // keeps the button's space so the row does not shift. entity.getUser_id() must be
            // non-null.
            contentHolder.delete.setVisibility(entity.getUser_id().equals(ParentConstant.currentActiveStudent.getUser_id()) ? View.VISIBLE : View.INVISIBLE);
            // The adapter position, not the list index, is passed, which is what remove expects.
            contentHolder.delete.setOnClickListener(new HomeworkDeleteClickListener(this, position, entity));

        }
    }

    /**
     * A null model is ignored and the previous data is kept. This method does not notify, so the
     * caller must trigger a refresh.
     */
    public void bindData(ActivityDetailEntity model) {
        if(model!=null){
            this.model = model;
        }
    }

    /**
     * Takes an adapter position: position 3 removes homeworks index 2. Emptying the list resets
     * the status to "0", so the header shows the finish-now label again. notifyDataSetChanged also
     * redraws the header, because its empty view and height depend on the list.
     */
    public void remove(int position) {
        List<HomeworkEntity> homeworks = model.getHomeworks();
        homeworks.remove(position-1);
        if(homeworks.size()==0){
            model.setStatus("0");
        }
        notifyDataSetChanged();

    }

    class HeaderHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.course_layout)
        LinearLayout courseLayout;
        @BindView(R.id.activity_layout)
        LinearLayout activityLayout;
        @BindView(R.id.course_content)
        TextView courseText;
        @BindView(R.id.activity_content)
        TextView activityText;
        @BindView(R.id.activity_linear)
        LinearLayout activity_linear;
        @BindView(R.id.publish_layout)
        RelativeLayout publishLayout;
        @BindView(R.id.publish_text)
        TextView publishText;
        @BindView(R.id.empty_layout)
        LinearLayout emptyLayout;

        @BindView(R.id.familyinfo_syn)
        CheckBox family_syn;
        @BindView(R.id.lianjie)
        ImageView lianjie;
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.flow_image)
        FlowImgLayout flowImage;
        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Contract for host callbacks on the publish, course and delete actions. The listener objects
     * built in onBindViewHolder receive this adapter, whose optionsClickListener field holds the
     * implementation.
     */
    public interface OnItemOptionsClicklistener {
        void onPublishClick(String id,boolean syn);

        void onCourseClick(String url);
        void onItemDelete(int position, String id);
    }
    /**
     * Replaces any earlier listener. The field has no access modifier, so code in this package can
     * read it directly.
     */
    public void setOnItemOptionsClicklistener(OnItemOptionsClicklistener optionsClickListener){
        this.optionsClickListener = optionsClickListener;
    }
}
