/*
 * Receives a payment outcome along with the Order that was passed in.
 */
package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Order;

public interface IPaymentCallback {
	void onSuccess(Order order);

	void onFailed(Order order);
}
