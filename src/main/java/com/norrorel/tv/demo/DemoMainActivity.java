/*
 * Wires a game controller and a connection listener into an activity's lifecycle and input
 * dispatch. Key and generic motion events go to the controller first and reach the default
 * handling only when it does not consume them. Touch events are only logged. The controller is
 * paused, resumed and destroyed along with the activity, and the connection listener is registered
 * in onResume and removed in onPause. A button click builds a sample order and requests a payment,
 * with the result shown as a toast.
 */
package com.norrorel.tv.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.norrorel.tv.sdk.NorroRelManager;
import com.norrorel.tv.sdk.IConnectionListener;
import com.norrorel.tv.sdk.IPaymentCallback;
import com.norrorel.tv.sdk.IQueryPlayerListCallback;
import com.norrorel.tv.sdk.controller.GameController;
import com.norrorel.tv.sdk.controller.NorroRelSensorEvent;
import com.norrorel.tv.sdk.controller.IInputEventListener;
import com.norrorel.tv.sdk.controller.ISensorEventListener;
import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.sdk.model.Player;

import java.util.List;

public class DemoMainActivity extends Activity implements View.OnClickListener {
	private static final String TAG = DemoMainActivity.class.getSimpleName();
	Button mBtnGetList;
	/**
	 * Created in onCreate and dereferenced without a null check by the dispatch and lifecycle
	 * methods, so they rely on onCreate having run first.
	 */
	private GameController mController;

	// 连接监听
	private IConnectionListener mConnectionListener = new IConnectionListener() {

		// 手柄连接
		@Override
		public void onConnected(Player player) {
			Toast.makeText(DemoMainActivity.this, player.getName() + "用户已连接~", Toast.LENGTH_SHORT).show();
		}

		// 手柄断开
		@Override
		public void onDisconnected(Player player) {
			Toast.makeText(DemoMainActivity.this, player.getName() + "用户已断开~", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	@SuppressLint("NewApi")
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		// A true result from the controller consumes the motion event, so the activity's default
		// dispatch is skipped.
		if (mController.dispatchGenericMotionEvent(ev)) {
			return true;
		}
		return super.dispatchGenericMotionEvent(ev);
	}

	@Override
	@SuppressLint("NewApi")
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each touch event is logged at error level under a fixed tag, then dispatched normally;
		// nothing is consumed here.
		Log.e("test", ev + "");
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// As with motion events, a key event consumed by the controller never reaches the default
		// dispatch.
		if (mController.dispatchKeyEvent(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_hot_demo_activity_main);
		mBtnGetList = findViewById(R.id.btn_get_list);
		this.mBtnGetList.setOnClickListener(this);
		// The manager singleton is initialised here, before the controller exists and before
		// onResume registers the connection listener on it.
		NorroRelManager.getInstance().init(this);

		// 手柄信息类初始化
		mController = new GameController(this);

		// 手柄键盘动作监听
		mController.setInputEventListener(new IInputEventListener() {

			@Override
			public boolean onKeyEvent(KeyEvent event) {
				Log.d(TAG, event.toString());
				return false;
			}

			@Override
			public boolean onGenericMotionEvent(MotionEvent event) {
				Log.d(TAG, event.toString());
				return false;
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				Log.d(TAG, event.toString());
				return false;
			}
		});

		// 手柄加速度，陀螺仪监听
		mController.setSensorEventListener(new ISensorEventListener() {

			@Override
			public void onSensorChanged(NorroRelSensorEvent event) {
				Log.d(TAG, event.toString());
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The controller is released before the superclass teardown.
		mController.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Mirrors onResume: the listener added there is removed here, so connection toasts appear
		// only between resume and pause.
		mController.pause();
		// 反注册手柄连接监听
		NorroRelManager.getInstance().unregisterConnectionListener(mConnectionListener);
		super.onPause();
	}

	@Override
	protected void onResume() {
		mController.resume();
		// 注册手柄连接监听
		NorroRelManager.getInstance().registerConnectionListener(mConnectionListener);
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// A click on btn_get_list starts a payment; clicks on any other view id are ignored.
		switch (v.getId()) {
		case R.id.btn_get_list:
			pay();
			break;

		default:
			break;
		}
	}

	private void pay() {
		// Every field is a fixed sample value, and the amount is given as a string.
		Order order = new Order();
		order.setAmount("0.01");// 金额
		order.setChannelId("1");// 渠道ID
		order.setExtra("额外数据");// 额外数据
		order.setGameId("YOUR_GAME_ID");// 游戏id
		order.setGameName("太极熊猫1");// 游戏名称
		order.setGoodName("商品名称");// 商品名称
		order.setNotifyURL("http://callback.example:8081/admin/api/v1/order/callback.shtml");// 回调URL
		order.setOrderId("1");//order
		order.setToken("0000000");// 加密串
		try {
			// The first argument is passed as null, and the outcome arrives through the callback
			// as a success or failure toast.
			NorroRelManager.getInstance().pay(null, order, new IPaymentCallback() {
				@Override
				public void onSuccess(Order order) {
					Toast.makeText(DemoMainActivity.this, "success", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onFailed(Order order) {
					Toast.makeText(DemoMainActivity.this, "failed", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			// An exception thrown by pay is logged and shown as a failure; it is not rethrown.
			Log.e("支付异常", "  " + e.getMessage());
			Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
		}
	}

	private void getPlayerList() {
		NorroRelManager.getInstance().queryPlayerList(new IQueryPlayerListCallback() {
			@Override
			public void onResult(List<Player> playerList) {
				// The player list is shown through its toString form in a short toast.
				Toast.makeText(DemoMainActivity.this, playerList.toString(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is ignored; the result code and data are passed on as this activity's
		// own result.
		setResult(resultCode, data);
	}
}
