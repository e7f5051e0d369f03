/*
 * Holds shared regexes, word lists and a country alias table, plus static helpers that turn titles
 * and media file names into comparable keys. normalizeTitle lower-cases a title, drops bracketed
 * groups and quality tags, and glues the remaining alphanumeric tokens together. parseCountryTag
 * peels up to two leading prefixes off a name, keeps the first as a country code and hands the
 * rest to normalizeTitle. parseFileName strips release noise from a file name and returns the
 * title, a year and an episode flag. similarity compares two strings through the token sets that
 * tokenize builds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.text.RegexOption;

public abstract class IptvConstants {
    public static final RegexPattern vodPattern = new RegexPattern("(?i)vod|movie|series|cinema");
    public static final RegexPattern adultPattern = new RegexPattern("(?i)\\bxxx\\b|adult|porn|18\\+|jav");
    /**
     * Built once in the static block below, with a connect timeout of 10 and a read timeout of 20
     * in the builder's units.
     */
    public static final HttpClient cache;

    static {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.connectTimeout(10L);
        builder.readTimeout(20L);
        cache = new HttpClient(builder);
    }

    /**
     * Words that tokenize discards; all are lower-case because tokens are lower-cased before
     * lookup.
     */
    public static final Set stopWords = Sets.fromArray(new String[]{"the", "a", "an", "and", "of", "in", "on", "for", "to", "hd", "4k", "fhd", "uhd", "xxx", "porn", "vol", "part", "uncensored", "censored"});
    /**
     * Tokens that normalizeTitle drops; only whole tokens match, so '1080p' is dropped but
     * '1080px' is kept.
     */
    public static final Set qualityTags = Sets.fromArray(new String[]{"hd", "hdtv", "fhd", "uhd", "sd", "2k", "4k", "8k", "hq", "lq", "raw", "hevc", "h264", "h265", "1080p", "1080i", "1080", "720p", "720", "480p", "2160p", "2160", "vip", "backup", "alt", "multi"});
    /**
     * Maps country aliases to a short code; keys must be lower-case letters, 2 to 14 long, because
     * parseCountryTag only looks up prefixes captured by [a-z]{2,14}.
     */
    public static final Map countryCodes = MapUtils.mapOf(new SizeEntry[]{new SizeEntry("uk", "uk"), new SizeEntry("gb", "uk"), new SizeEntry("england", "uk"), new SizeEntry("unitedkingdom", "uk"), new SizeEntry("us", "us"), new SizeEntry("usa", "us"), new SizeEntry("unitedstates", "us"), new SizeEntry("ca", "ca"), new SizeEntry("canada", "ca"), new SizeEntry("pt", "pt"), new SizeEntry("portugal", "pt"), new SizeEntry("fr", "fr"), new SizeEntry("france", "fr"), new SizeEntry("es", "es"), new SizeEntry("spain", "es"), new SizeEntry("espana", "es"), new SizeEntry("de", "de"), new SizeEntry("germany", "de"), new SizeEntry("deutschland", "de"), new SizeEntry("it", "it"), new SizeEntry("italy", "it"), new SizeEntry("italia", "it"), new SizeEntry("nl", "nl"), new SizeEntry("netherlands", "nl"), new SizeEntry("be", "be"), new SizeEntry("belgium", "be"), new SizeEntry("br", "br"), new SizeEntry("brazil", "br"), new SizeEntry("brasil", "br"), new SizeEntry("tr", "tr"), new SizeEntry("turkey", "tr"), new SizeEntry("pl", "pl"), new SizeEntry("poland", "pl"), new SizeEntry("ro", "ro"), new SizeEntry("romania", "ro"), new SizeEntry("ru", "ru"), new SizeEntry("russia", "ru"), new SizeEntry("in", "in"), new SizeEntry("india", "in"), new SizeEntry("id", "id"), new SizeEntry("indonesia", "id"), new SizeEntry("au", "au"), new SizeEntry("australia", "au"), new SizeEntry("ie", "ie"), new SizeEntry("ireland", "ie"), new SizeEntry("ch", "ch"), new SizeEntry("at", "at"), new SizeEntry("se", "se"), new SizeEntry("no", "no"), new SizeEntry("dk", "dk"), new SizeEntry("fi", "fi"), new SizeEntry("gr", "gr"), new SizeEntry("greece", "gr"), new SizeEntry("mx", "mx"), new SizeEntry("mexico", "mx"), new SizeEntry("ar", "ar"), new SizeEntry("argentina", "ar")});
    /**
     * Stored upper-case, so a lookup only matches an extension that is already upper-cased.
     */
    public static final Set imageExtensions = Sets.fromArray(new String[]{"PNG", "WEBP", "JPEG", "JPG", "GIF"});
    public static final RegexPattern partSuffixPattern = new RegexPattern("(?i)[-_.\\s]+(?:leak|uncensored|uncut|uc|c|ch|hd|fhd|uhd|4k|part\\s*\\d+|p\\d+|cd\\d+|disc\\d+)");
    public static final RegexPattern episodePattern = new RegexPattern("[Ss]\\d{1,2}[ ._-]?[Ee]\\d{1,3}");
    public static final RegexPattern langPrefixPattern = new RegexPattern("^(\\[|\\(|\\|)?[A-Z]{2}(\\]|\\)|\\|)?[:\\s\\-]+");
    public static final RegexPattern seasonPattern = new RegexPattern("(?i)\\bseason[ ._]?\\d{1,2}\\b");
    /**
     * Case-insensitive resolution, codec, source, audio and release terms that parseFileName
     * blanks out; the extended variant below adds generic terms such as web, hd and 5.1.
     */
    public static final RegexPattern qualityPattern = new RegexPattern("\\b(480|720|1080|2160)[pi]?\\b|\\b(x264|x265|h264|h265|hevc|av1|vp9|divx|xvid)\\b|\\b(hdtv|web[-]?dl|webrip|bluray|blu-ray|bdrip|brrip|dvdrip|cam|ts|tc)\\b|\\b(remux|atmos|truehd|dts|ddp|dd|aac\\d?|mp3|flac)\\b|\\b(multi|dual|subbed|subs|internal|proper|repack)\\b|\\b(10bit|8bit|sdr|hdr|hdr10|dolby)\\b|\\b(nordic|vostfr|dubbed|amzn|dsnp|hmax|atvp)\\b", RegexOption.IGNORE_CASE);
    public static final RegexPattern qualityPatternExtended = new RegexPattern("\\b(480|720|1080|2160)[pi]?\\b|\\b(x264|x265|h264|h265|hevc|av1|vp9|divx|xvid)\\b|\\b(hdtv|web[-]?dl|webrip|bluray|blu-ray|bdrip|brrip|dvdrip|cam|ts|tc)\\b|\\b(remux|atmos|truehd|dts|ddp|dd|aac\\d?|mp3|flac)\\b|\\b(multi|dual|subbed|subs|internal|proper|repack)\\b|\\b(10bit|8bit|sdr|hdr|hdr10|dolby)\\b|\\b(nordic|vostfr|dubbed|amzn|dsnp|hmax|atvp)\\b|\\b(web|dvd|bd|uhd|4k|fhd|hd|sd|hdrip|hdts|x265|10-bit|5\\.1)\\b", RegexOption.IGNORE_CASE);
    public static final RegexPattern bracketPattern = new RegexPattern("\\[([^\\]]*)\\]");
    /**
     * Matches channel layouts such as '5.1' or 'DDP 7 1', with an optional codec prefix;
     * parseFileName removes these before dots become spaces.
     */
    public static final RegexPattern audioPattern = new RegexPattern("\\b(?:ddp?|dts|aac|eac3|ac3)?\\s?[2578][.\\s][01]\\b", RegexOption.IGNORE_CASE);
    public static final RegexPattern yearPattern = new RegexPattern("\\((?:19|20)\\d{2}\\)");
    /**
     * A space, a hyphen or en dash, then 2 to 15 letters or digits at the very end, as in ' -GRP'.
     */
    public static final RegexPattern trailingGroupPattern = new RegexPattern("\\s[-\u2013][A-Za-z0-9]{2,15}\\s*$");
    public static final RegexPattern bracketGroupPattern = new RegexPattern("\\([^)]*\\)|\\[[^\\]]*\\]");
    /**
     * Used with replaceFirst, so only one leading channel number such as '101' is cut.
     */
    public static final RegexPattern leadingNumberPattern = new RegexPattern("^[\\s|:.\\-]*\\d{1,4}\\b");
    /**
     * Group 1 is a letter prefix ended by '|' or ':', and group 2 is the rest; the next pattern
     * takes a prefix ended by spaces only.
     */
    public static final RegexPattern prefixedTitlePattern = new RegexPattern("^\\s*([a-z]{2,14})\\s*[|:]+\\s*(\\S.*)");
    public static final RegexPattern spacedTitlePattern = new RegexPattern("^\\s*([a-z]{2,14})\\s+(\\S.*)");
    public static final RegexPattern tokenPattern = new RegexPattern("[a-z0-9]+");

    /**
     * The 'a' prefix wins over isSeries whenever hideAdult is set; otherwise it is 's' for series
     * or 'm'. For example, ("12", "99", true, false) gives 's|12|99'.
     */
    public static final String buildKey(String categoryId, String itemId, boolean isSeries, boolean hideAdult) {
        return (hideAdult ? "a" : isSeries ? "s" : "m") + "|" + categoryId + "|" + itemId;
    }

    /**
     * No separators are kept, and letters outside a-z split or vanish. 'The Office (US) HD & More'
     * becomes 'the office   hd and more' once the group is removed, then 'theofficeandmore' after
     * hd is skipped. Stop words are not removed here.
     */
    public static final String normalizeTitle(String title) {
        String lowerCase = title.toLowerCase(Locale.ROOT);
        String replace = StringUtils.replace(lowerCase, "&", "and");
        String withoutGroups = bracketGroupPattern.replaceAll(replace, " ");
        StringBuilder sb = new StringBuilder();
        MatchIterator matches = new MatchIterator(RegexPattern.findAll(tokenPattern, withoutGroups));
        while (matches.hasNext()) {
            RegexMatcher regexMatcher = (RegexMatcher) matches.next();
            if (!qualityTags.contains(regexMatcher.getValue())) {
                sb.append(regexMatcher.getValue());
            }
        }
        return sb.toString();
    }

    public static final Pair<String, String> parseCountryTag(String text) {
        String lowerCase = text.toLowerCase(Locale.ROOT);
        String withoutGroups = bracketGroupPattern.replaceAll(lowerCase, " ");
        // Cuts one leading channel number together with any separators before it, so '12 uk: bbc'
        // becomes '  uk: bbc'.
        String remaining = IptvConstants.leadingNumberPattern.pattern.matcher(withoutGroups).replaceFirst(" ");
        String country = "";
        // Strip up to two leading country prefixes, remembering the first one found
        for (int i = 0; i < 2; i++) {
            RegexMatcher firstPrefix = RegexPattern.findFirst(prefixedTitlePattern, remaining);
            Map map = countryCodes;
            if (firstPrefix != null) {
                String firstPrefixName = (String) firstPrefix.getResult().get(1);
                // A delimited prefix longer than three letters is accepted only when it is a known
                // alias; shorter unknown ones still count as tags.
                if (firstPrefixName.length() > 3 && !map.containsKey(firstPrefixName)) {
                    firstPrefix = null;
                }
            }
            if (firstPrefix == null) {
                // Without a delimiter the prefix must be a known alias; otherwise the text is
                // taken to start with the title and parsing stops.
                firstPrefix = RegexPattern.findFirst(spacedTitlePattern, remaining);
                if (firstPrefix != null && !map.containsKey(firstPrefix.getResult().get(1))) {
                    break;
                }
            }
            if (firstPrefix == null) {
                break;
            }
            String prefixName = (String) firstPrefix.getResult().get(1);
            remaining = (String) firstPrefix.getResult().get(2);
            // Only the first prefix sets the country, so 'uk | fr: news' removes both prefixes but
            // reports 'uk'.
            if (country.length() == 0) {
                country = (String) map.get(prefixName);
                // An unknown prefix of at most three letters becomes the code itself, so 'abc:
                // news' gives ('news', 'abc').
                if (country == null) {
                    if (prefixName.length() <= 3) {
                        country = prefixName;
                    } else {
                        country = "";
                    }
                }
            }
        }
        // For 'UK: BBC One HD' the loop removes 'uk' and stops at 'bbc' because it is not an
        // alias, so the result is ('bbcone', 'uk').
        return new Pair<>(normalizeTitle(remaining), country);
    }

    /**
     * 'Movie.Name.2010.1080p.BluRay.x264-GRP.mkv' loses '.mkv' and has its dots turned into
     * spaces. It then drops 1080p, BluRay and x264, takes 2010 as the year and leaves 'Movie Name
     * 2010 -GRP'. The trailing loop strips ' -GRP', giving title 'Movie Name 2010' before the
     * final character replacement, year '2010' and episode false.
     */
    public static final Triple<String, String, Boolean> parseFileName(String fileName) {
        // With no dot, the whole name is kept as the base.
        String baseName = StringUtils2.substringBeforeLast(fileName, '.', fileName);
        RegexPattern regexPattern = episodePattern;
        // The episode flag is read before any cleaning, so a match such as 'S01E02' counts even
        // though it is removed below.
        boolean isEpisode = regexPattern.containsMatchIn(baseName);
        String replace = audioPattern.replaceAll(baseName, " ").replaceAll("[._]", " ");
        // The language prefix pattern is case-sensitive, so only upper-case codes such as 'EN - '
        // or '[FR] ' are removed.
        String withoutPrefix = langPrefixPattern.pattern.matcher(replace).replaceFirst("");
        String withoutEpisode = regexPattern.replaceAll(withoutPrefix, " ");
        String withoutSeason = seasonPattern.replaceAll(withoutEpisode, " ");
        String cleaned = qualityPattern.replaceAll(withoutSeason, " ");
        // Keep rewriting bracketed parts until the text no longer changes
        while (true) {
            // Passes repeat until one leaves the text unchanged; any bracket characters still left
            // afterwards become spaces.
            ReplacementSpec replacementSpec = new ReplacementSpec((byte) 24);
            String replaced = bracketPattern.replaceWith(cleaned, replacementSpec);
            if (Equality.areEqual(replaced, cleaned)) {
                break;
            }
            cleaned = replaced;
        }
        String withoutOpen = cleaned.replace('[', ' ');
        String withoutBrackets = withoutOpen.replace(']', ' ');
        // The year is the first bare 19xx or 20xx word anywhere in the text, but only a year
        // written as '(2010)' is removed from the title.
        Pattern yearRegex = Pattern.compile("\\b(19\\d{2}|20\\d{2})\\b");
        RegexMatcher firstMatch = ValuesKt.firstMatch(yearRegex.matcher(withoutBrackets), 0, withoutBrackets);
        String year = "";
        if (firstMatch != null) {
            String yearGroup = (String) firstMatch.getResult().get(1);
            if (yearGroup != null) {
                year = yearGroup;
            }
        }
        String withoutYear = yearPattern.replaceAll(withoutBrackets, " ");
        Pattern whitespace = Pattern.compile("\\s+");
        String collapsed = whitespace.matcher(withoutYear).replaceAll(" ");
        String title = StringUtils2.trim(collapsed).toString();
        // Drop trailing release group tags until nothing changes
        while (true) {
            // Each pass removes one trailing tag, so 'Name -A1 -B2' needs two passes before a pass
            // returns the same text.
            String trimmed = StringUtils2.trim(trailingGroupPattern.replaceAll(title, " ")).toString();
            if (Equality.areEqual(trimmed, title)) {
                return new Triple<>(StringUtils2.replaceChars(title, ' ', '-', '_'), year, isEpisode);
            }
            title = trimmed;
        }
    }

    // Jaccard similarity of the two token sets
    public static final double similarity(String first, String second) {
        // 'The Dark Knight' and 'Dark Knight Rises' give {dark, knight} and {dark, knight, rises},
        // so 2 shared over 3 in the union is about 0.67.
        Set firstTokens = tokenize(first);
        Set secondTokens = tokenize(second);
        // Either side with no usable tokens scores 0, which also keeps the division below away
        // from an empty union.
        if (firstTokens.isEmpty() || secondTokens.isEmpty()) {
            return 0.0d;
        }
        Iterable firstIterable = firstTokens;
        Iterable secondIterable = secondTokens;
        Collection secondCollection = secondIterable instanceof Collection ? (Collection) secondIterable : CollectionOps.toList(secondIterable);
        Set common = new LinkedHashSet();
        for (Object token : firstIterable) {
            if (secondCollection.contains(token)) {
                common.add(token);
            }
        }
        // The result stays within 0 to 1 because the shared set can never exceed the union;
        // identical token sets give 1.
        double commonCount = common.size();
        LinkedHashSet union;
        if (firstIterable instanceof Collection) {
            union = new LinkedHashSet((Collection) firstIterable);
        } else {
            union = new LinkedHashSet();
            CollectionOps.toCollection(firstIterable, union);
        }
        CollectionAdder.addAll(union, secondIterable);
        return commonCount / union.size();
    }

    /**
     * Splits the lower-cased text on runs of characters outside a-z0-9, then keeps pieces longer
     * than one character that are not stop words; 'Spider-Man: No Way Home' yields spider, man,
     * no, way and home.
     */
    public static final Set tokenize(String text) {
        Iterable parts;
        String lowerCase = text.toLowerCase(Locale.ROOT);
        Pattern separator = Pattern.compile("[^a-z0-9]+");
        Matcher matcher = separator.matcher(lowerCase);
        if (!matcher.find()) {
            // No separator means the whole lower-cased text is the only piece.
            parts = PlayerComposables.singletonList(lowerCase.toString());
        } else {
            ArrayList pieces = new ArrayList(10);
            int start = 0;
            do {
                // A leading separator adds an empty first piece here.
                pieces.add(lowerCase.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // Adds the piece after the last separator, which is empty when the text ends with one.
            pieces.add(lowerCase.subSequence(start, lowerCase.length()).toString());
            parts = pieces;
        }
        ArrayList tokens = new ArrayList();
        for (Object part : parts) {
            // The length check also drops empty pieces and every one-letter word.
            if (((String) part).length() > 1 && !stopWords.contains(part)) {
                tokens.add(part);
            }
        }
        return CollectionOps.toSet(tokens);
    }
}
