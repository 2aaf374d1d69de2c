// Stands in for com.baidu.location.BDLocationListener of the Baidu location SDK (not served by a
// public registry): receives the located place.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
