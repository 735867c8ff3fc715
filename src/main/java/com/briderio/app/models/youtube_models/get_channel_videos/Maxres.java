package com.briderio.app.models.youtube_models.get_channel_videos;

/**
 * The "maxres" entry of Thumbnails; nothing reads its fields.
 */
public class Maxres {
}
