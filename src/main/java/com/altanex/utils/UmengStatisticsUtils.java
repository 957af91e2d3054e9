package com.altanex.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计工具类
 */
public class UmengStatisticsUtils {

	/**
	 * 事件
	 * @param context
	 * @param event_id 具体事件
	 * @param map 事件参数，为null时使用event_id作为唯一参数
	 */
	public static void event(Context context,String event_id,Map<String, Object> map){
		// With no parameters, a one-entry map {event_id: event_id} is sent, so the call always
		// carries a non-null attribute map.
		if(map == null){
			map = new HashMap<String, Object>();
			map.put(event_id, event_id);
		}
		// The map is passed on even when empty, since only null is replaced.
		MobclickAgent.onEventObject(context, event_id, map);
	}
	
	/**
	 * FragmentActivity的统计  一般onPause放到FragmentActivity.onPause中
	 * @param context
	 */
	public static void onFragmentActivityPause(Context context) {
		MobclickAgent.onPause(context);
	}
	
	/**
	 * FragmentActivity的统计  一般onResume放到FragmentActivity.onResume中
	 * @param context
	 */
	public static void onFragmentActivityResume(Context context) {
		MobclickAgent.onResume(context);
	}
	
	/**
	 * 在所有Fragment的onPause中调用
	 * @param fragment_id Fragment AttachContext或FragemntName
	 */
	public static void fragmentOnPause(String fragment_id){
		// Must pair with fragmentOnResume using the same fragment_id, or page duration is not
		// recorded.
		MobclickAgent.onPageEnd(fragment_id);
	}

	/**
	 * 在所有Fragment的onResume中调用
	 * @param fragment_id Fragment AttachContext或FragemntName
	 */
	public static void fragmentOnResume(String fragment_id){
		MobclickAgent.onPageStart(fragment_id);
	}
	
	/**
	 * 一般用于有所有Activity的父类中的onPause中
	 * @param context
	 * @param activity_name
	 */
	public static void onPause(Context context,String activity_name){
		// Ends the page before pausing the session, the reverse of onResume's order, so page and
		// session intervals nest.
		MobclickAgent.onPageEnd(activity_name);
		MobclickAgent.onPause(context);
	}
	
	/**
	 * 一般用于有所有Activity的父类中的onResume中
	 * @param context
	 * @param activity_name
	 */
	public static void onResume(Context context,String activity_name){
		// Page start precedes session resume; the same activity_name must be used in onPause.
		MobclickAgent.onPageStart(activity_name); 
		MobclickAgent.onResume(context); 
	}
}
