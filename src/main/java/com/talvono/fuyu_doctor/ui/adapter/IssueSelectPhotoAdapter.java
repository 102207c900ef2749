/*
 * A RecyclerView adapter for a photo picker grid. It shows each chosen image URL as a tile with a
 * delete button. While fewer than maxCount images are chosen, one extra "add" tile follows them.
 * Taps on the delete buttons and the add tile go to IssueSelectPhotoCallBack with the tile
 * position, and the caller is expected to update the list and notify.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;

import java.util.List;

public class IssueSelectPhotoAdapter extends RecyclerView.Adapter<IssueSelectPhotoAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> list;

    /**
     * The constructor always overwrites this default.
     */
    private int maxCount = 9;//最多9张图

    private IssueSelectPhotoCallBack mCallBack;//回调

    public IssueSelectPhotoAdapter(Context context, int maxCount, IssueSelectPhotoCallBack callBack, List images) {
        // The caller's list is stored as-is, so the caller's changes show up here after a notify
        // call.
        this.list = images;
        this.mContext = context;
        this.maxCount = maxCount;
        this.mCallBack = callBack;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_issue_select_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Positions below the list size are photo tiles, and the next position is the add tile.
        if (position < this.list.size()) {
            if (list == null || list.size() <= position)
                return;
            final String url = list.get(position);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url)
                        .error(R.mipmap.img_bg2)
                        .into(holder.iv_photo);
            }

            // A recycled holder may still have the add listener on the image. Disabling the view
            // keeps a photo tile from firing it.
            holder.iv_photo.setEnabled(false);
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete callback gets the position captured when the tile was bound.
                    mCallBack.DeletePhotoCallBack(position);
                }
            });

        } else if (position < maxCount) {
            holder.tv_delete.setVisibility(View.GONE);
            holder.iv_photo.setImageResource(R.mipmap.img_add);
            holder.iv_photo.setEnabled(true);
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.SelectPhotoCallBack(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // With maxCount 9, 3 photos give 4 items including the add tile, and 9 photos give 9 items
        // with no add tile.
        if (list.size() >= maxCount) {
            return list.size();
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Holds the image and delete views for one tile.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_photo;
        private TextView tv_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.tv_issue_photo);
            tv_delete = itemView.findViewById(R.id.tv_issue_delete);
        }
    }

    public interface IssueSelectPhotoCallBack {
        void SelectPhotoCallBack(int position);

        void DeletePhotoCallBack(int position);
    }
}
