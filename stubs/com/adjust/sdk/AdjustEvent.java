// Stand-in for Adjust SDK's com.adjust.sdk.AdjustEvent.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;
    String orderId;

    /**
     * Unlike the SDK, the event token here goes unchecked.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "'" + eventToken + "' revenue " + revenue + " " + currency + " order " + orderId;
    }
}
