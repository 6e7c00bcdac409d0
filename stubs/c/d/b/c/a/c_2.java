// Stand-in for the YouTube Android Player API's YouTubePlayer and its listener types.
package c.d.b.c.a;

public interface c_2 {
    void a(String videoId);             // load and play a video

    void a(c_3 listener);               // playback events

    void a(a_2 listener);               // fullscreen changes

    void a(boolean fullscreen);

    void pause();

    // Fullscreen listener.
    interface a_2 {
        void a(boolean fullscreen);
    }

    // Initialization listener: success, failure.
    interface b_2 {
        void a(d_2 provider, c_2 player, boolean wasRestored);

        void a(d_2 provider, c.d.b.c.a.b_2 result);
    }

    // Playback events: a() paused, b() playing, c() stopped, a(boolean) buffering, a(int) seek to.
    interface c_3 {
        void a();

        void b();

        void c();

        void a(boolean isBuffering);

        void a(int millis);
    }

    // Player provider.
    interface d_2 {
        void a(String apiKey, b_2 listener);
    }
}
