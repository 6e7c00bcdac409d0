/*
 * Renders an Article into this fragment's layout. This covers the title, one WebView per body with
 * an in-article ad after each of the first ten, and the comments fragment. It also covers a
 * related-articles strip and a delayed player fragment for the first iframe source containing
 * "youtube". Tapping a related article posts an ArticleHolder event; the activity routes it back
 * to onArticleSelected, which stacks the current article in articleHistory and rebinds the same
 * views. onBackPressed pops that stack before letting the activity close. EventBus registration
 * spans onCreateView to onDestroy, and related news and comment reloads arrive as events.
 * relatedClicked blocks repeat taps until loadAds clears it after the next bind.
 */
package com.telroren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telroren.R;
import com.telroren.adapter.RelatedAdapter;
import com.telroren.api.ApiClient;
import com.telroren.holder.ArticleHolder;
import com.telroren.holder.ArticleListHolder;
import com.telroren.api.holder.ReloadCommentsHolder;
import com.telroren.model.Article;
import com.telroren.touch.RecyclerTouchListener;
import com.telroren.util.StringResources;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleFragment extends Fragment implements ArticleCallback, BackPressListener {
    /**
     * The article on screen. It is set from the arguments in onCreate and replaced on selection
     * and on back. Comment reloads use it.
     */
    private Article currentArticle;
    /**
     * Kept so the previous listener can be removed when the related list is rebuilt. Otherwise
     * listeners would stack and one tap would post several events.
     */
    private RecyclerTouchListener relatedTouchListener;
    /**
     * Previously shown articles, most recent last. It is created empty in onCreate and filled only
     * by onArticleSelected.
     */
    private ArrayList<Article> articleHistory;
    private boolean relatedClicked = false;
    /**
     * Posts the delayed player start. Each bind clears it, so a previous article's pending
     * playYoutube cannot fire.
     */
    private final Handler youtubeHandler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View rootView = inflater.inflate(R.layout.fragment_article, container, false);
        // onCreate has already run, so currentArticle holds the argument article here.
        bindArticle(currentArticle, rootView);
        return rootView;
    }

    public void loadAds (View view, ArrayList<AdView> bodyAds) {
        AdView mAdView = view.findViewById(R.id.adViewHeadline);

        // Scroll to top
        NestedScrollView nestedScrollView =  view.findViewById(R.id.nsvArticle);
        // The same layout is reused for each bound article, so it is reset to the top.
        nestedScrollView.scrollTo(0, 0);

        // The headline ad joins the body ads so one loop loads them all with the same request.
        bodyAds.add(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        for (AdView ad : bodyAds) {
            ad.loadAd(adRequest);
        }

        // Re-enables related-article taps once the new article is bound.
        relatedClicked = false;
    }

    @Override
    public void onArticleSelected(Article article) {
        // Without a view there is nothing to rebind, so the activity is closed instead.
        if (getView() != null) {
            // Pushed before replacing so onBackPressed can return to it.
            articleHistory.add(currentArticle);
            currentArticle = article;
            bindArticle(article, getView());
        } else {
            getActivity().finish();
        }
    }

    public void bindArticle(Article article, View rootView) {
        TextView titleView= rootView.findViewById(R.id.tvArticleTitle);
        titleView.setText(article.getTitle());

        // Erase youtube player if needed, with its container and a previous article's pending play.
        youtubeHandler.removeCallbacksAndMessages(null);
        // The player lives in the activity's flYoutube container, so it is found through the
        // activity's fragment manager, not this fragment's view.
        Fragment youtubeFragment = getActivity().getSupportFragmentManager().findFragmentByTag("youtube_fragment");
        if (youtubeFragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(youtubeFragment);
            ft.commit();
            getActivity().findViewById(R.id.flYoutube).setVisibility(View.GONE);
        }

        if (article.getIframeSrcs() != null) {
            for (String src:article.getIframeSrcs()) {
                if (src.contains("youtube")) {
                    // Only the first matching source is used. It starts after 1000 ms unless the
                    // next bind cancels it first.
                    youtubeHandler.postDelayed(() -> playYoutube(src), 1000);
                    break;
                }
            }
        }  else {
            // The container is hidden here when there are no iframe sources, and above when a
            // player is removed, so it shows only while a youtube source plays.
            getActivity().findViewById(R.id.flYoutube).setVisibility(View.GONE);
        }

        LinearLayout bodiesLinearLayout = rootView.findViewById(R.id.llBodiesArticle);
        // Drops the previous article's WebViews and ads before rebuilding.
        bodiesLinearLayout.removeAllViews();
        ArrayList<AdView> bodyAds = new ArrayList<>();

        int currentIndex = 0;
        // A copy, so appending the getMinutAMinuts() text does not change the article's own list.
        // getBodies() must be non-null.
        ArrayList<String> bodies = new ArrayList<>(article.getBodies());
        if (article.getMinutAMinuts() != null) bodies.add(article.getMinutAMinuts());

        for (String body : bodies) {
            WebView listItemWebView = new WebView(getContext());
            listItemWebView.setWebViewClient(new ArticleWebViewClient(this));
            WebSettings webSettings = listItemWebView.getSettings();
            webSettings.setTextZoom(110);
            webSettings.setJavaScriptEnabled(true);
            // Returning true for ACTION_MOVE keeps move events from the WebView; taps still reach
            // it, so links work.
            listItemWebView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

            // Every body but the first gets a leading line break to separate it from the ad above.
            if (currentIndex != 0) body = "<br>" + body;
            // Each body is wrapped with two embed scripts and a fixed base URL, with JavaScript
            // enabled above so those scripts can run. Link taps in it go to ArticleWebViewClient.
            listItemWebView.loadDataWithBaseURL ("https://twitter.com", body + "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>" +
                    "<script type=\"text/javascript\"  async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>", "text/html; charset=utf-8", "utf-8", "");
            bodiesLinearLayout.addView(listItemWebView);

            // Create AdView.
            if (currentIndex < 10) {
                AdView adview = new AdView(getContext());
                adview.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adview.setAdUnitId(StringResources.getStringByName("ad_inarticle_" + (currentIndex + 1), getContext()));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 10 dp top margin converted to pixels, e.g. 30 px at density 3.0.
                lp.setMargins(0, Math.round(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())),0,0);
                adview.setLayoutParams(lp);
                bodyAds.add(adview);
                bodiesLinearLayout.addView(adview);
            }

            currentIndex ++;
        }

        // The related title is hidden until showRelated receives results and decides whether to
        // show it. The ads load last, after the views exist.
        showComments(article);
        ApiClient.getInstance().loadRelatedNews(article.getCategoryId() + "", article.getId() + "", getContext());
        rootView.findViewById(R.id.tvRelatedTitle).setVisibility(View.GONE);
        loadAds (rootView, bodyAds);
    }

    public void showRelated (ArrayList<Article> articles) {
        // These views are looked up through the activity, not the fragment's root view.
        RecyclerView relatedRecyclerView = getActivity().findViewById(R.id.rvRelated);
        if (articles.isEmpty()) {
            getActivity().findViewById(R.id.tvRelatedTitle).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.tvRelatedTitle).setVisibility(View.VISIBLE);
        }

        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        relatedRecyclerView.setAdapter(new RelatedAdapter(articles, Glide.with(getContext())));


        if (this.relatedTouchListener != null) {
            relatedRecyclerView.removeOnItemTouchListener(relatedTouchListener);
        }
        // A tap posts the tapped article; only the first tap counts until loadAds resets
        // relatedClicked.
        this.relatedTouchListener = new RecyclerTouchListener(getContext(), (view, position) -> {
            if (!relatedClicked) {
                relatedClicked = true;
                EventBus.getDefault().post(new ArticleHolder(articles.get(position)));
            }
        });

        relatedRecyclerView.addOnItemTouchListener(this.relatedTouchListener);
    }

    public void showComments(Article article) {
        String category = article.getCategory().getSlug();
        // The URL is the site URL + category slug + "/" + article slug, the same form the activity
        // shares.
        String articleUrl = getResources().getString(R.string.url_site) + category + "/" + article.getSlug();
        Bundle args = new Bundle();
        args.putString("url", articleUrl);
        Fragment fragment = new CommentsFragment();
        fragment.setArguments(args);
        // Each call replaces the comments fragment; nothing is done while detached.
        if (getActivity() != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frameComments, fragment, "comments_fragment");
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleHistory = new ArrayList<>();
        Bundle bundle = getArguments();
        // Missing arguments leave currentArticle null.
        currentArticle = bundle != null ? (Article) bundle.getSerializable("article") : null;
    }

    public void openUrl (String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isArticle", true);
        startActivity(intent);
    }

    public void playYoutube (String url) {
        // Every exception is swallowed. For example, a delayed call that runs after the fragment
        // has lost its activity hits a null getActivity() and simply does nothing.
        try {
            getActivity().findViewById(R.id.flYoutube).setVisibility(View.VISIBLE);
            Bundle args = new Bundle();
            args.putString("url", url);

            Fragment fragment = new YoutubeFragment();
            fragment.setArguments(args);

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.flYoutube, fragment, "youtube_fragment");
            ft.commit();
        } catch (Exception exception) { }
    }

    @Override
    public boolean onBackPressed() {
        boolean backPressed = false;

        // The player gets the first chance at back, and the cast expects it to implement
        // BackPressListener. Only a handled press stops here.
        Fragment youtubeFragment = getActivity().getSupportFragmentManager().findFragmentByTag("youtube_fragment");
        if (youtubeFragment != null) {
            BackPressListener backPressListener = (BackPressListener)youtubeFragment;
            backPressed = backPressListener.onBackPressed();

            if (backPressed) return  true;
        }

        // Example: with history [A, B] while showing C, back shows B and leaves [A].
        if (!articleHistory.isEmpty() && getView() != null) {
            Article article = articleHistory.remove(articleHistory.size() - 1);
            bindArticle(article, getView());
            currentArticle = article;
            // The toolbar's share sends the article on screen.
            ((ArticleActivity) getActivity()).article = article;

            return  true;
        }

        // False lets the activity run its default back.
        return false;
    }

    @Subscribe
    public void onGetRelatedNewsEvent(ArticleListHolder articleListHolder) {
        EventBus.getDefault().removeStickyEvent(articleListHolder);
        showRelated(articleListHolder.getArticles());
    }

    @Subscribe
    public void onReloadCommentsEvent(ReloadCommentsHolder reloadCommentsHolder) {
        EventBus.getDefault().removeStickyEvent(reloadCommentsHolder);
        // Rebuilds the comments for whichever article is currently shown.
        showComments(currentArticle);
    }
}
