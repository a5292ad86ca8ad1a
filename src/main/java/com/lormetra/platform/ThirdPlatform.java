/*
 * Singleton bridge that turns the TF SDK's channel calls into calls on SuperHelper's API: Activity
 * lifecycle, login, payment, logout, role data and exit. Login passes the SuperHelper user id and
 * token to SdkToServerService.ThirdLogin, stores the returned token in TFAppInfo.token and reports
 * to the static tfsdkCallBack. Payment first asks TFSDK for an order number built from the
 * TFPayInfo singleton, then hands a SupersdkPay built from the same fields to SuperHelper. Results
 * reach the game only through tfsdkCallBack, so setCallBack must run first. onCreate must also run
 * before logouts, because it registers the logout listener.
 */
package com.lormetra.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.gztfgame.sdk.TFAnalysis;
import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.gztfgame.sdk.model.TFPayInfo;
import com.gztfgame.sdk.service.SdkToServerService;
import com.gztfgame.sdk.utils.AndroidTools;
import com.gztfgame.sdk.utils.LogUtil;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPlatform{

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static ThirdPlatform instance;
	/**
	 * Set by init and returned by getContext, while the other methods here use
	 * TFSDK.getInstance().getContext() instead.
	 */
	private Activity context; // 界面主类
	/**
	 * Cached by getChildChannel, which keeps the previous value if loading the properties fails.
	 */
	String childChannel;// 子渠道号
	/**
	 * Stored by appOnCreate.
	 */
	Application mApplication;
	String ServerNo;// 服务器编号
	String OutPayNo;// 计费点编号
	/**
	 * RoleID, RoleName and Level are overwritten by every subData call.
	 */
	String RoleID;// 角色ID
	String RoleName; // 角色名称
	String Level;// 等级
	/**
	 * Server id and name, also overwritten by every subData call.
	 */
	String CP_ServerID;
	String CP_ServerName;
	String evenType;
	
	/**
	 * Lazy creation, so the first caller of getInstance creates the shared instance.
	 */
	public static ThirdPlatform getInstance() {
		if (null == instance) {
			instance = new ThirdPlatform();
		}
		return instance;
	}
	

	// ------------------http回调
	static TFHttpCallBack tfsdkCallBack;
	//------------------

	// 设置回调监听
	public static void setCallBack(TFHttpCallBack callBack) {
		// Every login, logout and exit result, and a failed login or order, goes to this static
		// callback, not to the callBack passed into each method, so it must be set before those
		// results arrive.
		tfsdkCallBack = callBack;
	}
	
	// 初始化方法，保存Activity
	public void init(Activity context) {
			Log.d("TFSDK", "渠道类init");
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	
	//-------------------生命周期方法---------------开始

	// 被渠道application调用
	public void appOnCreate(Application application) {
		Log.d("TFSDK", "渠道类APPonCreate");
		this.mApplication = application;
	}
	
		/**
		 * Posts SuperHelper's activity_creat onto the UI thread of TFSDK's Activity, then
		 * registers the logout listener that SuperHelper calls for logouts it starts itself.
		 */
		public void onCreate(Bundle savedInstanceState) {
			Log.d("TFSDK", "渠道类onCreate");
			// 在Activity开启时调用,务必在oncreate开启时在主线程中调用
			TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SuperHelper.geApi().activity_creat(TFSDK.getInstance().getContext(), savedInstanceState);
				}
			});

			// 注册登出回调!!!
			SuperHelper.geApi().register_logoutListen(new LogoutListen() {
				@Override
				public void logout_success(String json) {
					// Same type 5 / result "true" payload that logout() sends, so the game handles
					// both logout paths alike.
					JSONObject data = new JSONObject();
					try {
						data.put("type", 5);
						data.put("result", "true");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					tfsdkCallBack.onSuccess(data);// 退出回调
				}
				
				@Override
				public void logout_defeat(String json) {
					
				}
				
				@Override
				public void defeat(String error) {
					
				}
			});
		}

	// 被渠道activity实现
	public void onStart() {
		Log.d("TFSDK", "渠道类onStart");
		// onStart, onPause, onStop and onDestroy forward to SuperHelper, while onResume, onRestart
		// and the other hooks below only log.
		SuperHelper.geApi().activity_start();
	}

	// 被渠道activity实现
	public void onPause() {
		Log.d("TFSDK", "渠道类onPause");
		SuperHelper.geApi().activity_pause();
	}

	// 被渠道activity实现
	public void onResume() {
		Log.d("TFSDK", "渠道类onResume");

	}

	// 被渠道activity实现
	public void onNewIntent(Intent intent) {
		Log.d("TFSDK", "渠道类onNewIntent");
	}

	// 被渠道activity实现
	public void onStop() {
		Log.d("TFSDK", "渠道类onStop");
		SuperHelper.geApi().activity_stop();
	}

	// 被渠道activity实现
	public void onDestroy() {
		Log.d("TFSDK", "渠道类onDestroy");
		SuperHelper.geApi().activity_destroy();
	}

	// 被渠道activity实现
	public void onRestart() {
		Log.d("TFSDK", "渠道类onRestart");
	}

	public void onBackPressed() {
		Log.d("TFSDK", "渠道类onBackPressed");
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Log.d("TFSDK", "渠道类onConfigurationChanged");
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d("TFSDK", "渠道类onRequestPermissionsResult");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("TFSDK", "渠道类onActivityResult");
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Instance state is forwarded both ways so SuperHelper can restore what it saved.
		SuperHelper.geApi().activity_restore_instance_state(savedInstanceState);
	}

	public void onSaveInstanceState(Bundle outState) {
		SuperHelper.geApi().activity_save_instance_state(outState);
	}


	// @ 登录
	public void login(JSONObject data, TFHttpCallBack callBack) {
		// The data and callBack arguments are not read, and the outcome is delivered through
		// tfsdkCallBack.
		SuperHelper.geApi().login(new LoginListen() {

			@Override
			public void login_success(String json) {
				Log.e("TFSDK", json);
				// 取得super_user_id
				JSONObject json_data = null;

				try {
					json_data = new JSONObject(json);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				// optString yields an empty string when a key is absent, so a reply without
				// super_user_id or token is still sent on with empty values.
				String super_user_id = json_data.optString("super_user_id");
				String token = json_data.optString("token");

				JSONObject datainfo = new JSONObject();
				try {
					// Login verification body: app id, channel id, os "2", the SuperHelper user id
					// and token, plus "num" only when tfchildchannel.properties exists in assets.
					datainfo.put("app_id", TFAppInfo.CP_APPID);
					datainfo.put("channelId", TFAppInfo.CHANNEL_ID);
					datainfo.put("os", "2");
					datainfo.put("super_user_id", super_user_id);
					datainfo.put("token", token);
					if (isFileExists("tfchildchannel.properties")) {
						datainfo.put("num", getChildChannel());
					}
					if (isFileExists("tfchildchannel.properties")) {
						datainfo.put("num", getChildChannel());
					}
					// 调用三方登录CP的登录验证接口
					SdkToServerService.ThirdLogin(TFSDK.getInstance().getContext(),datainfo, new TFHttpCallBack() {

						@Override
						public void onSuccess(JSONObject data) {
							JSONObject json_data = new JSONObject();
							// The server reply nests its fields under "msg", and the token is
							// stored globally in TFAppInfo.token before the game is notified.
							JSONObject result_data = data.optJSONObject("msg");
							TFAppInfo.token = result_data.optString("token");
							try {
								// Login success is reported as the string "2", unlike the integer
								// 5 used for logout.
								json_data.put("type", "2");
								json_data.put("nick_name", result_data.optString("nick_name"));
								json_data.put("time", result_data.optString("time"));
								json_data.put("token", TFAppInfo.token);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// 统计三方登录成功
							TFAnalysis.analysidLogin(TFSDK.getInstance().getContext());

							tfsdkCallBack.onSuccess(json_data);

						}

						@Override
						public void onFailure(JSONObject data) {
							// A failed verification reply is passed to the game unchanged.
							tfsdkCallBack.onFailure(data);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void login_defeat(String error) {
				// SuperHelper login failures are only logged, so tfsdkCallBack gets no call on
				// this path.
				Log.i("TFSDK", "json:" + error);
				Log.e("zkf", error);

			}

			@Override
			public void defeat(String error) {
				Log.e("zkf", error);

			}
		});

	}

	// 支付接口
	public void pay() {
		// Every order field is read from the TFPayInfo singleton, so the caller must fill it
		// before calling pay, and the pay type is set to the channel id.
		TFPayInfo.getInstance().setPay_type(TFAppInfo.CHANNEL_ID);
		String payway = "2";
		JSONObject data = new JSONObject();
		JSONObject order = new JSONObject();
		JSONObject extra = new JSONObject();

		try {
			// 基本信息
			data.put("app_id", TFAppInfo.CP_APPID);
			data.put("platform", TFAppInfo.CHANNEL_ID);
			// Seconds since the epoch by integer division, for example 12345678 ms gives 12345.
			data.put("time", System.currentTimeMillis()/1000);

			// 订单信息
			order.put("extra", TFPayInfo.getInstance().getExtra());
			order.put("notify_url", TFPayInfo.getInstance().getNotify_urla());
			order.put("total_fee", TFPayInfo.getInstance().getTotal_fee());
			order.put("server_id", TFPayInfo.getInstance().getServer_id());
			// serverName and role_name are only included on API 21 and above, so older devices
			// send the order without them.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				Log.i("TFSDK","系统版本21或以上:"+Build.VERSION.SDK_INT);
				order.put("serverName", TFPayInfo.getInstance().getServerName());
				order.put("role_name", TFPayInfo.getInstance().getRole_name());
			}
			else {
				Log.i("TFSDK","系统版本20或以下:"+Build.VERSION.SDK_INT);
			}
			order.put("cp_trade_id", TFPayInfo.getInstance().getCp_trade_id());
			order.put("role_id", TFPayInfo.getInstance().getRole_id());
			order.put("money_type", TFPayInfo.getInstance().getMoney_type());

			// 支付类型
			data.put("pay_type", TFPayInfo.getInstance().getPay_type());

			// data-extra-设备信息
			extra.put("system", AndroidTools.getAndroidSDKVersion());
			// The device os code "2" matches the os value sent at login.
			extra.put("os", payway);
			extra.put("device_id", AndroidTools.getAndroidID(TFSDK.getInstance().getContext()));
			extra.put("version", "1");
			data.put("extra", extra);

			// data-order订单信息
			data.put("order", order);

			// On success the order number arrives in the reply's "msg" field.
			TFSDK.getInstance().getPayOrder(TFSDK.getInstance().getContext(), data, new TFHttpCallBack() {
				@Override
				public void onSuccess(JSONObject data) {
					// 获取到订单信息
					TFAppInfo.BILL_NO = data.optString("msg");
					// 拼接服务器需要字段信息
					String game_order_sn = TFAppInfo.CP_APPID + "_" + TFAppInfo.BILL_NO + "_" + "2";// 传给服务器的信息
					Log.e("订单号", TFAppInfo.BILL_NO);
					//支付接口
					SupersdkPay pay = new SupersdkPay();
					pay.setCount(1);// 购买数量
					pay.setGame_order_sn(TFAppInfo.BILL_NO);
					pay.setGood_id(TFPayInfo.getInstance().getProductId());// 商品id
					pay.setGood_name(TFPayInfo.getInstance().getProductName());// 商品名称
					// total_fee is parsed as a float and divided by 100 for SuperHelper, for
					// example "600" becomes 6.0.
					float payvalue = Float.parseFloat(TFPayInfo.getInstance().getTotal_fee());
					pay.setMoney(payvalue/100);
					// Payment time is sent as whole seconds in string form.
					pay.setPay_time(System.currentTimeMillis()/1000 + "");
					pay.setRemark(game_order_sn);
					pay.setRole_id(TFPayInfo.getInstance().getRole_id());
					pay.setRole_name(TFPayInfo.getInstance().getRole_name());
					pay.setRole_level(TFPayInfo.getInstance().getroleLevel());
					pay.setService_id(TFPayInfo.getInstance().getServer_id());
					pay.setService_name(TFPayInfo.getInstance().getServerName());
					// 完成数据拼接，调用pay(SupersdkPay pay,PayListen payListen)方法，
					SuperHelper.geApi().pay(pay, new PayListen() {
						// SuperHelper payment outcomes are only logged, so tfsdkCallBack hears
						// only about failed order requests.
						@Override
						public void pay_success(String json) {
							Log.e("zkf", "\u00d6\u00a7\u00b8\u00b6\u00c9\u00cf\u00b1\u00a8\u00b3\u00c9\u00b9\u00a6" + json);
							
						}
						
						@Override
						public void pay_defeat(String json) {
							Log.e("zkf", "\u00d6\u00a7\u00b8\u00b6\u00c9\u00cf\u00b1\u00a8\u00ca\u00a7\u00b0\u00dc" + json);
						}
						
						@Override
						public void defeat(String error) {
							//支付失败
							Log.e("zkf", "\u00d6\u00a7\u00b8\u00b6\u00c9\u00cf\u00b1\u00a8\u00ca\u00a7\u00b0\u00dc" + error);
							
						}
					});
				}

				@Override
				public void onFailure(JSONObject data) {
					// 获取订单信息失败
					tfsdkCallBack.onFailure(data);
				}
			});
	
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	// 登出接口
	public void logout(final TFHttpCallBack callBack) {
		// The callBack argument is not used, and a successful logout sends type 5 / result "true"
		// through tfsdkCallBack.
		SuperHelper.geApi().logout(new LogoutListen() {
			@Override
			public void logout_success(String json) {
				Log.e("zkf", json);
				JSONObject data = new JSONObject();
				try {
					data.put("type", 5);
					data.put("result", "true");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				tfsdkCallBack.onSuccess(data);// 退出回调

			}
			
			@Override
			public void logout_defeat(String json) {
				Log.e("zkf", json);
			}
			
			@Override
			public void defeat(String error) {
				Log.e("zkf", error);
			}
		});
	}
	// 角色信息接口
		public void subData(JSONObject data) {
			// optInt returns 0 for a missing dataType, which falls to the default branch and
			// reports nothing.
			int dataType = data.optInt("dataType");
			CP_ServerID = data.optString("CP_ServerID");
			CP_ServerName = data.optString("CP_ServerName");
			RoleID = data.optString("roleID");
			RoleName = data.optString("roleName");
			Level = data.optString("roleLevel");

			// 拼接要上报的角色信息
			GameInfor gameData = new GameInfor();
			gameData.setRole_type("createrole");
			gameData.setService_name(CP_ServerName);
			gameData.setService_id(CP_ServerID);
			gameData.setRole_id(RoleID);
			gameData.setRole_name(RoleName);
			gameData.setRole_level(Level);
			gameData.setDescribe("");
			gameData.setMoney("0");
			gameData.setExperience(Level);
			gameData.setVip("1");
			gameData.setPartyName("");
			// Role time is in whole seconds.
			gameData.setRole_time(String.valueOf((System.currentTimeMillis()/1000)));//时间戳（秒）

			// Types 1, 2 and 4 only log, and only 3 (entering the game) reports to SuperHelper.
			switch (dataType) {
			case 1:
				break;
			// 创建角色
			case 2:
				Log.i("TFSDK", "渠道上传数据-创建角色" + data);
				
				break;
			// 进入游戏时上报角色信息
			case 3:
				Log.i("TFSDK", "渠道上传数据-进入游戏" + data);
				/**
				 * 完成数据拼接，调用该方法上报角色信息，
				 * 参数gameData为上面拼接好的实体类
				 * setData(GameInfor gameInfor,GameInforListen gameInforListen)
				 */
				SuperHelper.geApi().setData(gameData, new GameInforListen() {
					@Override
					public void game_info_success(String json) {
						Log.e("zkf", "\u00bd\u00c7\u00c9\u00ab\u00c9\u00cf\u00b1\u00a8\u00b3\u00c9\u00b9\u00a6" + json);
					}
					@Override
					public void game_info_defeat(String json) {
						Log.e("zkf", "\u00bd\u00c7\u00c9\u00ab\u00c9\u00cf\u00b1\u00a8\u00ca\u00a7\u00b0\u00dc" + json);
					}

					@Override
					public void defeat(String error) {
						Log.e("zkf", "\u00bd\u00c7\u00c9\u00ab\u00c9\u00cf\u00b1\u00a8\u00ca\u00a7\u00b0\u00dc" + error);
					}
				});
				
				break;
			// 升级
			case 4:
				Log.i("TFSDK", "渠道上传数据-升级" + data);
				break;

			default:
				break;
			}
		}
	// 退出接口
	public void exit(JSONObject data, final TFHttpCallBack callBack) {
		// SuperHelper asks the player to confirm exit; confirming ends the process, and cancelling
		// only prints.
		SuperHelper.geApi().EndGame(new LogoutGameListen()
		{
			public void confirm()
			{	
				// When USE_GAME_EXIT is set, the game receives type "19" synchronously just before
				// System.exit(0) ends the process.
				if(TFAppInfo.USE_GAME_EXIT)
				{
					JSONObject exitData = new JSONObject();
					try {
						exitData.put("type", "19");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					tfsdkCallBack.onSuccess(exitData);//退出回调
				}
				
				System.out.println("\u00ce\u00d2\u00ca\u00c7\u00d3\u00ce\u00cf\u00b7\u00cd\u00cb\u00b3\u00f6\u00b7\u00bd\u00b7\u00a8");
				// Runs whether or not the game was notified, so nothing after it in this thread
				// executes.
				System.exit(0);
			}

			public void cancel()
			{
				System.out.println("\u00ce\u00d2\u00ca\u00c7\u00d3\u00ce\u00cf\u00b7\u00c8\u00a1\u00cf\u00fb\u00b7\u00bd\u00b7\u00a8");
			}
		});
	}
/**
 * Reads the "childchannel" key from assets/tfchildchannel.properties; a missing key returns null,
 * and on IOException the previously cached value (null on the first call) is returned.
 */
private String getChildChannel() {
	Properties properties = new Properties();
	try (InputStream in = TFSDK.getInstance().getContext().getAssets().open("tfchildchannel.properties")) {
		properties.load(in);
		childChannel = properties.getProperty("childchannel");
	} catch (IOException e) {
		e.printStackTrace();
	}
	return childChannel;
}
	/**
	 * 判断assets根目录下是否存在指定文件
	 * 
	 * @param strFilePath
	 *            文件名
	 * @return 存在则返回true,否则false
	 */
	private boolean isFileExists(String strFilePath) {
		// Only names in the assets root are checked, by exact match against the trimmed argument,
		// and each name seen is logged.
		AssetManager aManager = TFSDK.getInstance().getContext().getAssets();
		String[] list = null;
		try {
			list = aManager.list("");
			for (int i = 0; i < list.length; i++) 
				{
				LogUtil.e(list[i]);
					if (list[i].equals(strFilePath.trim())) {
						LogUtil.d(strFilePath + "存在");
						return true;
				
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.d(strFilePath + "不存在");
			// A listing error is treated the same as the file being absent.
			return false;
		}
		LogUtil.d(strFilePath + "不存在");
		return false;
	}
	// 分享
	public void TFShare(JSONObject data, TFHttpCallBack callBack) {}
    // 用户中心
	public void userCenter(JSONObject data) {}
	/**
	 * Always returns null.
	 */
	public String getYXgame() {return null;}
}
