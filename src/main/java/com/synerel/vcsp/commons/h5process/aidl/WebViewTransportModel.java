/*
 * Parcelable holding a single JSON string for the cross-process transport service. writeToParcel
 * writes only json, and the Parcel constructor reads it back in the same order, so a null json
 * arrives as null. CREATOR is the hook that Parcel-based readers use to rebuild instances.
 */
package com.synerel.vcsp.commons.h5process.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewTransportModel implements Parcelable {
    public String json;

    protected WebViewTransportModel(Parcel in) {
        json = in.readString();
    }

    public static final Creator<WebViewTransportModel> CREATOR = new Creator<WebViewTransportModel>() {
        @Override
        public WebViewTransportModel createFromParcel(Parcel in) {
            return new WebViewTransportModel(in);
        }

        @Override
        public WebViewTransportModel[] newArray(int size) {
            return new WebViewTransportModel[size];
        }
    };

    public WebViewTransportModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must be written here and read in the constructor in the same
        // order.
        dest.writeString(json);
    }
}
