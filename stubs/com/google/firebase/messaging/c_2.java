// Stand-in for Firebase's RemoteMessage: a data map and an optional notification body.
package com.google.firebase.messaging;

import java.util.Map;

public class c_2 {
    private final Map<String, String> data;
    private final a_2 notification;

    public c_2(Map<String, String> data, String body) {
        this.data = data;
        notification = body == null ? null : new a_2(body);
    }

    public Map<String, String> b() {
        return data;
    }

    public a_2 c() {
        return notification;
    }

    // The notification part.
    public static class a_2 {
        private final String body;

        a_2(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
