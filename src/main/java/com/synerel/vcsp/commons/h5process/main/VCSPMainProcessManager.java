/*
 * Runs in the main process and coordinates it with a separate H5 process over broadcasts scoped to
 * this app's package. The eager singleton takes its context from VCSPCommonsConfig when the class
 * is first loaded, so that context must be available by then. init registers
 * processReceiveOrderBroadcast, which re-posts Serializable payloads of the event-bus action on
 * the local VCSPVipEventbus, and destroy removes it. notifyEvent and notifyH5ProcessGetMainData
 * first ask ActivityManager whether the H5 process is running and, by default, send nothing when
 * it is not; killH5ProcessBackground always checks first, and checkProcessAndOpen starts
 * VCSPH5ProcessService when the process is missing.
 */
package com.synerel.vcsp.commons.h5process.main;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.synerel.vcsp.common.event.VCSPIMultiProcessEventPost;
import com.synerel.vcsp.common.event.VCSPVipEventbus;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.h5process.h5.VCSPH5ProcessService;

import java.io.Serializable;
import java.util.List;

public class VCSPMainProcessManager implements VCSPIMultiProcessEventPost{

    private static VCSPMainProcessManager mainProcessManager = new VCSPMainProcessManager();
    private Context context = null;
    
    private VCSPMainProcessManager(){
        // If the config context is still null here, later calls hit a NullPointerException that
        // their catch blocks log, so init and the notify methods then do nothing.
        context = VCSPCommonsConfig.getContext();
    }
    
    /**
     * 获取主进程的Manager
     */
    public static VCSPMainProcessManager getInstance(){
        return mainProcessManager;
    }
    
   /**
    * 初始化注册接收主进程转发eventbus 信息
    */
    public void init(){
        try {
            VCSPMyLog.info(VCSPMainProcessManager.class,"registerReceiver");
            // The permission argument limits delivery to broadcasters holding
            // vcsp.permission.access_my_components; a failed registration is only logged and
            // leaves no receiver registered.
            context.registerReceiver(processReceiveOrderBroadcast, new IntentFilter("BROARDCAST_ACTION_EVENTBUS"),
                    "vcsp.permission.access_my_components", null);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPMainProcessManager.class,"registerReceiver error",e);
        }
        
    }
    
    /**
     * 销毁注册接收主进程转发eventbus 信息
     */
     public void destroy(){
        try {
            // Android throws IllegalArgumentException when the receiver is not registered, for
            // example before init or on a second destroy; the catch turns that into a log line.
            context.unregisterReceiver(processReceiveOrderBroadcast);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPMainProcessManager.class,"registerReceiver error",e);
        }
         
     }
    
    /**
     * 判断当前h5 进程状态，如果进程未开启，则开启h5 进程
     */
     public void checkProcessAndOpen(Context context){
         VCSPMyLog.info(VCSPMainProcessManager.class,"checkProcessAndOpen ");
         // Uses the caller's context rather than the stored one, for both the running check and
         // startService.
         if(!isH5ProcessRunning(context)){
             try {
                 Intent intent = new Intent(context, VCSPH5ProcessService.class);
                 context.startService(intent);
             } catch (Exception e) {
                 VCSPMyLog.error(VCSPMainProcessManager.class,"startService H5ProcessService error",e);
             }
         }
     }
     
     /**
      * 销毁h5 进程
      */
     public void killH5ProcessBackground(Context context){
         try {
             if(isH5ProcessRunning(context)){
                 Intent it = new Intent();
                 // The kill request is sent only while a matching process is listed, so calling
                 // this with no H5 process does nothing.
                 it.setAction("BROARDCAST_ACTION_KILLPROCESS");
                 it.setPackage(context.getPackageName());
                 context.sendBroadcast(it);
             }
         } catch (Exception e) {
             VCSPMyLog.error(VCSPMainProcessManager.class,"sendBroadcast error",e);
         }
     }
     
     
     /**
      * 通知 h5 进程获取主进程数据
      */
      public void notifyH5ProcessGetMainData(){
          notifyH5ProcessMessage("BROARDCAST_ACTION_GETMAINDATA", null, false);
      }
     
     
    /**
     * 通知H5 进程信息
     * @param action
     * @param data
     * @param postImmediately 为true时不检查h5 进程是否运行
     */
    private void notifyH5ProcessMessage(String action,Object data,boolean postImmediately){
        try {
            if(!postImmediately){
                // With postImmediately false the running check decides: for example,
                // notifyEvent(data) while no process name ends in the H5 suffix sends nothing, and
                // the data is dropped without a log line.
                postImmediately = isH5ProcessRunning(context);
            }
            
            if(postImmediately){
                Intent it = new Intent(action);
                it.setPackage(context.getPackageName());
                // A non-Serializable payload is not attached, but the broadcast still goes out;
                // the receiver then reads a null extra and posts nothing.
                if(data!=null&&data instanceof Serializable){
                    it.putExtra("BROARDCAST_DATA_KEY", (Serializable)data);
                }
                context.sendBroadcast(it);
            }  
        } catch (Exception e) {
            VCSPMyLog.error(VCSPMainProcessManager.class,"notifyH5ProcessGetMainData sendBroadcast error",e);
        }
        
        
    }
    
    /**
     * Matches by process-name suffix, e.g. "pkg:com.synerel.vcsp.h5". Returns false when the service
     * or the process list is unavailable.
     */
    private boolean isH5ProcessRunning(Context context){
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if(am != null){
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if(processes != null && !processes.isEmpty()){
                for(ActivityManager.RunningAppProcessInfo process : processes){
                    if(process != null && process.processName != null && 
                            process.processName.endsWith(":com.synerel.vcsp.h5")){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    
    public void notifyEvent(Object eventbusData) {
        notifyH5ProcessMessage("BROARDCAST_ACTION_EVENTBUS",eventbusData, false);
    }
    
    /**
     * postImmediately true skips the running check, so the broadcast is sent even when no H5
     * process is listed.
     */
    public void notifyEvent(Object eventbusData,boolean postImmediately) {
        notifyH5ProcessMessage("BROARDCAST_ACTION_EVENTBUS", eventbusData, postImmediately);
    }
    
    /**
     * Reacts only to the event-bus action carrying a non-null Serializable under
     * BROARDCAST_DATA_KEY and ignores other intents; an exception from post is caught and logged
     * without its stack trace.
     */
    public BroadcastReceiver processReceiveOrderBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            
            if(intent != null){
                String action = intent.getAction();
                if("BROARDCAST_ACTION_EVENTBUS".equals(action)){
                    Serializable data = intent.getSerializableExtra("BROARDCAST_DATA_KEY");
                    if(data!=null){
                        try {
                            VCSPVipEventbus.getDefault().post(data);
                        } catch (Exception e) {
                            VCSPMyLog.error(VCSPMainProcessManager.class,"MainProcessManager eventbus post");
                        }
                        
                    }
                }
            }
        }
    };

}
