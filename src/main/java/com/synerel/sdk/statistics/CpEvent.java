/*
 * Tracks timed activity events and one-shot triggers. A CpEvent instance carries activity,
 * property, status and start and end times across calls: start stamps the start time, property,
 * status and describe set fields, and end stamps the end time, builds an EventParam, releases any
 * hold and records it. hold and retrieve park events in a static map keyed by arbitrary tags, so
 * timing can resume elsewhere. trig uses no instance and records a completed event at once; all
 * paths add shared fields through commonConfig and finish in summit.
 */
package com.synerel.sdk.statistics;

import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.param.EventParam;
import com.synerel.sdk.statistics.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A/B/T活动,事件
 */
public class CpEvent {

	/**
	 * Static tag-to-event map shared by hold, retrieve and release; each held event also stores
	 * its own tag so that release can remove the entry.
	 */
	private static Map<Object, CpEvent> cp_holder = new HashMap<Object, CpEvent>();
	private String active;
	/**
	 * Defaults to success, and start resets it to true.
	 */
	private boolean status = true;
	private String property;
	private String status_description;
	private String start_time;
	private String end_time;
	private Object tag;

	/**
	 * 构造函数
	 * 
	 * @param active
	 */
	public CpEvent(String active) {
		this.active = active;
	}

	/**
	 * 开始事件计时
	 * 
	 * @param event
	 */
	public static void start(CpEvent event) {
		if (null == event) {
			return;
		}

		// Restarting an event overwrites the start time and clears any earlier failure status and
		// description, but keeps the property.
		event.start_time = Long.toString(System.currentTimeMillis() + CpConfig.time_deviation);
		event.status = true;
		event.status_description = null;
	}

	/**
	 * 事件缓冲数据 property
	 * 
	 * @param event
	 * @param property
	 */
	public static void property(CpEvent event, Object property) {
		if (null == event) {
			return;
		}
		event.property = String.valueOf(property);
	}

	/**
	 * 事件状态变更
	 * 
	 * @param event
	 * @param status
	 */
	public static void status(CpEvent event, boolean status) {
		if (null == event) {
			return;
		}
		event.status = status;
	}

	/**
	 * 状态描述参数, 比如错误码、错误编码
	 * 
	 * @param event
	 * @param desc
	 */
	public static void describe(CpEvent event, Object desc) {
		if (null == event) {
			return;
		}
		event.status_description = String.valueOf(desc);
	}

	/**
	 * 结束本次事件，发送统计信息
	 * 
	 * @param event
	 */
	public static void end(CpEvent event) {
		if (null == event) {
			return;
		}

		// An event that was never started, or a held event that has already ended, has no start
		// time and is dropped without recording.
		if (null == event.start_time) {
			return;
		}

		event.end_time = Long.toString(System.currentTimeMillis() + CpConfig.time_deviation);
		EventParam param = event.build();
		if (param != null) {
			// release runs only after a successful build; build returns null only when active is
			// null.
			event.release();
			summit(param);
		}
	}

	/**
	 * 结束本次事件，发送统计信息
	 * 
	 * @param event
	 * @param start_time
	 * @param end_time
	 */
	public static void end(CpEvent event, String start_time, String end_time) {
		if (null == event) {
			return;
		}

		// The caller's times are used as given, except that the configured deviation is added to
		// end_time only. end_time must parse as a long, or NumberFormatException propagates. This
		// overload does not check start_time for null.
		event.start_time = start_time;
		event.end_time = Long.toString(Long.parseLong(end_time) + CpConfig.time_deviation);
		EventParam param = event.build();
		if (param != null) {
			event.release();
			summit(param);
		}
	}

	/**
	 * 结束本次事件，发送统计信息
	 * 
	 * @param event
	 * @param status
	 */
	public static void end(CpEvent event, boolean status) {
		// The status is applied first so that end records it.
		status(event, status);
		end(event);
	}

	public static void trig(String active, Object property) {
		trig(active, property, null, true);
	}

	/**
	 * @param Key
	 * @param params
	 * @return 将key-array转为json形式的string。error时返回
	 */
	public static String JsonKeyArrayValuePairToString(String Key, Object... params) {
		String str = "";
		try {
			JSONObject rootObj = new JSONObject();
			JSONArray array = new JSONArray();
			// Each vararg becomes one array element, so key "k" with 1 and "a" gives
			// {"k":[1,"a"]}; on JSONException the result is an empty string.
			for (Object param : params) {
				array.put(param);
			}
			rootObj.put(Key, array);
			str = rootObj.toString();
		} catch (JSONException e) {
			str = "";
		}
		return str;
	}

	/**
	 * @param map
	 * @return 将map转为json形式的string。error时返回
	 */
	public static String JsonMapToString(Map<String, ?> map) {
		String str = "";
		try {
			JSONObject rootObj = new JSONObject();
			Set<String> keySet = map.keySet();
			// A JSONException from any entry discards the whole object and returns an empty
			// string; a null map throws NullPointerException instead.
			for (String key : keySet) {
				rootObj.put(key, map.get(key));
			}
			str = rootObj.toString();
		} catch (JSONException e) {
			str = "";
		}
		return str;
	}

	public static String JsonKeyValuePairToString(String key, String value) {
		String str = "";
		try {
			JSONObject rootObj = new JSONObject();
			rootObj.put(key, value);
			str = rootObj.toString();
		} catch (JSONException e) {
			str = "";
		}
		return str;
	}

	/**
	 * 记录一次已经发生的事件
	 * 
	 * @param active
	 *            活动,事件标识
	 * @param map
	 *            转为json形式的action-attributes
	 */
	public static void trigWithJsonMap(String active, Map<String, ?> map) {
		// Catches any exception, so a null map or a failure while recording is dropped silently.
		try {
			trig(active, JsonMapToString(map));
		} catch (Exception e) {
		}
	}

	public static void trigWithJsonKeyValuePair(String active, String key, String value) {
		try {
			JSONObject rootObj = new JSONObject();
			rootObj.put(key, value);
			trig(active, rootObj.toString());
		} catch (JSONException e) {
		}
	}

	public static void trig(String active) {
		trig(active, null, null, true);
	}

	public static void trig(String active, boolean status) {
		trig(active, null, null, status);
	}

	public static void trig(String active, Object property, boolean status) {
		trig(active, property, null, status);
	}

	/**
	 * property and status_description are converted to String when non-null. A null active sends
	 * nothing.
	 */
	public static void trig(String active, Object property, Object status_description, boolean status) {
		if (null == active) {
			return;
		}

		EventParam param = new EventParam();
		param.activity = active;
		// The property and description pass through String.valueOf and formalValue, so null, or an
		// object whose string form is empty, becomes null.
		param.activity_propety = formalValue(property == null ? null : String.valueOf(property));
		// The start time is now, and summit sets the end time just after, so triggered events have
		// near-zero duration.
		param.activity_starttime = Long.toString(System.currentTimeMillis() + CpConfig.time_deviation);
		param.status = status ? "1" : "0";
		param.status_descrit = formalValue(status_description == null ? null : String.valueOf(status_description));
		commonConfig(param);
		summit(param);
	}

	/**
	 * 保存Event，以便后续继续统计停留时长
	 * 
	 * @param event
	 * @param tag
	 */
	public static void hold(CpEvent event, Object tag) {
		// Holding an event under a tag that is already in use evicts the earlier event and clears
		// its tag, so that event's later end will not remove the new entry.
		if ((null == tag) || (null == event)) {
			return;
		}
		CpEvent oldEvent = cp_holder.put(tag, event);
		if (oldEvent != null) {
			oldEvent.tag = null;
		}
		event.tag = tag;
	}

	/**
	 * 取出CpEvent，之前的信息继续统计 如果没有与keys匹配的CpEvent不做任何统计；
	 * 
	 * @param keys
	 * @return CpEvent 保留了keys任意一个键对应CpEvent的统计信息
	 */
	public static CpEvent retrieve(Object... keys) {
		CpEvent event = null;
		// Every matching key is removed from the map and its event untagged, but only the first
		// match in argument order is returned; for example, keys a and b holding E1 and E2 return
		// E1 and also drop E2 from the map.
		if(keys != null && keys.length > 0) {
			for(int i=0; i < keys.length;i++) {
				if (keys[i] != null) {
					CpEvent removed = cp_holder.remove(keys[i]);
					if (removed != null) {
						removed.tag = null;
						if(event == null) {
							event = removed;
						}
					}
				}
			}	
		}
		return event;
	}

	/**
	 * Stamps the end time just before recording, overwriting any end time that build copied from
	 * the instance.
	 */
	private static void summit(EventParam param) {
		param.activity_endtime = String.valueOf(System.currentTimeMillis() + CpConfig.time_deviation);
		Statistics.getInstance().Record(param);
	}

	private static String formalValue(String string) {
		if (string != null && string.length() > 0) {
			return string;
		} else {
			return null;
		}
	}

	/**
	 * Affects only held events: it removes the map entry and clears start_time, so a second end on
	 * the same event records nothing. An event that was never held keeps its start time.
	 */
	private void release() {
		if (this.tag != null) {
			cp_holder.remove(tag);
			this.start_time = null;
			this.tag = null;
		}
	}

	private EventParam build() {
		EventParam param = null;
		if (null != this.active) {
			param = new EventParam();
			param.activity = active;
			param.activity_starttime = start_time;
			param.activity_propety = formalValue(property);
			param.status = status ? "1" : "0";
			param.status_descrit = formalValue(status_description);
			param.activity_endtime = end_time;
			commonConfig(param);
		}
		return param;
	}

	/**
	 * Adds the last page id and the config-derived user, channel, app, warehouse and location
	 * fields shared by every event path.
	 */
	private static void commonConfig(EventParam param) {
		param.page_id = CpPage.last_page_id;
		param.channel = formalValue(CpConfig.channel);
		param.userid = formalValue(CpConfig.userid);
		param.vipruid = formalValue(CpConfig.vipruid);
		param.user_class = formalValue(CpConfig.user_class);
		param.user_group = formalValue(CpConfig.user_group);
		param.app_name = CpConfig.app_name;
		param.app_version = Utils.getVersion();
		param.warehouse = CpConfig.warehouse;
		param.location = formalValue(CpConfig.location);
	}

}
