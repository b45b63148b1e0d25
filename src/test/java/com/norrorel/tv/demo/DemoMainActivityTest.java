/*
 * Robolectric tests run the demo activity through its lifecycle and check its toasts and log
 * output against the SDK. Shadow input and sensor managers supply fake gamepads and sensor events.
 * Manager callbacks are called directly once a device is registered with the shadow. The manager
 * singleton persists between tests, while each test builds and closes its own activity.
 */
package com.norrorel.tv.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.*;
import android.hardware.input.InputManager;
import android.view.*;
import android.widget.Button;

import com.norrorel.tv.sdk.NorroRelManager;
import com.norrorel.tv.sdk.controller.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DemoMainActivityTest {
	private final ActivityController<DemoMainActivity> mActivity = Robolectric.buildActivity(DemoMainActivity.class);
	private final NorroRelManager mManager = NorroRelManager.getInstance();
	/**
	 * Devices must be added here before onInputDeviceAdded, because addPlayer finds them through
	 * InputDevice.getDevice.
	 */
	private final ShadowInputManager mInputManager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager.class));

	@After
	public void tearDown() {
		mActivity.close();
	}

	@Test
	public void startsWithPayButton() {
		// The button with id btn_get_list is expected to show the pay label.
		Button button = mActivity.setup().get().findViewById(R.id.btn_get_list);
		assertTrue(button.isShown());
		assertEquals("支付", button.getText().toString());
	}

	@Test
	public void payClickEndsInFailedToast() {
		// The payment is expected to fail and end in a toast reading "failed".
		mActivity.setup().get().findViewById(R.id.btn_get_list).performClick();
		assertEquals("failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gamepadConnectionsToastOnlyWhileResumed() {
		mActivity.setup();
		// Device 8 is only a keyboard, so addPlayer ignores it and no toast appears.
		addDevice(8, InputDevice.SOURCE_KEYBOARD);
		mManager.onInputDeviceAdded(8);
		assertEquals(0, ShadowToast.shownToastCount());
		addDevice(7, InputDevice.SOURCE_GAMEPAD);
		mManager.onInputDeviceAdded(7);
		// The toast contains "pad7", the name addDevice gave device 7.
		assertEquals("pad7用户已连接~", ShadowToast.getTextOfLatestToast());
		mInputManager.removeInputDevice(7);
		// Removal reads the manager's own map, so the player is still found after the shadow drops
		// the device.
		mManager.onInputDeviceRemoved(7);
		assertEquals("pad7用户已断开~", ShadowToast.getTextOfLatestToast());
		mActivity.pause();
		addDevice(9, InputDevice.SOURCE_GAMEPAD);
		mManager.onInputDeviceAdded(9);
		mManager.onInputDeviceRemoved(9);
		// The count stays at 2 after pause, so the activity got neither event for device 9.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void keyEventReachesDemoListenerAndActivity() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		mActivity.setup().get().dispatchKeyEvent(back);
		// KEYCODE_BACK is 4, and the first log entry shows the demo listener saw the event.
		assertTrue(ShadowLog.getLogsForTag("DemoMainActivity").get(0).msg.contains("keyCode=4"));
		// Set by Activity.onKeyDown, reached only when the controller passes the event on.
		assertNotEquals(0, back.getFlags() & KeyEvent.FLAG_START_TRACKING);
	}

	@Test
	public void sensorReadingsLoggedOnlyWhileResumed() {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		ShadowSensorManager sensorManager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		sensorManager.addSensor(accelerometer);
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 3 }).build();
		mActivity.setup();
		sensorManager.sendSensorEventToListeners(event);
		mActivity.pause();
		sensorManager.sendSensorEventToListeners(event);
		// Only the event sent while resumed is logged.
		assertEquals(1, ShadowLog.getLogsForTag("DemoMainActivity").size());
		assertTrue(ShadowLog.getLogsForTag("DemoMainActivity").get(0).msg.contains("[1.0, 2.0, 3.0]"));
	}

	@Test
	public void controllerReturnsListenersAnswerAndSendsTouchpadToOnTouchEvent() {
		GameController controller = new GameController(RuntimeEnvironment.getApplication());
		controller.setInputEventListener(new IInputEventListener() {
			public boolean onKeyEvent(KeyEvent event) {
				return true;
			}

			public boolean onGenericMotionEvent(MotionEvent event) {
				return false;
			}

			public boolean onTouchEvent(MotionEvent event) {
				return true;
			}
		});
		assertTrue(controller.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
		// The same event is sent with two sources, so touchpad reaches onTouchEvent's true and
		// joystick reaches onGenericMotionEvent's false.
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
		event.setSource(InputDevice.SOURCE_TOUCHPAD);
		assertTrue(controller.dispatchGenericMotionEvent(event));
		event.setSource(InputDevice.SOURCE_JOYSTICK);
		assertFalse(controller.dispatchGenericMotionEvent(event));
	}

	private void addDevice(int id, int sources) {
		mInputManager.addInputDevice(InputDeviceBuilder.newBuilder().setId(id).setSources(sources).setName("pad" + id).build());
	}
}
