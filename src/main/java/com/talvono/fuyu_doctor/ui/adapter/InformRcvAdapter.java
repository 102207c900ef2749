/*
 * Binds messages to rows that hold two layouts, and msgType picks which one is visible. Ordinary
 * messages use layout1, which has a status-coloured indicator and a next button reporting the row
 * position. Type 12 uses layout2, which takes its image URL, sender name and content URL from the
 * JSON in extend and reports that content URL when tapped. MessageAdapterCallBack receives both
 * kinds of event.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.MessageEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformRcvAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    private MessageAdapterCallBack callBack;

    public InformRcvAdapter(@Nullable List<MessageEntity> data, MessageAdapterCallBack callBack) {
        super(R.layout.item_rcv_msg, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageEntity item) {
        //msgType 12:H5提醒

        if (item.getMsgType() != 12) {
            // Both visibilities are set on every bind, because a recycled row may have last shown
            // the other layout.
            helper.setVisible(R.id.layout1, true);
            helper.setVisible(R.id.layout2, false);

            // Status 1 shows the gray indicator, and any other status shows the red one.
            if(item.getStatus()==1){
                helper.setBackgroundRes(R.id.v_remind, R.drawable.shape_btn_radius_gray2);
            }else {
                helper.setBackgroundRes(R.id.v_remind, R.drawable.shape_btn_radius_red);
            }
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_time, item.getTime());
            helper.setOnClickListener(R.id.layout_next, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null)
                        callBack.next(helper.getPosition());
                }
            });

        } else {//H5
            helper.setVisible(R.id.layout1, false);
            helper.setVisible(R.id.layout2, true);

            helper.setText(R.id.tv_content2, item.getContent());
            helper.setText(R.id.tv_time2, item.getTime());

            String extend = item.getExtend();
            // These defaults stay empty for any field not read from the JSON.
            String contentUrl = "";
            String imgUrl = "";
            String sendName = "";
            try {
                // getString throws JSONException when a key is missing, and the fields after it
                // stay empty. For example, if contentUrl and imgUrl are present but sendName is
                // missing, only the name stays blank.
                JSONObject jsonObject = new JSONObject(extend);
                contentUrl = jsonObject.getString("contentUrl");
                imgUrl = jsonObject.getString("imgUrl");
                sendName = jsonObject.getString("sendName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageView img = helper.getView(R.id.img);
            // mContext is the context held by BaseQuickAdapter.
            Glide.with(mContext).load(imgUrl).into(img);
            helper.setText(R.id.tv_name2, sendName);

            // The final copy lets the anonymous listener capture the parsed URL.
            final String finalContentUri = contentUrl;
            helper.setOnClickListener(R.id.layout2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null)
                        callBack.showH5(finalContentUri);
                }
            });

        }

    }

    public interface MessageAdapterCallBack {
        void next(int position);

        void showH5(String url);
    }
}
