package com.briderio.app.models.youtube_models.get_channel_videos;

/**
 * The "high" entry of Thumbnails; nothing reads its fields.
 */
public class High {
}
