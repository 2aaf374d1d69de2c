/*
 * Lets the signed-in user pick a feedback category, write up to 500 characters and send them
 * through the shared FeedbackController. The same controller supplies the unread-reply badge count
 * and the category list. Tapping the category row fetches the top-level kinds and shows them in
 * FeedbackTypeChoiceDialog. Picking a kind that has children opens a second dialog for the child
 * kind, and both choices end in setFeedbackType, which renders the label and re-checks the submit
 * button. The text watcher and setFeedbackType apply the same enabling rule: a top-level kind is
 * chosen and the text is non-empty. Both back paths ask for confirmation once a kind and some text
 * exist.
 */
package com.jalsalia.vshhc.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.common.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.feedback.FeedbackController;
import com.jalsalia.vshhc.mine.feedback.FeedbackCreator;
import com.jalsalia.vshhc.mine.feedback.requst.FeedbackAddParam;
import com.jalsalia.vshhc.mine.feedback.result.FeedbackKind;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Limit enforced in afterTextChanged by cutting longer input down to it. For example, pasting
     * 520 characters keeps the first 500 and shows a long toast.
     */
    private static final int MAX_TEXT_SIZE = 500;

    private EditText mEtContent = null;
    private ImageView mFeedbackIv;
    private TextView mFeedbackNumsTv;
    private TextView mFeedbackTypeTv;
    private Button mSubmitBtn;

    private InputMethodManager mInputMethodManager = null;
    /**
     * Taken from FeedbackCreator in onCreate before initData runs, because initData reads the
     * unread count from it straight away.
     */
    private FeedbackController mFeedbackController;

    private ArrayList<FeedbackKind> mFeedbackKinds;
    /**
     * The chosen top-level kind; null until the first dialog reports a pick, and commit refuses to
     * send while it is null or has an empty code.
     */
    private FeedbackKind mFirstFeedbackKinds;
    /**
     * The chosen child of mFirstFeedbackKinds. It is reset to null whenever a new top-level kind
     * is picked, so a child never stays paired with a different parent.
     */
    private FeedbackKind mSecondFeedbackKinds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Controller and input manager are obtained before the layout and views are set up, since
        // initData and the touch handler rely on them.
        mFeedbackController = FeedbackCreator.getFeedbackController();
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
    }

    private void initView() {
        mEtContent = findViewById(R.id.et_feedback_content);
        mFeedbackIv = findViewById(R.id.title_right);
        mFeedbackNumsTv = findViewById(R.id.feedback_nums);
        mFeedbackTypeTv = findViewById(R.id.tv_feedback_type);
        mSubmitBtn = findViewById(R.id.btn_feedback_commit);
        mSubmitBtn.setOnClickListener(this);
        findViewById(R.id.btn_head_back).setOnClickListener(this);
        findViewById(R.id.ll_feedback_type).setOnClickListener(this);
        mFeedbackIv.setOnClickListener(this);
        // Every edit, including the truncation done inside the watcher itself, passes through
        // textWatcher.
        mEtContent.addTextChangedListener(textWatcher);
    }

    private void initData() {
        // The badge is shown only for a positive count. Zero or a negative count hides it with
        // GONE, so it takes no layout space.
        int feedbackNums = mFeedbackController.getNewFeedbackNums();
        if (feedbackNums > 0) {
            mFeedbackNumsTv.setVisibility(View.VISIBLE);
            mFeedbackNumsTv.setText(String.valueOf(feedbackNums));
        } else {
            mFeedbackNumsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the controller's current reply total under feedback_response_old_count. Only a
     * positive total is written, so a zero total leaves any earlier stored value in place.
     */
    private void saveReplyNums() {
        int feedbackReplyTotal = mFeedbackController.getFeedbackReplyTotal();
        if (feedbackReplyTotal > 0) {
            SharePreferencesUtil.saveInt("feedback_response_old_count", feedbackReplyTotal);
        }
    }

    private void commit() {
        // Validation runs before the progress indicator appears, so an early return never leaves
        // it showing. A kind whose code is empty counts as not selected.
        if (mFirstFeedbackKinds == null || TextUtils.isEmpty(mFirstFeedbackKinds.code)) {
            ToastUtils.showToast(getResources().getString(R.string.feedback_select_type));
            return;
        }
        // Whitespace-only content is rejected with a toast, and the trimmed text is what gets
        // sent.
        String trim = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast(getResources().getString(R.string.feedback_input_content));
            return;
        }

        // Hidden again in both the success and the failure callbacks below.
        FLowerSupport.showProgress(this);

        FeedbackAddParam param = new FeedbackAddParam();
        // Token and secret come from the current session's user entity. The child kind is attached
        // only when a child with a non-empty code was chosen.
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.content = trim;
        param.kind = mFirstFeedbackKinds.code;
        if (mSecondFeedbackKinds != null && !TextUtils.isEmpty(mSecondFeedbackKinds.code)) {
            param.childKind = mSecondFeedbackKinds.code;
        }
        // The contact name falls back to the user name when the nickname is null or empty.
        String nickName = InternalModuleRegister.getSession().getUserEntity().getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            param.linkman = nickName;
        } else {
            param.linkman = InternalModuleRegister.getSession().getUserEntity().getUserName();
        }
        // On success a tip is shown and the activity finishes. On failure it stays open with the
        // text intact and toasts the status code and message, so the user can send again.
        mFeedbackController.addFeedback(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                FLowerSupport.hideProgress(FeedbackActivity.this);
                FLowerSupport.showTip(FeedbackActivity.this, getString(R.string.feedback_success));
                finish();
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                FLowerSupport.hideProgress(FeedbackActivity.this);
                ToastUtils.showToast(vipAPIStatus.getCode(), vipAPIStatus.getMessage());
            }
        });
    }

    /**
     * Thin pass-through to the controller; the callback receives the category list used by the
     * type dialog.
     */
    private void getFeedbackClassfy(VipAPICallback callback) {
        mFeedbackController.getFeedbackClassfy(callback);
    }

    @Override
    public void onBackPressed() {
        // Confirmation is asked only when a kind is chosen and the untrimmed text is non-empty;
        // otherwise the default back handling runs. Cancel only closes the dialog, and OK closes
        // it and finishes the activity.
        if (mFirstFeedbackKinds != null && mEtContent.getText().length() > 0) {
            new CustomDialogBuilder(this)
                    .text(R.string.feedback_quit_notify_text)
                    .leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .build()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback_commit:
                // Whitespace-only text gets a tip here before commit runs. The click event is
                // recorded whenever the text is non-empty, including when commit then returns
                // early because no kind is chosen.
                String feedBackCon = mEtContent.getText().toString().trim();
                if (!TextUtils.isEmpty(feedBackCon)) {
                    commit();
                    CpEvent.trig(CpBaseDefine.EVENT_FEEDBACK_CLICK);
                } else {
                    FLowerSupport.showTip(this, getString(R.string.setting_about_feedback_content_empty));
                }
                break;
            case R.id.btn_head_back:
                // Same confirmation rule as onBackPressed, except that with nothing to lose it
                // calls finish() directly.
                if (mFirstFeedbackKinds != null && mEtContent.getText().length() > 0) {
                    new CustomDialogBuilder(this)
                            .text(R.string.feedback_quit_notify_text)
                            .leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .build()
                            .show();
                } else {
                    finish();
                }
                break;
            case R.id.ll_feedback_type:
                // The category list is requested again on each tap and replaces mFeedbackKinds.
                // The spinner is hidden in both outcomes. A null or empty list shows no dialog.
                FLowerSupport.showProgress(this);
                getFeedbackClassfy(new VipAPICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        FLowerSupport.hideProgress(FeedbackActivity.this);
                        // Unchecked cast; it relies on the controller delivering an ArrayList of
                        // FeedbackKind for this request.
                        mFeedbackKinds = (ArrayList<FeedbackKind>) o;
                        if (mFeedbackKinds != null && mFeedbackKinds.size() > 0) {
                            FeedbackTypeChoiceDialog feedbackTypeChoiceDialog = new FeedbackTypeChoiceDialog(FeedbackActivity.this, getResources().getString(R.string.feedback_type_title), mFeedbackKinds);
                            feedbackTypeChoiceDialog.setOnSelectFeedbackListener(firstFeedbackListener).show();
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus vipAPIStatus) {
                        FLowerSupport.hideProgress(FeedbackActivity.this);
                        ToastUtils.showToast(vipAPIStatus.getCode(), vipAPIStatus.getMessage());
                    }
                });
                break;
            case R.id.title_right:
                // Opening the history hides the badge and stores the reply total. It also clears
                // the feedback_main_red_tip flag and sends the local broadcast, so receivers of
                // that action can refresh their red dot.
                FeedbackCreator.getFeedbackFlow().enterFeedbackList(this);
                mFeedbackNumsTv.setVisibility(View.GONE);
                saveReplyNums();
                SharePreferencesUtil.saveBoolean("feedback_main_red_tip", false);
                LocalBroadcasts.sendLocalBroadcast("action_main_mine_red_refresh");
                break;
            default:
                break;
        }
    }

    /**
     * Renders the chosen kinds and re-checks the submit button. A parent named A with a child
     * named B shows "A-B". A parent alone shows "A", and no choice shows an empty label. The
     * button is re-checked here because choosing a kind can complete the rule while text is
     * already present.
     */
    private void setFeedbackType() {
        if (mSecondFeedbackKinds != null) {
            mFeedbackTypeTv.setText(mFirstFeedbackKinds.name + "-" + mSecondFeedbackKinds.name);
        } else if (mFirstFeedbackKinds != null) {
            mFeedbackTypeTv.setText(mFirstFeedbackKinds.name);
        } else {
            mFeedbackTypeTv.setText("");
        }
        mSubmitBtn.setEnabled(mFirstFeedbackKinds != null && mEtContent.getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mInputMethodManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {
            // Length is read before any cutting. Calling setText below runs this watcher again
            // with a length of exactly 500, which is not over the limit, so the nested call does
            // not recurse further.
            int textSize = mEtContent.getText().length();

            if (textSize > MAX_TEXT_SIZE) {
                try {
                    mEtContent.setText(mEtContent.getText().subSequence(0,
                            MAX_TEXT_SIZE));
                    // setText puts the cursor at the start, so it is moved back to the end of the
                    // kept text.
                    mEtContent.setSelection(mEtContent.getText().length());
                    ToastUtils.showLongToast(getResources().getString(R.string.feedback_content_max_text));
                } catch (Throwable e) {
                }

            }
            // Enabling rule shared with setFeedbackType: a top-level kind is chosen and the text
            // is non-empty.
            mSubmitBtn.setEnabled(mFirstFeedbackKinds != null && textSize > 0);
        }
    };

    private FeedbackTypeChoiceDialog.onSelectFeedbackListener firstFeedbackListener = new FeedbackTypeChoiceDialog.onSelectFeedbackListener() {
        @Override
        public void onSelect(View v, FeedbackKind type) {
            // A null pick is ignored. Picking a kind resets the child. A kind without children
            // updates the label immediately, while one with children waits until the second dialog
            // picks or is cancelled.
            if (type != null) {
                mFirstFeedbackKinds = type;
                mSecondFeedbackKinds = null;
                if (type.childKinds != null && type.childKinds.size() > 0) {
                    //二级菜单
                    FeedbackTypeChoiceDialog secondFeedbackDialog = new FeedbackTypeChoiceDialog(FeedbackActivity.this, type.name, type.childKinds);
                    secondFeedbackDialog
                            .setOnSelectFeedbackListener(new FeedbackTypeChoiceDialog.onSelectFeedbackListener() {
                                @Override
                                public void onSelect(View v, FeedbackKind type) {
                                    // Set from the row the user tapped in the second dialog.
                                    mSecondFeedbackKinds = type;
                                    setFeedbackType();
                                }
                            });
                    // A back press, outside touch or the dialog's cancel button cancels the dialog
                    // and defaults to the first child. Row taps call dismiss(), not cancel(), so
                    // they do not reach this listener.
                    secondFeedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mSecondFeedbackKinds = type.childKinds.get(0);
                            setFeedbackType();
                        }
                    });
                    // The first-level dialog has already dismissed itself before its listener ran,
                    // so this one opens on its own.
                    secondFeedbackDialog.show();
                } else {
                    // Leaf kind: the selection is complete with mSecondFeedbackKinds left null.
                    setFeedbackType();
                }
            }
        }
    };

    /**
     * Single-choice list dialog over FeedbackKind items. A row tap dismisses the dialog and then
     * reports the item to the listener. The cancel button calls cancel(), which fires any
     * OnCancelListener. The window size is fixed when the dialog is created.
     */
    static class FeedbackTypeChoiceDialog extends Dialog implements
            View.OnClickListener {
        static class ChoiceAdapter extends BaseAdapter {
            private final ArrayList<FeedbackKind> choices;
            private final Context context;
            private final LayoutInflater layoutInflater;
            /**
             * Reused by every getView call; it only ever holds the text view of the row being
             * bound.
             */
            private TextView choiceTv;

            public ChoiceAdapter(Context context,
                                 ArrayList<FeedbackKind> choices) {
                this.choices = choices;
                this.context = context;
                layoutInflater = LayoutInflater.from(context);
            }

            @Override
            public int getCount() {
                // A null list yields zero rows, and getItem then returns null instead of indexing.
                return choices == null ? 0 : choices.size();
            }

            @Override
            public Object getItem(int position) {
                return choices == null ? null : choices.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                // Rows are recycled: a row view is inflated only when the list offers none to
                // reuse. Its text view is looked up through ViewHolderUtil.
                if (convertView == null) {
                    convertView = layoutInflater.inflate(
                            R.layout.dialog_feedback_type_item, null);
                }

                choiceTv = (TextView) ViewHolderUtil.get(convertView, R.id.textview);
                choiceTv.setText(choices.get(position).name);
                return convertView;
            }

        }

        private final Context context;
        private final ArrayList<FeedbackKind> choices;
        private final String title;
        private ListView listView;
        private TextView titleTv;
        private ChoiceAdapter adapter;
        private onSelectFeedbackListener onSelectFeedbackListener;

        /**
         * Receives the tapped row view and its FeedbackKind after the dialog has been dismissed.
         */
        public interface onSelectFeedbackListener {
            void onSelect(View v, FeedbackKind type);
        }

        public FeedbackTypeChoiceDialog(Context context, String title,
                                        ArrayList<FeedbackKind> choices) {
            // Fields are only stored here. The views and adapter are built in onCreate, which runs
            // the first time show() is called.
            super(context, R.style.dialog);
            this.context = context;
            this.choices = choices;
            this.title = title;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_feedback_type_choice);
            listView = findViewById(R.id.listview);
            titleTv = findViewById(R.id.title);
            findViewById(R.id.cancel).setOnClickListener(this);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The item is read through the adapter with getItemAtPosition. If no listener
                    // is set, the tap just closes the dialog.
                    FeedbackTypeChoiceDialog.this.dismiss();
                    FeedbackKind item = (FeedbackKind) parent.getItemAtPosition(position);
                    if (null != onSelectFeedbackListener) {
                        onSelectFeedbackListener.onSelect(view, item);
                    }
                }
            });
            titleTv.setText(title);
            adapter = new ChoiceAdapter(context, choices);
            listView.setAdapter(adapter);
            // Window is 295dp tall and 80% of the screen width. For example, a 1080 px wide screen
            // gives 864 px.
            Window window = this.getWindow();
            AndroidUtils.getDisplayHeight();
            int screenWidht = AndroidUtils.getDisplayWidth();

            WindowManager.LayoutParams params = window.getAttributes();
            params.height = Utils.dp2px(context, 295);
            params.width = (int) (screenWidht * 0.8);

            window.setAttributes(params);
        }

        /**
         * Returns the dialog, so show() can be chained as the activity does.
         */
        public FeedbackTypeChoiceDialog setOnSelectFeedbackListener(onSelectFeedbackListener onSelectFeedbackListener) {
            this.onSelectFeedbackListener = onSelectFeedbackListener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // cancel(), unlike the dismiss() used for row taps, triggers the activity's
            // OnCancelListener that picks the first child kind.
            if (v.getId() == R.id.cancel) {
                cancel();
            }
        }

    }
}
