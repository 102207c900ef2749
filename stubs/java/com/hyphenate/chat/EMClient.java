// Stand-in for the Easemob (环信) chat SDK's com.hyphenate.chat.EMClient, which can't be had here.
// login "connects" at once (onSuccess on a background thread, then onConnected); while logged in a daemon
// thread polls the backend replacement (POST <RetrofitWrapper.baseUrl()>/hx/poll, form field username) about
// every 500 ms and hands the messages to the message listeners; a "disconnect" code in the answer disconnects
// the client and is passed to the connection listeners. Listener calls are posted on the main Looper.
// init() starts afresh, since under Robolectric one JVM hosts many app starts.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.talvono.fuyu_doctor.common.net.RetrofitWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A process-wide singleton whose login marks the user connected at once and starts a daemon worker
 * that calls onSuccess, posts onConnected to each connection listener, then runs the poll loop.
 * The session counter ties each poll loop to one login: init, logout, a new login or a received
 * disconnect code increments it. A loop whose saved value no longer matches stops at its next
 * check. fetch returns the answer's result object, and deliverMessages turns its messages into
 * EMMessage objects for the chat manager's listeners.
 */
public class EMClient {
    private static final long POLL_INTERVAL_MS = 500;
    private static final EMClient instance = new EMClient();

    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private EMCallManager callManager = new EMCallManager("");
    private volatile String currentUser;
    private volatile boolean connected;
    /** Bumped on every init, login, logout and disconnect; a poll thread runs only while its session is current. */
    private volatile int session;

    public static EMClient getInstance() {
        return instance;
    }

    public synchronized void init(Context context, EMOptions options) {
        session++;
        connected = false;
        currentUser = null;
        connectionListeners.clear();
        chatManager.listeners.clear();
        callManager = new EMCallManager(context == null ? "" : context.getPackageName());
    }

    /**
     * An empty body: the SDK's debug switch turns on its logging, but here nothing changes.
     */
    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Unlike the SDK, which checks the credentials with its server and can report an error, this
     * version ignores the password and gives onSuccess for any login.
     */
    public void login(final String username, String password, final EMCallBack callback) {
        final int mySession;
        synchronized (this) {
            mySession = ++session;
            currentUser = username;
            connected = true;
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (final EMConnectionListener listener : connectionListeners) {
                    postMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConnected();
                        }
                    });
                }
                poll(mySession, username);
            }
        }, "EMClient-stub-" + username);
        worker.setDaemon(true);
        worker.start();
    }

    public synchronized int logout(boolean unbindToken) {
        session++;
        connected = false;
        currentUser = null;
        return 0;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    private void poll(int mySession, String username) {
        while (session == mySession) {
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (session != mySession) {
                return;
            }
            JsonObject result;
            try {
                result = fetch(username);
            } catch (Exception e) {
                continue; // network or parse error: try again on the next tick
            }
            if (result == null || session != mySession) {
                continue;
            }
            deliverMessages(result);
            JsonElement disconnect = result.get("disconnect");
            if (disconnect != null && !disconnect.isJsonNull()) {
                final int code = disconnect.getAsInt();
                synchronized (this) {
                    if (session != mySession) {
                        return;
                    }
                    session++;
                    connected = false;
                }
                for (final EMConnectionListener listener : connectionListeners) {
                    postMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDisconnected(code);
                        }
                    });
                }
                return;
            }
        }
    }

    private JsonObject fetch(String username) throws Exception {
        String base = RetrofitWrapper.baseUrl();
        String url = (base.endsWith("/") ? base : base + "/") + "hx/poll";
        Request request = new Request.Builder()
                .url(url)
                .post(new FormBody.Builder().add("username", username).build())
                .build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            JsonObject root = new JsonParser().parse(response.body().string()).getAsJsonObject();
            JsonElement result = root.get("result");
            return result != null && result.isJsonObject() ? result.getAsJsonObject() : null;
        }
    }

    private void deliverMessages(JsonObject result) {
        JsonElement element = result.get("messages");
        if (element == null || !element.isJsonArray()) {
            return;
        }
        JsonArray array = element.getAsJsonArray();
        final List<EMMessage> messages = new ArrayList<>();
        for (JsonElement item : array) {
            JsonObject m = item.getAsJsonObject();
            messages.add(new EMMessage(string(m, "to"), string(m, "text")));
        }
        if (messages.isEmpty()) {
            return;
        }
        for (final EMMessageListener listener : chatManager.listeners) {
            postMain(new Runnable() {
                @Override
                public void run() {
                    listener.onMessageReceived(messages);
                }
            });
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void postMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
