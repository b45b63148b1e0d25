package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Order;

/**
 * Stand-in for the NorroRel payment server, a billing service that this project does not hold.
 * It answers every order unpaid.
 */
class PaymentServer {
	static boolean pay(Order order) {
		return false;
	}
}
