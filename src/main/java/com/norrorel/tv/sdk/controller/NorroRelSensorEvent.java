/*
 * Holds a sensor type and its readings, exposed only through toString, for example "type=1,
 * values=[1.0, 2.0, 3.0]".
 */
package com.norrorel.tv.sdk.controller;

import java.util.Arrays;

public class NorroRelSensorEvent {
	private final int mType;
	private final float[] mValues;

	public NorroRelSensorEvent(int type, float[] values) {
		mType = type;
		mValues = values;
	}

	@Override
	public String toString() {
		return "type=" + mType + ", values=" + Arrays.toString(mValues);
	}
}
