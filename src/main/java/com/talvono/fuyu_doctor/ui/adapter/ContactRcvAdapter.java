/*
 * Binds HuanXinUserInfoEntity contacts to item_contact_rcv rows with nickname and photo. It uses
 * the same layout as ContactRcv2Adapter, but sets the add button tv_add invisible on every row. A
 * click listener is still attached that would report the holder position to a
 * ContactAdapterCallback given through setContactAdapterCallback.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.HuanXinUserInfoEntity;

import java.util.List;

public class ContactRcvAdapter extends BaseQuickAdapter<HuanXinUserInfoEntity, BaseViewHolder> {
    private Context context;
    private ContactAdapterCallback callback;

    public ContactRcvAdapter(Context context, @Nullable List<HuanXinUserInfoEntity> data) {
        super(R.layout.item_contact_rcv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuanXinUserInfoEntity entity) {
        // A null or empty nickname leaves tv_name untouched rather than clearing it.
        if (!TextUtils.isEmpty(entity.getNickname())) {
            helper.setText(R.id.tv_name, entity.getNickname());
        }

        ImageView imageView = helper.getView(R.id.img_head);
        // No error image is set, so a failed photo load has no fallback here.
        Glide.with(context)
                .load(entity.getPhoto())
                .into(imageView);

        // The button is set invisible for every row, so the listener below is not reached by taps.
        helper.setVisible(R.id.tv_add, false);

        helper.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set the field is null and a tap would do nothing.
                if (callback != null) {
                    callback.add(helper.getPosition());
                }
            }
        });

    }

    public void setContactAdapterCallback(ContactAdapterCallback callback) {
        this.callback = callback;
    }

    public interface ContactAdapterCallback {
        void add(int position);
    }
}
