// Stand-in for xUtils 2 (com.lidroid.xutils): injects @ViewInject fields and @OnClick methods by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    /** Binds the handler class's own declared members; ids not found under root are skipped. */
    public static void inject(final Object handler, View root) {
        for (Field field : handler.getClass().getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject == null) {
                continue;
            }
            View view = find(root, inject.value(), inject.parentId());
            if (view == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(handler, view);
            } catch (Exception e) {
                LogUtils.e("inject " + field.getName(), e);
            }
        }
        // Only @OnClick is bound here; xUtils 2 also handles other event annotations, such as
        // @OnLongClick.
        for (final Method method : handler.getClass().getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            method.setAccessible(true);
            int[] ids = onClick.value();
            int[] parents = onClick.parentId();
            for (int i = 0; i < ids.length; i++) {
                View view = find(root, ids[i], i < parents.length ? parents[i] : 0);
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            method.invoke(handler, v);
                        } catch (InvocationTargetException e) {
                            LogUtils.e(method.getName(), e.getCause());
                        } catch (IllegalAccessException e) {
                            LogUtils.e(method.getName(), e);
                        }
                    }
                });
            }
        }
    }

    private static View find(View root, int id, int parentId) {
        View parent = parentId == 0 ? root : root.findViewById(parentId);
        return parent == null ? null : parent.findViewById(id);
    }
}
