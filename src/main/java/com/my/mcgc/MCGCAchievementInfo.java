/*
 * Both loaders pass a stream to store, which reads it whole as UTF-8, parses a JSON array, hands
 * it to MCGCDatabaseHelper and closes the stream. I/O or parse failures become an unchecked
 * IllegalStateException for the bundled list but a checked MCGCException for the server list.
 */
package com.my.mcgc;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Loads the achievement-info list, the app's own or the MCGC server's, into the database. */
class MCGCAchievementInfo {

    static void loadFromResources() {
        try {
            store(MCGCAchievementInfo.class.getResourceAsStream("achievement_info.json"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the list from {@code <mcgc.server>/games/<gameId>/achievements}. */
    static void loadFromServerSync() throws MCGCException {
        String server = System.getProperty("mcgc.server");
        if (server == null)
            throw new MCGCException("mcgc.server is not set", null);
        try {
            // For a game id of 1 and mcgc.server set to file:stubs/mcgc-server, this opens
            // file:stubs/mcgc-server/games/1/achievements.
            store(new URL(server + "/games/" + MCGC.gameId() + "/achievements").openStream());
        } catch (IOException | JSONException e) {
            throw new MCGCException("The list cannot be loaded", e);
        }
    }

    private static void store(InputStream list) throws IOException, JSONException {
        try (list) {
            MCGCDatabaseHelper.storeAchievementInfoList(new JSONArray(new String(list.readAllBytes(), "UTF-8")));
        }
    }
}
