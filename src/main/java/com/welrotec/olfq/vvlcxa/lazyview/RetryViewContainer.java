/*
 * Hosts one view, loaded by class name through ViewFactory once SdkReadiness reports ready. When
 * attached with no child it tries to load at once. If the SDK is not ready, it queues message 1 on
 * a ViewHandler for 5 seconds, and handleMessage tries again, repeating until it is ready.
 * Detaching drops the pending retry, and reattaching starts the cycle again with a new handler.
 */
package com.welrotec.olfq.vvlcxa.lazyview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.module.sdk.common.callback.MessageCallback;
import com.app.module.sdk.common.handler.ViewHandler;
import com.app.module.sdk.common.reflect.ViewFactory;
import com.app.module.sdk.common.reflect.ViewLoadException;
import com.app.module.sdk.ui.plugin.loader.SdkReadiness;

public class RetryViewContainer extends RelativeLayout implements MessageCallback {
    private Context context;
    private int width;
    private int height;
    private String slotId;
    private String viewType;

    /**
     * Created in onAttachedToWindow, so loadView and its retries rely on the view having been
     * attached first.
     */
    private Handler retryHandler;

    public RetryViewContainer(Context context, String slotId, String viewType, int width, int height) {
        super(context);
        this.context = context;
        this.slotId = slotId;
        this.viewType = viewType;
        this.width = width;
        this.height = height;
    }

    /**
     * Loads the viewType class with the SDK class loader and builds it with the context, slot id
     * and size. A ViewLoadException is printed and yields null, so nothing is added and no retry
     * is scheduled.
     */
    private View createView() {
        View view = null;
        try {
            view = (View) ViewFactory.load(viewType, SdkReadiness.getClassLoader())
                    .newInstance(context, slotId, width, height).get();
        } catch (ViewLoadException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void loadView() {
        if (!SdkReadiness.isReady()) {
            // 需要重试去加载
            retryHandler.removeMessages(1);
            retryHandler.sendEmptyMessageDelayed(1, 5000);
        } else {
            View view = createView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.setPadding(0, 0, 0, 0);
                view.setBackgroundColor(Color.BLACK);
                this.addView(view);
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            loadView();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        retryHandler = new ViewHandler(this);
        // The child check stops a second view from being added when the container is attached
        // again after a load that succeeded.
        if (getChildCount() == 0) {
            this.loadView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 从父view中移除时将handler消息队列里的消息移除掉
        if (retryHandler != null) {
            retryHandler.removeMessages(1);
        }
    }
}
