package com.briderio.app.models;

/**
 * The "object" of VideoDownloadingEnvelope; nothing reads its fields.
 */
public class VideoDownloading {
}
