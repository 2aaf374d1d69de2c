/*
 * Bound service in the main process that exposes IWebViewTransportService to other processes and
 * hands each call to a proxy built in onCreate from the static proxyClass. setProxyClass must
 * therefore run before the service is created; a later change has no effect on a service that
 * already exists. Binding is refused without vcsp.permission.access_my_components, and each binder
 * method checks it again and throws SecurityException when it is missing.
 */
package com.synerel.vcsp.commons.h5process.main;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.commons.h5process.aidl.IWebViewTransportService;
import com.synerel.vcsp.commons.h5process.aidl.WebViewTransportModel;
import com.synerel.vcsp.commons.multiprocess.VCSPMainProcessService;

public class VCSPMainProcessTransportService extends Service {
    public static Class proxyClass ;
    
    private VCSPMainProcessProxy<WebViewTransportModel> proxy;
    
    public static void setProxyClass(Class cls){
        proxyClass = cls;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The instance must be a VCSPMainProcessProxy or this cast throws; it then serves every
        // binder call for the life of the service.
        proxy = (VCSPMainProcessProxy<WebViewTransportModel>) VCSPSDKUtils.createInstance(proxyClass);
    }

	@Override
	public IBinder onBind(Intent intent) {
		// Each binder call needs the same component permission the broadcast receiver uses. Callers
		// without it are refused.
		if (this.checkCallingOrSelfPermission("vcsp.permission.access_my_components")
				== PackageManager.PERMISSION_DENIED) {
			VCSPMyLog.error(VCSPMainProcessService.class,"PERMISSION_DENIED");
			return null;
		} else {
			VCSPMyLog.debug(VCSPMainProcessService.class,"PERMISSION_GRANDED");
		}
		return mBinder;
	}
	
	private final IWebViewTransportService.Stub mBinder = new IWebViewTransportService.Stub() {
        
        @Override
        public void transportData(WebViewTransportModel transportData) throws RemoteException {	
            VCSPMainProcessTransportService.this.enforceCallingOrSelfPermission(
                    "vcsp.permission.access_my_components", "PERMISSION_DENIED");
            // With no proxy, incoming data is ignored.
            if(proxy!=null){
                proxy.transportData(transportData);
            }
        }

        @Override
        public WebViewTransportModel getTransportData() throws RemoteException {
            VCSPMainProcessTransportService.this.enforceCallingOrSelfPermission(
                    "vcsp.permission.access_my_components", "PERMISSION_DENIED");
            // The proxy receives a fresh model and its return value goes back to the caller; with
            // no proxy the caller gets this empty model.
            WebViewTransportModel data = new WebViewTransportModel();
            if(proxy!=null){
                data = proxy.getTransportData(data);
            }
            return data;
        }

    };
	
	
}
