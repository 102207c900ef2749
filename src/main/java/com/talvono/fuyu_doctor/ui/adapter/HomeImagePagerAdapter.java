/*
 * A banner pager that reports Integer.MAX_VALUE pages and maps each page onto bannerList by
 * position modulo its size, so swiping keeps cycling through the banners. Each page is an
 * ImageView filled by Glide. A tap passes that banner's URL to the onBannerCallBack. Pages are
 * added in instantiateItem and removed in destroyItem.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.BannerEntity;

import java.util.List;

public class HomeImagePagerAdapter extends PagerAdapter {

    private List<BannerEntity> bannerList;
    private Context context;
    private onBannerCallBack callBack;

    public HomeImagePagerAdapter(Context context, List<BannerEntity> bannerList, onBannerCallBack callBack) {
        this.context = context;
        this.bannerList = bannerList;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages lets the banner keep scrolling. Pages are mapped onto bannerList by
        // modulo below.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // With an empty list this returns a blank ImageView before the modulo, which avoids
        // dividing by zero.
        if (bannerList.size() < 1)
            return iv;
        // With 3 banners, page 7 becomes 7 % 3 = 1, the second banner.
        position %= bannerList.size();
        // The variable is final so the click listener can capture this page's banner.
        final BannerEntity bean = bannerList.get(position);
        Glide.with(context)
                .load(bean.getImg())
                .error(R.mipmap.img_bg2)
                .placeholder(R.mipmap.img_bg2)
                .into(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when no callback was given.
                if (callBack != null)
                    callBack.onBannerClick(bean.getUrl());
            }
        });
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface onBannerCallBack {
        void onBannerClick(String url);
    }

}
