/*
 * Serializable snapshot of a product detail page, held as public fields that callers fill and read
 * directly. It covers identity, prices, brand and store data, stock and sizes, image URL lists,
 * promotion info and sale-state flags. Most list fields start as empty lists, but labelList,
 * pmsList, sizes and dcImageURLs start null and need a null check. The only behaviour is
 * isIndependent, which turns the int independent code into a boolean.
 */
package com.jalsalia.vshhc.sale.model.cachebean;

import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.jalsalia.vshhc.base.model.CacheBean;
import com.jalsalia.vshhc.base.network.results.AgioActInfo;
import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.sale.model.GoodStock;
import com.jalsalia.vshhc.sale.model.HaitaoSuperScript;
import com.jalsalia.vshhc.sale.model.Label;
import com.jalsalia.vshhc.sale.model.ProductDetail;
import com.jalsalia.vshhc.sale.model.SizeNumberRange;
import com.jalsalia.vshhc.sale.model.response.BrandInfoModel;
import com.jalsalia.vshhc.sale.model.response.GoodSatelliteInfo;
import com.jalsalia.vshhc.sale.model.response.GoodsBrandInfo;
import com.jalsalia.vshhc.sale.model.response.GoodsBrandStoreInfo;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailCacheBean extends CacheBean implements Serializable {

    /**
     * A fixed id lets data written by this class be read back after compatible field changes,
     * because the JVM no longer derives the id from the class shape. Every non-null field value
     * must itself be Serializable, or writing fails with NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    public boolean isFromGoodDetail;
	public String brandId;
	public String gid;
	public GoodSatelliteInfo goodSatelliteInfo;
	public String dcImageURL; // 默认显示的18:96图片
	public ArrayList<String> dcImageURLs; // 可滑动的18:96图片
	public String imagePrefixURL; // DC图片服务器前缀
	public String marketPrice; // 市场价格
	public String discountPrice; // 优惠幅度
	public String discount;
	public String name; // 商品名称
	public String brandName; // 品牌名称
	public String brandCnName;
	public String brandEnName;
	public String sizeType;
	public String weight;
	public String goodsDescription;
	public String afterSaleInstruction;
	public String pointDescribe;
	public String total;
	public String sn;
	public GoodsBrandInfo goodsBrandInfo;
	public GoodsBrandStoreInfo goodsBrandStoreInfo;
	public ShareUrlModel shareUrlModel;
	public GoodStock stock;
	public ArrayList<SizeNumberRange> sizes; // 尺码范围
	public String saledPercent;
	public String deliveryTime;
	public String imgPre; // img pre url每件商品都有
	public String detailImg;
	public int stockType;  //服饰类:1 不区分:2 区分:3
	public String favoriate;
	/**
	 * sellTimeFrom and sellTimeTo are stored as plain long values; this class does no unit
	 * conversion on them.
	 */
	public long sellTimeFrom;
	public long sellTimeTo;
	public String vSpuId;
	public String state;
	public String tips; // 福利提示
	public String saleState;
	public String favorite; // 是否被收藏
	public boolean isAgioGoods; // 是否是特卖商品
	public AgioActInfo agioActInfo;
	/**
	 * Starts as an empty list, like the image lists below, so items can be appended without a null
	 * check.
	 */
	public List<ProductDetail.GoodDescription> descriptions = new ArrayList<ProductDetail.GoodDescription>();
	public boolean isWakeUp = false; // 是否未品醒
	public boolean makeUp = false; // 是否未在化妆品唤醒
	public boolean hiTao = false; // 是否为嗨淘商品
	public String jalsaliaPrice;
	public List<String> headImgList = new ArrayList<String>(); // 头图
	public List<String> smallImage = new ArrayList<String>(); // 底部
	public List<String> middleImage = new ArrayList<String>(); // 头图
	public List<String> largeImage = new ArrayList<String>(); // 图片查看
	public List<String> detailImage = new ArrayList<String>(); // 详情图
	public List<Label> labelList;
	public List<SizeModel> goodStocks = new ArrayList<>();
	/**
	 * Created eagerly so that brand fields can be set on it directly, without a null check first.
	 */
	public BrandInfoModel brandInfoModel = new BrandInfoModel();
	public List<HaitaoSuperScript> superScriptList = new ArrayList<>();
	public String agio;
	public String leftDays;//剩余售卖天数
	public List<PMSModel> pmsList;//套装-价格优惠信息
	public String pmsActivityTips;//活动促销文字
	public boolean subStances;
	public boolean saleOut;
	public boolean offShelf;
	public int independent; //0为组合商品，1为单品
	public String newCatId;  //110000-海淘码表分类
	public boolean isFixedPrice;  //是否为定制菜单
	public boolean isPriceMarkUp;  //是否为加价商品
	public String priceMarkTips;
	public long targetDeliveryDate;//默认配送时间
    public String categoryName;// 二级分类
	public String sizeMappingPicture;// 尺码对照表-图
	public String sizeTableHtml;  // 尺码对照表-文字
	public String remarks;
	public String goodsCateId1;
	public boolean canReturnGoods;
	public boolean favoriteBrand;// 是否关注品牌
	public String brandStoreSn;// 品牌馆id
	public String brandLogoUrl;// 品牌图片
	public String eximType;// 品牌类型 1为自营，2为招商，0为非自营
	public String color;// 颜色
	public String jumpBrandId;
    public boolean isIndependent() {
		// Only 1 counts as a single item. 0, which is the default before anything is set, and any
		// other number such as 2 both return false.
		return independent == 1;
	}
}
