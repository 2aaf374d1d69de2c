/*
 * Shows one full-width ad image that, for a corporate scheme, opens EnterpriseItemListActivity on
 * tap. The image is sized once at construction from the screen width. setList loads the first
 * item's image, takes a title from its pictitle and sets the tap action.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.CorpScheme;
import com.jalsalia.vshhc.base.model.Scheme;
import com.jalsalia.vshhc.base.widget.ScaleImageView;
import com.jalsalia.vshhc.sale.activity.EnterpriseItemListActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class EnterpriseView extends LinearLayout {

    private ScaleImageView imageView;
    /**
     * Kept between setList calls: it is overwritten only when a pictitle has a value after "=",
     * and the tap handler reads it at tap time.
     */
    private String title;

    public EnterpriseView(Context context) {
        super(context);
        initView(context);
    }

    public EnterpriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EnterpriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_adapter_item_enterprise, null);
        imageView = (ScaleImageView) view.findViewById(R.id.enterprise_image_view);
        LinearLayout.LayoutParams imgLayoutParam = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (imgLayoutParam == null) {
            imgLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        // On a 1080-pixel-wide screen: margin 20*1080/750 = 28, width 1080-56 = 1024, height
        // 486*1024/750 = 663. The image keeps a 750 by 486 proportion inside equal margins.
        int margin = 20 * AndroidUtils.getDisplayWidth() / 750;
        int viewWidth = AndroidUtils.getDisplayWidth() - 2 * margin;
        int viewHeight = 486 * viewWidth / 750;
        imgLayoutParam.setMargins(margin, margin, margin, margin);
        imgLayoutParam.width = viewWidth;
        imgLayoutParam.height = viewHeight;
        imageView.setLayoutParams(imgLayoutParam);

        addView(view);
    }

    /**
     * An empty list does nothing, and only the first item is used.
     */
    public void setList(final Context context, final List<SalesADDataItem> dataList, final Scheme scheme) {
        if (dataList.size() > 0) {
            GlideUtils.loadImage(context, imageView, dataList.get(0).imgFullPath, R.color.white, 0, false, false);

            String pictitle = dataList.get(0).pictitle;
            if (!TextUtils.isEmpty(pictitle) && pictitle.contains("=")) {
                // Takes the text between the first and second "=": "name=Shop" gives "Shop" and
                // "a=b=c" gives "b". A trailing "=" with nothing after it yields one part and
                // leaves the title unchanged.
                String[] split = pictitle.split("=");
                if (split.length > 1) {
                    title = split[1];
                }
            }
            // Without a scheme no listener is set, so any listener from an earlier call stays. A
            // Scheme that is not a CorpScheme gets a listener that does nothing.
            if (scheme != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (scheme instanceof CorpScheme) {
                            EnterpriseItemListActivity.start(getContext(), (CorpScheme) scheme, title);
                        }
                    }
                });
            }
        }
    }
}
