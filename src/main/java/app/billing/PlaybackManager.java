package app.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.briderio.app.models.database.DownloadedVideo;

import app.ui.base.AppContext;
import app.util.NetworkUtils;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;

/**
 * Manages playback for a list of {@link DownloadedVideo}.
 *
 * <p>This class keeps the {@link SimpleExoPlayer} and the
 * {@link CastPlayer} in sync. It also handles requests from the
 * user interface to play items, move between items and to release the players.
 */
public final class PlaybackManager implements
        EventListener,
        SessionAvailabilityListener,
        Player.EventListener {

    // Data source factory created with the application context; not used further.
    private static final DefaultDataSourceFactory mediaDataSourceFactory =
            new DefaultDataSourceFactory(AppContext.getContext(), "PlayerApp");

    // Tracks the selected timeline item in the players.
    private int currentIndex;
    // Whether the whole queue has to be loaded on the cast player at the next seek.
    private boolean pendingCastLoad;

    /**
     * Only told about real changes; setCurrentIndex skips the call when the index is unchanged.
     */
    private final IndexListener listener;

    // The player that is currently in use.
    private Player currentPlayer;

    // For local playback.
    private final SimpleExoPlayer localPlayer;
    /**
     * Used for subtitle selection overrides and by the EventLogger added in setPlayer.
     */
    private DefaultTrackSelector trackSelector;
    // Logs the local player's events while it is the active player.
    private final EventLogger eventLogger;

    // For remote playback.
    private final CastPlayer castPlayer;

    /**
     * Visible only while the local player is current; setPlayer hides it for the cast player.
     */
    private final PlayerView playerView;
    /**
     * Bound once to the cast player here; setPlayer only changes which controls are shown.
     */
    private final PlayerControlView controlView;

    // The playlist to play.
    private final ArrayList<DownloadedVideo> videos;
    /**
     * Local playlist. Index i here, in videos and in the cast queue all refer to the same item,
     * because addVideo appends to each in step (here through addedSources).
     */
    private final ConcatenatingMediaSource mediaSource;
    /**
     * Sources of the videos added since the last seek. They reach mediaSource together at the
     * next seek, so the playback thread never sees a part of the queue that the seek goes into.
     */
    private final ArrayList<MediaSource> addedSources = new ArrayList<>();
    /**
     * Builds a new DefaultDataSourceFactory for each video and subtitle source.
     */
    private Context context;

    /**
     * The Format of each subtitle language, passed to the subtitle source and used in
     * selectSubtitleLanguage to find the track of that language.
     */
    private static final Format formatEn =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "en");
    private static final Format formatAr =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "ar");
    private static final Format formatNl =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "nl");
    private static final Format formatFr =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "fr");
    private static final Format formatDu =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "du");
    private static final Format formatJa =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "ja");
    private static final Format formatKu =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "ku");
    private static final Format formatMy =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "my");
    private static final Format formatEs =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "es");
    private static final Format formatSv =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "sv");
    private static final Format formatTr =
            Format
                    .createTextSampleFormat(/* id= */ null,
                            MimeTypes.APPLICATION_SUBRIP,
                            Format.NO_VALUE,
                            /* language= */ "tr");

    /**
     * Creates a new manager for {@link SimpleExoPlayer}, {@link CastPlayer}, and {@link ConcatenatingMediaSource}.
     *
     * @param listener                The {@link IndexListener} for item selection events.
     * @param playerView              The view showing the local player.
     * @param controlView             The controls for the cast player.
     * @param localPlayer             The local player for playback.
     * @param trackSelector           The track selector of the local player.
     * @param context                 The context used to build media sources.
     * @param castContext             The context from which the cast session is obtained.
     */
    public PlaybackManager(
            IndexListener listener,
            PlayerView playerView,
            PlayerControlView controlView,
            SimpleExoPlayer localPlayer,
            DefaultTrackSelector trackSelector,
            Context context,
            CastContext castContext) {
        this.listener = listener;
        this.playerView = playerView;
        this.controlView = controlView;
        videos = new ArrayList<>();
        // Starts unset, so the first real index reaches the listener as a change from INDEX_UNSET.
        currentIndex = C.INDEX_UNSET;
        mediaSource = new ConcatenatingMediaSource();
        this.trackSelector = trackSelector;
        eventLogger = new EventLogger(trackSelector);

        // Setup the local player.
        this.localPlayer = localPlayer;
        // Both players report to this manager; the callbacks read currentPlayer, so the active
        // player decides the index.
        localPlayer.addListener(this);
        playerView.setPlayer(localPlayer);

        // Setup the cast player
        castPlayer = new CastPlayer(castContext);
        castPlayer.addListener(this);
        castPlayer.setSessionAvailabilityListener(this);

        // currentPlayer stays null until selectPlayer() or a session callback calls setPlayer.
        controlView.setPlayer(castPlayer);

        this.context = context;
    }

    /**
     * Creates a new manager for {@link SimpleExoPlayer}, {@link CastPlayer}, and {@link ConcatenatingMediaSource}.
     *
     * @param listener                The {@link IndexListener} for item selection events.
     * @param playerView              The view showing the local player.
     * @param controlView             The controls for the cast player.
     * @param localPlayer             The local player for playback.
     * @param trackSelector           The track selector of the local player.
     * @param context                 The context used to build media sources.
     * @param castContext             The context from which the cast session is obtained.
     * @return An initialized {@link PlaybackManager}.
     */
    public static PlaybackManager create(
            IndexListener listener,
            PlayerView playerView,
            PlayerControlView controlView,
            SimpleExoPlayer localPlayer,
            DefaultTrackSelector trackSelector,
            Context context, CastContext castContext) {
        // Same as the constructor; no extra setup is done.
        return new PlaybackManager(listener, playerView, controlView, localPlayer, trackSelector, context, castContext);
    }

    /**
     * Returns the index of the currently played item.
     */
    public int getCurrentIndex() {
        // INDEX_UNSET while the active player is idle or ended, and after release().
        return currentIndex;
    }

    /**
     * Uses the cast player when a cast session is available, else the local player.
     */
    public void selectPlayer() {
        // Calling this again with the same player does nothing, because setPlayer returns early.
        setPlayer(castPlayer.isCastSessionAvailable() ? castPlayer : localPlayer);
    }

    /**
     * Releases the manager and the players that it holds.
     */
    public void release() {
        // Set directly rather than through setCurrentIndex, so the listener is not told about the
        // reset.
        currentIndex = C.INDEX_UNSET;
        videos.clear();
        mediaSource.clear();
        // Detached before the cast player is torn down, so a later session callback cannot call
        // setPlayer on this manager.
        castPlayer.setSessionAvailabilityListener(null);
        castPlayer.release();
        playerView.setPlayer(null);
        localPlayer.release();
    }

    /**
     * Listener fires only when the index actually changes; repeating the same index is silent.
     */
    private void setCurrentIndex(int index) {
        int oldIndex = currentIndex;
        if (oldIndex != index) {
            currentIndex = index;
            listener.onIndexChanged(oldIndex, index);
        }
    }

    /**
     * Plays the item at the given index.
     */
    public void playItem(int itemIndex, boolean playWhenReady) {
        // TIME_UNSET starts the item from its default position instead of a fixed offset.
        seekItem(itemIndex, C.TIME_UNSET, playWhenReady);
    }

    @Override
    public void onCastSessionAvailable() {
        setPlayer(castPlayer); // Casting started.
    }

    @Override
    public void onCastSessionUnavailable() {
        setPlayer(localPlayer); // Casting ended.
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object o, int reason) {
        updateCurrentIndex();
        if (currentPlayer == castPlayer && timeline.isEmpty()) {
            // The cast player lost its queue: load the whole queue again on the next seek.
            pendingCastLoad = true;
        }
    }

    /**
     * Recomputed on every state change, so the listener sees INDEX_UNSET as soon as playback goes
     * idle or ends.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        updateCurrentIndex();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        updateCurrentIndex();
    }

    private void updateCurrentIndex() {
        int playbackState = currentPlayer.getPlaybackState();
        // Idle and ended both map to INDEX_UNSET; in any other state the index comes from the
        // active player.
        setCurrentIndex(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED
                ? C.INDEX_UNSET
                : currentPlayer.getCurrentWindowIndex());
    }

    /**
     * Returns null for INDEX_UNSET or an empty playlist. Any other index goes straight to
     * videos.get, so it must be within the playlist.
     */
    public DownloadedVideo getVideo(int index) {
        if (index == C.INDEX_UNSET) {
            return null;
        }
        if (videos.size() > 0) {
            return videos.get(index);
        }
        return null;
    }

    @SuppressLint("SwitchIntDef")
    private MediaSource buildMediaSource(DownloadedVideo videoDownload) {
        // The local file path wins. The stream URL is used only when the path is null or empty.
        Uri uri = Uri.parse(TextUtils.isEmpty(videoDownload.getFilePath()) ? videoDownload.getStreamUrl() : videoDownload.getFilePath());
        String mimeType = videoDownload.getMimeType();
        @C.ContentType
        int type;
        // Only "video/mp4" is accepted; every other type maps to -1 and throws below. A null MIME
        // type throws NullPointerException at this switch.
        switch (mimeType) {
            case "video/mp4":
                type = C.TYPE_OTHER;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case C.TYPE_OTHER:
                // Subtitles are merged only when online and the item has subtitles; otherwise the
                // plain video source below is returned.
                if (NetworkUtils.isConnected(AppContext.getContext()) && videoDownload.hasSubtitles()) {
                    // Slot 0 holds the video and each subtitle fills the next slot via ++j. With 3
                    // subtitles the array has 4 slots: video at 0, subtitles at 1 to 3.
                    MediaSource[] videoSources = new MediaSource[videoDownload.getSubtitles().size() + 1];
                    int j = 0;
                    videoSources[j] = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, "PlayerApp"))
                            .createMediaSource(uri);
                    SingleSampleMediaSource.Factory factory = new SingleSampleMediaSource.Factory(new DefaultDataSourceFactory(context, "PlayerApp"));
                    HashMap<String, String> subtitleMap = videoDownload.getSubtitleMap();
                    // HashMap iteration order decides subtitle slot order, so positions inside the
                    // merged source follow no fixed language order.
                    for (String key : subtitleMap.keySet()) {
                        switch (key) {
                            case "en":
                                videoSources[++j] = factory
                                        .createMediaSource(Uri.parse(subtitleMap.get(key)), formatEn, C.TIME_UNSET);
                                break;
                            case "ar":
                                videoSources[++j] = factory
                                        .createMediaSource(
                                                /* uri= */ Uri.parse(subtitleMap.get(key)),
                                                /* format= */ formatAr,
                                                /* durationUs= */ C.TIME_UNSET);
                                break;
                            case "nl":
                                videoSources[++j] = factory
                                        .createMediaSource(Uri.parse(subtitleMap.get(key)), formatNl, C.TIME_UNSET);
                                break;
                            case "fr":
                                videoSources[++j] = factory
                                        .createMediaSource(
                                                /* uri= */ Uri.parse(subtitleMap.get(key)),
                                                /* format= */ formatFr,
                                                /* durationUs= */ C.TIME_UNSET);
                                break;
                            case "du":
                                videoSources[++j] = factory
                                        .createMediaSource(Uri.parse(subtitleMap.get(key)), formatDu, C.TIME_UNSET);
                                break;
                            case "ja":
                                videoSources[++j] = factory
                                        .createMediaSource(
                                                /* uri= */ Uri.parse(subtitleMap.get(key)),
                                                /* format= */ formatJa,
                                                /* durationUs= */ C.TIME_UNSET);
                                break;
                            case "ku":
                                videoSources[++j] = factory
                                        .createMediaSource(Uri.parse(subtitleMap.get(key)), formatKu, C.TIME_UNSET);
                                break;
                            case "my":
                                videoSources[++j] = factory
                                        .createMediaSource(
                                                /* uri= */ Uri.parse(subtitleMap.get(key)),
                                                /* format= */ formatMy,
                                                /* durationUs= */ C.TIME_UNSET);
                                break;
                            case "es":
                                videoSources[++j] = factory
                                        .createMediaSource(Uri.parse(subtitleMap.get(key)), formatEs, C.TIME_UNSET);
                                break;
                            case "sv":
                                videoSources[++j] = factory
                                        .createMediaSource(
                                                /* uri= */ Uri.parse(subtitleMap.get(key)),
                                                /* format= */ formatSv,
                                                /* durationUs= */ C.TIME_UNSET);
                                break;
                            case "tr":
                                videoSources[++j] = factory
                                        .createMediaSource(Uri.parse(subtitleMap.get(key)), formatTr, C.TIME_UNSET);
                                break;
                        }
                    }
                    // Video and subtitle sources play together as one item of the concatenated
                    // playlist.
                    return new MergingMediaSource(videoSources);
                }
                return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, "PlayerApp"))
                        .createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + videoDownload.getMimeType());
            }
        }
    }

    /**
     * Adds a item to be played.
     *
     * @param videoDownload The video to add to the playlist.
     */
    public void addVideo(DownloadedVideo videoDownload) {
        // videos and mediaSource are appended in step (mediaSource at the next seek), so one index
        // addresses the same item in both.
        videos.add(videoDownload);
        addedSources.add(buildMediaSource(videoDownload));
        // The cast queue is only extended while casting. Otherwise it is rebuilt in full on the
        // next seek after switching to cast.
        if (currentPlayer == castPlayer) {
            castPlayer.addItems(new MediaQueueItem[]{toCastMediaItem(videoDownload)});
        }
    }

    public void setSubtitlesVisible(boolean isVisible) {
        // The subtitle view can be null. Hiding it leaves the selected subtitle track unchanged.
        View subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the {@link MediaQueueItem} defined by a {@link DownloadedVideo}.
     *
     * @param videoDownload The {@link DownloadedVideo}.
     * @return The {@link MediaQueueItem}.
     */
    private static MediaQueueItem toCastMediaItem(DownloadedVideo videoDownload) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, videoDownload.getTitle());
        // Always the stream URL, even when a local file path exists for this video.
        MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(videoDownload.getStreamUrl());
        // Buffered stream type, the type for on-demand video with a known duration.
        mediaInfoBuilder.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
        mediaInfoBuilder.setContentType("video/mp4");
        mediaInfoBuilder.setMetadata(metadata);
        return new MediaQueueItem.Builder(mediaInfoBuilder.build()).build();
    }

    // Internal methods.

    private Format getSubtitleFormat(String lang) {
        // A null or unlisted code yields null, which selectSubtitleLanguage treats as nothing to
        // do.
        if (lang == null) {
            return null;
        }
        switch (lang) {
            case "en":
                return formatEn;
            case "ar":
                return formatAr;
            case "nl":
                return formatNl;
            case "fr":
                return formatFr;
            case "du":
                return formatDu;
            case "ja":
                return formatJa;
            case "ku":
                return formatKu;
            case "my":
                return formatMy;
            case "es":
                return formatEs;
            case "sv":
                return formatSv;
            case "tr":
                return formatTr;
        }
        return null;
    }

    private void setPlayer(Player player) {
        // Switching to the player already in use changes nothing, including visibility and the
        // queue.
        if (currentPlayer == player) {
            return;
        }

        if (player == localPlayer) {
            playerView.setVisibility(View.VISIBLE);
            localPlayer.addAnalyticsListener(eventLogger);
            controlView.hide();
        } else {
            localPlayer.removeAnalyticsListener(eventLogger);
            playerView.setVisibility(View.GONE);
            controlView.show();
        }

        // Player state management
        long playbackPositionMs = C.TIME_UNSET;
        int windowIndex = C.INDEX_UNSET;
        boolean playWhenReady = false;
        if (currentPlayer != null) {
            if (currentPlayer.getPlaybackState() != Player.STATE_ENDED) {
                playbackPositionMs = currentPlayer.getCurrentPosition();
                playWhenReady = currentPlayer.getPlayWhenReady();
                windowIndex = currentPlayer.getCurrentWindowIndex();
                // If the old player's window differs from currentIndex, currentIndex wins and
                // playback starts from the default position. For example, window 2 with
                // currentIndex 1 seeks to item 1 at TIME_UNSET.
                if (windowIndex != currentIndex) {
                    playbackPositionMs = C.TIME_UNSET;
                    windowIndex = currentIndex;
                }
            }
            currentPlayer.stop(true);
        }
        // Assigned before seekItem so the seek acts on the new player.
        currentPlayer = player;

        // Media queue management.
        pendingCastLoad = (player == castPlayer);
        if (player == localPlayer) {
            // The local player is prepared again with the same concatenated source each time it
            // becomes active.
            localPlayer.prepare(mediaSource);
        }
        if (windowIndex != C.INDEX_UNSET) {
            seekItem(windowIndex, playbackPositionMs, playWhenReady);
        }
    }

    private void seekItem(int index, long positionMs, boolean playWhenReady) {
        // The index is recorded first, in both branches.
        setCurrentIndex(index);
        mediaSource.addMediaSources(addedSources);
        addedSources.clear();
        if (pendingCastLoad) {
            // Load the whole queue on the cast player.
            MediaQueueItem[] castMediaQueue = new MediaQueueItem[videos.size()];
            for (int i = 0; i < castMediaQueue.length; i++) {
                castMediaQueue[i] = toCastMediaItem(videos.get(i));
            }
            // Cleared before loading, so later seeks only seek within the loaded queue.
            pendingCastLoad = false;
            // Starts at the requested item and position, with repeat off.
            castPlayer.loadItems(castMediaQueue, index, positionMs, Player.REPEAT_MODE_OFF);
        } else {
            currentPlayer.seekTo(index, positionMs);
            currentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    public void selectSubtitleLanguage(String subtitleLanguage) {
        Format format = getSubtitleFormat(subtitleLanguage);
        if (format == null) {
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Nothing is selected while no mapped track info is available.
        if (mappedTrackInfo != null) {
            // Subtitle tracks are looked up on renderer 2.
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(2);
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);
                // The subtitle source builds its own Format, so the track is found by its language.
                int trackIndex = C.INDEX_UNSET;
                for (int i = 0; i < trackGroup.length && trackIndex == C.INDEX_UNSET; i++) {
                    if (format.language.equals(trackGroup.getFormat(i).language)) {
                        trackIndex = i;
                    }
                }
                // The first matching group wins; later groups are not checked.
                if (trackIndex != C.INDEX_UNSET) {
                    DefaultTrackSelector.SelectionOverride selectionOverride =
                            new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
                    DefaultTrackSelector.ParametersBuilder trackSelectorParameters = trackSelector.buildUponParameters();
                    // Replaces any earlier override for renderer 2 with these groups.
                    trackSelectorParameters.setSelectionOverride(
                            /* rendererIndex= */ 2,
                            /* groups= */ trackGroups,
                            /* override= */ selectionOverride);
                    trackSelector.setParameters(trackSelectorParameters.build());
                    break;
                }
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    /**
     * Listener for item selection events.
     */
    public interface IndexListener {

        /**
         * Called when the selected item changed.
         *
         * @param previousIndex The previous index.
         * @param newIndex      The new index.
         */
        void onIndexChanged(int previousIndex, int newIndex);
    }
}
