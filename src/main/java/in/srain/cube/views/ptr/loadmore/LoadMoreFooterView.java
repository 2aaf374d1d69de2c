/*
 * A footer view that shows one hint text for load-more progress, driven by the LoadMoreUIHandler
 * callbacks a LoadMoreContainer calls. All three constructors lead to the three-argument one,
 * which inflates the footer layout into this RelativeLayout. It then caches the hint TextView and
 * the two end-of-list messages. Each callback only changes the hint, and the loading, waiting and
 * no-more states also make the footer visible.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.ui_lib.R;

public class LoadMoreFooterView extends RelativeLayout implements LoadMoreUIHandler {
    private TextView mTextView;
    private String mLoadFinishStr;
    private String mEmptyStr;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_loadmore_footer, this);
        mTextView = (TextView) findViewById(R.id.loadmore_footer_hint_textview);
        // These are defaults from resources; setLoadFinishStr and setEmptyStr replace them, and
        // the next onLoadFinish call uses the new text.
        mLoadFinishStr = getContext().getResources().getString(R.string.cube_views_load_more_loaded_no_more);
        mEmptyStr = getContext().getResources().getString(R.string.cube_views_load_more_loaded_empty);
    }

    public void setLoadFinishStr(String mLoadFinishStr) {
        this.mLoadFinishStr = mLoadFinishStr;
    }

    public void setEmptyStr(String mEmptyStr) {
        this.mEmptyStr = mEmptyStr;
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        mTextView.setText(R.string.cube_views_loadmore_state_loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean isEmpty, boolean hasMore) {
        // With no more data, isEmpty picks between the empty message and the no-more message; when
        // more data remains only the hint changes and visibility is left as it was.
        if (!hasMore) {
            setVisibility(VISIBLE);
            if (isEmpty) {
                mTextView.setText(mEmptyStr);
            } else {
                mTextView.setText(mLoadFinishStr);
            }
        } else {
            mTextView.setText(R.string.cube_views_load_more_to_load_more);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        mTextView.setText(R.string.cube_views_load_more_click_to_load_more);
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        mTextView.setText(R.string.cube_views_load_more_error);
    }
}
