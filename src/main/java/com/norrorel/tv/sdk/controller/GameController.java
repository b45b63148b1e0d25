/*
 * Bridges an activity's key, motion and sensor input to SDK listeners. The dispatch methods return
 * the input listener's answer, or false when no listener is set, so the activity can fall back to
 * its own handling. resume registers for accelerometer and gyroscope readings, pause unregisters
 * them, and destroy also drops both listeners.
 */
package com.norrorel.tv.sdk.controller;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GameController implements SensorEventListener {
	private final SensorManager mSensorManager;
	private IInputEventListener mInputEventListener;
	private ISensorEventListener mSensorEventListener;

	public GameController(Context context) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setInputEventListener(IInputEventListener listener) {
		mInputEventListener = listener;
	}

	public void setSensorEventListener(ISensorEventListener listener) {
		mSensorEventListener = listener;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		return mInputEventListener != null && mInputEventListener.onKeyEvent(event);
	}

	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		if (mInputEventListener == null) {
			return false;
		}
		// Touchpad motion goes to onTouchEvent and every other source to onGenericMotionEvent, so
		// the same MotionEvent is routed by its source.
		return event.isFromSource(InputDevice.SOURCE_TOUCHPAD) ? mInputEventListener.onTouchEvent(event)
				: mInputEventListener.onGenericMotionEvent(event);
	}

	public void resume() {
		// A sensor the device lacks is skipped.
		for (int type : new int[] { Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE }) {
			Sensor sensor = mSensorManager.getDefaultSensor(type);
			if (sensor != null) {
				mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
	}

	public void pause() {
		// Removes this listener from all sensors at once.
		mSensorManager.unregisterListener(this);
	}

	public void destroy() {
		pause();
		mInputEventListener = null;
		mSensorEventListener = null;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (mSensorEventListener != null) {
			// The values are cloned because the framework may reuse the event and its array after
			// this call returns.
			mSensorEventListener.onSensorChanged(new NorroRelSensorEvent(event.sensor.getType(), event.values.clone()));
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
