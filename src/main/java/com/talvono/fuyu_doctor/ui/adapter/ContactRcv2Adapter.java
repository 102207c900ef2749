/*
 * Binds HuanXinUserEntity contacts to item_contact_rcv rows with nickname and photo, and makes the
 * add button tv_add visible on every row. A tap on it reports the holder position to the
 * ContactAdapterCallback. That callback is supplied through setContactAdapterCallback after
 * construction rather than in the constructor.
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
import com.talvono.fuyu_doctor.bean.HuanXinUserEntity;

import java.util.List;

public class ContactRcv2Adapter extends BaseQuickAdapter<HuanXinUserEntity, BaseViewHolder> {
    private Context context;
    private ContactAdapterCallback callback;

    public ContactRcv2Adapter(Context context, @Nullable List<HuanXinUserEntity> data) {
        super(R.layout.item_contact_rcv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuanXinUserEntity entity) {
        // A null or empty nickname leaves tv_name untouched rather than clearing it.
        if (!TextUtils.isEmpty(entity.getNickname())) {
            helper.setText(R.id.tv_name, entity.getNickname());
        }

        ImageView imageView = helper.getView(R.id.img_head);
        // No error image is set, so a failed photo load has no fallback here.
        Glide.with(context)
                .load(entity.getPhoto())
                .into(imageView);

        helper.setVisible(R.id.tv_add, true);

        helper.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until setContactAdapterCallback is called the field is null and taps do nothing;
                // the position is read from the holder when clicked.
                if (callback != null) {
                    callback.add(helper.getPosition());
                }
            }
        });

    }

    /**
     * It may be called at any time, since each click reads the field afresh; passing null turns
     * taps off again.
     */
    public void setContactAdapterCallback(ContactAdapterCallback callback) {
        this.callback = callback;
    }

    public interface ContactAdapterCallback {
        void add(int position);
    }
}
