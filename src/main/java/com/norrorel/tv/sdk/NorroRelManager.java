/*
 * Tracks connected gamepads as players through one shared instance and passes payment results on
 * to the caller. init must run first: it subscribes to input device changes and records the
 * gamepads already present, without notifying connection listeners. Later add and remove events
 * update the map from device id to Player and notify each registered listener in registration
 * order. Player queries and payment results reach their callbacks before the calling method
 * returns.
 */
package com.norrorel.tv.sdk;

import android.app.Activity;
import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.sdk.model.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NorroRelManager implements InputManager.InputDeviceListener {
	/**
	 * Created eagerly, so every caller shares one player map and one listener list.
	 */
	private static final NorroRelManager sInstance = new NorroRelManager();
	/**
	 * Keyed by input device id and holding only devices that support the gamepad source.
	 */
	private final Map<Integer, Player> mPlayers = new HashMap<>();
	private final List<IConnectionListener> mConnectionListeners = new ArrayList<>();

	public static NorroRelManager getInstance() {
		return sInstance;
	}

	public void init(Context context) {
		InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
		// A null handler delivers device callbacks on the calling thread's looper.
		inputManager.registerInputDeviceListener(this, null);
		for (int deviceId : inputManager.getInputDeviceIds()) {
			addPlayer(deviceId);
		}
	}

	public void registerConnectionListener(IConnectionListener listener) {
		mConnectionListeners.add(listener);
	}

	public void unregisterConnectionListener(IConnectionListener listener) {
		mConnectionListeners.remove(listener);
	}

	public void queryPlayerList(IQueryPlayerListCallback callback) {
		// The copy shields the caller from later connects and disconnects, and its order follows
		// HashMap iteration, which is not defined.
		callback.onResult(new ArrayList<>(mPlayers.values()));
	}

	public void pay(Activity activity, Order order, IPaymentCallback callback) {
		if (PaymentServer.pay(order)) {
			callback.onSuccess(order);
		} else {
			callback.onFailed(order);
		}
	}

	@Override
	public void onInputDeviceAdded(int deviceId) {
		Player player = addPlayer(deviceId);
		// addPlayer returns null for non-gamepads, so the loop never runs for them.
		for (int i = 0; player != null && i < mConnectionListeners.size(); i++) {
			mConnectionListeners.get(i).onConnected(player);
		}
	}

	@Override
	public void onInputDeviceRemoved(int deviceId) {
		// Ids that were never added, such as a keyboard's, return null here, so no listener hears
		// about them.
		Player player = mPlayers.remove(deviceId);
		for (int i = 0; player != null && i < mConnectionListeners.size(); i++) {
			mConnectionListeners.get(i).onDisconnected(player);
		}
	}

	@Override
	public void onInputDeviceChanged(int deviceId) {
	}

	private Player addPlayer(int deviceId) {
		InputDevice device = InputDevice.getDevice(deviceId);
		// supportsSource requires every bit of SOURCE_GAMEPAD, and a null device means the id is
		// no longer known.
		if (device == null || !device.supportsSource(InputDevice.SOURCE_GAMEPAD)) {
			return null;
		}
		Player player = new Player(device.getName());
		// A repeated id replaces the earlier Player.
		mPlayers.put(deviceId, player);
		return player;
	}
}
