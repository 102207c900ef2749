/*
 * Shows each DiseaseLabel as an item_msg1_a1 row with its name and a check image chosen from its
 * click flag, loaded through Glide with the Context passed to the constructor.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.DiseaseLabel;

import java.util.List;

public class MsgFragmentA1Adapter extends BaseQuickAdapter<DiseaseLabel, BaseViewHolder> {
    private Context context;

    public MsgFragmentA1Adapter(Context context, @Nullable List<DiseaseLabel> data) {
        super(R.layout.item_msg1_a1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseLabel item) {
        ImageView imgCheck=helper.getView(R.id.img_check);
        // Only isClick equal to 1 gives zp_zhong; any other value, including 0, gives zp_yuan, so
        // every bind sets an image on the recycled view.
        if(item.getIsClick()==1){
            Glide.with(context).load(R.mipmap.zp_zhong).into(imgCheck);
        }else {
            Glide.with(context).load(R.mipmap.zp_yuan).into(imgCheck);
        }

        helper.setText(R.id.tv_name, item.getName());

    }
}
