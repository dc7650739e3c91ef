/*
 * Base for presenters. It holds the context and the BaseView it drives, and gives them the same
 * progress-HUD and subscription helpers as the base activities. Nothing in this class calls
 * onUnsubscribe, so the owner must call it to cancel work added through addSubscription.
 */
package com.miradex.medicine_mall.base;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类
 */

public abstract class BasePresenter {
    public  BaseView view;
    public Context mContext;
    protected CompositeSubscription mCompositeSubscription;
    private KProgressHUD progress;

    /**
     * Keeps the given context and view as public fields, which subclasses use to reach their
     * screen.
     */
    public BasePresenter(Context mContext,BaseView view) {
        this.mContext=mContext;
        this.view=view;
    }

    public void showProgressDialog(Context mContext) {
        // The HUD is built on first use from the passed context. A showing HUD is dismissed and
        // re-shown instead of stacked.
        if (progress == null) {
            progress = KProgressHUD.create(mContext)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        } else {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
        progress.show();
    }

    public void dismissProgressDialog() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // Dropping the reference means the next show creates a new HUD.
            progress = null;
        }
    }

    public void addSubscription(Subscription s) {
        // The composite is created lazily, so a presenter that never subscribes allocates none.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }




}
