// Stand-in radio station (the station's server cannot be had): its on-air clock, a short song list that loops from an origin time.
package station;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class OnAir {
    /** One song of the list; seconds is its length on air, rgb the colour of its generated art. */
    public record Song(int index, String id, String title, String artist, String album, String genre, int seconds, int rgb) {
        public String artPath() {
            return "/art/" + id + ".png";
        }

        /** "title - artist", as the player composes it from the stream's ID3 tags. */
        public String onAirText() {
            return title + " - " + artist;
        }
    }

    /** One play of a song: startedAt in epoch ms, playNumber counts plays from 1 since the origin. */
    public record Play(Song song, long startedAt, long playNumber) {
        public long endsAt() {
            return startedAt + song.seconds() * 1000L;
        }
    }

    private static final String[][] LIST = {
            {"Harbour Lights", "The Tidewaters", "Salt and Signal", "Indie", "30", "E53935"},
            {"Midnight Frequency", "Nova Reyes", "Late Transmissions", "Synthpop", "24", "1E88E5"},
            {"Paper Planes", "Kofi and the Northern Line", "Highlife Sessions", "Highlife", "36", "43A047"},
            {"Slow River", "Ama Serwaa", "Quiet Hours", "Soul", "30", "FDD835"},
    };

    public final long origin;
    public final List<Song> songs;
    private final long loopMs;

    /** songSeconds > 0 gives every song that length; otherwise each keeps its own (24 to 36 s). */
    OnAir(long origin, int songSeconds) {
        this.origin = origin;
        List<Song> list = new ArrayList<>();
        long total = 0;
        for (String[] s : LIST) {
            int seconds = songSeconds > 0 ? songSeconds : Integer.parseInt(s[4]);
            String id = UUID.nameUUIDFromBytes((s[1] + " - " + s[0]).getBytes()).toString().replace("-", "");
            list.add(new Song(list.size(), id, s[0], s[1], s[2], s[3], seconds, Integer.parseInt(s[5], 16)));
            total += seconds * 1000L;
        }
        songs = List.copyOf(list);
        loopMs = total;
    }

    public Play playAt(long epochMs) {
        long t = epochMs - origin;
        long loop = Math.floorDiv(t, loopMs);
        long offset = Math.floorMod(t, loopMs);
        long begin = 0;
        for (Song s : songs) {
            long end = begin + s.seconds() * 1000L;
            if (offset < end) return new Play(s, origin + loop * loopMs + begin, loop * songs.size() + s.index() + 1);
            begin = end;
        }
        throw new IllegalStateException("offset past the loop");
    }

    public Song byId(String id) {
        for (Song s : songs) if (s.id().equals(id)) return s;
        return null;
    }
}
