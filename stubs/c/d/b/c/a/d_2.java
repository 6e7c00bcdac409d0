// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment: a player without a
// video stream that reports playing, paused and fullscreen changes to its listeners.
package c.d.b.c.a;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class d_2 extends Fragment implements c_2.d_2 {
    public static d_2 ja() {
        return new d_2();
    }

    @Override
    public void a(String apiKey, c_2.b_2 listener) {
        listener.a(this, new Player(), false);
    }

    static class Player implements c_2 {
        c_3 events;
        a_2 fullscreenListener;
        boolean playing, fullscreen;

        @Override
        public void a(String videoId) {
            // Playback starts once the caller has set its listeners.
            new Handler(Looper.getMainLooper()).post(() -> {
                playing = true;
                if (events != null) events.b();
            });
        }

        @Override
        public void a(c_3 listener) {
            events = listener;
        }

        @Override
        public void a(a_2 listener) {
            fullscreenListener = listener;
        }

        @Override
        public void a(boolean fullscreen) {
            if (this.fullscreen == fullscreen) return;
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) fullscreenListener.a(fullscreen);
        }

        @Override
        public void pause() {
            if (!playing) return;
            playing = false;
            if (events != null) events.a();
        }
    }
}
