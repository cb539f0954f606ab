package com.cmcc.hbb.android.phone.parents.me.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.google.gson.JsonArray;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mailbox to the principal: a letter is written, listed, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        server.logIn(AccountServer.PHONE, AccountServer.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonArray letters() {
        synchronized (server.server.state()) {
            return server.server.state().collection("schoolmails").deepCopy();
        }
    }

    private MessageBoxEntity write(String text) throws Exception {
        final MessageBoxPublishActivity publish = Robolectric.buildActivity(MessageBoxPublishActivity.class).setup().get();
        ((TextView) publish.findViewById(R.id.etContent)).setText(text);
        publish.findViewById(R.id.titleBar).findViewById(R.id.right_text).performClick();
        assertTrue(AccountServer.waitFor(publish::isFinishing));
        assertEquals(201, shadowOf(publish).getResultCode());
        return shadowOf(publish).getResultIntent().getParcelableExtra("message_box_entity_obj");
    }

    @Test
    public void aWrittenLetterIsListedAndCanBeDeleted() throws Exception {
        MessageBoxEntity sent = write("园长您好，请问下周几开家长会？");
        assertEquals(1, letters().size());
        assertEquals("园长您好，请问下周几开家长会？", letters().get(0).getAsJsonObject().get("content").getAsString());

        final MessageBoxActivity list = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        final RecyclerView recyclerView = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertTrue(AccountServer.waitFor(() -> recyclerView.getAdapter().getItemCount() > 0
                && list.findViewById(R.id.tvContent) != null));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageBoxDetailActivity.class)
                .putExtra("param_messagebox_entity", sent);
        final MessageBoxDetailActivity detail = Robolectric.buildActivity(MessageBoxDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.titleBar).findViewById(R.id.right_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_p).performClick();
        assertTrue(AccountServer.waitFor(detail::isFinishing));
        assertEquals(201, shadowOf(detail).getResultCode());
        assertEquals(sent.get_id(), shadowOf(detail).getResultIntent().getStringExtra("message_box_mail_id"));
        assertEquals(0, letters().size());
    }

    @Test
    public void anEmptyLetterIsNotSent() {
        MessageBoxPublishActivity publish = Robolectric.buildActivity(MessageBoxPublishActivity.class).setup().get();
        ((TextView) publish.findViewById(R.id.etContent)).setText("   ");
        assertTrue(!publish.findViewById(R.id.titleBar).findViewById(R.id.right_text).isEnabled());
        assertEquals(0, letters().size());
    }
}
