package com.talvono.fuyu_doctor.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.talvono.fuyu_doctor.AppTestBase;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat answers the SendAuth request by starting WXEntryActivity with its response, as WeChat's app would (the
 * exchange of an OK response's code with WeChat's server is not run here).
 */
public class WXEntryActivityTest extends AppTestBase {

    /** The intent WeChat's app sends back, checksummed the way the SDK checks it. */
    private static WXEntryActivity answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = "com.talvono.fuyu_doctor";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        WXEntryActivity activity = open(WXEntryActivity.class, intent);
        idle();
        return activity;
    }

    @Test
    public void cancelAndDenialAreToldAndClose() {
        WXEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("操作取消", toast());
        assertTrue(cancelled.isFinishing());

        WXEntryActivity denied = answer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("操作被拒绝", toast());
        assertTrue(denied.isFinishing());
    }
}
