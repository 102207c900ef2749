/*
 * Renders PaperResp records into item_msg1_a4_3 rows of six labelled fields, from the title to the
 * page numbers. Taps on a row's delete image go to the listener given at construction. Whether
 * that image shows is fixed for the whole adapter by the constructor flag.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PaperResp;

import java.util.List;

public class MsgFragmentA4Adapter3 extends BaseQuickAdapter<PaperResp, BaseViewHolder> {

    private Context context;

    private onMsgFragmentA4CallBack3 callBack;
    private boolean isShowDelete = false;

    public MsgFragmentA4Adapter3(Context context, boolean isShowDelete, @Nullable List<PaperResp> data, onMsgFragmentA4CallBack3 callBack) {
        super(R.layout.item_msg1_a4_3, data);
        this.callBack = callBack;
        this.context = context;
        this.isShowDelete = isShowDelete;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PaperResp item) {

        helper.setText(R.id.tv_text1, "论文名称：" + item.getPaperTitle());
        helper.setText(R.id.tv_text2, "作者：" + item.getAuthor());
        helper.setText(R.id.tv_text3, "刊名：" + item.getJournalName());
        helper.setText(R.id.tv_text4, "年，卷（期）：" + item.getTime());
        helper.setText(R.id.tv_text5, "在线出版日期：" + item.getTime());
        helper.setText(R.id.tv_text6, "页码：" + item.getJournalPages());

        // The listener is attached even when the image is hidden and passes the holder's position
        // as read at click time; with a null callback nothing happens.
        helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.delete(helper.getPosition());
                }
            }
        });

        helper.setVisible(R.id.img_delete, isShowDelete);




    }

    /**
     * Called with the holder position of the row whose delete image was tapped.
     */
    public interface onMsgFragmentA4CallBack3 {
        void delete(int pos);
    }


}
