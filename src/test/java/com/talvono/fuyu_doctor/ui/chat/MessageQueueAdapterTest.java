/*
 * Checks how chat messages choose and fill their row holders, plus two display rules. The first
 * test feeds the recorded histories of three sessions and one notice through MessageQueueAdapter.
 * It builds and binds a holder for each message by hand, as a RecyclerView would, then compares
 * the holder classes in order. The other tests rebind a chat list row to an empty message and
 * format a timestamp that shares today's day number but not its month.
 */
package com.talvono.fuyu_doctor.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.talvono.fuyu_doctor.AppTestBase;
import com.talvono.fuyu_doctor.R;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.bean.WenZhenChatListEntity;
import com.talvono.fuyu_doctor.ui.adapter.WenZhenChatListRcvAdapter;
import com.talvono.fuyu_doctor.utils.TimeUtils;
import com.talvono.fuyu_doctor.widget.viewholder_private_letter.IViewHolderLetter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MessageQueueAdapterTest extends AppTestBase {

    @Test
    public void theHolderFollowsTheSenderAndTheKind() {
        List<PrivateLetterEntity> messages = new ArrayList<>();
        // Sessions are read in this order, so the holder sequence below runs through 1001, then
        // 1008, then 1009.
        for (String session : new String[]{"1001", "1008", "1009"}) {
            for (JsonElement e : server.history(session)) {
                messages.add(new Gson().fromJson(e, PrivateLetterEntity.class));
            }
        }
        // A notice sent by a patient still maps to the notice holder, the last entry of the
        // expected list.
        messages.add(new Gson().fromJson("{\"senderUserType\":\"patient\",\"viewType\":\"notice\"}", PrivateLetterEntity.class));
        MessageQueueAdapter adapter = new MessageQueueAdapter(RuntimeEnvironment.getApplication(), messages);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        StringBuilder holders = new StringBuilder();
        List<IViewHolderLetter> bound = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            // Each message gets its own fresh holder, so no bind here reuses a row.
            IViewHolderLetter h = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            bound.add(h);
            // Stripping the ViewHolder_ prefix leaves names such as Other_Text, which give the
            // sender side and the kind of content.
            holders.append(h.getClass().getSimpleName().replace("ViewHolder_", "")).append(' ');
        }
        assertEquals("Other_Text Other_Pic My_Text Other_Voice My_Html "
                + "Other_Text My_Html Other_Html My_Html Other_Html My_Text My_Html My_Html "
                + "Other_Text My_Pic My_Voice Other_Text Inform ", holders.toString());
        // Index 2 is the doctor's own text message and index 7 the other side's HTML card; both
        // show their content as text.
        assertEquals("您好，请问结节大小是多少？", text(bound.get(2), R.id.tv_content));
        assertEquals("患者已完成实名认证", text(bound.get(7), R.id.tv_content));
        // the schedule card shows its page, the other doctor's cards their picture
        assertEquals(View.VISIBLE, bound.get(4).itemView.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.VISIBLE, bound.get(6).itemView.findViewById(R.id.img).getVisibility());
        assertEquals("系统通知", text(bound.get(17), R.id.tv_msg));
    }

    @Test
    public void aChatListRowReusedForAnEmptyMessageShowsNoText() {
        List<WenZhenChatListEntity> messages = Arrays.asList(
                new Gson().fromJson("{msgFrom:'patient',msg:'结节8毫米'}", WenZhenChatListEntity.class),
                new Gson().fromJson("{msgFrom:'patient',msg:''}", WenZhenChatListEntity.class));
        WenZhenChatListRcvAdapter adapter = new WenZhenChatListRcvAdapter(RuntimeEnvironment.getApplication(), messages);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // Binding the same row twice checks that an empty message overwrites the earlier text
        // instead of leaving it in place.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tv_msg));
    }

    @Test
    public void aMessageOnTodaysDayNumberOfAnotherMonthShowsItsDate() {
        Calendar c = Calendar.getInstance();
        // January, or March when today is already in January, keeps today's day number valid
        // because both months have 31 days, so Calendar does not roll over into the next month.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) == Calendar.JANUARY ? Calendar.MARCH : Calendar.JANUARY);
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(c.getTime()),
                TimeUtils.MessageTime(1, String.valueOf(c.getTimeInMillis() / 1000)));
    }

    private static String text(IViewHolderLetter h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }
}
