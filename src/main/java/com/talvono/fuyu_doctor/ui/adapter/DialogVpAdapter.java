/*
 * A ViewPager adapter that shows one zoomable image page per URL string in the list.
 * instantiateItem builds a page, adds it to the container and returns the view itself as the page
 * key. destroyItem removes that view again. A single tap on any page goes to the shared
 * onImgClickResult callback without its position.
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
import com.talvono.fuyu_doctor.widget.ZoomImageView;

import java.util.List;

public class DialogVpAdapter extends PagerAdapter {

    private Context context;
    private List<String> list = null;
    private onImgClickResult result;

    public DialogVpAdapter(Context context, List<String> list, onImgClickResult result) {
        this.context = context;
        this.list = list;
        this.result = result;
    }

    @Override
    public int getCount() {
        // The list must be non-null here, and there is one page per entry.
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ZoomImageView iv = new ZoomImageView(context);
        iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // If the URL fails to load, img_bg is shown instead.
        Glide.with(context)
                .load(list.get(position))
                .asBitmap()
                .error(R.mipmap.img_bg)
                .into(iv);

        iv.setOnSingleClick(new ZoomImageView.OnSingleClick() {
            @Override
            public void onClick(View v) {
                // With no callback given, a tap does nothing.
                if (result != null)
                    result.imgClick();
            }
        });

        container.addView(iv);
        // Returning the view as the key lets isViewFromObject match pages by identity.
        return iv;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager drop every page on notifyDataSetChanged and rebuild it
        // from the current list.
        return POSITION_NONE;
    }

    public interface onImgClickResult {
        void imgClick();
    }
}
