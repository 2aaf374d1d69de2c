/*
 * Sends page-view and event reports through one process-wide instance and keeps a time-keyed stack
 * of visited pages. A page report uses the page name as its bury-point name and adds a JSON
 * extension with page ids, A/B-test flags, device fields and caller extras. An event report
 * resolves the page from an object, through MultiCpPageV2 or the StatisticsPage annotation, and
 * adds its id and shortened name. Both paths end in uploadStatisV2. putToStack and popToStack add
 * and remove Stack entries by time, and getPagePaths returns them newest first.
 */
package com.synerel.sdk.statisticsv2;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.startup.CheckStartUpEvent;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.startup.VersionResp;
import com.synerel.sdk.statistics.param.ReportDataParam;
import com.synerel.sdk.statisticsv2.activeparam.CpEventParam;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Statistics入口
 * 
 */
public class StatisticsV2
{

  /**
   * volatile makes the instance written inside the synchronized block visible to threads that read
   * it in the unsynchronized first check.
   */
  private static volatile StatisticsV2 instance = null;

  //cp页面堆栈
  private TreeMap<Long,CpPageV2.Stack> cpPageStack = new TreeMap<>();


  private StatisticsV2(){

  }


  public static StatisticsV2 getInstance() {
    if (instance == null) {
      synchronized (StatisticsV2.class) {
        if (instance == null) {
          instance = new StatisticsV2();
        }
      }
    }
    return instance;
  }

  /**
   * 页面上传
   */
  public void uploadCpPageV2(CpPageV2 curPageId,  CpPageV2 originPage){
    uploadCpPageV2(curPageId, originPage,null);
  }
  /**
   * 页面上传
   */
  public void uploadCpPageV2(CpPageV2 curPageId,  CpPageV2 originPage,Map<String,String> otherParams ){
      ReportDataParam cpPageParam = new ReportDataParam();
      if(curPageId!=null){
        cpPageParam.buryPointName = curPageId.pageName;
      }
      // If any put throws, the catch skips the extend assignment below, and the report is still
      // sent without its extension.
      try {
        JSONObject cpParamJson = new JSONObject();
        if(curPageId!=null)
          cpParamJson.put("pageId",curPageId.pageId);
        if(originPage!=null)
          cpParamJson.put("pageOriginId",originPage.pageId);
        JSONObject abTestJson = getAbTest();
        if(abTestJson!=null)
          cpParamJson.put("abTestCfg",abTestJson);
        //拼接其他参数
        cpParamJson.put("phoneModelId", Build.MODEL);
        cpParamJson.put("manufacturer", Build.MANUFACTURER);
        cpParamJson.put("osVersion", Build.VERSION.RELEASE);
        cpParamJson.put("osDisplay", Build.DISPLAY);
        cpParamJson.put("platform", "android");
        // Caller keys are written last, so a key such as platform or pageId in otherParams
        // replaces the value set above.
        if(otherParams!=null){
          for(String key : otherParams.keySet()){
            cpParamJson.put(key, otherParams.get(key));
          }
        }
        cpPageParam.extend = cpParamJson;
      } catch (Exception e) {
        e.printStackTrace();
      }
      uploadStatisV2(cpPageParam);
    }

    private JSONObject getAbTest(){
    try{
      // Returns null until startup configuration has initialised or when it holds no A/B entries,
      // and the caller then omits abTestCfg.
      if(StartUpInfoConfiguration.getInstance().hasInit()){
        Map<String, VersionResp.AbTestCfg> abTestConf = StartUpInfoConfiguration.getInstance().getAbTestConf();
        if(abTestConf!=null&&abTestConf.size()!=0){
          JSONObject abTestJson = new JSONObject();
          Collection<VersionResp.AbTestCfg> abTestCfgs = abTestConf.values();
          for(VersionResp.AbTestCfg abTestCfg : abTestCfgs){
            // Keyed by test code with the hit flag as value. If two configs share a code, only the
            // one iterated last remains.
            abTestJson.put(abTestCfg.abTestCode,
              abTestCfg.isHit);
          }
          return abTestJson;
        }
      }
    }catch (Exception e){
        e.printStackTrace();
    }
    return null;
  }

  /**
   * 统计数据上传
   * @param param
   */
  public void uploadStatisV2(ReportDataParam param) {
    // Posts a CheckStartUpEvent when the configuration is not ready but does not wait for it: the
    // report below is sent in the same call.
    if(!StartUpInfoConfiguration.getInstance().hasInit()){
      EventBus.getDefault().post(new CheckStartUpEvent());
    }
    AQueryCallbackUtil.post("https://report-api.example/app/data/report",param, BaseResult.class, new VipAPICallback());
  }

  /**
   * 获取页面信息
   * @param obj
   * @return
   */
  public CpPageV2 getCpPageV2(Object obj) {
    if (obj != null) {
      // The interface takes precedence over the annotation, so an object holding several pages can
      // report its current one.
      if (obj instanceof MultiCpPageV2){
      	MultiCpPageV2 multiCpPage = (MultiCpPageV2) obj;
      	return multiCpPage.getCurrentCpPage2();
      }
      else {
        Class<?> clazz = obj.getClass();
        // getDeclaredAnnotations sees only annotations written on the object's own class, so a
        // subclass of an annotated class yields null.
        Annotation[] anns = clazz.getDeclaredAnnotations();
        if(anns.length!=0){
          for (Annotation ann : anns) {
            if (ann.annotationType() == StatisticsPage.class) {
              StatisticsPage as = (StatisticsPage) ann;
              return as.value();
            }
          }
        }
      }
    }
	  return null;
  }

  public void uploadCpEventV2(Context context,CpEventV2 cpEventV2){
    uploadCpEventV2(context, cpEventV2, null);
  }

  public void uploadCpEventV2(Context context,CpEventV2 cpEventV2, CpEventParam cpEventParam){
    // The Context serves only as the object whose page is looked up. A context with neither the
    // interface nor the annotation sends the event without page fields.
    uploadCpEventV2(getCpPageV2(context), cpEventV2, cpEventParam);
  }

  public void uploadCpEventV2(CpPageV2 cpPageV2, CpEventV2 cpEventV2,CpEventParam cpEventParam){

    ReportDataParam cpEventParamJson = new ReportDataParam();
    if(cpEventV2!=null){
      cpEventParamJson.buryPointName = cpEventV2.activeName;
    }
    try {
      if(cpPageV2!=null){
        // A caller's param object is modified in place and gains pageId and pageName.
        if(cpEventParam==null){
          cpEventParam = new CpEventParam();
        }
        cpEventParam.setPageId(cpPageV2.pageId);
        if(null!=cpPageV2.pageName){
          // The prefix is stripped, so hhc_page_goodsDetail becomes goodsDetail. Names without it,
          // such as app_selectArea, pass through unchanged.
          if(cpPageV2.pageName.startsWith("hhc_page_")){
            cpEventParam.setPageName(cpPageV2.pageName.substring("hhc_page_".length()));
          }else{
            cpEventParam.setPageName(cpPageV2.pageName);
          }
        }
      }
      if(cpEventParam!=null){
        cpEventParamJson.extend = cpEventParam.toJson();
      }else{
        cpEventParamJson.extend = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    uploadStatisV2(cpEventParamJson);
  }

  public void putToStack(long time,CpPageV2 cpPageV2){
    // Reads the page's fields directly, so a null page throws NullPointerException.
    putToStack(time,cpPageV2.pageId, cpPageV2.pageName);
  }

  public void putToStack(long time,CpPageV2 cpPageV2,String pageId,String pageName){
    putToStack(time, pageId, pageName);
  }


  public void putToStack(long time,String pageId,String pageName){
    cpPageStack.put(time, new CpPageV2.Stack(pageId,pageName));
    // Every put and pop prints the whole stack as JSON to standard output.
    printCpPageStack();
  }

  public void popToStack(long time){
    // Removes only the entry stored under exactly this time. An unknown time leaves the stack
    // unchanged.
    cpPageStack.remove(time);
    printCpPageStack();
  }

  public CpPageV2.Stack getPageStackByTimeStack(long time){
    // Returns null when no entry was stored under this time.
    return cpPageStack.get(time);
  }

  private void printCpPageStack(){
    Set<Long> keys = cpPageStack.keySet();
    List<String> cpPagePaths = new ArrayList<>();
    for(Long key : keys){
      CpPageV2.Stack stack = cpPageStack.get(key);
      cpPagePaths.add(stack.pageName+"="+key);
    }
    System.out.println("销售归因页面堆栈："+new Gson().toJson(cpPageStack));
  }

  public List<CpPageV2.Stack> getPagePaths(){
    List<CpPageV2.Stack> stackList = new ArrayList<>();
    for(CpPageV2.Stack stack:cpPageStack.values()){
      // Inserting at index 0 reverses the ascending key order. Keys 100, 200 and 300 give the
      // stacks for 300, 200 and 100, newest first.
      stackList.add(0,stack);
    }
    return stackList;
  }

}
