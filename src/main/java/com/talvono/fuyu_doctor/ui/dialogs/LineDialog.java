/*
 * Plots a line chart in a full-width dialog. The x-axis labels come from the links of times, and
 * each y value is parsed from an entry of the links list. The image links of all entries are
 * gathered so that a tap on the chart opens them in an ImgDialog.
 */
package com.talvono.fuyu_doctor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.SummaryEntity;
import com.talvono.fuyu_doctor.widget.LineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class LineDialog extends Dialog {
    private Context context;

    private LineView lineView;
    private List<SummaryEntity.LinksBean> list = null;
    private SummaryEntity times;

    /**
     * The labels come from the links of times. The values and images come from list.
     */
    public LineDialog(Context context, List<SummaryEntity.LinksBean> links, SummaryEntity times) {
        super(context, R.style.Dialog);
        this.context = context;
        this.list = links;
        this.times = times;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_line);
        setDialogStyle(context);
        lineView = findViewById(R.id.line_view);
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        // X-axis labels are the contents of the links of times, in order.
        for (int i = 0; i < times.getLinks().size(); i++) {
            labels.add(times.getLinks().get(i).getContent());
        }
        // Each entry adds one value and all of its image links. Example: entries with 2 and 3
        // links give 2 values and 5 images in one flat list, in entry order.
        for (int i = 0; i < list.size(); i++) {
            imgs.addAll(list.get(i).getLinks());
            // Content must be a numeric string; anything else makes parseFloat throw and onCreate
            // fail.
            values.add(Float.parseFloat(list.get(i).getContent()));
        }
        lineView.setData(labels, values);

        lineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no images were collected, the tap does nothing.
                if (imgs != null && imgs.size() != 0) {
                    new ImgDialog(context, imgs).show();
                }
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
