/*
 * Base for image network configuration that holds an application Context, a lazily created
 * reporting event and a network plugin; subclasses supply createCpEvent and the request-config
 * methods.
 */
package com.synerel.vcsp.image.api;

import android.content.Context;

import com.synerel.basesdk.image.api.VCSPIPicCpEvent;
import com.synerel.vcsp.common.utils.VCSPCommonsUtils;

public abstract class VCSPImageNetworkServiceConfig implements VCSPIImageRequestConfig {

    protected Context context;
    private VCSPIPicCpEvent cpEvent;
    private VCSPIImageNetworkPlugin iNetworkPlugin;


    protected VCSPImageNetworkServiceConfig() {
    }

    public VCSPImageNetworkServiceConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }


    public void setINetworkPlugin(VCSPIImageNetworkPlugin iNetworkPlugin) {
        this.iNetworkPlugin = iNetworkPlugin;
        // The plugin is dereferenced at once, so null throws NullPointerException; the subclass
        // whitelist, possibly null, is pushed in on each assignment.
        this.iNetworkPlugin.setWhiteListDomain(getWhiteListDomain());
    }

    public String getINetworkPluginName() {
        // Reads the plugin implementation name from the app's manifest meta-data.
        return VCSPCommonsUtils.getAppMetaDataValue(getContext(), "ImageNetworkPluginImplement");
    }

    @Override
    public VCSPIPicCpEvent getCpEvent() {
        if (cpEvent == null) {
            // Built on first request and then reused, so createCpEvent runs at most once per call
            // sequence that sees null.
            cpEvent = createCpEvent();
        }
        return cpEvent;
    }

    public abstract VCSPIPicCpEvent createCpEvent();
}
