/*
 * Callbacks fired when a gamepad player joins or leaves.
 */
package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Player;

public interface IConnectionListener {
	void onConnected(Player player);

	void onDisconnected(Player player);
}
