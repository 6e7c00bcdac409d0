// Stand-in for the YouTube Android Player API's YouTubeInitializationResult.
package c.d.b.c.a;

public enum b_2 {
    SUCCESS, INTERNAL_ERROR
}
