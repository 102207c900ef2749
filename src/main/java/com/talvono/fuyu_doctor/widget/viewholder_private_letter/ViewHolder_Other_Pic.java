/*
 * Shows a received picture message row. On bind, a non-empty image path is loaded with Picasso
 * into a square, center-cropped image, using a default picture on error. An empty path cancels any
 * pending load and shows the default picture. Tapping the picture opens ImgDialog with the path,
 * and any exception during the bind is printed and leaves the row as far as it got.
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

public class ViewHolder_Other_Pic extends IViewHolderLetter {

    public TextView tv_time, tv_name;
    public CircleImageView civ_photo;
    public ChatImageView chativ_pic;

    public ViewHolder_Other_Pic(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View convertView) {
        tv_time = convertView.findViewById(R.id.tv_time);
        civ_photo = convertView.findViewById(R.id.civ_photo);
        chativ_pic = convertView.findViewById(R.id.chativ_pic);
        tv_name = convertView.findViewById(R.id.tv_name);
    }

    @Override
    public void onBindData(PrivateLetterEntity entity) {
        try {
            if (!TextUtils.isEmpty(entity.getImgPath())) {
                // The tag carries the current path. The empty-path branch resets it to "" so a
                // reused row keeps no stale tag.
                chativ_pic.setTag(entity.getImgPath());
                Uri uri = Uri.parse(entity.getImgPath());
                // Both target sides use the same dip2px(context, 150) value, so the result is
                // square and centerCrop trims the longer side to fill it.
                Picasso.with(context)
                        .load(uri)
                        .resize(PromptManager.dip2px(context, 150), PromptManager.dip2px(context, 150))
                        .centerCrop()
                        .error(R.mipmap.default_pic)
                        .into(chativ_pic);
            } else {
                // A reused row drops the pending load of its earlier picture.
                Picasso.with(context).cancelRequest(chativ_pic);
                chativ_pic.setTag("");
                chativ_pic.setImageResource(R.mipmap.default_pic);
            }
            // The list always holds exactly one entry, the entity's path, even when that path is
            // empty.
            chativ_pic.setOnClickListener(v -> {
                List<String> list = new ArrayList<>();
                list.add(entity.getImgPath());
                new ImgDialog(context, list).show();
            });
            civ_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
