/*
 * Holds lottery campaign data plus two derived fields that callers compute after the raw fields
 * are filled. initShowTimeText builds the display string for the campaign period. initImageMap
 * indexes imgCfg by image id. Both methods rebuild their result from scratch, so they can be
 * called again after the source fields change.
 */
package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.jalsalia.vshhc.base.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryInfo {
    public String promoteId;
    public String promoteName;
    public String rewardSum;
    public long promoteLiveTime;
    public int lotteryType;
    public int lotteryLiveCnt;
    public int inviteDefaultCnt;
    public int inviteLiveCnt;
    public int promoteStatus;
    public String promoteStatusDesc;
    public String promoteStatusTips;
    public long promoteBeginTime;//活动开始时间，UNIX时间戳 s
    public long promoteEndTime;//活动结束时间，UNIX时间戳 s
    public String lotteryShowTimeText;
    public List<ImageCfgModel> imgCfg;
    public Map<String, ImageCfgModel> imageConfigMap = new HashMap<>();
    public List<LotteryItem> lotteryItems = new ArrayList<>();

    public void initShowTimeText() {
        lotteryShowTimeText = "";
        // Begin and end are Unix seconds, so they are multiplied by 1000 to get the milliseconds
        // DateUtil takes. Within one year the end date omits the year; otherwise both dates show
        // the full year.
        if (DateUtil.isSameYear(promoteBeginTime * 1000, promoteEndTime * 1000)) {
            lotteryShowTimeText = lotteryShowTimeText + "活动时间：" + DateUtil.formatDate(promoteBeginTime * 1000, "yyyy年M月d日") + "-" + DateUtil.formatDate(promoteEndTime * 1000, "M月d日");
        } else {
            lotteryShowTimeText = lotteryShowTimeText + "活动时间：" + DateUtil.formatDate(promoteBeginTime * 1000, "yyyy.M.d") + "至" + DateUtil.formatDate(promoteEndTime * 1000, "yyyy.M.d");
        }
        // Type 2 appends a note that the lottery can be joined every day.
        if (lotteryType == 2) {
            lotteryShowTimeText = lotteryShowTimeText + "，每日可参加";
        }

    }

    public void initImageMap() {
        // The map is cleared first so that ids removed from imgCfg do not linger from an earlier
        // call.
        imageConfigMap.clear();
        if (imgCfg != null) {
            for (ImageCfgModel imageCfgModel : imgCfg) {
                // Entries with a null or empty imageId are skipped; when two entries share an id,
                // the later one in the list wins.
                if (!TextUtils.isEmpty(imageCfgModel.imageId)) {
                    imageConfigMap.put(imageCfgModel.imageId, imageCfgModel);
                }
            }
        }
    }

}
