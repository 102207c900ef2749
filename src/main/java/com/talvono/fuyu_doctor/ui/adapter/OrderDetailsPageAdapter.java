/*
 * Supplies ViewPager pages that are all inflated from the same orderdetails_vp layout. The
 * IndicatorEntity list sets only the page count; its entries are not bound into the pages.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.IndicatorEntity;

import java.util.List;

public class OrderDetailsPageAdapter extends PagerAdapter {
    private Context context;
    private List<IndicatorEntity> list;

    public OrderDetailsPageAdapter(Context context, List<IndicatorEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Throws if the list is null; an empty list gives zero pages.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The position is ignored, so every page is identical.
        RelativeLayout inflate = (RelativeLayout) View.inflate(context, R.layout.orderdetails_vp, null);

        container.addView(inflate);
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
