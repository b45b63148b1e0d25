/*
 * Receives a snapshot list of the players known at query time.
 */
package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Player;

import java.util.List;

public interface IQueryPlayerListCallback {
	void onResult(List<Player> playerList);
}
