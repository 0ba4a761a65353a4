/*
 * Forms the static bridge between the game's JavaScript layer and the native Android side. Most
 * calls from JS are posted to the main-thread handler. They drive the splash dialog, speech
 * listening, ads, login and statistics on MainActivity. Results go back to JS in two ways:
 * callbacks through ExportJavaFunction.CallBackToJS, or scripts run through ConchJNI.RunJS in
 * androidCallJs. androidCallJs stays silent until hideSplash sets isInit. Tracking events become
 * JSON strings handed to setCustomData.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import demo.utils.ConfigHelper;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
	/**
	 * Bound to the main looper, so every runnable posted here runs on the UI thread.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	/**
	 * Cast to MainActivity by the ad, speech and login methods. It is null until assigned, and a
	 * cast call on a null value throws.
	 */
	public static Activity mMainActivity = null;
	/**
	 * Gate for androidCallJs. It is set only by hideSplash.
	 */
	public static boolean isInit = false;
	/**
	 * Last name passed to setRewardVideoName.
	 */
	public static String nameVideoTrackReward = "";
	/**
	 * Last name passed to setBannerName.
	 */
	public static String nameBannerTrack = "";
	/**
	 * 统一JS接口
	 * @param eventName 方法名
	 * @param arguments 参数
	 */
	public static void callJS(String eventName, String arguments){
		ExportJavaFunction.CallBackToJS(JSBridge.class, eventName, arguments);
	}

	/**
	 * 设置进度提示语
	 */
	public static void setTips(final JSONArray tips) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Copies the JSON tips into a String array. A JSONException is only logged,
					// and in that case the splash tips are not updated.
					String[] str = new String[tips.length()];
					for (int i = 0; i < tips.length(); i++) {
						str[i] = tips.getString(i);
					}
					MainActivity.mSplashDialog.setTips(str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 隐藏Splash
	 */
	public static void hideSplash() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
		// Set before the two androidCallJs calls below, so they are not dropped. The posted splash
		// dismissal may run after them.
		isInit = true;
		// 1 渠道Id获取成功
		androidCallJs("onNativeChannelIdGet", ConfigHelper.channelId);
		// 2 版本通知
		androidCallJs("onNitiveVersionNew", "1");
		//统计开始加载
		setTrackEvent("开始加载", "0");

	}

	/**
	 * 设置Splash字体颜色
	 */
	public static void setFontColor(final String color) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse,
				// and here that happens inside the posted runnable.
				MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
			}
		});
	}

	/**
	 * 设置开屏背景颜色
	 */
	public static void bgColor(final String color) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
			}
		});
	}

	/**
	 * 设置进度条，取值范围(0~100)
	 */
	public static void loading(final double percent){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// The cast truncates toward zero, so 57.9 becomes 57.
				MainActivity.mSplashDialog.setPercent((int)percent);
			}
		});
	}

	/**
	 * 是否显示信息
	 */
	public static void showTextInfo(final boolean bool){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.showTextInfo(bool);
			}
		});
	}

	/**
	 * 开始语音监听
	 */
	public static void startListening(){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startListening();
			}
		});
	}

	/**
	 * 停止语音监听
	 */
	public static void stopListening(){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).stopListening();
			}
		});
	}

	/**
	 * 取消语音监听
	 */
	public static void cancelListening(){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).cancelListening();
			}
		});
	}

	/**
	 * 显示提示
	 * @param title
	 */
	public static void showToastTip(final String title){
		// Unlike most methods here, this calls MainActivity directly on the caller's thread
		// without posting.
		MainActivity.getInstance().showTip(title);
	}

	/**
	 * 设置玩家等级
	 * @param param 玩家信息
	 */
	public static void setUserLevel(final String param) {
		try {
			// A parse failure posts "fail" to the JS setUserLevel callback and skips the
			// statistics call. Otherwise "success" is posted after the statistics call.
			JSONObject args = new JSONObject(param);
			((MainActivity)mMainActivity).setUserLevelStatistics(args);
		} catch (JSONException e) {
			m_Handler.post(new Runnable() {
				@Override
				public void run() {
					ExportJavaFunction.CallBackToJS(JSBridge.class, "setUserLevel", "fail");
				}
			});
			return;
		}
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class, "setUserLevel", "success");
			}
		});
	}

	/**
	 * 设置关卡等级
	 * @param param 玩家信息
	 */
	public static void setGameLevel(final String param) {
		try {
			// Same flow as setUserLevel, reporting to the setGameLevel callback.
			JSONObject args = new JSONObject(param);
			((MainActivity)mMainActivity).setGameLevelStatistics(args);
		} catch (JSONException e) {
			m_Handler.post(new Runnable() {
				@Override
				public void run() {
					ExportJavaFunction.CallBackToJS(JSBridge.class, "setGameLevel", "fail");
				}
			});
			return;
		}
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class, "setGameLevel", "success");
			}
		});
	}

	/**
	 * 埋点统计
	 * @param eventName 事件名
	 */
	public static void setTrackEvent(final String eventName){
		try {
			// 0为默认值
			setTrackEvent(eventName,"0");
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 埋点统计
	 * @param eventName 事件名
	 * @param eventValue 事件值
	 */
	public static void setTrackEvent(final String eventName, String eventValue){
		try {
			// A null value is stored as an empty string.
			if (eventValue == null) eventValue = "";
			JSONObject args = new JSONObject();
			args.put("eventId", eventName);
			args.put("value", eventValue);
			// For example, ("start", "req") becomes {"eventId":"start","value":"req"}.
			setCustomData(args.toString());
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 设置自定义数据
	 * @param param 自定义数据
	 */
	public static void setCustomData(final String param){
		try {
			JSONObject args = new JSONObject(param);
			// While no MainActivity instance exists, the data is dropped and no JS callback is
			// sent, neither success nor fail.
			if(MainActivity.getInstance() == null){
				return;
			}
			MainActivity.getInstance().setCustomDataStatistics(args);
		} catch (JSONException e) {
			m_Handler.post(new Runnable() {
				@Override
				public void run() {
					ExportJavaFunction.CallBackToJS(JSBridge.class, "setCustomData", "fail");
				}
			});
			return;
		}
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class, "setCustomData", "success");
			}
		});
	}


	/**
	 * 广告服接口
	 */
	public static void showAdSplash() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startSplash();
			}
		});
		// The tracking event is recorded at once, before the posted splash start runs.
		setTrackEvent("开屏广告", "0");
	}

	/**
	 * 广告服接口
	 * @param name 埋点名
	 */
	public static void setRewardVideoName(final String name) {
		nameVideoTrackReward = name;
		// Records the name with value "req" as soon as it is set.
		setTrackEvent(name, "req");
		Log.i("setRewardVideoName", nameVideoTrackReward);
	}

	/**
	 * 广告服接口
	 */
	public static void showAdReward() {
		// The no-argument overload passes an empty posId.
		Log.i("showAdReward", "No PosId");
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startRewardVideo("");
			}
		});
	}

	/**
	 * 广告服接口
	 * @param posId
	 */
	public static void showAdReward(final String posId) {
		Log.i("showAdReward posId", posId);
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startRewardVideo(posId);
			}
		});
	}

	/**
	 * 广告服接口
	 * @param posId
	 */
	public static void showAdFullScreen(final String posId) {
		Log.i("showAdReward posId", posId);
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startFullScreenVideo(posId);
			}
		});
	}

	/**
	 * 广告服接口
	 */
	public static void showAdInteraction() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startInterstitial();
			}
		});
		// Tracks the interstitial request with a fixed event name and value "req".
		setTrackEvent("语音对战王-插屏", "req");
	}

	/**
	 * 广告服接口
	 * @param name
	 */
	public static void setBannerName(final String name) {
		nameBannerTrack = name;
		// Like setRewardVideoName, it tracks the banner name with value "req".
		setTrackEvent(name, "req");
		Log.i("setBannerName", nameBannerTrack);
	}

	/**
	 * 广告服接口
	 */
	public static void showAdBanner() {
		// The no-argument overload passes an empty posId.
		Log.i("showAdBanner", "");
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startBanner("");
			}
		});
	}

	/**
	 * 广告服接口
	 * @param posId
	 */
	public static void showAdBanner(final String posId) {
		Log.i("showAdBanner posId", posId);
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).startBanner(posId);
			}
		});
	}

	/**
	 * 广告服接口
	 */
	public static void closeAdBanner() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				((MainActivity)mMainActivity).closeBanner();
			}
		});
	}

	/**
	 * QQ登录
	 */
	public static void qqLogin(){
		((MainActivity)mMainActivity).qqLogin();
	}

	/**
	 * 渠道登录
	 */
	public static void channelLogin(){
		Log.i("channelLogin", "channelLogin");
		((MainActivity)mMainActivity).channelLogin();
	}



	/**
	 * 调用js回调
	 * @param listener 监听
	 * @param data
	 */
	public static void androidCallJs(String listener, String data) {
		// Any call before hideSplash has run is discarded without queueing.
		if(!isInit){
			return;
		}
		if (TextUtils.isEmpty(data)) data = "";
		// An empty listener falls back to the name androidCallJs. Empty or null data becomes "".
		if (TextUtils.isEmpty(listener)) listener = "androidCallJs";
		// 转义数据，避免破坏JS字符串字面量
		data = data.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		try {
			ConchJNI.RunJS("NativeBrige." + listener + "('" + data + "');");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the given URI with ACTION_VIEW, using MainActivity as the context that starts the
	 * activity.
	 */
	public static void goToUrl(String param) {
		Uri uri = Uri.parse(param);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		MainActivity.getInstance().startActivity(intent);
	}
}
