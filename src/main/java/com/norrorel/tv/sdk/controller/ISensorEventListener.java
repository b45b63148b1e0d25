/*
 * Receives accelerometer and gyroscope readings copied from platform events.
 */
package com.norrorel.tv.sdk.controller;

public interface ISensorEventListener {
	void onSensorChanged(NorroRelSensorEvent event);
}
