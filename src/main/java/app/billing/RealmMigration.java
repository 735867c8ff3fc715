/*
 * Upgrades the app's local Realm schema from any version below 16 to the current layout in one
 * pass. migrate runs the DownloadedVideo changes first, then the playlist tables and the favorite
 * flag, and then creates or patches the remaining classes. Most steps first check whether a class
 * or field already exists, so a database that already has part of the newer layout is brought
 * forward without re-adding those parts. Versions 16 and above pass through unchanged.
 */
package app.billing;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigration implements io.realm.RealmMigration {
    private void addFavoriteField(RealmSchema schema, long oldVersion) {
        // Applies to every old version from 0 through 15.
        if (oldVersion <= 15) {
            RealmObjectSchema table = schema.get("DownloadedVideo");
            // The class may be absent from the old schema, in which case nothing is added.
            if (table != null) {
                table.addField("favorite", boolean.class);
            }
        }
    }

    private void createPlayListTables(RealmSchema schema, long oldVersion) {
        if (oldVersion <= 7) {
            RealmObjectSchema table = schema.get("PlayList");
            // PlayList is created only if absent; an existing one is reused as the link target
            // below.
            if (table == null) {
                table = schema.create("PlayList").addField("image", String.class).addField("name", String.class).addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            }
            if (table != null && !schema.contains("SavedPlayLists")) {
                // SavedPlayLists holds a list of links to PlayList objects, so PlayList must exist
                // first.
                schema.create("SavedPlayLists").addField("id", int.class, FieldAttribute.PRIMARY_KEY).addRealmListField("playLists", table);
            }
        }
    }

    private void updateDownloadedVideoSchema(RealmSchema schema, long oldVersion) {
        // DownloadedVideo must already exist here, since table is used without a null check.
        RealmObjectSchema table = schema.get("DownloadedVideo");
        if (!schema.contains("Subtitle")) {
            RealmObjectSchema subtitleTable = schema.create("Subtitle").addField("lang", String.class).addField("url", String.class);
            // The subtitles list is added only in the run that creates the Subtitle class.
            if (!table.hasField("subtitles")) {
                table.addRealmListField("subtitles", subtitleTable);
            }
        }
        if (!table.hasField("mimeType")) {
            table.addField("mimeType", String.class);
        }
        // Schemas from version 7 or earlier used older field names. youtubeVideoID becomes id and
        // keeps its values, the playlist id is dropped and downloadUrl is added. url becomes
        // streamUrl, or streamUrl is added empty when url is absent.
        if (oldVersion <= 7) {
            table.renameField("youtubeVideoID", "id");
            table.removeField("youtubePlayListID");
            table.addField("downloadUrl", String.class);
            if (table.hasField("url")) {
                table.renameField("url", "streamUrl");
            } else {
                table.addField("streamUrl", String.class);
            }
        }
    }

    @Override // io.realm.RealmMigration
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion < 16) {
            updateDownloadedVideoSchema(schema, oldVersion);
            createPlayListTables(schema, oldVersion);
            addFavoriteField(schema, oldVersion);
            if (!schema.contains("DefaultSubtitle")) {
                schema.create("DefaultSubtitle").addField("lang", String.class, FieldAttribute.PRIMARY_KEY).addField("enabled", boolean.class);
            }
            if (!schema.contains("Country")) {
                schema.create("Country").addField("id", int.class, FieldAttribute.PRIMARY_KEY).addField("titleEn", String.class).addField("titleAr", String.class).addField("title", String.class).addField("flag", String.class).addField("countryCode", String.class);
            }
            if (!schema.contains("Profile")) {
                schema.create("Profile").addField("mAge", long.class).addField("mEmail", String.class).addField("mFirstName", String.class).addField("mLastName", String.class).addField("mFullName", String.class).addField("mProfession", String.class).addField("mToken", String.class).addField("mID", int.class, FieldAttribute.PRIMARY_KEY);
            } else {
                RealmObjectSchema profile = schema.get("Profile");
                if (!profile.hasField("mFirstName")) {
                    profile.addField("mFirstName", String.class);
                }
                if (!profile.hasField("mLastName")) {
                    profile.addField("mLastName", String.class);
                }
                if (!profile.hasField("mFullName")) {
                    profile.addField("mFullName", String.class);
                }
                if (!profile.hasField("mProfession")) {
                    profile.addField("mProfession", String.class);
                }
                if (!profile.hasField("mID")) {
                    if (profile.hasField("id")) {
                        profile.renameField("id", "mID");
                        // The renamed field becomes the primary key, matching the key used when
                        // Profile is created fresh.
                        profile.addPrimaryKey("mID");
                    } else {
                        profile.addField("mID", long.class, FieldAttribute.PRIMARY_KEY);
                    }
                }
                if (!profile.hasField("mToken")) {
                    if (profile.hasField("token")) {
                        profile.renameField("token", "mToken");
                    } else {
                        profile.addField("mToken", String.class);
                    }
                }
                if (!profile.hasField("mEmail")) {
                    if (profile.hasField("email")) {
                        profile.renameField("email", "mEmail");
                    } else {
                        profile.addField("mEmail", String.class);
                    }
                }
                if (!profile.hasField("mAge")) {
                    if (profile.hasField("birthday")) {
                        // A stored birthday value carries over into mAge through the rename.
                        profile.renameField("birthday", "mAge");
                    } else {
                        profile.addField("mAge", long.class);
                    }
                }
            }
            // Token uses its string value as the primary key, so each token is stored at most
            // once.
            if (!schema.contains("Token")) {
                schema.create("Token").addField("token", String.class, FieldAttribute.PRIMARY_KEY);
            }
        }
    }
}
