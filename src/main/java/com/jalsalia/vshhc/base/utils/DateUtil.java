/*
 * Formats timestamps and answers time-window questions. Most helpers build on
 * getExactlyCurrentTime, which shifts the device clock by FlowerApplication.time_delta, while
 * isAfterDay, isSameDay and isSameYear use the device clock or their arguments directly. Units
 * differ by method: some take seconds, others milliseconds. All Calendar and SimpleDateFormat work
 * follows the device's default time zone.
 */
package com.jalsalia.vshhc.base.utils;

import com.jalsalia.vshhc.base.FlowerApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil{

	/**
	 * 格式化时间戳
	 * 
	 * @param gmt
	 *            时间戳
	 * @return 格式化的指定语法的时间描述。
	 */
	public static String formatDate(long gmt, String dateFormat) {
		// Any failure, such as a null or invalid pattern, is caught and yields an empty string.
		try {
			Date date = new Date(gmt);
			SimpleDateFormat dateFormatObj = new SimpleDateFormat(dateFormat);
			return dateFormatObj.format(date);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * 格式化时间戳（秒）
	 * @param sec
	 * @return
	 */
	public static String parseMills2TimeString(long sec){
		// Takes seconds since the epoch and measures the gap in whole seconds using integer
		// division. A time 7300 seconds ago gives 2 in the hours branch, exactly 3600 gives 60
		// minutes, and a future time gives a negative gap that falls to the last branch.
		long  interval= (System.currentTimeMillis() - sec*1000)/1000;
		if(interval > 86400) {
			return interval/86400 + "天前";
		} else if(interval > 3600){
			return interval/3600 + "小时前";
		} else if(interval > 60) {
			return interval/60 + "分钟前";
		} else {
			return "刚刚发布";
		}
	}

	/**
	 * 获取准确的当前时间
	 *
	 * @param modal
	 *            时间的模式。比如"yyyy 年 MM 月 dd 日  HH:mm:ss"
	 * @return 格式化的指定语法的时间描述。
	 */
	public static String getCurrentTime(String modal) {
		Date date = new Date(getExactlyCurrentTime());
		SimpleDateFormat df = new SimpleDateFormat(modal, Locale.getDefault());
		return df.format(date);
	}
	public static String getCurrentTime() {
		return getCurrentTime("yyyy年MM月dd日  HH:mm:ss");
	}

	/**
	 * 获取准确的当前时间
	 *
	 * @return
	 */
	public static long getExactlyCurrentTime() {
		// time_delta is in milliseconds and is subtracted, so a positive delta moves the reported
		// time earlier.
		return System.currentTimeMillis() - FlowerApplication.time_delta;
	}

	/**
	 * 获取剩余秒数
	 *
	 * @param sellTime
	 * @return
	 */
	public static long getTimeLeft(long sellTime) {
		// sellTime is in seconds; the result turns negative once that moment has passed.
		return sellTime - getExactlyCurrentTime() / 1000;
	}

	/**
	 * 判断Category是否要要更新数据，超过了一个小时就好更新数据
	 *
	 * @param lastUpdateDate
	 * @return
	 */
	public static boolean shouldUpdateData(long lastUpdateDate) {
		//超过一个小时才进行更新数据
		if ((getExactlyCurrentTime() / 1000 - lastUpdateDate) > 3600) {
			return true;
		}

		// 判断时间是否过了当前时间的下一个整点，如果超过了就进行更新数据
		try {
			// 整点时间
			long zhengdian = Integer.parseInt(DateUtil.getCurrentTime("HH")) - Integer.parseInt(DateUtil
					.getSellFromTimeFormat(lastUpdateDate, "HH"));

			// Compares hours of the day only: a last update at 10:50 and now 11:05 gives 1 and
			// returns true, while 23:50 then 00:10 gives -23 and returns false.
			if ((zhengdian) <= 0) {
				return false;
			} else {
				return true;
			}

		} catch (Throwable e) {
		}

		return false;
	}

	public static String getSellFromTimeFormat(long sellFrom, String moudle) {
		SimpleDateFormat sdf = new SimpleDateFormat(moudle, Locale.getDefault());
		// sellFrom is in seconds; it is scaled to milliseconds, and SimpleDateFormat accepts the
		// boxed Long.
		long thirdTime = sellFrom * 1000;
		return sdf.format(thirdTime);
	}

	/**
	 * 今天零点是否晚于 end
	 *
	 * @param end 时间戳（毫秒）
	 * @return
	 */
	public static boolean isAfterDay(long end) {

		try {
			Calendar todayStart = Calendar.getInstance();
			todayStart.set(Calendar.HOUR_OF_DAY, 0);
			todayStart.set(Calendar.MINUTE, 0);
			todayStart.set(Calendar.SECOND, 0);
			todayStart.set(Calendar.MILLISECOND, 0);

			long milis = todayStart.getTimeInMillis();
			// True when end falls before today's local midnight, that is, on an earlier day.
			if (milis > end) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * end 与当前时间是否在同一天（以早上9点为一天的分界）
	 *
	 * @param end 时间戳（毫秒）
	 * @return
	 */
	public static boolean isWithinTime(long end) {
		long now = getExactlyCurrentTime();
		Calendar cal = Calendar.getInstance();
		// Both times are shifted back nine hours, so the day boundary falls at 09:00: end at 08:00
		// today and now at 10:00 compare as different days.
		cal.setTimeInMillis(end - 32400 * 1000);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(now - 32400 * 1000);

		return cal.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
				cal.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
				cal.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
	}

	/** Whether two times (ms) fall on the same calendar day, in the device's time zone. */
	public static boolean isSameDay(long time1, long time2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(time1);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(time2);
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}

	/** Whether two times (ms) fall in the same calendar year, in the device's time zone. */
	public static boolean isSameYear(long time1, long time2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(time1);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(time2);
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
	}
}
