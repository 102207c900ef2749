/*
 * Hosts two child fragment pages in a ViewPager under a tab indicator, and shows a bubble popup
 * below the title image. initData wires the title click first, then creates the presenter, and
 * only after that builds the tabs and pages, because initIndicator hands them to the presenter.
 * The popup is inflated on the first tap and reused on every later tap.
 */
package com.talvono.fuyu_doctor.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.IndicatorEntity;
import com.talvono.fuyu_doctor.ui.adapter.MyFragmentAdapter;
import com.talvono.fuyu_doctor.ui.base.BaseFragment;
import com.talvono.fuyu_doctor.ui.fragment.presenter.MessagePersenter;
import com.talvono.fuyu_doctor.widget.indicator.MagicIndicator;
import com.talvono.fuyu_doctor.widget.popupwindow.BubblePopupWindow;

import java.util.ArrayList;
import java.util.List;

/*消息*/
public class MessageFragment extends BaseFragment {

    @BindView(R.id.message_magic_indicator)
    MagicIndicator messageMagicIndicator;
    @BindView(R.id.vp_message_data)
    ViewPager vpMessageData;
    @BindView(R.id.message_title_img)
    ImageView ivMessageTitle;
    /**
     * Stays null until the first title tap, then holds the same popup for all later taps.
     */
    private BubblePopupWindow messagePop;
    private List<IndicatorEntity> indicatorLists;
    private MessagePersenter mPresenter;
    private SystemMsgFragment systemMsgFragment;
    private ConversationFragment conversationFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        ivMessageTitle.setOnClickListener(v -> {
            if (messagePop == null) {
                messagePop = initPopWindow();
            }
            messagePop.show(getActivity(), ivMessageTitle, Gravity.BOTTOM);
        });
        // This must come before initIndicator, which passes the tab list, the indicator and the
        // pager to this presenter; reversing the two calls would reach a null presenter.
        mPresenter = new MessagePersenter(getActivity());
        initIndicator();
    }

    @Override
    protected void processLogic() {

    }


    private void initIndicator() {
        indicatorLists = new ArrayList<>();
        indicatorLists.add(new IndicatorEntity("0", "问诊", R.mipmap.liaotian_zp));
        indicatorLists.add(new IndicatorEntity("1", "消息", R.mipmap.xiaoxi_zp));
        mPresenter.initIndicator(indicatorLists, messageMagicIndicator, vpMessageData);
        // Pages are added in the same order as the tab entries, so tab "0" shows
        // conversationFragment and tab "1" shows systemMsgFragment. Reordering one list without
        // the other misaligns tabs and pages.
        List<Fragment> fragments = new ArrayList<>();
        systemMsgFragment = new SystemMsgFragment();
        conversationFragment = new ConversationFragment();
        fragments.add(conversationFragment);
        fragments.add(systemMsgFragment);
        // getChildFragmentManager is used because the pages are fragments nested inside this
        // fragment.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments);
        vpMessageData.setAdapter(adapter);
    }

    private BubblePopupWindow initPopWindow() {
        BubblePopupWindow pop = new BubblePopupWindow(getActivity());
        // Inflated with a null parent because the view is handed to the popup rather than attached
        // to this fragment's layout.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_message, null);
        pop.setBubbleView(popView);
        return pop;
    }

    private void dismissPop() {
        if (messagePop != null) {
            messagePop.dismiss();
        }
    }
}
