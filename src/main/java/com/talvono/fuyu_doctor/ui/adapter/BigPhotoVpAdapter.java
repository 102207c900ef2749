/*
 * Backs a ViewPager of full-size, zoomable photos, one page per CaseBookImgEntity in the list
 * given at construction. instantiateItem builds each page as a ZoomImageView, has Glide load the
 * entity's image into it, and returns that view as the page key. destroyItem removes the same
 * view, and isViewFromObject matches it by identity. Since getItemPosition always answers
 * POSITION_NONE, every page is rebuilt when the data changes.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.CaseBookImgEntity;
import com.talvono.fuyu_doctor.widget.ZoomImageView;

import java.util.List;

public class BigPhotoVpAdapter extends PagerAdapter {
    private Context context;
    private List<CaseBookImgEntity> list = null;

    public BigPhotoVpAdapter(Context context, List<CaseBookImgEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is read live rather than copied here, so it must be non-null, and edits to it
        // need notifyDataSetChanged before the pager sees them.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys and
        // re-creates all pages rather than keeping any.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ZoomImageView imageView = new ZoomImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // The image is decoded as a bitmap for the zoom view; a failed load shows the img_bg
        // placeholder instead.
        Glide.with(context)
                .load(list.get(position).getImg())
                .asBitmap()
                .error(R.mipmap.img_bg)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }
}
