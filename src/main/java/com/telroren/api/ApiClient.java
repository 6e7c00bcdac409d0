/*
 * Each public loader only builds an endpoint URL and picks the WSResponse type and holder
 * constructor, then returns at once; fetch and read do the networking and decoding. Callers never
 * get a return value, only a later event whose class tells what was loaded. The object holds no
 * per-request state, so one shared instance serves every screen.
 */
package com.telroren.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.telroren.holder.ArticleHolder;
import com.telroren.holder.ArticleListHolder;
import com.telroren.holder.IntHolder;
import com.telroren.holder.LabeledFlag;
import com.telroren.holder.PlaceholderHolder;
import com.telroren.holder.PredictionHolder;
import com.telroren.holder.TagtegoryListHolder;
import com.telroren.model.Article;
import com.telroren.model.Prediction;
import com.telroren.model.Tagtegory;
import com.telroren.model.WSResponse;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * Calls the web service on a background thread and posts each answer, or a LabeledFlag for a
 * failure, as a sticky event on the main thread. Subscribers remove the events they take.
 */
public class ApiClient {

    private static final String BASE_URL = "https://api.horoscope.example/index.php/";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void postResetEvent() {
        // EventBus keeps only the latest sticky event of each class, so this replaces any
        // PlaceholderHolder posted earlier.
        EventBus.getDefault().postSticky(new PlaceholderHolder());
    }

    // Answers 1 (ok), 2 (update recommended) or 3 (below the minimum) for the installed versionCode.
    public void checkVersion(Context context) {
        int versionCode;
        try {
            // versionCode is the manifest's integer build number and goes straight into the path,
            // so for example 42 gives version/check/42.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name always resolves, so a failure here is raised as an error
            // instead of being turned into an event.
            throw new IllegalStateException(e);
        }
        fetch(BASE_URL + "version/check/" + versionCode, new TypeToken<WSResponse<Integer>>() {}.getType(), IntHolder::new);
    }

    // The url ends in the prediction type; the slug picks yesterday or tomorrow.
    public void loadPrediction(String url, String slug, Context context) {
        // A null slug leaves the url untouched; slug x appends ?slug=x, so url must not already
        // have a query.
        fetch(slug == null ? url : url + "?slug=" + slug, new TypeToken<WSResponse<Prediction>>() {}.getType(), PredictionHolder::new);
    }

    public void loadPredictionBySlug(String slug, Context context) {
        fetch(BASE_URL + "prediction/bySlug/" + slug, new TypeToken<WSResponse<Prediction>>() {}.getType(), PredictionHolder::new);
    }

    public void loadCategories(Context context) {
        loadTagtegories("signs");
    }

    public void loadTimeCategories(Context context) {
        loadTagtegories("times");
    }

    /**
     * Signs and times come back as the same event class, TagtegoryListHolder, so a subscriber
     * can't tell the two lists apart by type.
     */
    private void loadTagtegories(String path) {
        fetch(BASE_URL + "tagtegory/" + path, new TypeToken<WSResponse<ArrayList<Tagtegory>>>() {}.getType(), TagtegoryListHolder::new);
    }

    public void loadArticleByLink(String link, Context context) {
        // The link is a full URL, so it is encoded as a query value; ids and slugs in the two
        // loaders below go into the path unencoded.
        loadArticle("byLink?link=" + URLEncoder.encode(link, StandardCharsets.UTF_8));
    }

    public void loadArticleById(String id, Context context) {
        loadArticle("byId/" + id);
    }

    public void loadArticleBySlug(String slug, Context context) {
        loadArticle("bySlug/" + slug);
    }

    private void loadArticle(String path) {
        fetch(BASE_URL + "article/" + path, new TypeToken<WSResponse<Article>>() {}.getType(), ArticleHolder::new);
    }

    public void loadRelatedNews(String categoryId, String articleId, Context context) {
        // Example: categoryId 7 and articleId 99 give article/related/7?exclude=99.
        fetch(BASE_URL + "article/related/" + categoryId + "?exclude=" + articleId,
                new TypeToken<WSResponse<ArrayList<Article>>>() {}.getType(), ArticleListHolder::new);
    }

    /**
     * type is WSResponse<T>; holder wraps the answer's data in its event.
     */
    private <T> void fetch(String url, Type type, Function<T, Object> holder) {
        // Each request gets its own thread with no queue and no cancelling, so answers are posted
        // in the order they finish, not the order they were requested.
        new Thread(() -> {
            Object event = read(url, type, holder);
            // Posting from the main looper makes default-mode subscribers run on the main thread.
            // Sticky posting keeps the event for a screen that registers only after the answer
            // arrives.
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().postSticky(event));
        }).start();
    }

    private <T> Object read(String url, Type type, Function<T, Object> holder) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            String json;
            // getInputStream throws for an HTTP error status, and the outer catch turns that into
            // a LabeledFlag.
            try (InputStream in = connection.getInputStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                // disconnect runs after the stream is closed, whether the read succeeded or not.
                connection.disconnect();
            }
            // type must be WSResponse of the same T that holder accepts; nothing here checks that
            // the two match.
            WSResponse<T> response = new Gson().fromJson(json, type);
            // The service reports its own status in the metadata. Any code other than 200 becomes
            // a LabeledFlag with the service's message and false, while the catch below uses true.
            if (response.getMetadata().getCode() != HttpURLConnection.HTTP_OK) {
                return new LabeledFlag(response.getMetadata().getMessage(), false);
            }
            return holder.apply(response.getData());
        } catch (Exception e) {
            // No connection, or an answer that can't be read.
            return new LabeledFlag(e.getMessage(), true);
        }
    }
}
