/*
 * Acts as a zero-argument factory over its host activity, chosen by action. Actions 0 to 5 return
 * values read from the host, with 3, 4 and 5 repeating 0, 1 and 2. Action 6 builds a
 * SavedStateViewModelFactory from the host's application, the host itself and its intent extras;
 * action 7 calls reportFullyDrawn; action 8 builds a FullyDrawnReporter whose callback is a new
 * instance with action 7. Any other value builds an OnBackPressedDispatcher and, from API 33, ties
 * it to the host on the main thread.
 */
package app.media;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityInitializer extends Lambda implements Function0 {

    public final int action;

    public final b.m_2 activity;

    public ActivityInitializer(b.m_2 activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        b.m_2 host = this.activity;
        switch (this.action) {
            case 0:
                return (androidx.lifecycle.Q_2) host.z.getValue();
            case 1:
                return host.c();
            case 2:
                return host.g();
            case 3:
                return (androidx.lifecycle.Q_2) host.z.getValue();
            case 4:
                return host.c();
            case 5:
                return host.g();
            case 6:
                Application application = host.getApplication();
                // getIntent can return null, and then the factory gets null extras instead of
                // failing.
                Bundle extras = host.getIntent() != null ? host.getIntent().getExtras() : null;
                i.j owner = (i.j) host;
                return new SavedStateViewModelFactory(application, owner, extras);
            case 7:
                // Returns Unit so this action fits Function0 as the reporter's callback.
                host.reportFullyDrawn();
                return Unit.INSTANCE;
            case 8:
                b.j executor = host.n;
                i.j owner2 = (i.j) host;
                ActivityInitializer reportAction = new ActivityInitializer(owner2, 7);
                // The reporter runs its callback through host.n, so reportFullyDrawn is invoked on
                // that executor.
                return new FullyDrawnReporter(executor, reportAction);
            default:
                i.j owner3 = (i.j) host;
                b.d_2 fallback = new b.d_2(owner3, 1);
                OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(fallback);
                // Below API 33 the dispatcher is returned as built, with no further wiring here.
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33 the dispatcher is wired up on the main thread.
                if (sdkInt >= 33) {
                    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        b.g_2 observer = new b.g_2(dispatcher, owner3);
                        owner3.i_3.a(observer);
                    } else {
                        // Off the main thread the wiring is posted to the main looper, so it runs
                        // only after this call has already returned the dispatcher.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new T0.l_2(owner3, 1, dispatcher));
                    }
                }
                return dispatcher;
        }
    }
}
