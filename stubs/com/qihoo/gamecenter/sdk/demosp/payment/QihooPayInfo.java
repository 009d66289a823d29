/* Stand-in for the 360 game-center SDK's payment details. */
package com.qihoo.gamecenter.sdk.demosp.payment;

/**
 * Holds payment details as plain string fields behind setters and getters, with no validation.
 */
public class QihooPayInfo {
    private String moneyAmount, exchangeRate, productName, productId, notifyUri, appName, appUserName, appUserId, appOrderId;

    public String getMoneyAmount() { return moneyAmount; }
    public void setMoneyAmount(String v) { moneyAmount = v; }
    public void setExchangeRate(String v) { exchangeRate = v; }
    public String getProductName() { return productName; }
    public void setProductName(String v) { productName = v; }
    public String getProductId() { return productId; }
    public void setProductId(String v) { productId = v; }
    public String getNotifyUri() { return notifyUri; }
    public void setNotifyUri(String v) { notifyUri = v; }
    public String getAppName() { return appName; }
    public void setAppName(String v) { appName = v; }
    public String getAppUserName() { return appUserName; }
    public void setAppUserName(String v) { appUserName = v; }
    public String getAppUserId() { return appUserId; }
    public void setAppUserId(String v) { appUserId = v; }
    public String getAppOrderId() { return appOrderId; }
    public void setAppOrderId(String v) { appOrderId = v; }
}
