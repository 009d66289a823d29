/* Stand-in for the LCAO SDK's payment callback. */
package com.lcao.sdk.callback;

public interface LcaoPayCallback {
    void paySusses();

    void payFaild(String msg);

    void payCancel();
}
