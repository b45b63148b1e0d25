/*
 * Handles forwarded input, where each method returns true if it consumed the event.
 */
package com.norrorel.tv.sdk.controller;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IInputEventListener {
	boolean onKeyEvent(KeyEvent event);

	boolean onGenericMotionEvent(MotionEvent event);

	boolean onTouchEvent(MotionEvent event);
}
