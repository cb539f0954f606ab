/*
 * Extends the header binding with the class-group views. The super constructor fills the logo,
 * title and time fields first, and this constructor then adds the image grid, the content text and
 * the creator name. unbind releases the fields in the same layered order.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;

public class BaseHomeAdapter$ClassGroupViewHolder_ViewBinding<T extends BaseHomeAdapter.ClassGroupViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
    @UiThread
    public BaseHomeAdapter$ClassGroupViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind clears this.target, so the subclass fields can
        // still be nulled afterwards; super.unbind also throws if the binding was already
        // released.
        T target = this.target;

        super.unbind();

        target.flow149ImgLayout = null;
        target.tvContent = null;
        target.tvCreatorDisplayName = null;
    }
}
