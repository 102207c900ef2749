/*
 * Binds article comments into rows of the item_pingluen_rcv layout, each showing the comment text,
 * the commenting doctor's name and that doctor's photo.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ArticleCommentEntity;

import java.util.List;

public class PingLuenRcvAdapter extends BaseQuickAdapter<ArticleCommentEntity, BaseViewHolder> {
    private Context context;

    public PingLuenRcvAdapter(Context context, @Nullable List<ArticleCommentEntity> data) {
        // The data list may be null, as the annotation allows; it goes straight to
        // BaseQuickAdapter along with the row layout.
        super(R.layout.item_pingluen_rcv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentEntity item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_name, item.getDoctorName());

        ImageView imageView = helper.getView(R.id.img_head);

        // Glide loads the photo into the head view and shows the doctor image if loading fails.
        Glide.with(context).load(item.getDoctorPhoto()).error(R.mipmap.doctor).into(imageView);

    }

}
