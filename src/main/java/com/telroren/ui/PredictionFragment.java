/*
 * Shows one Prediction as expandable cards, one per SignPrediction body, with ad rows, a share
 * action and an optional video thumbnail. The card for the user's favorite tagtegory goes in its
 * own container above the rest. bindPrediction builds everything from scratch and is the one
 * rendering path, called from onCreateView, showPrediction, reload and onBackPressed.
 * showPrediction pushes the current prediction onto a stack that onBackPressed pops, giving back
 * navigation between predictions. selectedTagId carries which card to expand across binds:
 * bindPrediction seeds it from the favorite, a next button sets it, and scrollToBody consumes it.
 */
package com.telroren.ui;

import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.telroren.R;
import com.telroren.util.AppPreferences;
import com.telroren.util.StringFormatter;
import com.telroren.util.YoutubeHelper;
import com.telroren.util.glide.GlideUtils;
import com.telroren.util.glide.SvgRequestListener;
import com.telroren.model.Prediction;
import com.telroren.model.SignPrediction;
import com.telroren.model.Tagtegory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class PredictionFragment extends Fragment implements PredictionView, BackPressListener {

    /**
     * Ad rows are placed where count % adRowSpacing is zero in bindPrediction.
     */
    private final int adRowSpacing = 3;
    /**
     * Tagtegory id of the card to expand on the next bind, or -1 when none is pending.
     */
    private int selectedTagId = -1;
    /**
     * Built once in onCreate(Bundle): it decodes to PictureDrawable, cross-fades, and has an
     * SvgRequestListener attached.
     */
    private RequestBuilder<PictureDrawable> pictureRequest;
    /**
     * The prediction currently bound to the view.
     */
    private Prediction prediction;
    /**
     * Stack of earlier predictions, newest last. It is created in onCreate(Bundle), before showPrediction
     * or onBackPressed can use it.
     */
    private ArrayList<Prediction> predictions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prediction, container, false);
        // prediction comes from the "prediction" argument read in onCreate(Bundle); bindPrediction
        // dereferences it, so that argument is required.
        bindPrediction(prediction, rootView);

        // One AdRequest serves both banner slots that frame the prediction.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView top = rootView.findViewById(R.id.adViewPredictionTop);
        top.loadAd(adRequest);
        AdView bottom = rootView.findViewById(R.id.adViewPredictionBottom);
        bottom.loadAd(adRequest);

        return rootView;
    }


    /**
     * Every card calls this, and each call scrolls to the top. Only the card whose tagtegory
     * matches selectedTagId goes further: it resets the selection to -1, so no later card repeats
     * this, and then expands its layout. isFirst receives isMain from bindPrediction, so the
     * main card never starts the centering thread.
     */
    public void scrollToBody(NestedScrollView mainScrollView, final SignPrediction thisBody, final ExpandableRelativeLayout expandableLayout, boolean isFirst, final TextView bodyTitle) {
        mainScrollView.scrollTo(0, 0);
        if(selectedTagId != -1 && selectedTagId == thisBody.getTagtegoryId()) {
            selectedTagId = -1;
            expandableLayout.expand();

            if(!isFirst) {
                // Waits for the expand animation, then centers the body title in the scroll view
                new Thread(
                        () -> {
                            try {
                                // 333 ms is shorter than the 400 ms expand duration set in
                                // bindPrediction, so centering begins during the last part of the
                                // animation.
                                Thread.sleep(333);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // The views are measured and moved on the UI thread.
                            mainScrollView.post(() -> {
                                // Adds up getTop() of each ancestor from the title's parent up to the
                                // scroll view. A card removed by a rebind in the meantime has no
                                // such ancestor and is left alone.
                                View v = ((View) bodyTitle.getParent());
                                int scrollTo = 0;
                                while(v != null && !v.equals(mainScrollView)){
                                    scrollTo += v.getTop();
                                    v = ((View) v.getParent());
                                }
                                if(v == null) {
                                    return;
                                }

                                int top = scrollTo + bodyTitle.getTop();
                                int bottom = scrollTo + bodyTitle.getBottom();
                                int height = bodyTitle.getHeight();
                                // Example: title parent at 500 inside the scroll view, title top
                                // 0, bottom 60, height 60 gives (500 + 560) / 2 - 60 = 470,
                                // leaving the title 30 px below the top edge.
                                mainScrollView.smoothScrollTo(0, ((top + bottom) / 2) - height);
                                bodyTitle.requestFocus();
                            });

                        }
                ).start();
            }
        }
    }

    @Override
    public void showPrediction(Prediction prediction) {
        if(getView() != null) {
            // The outgoing prediction is pushed before the field is replaced, so onBackPressed can
            // restore it.
            predictions.add(this.prediction);
            this.prediction = prediction;
            bindPrediction(prediction, getView());
        }
        else {
            // With no view from getView(), the host activity is finished instead of binding.
            getActivity().finish();
        }
    }

    public void bindPrediction(final Prediction prediction, View rootView) {
        // The favorite decides which body gets the main layouts, and seeds selectedTagId when
        // nothing is pending, so by default its card is the one expanded.
        final Tagtegory mainTagtegory = AppPreferences.getInstance(getContext()).getFavoriteTagtegory();
        if(selectedTagId == -1 && mainTagtegory != null) {
            selectedTagId = mainTagtegory.getId();
        }

        LinearLayout llPredictionMainSymbols = rootView.findViewById(R.id.mainSymbolContainer);
        // Both containers are cleared because bindPrediction runs again on showPrediction, reload
        // and back; otherwise old cards would stay beside the new ones.
        llPredictionMainSymbols.removeAllViews();
        LinearLayout llPredictionOtherSymbols = rootView.findViewById(R.id.otherSymbolsContainer);
        llPredictionOtherSymbols.removeAllViews();

        // These toolbar views belong to the host activity, which must be a MainActivity for the
        // cast below to succeed.
        TextView tvToolbarTitle = getActivity().findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText(((MainActivity)getActivity()).getCurrentCategory());

        TextView tvToolbarDate = getActivity().findViewById(R.id.tvToolbarDate);
        String fechaTexto = "";
        StringFormatter formatter = new StringFormatter();
        // The toolbar date depends on the prediction type and is always formatted in the
        // Europe/Madrid zone. Type 1 gives day and month name, 2 a seven-day range, 3 the
        // capitalized month name, and any other value the year alone.
        if(prediction.getPredictionType() == 1) {
            SimpleDateFormat formatoParaFecha = new SimpleDateFormat("dd MMMM", Locale.getDefault());
            formatoParaFecha.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
            fechaTexto = formatoParaFecha.format(prediction.getDate());
        }
        else if(prediction.getPredictionType() == 2) {
            SimpleDateFormat formatoDia = new SimpleDateFormat("dd", Locale.getDefault());
            formatoDia.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
            String dia1 = formatoDia.format(prediction.getDate());
            fechaTexto = dia1 + "-";

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(prediction.getDate());
            // Example for type 2: a start on the 3rd gives "03-" and the date six days later gives
            // "09" plus a month name. The month shown is the end date's.
            calendar.add(Calendar.DAY_OF_YEAR, 6);

            SimpleDateFormat formatoParaFecha = new SimpleDateFormat("dd MMMM", Locale.getDefault());
            formatoParaFecha.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
            String dia2 = formatoParaFecha.format(calendar.getTime());
            fechaTexto += dia2;
        }
        else if(prediction.getPredictionType() == 3){
            SimpleDateFormat formatoParaFecha = new SimpleDateFormat("MMMM", Locale.getDefault());
            formatoParaFecha.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
            fechaTexto = formatter.capitalize(formatoParaFecha.format(prediction.getDate()));
        }
        else {
            SimpleDateFormat formatoParaFecha = new SimpleDateFormat("yyyy", Locale.getDefault());
            formatoParaFecha.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
            fechaTexto = formatoParaFecha.format(prediction.getDate());
        }
        tvToolbarDate.setText(fechaTexto);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Public link: the url_site string, the category slug, a slash, then the prediction slug.
        String url = getResources().getString(R.string.url_site) + prediction.getCategory().getSlug() + "/" + prediction.getSlug();

        // One listener is shared by every card's share icon; it sends the prediction_share text
        // and the link as plain text.
        View.OnClickListener shareListener = view -> {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(
                    Intent.EXTRA_TEXT,
                    getResources().getString(R.string.prediction_share) + " \uD83D\uDCAB " + url
            );
            share.setType("text/plain");
            startActivity(share);
        };

        // count starts at 1 and grows only after non-main cards. After the second non-main card it
        // is 3 and the first ad row follows, then rows follow the fifth, the eighth and so on.
        int count = 1;
        for (SignPrediction body : prediction.getBodies()) {
            View expandableCard;
            View headerView;
            View contentView;
            LinearLayout llParent;

            boolean isMain = false;
            // A body is main when its tagtegory id equals the favorite's; its card uses the _main
            // layouts and goes into mainSymbolContainer.
            if(mainTagtegory != null && body.getTagtegoryId() == mainTagtegory.getId()){
                expandableCard = LayoutInflater.from(getContext()).inflate(R.layout.expandable_card_main, null);
                headerView = LayoutInflater.from(getContext()).inflate(R.layout.prediction_body_header_main, null);
                isMain = true;
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.prediction_body_content_main, null);
            }
            else {
                expandableCard = LayoutInflater.from(getContext()).inflate(R.layout.expandable_card, null);
                headerView = LayoutInflater.from(getContext()).inflate(R.layout.prediction_body_header, null);
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.prediction_body_content, null);
            }
            llParent = expandableCard.findViewById(R.id.llCardExpandable);

            final ImageView arrow = headerView.findViewById(R.id.ivBodyHeader);
            final TextView bodyTitle = headerView.findViewById(R.id.tvBodyHeader);
            ImageView symbol = headerView.findViewById(R.id.ivHeaderSymbol);

            Uri uri = Uri.parse("");
            // The main card shows the favorite tagtegory's alternate image; other cards show the
            // body's image URL when it has one.
            if(isMain) {
                uri = Uri.parse(mainTagtegory.getAltImage());
            }
            else if(body.getImageUrl() != null) {
                uri = Uri.parse(body.getImageUrl());
            }
            // The single request built in onCreate(Bundle) is reused for every card's symbol.
            pictureRequest.load(uri).into(symbol);

            // The main card is titled with the favorite tagtegory's name instead of the body
            // title.
            String body_title = isMain ? mainTagtegory.getName() : body.getTitle();
            bodyTitle.setText(body_title);

            llParent.addView(headerView);

            // Each card gets its own ExpandableRelativeLayout, which the header click toggles and
            // scrollToBody may expand.
            final ExpandableRelativeLayout expandableLayout = new ExpandableRelativeLayout(getContext());
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            expandableLayout.setLayoutParams(parentParams);
            expandableLayout.setDuration(400);
            expandableLayout.setInterpolator(new AccelerateInterpolator());
            expandableLayout.setOrientation(ExpandableRelativeLayout.VERTICAL);

            TextView content = contentView.findViewById(R.id.wvBodyContent);
            // LinkMovementMethod makes links in the HTML body respond to taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());

            if(body != null) {
                Spanned spanned = null;
                // From API 24 the mode-taking fromHtml is used; older devices use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(body.getContent(),Html.FROM_HTML_MODE_LEGACY);
                }
                else {
                    spanned = Html.fromHtml(body.getContent());
                }
                // Trailing newlines are trimmed from the converted text before it is shown.
                CharSequence noEndSpaces = formatter.trimTrailingNewlines(spanned);
                content.setText(noEndSpaces);
            }

            View share = contentView.findViewById(R.id.ivPredictionShare);
            share.setOnClickListener(shareListener);

            TextView next = contentView.findViewById(R.id.tvPredictionNext);
            next.setText(((MainActivity)getActivity()).getNextButtonText());
            next.setOnClickListener(
                    view -> {
                        // The next button asks MainActivity to select the next tab and stores this
                        // body's tagtegory in selectedTagId. The next scrollToBody call with a
                        // matching body then expands that card.
                        MainActivity mainActivity = (MainActivity)getActivity();
                        mainActivity.selectNextTab();
                        selectedTagId = body.getTagtegoryId();
                    }
            );

            expandableLayout.addView(contentView);

            headerView.setOnClickListener(
                    view -> {
                        expandableLayout.toggle();
                        // The arrow resource is set after toggle() and before the animation starts, so
                        // the drawable started below is the new one.
                        arrow.setImageResource(expandableLayout.isExpanded() ? R.drawable.ic_animated_arrow_up : R.drawable.ic_animated_arrow_down);
                        // Up to API 23 (M) the drawable is cast to AnimatedVectorDrawableCompat and given an
                        // ArrowAnimationCallback; later versions cast it to the platform
                        // AnimatedVectorDrawable. Either cast fails if the resource inflates as
                        // another type.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                            AnimatedVectorDrawableCompat drawable = (AnimatedVectorDrawableCompat) arrow.getDrawable();
                            drawable.registerAnimationCallback(new ArrowAnimationCallback(this, drawable, arrow, expandableLayout));

                            drawable.start();
                        } else {
                            ((AnimatedVectorDrawable) arrow.getDrawable()).start();
                        }
                    }
            );

            llParent.addView(expandableLayout);

            if(isMain) {
                llPredictionMainSymbols.addView(expandableCard);
            }
            else {
                llPredictionOtherSymbols.addView(expandableCard);
                // Only non-main cards advance count, so the main card never shifts ad placement.
                count++;
            }

            // An ad row after every third non-main card, except after the last one
            if(!isMain && count != prediction.getBodies().size() && count % adRowSpacing == 0) {
                // The container is passed only for layout params; the row is attached by the
                // addView call below.
                View predictionAdView = LayoutInflater.from(getContext()).inflate(R.layout.row_prediction_ad, llPredictionOtherSymbols, false);
                AdView ad = predictionAdView.findViewById(R.id.adViewPrediction);
                ad.loadAd(adRequest);
                llPredictionOtherSymbols.addView(predictionAdView);
            }

            NestedScrollView nsvPrediction = rootView.findViewById(R.id.nsvPrediction);

            // View.post defers this until the card is attached and the current bind has returned.
            // PredictionUpdater gets the fragment plus the values scrollToBody takes, with isMain
            // in the isFirst slot.
            expandableCard.post(new PredictionUpdater(this, nsvPrediction, body, expandableLayout, isMain, bodyTitle));
        }


        // The video block appears only when the prediction has a video source, and it is appended
        // after the main card.
        if(prediction.getVideoSrc() != null) {
            View youtubeView = LayoutInflater.from(getContext()).inflate(R.layout.youtube_video, llPredictionMainSymbols, false);
            FrameLayout video = youtubeView.findViewById(R.id.flPredictionYoutube);
            ImageView videoImage = youtubeView.findViewById(R.id.ivPredictionYoutube);

            YoutubeHelper youtubeHelper = new YoutubeHelper();
            String idVideo = youtubeHelper.getVideoId(prediction.getVideoSrc());
            // The thumbnail URL is built from the extracted video id; a click on the frame opens
            // the video through YoutubeHelper.
            Uri videoUri = Uri.parse("https://img.youtube.com/vi/" + idVideo + "/mqdefault.jpg");
            Glide.with(this).load(videoUri).into(videoImage);

            video.setOnClickListener(view -> youtubeHelper.openVideo(getContext(), idVideo));

            llPredictionMainSymbols.addView(youtubeView);
        }
    }

    @Override
    public void reload() {
        // Rebinds the current prediction without pushing it onto the stack, and finishes the
        // activity when there is no view.
        if(getView() != null) {
            bindPrediction(prediction, getView());
        }
        else {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        predictions = new ArrayList<>();
        Bundle arguments = getArguments();
        prediction = arguments != null ? (Prediction) arguments.getSerializable("prediction") : null;

        pictureRequest = GlideUtils
                .getRequestManager(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .addListener(new SvgRequestListener());
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when a previous prediction exists and there is a view to bind it
        // into; false leaves the press to the caller.
        if(!predictions.isEmpty() && getView() != null) {
            // Pops the newest entry, so repeated presses walk back through showPrediction calls in
            // reverse order.
            Prediction previous = predictions.remove(predictions.size() - 1);
            bindPrediction(previous, getView());
            prediction = previous;
            return true;
        }

        return false;
    }

}
