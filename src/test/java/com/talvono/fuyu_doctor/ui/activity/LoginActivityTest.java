package com.talvono.fuyu_doctor.ui.activity;

import android.widget.EditText;

import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void smsCodeIsMadeForAKnownPhone() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_account)).setText("13800000001");
        login.findViewById(R.id.tv_login_code).performClick();
        waitFor(() -> "验证码发送成功".equals(toast()));
        assertNotNull(server.lastCode("13800000001"));
    }

    @Test
    public void unknownPhoneShowsTheServersMessage() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_account)).setText("13700000000");
        login.findViewById(R.id.tv_login_code).performClick();
        waitFor(() -> toast() != null && !toast().isEmpty());
        assertEquals(null, server.lastCode("13700000000"));
    }
}
