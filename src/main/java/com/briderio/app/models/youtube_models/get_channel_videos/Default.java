package com.briderio.app.models.youtube_models.get_channel_videos;

/**
 * The "default" entry of Thumbnails; nothing reads its fields.
 */
public class Default {
}
