/*
 * Holds one push message, filled by JsonUtils.parseJson2List from get_single_msg replies and MQTT
 * payloads; every top-level field is a String taken from the JSON. Property and Value are nested
 * shapes: a Property pairs an int type with a Value.
 */
package com.jalsalia.vshhc.base.push;

/*
 * push 对象
 */
public class PushModel {
	/**
	 * 消息类型
	 */
	public String msg_type;

	/**
	 * 显示时间
	 */
	public String showTime;

	/**
	 * 应用名称
	 */
	public String app_name;

	/**
	 * 自定义属性
	 */
	public String custom_property;

	/**
	 * push的内容
	 */
	public String content;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 过期时间
	 */
	public String expiredTime;

	/**
	 * 消息ID
	 */
	public String push_id;

	/**
	 * 标题颜色
	 */
	public String title_color;

	/**
	 * 内容颜色
	 */
	public String content_color;

	/**
	 * 背景颜色
	 */
	public String bg_color;

	/**
	 * 背景图片
	 */
	public String bg_pic;

	/**
	 * 组id
	 */
	public String group_id;

	public static class Property {
		public int type;
		public Value value;
	}

	public static class Value {
		/**
		 * These four default to empty strings when absent from the JSON, while the brand and size
		 * fields stay null.
		 */
		public String id = "";
		public String type = "";
		public String url = "";
		public String link = "";
		public String brandName;
		public String brandSn;
		public String sizeId;
	}
}
