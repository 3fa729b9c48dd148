// Stand-in radio station (the station's server cannot be had): builds what it streams: HLS playlists, ID3-tagged ADTS silence segments, a WAV header, PNG art.
package station;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class Media {
    static final int AAC_RATE = 48000;          // ADTS sampling_frequency_index 3
    static final int FRAMES_PER_SEGMENT = 96;   // 96 * 1024 samples = 2.048 s at 48 kHz
    static final long SEGMENT_MS = 2048;
    static final int WINDOW = 6;                // segments listed in the live playlist
    static final int WAV_RATE = 8000;           // PCM 16-bit mono

    // raw_data_block: SCE tag 0, global_gain 160, ics_info (long window, max_sfb 0, no prediction),
    // no pulse/TNS/gain control, then END (0b111): 32 bits exactly.
    private static final byte[] SILENT_SCE = {0x01, 0x40, 0x20, 0x07};

    private Media() {
    }

    static String playlist(long firstSegment, long count) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n");
        b.append("#EXT-X-MEDIA-SEQUENCE:").append(firstSegment).append('\n');
        for (long n = firstSegment; n < firstSegment + count; n++) {
            b.append("#EXTINF:2.048,\nseg").append(n).append(".aac\n");
        }
        return b.toString();
    }

    /** Segment n: an ID3v2.4 tag (transport stream timestamp, title, artist), then ADTS AAC-LC silence. */
    static byte[] segment(long n, String title, String artist) {
        long pts = (n * FRAMES_PER_SEGMENT * 1024L * 90000L / AAC_RATE) & ((1L << 33) - 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(id3(pts, title, artist));
        int length = 7 + SILENT_SCE.length;
        byte[] header = {(byte) 0xFF, (byte) 0xF1,             // sync, MPEG-4, layer 0, no CRC
                (byte) (0x40 | (3 << 2)),                       // AAC LC, 48000 Hz, channel config high bit 0
                (byte) (0x40 | (length >> 11)),                 // channel config 1 (mono), frame length bits 12-11
                (byte) (length >> 3), (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC}; // buffer fullness 0x7FF, 1 block
        for (int i = 0; i < FRAMES_PER_SEGMENT; i++) {
            out.writeBytes(header);
            out.writeBytes(SILENT_SCE);
        }
        return out.toByteArray();
    }

    private static byte[] id3(long pts, String title, String artist) {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
        frame(frames, "PRIV", ByteBuffer.allocate(owner.length + 8).put(owner).putLong(pts).array());
        frame(frames, "TIT2", text(title));
        frame(frames, "TPE1", text(artist));
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.writeBytes(new byte[]{'I', 'D', '3', 4, 0, 0});
        tag.writeBytes(syncsafe(frames.size()));
        tag.writeBytes(frames.toByteArray());
        return tag.toByteArray();
    }

    private static void frame(ByteArrayOutputStream out, String id, byte[] body) {
        out.writeBytes(id.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(syncsafe(body.length));
        out.writeBytes(new byte[2]); // no frame flags
        out.writeBytes(body);
    }

    private static byte[] text(String s) {
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(utf8.length + 1).put((byte) 3).put(utf8).array(); // encoding 3 = UTF-8
    }

    private static byte[] syncsafe(int v) {
        return new byte[]{(byte) (v >> 21 & 0x7F), (byte) (v >> 14 & 0x7F), (byte) (v >> 7 & 0x7F), (byte) (v & 0x7F)};
    }

    /** A canonical 44-byte WAV header for an endless PCM stream (data size near the 32-bit limit). */
    static byte[] wavHeader() {
        int dataSize = 0x7FFFF000;
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize + 36)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(WAV_RATE).putInt(WAV_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize).array();
    }

    /** Square art in one colour. */
    static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 128; y++) {
            for (int x = 0; x < 128; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
