/*
 * Runs the customer side of a chat session. Stored messages are loaded page by page from a local
 * database into a shared list that backs the message list view. Outgoing text, emoji, pictures,
 * order summaries and evaluation cards are first inserted as rows, then appended to that list on
 * the main thread, then pushed through the bound ChatService on a background executor. Send and
 * upload results rewrite both the row and the bean status to "1" or "2". Service events arrive in
 * onReceive and switch the input between locked and usable states according to chatInfo's chat
 * status. Leaving the screen can submit an exit evaluation, then unbinds and stops the service.
 */
package com.jalsalia.vchat.app;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsalia.vchat2.photopicker.activity.GalleryActivity;
import com.jalsalia.vchat2.photopicker.activity.PhotoPickerActivity;
import com.jalsalia.csc.chat.callback.MessageStatusListener;
import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.vo.MessageVo;
import com.jalsalia.vchat.R;
import com.jalsalia.vchat.adapter.ChatAdapter;
import com.jalsalia.vchat.adapter.ExtendAdapter;
import com.jalsalia.vchat.adapter.FacesPagerAdapter;
import com.jalsalia.vchat.bean.ChatInfoBean;
import com.jalsalia.vchat.bean.MessageBean;
import com.jalsalia.vchat.bean.OrderBean;
import com.jalsalia.vchat.callback.ConfirmDialogCallback;
import com.jalsalia.vchat.callback.EvaluateCallback;
import com.jalsalia.vchat.callback.MsgClickedListener;
import com.jalsalia.vchat.callback.OnReceiveMsgListener;
import com.jalsalia.vchat.callback.OnUserActionListener;
import com.jalsalia.vchat.callback.OptionsCallback;
import com.jalsalia.vchat.dao.ChatMessageDB;
import com.jalsalia.vchat.fragment.FacesFragment;
import com.jalsalia.vchat.helper.MsgConvertHelper;
import com.jalsalia.vchat.service.ChatService;
import com.jalsalia.vchat.utils.ActivityUtils;
import com.jalsalia.vchat.utils.BaseConfig;
import com.jalsalia.vchat.utils.ClipboardUtils;
import com.jalsalia.vchat.utils.Constant;
import com.jalsalia.vchat.utils.FileUtils;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat.utils.NotifyUtils;
import com.jalsalia.vchat.utils.SoftInputMethodUtils;
import com.jalsalia.vchat.view.ConfirmDialog;
import com.jalsalia.vchat.view.LoadingDialog;
import com.jalsalia.vchat.view.OptionsDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many callback interfaces so that views, dialogs, the faces fragment, the adapter and
 * ChatService can all call straight back into this activity.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
        View.OnTouchListener, AdapterView.OnItemClickListener, FacesFragment.OnFragmentInteractionListener,
        SwipeRefreshLayout.OnRefreshListener, OnReceiveMsgListener, EvaluateCallback, MsgClickedListener, OptionsCallback,
        ConfirmDialogCallback {

    /**
     * Used both as the camera permission request code and as the options-dialog flag for the exit
     * grade choice. onOptionSelected treats any flag other than 1 or 2 as the long-press menu, so
     * these three values must stay distinct.
     */
    private static final int FLAG_EVALUATE = 1;
    /**
     * Used both as the gallery permission request code and as the options-dialog flag for the
     * long-press menu.
     */
    private static final int FLAG_PRESS = 0;
    /**
     * Marks the follow-up dialog that asks why the user was unsatisfied.
     */
    private static final int FLAG_UNSATISFY_REASON = 2;
    protected SwipeRefreshLayout swipeLayout;
    protected FrameLayout extendContainer;
    protected TextView loginMsg;
    protected Button sendButton;
    protected Button moreButton;
    protected EditText input;
    protected ListView content;
    protected GridView extendMenu;
    protected ViewPager facesMenu;
    protected RelativeLayout faceBtnContainer;
    protected ImageView faceBtnNormal;
    protected ImageView faceBtnEnable;
    /**
     * Static and synchronized because ChatAdapter, the upload thread and the main thread all touch
     * it. It survives activity recreation, and initData only clears and refills it on a fresh
     * entry.
     */
    public static List<MessageBean> datas = Collections.synchronizedList(new ArrayList<MessageBean>());
    private final int REQUEST_GALLERY = 0;
    private final int REQUEST_CAPTURE_CAMERA = 1;
    private final int REQUEST_ORDERS = 2;
    /**
     * Number of rows each db.find page returns, both for the initial load and for each
     * pull-to-refresh.
     */
    private final int pageSize = 20;
    private final String TAG = "ChatActivity";
    /**
     * Assigned in onServiceConnected. pushMsg and doUpload call it, so binding must have completed
     * before either of them runs.
     */
    private static ChatService chatService;
    /**
     * Set to false in onSaveInstanceState so that a destroy caused by recreation neither
     * unregisters the listener nor stops the service. onResume sets it back to true.
     */
    private boolean canDestoryService = true;
    /**
     * Set by cancelService. It stops onDestroy from unbinding a second time and makes onConfirm
     * finish immediately. onMessageClicked clears it when it reconnects.
     */
    private boolean hasKillService = false;
    private boolean isSaved;
    /**
     * Restored flag recording that the loading dialog was up when state was saved. When it is
     * true, onResume finishes the activity and initData does not start the service.
     */
    private boolean isLoadShowing;
    /**
     * Gates every action in onClick. Only setOperatable changes it.
     */
    private boolean isOperatable;
    /**
     * Paging anchor passed to db.find, where -1 means nothing has been loaded yet. After each page
     * it is set to the id of that page's first bean, and onReceive seeds it from the first
     * incoming bean.
     */
    private int lastId = -1;
    /**
     * Index in datas of the long-pressed message. onOptionSelected reads it back because the
     * options dialog only reports the chosen row.
     */
    private int currentPosition = -1;
    private ChatAdapter contentAdapter;
    private ChatInfoBean chatInfo;
    private ExecutorService executorService;
    /**
     * The most recent picture upload task. onConfirm cancels it when the user exits.
     */
    private AsyncTask<Void, Void, Void> uploadTask;
    private ChatMessageDB db;
    private static File captureFile;
    /**
     * Kept parallel to functionNames. onItemClick identifies items by icon rather than by position
     * because the orders entry exists only when the account has a name.
     */
    private int[] functionIcons;
    private int[] functionNames;
    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;
    private BroadcastReceiver receiver;
    /**
     * Grade and reason chosen in the exit dialogs. Both are saved across recreation and submitted
     * by evaluate.
     */
    private String evaluation_grade;
    private String evaluation_reason;
    private Observer observer;
    /**
     * Last input text sent as a typing preview. Observer sends a new preview only when the box
     * differs from this value.
     */
    private String inputTxt = "";
    /**
     * Replaced by the QUEUECODE intent extra on a fresh entry, and passed to startQueue when the
     * service connects.
     */
    private String queueCode = "1";
    /**
     * Main-thread handler that marshals background results onto the UI. The callback only runs for
     * plain messages with no attached Runnable, and it just keeps the list pinned to the bottom.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            scrollIfBottom();

            return true;
        }
    });
    private ServiceConnection serviceConn; // bindService 所需
    private Intent serviceIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before any setup runs, so later setup code sees the previous paging anchor,
        // queue code and pending evaluation.
        if(savedInstanceState != null) {
            isSaved = savedInstanceState.getBoolean("isSaved");
            isLoadShowing = savedInstanceState.getBoolean("isLoadShowing");
            lastId = savedInstanceState.getInt("lastId");
            currentPosition = savedInstanceState.getInt("currentPosition");
            queueCode = savedInstanceState.getString("queueCode");
            evaluation_grade = savedInstanceState.getString("evaluation_grade");
            evaluation_reason = savedInstanceState.getString("evaluation_reason");
        }
        super.onCreate(savedInstanceState);
        init(R.layout.activity_chat, savedInstanceState);

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the "saving" flag that onSaveInstanceState may have set before this resume.
        canDestoryService = true;
        NotifyUtils.cancelAll(this);
        scrollIfBottom();
        // Finishes the activity if an exit was in progress: either the loading dialog was showing
        // when state was saved, or it is still visible while the chat status is not "2".
        if(isLoadShowing || (loadingDialog != null && loadingDialog.isVisible() && !"2".equals(chatInfo.getChatStatus()))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // When the destroy comes from a state save, the service keeps this listener registered.
        if(canDestoryService) {
            ChatService.unregisterListener(this);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Unbinds and possibly stops the service unless an exit path has already done so.
        if(!hasKillService) {
            cancelService();
        }
        // Stops the Observer's five-second self-reposting loop and any pending UI posts before the
        // database is closed.
        observer.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        db.close();

        super.onDestroy();
    }


    /**
     * Unbinds first, and stops the service only when this is not a recreation. It then records the
     * kill so that neither onDestroy nor onConfirm repeats it.
     */
    protected void cancelService() {
        if(serviceConn != null) {
            unbindService(serviceConn);
        }
        if(serviceIntent != null && canDestoryService) {
            stopService(serviceIntent);
        }
        hasKillService = true;
    }

    private void initListener() {
        input.addTextChangedListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        content.setOnTouchListener(this);
        extendMenu.setOnItemClickListener(this);
        faceBtnContainer.setOnClickListener(this);
        // Touching the text box closes the extend panel and scrolls to the newest message after
        // 100 ms. Returning false lets the EditText still take focus and handle the touch.
        input.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideExtendContainer();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollToLastMessage();
                    }
                }, 100);

                return false;
            }
        });

        // Starts the typing-preview poller, which keeps running until onDestroy removes its
        // callbacks.
        observer = new Observer();
        observer.start();
    }




    @Override
    protected void initData() {
        // Cached pool shared by pushMsg, uploadPic and onRetry. It lets sends and uploads run in
        // parallel instead of on AsyncTask's serial executor.
        executorService = Executors.newCachedThreadPool();

        // Session details come from ChatService's static field, so it must already be populated
        // before this activity starts.
        chatInfo = ChatService.chatInfo;
        loginMsg.setVisibility("2".equals(chatInfo.getChatStatus()) ? View.GONE : View.VISIBLE);

        // 打开数据库，显示到界面上
        new Thread() {
            List<MessageBean> messageBeans;

            public void run() {
                db = new ChatMessageDB(ChatActivity.this);
                // 查询消息，显示旧数据看看, 如果是系统意外退出，所有排队中的状态都清空
                if(! isSaved && ! "2".equals(chatInfo.getChatStatus())) {
                    // 获得服务长连接需要用的QeueuCode
                    queueCode = getIntent().getStringExtra("QUEUECODE");
                    datas.clear();
                    ChatAdapter.showBoardRows.clear();
                    ContentValues values = new ContentValues();
                    values.put("status", "2");
                    db.update(values, "status=?", new String[]{"0"});

                    ContentValues values1 = new ContentValues();
                    values1.put("evaluateStatus", "-1");
                    db.update(values1, "evaluateStatus=? or evaluateStatus=?"
                            , new String[]{"0", "-2"});
                }

                // 无accountNum记录，就不查库了
                if(chatInfo.getAccountNum() == null && ! "2".equals(chatInfo.getChatStatus())) {
                    messageBeans = new ArrayList<MessageBean>();
                } else {
                    // 加载最新的一页
                    messageBeans = db.find(chatInfo.getAccountNum(), lastId, pageSize);
                }
                // Adapter and service setup must happen on the main thread, so the loaded page is
                // handed over through handler.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        modifyTitle(chatInfo.getWindowTitle());
                        contentAdapter = new ChatAdapter(ChatActivity.this, datas, ChatActivity.this);
                        content.setAdapter(contentAdapter);
                        contentAdapter.setClickedListener(ChatActivity.this);
                        // Loaded rows are appended only on a fresh entry. Otherwise datas still
                        // holds the list from before recreation, and adding the page again would
                        // duplicate it.
                        if(! isSaved && ! "2".equals(chatInfo.getChatStatus())) {
                            if(messageBeans.size() > 0) {
                                lastId = Integer.parseInt(messageBeans.get(0).getId());
                            }
                            datas.addAll(messageBeans);
                        }
                        contentAdapter.notifyDataSetChanged();
                        scrollToLastMessage();
                        // Registers for service events before binding, so that messages emitted
                        // during queue start are not missed.
                        ChatService.registerListener(ChatActivity.this);

                        serviceIntent = new Intent(ChatActivity.this, ChatService.class);
                        serviceConn = new ChatServiceConnection();
                        // The service is started and bound unless the loading dialog was showing.
                        // When it was not showing, a fresh entry always starts it, and a restore
                        // starts it unless status is "4" or "5". For example, a restore in status
                        // "4" takes the else branch and just hides the queue banner.
                        if(! isLoadShowing && (!isSaved ||
                                (! "4".equals(chatInfo.getChatStatus())
                                        && ! "5".equals(chatInfo.getChatStatus())))) {
                            // service 需要另外开启，可能是初始进入，或者 sys out 进入
                            startService(serviceIntent);
                            bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
                        } else {
                            loginMsg.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }.start();

        // 功能项目抽取
        if(TextUtils.isEmpty(chatInfo.getAccountName())) {
            functionNames = new int[]{R.string.chat_extend_photo, R.string.chat_extend_camera,
                    R.string.chat_extend_evaluate};
            functionIcons = new int[]{R.drawable.icon_bottom_pic, R.drawable.icon_bottom_camera,
                    R.drawable.icon_bottom_valuation};
        } else {
            functionNames = new int[]{R.string.chat_extend_photo, R.string.chat_extend_camera,
                    R.string.chat_extend_orders, R.string.chat_extend_evaluate};
            functionIcons = new int[]{R.drawable.icon_bottom_pic, R.drawable.icon_bottom_camera,
                    R.drawable.icon_bottom_orderlist, R.drawable.icon_bottom_valuation};
        }

        // 初始话附件菜单
        extendMenu.setAdapter(new ExtendAdapter(this, functionNames, functionIcons));

        // 初始化表情界面
        FacesPagerAdapter facesPagerAdapter = new FacesPagerAdapter(getSupportFragmentManager());
        facesMenu.setAdapter(facesPagerAdapter);

        // 注册释放消息
        receiver = new ReleaseReceiver();
        IntentFilter filter = new IntentFilter("com.jalsalia.vchat.release");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

    }

    /******************
     * in event
     *****************/

    /**
     * 是否可操作
     * @param isOperatable
     */
    private void setOperatable(boolean isOperatable) {
        this.isOperatable = isOperatable;
        if(! isOperatable) {
            hideExtendContainer();
            loginMsg.setVisibility(View.GONE);
            if(chatInfo != null && ! "1".equals(chatInfo.getChatStatus())) {
                scrollToLastMessage();
            }
        } else {
            if(! TextUtils.isEmpty(input.getText().toString())) {
                moreButton.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.GONE);
            }
            scrollIfBottom();
        }
    }


    /**
     * UI组件初始
     *
     */
    @Override
    protected void initViews() {
        loginMsg = (TextView) findViewById(R.id.item_login_msg);
        input = (EditText) findViewById(R.id.chat_input);
        content = (ListView) findViewById(R.id.chat_content);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipelayout);
        faceBtnContainer = (RelativeLayout) findViewById(R.id.chat_face_btn_container);
        faceBtnEnable = (ImageView) findViewById(R.id.chat_face_btn_enable);
        faceBtnNormal = (ImageView) findViewById(R.id.chat_face_btn_normal);
        moreButton = (Button) findViewById(R.id.chat_more_btn);
        sendButton = (Button) findViewById(R.id.chat_send_btn);
        extendMenu = (GridView) findViewById(R.id.chat_extend_gv);
        extendContainer = (FrameLayout) findViewById(R.id.chat_extend_container);
        facesMenu = (ViewPager) findViewById(R.id.chat_faces_vp);
        // The screen starts locked until the service connects or reports that the chat is active.
        setOperatable(false);
        swipeLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_light);
    }

    /**
     * 事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Clicks do nothing while locked. They only show the "cannot send while queued" toast when
        // the status is not "2".
        if(isOperatable) {
            if(v.getId() == R.id.chat_more_btn) {
                toggleExtendMenu();
                scrollToLastMessage();
            } else if(v.getId() == R.id.chat_send_btn) {
                // The raw, untrimmed text is sent as content type "0".
                sendMessage(input.getText().toString(), null, "0");
                input.setText("");
            } else if(v.getId() == R.id.chat_face_btn_container) {
                // Snaps the more button back to 0 degrees, because opening the emoji panel
                // replaces the extend menu.
                rotate(moreButton, 0.0f, 0.0f, 0);
                toggleEmoji();
                scrollToLastMessage();
            }
        } else {
            if(! "2".equals(chatInfo.getChatStatus())) {
                Toast.makeText(this, R.string.chat_cannot_send_inqueue, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 消息处理入口
     *
     * @param message
     * @param picPath
     * @param contentType
     * @return
     */
    private synchronized MessageBean sendMessage(String message, String picPath, String contentType) {
        String timestamp = Constant.TIME_FORMAT.format(new Date());
        ContentValues values = new ContentValues();
        values.put("chatId", chatInfo.getChatId());
        values.put("senderId", chatInfo.getAccountNum());
        values.put("senderName", chatInfo.getAccountName());
        values.put("dev", "mb");
        values.put("flag", "0");
        values.put("receiverId", "");
        values.put("receiverName", "");
        values.put("msg", message);
        values.put("picURL", picPath);
        values.put("sendTime", timestamp);
        values.put("token", ChatService.uaAccount.getUa_token());
        values.put("sessionAccount", "");
        values.put("status", "0");
        values.put("contentType", contentType);
        MessageBean messageBean;
        if("8".equals(contentType)) {
            messageBean = new MessageBean();
            messageBean.setType("TMPCHAT");
            messageBean.setMsg(message);
        } else {
            if("2".equals(contentType)) {
                values.put("senderId", "");
                values.put("senderName", "");
                values.put("receiverId", chatInfo.getAccountNum());
                values.put("receiverName", chatInfo.getAccountName());
                values.put("evaluateStatus", "0");
                values.put("type", "EVALUATION");
            } else {
                values.put("type", "CHAT");
            }
            // The insert returns the new row id. updateAdapter reads the row back by that id to
            // get a bean with its id and defaults.
            String newURI = String.valueOf(db.insert(values));
            messageBean = updateAdapter(newURI);
        }
        // Types "2" and "7" stay local. Type "1" is pushed here only when isEmoji accepts its
        // text. Picture messages from uploadPic are pushed later, by doUpload, once the server URL
        // is known.
        if(! "2".equals(contentType)
                && ! "7".equals(contentType)
                && (! "1".equals(contentType) || MsgConvertHelper.isEmoji(message))) {
            pushMsg(messageBean);
        }

        return messageBean;
    }

    /**
     * Builds the wire message from the bean and the session. It is addressed to the current agent,
     * the type defaults to "CHAT", and the payload is marked for zipping. The blocking send runs
     * on the executor, and ChatSendListener reports the outcome.
     */
    private void pushMsg(final MessageBean bean) {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // 推送消息到服务器
                MessageVo messageVo = new MessageVo();
                messageVo.setMsg(bean.getMsg());
                messageVo.setFlag("0");
                messageVo.setDev("mb");
                messageVo.setChatId(chatInfo.getChatId());
                messageVo.setReceiverId(chatInfo.getCurrentCSId());
                messageVo.setReceiverName(chatInfo.getCurrentCSName());
                messageVo.setSenderId(ChatService.uaAccount.getUa_account_num());
                messageVo.setSenderName(chatInfo.getAccountName());
                messageVo.setToken(ChatService.uaAccount.getUa_token());
                messageVo.setType(bean.getType() == null ? "CHAT" : bean.getType());
                messageVo.setSendTime(bean.getSendTime());
                ChatSendListener listener = new ChatSendListener(messageVo, bean);
                listener.setZip(true);
                chatService.sendMessage(listener);
                return null;
            }
        };
        // Before API 11, execute() is the only form of AsyncTask execution available.
        if(Build.VERSION.SDK_INT < 11) {
            asyncTask.execute();
        } else {
            asyncTask.executeOnExecutor(executorService);
        }
    }

    /**
     * 拓展菜单控制
     */
    protected void toggleExtendMenu() {
        SoftInputMethodUtils.hideSoftInputMethod(this, input);
        faceBtnNormal.setVisibility(View.VISIBLE);
        faceBtnEnable.setVisibility(View.INVISIBLE);
        if(extendContainer.getVisibility() == View.GONE) {
            facesMenu.setVisibility(View.GONE);
            extendMenu.setVisibility(View.VISIBLE);
            extendContainer.setVisibility(View.VISIBLE);
            rotate(moreButton, 0.0f, 45.0f, 100);
        } else if(extendMenu.getVisibility() == View.GONE) {
            facesMenu.setVisibility(View.GONE);
            extendMenu.setVisibility(View.VISIBLE);
            rotate(moreButton, 0.0f, 45.0f, 100);
        } else {
            extendContainer.setVisibility(View.GONE);
            rotate(moreButton, 45.0f, 0.0f, 100);
        }
    }

    /**
     * Collapses the panel and resets the emoji icon and the more-button angle without animation.
     */
    protected void hideExtendContainer() {
        faceBtnNormal.setVisibility(View.VISIBLE);
        faceBtnEnable.setVisibility(View.INVISIBLE);
        extendContainer.setVisibility(View.GONE);
        rotate(moreButton, 0.0f, 0.0f, 0);
    }

    /**
     * 切换表情输入
     */
    protected void toggleEmoji() {
        SoftInputMethodUtils.hideSoftInputMethod(this, input);
        if(extendContainer.getVisibility() == View.GONE) {
            onDoAction(OnUserActionListener.UserAction.FACE);
            faceBtnEnable.setVisibility(View.VISIBLE);
            faceBtnNormal.setVisibility(View.INVISIBLE);
            extendMenu.setVisibility(View.GONE);
            facesMenu.setVisibility(View.VISIBLE);
            extendContainer.setVisibility(View.VISIBLE);
        } else if(facesMenu.getVisibility() == View.GONE) {
            onDoAction(OnUserActionListener.UserAction.FACE);
            faceBtnEnable.setVisibility(View.VISIBLE);
            faceBtnNormal.setVisibility(View.INVISIBLE);
            extendMenu.setVisibility(View.GONE);
            facesMenu.setVisibility(View.VISIBLE);
        } else {
            faceBtnNormal.setVisibility(View.VISIBLE);
            faceBtnEnable.setVisibility(View.INVISIBLE);
            extendContainer.setVisibility(View.GONE);
            SoftInputMethodUtils.showSoftInputMethod(this, input);
        }
    }

    /**
     * 文本输入框监听
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 文本输入框监听 若有输入切换为发送按钮
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty here, so the more button stays visible.
        if(TextUtils.isEmpty(s.toString().trim())) {
            moreButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SoftInputMethodUtils.hideSoftInputMethod(this, input);
        hideExtendContainer();
        return false;
    }

    /**
     * 拓展菜单事件处理
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(functionIcons[position] == R.drawable.icon_bottom_pic) { // 选择图片
            onDoAction(OnUserActionListener.UserAction.PHOTO);
            // The gallery uses request code FLAG_PRESS. The camera below uses FLAG_EVALUATE as its
            // request code.
            checkPermission(FLAG_PRESS);
        } else if(functionIcons[position] == R.drawable.icon_bottom_camera) { // 拍照
            onDoAction(OnUserActionListener.UserAction.CAMERA);

            checkPermission(FLAG_EVALUATE);

        } else if(functionIcons[position] == R.drawable.icon_bottom_orderlist) { // 历史订单
            onDoAction(OnUserActionListener.UserAction.ORDER);
            Intent ordersIntent = new Intent(this, OrdersActivity.class);
            startActivityForResult(ordersIntent, REQUEST_ORDERS);
        } else if(functionIcons[position] == R.drawable.icon_bottom_valuation) {
            onDoAction(OnUserActionListener.UserAction.EVALUATE);
            //评价器
            List<MessageBean> messageBeans = db.find("token=? and evaluateStatus=? ",
                    new String[]{ChatService.uaAccount.getUa_token(), "0"});
            if(messageBeans.size() > 0) {
                Toast.makeText(this, R.string.chat_has_no_evaluate_before, Toast.LENGTH_SHORT).show();
            } else {
                messageBeans = db.find("token=? and (contentType=? or contentType=?) and cast(evaluateStatus as int)<100 and cast(evaluateStatus as int)>-1",
                        new String[]{ChatService.uaAccount.getUa_token(), "5", "2"});
                if(messageBeans.size() > 2) {
                    Toast.makeText(this, R.string.chat_evaluate_limit, Toast.LENGTH_SHORT).show();
                } else {
                    sendMessage(null, null, "2");
                }
            }
        }

    }

    private void pickPhotos() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Runtime checks apply only on Android M or later with a target SDK of at least M. When a
     * request is made, the method returns and onRequestPermissionsResult continues the flow. The
     * camera path checks storage and camera permission and requests only the missing ones.
     */
    private void checkPermission(int index) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int sdk = ActivityUtils.getTargetSdkVersion(ChatActivity.this);
            if(sdk >= Build.VERSION_CODES.M) {
                if(index == FLAG_PRESS) {
                    int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if(hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                index);
                        return;
                    }
                } else {
                    int hasCameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int hasCameraPermission1 = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    if(hasCameraPermission != PackageManager.PERMISSION_GRANTED || hasCameraPermission1 != PackageManager.PERMISSION_GRANTED) {
                        String[] permission = null;
                        if(hasCameraPermission != PackageManager.PERMISSION_GRANTED && hasCameraPermission1 != PackageManager.PERMISSION_GRANTED) {
                            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        } else if(hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        } else {
                            permission = new String[]{Manifest.permission.CAMERA};
                        }
                        ActivityCompat.requestPermissions(ChatActivity.this, permission,
                                index);
                        return;
                    }
                }
            }
        }
        if(index == FLAG_PRESS) {
            pickPhotos();
        } else {
            getImageFromCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == FLAG_PRESS) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickPhotos();
            } else {
                goToSetting(R.string.chat_need_permission_gallery);
            }
        } else {
            if(grantResults.length == 2) {
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getImageFromCamera();
                } else {
                    goToSetting(R.string.chat_need_permission_camera);
                }
            } else {
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getImageFromCamera();
                } else {
                    goToSetting(R.string.chat_need_permission_camera);
                }
            }
        }
    }

    /**
     * Explains the missing permission and can open this app's system settings page. Cancel just
     * closes the dialog.
     */
    private void goToSetting(int resource) {
        AlertDialog dialog = new AlertDialog.Builder(ChatActivity.this, R.style.Theme_AppCompat_Light_Dialog)
                .setMessage(resource)
                .setPositiveButton(R.string.chat_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.chat_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 从摄像头获取图片
     */
    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(state)) {
            File dir = new File(FileUtils.getStorageDirectory(this));
            captureFile = new File(dir, System.currentTimeMillis() + ".jpg");
            dir.mkdirs();
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, "com.jalsalia.vshhc.filepFrovider", captureFile));
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(getImageByCamera, REQUEST_CAPTURE_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), R.string.chat_sdcard_not_exist, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_GALLERY) {
            if(data != null && resultCode == RESULT_OK) {
                ArrayList<String> datas = data.getStringArrayListExtra("result");
                uploadPic(datas, true);
            }
        } else if(requestCode == REQUEST_CAPTURE_CAMERA) {
            if(captureFile != null && captureFile.exists()) {
                ArrayList<String> files = new ArrayList<>();
                files.add(captureFile.getAbsolutePath());
                uploadPic(files, false);
            }
        } else if(requestCode == REQUEST_ORDERS && resultCode == RESULT_OK) {
            OrderBean orderBean = (OrderBean) data.getParcelableExtra("ORDERBEAN");
            String orders = this.getString(R.string.chat_item_orders_num) + orderBean.getOrderNum() + "\n"
                    + this.getString(R.string.chat_item_orders_price) + orderBean.getOrderPrice() + "\n"
                    + this.getString(R.string.chat_item_orders_time) + orderBean.getOrderTime() + "\n"
                    + this.getString(R.string.chat_item_orders_status) + orderBean.getOrderStatus();
            sendMessage(orders, null, "0");
        }
    }

    /**
     * Works in two passes. The first inserts one message per file, so all placeholders appear at
     * once and in picking order, which the LinkedHashMaps keep. The second copies and uploads each
     * file. Gallery files get a new millisecond name keeping their extension, for example
     * IMG_1.png becomes 1700000000000.png. Camera files keep their own path.
     */
    private void uploadPic(final ArrayList<String> datas, final boolean isFormGallery) {
        uploadTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                Map<File, File> fileMap = new LinkedHashMap<>(); // 保证顺序
                Map<File, MessageBean> msgMap = new LinkedHashMap<>();
                File dir = new File(FileUtils.getStorageDirectory(ChatActivity.this));
                dir.mkdirs();
                for(String str : datas) {
                    // Paths may arrive as file URIs, so the scheme prefix is removed to get a
                    // filesystem path.
                    String path = str.replace("file:", "");
                    File file = new File(path);
                    File destFile = file;
                    if(isFormGallery) {
                        destFile = new File(dir,
                                System.currentTimeMillis() + "." + file.getName().substring(file.getName().lastIndexOf(".") + 1));
                    }
                    fileMap.put(file, destFile);
                    MessageBean message = sendMessage(null, Uri.fromFile(file).toString(), "1");
                    msgMap.put(file, message);
                }
                Set<File> keys = fileMap.keySet();

                for(final File formFile : keys) {
                    File destFile = fileMap.get(formFile);
                    final MessageBean bean = msgMap.get(formFile);
                    try {
                        if(! formFile.exists()) { // 有可能文件已经被删除了
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ChatActivity.this, formFile.getName() + " " + getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                                }
                            });
                            continue;
                        } else {
                            // Files shorter than 10 bytes, or ones copyImage refuses, are reported
                            // as not being photos and skipped.
                            if(FileUtils.file2Byte(formFile).length < 10 || ! FileUtils.copyImage(formFile, destFile)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ChatActivity.this, formFile.getName() + " " + getString(R.string.chat_not_a_photo), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                continue;
                            }
                        }
                    } catch (IOException e) {
                        // A read or copy failure marks that row failed in both the database and
                        // the bean, so the retry control appears.
                        ContentValues values = new ContentValues();
                        values.put("status", "2");
                        db.update(values, "_id=?", new String[]{bean.getId()});
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                bean.setStatus("2");
                                contentAdapter.notifyDataSetChanged();
                            }
                        });
                        LogUtils.e(TAG, "copy file error: "+e.getMessage());
                        continue;
                    }

                    // Uploads synchronously on this background thread, one file after another.
                    doUpload(bean, destFile.getPath());
                }

                return null;
            }
        };
        if(Build.VERSION.SDK_INT < 11) {
            uploadTask.execute();
        } else {
            uploadTask.executeOnExecutor(executorService);
        }
    }

    /**
     * Blocks the calling thread on the upload for up to 10 s, then handles the response on the
     * main thread. On success, the returned pic_url is joined to the download URL inside an img
     * tag, saved as the message with status "1", and then pushed. An empty or "HTTP_FAILED"
     * response marks the row failed and keeps the local picURL for onRetry.
     */
    private void doUpload(final MessageBean bean, final String destFile) {
        final File file = new File(destFile);
        final String responseString = chatService.uploadFile(BaseConfig.getUploadUrl().replace("{400queue}", BaseConfig.getHost400Queue()),
                file, 10000, TimeUnit.MILLISECONDS);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                if(! TextUtils.isEmpty(responseString) && ! "HTTP_FAILED".equals(responseString)) {
                    JSONObject jo;
                    String msg;
                    try {
                        jo = new JSONObject(responseString);
                        msg = "<img src='"+BaseConfig.getDownloadUrl()+jo.getString("pic_url")+"'>";
                    } catch (JSONException e) {
                        LogUtils.e(TAG, e.getMessage());
                        // On a JSON error the row is marked failed so it can be retried.
                        values.put("picURL", Uri.fromFile(file).toString());
                        values.put("status", "2");
                        db.update(values, "_id=?", new String[]{bean.getId()});
                        bean.setStatus("2");
                        contentAdapter.notifyDataSetChanged();
                        return;
                    }
                    values.put("msg", msg);
                    values.put("picURL", Uri.fromFile(file).toString());
                    db.update(values, "_id=?", new String[]{bean.getId()});
                    bean.setMsg(msg);
                    bean.setStatus("1");
                    contentAdapter.notifyDataSetChanged();
                    pushMsg(bean);
                } else {
                    values.put("picURL", Uri.fromFile(file).toString());
                    values.put("status", "2");
                    db.update(values, "_id=?", new String[]{bean.getId()});
                    bean.setStatus("2");
                    contentAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 根据ID更新显示
     *
     * @param newURI
     */
    private MessageBean updateAdapter(final String newURI) {
        final MessageBean bean = db.findById(newURI);
        handler.post(new Runnable() {

            @Override
            public void run() {
                datas.add(bean);
                contentAdapter.notifyDataSetChanged();
                scrollIfBottom();
            }
        });

        return bean;
    }

    /**
     * 表情选择回调
     *
     * @param faceIndex
     */
    @Override
    public void onFacesClicked(int faceIndex) {
        String emojiText = MsgConvertHelper.getEmojiText(faceIndex);
        sendMessage(emojiText, null, "1");
    }

    /**
     * Posted so that it runs after any list additions already queued on the handler.
     */
    private void scrollToLastMessage() {
        if(datas.size() > 0) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if(content != null) {
                        content.setSelection(datas.size());
                    }
                }
            });
        }
    }

    /**
     * Scrolls only when the user is already near the end, within the last four items. For example,
     * with 30 items a last visible position of 26 is greater than 25 and scrolls, but 25 does not.
     */
    private void scrollIfBottom() {
        if(content != null && contentAdapter != null && datas.size() > 0) {
            if(content.getLastVisiblePosition() > datas.size() - 5)
                scrollToLastMessage();
        }
    }

    @Override
    protected void onBackClick() {
        if(! exitDirectly()) {
            // 返回或是结束聊天
            if(! checkEvaluated()) {
                evaluateBeforeExit(FLAG_EVALUATE);
            } else {
                popExitDialog();
            }
        }
    }

    /**
     * The last two options are always "continue chat" and "exit without evaluating". That places
     * them at positions 3 and 4 for the grade dialog and 2 and 3 for the reason dialog, which is
     * the layout onOptionSelected expects.
     */
    private void evaluateBeforeExit(int index) {
        List<String> data = new ArrayList<>();
        OptionsDialog dialog = new OptionsDialog();
        if(FLAG_EVALUATE == index) {
            data.add(getString(R.string.chat_item_evaluate_satisfy));
            data.add(getString(R.string.chat_item_evaluate_common));
            data.add(getString(R.string.chat_item_evaluate_unsatify));
            dialog.setTitleText(getString(R.string.chat_evaluate_before_exit));
        } else {
            data.add(getString(R.string.chat_item_evaluate_unresolved));
            data.add(getString(R.string.chat_item_evaluate_badattitude));
            dialog.setTitleText(getString(R.string.chat_why_not_satisfy));
        }
        data.add(getString(R.string.chat_continue_chat));
        data.add(getString(R.string.chat_exit_without_evaluate));

        dialog.initData(data, index);
        dialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onBackPressed() {
        if(extendContainer.getVisibility() == View.VISIBLE) {
            extendContainer.setVisibility(View.GONE);
            rotate(moreButton, 0.0f, 0.0f, 0);
            faceBtnNormal.setVisibility(View.VISIBLE);
            faceBtnEnable.setVisibility(View.INVISIBLE);
        } else {
            onBackClick();
        }
    }

    /**
     * 是否无需再评价：不在服务中，或本次会话已评价过
     * @return
     */
    private boolean checkEvaluated() {
        List<MessageBean> list = db.find("chatId=? and evaluateStatus > 0",
                new String[]{chatInfo.getChatId()});
        return ! ("2".equals(chatInfo.getChatStatus()) && list.size() == 0);
    }


    @Override
    public void onConfirm() {
        onCancel();
        if(hasKillService) {
            finish();
        } else {
            showLoading();
            if(uploadTask != null && ! uploadTask.isCancelled()) {
                uploadTask.cancel(true);
            }

            if(! evaluate(evaluation_grade, evaluation_reason)) {
                cancelService();
            }
        }
    }

    /**
     * The guards stop the same dialog fragment from being shown twice.
     */
    public void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if(! loadingDialog.isAdded() && ! loadingDialog.isVisible() && ! loadingDialog.isRemoving()) {
            loadingDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Finishes only when the loading dialog is actually visible, which ties finishing to an exit
     * in progress.
     */
    public void dismissLoading() {
        if(loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismiss();
            finish();
        }
    }


    @Override
    public void onCancel() {
        if(confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        new Thread() {
            List<MessageBean> messageBeans;

            public void run() {
                messageBeans = db.find(chatInfo.getAccountNum(), lastId, pageSize);
                if(messageBeans.size() > 0) {
                    lastId = Integer.parseInt(messageBeans.get(0).getId());
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            datas.addAll(0, messageBeans);
                            contentAdapter.notifyDataSetInvalidated();
                            swipeLayout.setRefreshing(false);
                            content.setSelection(messageBeans.size());
                        }
                    });
                } else {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            swipeLayout.setRefreshing(false);
                            swipeLayout.setEnabled(false);
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    public void onEvaluated(int position, final String evaluation) {
        final MessageBean bean = datas.get(position);
        bean.setClickable(false);

        // 有未评价的，先评价前方的
        List<MessageBean> evaluateBeans = db.find("evaluateStatus=? and _id<?",
                new String[]{"0", bean.getId()});
        if(evaluateBeans.size() > 0) {
            Toast.makeText(this, R.string.chat_has_no_evaluate_before, Toast.LENGTH_SHORT).show();
            bean.setClickable(true);
            return;
        } else {
            final String firstEvaluate;
            final String secondEvaluate;
            if("0".equals(bean.getEvaluatStatus()) ||
                    "0".equals(bean.getContentType())) {
                if("2".equals(evaluation)) {
                    firstEvaluate = getString(R.string.chat_item_evaluate_common);
                } else if("3".equals(evaluation)) {
                    firstEvaluate = getString(R.string.chat_item_evaluate_unsatify);
                } else {
                    firstEvaluate = getString(R.string.chat_item_evaluate_satisfy);
                }
                secondEvaluate = null;
                chatInfo.setFirstEvaluate(firstEvaluate);
            } else {
                firstEvaluate = chatInfo.getFirstEvaluate();
                if("100".equals(evaluation)) {
                    secondEvaluate = getString(R.string.chat_item_evaluate_badattitude);
                } else if("101".equals(evaluation)){
                    secondEvaluate = getString(R.string.chat_item_evaluate_unresolved);
                } else {
                    secondEvaluate = null;
                }
            }
            final Map<String, String> params = new HashMap<>();
            params.put("senderId", ChatService.uaAccount.getUa_account_num());
            params.put("token", ChatService.uaAccount.getUa_token());
            params.put("dev", "mb");
            params.put("cih_id", chatInfo.getChatId());
            params.put("cih_grade", firstEvaluate);
            // When a reason is given, the grade sent is always "unsatisfied", whatever
            // firstEvaluate holds.
            if(secondEvaluate != null) {
                params.put("cih_grade", getString(R.string.chat_item_evaluate_unsatify));
                params.put("cih_sat_reason", secondEvaluate);
            }
            params.put("receiverId", chatInfo.getCurrentCSId());
            params.put("app_flag", "1");
            if(bean.getEvaluatId() != null) {
                params.put("evaluation_id", bean.getEvaluatId());
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String result = HttpUtil.httpGet(BaseConfig.getEvaluateUrl().replace("{400admin}", BaseConfig.getHost400Admin()), params, 10000, null);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any response other than "HTTP_FAILED" counts as success. A result
                            // other than "true" is kept as the evaluation id, so a follow-up
                            // reason can refer to it.
                            if("HTTP_FAILED".equals(result)) {
                                Toast.makeText(ChatActivity.this, R.string.chat_evaluate_fail, Toast.LENGTH_SHORT).show();
                                bean.setClickable(true);
                            } else {
                                bean.setEvaluatStatus(evaluation);
                                if(!"true".equals(result)) {
                                    bean.setEvaluatId(result);
                                }
                                contentAdapter.notifyDataSetChanged();
                                ContentValues values = new ContentValues();
                                values.put("evaluateStatus", evaluation);
                                db.update(values, "_id=?", new String[]{bean.getId()});
                                scrollIfBottom();
                                Toast.makeText(ChatActivity.this, R.string.chat_evaluate_success, Toast.LENGTH_SHORT).show();

                                // Grade "3" adds a follow-up reason card with evaluateStatus "-2"
                                // that carries the same evaluation id. A card from the agent side
                                // ("5") produces a "5" card, and the user's own card ("2")
                                // produces a "2" card.
                                if("5".equals(bean.getContentType())) {
                                    if("3".equals(bean.getEvaluatStatus())) {
                                        MessageBean resultBean = saveSecondEvaluate("-2", false);
                                        resultBean.setEvaluatId(bean.getEvaluatId());
                                        datas.add(resultBean);
                                        contentAdapter.notifyDataSetChanged();
                                        scrollIfBottom();
                                    }
                                } else if("2".equals(bean.getContentType())) {
                                    if("3".equals(bean.getEvaluatStatus())) {
                                        MessageBean resultBean = saveSecondEvaluate("-2", true);
                                        resultBean.setEvaluatId(bean.getEvaluatId());
                                        datas.add(resultBean);
                                        contentAdapter.notifyDataSetChanged();
                                        scrollIfBottom();
                                    }
                                }
                            }
                        }
                    });

                }
            }).start();
        }
    }

    /**
     * 退出时提交评价
     * @param evaluations
     * @param reason
     * @return 无评价时返回false
     */
    private boolean evaluate(String evaluations, String reason) {
        boolean isConfirmed = false;
        if(! TextUtils.isEmpty(evaluations)) {
            final Map<String, String> params = new HashMap<>();
            params.put("senderId", ChatService.uaAccount.getUa_account_num());
            params.put("token", ChatService.uaAccount.getUa_token());
            params.put("dev", "mb");
            params.put("cih_id", chatInfo.getChatId());
            params.put("cih_grade", evaluations);
            if(reason != null) {
                params.put("cih_sat_reason", reason);
            }
            params.put("receiverId", chatInfo.getCurrentCSId());
            params.put("app_flag", "1");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpUtil.httpGet(BaseConfig.getEvaluateUrl().replace("{400admin}", BaseConfig.getHost400Admin()), params, 10000, null);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelService();
                        }
                    });
                }
            }).start();
            isConfirmed = true;
        }

        return isConfirmed;
    }

    /**
     * Inserts an EVALUATION row and reads it back. isFromSelf decides whether the user is the
     * sender or the receiver and picks content type "2" or "5". Callers must add the bean to datas
     * themselves.
     */
    public MessageBean saveSecondEvaluate(String evaluateStatus, boolean isFromSelf) {
        String timestamp = Constant.TIME_FORMAT.format(new Date());
        ContentValues values = new ContentValues();
        values.put("chatId", chatInfo.getChatId());
        values.put("senderId", isFromSelf ? chatInfo.getAccountNum() : "");
        values.put("senderName", isFromSelf ? chatInfo.getAccountName() : "");
        values.put("dev", "mb");
        values.put("flag", "0");
        values.put("receiverId", isFromSelf ? "" : chatInfo.getAccountNum());
        values.put("receiverName", isFromSelf ? "" : chatInfo.getAccountName());
        values.put("sendTime", timestamp);
        values.put("token", ChatService.uaAccount.getUa_token());
        values.put("sessionAccount", "");
        values.put("status", "0");
        values.put("contentType", isFromSelf ? "2" : "5");
        values.put("evaluateStatus", evaluateStatus);
        values.put("type", "EVALUATION");
        String newURI = String.valueOf(db.insert(values));
        MessageBean secondBean = db.findById(newURI);

        return secondBean;
    }

    @Override
    public void onReceive(final String contentType, final MessageBean bean, final int value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                contentAdapter.notifyDataSetChanged();

                switch (contentType) {
                    case "CHAT":
                        // The first CHAT event once the status is "2", while the screen is still
                        // locked and without flag "4", unlocks input and requests product info
                        // after 100 ms. That event's bean is not added to the list in this branch.
                        if(!isOperatable && "2".equals(chatInfo.getChatStatus())
                                && (bean == null || ! "4".equals(bean.getFlag()))) {
                            modifyTitle(chatInfo.getWindowTitle());
                            setOperatable(true);
                            input.setEnabled(true);
                            loginMsg.setVisibility(View.GONE);

                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    requestProductInfo();
                                }
                            }, 100);
                            scrollToLastMessage();
                        } else if(bean != null) {
                            // Flag "4" locks the input. Flags "1" and "2" retitle the window with
                            // the sender's name.
                            if("4".equals(bean.getFlag())) {
                                setOperatable(false);
                            } else if("1".equals(bean.getFlag())
                                    || "2".equals(bean.getFlag())){
                                modifyTitle(bean.getSenderName());
                            }

                            datas.add(bean);
                            contentAdapter.notifyDataSetChanged();
                            if(lastId == -1) {
                                lastId = Integer.parseInt(bean.getId());
                            }
                            scrollIfBottom();
                        }
                        break;

                    case "OFFLINE":
                        setOperatable(false);
                        break;

                    case "OFFNOW":
                        setOperatable(false);
                        break;

                    case "INQUEUE":
                        setOperatable(false);
                        // A negative value hides the banner and disables input. 0 or 1 shows
                        // "connecting". A larger value shows value-1 people ahead, so 4 shows 3
                        // and stores queue index 3.
                        if(value < 0) {
                            loginMsg.setVisibility(View.GONE);
                            input.setEnabled(false);
                        } else {
                            if(value < 2) {
                                loginMsg.setVisibility(View.VISIBLE);
                                chatInfo.setQueueIndex(0);
                                loginMsg.setText(Html.fromHtml(getString(R.string.chat_build_connecting)));
                            } else {
                                loginMsg.setVisibility(View.VISIBLE);
                                chatInfo.setQueueIndex(value - 1);
                                loginMsg.setText(Html.fromHtml(getString(R.string.chat_have_members_waiting).replace("#1", (value - 1) + "")));
                            }
                        }
                        break;

                    case "EVALUATION":
                        sendMessage(null, null, "2");
                        break;

                    case "DISCONNECT":
                        setOperatable(false);
                        break;

                    case "9":
                        datas.add(bean);
                        scrollToLastMessage();
                        contentAdapter.notifyDataSetChanged();
                        break;

                    // Type "6" notices replace the text of a trailing "6" message instead of
                    // stacking up, and they lock the input.
                    case "6":
                        boolean hasSysMsg = false;
                        MessageBean lastBean = null;
                        if(datas.size() > 0) {
                            lastBean = datas.get(datas.size() - 1);
                            if("6".equals(lastBean.getContentType())) {
                                hasSysMsg = true;
                            }
                        }
                        if(hasSysMsg) {
                            lastBean.setMsg(bean.getMsg());
                        } else {
                            datas.add(bean);
                        }
                        contentAdapter.notifyDataSetChanged();
                        scrollToLastMessage();
                        setOperatable(false);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Empty titles are ignored, so the previous title stays.
     */
    private void modifyTitle(String title) {
        if(! TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            chatInfo.setWindowTitle(title);
        }
    }

    /**
     * Runs only when both a product id and a schedule id exist. It tries the current host first,
     * then each other configured host until one succeeds. Any exception is swallowed and nothing
     * is shown.
     */
    private void requestProductInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(! TextUtils.isEmpty(chatInfo.getpId())) {
                    boolean hasSchedId = ! TextUtils.isEmpty(chatInfo.getsId());
                    try {
                        if(hasSchedId) {
                            final Map<String, String> params = new HashMap<>();
                            params.put("productid", chatInfo.getpId());
                            params.put("scheduleid", chatInfo.getsId());
                            if (!getProductInfo(BaseConfig.getHost400(), params)) {
                                String[] v400 = BaseConfig.getV400();
                                for (String host400 : v400) {
                                    if (!host400.equals(BaseConfig.getHost400())) {
                                        if (getProductInfo(host400, params)) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    /**
     * A non-empty, non-failed result is posted as a content-type "7" message, which is stored but
     * never pushed. The host that answered becomes the current host.
     */
    private boolean getProductInfo(String host400, final Map<String, String> params) {
        final String result = HttpUtil.httpGet(BaseConfig.getProductUrl().replace("{400}", host400), params, 10000, null);
        boolean exit = false;
        if(! "HTTP_FAILED".equals(result) && ! TextUtils.isEmpty(result)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sendMessage(result, null, "7");
                }
            });
            exit = true;
            BaseConfig.setHost400(host400);
        }
        return exit;
    }

    @Override
    public void onMessageClicked(int position) {
        MessageBean bean = datas.get(position);
        if("6".equals(bean.getContentType())) {
            loginMsg.setVisibility(View.VISIBLE);
            isSaved = false;
            hasKillService = false; // 有可能已经退出了
            datas.remove(position);
            contentAdapter.notifyDataSetChanged();
            startService(serviceIntent);
            unbindService(serviceConn);
            bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
        } else if(! "7".equals(bean.getContentType())){
            if(MsgConvertHelper.getEmojiResourceId(bean.getMsg()) == - 1) {
                int currentIndex = db.findPictureIndex("_id < ? and picURL is not null ",
                        new String[]{bean.getId()});
                Intent intent = new Intent(this, GalleryActivity.class);
                intent.putStringArrayListExtra("PHOTO_LIST",
                        db.findPictures("picURL is not null ", null));
                intent.putExtra("CURR_PHOTO", currentIndex);
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        }
    }

    @Override
    public void onMessageLongClicked(int position) {
        currentPosition = position;
        MessageBean bean = datas.get(position);
        String currType = bean.getContentType();
        List<String> data = new ArrayList<>();
        if("0".equals(currType) || "3".equals(currType)) {
            data.add(getString(R.string.chat_copy));
        } else if(!"2".equals(chatInfo.getChatStatus())) {
            return;
        }
        if("2".equals(chatInfo.getChatStatus())) {
            data.add(getString(R.string.chat_send));
        }
        OptionsDialog dialog = new OptionsDialog();
        dialog.initData(data, FLAG_PRESS);
        dialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onRetry(int position) {
        if(! "2".equals(chatInfo.getChatStatus())) {
            Toast.makeText(this, R.string.chat_cannot_send_inqueue, Toast.LENGTH_SHORT).show();
        } else {
            final MessageBean bean = datas.get(position);
            bean.setStatus("0");
            if("1".equals(bean.getContentType())) {
                AsyncTask<Void, Void, Void> uploadTask = new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        doUpload(bean, bean.getPicUrl().replace("file:", ""));
                        return null;
                    }
                };
                if(Build.VERSION.SDK_INT < 11) {
                    uploadTask.execute();
                } else {
                    uploadTask.executeOnExecutor(executorService);
                }
            } else {
                pushMsg(bean);
            }
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOptionSelected(int position, int flag) {
        if(flag == FLAG_EVALUATE) {
            switch(position) {
                case 0:
                    evaluation_grade = getString(R.string.chat_item_evaluate_satisfy);
                    onConfirm();
                    break;
                case 1:
                    evaluation_grade = getString(R.string.chat_item_evaluate_common);
                    onConfirm();
                    break;
                case 2:
                    evaluation_grade = getString(R.string.chat_item_evaluate_unsatify);
                    evaluateBeforeExit(FLAG_UNSATISFY_REASON);
                    break;
                case 3:
                    evaluation_grade = null;
                    break;
                case 4:
                    evaluation_grade = null;
                    onConfirm();
                    break;
            }

        } else if (flag == FLAG_UNSATISFY_REASON) {
            switch (position) {
                case 0:
                    evaluation_reason = getString(R.string.chat_item_evaluate_unresolved);
                    onConfirm();
                    break;
                case 1:
                    evaluation_reason = getString(R.string.chat_item_evaluate_badattitude);
                    onConfirm();
                    break;
                case 2:
                    evaluation_grade = null;
                    evaluation_reason = null;
                    break;
                case 3:
                    evaluation_grade = null;
                    evaluation_reason = null;
                    onConfirm();
                    break;

            }
        } else {
            final MessageBean bean = datas.get(currentPosition);
            String currType = bean.getContentType();
            if("0".equals(currType) || "3".equals(currType)) {
                if(position == 0) {
                    ClipboardUtils.copyToClipboard(this, bean.getMsg());
                } else if(position == 1) {
                    sendMessage(bean.getMsg(), null, "0");
                }
            } else {
                // For the long-press resend, emoji go back through sendMessage. A picture without
                // text is re-copied and uploaded like a gallery file. Other pictures are resent as
                // type "1", wrapping picUrl in an img tag when needed. pushMsg is called
                // explicitly because sendMessage does not push non-emoji type "1".
                if (position == 0) {
                    if (! TextUtils.isEmpty(bean.getMsg()) && MsgConvertHelper.isEmoji(bean.getMsg())) {
                        sendMessage(bean.getMsg(), null, "1");
                    } else if (TextUtils.isEmpty(bean.getMsg())) {
                        ArrayList<String> relist = new ArrayList<>();
                        relist.add(bean.getPicUrl());
                        uploadPic(relist, true);
                    } else {
                        MessageBean messageBean;
                        if ("1".equals(currType)) {
                            messageBean = sendMessage(bean.getMsg(), bean.getPicUrl(), "1");
                        } else {
                            String msg = "<img src='" + bean.getPicUrl() + "'>";
                            messageBean = sendMessage(msg, bean.getPicUrl(), "1");
                        }
                        pushMsg(messageBean);
                    }
                }
            }
        }
    }

    /**
     * Rotates around the view's centre. setFillAfter keeps the final angle, and a duration of 0
     * snaps to it.
     */
    private void rotate(View view, float fromDegrees, float toDegrees, long duration) {
        RotateAnimation ra = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(duration);
        ra.setFillAfter(true);
        view.startAnimation(ra);
    }


    /*****************
     * lifecycle
     ****************/

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isSaved", true);
        if(loadingDialog != null && loadingDialog.isVisible()) {
            outState.putBoolean("isLoadShowing", true);
        }
        outState.putInt("lastId", lastId);
        outState.putInt("currentPosition", currentPosition);
        outState.putString("queueCode", queueCode);
        outState.putString("evaluation_grade", evaluation_grade);
        outState.putString("evaluation_reason", evaluation_reason);
        canDestoryService = false;
        db.close(); // 很重要，开启同一个数据库有可能会出现异常
        super.onSaveInstanceState(outState);
    }


    /**
     * 完全不经过评价直接退出
     * @return
     */
    private boolean exitDirectly() {
        // Statuses "6", "3", "5" and "4" skip evaluation and confirmation and go straight to
        // onConfirm.
        boolean exit = false;
        if("6".equals(chatInfo.getChatStatus())
                || "3".equals(chatInfo.getChatStatus())
                || "5".equals(chatInfo.getChatStatus())
                || "4".equals(chatInfo.getChatStatus())) {

            onConfirm();
            exit = true;
        }

        return exit;
    }

    /**
     * While queued (status "1"), index 0 shows the connecting message. A higher index fills "#1"
     * with the number of people ahead. Other statuses get a plain exit prompt.
     */
    private void popExitDialog() {
        confirmDialog = new ConfirmDialog();
        confirmDialog.setPositiveMsg(getString(R.string.chat_confirm_exit));
        if("1".equals(chatInfo.getChatStatus())) {
            if(chatInfo.getQueueIndex() == 0) {
                confirmDialog.setMessage(getString(R.string.chat_connecting_exit_tips));
            } else {
                confirmDialog.setMessage(Html.fromHtml(getString(R.string.chat_inqueue_tips).replace("#1", chatInfo.getQueueIndex() + "")));
            }
            confirmDialog.setNegativeMsg(getString(R.string.chat_continue_inqueue));
        } else {
            confirmDialog.setMessage(getString(R.string.chat_make_sure_to_exit));
            confirmDialog.setNegativeMsg(getString(R.string.chat_continue_chat));
        }

        if(! confirmDialog.isAdded() && ! confirmDialog.isVisible() && ! confirmDialog.isRemoving()) {
            confirmDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        scrollToLastMessage();
    }

    /****************
     * inner class
     ***************/
    public class ChatSendListener extends MessageStatusListener {
        private MessageBean bean;

        public ChatSendListener(MessageVo messageVo, MessageBean bean) {
            setMessageVo(messageVo);
            this.bean = bean;
        }

        @Override
        public void sendStatus(final boolean isSendSucc) {
            if (! "TMPCHAT".equals(bean.getType())) {
                ChatActivity.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ContentValues values = new ContentValues();
                        if (isSendSucc) {
                            values.put("status", "1");
                        bean.setStatus("1");
                        } else {
                            values.put("status", "2");
                            bean.setStatus("2");
                        }
                        contentAdapter.notifyDataSetChanged();
                        db.update(values, "_id=?", new String[]{bean.getId()});
                        scrollIfBottom();
                    }
                });
            }
        }

        @Override
        public void onError(Exception e) {
            if(! "TMPCHAT".equals(bean.getType())) {
                ChatActivity.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ContentValues values = new ContentValues();
                        values.put("status", "2");
            bean.setStatus("2");
            contentAdapter.notifyDataSetChanged();
            db.update(values, "_id=?", new String[]{bean.getId()});
            scrollIfBottom();
                    }
                });
            }
        }
    }

    class ReleaseReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
        }
    }

    /**
     * Keeps the service reference in the static field. An active chat (status "2") unlocks input
     * at once, and otherwise the queue is started with queueCode.
     */
    public class ChatServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            chatService = ((ChatService.ChatBinder) service).getChatService();
            if("2".equals(chatInfo.getChatStatus())) {
                setOperatable(true);
            } else {
                chatService.startQueue(queueCode);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * Constructed on the main thread, so its own posts run there. The first run is posted through
     * handler, and after that it reposts itself every 5 s. In status "2", and while the service is
     * alive, changed input text is sent as a type "8" preview.
     */
    class Observer extends Handler implements Runnable {
        public void start() {
            handler.post(this);
        }

        @Override
        public void run() {
            if(! hasKillService) {
                if("2".equals(chatInfo.getChatStatus())) {
                    if(input != null && ! inputTxt.equals(input.getText().toString())) {
                        inputTxt = input.getText().toString();
                        sendMessage(inputTxt, null, "8");
                    }
                }
            }

            this.postDelayed(this, 5000);
        }
    }




    /**
     * Optional static hook told about each menu action. onDoAction does nothing when no listener
     * is set.
     */
    private static OnUserActionListener userActionListener;
    public static void setActionListener(OnUserActionListener listener) {
        userActionListener = listener;
    }
    public static void onDoAction(OnUserActionListener.UserAction action) {
        if(userActionListener != null) {
            userActionListener.onDoAction(action);
        }
    }
}
