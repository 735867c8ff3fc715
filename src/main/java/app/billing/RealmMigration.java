package app.billing;

import io.realm.d0;
import io.realm.i0;
import io.realm.i_2;
import io.realm.k0;

/**
 * Most steps check whether a class or field already exists, so schemas that already carry part of
 * a change are not altered twice.
 */
public class RealmMigration implements d0 {
    private void addFavoriteField(k0 schema, long oldVersion) {
        if (oldVersion <= 15) {
            i0 table = schema.c("DownloadedVideo");
            if (table != null) {
                table.a("favorite", boolean.class);
            }
        }
    }

    private void createPlayListTables(k0 schema, long oldVersion) {
        // Only schemas at version 7 or below get the playlist classes. An existing PlayList is
        // reused rather than recreated.
        if (oldVersion <= 7) {
            i0 table = schema.c("PlayList");
            if (table == null) {
                table = schema.b("PlayList").a("image", String.class).a("name", String.class).a("id", String.class, i_2.PRIMARY_KEY);
            }
            if (table != null) {
                schema.b("SavedPlayLists").a("id", int.class, i_2.PRIMARY_KEY).a("playLists", table);
            }
        }
    }

    private void updateDownloadedVideoSchema(k0 schema, long oldVersion) {
        i0 table = schema.c("DownloadedVideo");
        if (!schema.a("Subtitle")) {
            i0 subtitleTable = schema.b("Subtitle").a("lang", String.class).a("url", String.class);
            if (!table.e("subtitles")) {
                table.a("subtitles", subtitleTable);
            }
        }
        if (!table.e("mimeType")) {
            table.a("mimeType", String.class);
        }
        // Both branches end with a streamUrl field: an existing url field is carried over under
        // that name, otherwise a new String field is added.
        if (oldVersion <= 7) {
            table.a("youtubeVideoID", "id");
            table.f("youtubePlayListID");
            table.a("downloadUrl", String.class);
            if (table.e("url")) {
                table.a("url", "streamUrl");
            } else {
                table.a("streamUrl", String.class);
            }
        }
    }

    @Override // io.realm.d0
    public void migrate(io.realm.h_2 realm, long oldVersion, long newVersion) {
        k0 schema = realm.y();
        // Every change below is gated on versions under 16; a schema at 16 or later passes through
        // untouched.
        if (oldVersion < 16) {
            // DownloadedVideo is reworked before addFavoriteField touches it. PlayList must exist
            // before SavedPlayLists, which links to it.
            updateDownloadedVideoSchema(schema, oldVersion);
            createPlayListTables(schema, oldVersion);
            addFavoriteField(schema, oldVersion);
            // Each class is created only if absent, so migrating from any version below 16 ends
            // with the same set of classes.
            if (!schema.a("DefaultSubtitle")) {
                schema.b("DefaultSubtitle").a("lang", String.class, i_2.PRIMARY_KEY).a("enabled", boolean.class);
            }
            if (!schema.a("Country")) {
                schema.b("Country").a("id", int.class, i_2.PRIMARY_KEY).a("titleEn", String.class).a("titleAr", String.class).a("title", String.class).a("flag", String.class).a("countryCode", String.class);
            }
            if (!schema.a("Profile")) {
                schema.b("Profile").a("mAge", long.class).a("mEmail", String.class).a("mFirstName", String.class).a("mLastName", String.class).a("mFullName", String.class).a("mProfession", String.class).a("mToken", String.class).a("mID", int.class, i_2.PRIMARY_KEY);
            } else {
                // An existing Profile keeps its data. Old id, token, email and birthday fields are
                // carried over into the m-prefixed names, and missing fields are added empty.
                i0 profile = schema.c("Profile");
                if (!profile.e("mFirstName")) {
                    profile.a("mFirstName", String.class);
                }
                if (!profile.e("mLastName")) {
                    profile.a("mLastName", String.class);
                }
                if (!profile.e("mFullName")) {
                    profile.a("mFullName", String.class);
                }
                if (!profile.e("mProfession")) {
                    profile.a("mProfession", String.class);
                }
                if (!profile.e("mID")) {
                    if (profile.e("id")) {
                        profile.a("id", "mID");
                        profile.a("mID");
                    } else {
                        profile.a("mID", long.class, i_2.PRIMARY_KEY);
                    }
                }
                if (!profile.e("mToken")) {
                    if (profile.e("token")) {
                        profile.a("token", "mToken");
                    } else {
                        profile.a("mToken", String.class);
                    }
                }
                if (!profile.e("mEmail")) {
                    if (profile.e("email")) {
                        profile.a("email", "mEmail");
                    } else {
                        profile.a("mEmail", String.class);
                    }
                }
                if (!profile.e("mAge")) {
                    // The old birthday field becomes mAge, so mAge keeps whatever values birthday
                    // held.
                    if (profile.e("birthday")) {
                        profile.a("birthday", "mAge");
                    } else {
                        profile.a("mAge", long.class);
                    }
                }
            }
            if (!schema.a("Token")) {
                schema.b("Token").a("token", String.class, i_2.PRIMARY_KEY);
            }
        }
    }
}
