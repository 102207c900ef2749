/*
 * Binds course entries to rows that show a cover image, a title and a content text. The cover is
 * loaded with Glide through the context given at construction.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.CourseEntity;

import java.util.List;

public class KeChengRcvAdapter extends BaseQuickAdapter<CourseEntity,BaseViewHolder> {

    private Context context;

    public KeChengRcvAdapter(Context context,@Nullable List<CourseEntity> data) {
        super(R.layout.item_kecheng_rcv,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        ImageView imgHead=helper.getView(R.id.img_head);
        // If the image fails to load, the row shows img_bg instead.
        Glide.with(context).load(item.getImg())
                .error(R.mipmap.img_bg)
                .into(imgHead);

        // The title and content are set straight from the item with no empty check.
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_test,item.getContent());

    }
}
