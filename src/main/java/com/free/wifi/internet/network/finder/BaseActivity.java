package com.free.wifi.internet.network.finder;

import android.os.Bundle;

import app.ui.helpers.KeyboardUtils;

import k.a.i1;
import k.a.j0;
import k.a.l1;
import k.a.s0;

import kotlin.coroutines.CoroutineContext;

/**
 * Base for activities that run coroutines: each instance owns one job, created in onCreate and
 * cancelled in onDestroy.
 */
public abstract class BaseActivity extends com.example.jdrodi.BaseActivity implements j0 {
    public i1 job;

    /**
     * Usable only after onCreate, because that is where the job is assigned.
     */
    public CoroutineContext getCoroutineContext() {
        return getJob().plus(s0.c());
    }

    public final i1 getJob() {
        return this.job;
    }

    public final void setJob(i1 job) {
        this.job = job;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh job on every creation, so a recreated activity never inherits a cancelled one.
        this.setJob(l1.b(null, 1, null));
        KeyboardUtils.hideKeyboard(this);
    }

    public void onDestroy() {
        super.onDestroy();
        // Cancels the job so coroutines started in this scope stop with the activity.
        i1.a.a(this.getJob(), null, 1, null);
    }
}
