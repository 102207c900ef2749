/*
 * Holds a system-notice row: initView finds the one text view, and every bind shows the same fixed
 * label whatever the entity holds.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;

//通知
public class ViewHolder_Inform extends IViewHolderLetter {


    private TextView tvmsg;

    public ViewHolder_Inform(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        tvmsg = itemView.findViewById(R.id.tv_msg);
    }

    @Override
    public void onBindData(PrivateLetterEntity privateLetterEntity) {
        // The entity is not read, so all notice rows look alike.
        tvmsg.setText("系统通知");
    }
}
