/*
 * Shows a list of recognition hypotheses and returns the chosen one as the activity's result.
 * onCreateView cleans the texts and bolds the character positions where each one differs from the
 * others. It also wires retry and, when a custom URL is set, a PhraseSpotter that can switch the
 * content back to BaseSpeakFragment. onResume rebuilds a DragTouchListener on the list and the
 * title so the bottom panel can be dragged. onDestroyView animates the panel back to its minimum
 * height and clears every view reference.
 */
package ru.yandex.tellavik.gui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import config.SpeechOptions;
import ru.syreno.zeasn.tv.R;
import ru.yandex.tellavik.Error;
import ru.yandex.tellavik.Language;
import ru.yandex.tellavik.PhraseSpotter;
import ru.yandex.tellavik.PhraseSpotterListener;
import ru.yandex.tellavik.SoundFormat;
import ru.yandex.tellavik.internal.SKLog;
import ru.yandex.tellavik.util.SoundPlayer;

public final class HypothesesFragment extends Fragment {

    public static final String TAG = HypothesesFragment.class.getCanonicalName();

    @Nullable public TextView title; // инициализируется в onCreateView
    @Nullable public ListView listView; // инициализируется в onCreateView
    @Nullable public PhraseSpotter recognizer;
    /**
     * Replaced on each onResume. The old one is read only to carry its expanded state over.
     */
    @Nullable public DragTouchListener touchListener;

    @Override
    @Nullable public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.ysk_fragment_hypotheses, container, false);

        // consume clicks on the main area of the hypotheses fragment
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        String[] hypotheses = null;
        final Bundle bundle = this.getArguments();
        if (bundle != null) {
            hypotheses = bundle.getStringArray("HYPOTHESES_BUNDLE_KEY");
        }

        title = rootView.findViewById(R.id.clarify_title_text);

        listView = rootView.findViewById(R.id.hypotheses_list);
        // Without the array or the list view nothing is listed, but the spotter and retry setup
        // below still run.
        if (hypotheses != null && listView != null) {
            final FragmentActivity activity = getActivity();

            final int hypothesesLen = hypotheses.length;
            final List<String> hypothesesList = new ArrayList<>(hypothesesLen);
            // Each entry is trimmed, blank entries are dropped, and one trailing period is cut, so
            // "Hello." becomes "Hello". A lone "." passes the blank check and becomes an empty
            // string, which the comparison below matches with nothing. After a drop, indices in
            // hypothesesList no longer line up with the raw array.
            for (int i = 0, len = hypotheses.length; i < len; ++i) {
                final String hypothesis = hypotheses[i].trim();
                if (hypothesis.isEmpty()) {
                    continue;
                }

                final int indexOfPeriod = hypothesis.lastIndexOf(".");
                if (indexOfPeriod == hypothesis.length() - 1) {
                    hypothesesList.add(hypothesis.substring(0, indexOfPeriod));
                } else {
                    hypothesesList.add(hypothesis);
                }
            }

            // Maps an index in hypothesesList to the set of character positions to bold, gathered
            // from every pair that entry takes part in.
            final SparseArray<Set<Integer>> matchingPositions = new SparseArray<>();
            for (int i = 0; i < hypothesesList.size(); i++) {
                // j starts at i, so each entry is also compared with itself. Equal strings yield
                // an empty result and add nothing.
                for (int j = i; j < hypothesesList.size(); j++) {
                    final String a = hypothesesList.get(i);
                    final String b = hypothesesList.get(j);

                    // positions of differing characters (case-insensitive, at most 6) in both strings
                    final List<List<Integer>> result;
                    if (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
                        final String lowerA = a.toLowerCase(LocaleHelper.getLocale());
                        final String lowerB = b.toLowerCase(LocaleHelper.getLocale());
                        // Case-insensitive equality in LocaleHelper's locale gives no highlights
                        // for the pair.
                        if (lowerA.equals(lowerB)) {
                            result = new ArrayList<>(0);
                        } else {
                            final List<Integer> differencesA = new ArrayList<>(a.length());
                            final List<Integer> differencesB = new ArrayList<>(b.length());
                            final int lengthA = lowerA.length();
                            final int lengthB = lowerB.length();
                            int differences = 0;
                            // Characters are compared index by index, only up to the shorter
                            // length, and the scan stops after six mismatches. For example, "cat"
                            // vs "car" gives [2] for both, while "cat" vs "cats" gives no
                            // positions, because the extra letter lies past the shorter length.
                            for (int k = 0; k < lengthA && k < lengthB && differences < 6; k++) {
                                if (lowerA.charAt(k) != lowerB.charAt(k)) {
                                    differences++;
                                    differencesA.add(k);
                                    differencesB.add(k);
                                }
                            }
                            final List<List<Integer>> pair = new ArrayList<>(2);
                            pair.add(differencesA);
                            pair.add(differencesB);
                            result = pair;
                        }
                    } else {
                        result = new ArrayList<>(0);
                    }

                    // Only a differing pair returns two lists; equal or empty inputs leave the map
                    // untouched. Sets created here are stored back so that later pairs add to
                    // them.
                    if (result.size() == 2) {
                        Set<Integer> positionsA = matchingPositions.get(i);
                        Set<Integer> positionsB = matchingPositions.get(j);
                        if (positionsA == null) {
                            positionsA = new HashSet<>();
                        }
                        if (positionsB == null) {
                            positionsB = new HashSet<>();
                        }

                        positionsA.addAll(result.get(0));
                        positionsB.addAll(result.get(1));

                        matchingPositions.put(i, positionsA);
                        matchingPositions.put(j, positionsB);
                    }
                }
            }

            final List<Spannable> items = new ArrayList<>(hypothesesList.size());
            for (int i = 0; i < hypothesesList.size(); i++) {

                final Set<Integer> positions = matchingPositions.get(i);

                final SpannableStringBuilder hypothesis = new SpannableStringBuilder(hypothesesList.get(i));

                if (positions != null && !positions.isEmpty()) {
                    // Each position gets its own BOLD span covering exactly one character.
                    for (int position : positions) {
                        final Object bold = new StyleSpan(Typeface.BOLD);
                        hypothesis.setSpan(bold, position, position + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                items.add(hypothesis);
            }

            final Spannable[] array = items.toArray(new Spannable[items.size()]);
            // Adapter positions match hypothesesList, which the click listener reads by position.
            final ArrayAdapter adapter = new HypothesisAdapter(activity, array);
            listView.setAdapter(adapter);

            final String[] finalHypotheses = hypotheses;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // Reports and returns the cleaned text (trailing period removed) and its index
                    // in the filtered list, not in the raw array.
                    final String hypothesis = hypothesesList.get(position);

                    final HashMap<String, Object> data = new HashMap<>();
                    data.put("hypothesis_index", position);
                    data.put("hypothesis_text", hypothesis);
                    EventLoggerProvider.getEventLogger().reportEvent("ysk_gui_hypothesis_selected", data);

                    EventLoggerProvider.getEventLogger().logUiTimingsEvent("selectHypothesis");

                    getRecognizerActivity().finishWithResult(hypothesis);
                }
            });
        }

        // With a custom URL, a spotted phrase swaps the content back to BaseSpeakFragment. Errors
        // are only logged, and the screen-on flag is never touched here.
        final String url = SpeechOptions.DefaultsHolder.INSTANCE.customUrl;
        if (url != null) {
            final PhraseSpotterListener listener = new PhraseSpotterListener() {
                @Override
                public void onStarted(@NonNull PhraseSpotter recognizer) {
                }

                @Override
                public void onError(@NonNull PhraseSpotter recognizer, @NonNull Error error) {
                    SKLog.logMethod(error.toString());
                }

                @Override
                public void onPhraseSpotted(@NonNull PhraseSpotter recognizer, @NonNull String phrase, int confidence) {
                    SKLog.logMethod(phrase, confidence);
                    FragmentSwitcher.replaceFragment(getActivity(), BaseSpeakFragment.newInstance(true), BaseSpeakFragment.TAG);
                }
            };
            recognizer = new PhraseSpotter(url, Language.RUSSIAN.getValue(), null, listener, null, SoundFormat.OPUS, 24000, 0, 0L, 0L, false, false);
            recognizer.prepare();
        }

        final View retryText = rootView.findViewById(R.id.retry_text);
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLoggerProvider.getEventLogger().logButtonPressed("ysk_gui_button_repeat_pressed", null);
                EventLoggerProvider.getEventLogger().logUiTimingsEvent("retry");

                // Stops the spotter before the switch so it is not left listening while
                // BaseSpeakFragment starts.
                if (recognizer != null) {
                    recognizer.stop();
                }

                FragmentSwitcher.replaceFragment(getActivity(), BaseSpeakFragment.newInstance(true), BaseSpeakFragment.TAG);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // If the bottom panel is not already at the panel height, animates it there over 150 ms.
        // Each value goes to ViewHeightUpdater together with the panel's params and the content
        // height. The references are cleared afterwards, and the animator keeps running on its
        // own.
        final RecognizerActivity activity = getRecognizerActivity();

        final View bottomPanel = activity.controller.bottomPanel;

        final int freeHeight = ScreenUtils.getContentHeight(activity);
        final int minHeight = ScreenUtils.getPanelHeight(activity);
        if (bottomPanel.getHeight() != minHeight) {
            final ViewGroup.LayoutParams params = bottomPanel.getLayoutParams();

            final ValueAnimator animator = ValueAnimator.ofInt(params.height, minHeight);
            animator.setDuration(150);

            animator.addUpdateListener(new ViewHeightUpdater(this, params, bottomPanel, freeHeight));
            animator.start();
        }

        listView = null;
        title = null;
        recognizer = null;
        touchListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (recognizer != null) {
            recognizer.stop();
        }

        // onResume builds a new listener through setupTouchListener, which reads this one first.
    }

    @Override
    public void onResume() {
        super.onResume();

        // When autoPunctuate is set, plays the activity's extra sound buffer on every resume.
        if (SpeechOptions.DefaultsHolder.INSTANCE.autoPunctuate) {
            SoundPlayer.Holder.instance.play(getRecognizerActivity().soundBuffers.extraBuffer);
        }

        // Rebuilt on each resume, so the listener gets the current content and panel heights.
        setupTouchListener();

        EventLoggerProvider.getEventLogger().logUiTimingsEvent("openHypothesesScreen");

        // The spotter starts only with RECORD_AUDIO granted; otherwise it stays prepared but idle.
        if (recognizer != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            recognizer.start();
        }
    }

    /**
     * Uses one DragTouchListener on both the list and the title, so dragging either moves the
     * bottom panel. It does nothing when those views are null. expanded is true only if the
     * previous listener ended at its expanded translation; the new listener's constructor then
     * animates the panel to the full content height at once.
     */
    public void setupTouchListener() {
        final RecognizerActivity activity = getRecognizerActivity();

        final ViewGroup bottomPanel = getRecognizerActivity().controller.bottomPanel;

        final int freeHeight = ScreenUtils.getContentHeight(activity);
        if (listView != null && title != null) {
            final int panelHeight = ScreenUtils.getPanelHeight(activity);
            final boolean expanded = touchListener != null && touchListener.currentTranslation == touchListener.expandedTranslation;
            touchListener = new DragTouchListener(activity, listView, bottomPanel, freeHeight, panelHeight, expanded);
            listView.setOnTouchListener(touchListener);
            title.setOnTouchListener(touchListener);
        }
    }


    /**
     * getActivity is null when the fragment is detached. The cast requires the host to be a
     * RecognizerActivity.
     */
    public final RecognizerActivity getRecognizerActivity() {
        return (RecognizerActivity) getActivity();
    }

    /**
     * Inflates ysk_item_hypothesis only when no row is recycled and keeps its TextView in a
     * ViewHolder tag, so reused rows skip findViewById. Setting the Spannable keeps its bold
     * spans.
     */
    public static class HypothesisAdapter extends ArrayAdapter<Spannable> {
        public final Spannable[] items;

        public HypothesisAdapter(Context c, @NonNull Spannable[] items) {
            super(c, R.layout.ysk_item_hypothesis, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            final Context context = getContext();

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ysk_item_hypothesis, parent, false);

                holder = new ViewHolder();
                holder.hypothesisText = convertView.findViewById(R.id.hypothesis_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.hypothesisText.setText(items[position]);
            return convertView;
        }

        public static class ViewHolder {
            public TextView hypothesisText;
        }
    }
}
