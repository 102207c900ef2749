/*
 * Holds a picture-message row. onBindData loads the entity's image path into a fixed square
 * thumbnail and makes a tap open it in ImgDialog. With no path, it cancels any pending load,
 * clears the tag and the click handler, and shows the default picture.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.ui.chat.ChatImageView;
import com.talvono.fuyu_doctor.ui.dialogs.ImgDialog;
import com.talvono.fuyu_doctor.utils.PromptManager;
import com.talvono.fuyu_doctor.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

//图片消息
public class ViewHolder_My_Pic extends IViewHolderLetter {
    public TextView tv_time;
    public CircleImageView civ_photo;
    public ChatImageView chativ_pic;
    public TextView tv_name;

    public ViewHolder_My_Pic(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        tv_time = itemView.findViewById(R.id.tv_time);
        civ_photo = itemView.findViewById(R.id.civ_photo);
        chativ_pic = itemView.findViewById(R.id.chativ_pic);
        tv_name = itemView.findViewById(R.id.tv_name);
    }

    //设置数据
    @Override
    public void onBindData(final PrivateLetterEntity privateLetterEntity) {
        // Any exception during binding is printed and swallowed, so the row may be left partly
        // bound.
        try {
            if (!TextUtils.isEmpty(privateLetterEntity.getImgPath())) {
                // The tag records which path this view is bound to; the empty-path branch resets
                // it to an empty string.
                chativ_pic.setTag(privateLetterEntity.getImgPath());
                Uri uri = Uri.parse(privateLetterEntity.getImgPath());
                // Both sides are 150 dp converted to pixels; centerCrop fills that square, and a
                // failed load shows the default picture.
                Picasso.with(context).load(uri).resize(PromptManager.dip2px(context, 150.0F), PromptManager.dip2px(context, 150.0F)).centerCrop().error(R.mipmap.default_pic).into(chativ_pic);
                chativ_pic.setOnClickListener(v -> {
                    // The dialog gets a one-element list holding only this picture's path.
                    List<String> strings = new ArrayList<>();
                    strings.add(privateLetterEntity.getImgPath());
                    ImgDialog imgDialog = new ImgDialog(context, strings);
                    imgDialog.show();
                });
            } else {
                // A reused row drops the pending load and the tap of its earlier picture.
                Picasso.with(context).cancelRequest(chativ_pic);
                chativ_pic.setOnClickListener(null);
                chativ_pic.setTag("");
                chativ_pic.setImageResource(R.mipmap.default_pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
