package com.norrorel.tv.sdk.model;

public class Player {
	private final String mPassword;

	public Player(String password) {
		mPassword = password;
	}

	public String getPassword() {
		return mPassword;
	}
}
