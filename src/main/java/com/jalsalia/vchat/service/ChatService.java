/*
 * Runs a chat session as an Android started and bound service. onStartCommand launches speed tests
 * over two host lists and a background login, which tries the admin hosts in order and then
 * speed-tests and connects to the chat servers. Incoming messages arrive through msgListener and
 * update the shared static chatInfo status; chat text is split into text and emoji or image parts,
 * stored through ChatMessageDB, and forwarded to the single static OnReceiveMsgListener. Queueing
 * runs on ChatQueueExecutor, a Handler on its own Looper thread created in onCreate, which polls
 * the queue endpoint once a second. Offline and disconnect events set the status, post a system
 * tip and close the client.
 */
package com.jalsalia.vchat.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.jalsalia.csc.chat.android.ChatClient;
import com.jalsalia.csc.chat.callback.CloseListener;
import com.jalsalia.csc.chat.callback.MessageReceiveListener;
import com.jalsalia.csc.chat.callback.MessageStatusListener;
import com.jalsalia.csc.chat.callback.UserInfoStore;
import com.jalsalia.csc.chat.fangke.FKChatClient;
import com.jalsalia.csc.chat.fangke.vo.InQueueResult;
import com.jalsalia.csc.chat.vo.MessageVo;
import com.jalsalia.csc.chat.vo.ServerScoreVo;
import com.jalsalia.csc.chat.vo.UAAccount;
import com.jalsalia.vchat.R;
import com.jalsalia.vchat.app.ChatActivity;
import com.jalsalia.vchat.bean.ChatInfoBean;
import com.jalsalia.vchat.bean.MessageBean;
import com.jalsalia.vchat.callback.OnReceiveMsgListener;
import com.jalsalia.vchat.dao.ChatMessageDB;
import com.jalsalia.vchat.helper.MsgConvertHelper;
import com.jalsalia.vchat.utils.ActivityUtils;
import com.jalsalia.vchat.utils.BaseConfig;
import com.jalsalia.vchat.utils.CommonUtils;
import com.jalsalia.vchat.utils.Constant;
import com.jalsalia.vchat.utils.DevUtils;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat.utils.NetConnectionUtils;
import com.jalsalia.vchat.utils.NotifyUtils;
import com.jalsalia.vchat.utils.SpeedTestTask;
import com.jalsalia.vchat.utils.VibraUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 聊天服务
 */
public class ChatService extends Service {

    private String tag = "ChatService";
    /**
     * Static, so its values outlive any one service instance and are read and written from the
     * login task, the queue handler thread and the listener callbacks below.
     */
    public static ChatInfoBean chatInfo = new ChatInfoBean();
    /**
     * Filled by userInfo.storeUserData, read by the EVALUATION branch, and cleared in onDestroy.
     */
    public static UAAccount uaAccount;
    /**
     * Only one listener is held; a new registration replaces the old one.
     */
    private static OnReceiveMsgListener receiveListener;
    /**
     * Assigned inside the login task's background work, so it stays null until the first login
     * attempt runs; most entry points check it before use.
     */
    private ChatClient chatClient;
    /**
     * Created on the background Looper thread started in onCreate, so it can still be null just
     * after onCreate returns.
     */
    private ChatQueueExecutor executor;
    private AsyncTask<Void, Void, Void> loginTask;
    private ExecutorService executorService;
    private ChatReceiver receiver;
    private ChatMessageDB db;

    /**
     * Both speed tests start in onStartCommand; their futures below are awaited with get() by the
     * login task and by the queue handler.
     */
    private SpeedTestTask v400AdminTask;
    private SpeedTestTask v400QueueTask;

    private AsyncTask<String[], Void, ArrayList<ServerScoreVo>> v400AdminExecute;
    private AsyncTask<String[], Void, ArrayList<ServerScoreVo>> v400QueueExecute;

    /**
     * Set by startQueue and passed to every inqueue poll.
     */
    private String queueCode;

    protected UserInfoStore userInfo = new UserInfoStore() {

        @Override
        public void storeUserData(UAAccount uaAccount) {
            // The account number is taken from the token only when it is still empty, so a number
            // set earlier on chatInfo is kept.
            ChatService.uaAccount = uaAccount;
            if (TextUtils.isEmpty(chatInfo.getAccountNum())) {
                chatInfo.setAccountNum(uaAccount.getUa_token());
            }
        }

        @Override
        public UAAccount getUserInfo() {
            return uaAccount;
        }
    };

    protected MessageReceiveListener msgListener = new MessageReceiveListener() {

        @Override
        public void receiveMsg(MessageVo... msgVos) {
            for (int i = 0; i < msgVos.length; i++) {
                MessageVo msgVo = msgVos[i];
                // A message with flag "1" and a non-empty sender id and name records the current
                // service agent; setOffLine later uses that id as the recipient.
                if ("1".equals(msgVo.getFlag()) && !TextUtils.isEmpty(msgVo.getSenderId()) && !TextUtils.isEmpty(msgVo.getSenderName())) {
                    chatInfo.setCurrentCSId(msgVo.getSenderId());
                    chatInfo.setCurrentCSName(msgVo.getSenderName());
                }

                String msgType = msgVo.getType().trim().toUpperCase();
                // The chat id is replaced only by non-empty values, so later messages that carry
                // no id keep the earlier one.
                if (!TextUtils.isEmpty(msgVo.getChatId())) {
                    chatInfo.setChatId(msgVo.getChatId());
                }
                if ("CHAT".equals(msgType)) {
                    // The first CHAT message while the status is not "2" (and whose flag is not
                    // "4") sets ChatClient.hbtime to 3000 ms, switches the status to "2" and sends
                    // the listener a content type "9" bean. Its picture URL is CUSTOMER_SERVICE
                    // followed by the queue code. This runs once each time the status enters "2".
                    if (!"2".equals(chatInfo.getChatStatus()) && !"4".equals(msgVo.getFlag())) {
                        ChatClient.hbtime.set(3 * 1000L);
                        chatInfo.setChatStatus("2");

                        MessageBean bean = new MessageBean();
                        bean.setSendTime(Constant.TIME_FORMAT.format(new Date()));
                        bean.setPicUrl(Constant.CUSTOMER_SERVICE + chatInfo.getQueueCode());
                        bean.setContentType("9");

                        notifyListener("9", bean, 0);
                    }
                    // A CHAT message with no body only plays sound, vibrates, may update the
                    // window title, and notifies with no bean; nothing is stored.
                    if (msgVo.getMsg() == null) {
                        NotifyUtils.sound(getApplicationContext());
                        VibraUtils.vibra(getApplicationContext());
                        if (!TextUtils.isEmpty(msgVo.getSenderName())) {
                            chatInfo.setWindowTitle(msgVo.getSenderName());
                        }
                        notifyListener("CHAT", null, 0);
                    } else {
                        // The body is split twice, first on the emoji pattern and then each piece
                        // on the image pattern, keeping order. Each piece is saved as its own row
                        // with content type "4" if it is an emoji or picture, else "3". For
                        // example, a split that yields a text piece and an image tag saves a "3"
                        // row and then a "4" row.
                        List<String> dataStrs = MsgConvertHelper.splitMessage(msgVo.getMsg(), MsgConvertHelper.PATTERN_EMOJI);
                        List<String> result = new ArrayList<String>();
                        for (String str : dataStrs) {
                            result.addAll(MsgConvertHelper.splitMessage(str, MsgConvertHelper.PATTERN_IMG));
                        }
                        for (String msg : result) {
                            saveMessage(msgVo, msg, MsgConvertHelper.isEmoji(msg) || MsgConvertHelper.isPic(msg) ? "4" : "3");
                        }
                        // A chat message with flag "4" is stored first and only then closes the
                        // session with reason "2".
                        if ("4".equals(msgVo.getFlag())) {
                            chatInfo.setChatStatus("4");
                            setTips(getString(R.string.chat_already_forced_offline), "OFFNOW");
                            setOffLine(chatClient, "2");
                        }
                        // When ChatActivity is not in front, the notification shows the first
                        // piece; result.get(0) expects the split to yield at least one piece.
                        if (!ActivityUtils.isForeground(getApplicationContext(), ChatActivity.class.getName())) {
                            NotifyUtils.popNotify(getApplicationContext(), result.get(0));
                            NotifyUtils.sound(getApplicationContext());
                            NotifyUtils.screenOn(getApplicationContext(), tag);
                        }
                    }
                } else if ("EVALUATION".equals(msgType)) {
                    // Evaluation messages get the user's token and are stored with no text as
                    // content type "5".
                    msgVo.setToken(uaAccount.getUa_token());
                    saveMessage(msgVo, null, "5");
                } else if ("OFFNOW".equals(msgType)) {
                    chatInfo.setChatStatus("4");
                    setTips(getString(R.string.chat_already_forced_offline), "OFFNOW");
                    notifyListener("OFFNOW", null, 0);
                    setOffLine(chatClient, "2");
                } else if ("OFFLINE".equals(msgType)) {
                    chatInfo.setChatStatus("5");
                    setTips(getString(R.string.chat_already_forced_offline), "OFFLINE");
                    notifyListener("OFFLINE", null, 0);
                    setOffLine(chatClient, "1");
                }
            }
        }

        @Override
        public void onError(Exception e) {
            // Receive errors are only logged; no status changes.
            LogUtils.e(tag, e.getMessage());
        }
    };

    protected CloseListener closeListener = new CloseListener() {

        @Override
        public void onClose(String s) {
            // Only "OFFNOW" is handled, case-insensitively. Because setTips runs with "DISCONNECT"
            // after the status is set to "4", the status ends as "3".
            if ("OFFNOW".equalsIgnoreCase(s)) {
                chatInfo.setChatStatus("4");
                setTips(getString(R.string.chat_has_disnnect), "DISCONNECT");
            }
        }
    };

    /**
     * 发出提示
     *
     * @param msg
     */
    private void showSysTips(String msg) {
        // The tip goes only to the listener as content type "6"; it is not stored in the database.
        MessageBean messageBean = new MessageBean();
        messageBean.setMsg(msg);
        messageBean.setContentType("6");
        notifyListener("6", messageBean, 0);
    }

    /**
     * 设置发出的提示
     *
     * @param msg
     * @param type
     */
    private void setTips(String msg, String type) {
        // Maps the tip type to a status: DISCONNECT gives "3", OFFLINE "5" and OFFNOW "4"; any
        // other type leaves the status as it is. The contact-service text is always appended to
        // msg.
        if ("DISCONNECT".equals(type)) {
            chatInfo.setChatStatus("3");
        } else if ("OFFLINE".equals(type)) {
            chatInfo.setChatStatus("5");
        } else if ("OFFNOW".equals(type)) {
            chatInfo.setChatStatus("4");
        }
        showSysTips(msg + getString(R.string.chat_contact_cs));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder; clients reach this service through getChatService.
        return new ChatBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs the login task on API 11 and above.
        executorService = Executors.newCachedThreadPool();
        // The thread opens the database and then builds the handler on its own Looper.
        // Looper.prepare must come before the Handler is constructed, because the Handler binds to
        // the current thread's Looper. Looper.loop blocks until onDestroy quits it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                db = new ChatMessageDB(getApplicationContext());
                Looper.prepare();
                executor = new ChatQueueExecutor();
                Looper.loop();
            }
        }).start();

        // Screen on and off broadcasts are delivered only to receivers registered at runtime, so
        // this cannot be declared in the manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        receiver = new ChatReceiver();
        registerReceiver(receiver, filter);
    }


    public class ChatBinder extends Binder {

        public ChatService getChatService() {
            return ChatService.this;
        }
    }

    private void connectServer(final boolean startQueue) {
        // Status "0" marks a login in progress until a later event changes it.
        chatInfo.setChatStatus("0");
        loginTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                chatClient = FKChatClient.getInstance(msgListener, userInfo, closeListener, false);

                // Device details are always sent; optional chatInfo fields are added only when
                // non-empty, and the client name falls back to the visitor string.
                final Map<String, String> params = new HashMap<String, String>();
                params.put("cih_dev_name", Build.MODEL);
                params.put("cih_os_version", Build.VERSION.RELEASE);
                params.put("cih_dev_imei", DevUtils.getDevId(getApplicationContext()));
                params.put("cih_net_type", DevUtils.getProvidersName(getApplicationContext()) + ":" + NetConnectionUtils.getNetworkType(getApplicationContext()));
                params.put("cih_mac", DevUtils.getMac(getApplicationContext()));
                if (!TextUtils.isEmpty(chatInfo.getAccountNum())) {
                    params.put("cih_client_b2cuserid", chatInfo.getAccountNum());
                }
                if (TextUtils.isEmpty(chatInfo.getAccountName())) {
                    params.put("cih_client_name", getString(R.string.chat_visitor));
                } else {
                    params.put("cih_client_name", chatInfo.getAccountName());
                }
                // The signature is derived from the account number, which may be empty for a
                // visitor.
                params.put("apiSign2", CommonUtils.getApiSign(chatInfo.getAccountNum()));
                params.put("cih_vendornum", "10000");
                params.put("cih_source_kind", "2");
                if (!TextUtils.isEmpty(chatInfo.getpId())) {
                    params.put("cih_product", chatInfo.getpId());
                    params.put("cih_schedule_code", chatInfo.getsId());
                }
                if (!TextUtils.isEmpty(chatInfo.getAcsQsId())) {
                    params.put("cih_acs_qs_id", chatInfo.getAcsQsId());
                }
                if (!TextUtils.isEmpty(chatInfo.getFlag())) {
                    params.put("cih_acs_qs_flag", chatInfo.getFlag());
                }
                if (!TextUtils.isEmpty(chatInfo.getAcsContent())) {
                    params.put("cih_acs_qs_content", chatInfo.getAcsContent());
                }
                if (!TextUtils.isEmpty(chatInfo.getSrcChannel())) {
                    params.put("cih_source_channel", chatInfo.getSrcChannel());
                }
                if (!TextUtils.isEmpty(chatInfo.getSrcPage())) {
                    params.put("cih_source_page", chatInfo.getSrcPage());
                }
                if (!TextUtils.isEmpty(chatInfo.getQueueCode())) {
                    params.put("cih_queue_code", chatInfo.getQueueCode());
                }
                params.put("cih_robotid", chatInfo.getRobotId());
                params.put("cih_access_token", chatInfo.getUserToken());
                params.put("cih_app_version", CommonUtils.getAppVersionName(ChatService.this));
                params.put("cih_sdk_version", "1.3.4");

                boolean loginSucc = false;
                try {
                    // Blocks until the admin speed test finishes, then tries each ranked host in
                    // order. The first login that succeeds records that host and, when startQueue
                    // is true, starts queueing.
                    ArrayList<ServerScoreVo> list = v400AdminExecute.get();
                    if (list.size() > 0) {
                        for (ServerScoreVo vip : list) {
                            loginSucc = login(BaseConfig.getLoginUrl().replace("{400admin}", vip.getHost()), params);
                            // After cancellation the task returns without posting a disconnect
                            // tip.
                            if (isCancelled()) {
                                return null;
                            }
                            if (loginSucc) {
                                if (startQueue) {
                                    executor.start();
                                }
                                BaseConfig.setHost400Admin(vip.getHost());
                                break;
                            }
                        }
                    } else {
                        // With an empty ranking, the first configured host is stored, but
                        // loginSucc stays false, so the disconnect tip below still fires.
                        BaseConfig.setHost400Admin(BaseConfig.getV400ADMIN()[0]);
                    }
                } catch (Exception e) {
                    // Any failure, including an interrupted wait after cancel(true), falls back to
                    // the first configured host and counts as a failed login.
                    BaseConfig.setHost400Admin(BaseConfig.getV400ADMIN()[0]);
                }

                // Covers an empty ranking, an exception, or every host failing.
                if (!loginSucc) {
                    LogUtils.e(tag, "login fail");
                    setTips(getString(R.string.chat_has_disnnect), "DISCONNECT");
                    notifyListener("DISCONNECT", null, 0);
                }
                return null;
            }

            // A successful HTTP login alone is not enough. The configured chat IPs, all sharing
            // one port, are speed-tested and connected with a 1000 ms timeout, and only a
            // successful connect returns true. Exceptions are logged and count as failure.
            private boolean login(String loginUrl, Map params) {
                boolean loginSuccess = false;
                if (chatClient.login(loginUrl, params)) {
                    List<ServerScoreVo> serverList = new ArrayList<ServerScoreVo>();
                    String[] serverips = BaseConfig.getChatServerIps();
                    for (String ip : serverips) {
                        ServerScoreVo ssv = new ServerScoreVo();
                        ssv.setHost(ip);
                        ssv.setPort(BaseConfig.getChatServerPort());
                        serverList.add(ssv);
                    }
                    try {
                        chatClient.setServerList(serverList);
                        PriorityQueue<ServerScoreVo> result = chatClient.speedTest(null, serverList);
                        loginSuccess = chatClient.connect(1 * 1000l, result);
                    } catch (Exception e) {
                        LogUtils.e(tag, e.getMessage());
                    }
                }
                return loginSuccess;
            }
        };
        // Below API 11 the framework default executor is used instead of the cached pool.
        if (Build.VERSION.SDK_INT < 11) {
            loginTask.execute();
        } else {
            loginTask.executeOnExecutor(executorService);
        }
    }

    /**
     * Reuses a live connection; otherwise it logs in again with startQueue true, so queueing
     * begins only after a login succeeds.
     */
    public void startQueue(String queueCode) {
        this.queueCode = queueCode;
        if (chatClient != null && !chatClient.isDisConnect()) {
            executor.start();
        } else {
            connectServer(true);
        }
    }

    /**
     * Synchronized so that overlapping offline events from callbacks run one at a time. When
     * connected, it sends an offline notice to the current agent and closes on a successful send
     * or on error; a send reported as unsuccessful leaves the client open.
     */
    private synchronized void setOffLine(final ChatClient chatClient, String reason) {
        try {
            if (!chatClient.isDisConnect()) {
                List<String> to = new ArrayList<String>();
                to.add(chatInfo.getCurrentCSId());
                MessageStatusListener statusListener = new MessageStatusListener() {
                    @Override
                    public void sendStatus(boolean ifSucc) {
                        if (ifSucc) {
                            close();
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        close();
                    }

                    private void close() {
                        chatInfo.setChatStatus("5");
                        try {
                            chatClient.disConnect(true);
                        } catch (Exception e) {
                        }
                        notifyDismiss();
                    }
                };
                // The status listener keeps this call's chatClient argument, not the field, so it
                // closes the client the call was made with.
                chatClient.offline(to, statusListener, reason);
            } else {
                chatClient.disConnect(true);
                notifyDismiss();
            }
        } catch (Exception e) {
            LogUtils.e(tag, e.getMessage());
            chatInfo.setChatStatus("5");
            notifyDismiss();
        }
    }

    private void notifyDismiss() {
        // The release broadcast goes out only while ChatActivity is in the foreground, and only
        // within this process through LocalBroadcastManager.
        if (ActivityUtils.isForeground(getApplicationContext(), ChatActivity.class.getName())) {
            Intent release = new Intent("com.jalsalia.vchat.release");
            LocalBroadcastManager.getInstance(ChatService.this).sendBroadcast(release);
        }
    }

    /**
     * Builds one row per stored piece. The send time is the local time of storage, not a value
     * from the message, and the receiver is the account number. picURL is extracted only for
     * content type "4" pieces that are images, and type "5" rows start with evaluateStatus "0".
     */
    private void saveMessage(MessageVo msg, String str, String flag) {
        ContentValues values = new ContentValues();
        values.put("chatId", ChatService.chatInfo.getChatId());
        values.put("type", msg.getType());
        values.put("senderId", "");
        values.put("dev", msg.getDev());
        values.put("receiverIds", "");
        values.put("flag", msg.getFlag());
        values.put("senderName", msg.getSenderName());
        values.put("receiverId", chatInfo.getAccountNum());
        values.put("receiverName", msg.getReceiverName());
        values.put("msg", str);
        values.put("sendTime", Constant.TIME_FORMAT.format(new Date()));
        values.put("clientId", msg.getClientId());
        values.put("token", msg.getToken());
        values.put("sessionAccount", "");
        values.put("status", "1");
        values.put("contentType", flag);
        if ("4".equals(flag) && MsgConvertHelper.isPic(str)) {
            values.put("picURL", MsgConvertHelper.extractImageTagUrl(str));
        }
        if ("5".equals(flag)) {
            values.put("evaluateStatus", "0");
        }

        // The row is read back by its new id so the listener gets the stored bean. evaluatId is
        // set from the whole message text, not from the piece.
        long id = db.insert(values);
        MessageBean msgBean = db.findById(String.valueOf(id));
        msgBean.setEvaluatId(msg.getMsg());
        notifyListener("CHAT", msgBean, 0);
    }

    /**
     * Does nothing when no listener is registered; queuePos is non-zero only for INQUEUE.
     */
    protected void notifyListener(String msgType, MessageBean bean, int queuePos) {
        if (receiveListener != null) {
            receiveListener.onReceive(msgType, bean, queuePos);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Work starts only when there is no live connection. Each start creates fresh speed tests,
        // so later get() calls see new rankings. START_NOT_STICKY means the system does not
        // recreate the service after killing it.
        if (chatClient == null || chatClient.isDisConnect()) {
            v400AdminTask = new SpeedTestTask();
            v400AdminExecute = v400AdminTask.execute(BaseConfig.getV400ADMIN());
            v400QueueTask = new SpeedTestTask();
            v400QueueExecute = v400QueueTask.execute(BaseConfig.getV400QUEUE());
            connectServer(false);
        }
        return START_NOT_STICKY;
    }

    /**
     * Blocks the caller for up to 15 seconds; a missing or closed client, or an interrupt,
     * produces the disconnect tip instead.
     */
    public void sendMessage(MessageStatusListener listener) {
        try {
            if (chatClient == null || chatClient.isDisConnect()) {
                setTips(getString(R.string.chat_has_disnnect), "DISCONNECT");
                notifyListener("DISCONNECT", null, 0);
                return;
            }
            chatClient.syncSendMsg(listener, 15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            setTips(getString(R.string.chat_has_disnnect), "DISCONNECT");
            notifyListener("DISCONNECT", null, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop screen events, cancel the login, drop pending queue polls and quit
        // the queue Looper, then go offline with reason "0". Notifications, the database and the
        // cached account are released last.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (loginTask != null) {
            loginTask.cancel(true);
        }
        if (executor != null) {
            executor.removeCallbacksAndMessages(null);
            executor.getLooper().quit();
        }
        setOffLine(chatClient, "0");
        NotifyUtils.cancelAll(getApplicationContext());
        db.close();
        uaAccount = null;
        super.onDestroy();
    }

    /**
     * Uploads only during an active chat (status "2") on a live connection; otherwise it returns
     * null. After "HTTP_FAILED", every other queue host is tried with the upload URL template, and
     * the first one that does not fail becomes the current queue host. If all of them fail,
     * "HTTP_FAILED" is returned.
     */
    public String uploadFile(String fileUrl, File upfile, long timeout, TimeUnit unit) {
        String result = null;
        if ("2".equals(chatInfo.getChatStatus()) && chatClient != null && !chatClient.isDisConnect()) {
            result = chatClient.uploadFile(fileUrl, upfile, timeout, unit);
            if ("HTTP_FAILED".equals(result)) {
                for (String host : BaseConfig.getV400QUEUE()) {
                    if (!host.equals(BaseConfig.getHost400Queue())) {
                        result = chatClient.uploadFile(BaseConfig.getUploadUrl().replace("{400queue}", host), upfile, timeout, unit);
                        if (!"HTTP_FAILED".equals(result)) {
                            BaseConfig.setHost400Queue(host);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    private class ChatReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen events are ignored unless a chat is active and connected.
            if (!"2".equals(chatInfo.getChatStatus()) || chatClient == null || chatClient.isDisConnect()) {
                return;
            }

            // Screen on deletes the device token and screen off creates it with the device id;
            // both calls use a 15 second timeout against the current admin host.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                chatClient.deleteDevToken(BaseConfig.getPushUrl().replace("{400admin}", BaseConfig.getHost400Admin()), 15 * 1000L, TimeUnit.MILLISECONDS);
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                chatClient.createDevToken(BaseConfig.getPushUrl().replace("{400admin}", BaseConfig.getHost400Admin()), DevUtils.getDevId(getApplicationContext()), 15 * 1000L, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Posts itself to its own Looper, so every poll runs on the background thread made in
     * onCreate.
     */
    private class ChatQueueExecutor extends Handler implements Runnable {

        @Override
        public void run() {
            boolean result = false;
            // Polls only while no chat is active and the client is connected; once a CHAT message
            // sets status "2", a pending repost finds this false and polling stops.
            if (!"2".equals(chatInfo.getChatStatus()) && !chatClient.isDisConnect()) {
                try {
                    // Blocks until the queue speed test finishes, then uses the same host order
                    // and fallback as the login.
                    ArrayList<ServerScoreVo> list = v400QueueExecute.get();
                    if (list.size() > 0) {
                        for (ServerScoreVo vip : list) {
                            result = getResult(BaseConfig.getInqueueUrl().replace("{400queue}", vip.getHost()));
                            if (result) {
                                BaseConfig.setHost400Queue(vip.getHost());
                                break;
                            }
                        }
                    } else {
                        BaseConfig.setHost400Queue(BaseConfig.getV400QUEUE()[0]);
                    }
                } catch (Exception e) {
                    BaseConfig.setHost400Queue(BaseConfig.getV400QUEUE()[0]);
                }

                // No host answered, or the ranking was empty, so the user gets the disconnect tip.
                if (!result) {
                    LogUtils.e("排队失败");
                    setTips(getString(R.string.chat_has_disnnect), "DISCONNECT");
                    notifyListener("DISCONNECT", null, 0);
                }
            }
        }

        /**
         * Any non-null result counts as success, even one with a negative position. It sets status
         * "1" and reposts in one second while the position is above 1. For example, position 3
         * polls again, position 1 stops, and -1 stops and sets status "6" with the no-agent tip.
         */
        private boolean getResult(String url) {
            boolean result = false;
            InQueueResult inqueue = ((FKChatClient) chatClient).inqueue(url, queueCode);
            if (inqueue != null) {
                result = true;
                if (!"2".equals(chatInfo.getChatStatus()) && !chatClient.isDisConnect()) {
                    chatInfo.setChatStatus("1");
                    if (inqueue.getIndex() > 1) {
                        postDelayed(this, 1 * 1000L);// 1秒钟轮询一次
                    }
                    notifyListener("INQUEUE", null, inqueue.getIndex());
                    if (inqueue.getIndex() < 0) {
                        chatInfo.setChatStatus("6");
                        showSysTips(getString(R.string.chat_have_no_cs_online));
                    }
                }
            }
            return result;
        }

        /**
         * Can be called from any thread; the run is queued on this handler's Looper.
         */
        public void start() {
            post(this);
        }
    }

    public static void registerListener(OnReceiveMsgListener listener) {
        // Static, so the listener outlives the service instance until it is replaced or cleared.
        receiveListener = listener;
    }

    /**
     * 清除当前注册的监听，参数 listener 未被使用
     *
     * @param listener
     */
    public static void unregisterListener(OnReceiveMsgListener listener) {
        receiveListener = null;
    }

}
