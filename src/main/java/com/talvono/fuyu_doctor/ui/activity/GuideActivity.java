/*
 * Shows the guide layout and loads nothing. The start view opens login with request code 0 and
 * finishes this activity, so this activity is no longer on the back stack when login closes.
 */
package com.talvono.fuyu_doctor.ui.activity;

import butterknife.OnClick;

import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.ui.base.BaseMvpActivity;
import com.talvono.fuyu_doctor.ui.base.BasePresenter;

/**
 * 引导页：进入后去登录
 */
public class GuideActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_guide_start)
    public void onViewClicked() {
        // Request code 0 is passed here. Finishing right after means this activity never receives
        // a result.
        LoginActivity.startActivityForRes(this, 0);
        finish();
    }
}
