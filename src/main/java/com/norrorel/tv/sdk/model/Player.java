/*
 * Immutable player record holding the input device's name.
 */
package com.norrorel.tv.sdk.model;

public class Player {
	private final String mName;

	public Player(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}
}
