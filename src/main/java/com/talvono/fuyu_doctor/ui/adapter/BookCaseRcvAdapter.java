/*
 * Binds case-record images to item_book_case_rcv rows as small thumbnails, each with a delete
 * button. The type given at construction decides whether this adapter makes that button visible. A
 * tap on it passes the entity and the holder's position to the BookCaseRcvCallBack, which owns the
 * actual removal.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.CaseBookImgEntity;

import java.util.List;

public class BookCaseRcvAdapter extends BaseQuickAdapter<CaseBookImgEntity, BaseViewHolder> {
    private Context context;
    private BookCaseRcvCallBack callBack;
    private int type;//0和3时显示删除按钮

    public BookCaseRcvAdapter(Context context, @Nullable List<CaseBookImgEntity> data, int type, BookCaseRcvCallBack callBack) {
        super(R.layout.item_book_case_rcv, data);
        this.context = context;
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseBookImgEntity item) {
        ImageView imageView = helper.getView(R.id.img_big);
        // The appended query asks the image host for a copy resized to width 200, so rows load
        // small thumbnails; a failed load shows img_bg.
        Glide.with(context)
                .load(item.getImg() + "?x-oss-process=image/resize,w_200")
                .error(R.mipmap.img_bg)
                .into(imageView);
        // Only these two types set the delete button visible here; other types leave it as the
        // layout sets it.
        if (type == 0 || type == 3) {
            helper.setVisible(R.id.img_delete, true);
        }

        helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the tap does nothing; the position is read from the holder at
                // click time, not captured at bind.
                if (callBack != null) {
                    callBack.delete(item, helper.getPosition());
                }
            }
        });
    }

    /**
     * This adapter does not drop the item itself; the implementer decides what deleting means and
     * must update the list and notify the adapter.
     */
    public interface BookCaseRcvCallBack {
        void delete(CaseBookImgEntity entity, int position);
    }
}
