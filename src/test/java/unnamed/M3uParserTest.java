package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The playlist reader behind IPTV sources (M3uParser logs through android.util.Log). */
@RunWith(RobolectricTestRunner.class)
public class M3uParserTest {

    private static List<Channel> parse(String playlist, List<String> epgUrls) throws Exception {
        return M3uParser.parseM3u(new BufferedReader(new StringReader(playlist)), url -> {
            epgUrls.add((String) url);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void readsEntriesWithTheirAttributes() throws Exception {
        List<String> epgUrls = new ArrayList<>();
        List<Channel> channels = parse(
                "#EXTM3U url-tvg=\"http://guide.example/epg.xml\"\n"
                        + "#EXTINF:-1 tvg-id=\"news.uk\" tvg-name=\"News UK\" tvg-logo=\"http://logo.example/n.png\""
                        + " group-title=\"News\" http-user-agent=\"UA/1\", BBC News, Live \n"
                        + "http://stream.example/news.m3u8\n"
                        + "#EXTINF:0 group-title=\"Ignored\",Movies One\n"
                        + "#EXTGRP: Films \n"
                        + "#extvlcopt:http-user-agent=VLC/3.0=x\n"
                        + "\n"
                        + "http://stream.example/movie.ts\n"
                        + "http://stream.example/orphan.ts\n"
                        + "#EXTINF:-1,Plain\n"
                        + "rtmp://stream.example/plain\n",
                epgUrls);

        assertEquals(List.of("http://guide.example/epg.xml"), epgUrls);
        assertEquals(3, channels.size());

        Channel news = channels.get(0);
        // The name is everything after the first comma, trimmed.
        assertEquals("BBC News, Live", news.name);
        assertEquals("http://stream.example/news.m3u8", news.url);
        assertEquals("http://logo.example/n.png", news.logo);
        assertEquals("News", news.group);
        assertEquals("UA/1", news.userAgent);
        assertEquals("news.uk", news.tvgId);
        assertEquals("News UK", news.tvgName);

        // #EXTGRP after #EXTINF replaces group-title; #EXTVLCOPT gives the user agent after the first '='.
        Channel movie = channels.get(1);
        assertEquals("Movies One", movie.name);
        assertEquals("Films", movie.group);
        assertEquals("VLC/3.0=x", movie.userAgent);

        // A URL line without a preceding #EXTINF is dropped; attributes don't carry over.
        Channel plain = channels.get(2);
        assertEquals("Plain", plain.name);
        assertEquals("rtmp://stream.example/plain", plain.url);
        assertEquals("", plain.logo);
        assertEquals("", plain.group);
        assertEquals("", plain.userAgent);
    }

    @Test
    public void blankGuideUrlIsNotPassedOn() throws Exception {
        List<String> epgUrls = new ArrayList<>();
        List<Channel> channels = parse("#EXTM3U url-tvg=\"  \"\n#EXTINF:-1,A\nhttp://a.example/1\n", epgUrls);
        assertEquals(List.of(), epgUrls);
        assertEquals(1, channels.size());
    }
}
