/*
 * A row holder for the user's own letters: initView looks up the photo, name, time and content
 * views, and onBindData writes the message text into the content view.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.widget.CircleImageView;

/**
 * Holder for the doctor's own text letters. Only tv_content is bound.
 */
public class ViewHolder_My_Text extends IViewHolderLetter {

    public TextView tv_time, tv_name;
    public CircleImageView civ_photo;
    public TextView tv_content;

    public ViewHolder_My_Text(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View convertView) {
        // The photo, time and name views are looked up but never filled in this class.
        civ_photo = convertView.findViewById(R.id.civ_photo);
        tv_content = convertView.findViewById(R.id.tv_content);
        tv_time = convertView.findViewById(R.id.tv_time);
        tv_name = convertView.findViewById(R.id.tv_name);
    }

    @Override
    public void onBindData(PrivateLetterEntity entity) {
        // Any exception during binding is printed and swallowed, leaving the content view as it
        // was rather than failing the list.
        try {
            // TextUtils.isEmpty treats null and an empty message alike, so both take the clearing
            // branch.
            if (!TextUtils.isEmpty(entity.getMessage())) {
                tv_content.setText(entity.getMessage());
            } else {
                // The text is cleared explicitly so a recycled row never shows the previous
                // message.
                tv_content.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
