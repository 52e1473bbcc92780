/*
 * Base activity that owns a RoboSpice SpiceManager tied to the screen's start and stop and routes
 * each request's outcome by reflection. executeRequestWith registers a listener whose success and
 * failure both go to callHandler, which looks for a matching @ResponseHandler method on the
 * target. Activities, or other objects such as fragments, receive results by declaring annotated
 * methods instead of writing listeners.
 */
package com.eldario.ftcstudent.controller.page;

import com.eldario.ftcstudent.controller.network.FlipTheStudentSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import roboguice.activity.RoboFragmentActivity;

/**
 * Base of every screen. Its SpiceManager runs while the screen is started; a request's result or
 * failure goes to the target's @ResponseHandler method whose parameters accept it.
 */
public class BaseSpiceActivity extends RoboFragmentActivity {

    private SpiceManager spiceManager = new SpiceManager(FlipTheStudentSpiceService.class);

    @Override
    protected void onStart() {
        // The manager is started before super.onStart and asked to stop before super.onStop, so
        // requests are serviced while the screen is started.
        spiceManager.start(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        spiceManager.shouldStop();
        super.onStop();
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    public <T> void executeRequest(SpiceRequest<T> request) {
        // Handlers are looked up on the activity itself.
        executeRequestWith(request, this);
    }

    public <T> void executeRequestWith(final SpiceRequest<T> request, final Object target) {
        spiceManager.execute(request, new RequestListener<T>() {
            @Override
            public void onRequestSuccess(T result) {
                callHandler(target, result, request);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                callHandler(target, spiceException, request);
            }
        });
    }

    /**
     * Calls the first @ResponseHandler method of target (or its superclasses) whose first parameter
     * takes value and whose second, if any, takes the request.
     */
    static void callHandler(Object target, Object value, Object request) {
        // Walks from the target's class up through Object, so a subclass method is found before an
        // inherited one; within one class, getDeclaredMethods returns methods in no fixed order.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // On failure the value is a SpiceException, so only methods whose first parameter
                // accepts it match; if nothing matches, the outcome is dropped silently.
                if (!method.isAnnotationPresent(ResponseHandler.class) || types.length == 0 || types.length > 2
                        || !types[0].isInstance(value) || (types.length == 2 && !types[1].isInstance(request))) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (types.length == 1) {
                        method.invoke(target, value);
                    } else {
                        method.invoke(target, value, request);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    // Rethrows the handler's own exception, wrapped in a RuntimeException.
                    throw new RuntimeException(e.getCause());
                }
                // At most one handler runs per outcome.
                return;
            }
        }
    }
}
