/*
 * Base of the private-letter row holders. The constructor stores the item's context and its
 * QueryHelper, makes the row full width and content height, then calls initView so that subclasses
 * can look up their views.
 */
package com.talvono.fuyu_doctor.widget.viewholder_private_letter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.common.net.QueryHelper;

public abstract class IViewHolderLetter extends RecyclerView.ViewHolder {

    protected Context context;
    protected QueryHelper dataRepository;

    public IViewHolderLetter(View itemView) {
        super(itemView);
        context = itemView.getContext();
        dataRepository=QueryHelper.getInstance(context);

        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // initView runs before subclass field initializers, and those initializers would overwrite
        // anything it set.
        initView(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void onBindData(PrivateLetterEntity privateLetterEntity);
}
