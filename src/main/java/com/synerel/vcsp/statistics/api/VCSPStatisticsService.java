/*
 * Entry point for statistics: a lazily created singleton that, on first creation, starts the batch
 * log manager and installs a database-backed data strategy. After that it forwards event and page
 * calls to static methods of the event and page statistics types. Only the first getInstance
 * call's context and config take effect; later calls return the same instance and ignore their
 * arguments. Callers get an event or page object here and pass it back into the matching lifecycle
 * methods.
 */
package com.synerel.vcsp.statistics.api;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.statistics.VCSPStatisticsServiceConfig;
import com.synerel.vcsp.statistics.batch.VCSPVipLogManager;
import com.synerel.vcsp.statistics.logger.VCSPClickCpOption;
import com.synerel.vcsp.statistics.logger.VCSPEventStatistics;
import com.synerel.vcsp.statistics.logger.VCSPPageStatistics;
import com.synerel.vcsp.statistics.mechanism.VCSPDataStrategy;
import com.synerel.vcsp.statistics.mechanism.data.VCSPGet_DB_Strategy;

public class VCSPStatisticsService {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile VCSPStatisticsService mInstance;
    private Context context;
    private VCSPStatisticsServiceConfig statisticsServiceConfig;

    public static VCSPStatisticsService getInstance(Context context, VCSPStatisticsServiceConfig statisticsServiceConfig){
        if(mInstance == null){
            synchronized (VCSPStatisticsService.class){
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building an instance and running the init steps twice.
                if(mInstance == null){
                    mInstance = new VCSPStatisticsService(context,statisticsServiceConfig);
                }
            }
        }

        return mInstance;
    }

    private VCSPStatisticsService(Context callerContext,VCSPStatisticsServiceConfig config){
        // The application context is kept instead of the caller's, so an Activity passed in is not
        // held by this long-lived singleton.
        context = callerContext.getApplicationContext();
        statisticsServiceConfig = config;
        // The log manager is set up before the strategy; its init closes the queue of any earlier
        // manager before it builds a new one.
        VCSPVipLogManager.init(context, statisticsServiceConfig);
        // The strategy is told whether this is the main process, which is decided by comparing the
        // running process name with the package name.
        VCSPDataStrategy.setStrategy(new VCSPGet_DB_Strategy(context,statisticsServiceConfig,isMainProcess(context)),statisticsServiceConfig);
    }

    private boolean isMainProcess(Context context){
        String processName = VCSPCommonsUtils.getCurProcessName(context);
        // An empty or unknown process name counts as not main, and so does any name that differs
        // from the package name, such as the package name with a colon suffix.
        if(!TextUtils.isEmpty(processName) && processName.equals(context.getPackageName())){
            return true;
        }else{
            return false;
        }
    }
    /***********************for event statistics------------------------------------*/

    public VCSPEventStatistics getEventStatistics(String name){
        // Each call returns a new object; the caller keeps it and passes it to eventStart,
        // eventProperty, eventStatus and eventEnd.
        return new VCSPEventStatistics(name);
    }


    public void eventStart(VCSPEventStatistics cpEventStatistics){
        VCSPEventStatistics.start(cpEventStatistics);
    }

    public void eventProperty(VCSPEventStatistics cpEventStatistics, Object obj){
        VCSPEventStatistics.property(cpEventStatistics,obj);
    }

    public void eventStatus(VCSPEventStatistics cpEventStatistics, boolean status){
        VCSPEventStatistics.status(cpEventStatistics, status);
    }

    public void eventDescribe(VCSPEventStatistics cpEventStatistics, Object property){
        VCSPEventStatistics.describe(cpEventStatistics, property);
    }

    public void eventEnd(VCSPEventStatistics cpEventStatistics){
        VCSPEventStatistics.end(cpEventStatistics);
    }

    public void eventEnd(VCSPEventStatistics cpEventStatistics, boolean result){
        VCSPEventStatistics.end(cpEventStatistics, result);
    }

    public void eventTrig(String eventId){
        VCSPEventStatistics.trig(eventId);
    }


    public void eventTrig(String eventId,Object property){
        VCSPEventStatistics.trig(eventId,property);
    }

    public void eventTrig(String eventId,Object berthType, Object extendParams, Boolean result, VCSPClickCpOption clickCpOption){
        VCSPEventStatistics.trig(eventId,berthType,extendParams,result, clickCpOption);
    }

    /***********************for event statistics------------------------------------*/

    /***********************for Page statistics------------------------------------*/

    public VCSPPageStatistics getPageStatistics(String pageName){
        // Each call returns a new page object, which is later passed to pageEnter and
        // pageProperty.
        return new VCSPPageStatistics(pageName);
    }


    public VCSPPageStatistics getPageStatistics(String pageName,boolean isSupportRevisit){
        return new VCSPPageStatistics(pageName,isSupportRevisit);
    }

    public void pageEnter(VCSPPageStatistics cpPageStatistics){
        // The second argument of enter is always null here.
        VCSPPageStatistics.enter(cpPageStatistics,null);
    }

    public void pageProperty(VCSPPageStatistics cpPageStatistics, Object obj){
        VCSPPageStatistics.property(cpPageStatistics,obj,null);
    }


}
