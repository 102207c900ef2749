/*
 * Binds each ArticleEntity to an item_keyan_rcv row: a head image loaded by Glide with the
 * constructor's Context, plus the title, creation time and read count.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.ArticleEntity;

import java.util.List;

public class KeYanRcvAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {
    private Context context;
    public KeYanRcvAdapter(Context context, @Nullable List<ArticleEntity> data) {
        super(R.layout.item_keyan_rcv, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        // Null entries are skipped so that no getter is called on them.
        if(item==null){
            return;
        }
        ImageView imgHead=helper.getView(R.id.img_head);

        // If the image fails to load, img_bg is shown instead.
        Glide.with(context).load(item.getImg()).error(R.mipmap.img_bg).into(imgHead);
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreateTime());
        // Appending an empty string turns the read count into text for setText.
        helper.setText(R.id.tv_test,item.getReadNum()+"");

    }
}
