/*
 * Feeds a ListView with point rows of four kinds, each wrapped in an ItemData whose mType picks
 * the layout in getView: a summary row kept at index 0, point detail rows, a hint row and an
 * empty-placeholder row. Callers fill the shared mItemDataList through addSummery and addDetails
 * and empty it with clear, and each of these calls notifyDataSetChanged. With mHasSummaryRow true,
 * getCount shows nothing until index 0 holds a summary, so rows appear only once a summary has
 * been added.
 */
package com.synerel.sdk.point.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.point.custom.PointSupport;
import com.synerel.sdk.point.model.entity.ItemData;
import com.synerel.sdk.point.model.entity.PointDetail;
import com.synerel.sdk.point.model.entity.PointSummary;

import java.util.ArrayList;
import java.util.List;

public class PointDetailListAdapter extends BaseAdapter {
    /**
     * Row type values double as ListView view type ids, so they must stay within 0 to mTypeCount
     * minus one for view recycling.
     */
    public static final int TYPE_SUMMERY = 0;
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_DETAIL_HINT = 2;
    public static final int TYPE_EMPTY = 3;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ItemData mEmpty;
    protected List<ItemData> mItemDataList;
    /**
     * Must be larger than the highest TYPE_ value; ListView sizes its recycler by this count, and
     * a type outside the range breaks recycling.
     */
    protected int mTypeCount = 4;
    /**
     * False when the summary is shown above the list (PointSummaryView); the detail rows then show
     * without a summary row.
     */
    protected boolean mHasSummaryRow = true;

    public PointDetailListAdapter(Context context) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Notifies because the flag changes what getCount returns.
     */
    public void setHasSummaryRow(boolean hasSummaryRow) {
        mHasSummaryRow = hasSummaryRow;
        notifyDataSetChanged();
    }

    /**
     * Drops every row, so a reload from page one starts empty.
     */
    public void clear() {
        // Also drops the summary row, so with mHasSummaryRow true getCount returns 0 until
        // addSummery runs again.
        if (mItemDataList != null) {
            mItemDataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one TYPE_DETAIL row per record after the existing rows. hasData says whether this
     * call manages the empty placeholder: true with a null or empty list adds the shared mEmpty
     * row once, true with records removes it, false leaves it alone. Example: a first page with no
     * records and hasData true leaves summary then empty; a later call with three records and
     * hasData true leaves summary then the three details.
     */
    public void addDetails(List<PointDetail> dataList, boolean hasData) {
        if (mItemDataList == null) {
            mItemDataList = new ArrayList<ItemData>();
        }
        if (hasData) {
            if (dataList == null || dataList.isEmpty()) {
                if (mEmpty == null) {
                    mEmpty = new ItemData(null, PointDetailListAdapter.TYPE_EMPTY);
                }
                // mEmpty is one reused instance and ItemData keeps Object's identity equals, so
                // contains finds it and repeated empty pages add it only once.
                if (!mItemDataList.contains(mEmpty)) {
                    mItemDataList.add(mEmpty);
                }
            } else {
                if (mItemDataList.contains(mEmpty)) {
                    mItemDataList.remove(mEmpty);
                }
            }
        }

        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                mItemDataList.add(new ItemData(dataList.get(i), TYPE_DETAIL));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps a single summary row at index 0: inserts one when absent, using an all-"0"
     * PointSummary for null, and otherwise replaces it only for a non-null summary, so a null
     * refresh keeps the last values shown.
     */
    public void addSummery(PointSummary summery) {
        if (mItemDataList == null) {
            mItemDataList = new ArrayList<ItemData>();
        }
        if (mItemDataList.isEmpty() || mItemDataList.get(0).mType != TYPE_SUMMERY) {
            if (summery == null) {
                summery = new PointSummary();
            }
            mItemDataList.add(0, new ItemData<PointSummary>(summery,
                    PointDetailListAdapter.TYPE_SUMMERY));
        } else {
            if (summery != null) {
                mItemDataList.remove(0);
                mItemDataList.add(0, new ItemData(summery, PointDetailListAdapter.TYPE_SUMMERY));
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With a summary row, returns 0 until a summary sits at index 0, so details added before
        // addSummery stay hidden.
        if (mItemDataList != null) {
            if (!mItemDataList.isEmpty() && (!mHasSummaryRow || mItemDataList.get(0).mType == TYPE_SUMMERY)) {
                return mItemDataList.size();
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mItemDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemDataList.get(position).mType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (getItemViewType(position)) {
            case PointDetailListAdapter.TYPE_DETAIL:
                view = this.getDetailItemView(convertView, position,
                        (PointDetail) mItemDataList.get(position).mData);
                break;
            case PointDetailListAdapter.TYPE_SUMMERY:
                view = this.getSummery((PointSummary) mItemDataList.get(position).mData,
                        convertView);
                break;
            case PointDetailListAdapter.TYPE_DETAIL_HINT:
                view = this.getDetailHintView(convertView);
                break;
            case PointDetailListAdapter.TYPE_EMPTY:
                view = this.getEmptyView(convertView);
                break;
            // Rows added by this adapter's methods always carry one of the four types, so this
            // branch only returns convertView unchanged.
            default:
                break;

        }
        return view;
    }


    protected View getSummery(PointSummary pointSummery, View convertLayout) {
        if (convertLayout == null) {
            convertLayout = mInflater.inflate(R.layout.point_summery, null);
        }
        TextView pointCount = (TextView) ViewHolderUtil.get(convertLayout, R.id.usable_point_count);
        TextView totalPointCount = (TextView) ViewHolderUtil.get(convertLayout, R.id.total_point_count);
        TextView freezeCount = (TextView) ViewHolderUtil.get(convertLayout,
                R.id.freeze_point_count_tv);
        ImageView freezeHelpImg = (ImageView) ViewHolderUtil.get(convertLayout,
                R.id.freeze_help_img);

        View pointDetailGroup = ViewHolderUtil.get(convertLayout, R.id.point_detail_group);
        // Plain string comparison: only a total of exactly "0" hides the detail group, which
        // includes the default of a fresh PointSummary.
        boolean showPointDetailGroup = !"0".equals(pointSummery.getTotal());
        pointDetailGroup.setVisibility(showPointDetailGroup ? View.VISIBLE : View.GONE);

        pointCount.setText(formatCountNumber(pointSummery.getUsable()));
        totalPointCount.setText(formatCountNumber(pointSummery.getTotal()));
        freezeCount.setText(formatCountNumber(pointSummery.getFreeze()));

        // Both branches set visibility and the listener because a recycled summary view may still
        // hold the help icon state of an earlier bind.
        if (!StringUtils.isEmptyOrZero(pointSummery.getFreeze())) {
            freezeHelpImg.setVisibility(View.VISIBLE);
            freezeHelpImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button has no listener; the right one goes to
                    // PointSupport.enterGetMore.
                    new CustomDialogBuilder(mContext).text(R.string.point_freeze_dialog_msg,
                            1).leftBtn(R.string.know, null).rightBtn(R.string.point_freeze_dialog_more, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PointSupport.enterGetMore(mContext);
                        }
                    }).build().show();
                }
            });
        } else {
            freezeHelpImg.setVisibility(View.GONE);
            freezeHelpImg.setOnClickListener(null);
        }
        return convertLayout;
    }

    /**
     * 每三位数字插入一个逗号分隔
     */
    protected String formatCountNumber(String countStr) {
        // Writes characters from the right into a buffer sized for the string plus one comma per
        // full group of three, minus one when the length is a multiple of three: "1234567" has
        // length 7, gets 2 commas, a 9-char buffer and becomes "1,234,567"; "123456" gets 2
        // reduced to 1 and becomes "123,456". Strings of three characters or fewer come back
        // unchanged; a null string throws.
        if (countStr.length() > 3) {
            int strLen = countStr.length();
            int spliterCount = strLen / 3;
            if (strLen % 3 == 0) {
                spliterCount--;
            }
            char[] formatStrChars = new char[spliterCount + strLen];
            int pos = formatStrChars.length - 1;
            int count = 0;
            for (int i = strLen - 1; i >= 0; i--) {
                formatStrChars[pos--] = countStr.charAt(i);
                count++;
                // The i != 0 check stops a comma in front of the first character when the length
                // is a multiple of three; without it the write would run past the start of the
                // buffer.
                if (count == 3 && i != 0) {
                    formatStrChars[pos--] = ',';
                    count = 0;
                }
            }
            countStr = new String(formatStrChars);
        }
        return countStr;
    }

    protected View getEmptyView(View view) {
        if (view == null) {
            view = mInflater.inflate(R.layout.point_empty, null);
        }

        return view;
    }

    protected View getDetailHintView(View view) {
        if (view == null) {
            view = mInflater.inflate(R.layout.point_detail_hint, null);
        }
        return view;
    }

    /**
     * Every view property set in one branch below is also set in the other, since the row view may
     * be recycled from another record.
     */
    protected View getDetailItemView(View view, int position, PointDetail pointDetail) {
        if (view == null) {
            view = mInflater.inflate(R.layout.point_detail_item, null);
        }
        TextView remark = (TextView) ViewHolderUtil.get(view, R.id.remark);
        TextView orderSn = (TextView) ViewHolderUtil.get(view, R.id.order_sn);
        TextView orderDate = (TextView) ViewHolderUtil.get(view, R.id.order_date);
        TextView orderPoint = (TextView) ViewHolderUtil.get(view, R.id.order_point);
        View divider = ViewHolderUtil.get(view, R.id.list_divider);
        if (pointDetail != null) {
            // Falls back to the source name when the remark is null or empty.
            if (TextUtils.isEmpty(pointDetail.getRemark())) {
                remark.setText(pointDetail.getSourceName());
            } else {
                remark.setText(pointDetail.getRemark());
            }

            orderDate.setText(pointDetail.getCreateTime());
            orderPoint.setText(pointDetail.getPoint());
            // The tag carries the order number to the row's click listener; clearing it for
            // sources without an order makes a click show the invalid-detail message instead.
            if (this.hasOrder(pointDetail.getSource())) {
                orderSn.setVisibility(View.VISIBLE);
                orderSn.setText(String.format(mContext.getString(R.string.point_detail_order_sn),
                        pointDetail.getOrderSn()));
                orderSn.setTag(pointDetail.getOrderSn());
            } else {
                orderSn.setVisibility(View.GONE);
                orderSn.setTag(null);
            }
            // Sources starting with "6" show as deductions, and the existing sign is stripped
            // first so it is not doubled: point "-20" with source "6002" shows "-20", point "20"
            // with source "1001" shows "+20", each then passed through the
            // point_detail_item_number format.
            if (pointDetail.getSource().startsWith("6")) {
                String text = "-" + pointDetail.getPoint().replace("-", "");
                orderPoint.setText(String.
                        format(mContext.getString(R.string.point_detail_item_number), text));
            } else {
                String text = "+" + pointDetail.getPoint().replace("+", "");
                orderPoint.setText(String.
                        format(mContext.getString(R.string.point_detail_item_number), text));
            }
            divider.setVisibility(View.VISIBLE);
            // A negative order status disables the row: disabled text colors and a click that only
            // shows the invalid-detail message.
            if (pointDetail.getOrderStatus() >= 0) {
                orderSn.setEnabled(true);
                remark.setTextColor(mContext.getResources().getColor(R.color.point_detail_item_enable_text_color));
                this.setPointTextColor(orderPoint, pointDetail.getSource());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the order number from the clicked row's tag rather than capturing
                        // this record, so the listener uses whatever the tag holds at click time.
                        View orderSn = v.findViewById(R.id.order_sn);
                        if (orderSn != null) {
                            String orderSnStr = (String) orderSn.getTag();
                            if (!TextUtils.isEmpty(orderSnStr)) {
                                PointSupport.enterOrderDetail(mContext, orderSnStr);
                            } else {
                                PointSupport.showError(v.getContext(),
                                        v.getContext().getString(R.string.point_invaild_detail));
                            }
                        }
                    }
                });
            } else {
                orderSn.setEnabled(false);
                remark.setTextColor(mContext.getResources().getColor(R.color.point_detail_item_disable_text_color));
                orderPoint.setTextColor(mContext.getResources().getColor(R.color.point_detail_item_disable_text_color));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PointSupport.showError(v.getContext(),
                                v.getContext().getString(R.string.point_invaild_detail));
                    }
                });
            }
        }
        return view;
    }

    /**
     * Only the six listed source codes lack an order number; any other value, including an
     * unlisted one, shows it. A null source throws.
     */
    protected boolean hasOrder(String source) {
        return !(source.equals("1003") ||
                source.equals("1008") ||
                source.equals("1999") ||
                source.equals("6002") ||
                source.equals("6003") ||
                source.equals("6999"));
    }

    protected void setPointTextColor(TextView pointText, String source) {
        // A null or empty source, or one starting with "6", gets the deduction color; any other
        // source gets the addition color.
        if (TextUtils.isEmpty(source) || source.startsWith("6")) {
            pointText.setTextColor(mContext.getResources().getColor(R.color.point_sub_textColor));
        } else {
            pointText.setTextColor(mContext.getResources().getColor(R.color.point_add_textColor));
        }
    }
}
