/*
 * Holds one shipping address and moves it between Android components. writeToParcel and the Parcel
 * constructor handle the same 24 values in the same order, and CREATOR hands that constructor to
 * the platform. copyOf reuses that pair to make a detached copy. Equality rests on the server id
 * when both sides have one, and on six content fields otherwise. Transport-day labels map to hint
 * texts through two resource arrays loaded once per class.
 */
package com.synerel.sdk.address.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.cart.R;

public class AddressInfo implements Parcelable {

    /**
     * Loaded once, when the class is first initialized, from application resources. Index i of
     * this array pairs with index i of TRANS_HINTS.
     */
    public static String[] TRANS = BaseApplication.getAppContext().getResources().getStringArray(R.array.address_transportday_types);
    public static String[] TRANS_HINTS = BaseApplication.getAppContext().getResources().getStringArray(R.array.address_transportday_hinttexts);
    public String provinceNo; // 省编码
    public String provinceName;  // 省名称
    public String cityNo;  // 市编码
    public String cityName;  // 市名称
    public String countyNo;  // 县编码
    public String countyName;  // 县名称
    public String streetNo;  // 街道编码
    public String streetName;  // 街道名称
    public String addressId;
    public String countryId;
    public String areaId;
    public String areaName;
    public String address;
    public String consignee;
    public String mobile;

    public String telephone;
    /**
     * Matched against the TRANS entries to pick a hint text.
     */
    public String transportDay;
    public boolean isDefault;
    public String postCode;
    public String remark;
    public boolean isCurrent;

    public static final int STATUS_TYPE_SYSTEM_CORRECT = 1; //系统纠错地址
    public static final int STATUS_TYPE_MANUAL_CORRECT = 2; //手动编辑地址
    public static final int STSTUS_TYPE_OK = 0; //OK地址

    public String idcard;
    public int status; // 0--OK ,1--系统纠错地址,2--手动编辑地址
    public int validateStatus;

    public AddressInfo() {
    }

    /**
     * 获取地址区域名称
     * @return 地址区域名称
     */
    public String getFullAddressName() {
        String value = "";
        // Parts are joined with no separator: areaName "A" and address "B" give "AB". An areaName
        // of "null", in any case, is dropped, so "null" plus "B" gives "B"; both empty gives the
        // empty string.
        if (!TextUtils.isEmpty(areaName) && !"null".equalsIgnoreCase(areaName)) {
            value += areaName;
        }
        if (!TextUtils.isEmpty(address)) {
            value += address;
        }
        return value;
    }

    public static String getTransportDayHintText(String transportDay) {
        // Linear search by exact match, where the first matching index selects the hint. A value
        // found nowhere, null included, is returned unchanged.
        for (int i=0; i<TRANS.length; i++) {
            if (TRANS[i].equals(transportDay)) {
                return TRANS_HINTS[i];
            }
        }
        return transportDay;
    }

    public String getTransportDayHintText() {
        return getTransportDayHintText(transportDay);
    }

    /**
     * 判断是否有身份证信息
     */
    public boolean hasIdCard() {
        if (TextUtils.isEmpty(idcard)) {
            return false;
        }
        return true;
    }

    /**
     * 获取身份证，没有时返回空串
     */
    public String getMarkedIdCard() {
        // Null and empty both come back as the empty string, so callers never receive null here.
        if (hasIdCard()) {
            return idcard;
        }
        return "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods together, or every later value lands in the wrong field.
     */
    protected AddressInfo(Parcel in) {
        addressId = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        telephone = in.readString();
        countryId = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        address = in.readString();
        transportDay = in.readString();
        // Booleans travel as ints: 1 for true, 0 for false.
        isDefault = in.readInt() > 0;
        postCode = in.readString();
        remark = in.readString();
        isCurrent = in.readInt() > 0;
        idcard = in.readString();
        status = in.readInt();
        provinceNo = in.readString();
        provinceName = in.readString();
        cityNo = in.readString();
        cityName = in.readString();
        countyNo = in.readString();
        countyName = in.readString();
        streetNo = in.readString();
        streetName = in.readString();
        validateStatus =in.readInt();
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    /**
     * Copies by writing to a pooled Parcel and reading it back, giving a separate object with the
     * 24 parceled fields. A null argument yields a fresh empty address rather than null.
     */
    public static AddressInfo copyOf(AddressInfo address) {
        if (address != null) {
            Parcel p = Parcel.obtain();
            try {
                address.writeToParcel(p, 0);
                // Rewinds before reading; otherwise the read would start at the end of the written
                // data.
                p.setDataPosition(0);
                return AddressInfo.CREATOR.createFromParcel(p);
            } finally {
                // Returns the Parcel to the pool after the read, whether or not it succeeded.
                p.recycle();
            }
        }
        return new AddressInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(telephone);
        dest.writeString(countryId);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeString(transportDay);
        dest.writeInt(isDefault ? 1 : 0);
        dest.writeString(postCode);
        dest.writeString(remark);
        dest.writeInt(isCurrent ? 1 : 0);
        dest.writeString(idcard);
        dest.writeInt(status);
        dest.writeString(provinceNo);
        dest.writeString(provinceName);
        dest.writeString(cityNo);
        dest.writeString(cityName);
        dest.writeString(countyNo);
        dest.writeString(countyName);
        dest.writeString(streetNo);
        dest.writeString(streetName);
        dest.writeInt(validateStatus);
    }

    @Override
    public String toString() {
        return "AddressInfo{" +
                "addressId=" + addressId +
                ", countryId='" + countryId + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", address='" + address + '\'' +
                ", consignee='" + consignee + '\'' +
                ", mobile='" + mobile + '\'' +
                ", telephone='" + telephone + '\'' +
                ", transportDay='" + transportDay + '\'' +
                ", isDefault=" + isDefault +
                ", postCode='" + postCode + '\'' +
                ", remark='" + remark + '\'' +
                ", isCurrent=" + isCurrent +
                ", idcard=" + idcard +
                ", provinceNo=" + provinceNo +
                ", provinceName=" + provinceName +
                ", validateStatus=" + validateStatus +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AddressInfo)) {
            return false;
        }

        if (this == o) {
            return true;
        } else {
            AddressInfo other = (AddressInfo) o;
            // Ids decide only when both sides have a non-empty one. Id "5" against "6" is unequal
            // even with identical content, while "5" against an empty id falls through to the
            // content comparison.
            if (!TextUtils.isEmpty(addressId) && !TextUtils.isEmpty(other.addressId)) {
                return ObjectUtils.equals(addressId, other.addressId);
            } else {
                // 收货人，手机号，运送时间，区域信息，详细地址，身份证一致视为同一个
                return ObjectUtils.equals(consignee, other.consignee) &&
                        ObjectUtils.equals(mobile, other.mobile) &&
                        ObjectUtils.equals(transportDay, other.transportDay) &&
                        ObjectUtils.equals(areaId, other.areaId) &&
                        ObjectUtils.equals(address, other.address) &&
                        ObjectUtils.equals(idcard, other.idcard);
            }
        }
    }

    @Override
    public int hashCode() {
        // Equality may rest on the id or on the content fields, so no field is shared by every
        // equal pair; a constant keeps hashing consistent with equals.
        return 0;
    }

    /**
     * Resets the ten region fields, province down to street plus areaId and areaName, to null.
     * Consignee, contact details and the street address are kept.
     */
    public void clearAreaLevel() {
        provinceNo = null;
        provinceName = null;
        cityNo = null;
        cityName = null;
        countyNo = null;
        countyName = null;
        streetNo = null;
        streetName = null;
        areaId = null;
        areaName = null;
    }

}
