package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.AppRegistry;

import java.util.UUID;

/**
 * Stand-in for Firebase Installations (Firebase is not on the class path): f gives the default
 * app's instance, and getId the installation id, made once per instance.
 */
public class a_2 {
    private final String id = UUID.randomUUID().toString();

    public static a_2 f() {
        AppRegistry registry = AppRegistry.getInstance();
        registry.checkState();
        return registry.components.get(a_2.class);
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
