/*
 * Declares native entry points that report a device's connection, disconnection and key-down and
 * key-up events, each returning an int.
 */
package com.bravatec;

public class DeviceBridge {
   public static native int onConnected(String id, String name, String address, String protocol, String descriptor);
   public static native int onDisconnected(String id);
   public static native int onKeyDown(int keyCode, String descriptor);
   public static native int onKeyUp(int keyCode, String descriptor);
}
