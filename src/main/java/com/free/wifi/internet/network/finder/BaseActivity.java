/*
 * Gives subclasses a coroutine scope tied to the activity lifecycle. onCreate creates a fresh Job,
 * coroutines launched in the scope run on the main dispatcher under that job, and onDestroy
 * cancels it. onCreate also hides the soft keyboard.
 */
package com.free.wifi.internet.network.finder;

import android.os.Bundle;

import app.ui.helpers.KeyboardUtils;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class BaseActivity extends com.example.jdrodi.BaseActivity implements CoroutineScope {
    public Job job;

    /**
     * Joins the job with the main dispatcher. The job is null until onCreate sets it, so the scope
     * can't be used before then.
     */
    public CoroutineContext getCoroutineContext() {
        return getJob().plus(Dispatchers.getMain());
    }

    public final Job getJob() {
        return this.job;
    }

    public final void setJob(Job job) {
        this.job = job;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setJob(JobKt.Job(null));
        KeyboardUtils.hideKeyboard(this);
    }

    public void onDestroy() {
        super.onDestroy();
        // Cancels the job so coroutines started in this scope stop with the activity.
        this.getJob().cancel((CancellationException) null);
    }
}
