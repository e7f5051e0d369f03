package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/** The XMLTV reader behind the TV guide (EpgParser logs through android.util.Log). */
@RunWith(RobolectricTestRunner.class)
public class EpgParserTest {
    private static final long HOUR = 3600_000L;

    @Test
    public void readsXmltvTimesAndChannelNames() {
        assertEquals(1_700_000_000_000L, EpgParser.parseTime("20231114221320"));
        assertEquals(1_700_000_000_000L, EpgParser.parseTime("20231114221320 Z"));
        assertEquals(1_700_000_000_000L - HOUR, EpgParser.parseTime("20231114221320 +0100"));
        assertEquals(0L, EpgParser.parseTime("20231314221320 +0000"));
        assertEquals(0L, EpgParser.parseTime(" "));

        assertEquals("cafe", EpgParser.normalizeName("Café HD"));
        assertEquals("news", EpgParser.normalizeName("News (Backup 2)"));
        assertEquals("sport1", EpgParser.normalizeName("Sport 1 FHD"));
    }

    @Test
    public void keepsProgrammesNearNowSortedByStart() throws Exception {
        long now = System.currentTimeMillis() / 1000 * 1000;
        String xml = "<tv>"
                + "<channel id=\"bbc1\"><display-name> </display-name><display-name>BBC One</display-name></channel>"
                + "<channel id=\"bbc1.copy\"><display-name>BBC One</display-name></channel>"
                + programme("bbc1", now + HOUR, now + 2 * HOUR, "Later")
                + programme("bbc1", now - HOUR, now + HOUR, "Now <![CDATA[& then]]>")
                + programme("bbc1", now - 20 * HOUR, now - 13 * HOUR, "Too old")
                + programme("bbc1", now + 8 * 24 * HOUR, now + 8 * 24 * HOUR + HOUR, "Too far")
                + programme("bbc1", now, now + HOUR, "   ")
                + programme("unknown", now, now + HOUR, "Orphan")
                + "</tv>";
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));

        GuideData guide = EpgParser.parseGuide(parser);

        assertEquals("BBC One", guide.channelNames.get("bbc1"));
        // A display name shared by two channels stays with the first.
        assertEquals("bbc1", guide.nameToId.get("BBC One"));
        assertEquals("bbc1", guide.normalizedToId.getValue().get("bbcone"));

        List<Program> bbc = guide.entries.get("bbc1");
        assertEquals(2, bbc.size());
        assertEquals("Now & then", bbc.get(0).title);
        assertEquals(now - HOUR, bbc.get(0).start);
        assertEquals(now + HOUR, bbc.get(0).stop);
        assertEquals("BBC One", bbc.get(0).channel);
        assertEquals("Later", bbc.get(1).title);
        // Programmes of an undeclared channel keep the raw channel id as their label.
        assertEquals("unknown", guide.entries.get("unknown").get(0).channel);
    }

    private static String programme(String channel, long start, long stop, String title) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return "<programme channel=\"" + channel + "\" start=\"" + f.format(new Date(start)) + "\" stop=\""
                + f.format(new Date(stop)) + "\"><title lang=\"en\">" + title + "</title><desc>d</desc></programme>";
    }
}
