/* Stand-in for the LCAO SDK's exit callback. */
package com.lcao.sdk.callback;

public interface LcaoExitCallback {
    void Exit();
}
