/*
 * Binds user info entries to group member rows that show a nickname, a photo loaded from the item,
 * and a selection marker image. A GroupRcvCallback can be stored through setGroupRcvCallback.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.HuanXinUserInfoEntity;

import java.util.List;

public class GroupRcvAdapter extends BaseQuickAdapter<HuanXinUserInfoEntity, BaseViewHolder> {

    private Context context;
    private GroupRcvCallback callback;

    public GroupRcvAdapter(Context context, @Nullable List<HuanXinUserInfoEntity> data) {
        super(R.layout.item_group_rcv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuanXinUserInfoEntity item) {
        // The name is written only when the nickname is non-empty.
        if (!TextUtils.isEmpty(item.getNickname()))
            helper.setText(R.id.tv_name, item.getNickname());

        ImageView imgHead = helper.getView(R.id.img_head);
        Glide.with(context).load(item.getPhoto()).into(imgHead);

        ImageView imgClick = helper.getView(R.id.img_click);
        // isClick == 1 shows the zp_zhong marker. Any other value, such as 0, shows zp_yuan.
        if (item.getIsClick() == 1) {
            Glide.with(context).load(R.mipmap.zp_zhong).into(imgClick);
        } else {
            Glide.with(context).load(R.mipmap.zp_yuan).into(imgClick);
        }
    }

    public interface GroupRcvCallback {
        void add(int position, int add);
    }

    /**
     * Replaces any earlier callback, and null clears it.
     */
    public void setGroupRcvCallback(GroupRcvCallback callback) {
        this.callback = callback;
    }
}
