/*
 * Full-width image viewer that pages through a list of image strings with a ViewPager and shows a
 * "current/total" counter. DialogVpAdapter renders the pages and reports taps, and a tap on any
 * image dismisses the dialog. The list passed in must be non-null, since its size is read in
 * onCreate.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.adapter.DialogVpAdapter;

import java.util.List;

/**
 * 图片查看器
 */
public class ImgDialog extends Dialog {

    private Context context;
    private ViewPager vpBigPhoto;
    private DialogVpAdapter adapter;
    private TextView tvPageIndex;
    private TextView tvPageTotal;
    private List<String> list = null;
    /**
     * Zero-based index of the page shown; the counter displays it plus one.
     */
    private int position = 0;

    public ImgDialog(Context context, List<String> imgList) {
        super(context, R.style.Dialog);
        this.context = context;
        this.list = imgList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_img);
        setDialogStyle(context);
        vpBigPhoto = findViewById(R.id.vp_dialog_photo);
        tvPageIndex = findViewById(R.id.tv_dialog_phont_t1);
        tvPageTotal = findViewById(R.id.tv_bit_phont_t2);

        initVp();

    }

    private void initVp() {
        adapter = new DialogVpAdapter(context, list, new DialogVpAdapter.onImgClickResult() {//大图viewpager点击事件
            @Override
            public void imgClick() {
                dismiss();
            }
        });
        vpBigPhoto.setAdapter(adapter);
        // On open the counter reads "1" and "/size"; with an empty list it reads "1/0" and no page
        // is selected.
        tvPageIndex.setText((position + 1) + "");
        tvPageTotal.setText("/" + list.size());
        // setCurrentItem runs only when position is a valid index, for example position 0 with 3
        // images.
        if (list.size() > position) {
            vpBigPhoto.setCurrentItem(position);
        }
        vpBigPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to the third image gives position 2, so a three-image list
                // shows "3" followed by "/3".
                tvPageIndex.setText((position + 1) + "");
                tvPageTotal.setText("/" + list.size());
                ImgDialog.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setDialogStyle(Context context) {
        this.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框的宽
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框的高
        getWindow().setAttributes(lp);
    }

}
