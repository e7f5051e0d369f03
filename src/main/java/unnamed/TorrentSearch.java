/*
 * Finds magnet links for a text query and returns at most limit of them, ranked. searchMagnets
 * first mines web search snippets and URLs, keying each magnet by its lowercase info hash so that
 * a torrent seen twice keeps its first entry. When that yields too few, it downloads a few pages
 * whose host matches TRACKER_DOMAINS and parses magnet anchor tags from their HTML. The helpers
 * turn bad input or fetch errors into null, so a failing hit or page is skipped instead of
 * aborting the search.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;
import kotlin.text.RegexOption;

public abstract class TorrentSearch {
   public static final List TRACKER_DOMAINS = PlayerComposables.listOf(new String[]{"1337x.to", "1337x.st", "x1337x.ws", "eztv.re", "eztv.tf", "eztv.yt", "thepiratebay.org", "kickasstorrents.to", "katcr.to", "torrentgalaxy.to", "torrentgalaxy.tf", "rutracker.org", "rutracker.net", "nyaa.si", "limetorrents.info", "limetorrents.co", "bitsearch.to", "bt4gprx.com", "bt4g.org", "torrentdownloads.info", "yourbittorrent.com", "torrentfunk.com", "idope.se"});
   /**
    * Takes a magnet URI plus the characters after its hash, up to whitespace, a quote, an angle
    * bracket, a closing square bracket or a closing parenthesis. This ends links embedded in prose
    * or markup.
    */
   public static final RegexPattern MAGNET_PATTERN = new RegexPattern("magnet:\\?xt=urn:btih:[a-zA-Z0-9]+[^\\s\"'<>\\])]*");
   public static final RegexPattern INFO_HASH_PATTERN = new RegexPattern("urn:btih:([a-zA-Z0-9]+)");
   /**
    * Group 1 is the href magnet and group 2 is the anchor text. DOT_MATCHES_ALL lets the text span
    * lines, and the lazy match stops at the first closing tag.
    */
   public static final RegexPattern MAGNET_ANCHOR_PATTERN = new RegexPattern("<a[^>]*href=\"(magnet:\\?xt=urn:btih:[a-zA-Z0-9]+[^\"]*)\"[^>]*>(.*?)</a>", RegexOption.DOT_MATCHES_ALL);

   /**
    * Lowercases with Locale.ROOT so the same hash written in either case dedupes to one key; for
    * example, urn:btih:ABcd12 gives abcd12. Returns null when there is no btih part.
    */
   public static final String extractInfoHash(String magnet) {
      RegexMatcher match = RegexPattern.find(INFO_HASH_PATTERN, magnet);
      if (match != null) {
         String hash = match.groupValues().get(1);
         if (hash != null) {
            String lowerHash = hash.toLowerCase(Locale.ROOT);
            lowerHash.getClass();
            return lowerHash;
         }
      }

      return null;
   }

   /**
    * Takes the first dn parameter up to the next ampersand and URL-decodes it as UTF-8, so
    * dn=My+Show%21 gives My Show!. No match, or a malformed escape, yields null.
    */
   public static final String extractDisplayName(String magnet) {
      Pattern pattern = Pattern.compile("dn=([^&]+)");
      pattern.getClass();
      Matcher matcher = pattern.matcher(magnet);
      matcher.getClass();
      RegexMatcher match = MatcherUtils.matchFrom(matcher, 0, (CharSequence)magnet);
      String name = null;
      if (match != null) {
         String encoded = match.groupValues().get(1);
         if (encoded != null) {
            Object decoded;
            try {
               decoded = URLDecoder.decode(encoded, "UTF-8");
            } catch (Throwable error) {
               decoded = new Failure(error);
            }

            if (!(decoded instanceof Failure)) {
               name = (String)decoded;
            }
         }
      }

      return name;
   }

   /**
    * Returns the body of a 200 response as text, or null for any other status, an oversized body
    * or a caught exception. URL parsing, openConnection and the HttpURLConnection cast run before
    * the try, so their errors reach the caller.
    */
   public static final String fetchPage(String url) throws IOException {
      URLConnection connection = (new URL(url)).openConnection();
      connection.getClass();
      HttpURLConnection http = (HttpURLConnection)connection;

      try {
         http.setRequestMethod("GET");
         // The connection waits up to 8 seconds to connect and up to 15 seconds for each read.
         http.setConnectTimeout(8000);
         http.setReadTimeout(15000);
         http.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36");
         http.setRequestProperty("Accept-Language", "en-US,en;q=0.8");
         if (http.getResponseCode() != 200) {
            return null;
         }

         InputStream input = http.getInputStream();
         byte[] body;
         try {
            byte[] buffer = new byte[16384];
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            while(true) {
               int read = input.read(buffer);
               if (read < 0) {
                  body = output.toByteArray();
                  break;
               }

               // Stops before exceeding 1,500,000 bytes and sets body to null, so the page is
               // dropped instead of being returned cut short.
               if (output.size() + read > 1500000) {
                  body = null;
                  break;
               }

               output.write(buffer, 0, read);
            }
         } catch (Throwable error) {
            // Closes the stream while keeping the read error, then rethrows it to the outer catch,
            // which logs it and returns null.
            Utils.closeAfterError(input, error);
            throw error;
         }

         input.close();
         // Pages over the size limit are skipped.
         if (body == null) {
            return null;
         }

         return new String(Objects.requireNonNull(body), TextEncodings.DEFAULT);
      } catch (Exception error) {
         Log.w("WebTorrentSearch", "page fetch failed: " + error.getMessage());
         return null;
      } finally {
         // Runs on every path, including the early returns.
         http.disconnect();
      }
   }

   public static final String extractHost(String url) {
      Object outcome;
      try {
         String host = (new URL(url)).getHost();
         host.getClass();
         String lowerHost = host.toLowerCase(Locale.ROOT);
         lowerHost.getClass();
         outcome = lowerHost;
      } catch (Throwable error) {
         outcome = new Failure(error);
      }

      String host = (String)(outcome instanceof Failure ? null : outcome);
      return host != null && !StringUtils2.isBlank((CharSequence)host) ? host : null;
   }

   /**
    * Throws InterruptedException from the pauses between searches. A blank query returns an empty
    * list without searching.
    */
   public static final List searchMagnets(int limit, String query) throws UnsupportedEncodingException, InterruptedException {
      query.getClass();
      String trimmed = StringUtils2.trim((CharSequence)query).toString();
      int length = trimmed.length();
      List empty = EmptyList.INSTANCE;
      if (length == 0) {
         return empty;
      } else {
         // Keyed by info hash in insertion order; putIfAbsent keeps the first result found for
         // each torrent.
         LinkedHashMap results = new LinkedHashMap();
         ArrayList trackerHits = new ArrayList();
         // Two phrasings of the query are tried in turn, and the second only when the first left
         // fewer than limit results.
         Iterator queries = PlayerComposables.listOf(new String[]{trimmed.concat(" torrent"), trimmed.concat(" magnet download")}).iterator();
         int attempt = 0;

         while(queries.hasNext()) {
            int nextAttempt = attempt + 1;
            String searchQuery = (String)queries.next();
            // Pauses 1.2 seconds before the second search.
            if (attempt > 0) {
               Thread.sleep(1200L);
            }

            Object outcome;
            try {
               outcome = SharedUtils.searchWeb(10, searchQuery);
            } catch (Throwable error) {
               outcome = new Failure(error);
            }

            Throwable failure = Failures.exceptionOrNull(outcome);
            // A failed search is logged and treated as no hits.
            if (failure != null) {
               Log.w("WebTorrentSearch", "ddg '" + searchQuery + "' failed: " + failure.getMessage());
               outcome = empty;
            }

            List hits = (List)outcome;
            // No hits earns one retry after 2.5 seconds; a second failure is treated as empty
            // without logging.
            if (hits.isEmpty()) {
               Thread.sleep(2500L);

               Object retry;
               try {
                  retry = SharedUtils.searchWeb(10, searchQuery);
               } catch (Throwable error) {
                  retry = new Failure(error);
               }

               if (Failures.exceptionOrNull(retry) != null) {
                  retry = empty;
               }

               hits = (List)retry;
            }

            for (WebResult hit : (List<WebResult>)hits) {
               String snippet = hit.snippet;
               String hitUrl = hit.url;
               // Both the snippet and the URL are scanned, since either can carry a magnet; at
               // most 6 are taken per hit.
               String text = Concat.concat(snippet, " ", hitUrl);
               ArrayList found = new ArrayList();
               MatchSequence matches = RegexPattern.findAll(MAGNET_PATTERN, text);
               MatchIterator matchIterator = new MatchIterator(matches);

               while(matchIterator.hasNext()) {
                  String magnet = ((RegexMatcher)matchIterator.next()).value();
                  String name = extractDisplayName(magnet);
                  found.add(new MagnetResult(name == null ? "" : name, magnet, ""));
                  if (found.size() >= 6) {
                     break;
                  }
               }

               int foundCount = found.size();
               int index = 0;
               while(index < foundCount) {
                  MagnetResult candidate = (MagnetResult)found.get(index);
                  index++;
                  String hash = extractInfoHash(candidate.magnetUri);
                  if (hash != null) {
                     String title = candidate.name;
                     // A magnet without a dn name takes the hit title, cut to 140 characters.
                     // Results from search hits have an empty source.
                     if (StringUtils2.isBlank((CharSequence)title)) {
                        title = hit.title;
                     }

                     results.putIfAbsent(hash, new MagnetResult(StringUtils2.take(140, title), candidate.magnetUri, candidate.source));
                  }
               }

               // Hits on known tracker hosts are saved for the page-scraping fallback.
               String host = extractHost(hitUrl);
               if (host != null) {
                  List domains = TRACKER_DOMAINS;
                  if (domains == null || !domains.isEmpty()) {
                     for (String domain : (List<String>)domains) {
                        if (host.equals(domain) || StringUtils.endsWith((CharSequence)host, "." + domain, false)) {
                           trackerHits.add(hit);
                           break;
                        }
                     }
                  }
               }
            }

            if (results.size() >= limit) {
               break;
            }

            attempt = nextAttempt;
         }

         // Too few magnets from search snippets: scrape known tracker pages, one per host.
         if (results.size() < limit) {
            // Keeps the first hit for each host, then fetches at most 4 of them, stopping early
            // once limit is reached.
            HashSet seenHosts = new HashSet();
            ArrayList distinctHits = new ArrayList();
            int hitCount = trackerHits.size();
            int hitIndex = 0;

            while(hitIndex < hitCount) {
               Object hit = trackerHits.get(hitIndex);
               hitIndex++;
               if (seenHosts.add(extractHost(((WebResult)hit).url))) {
                  distinctHits.add(hit);
               }
            }

            for (WebResult page : (List<WebResult>)CollectionOps.take(distinctHits, 4)) {
               if (results.size() >= limit) {
                  break;
               }

               Object fetched;
               try {
                  fetched = fetchPage(page.url);
               } catch (Throwable error) {
                  fetched = new Failure(error);
               }

               // An error thrown by fetchPage skips the page, just as its null result does.
               if (fetched instanceof Failure) {
                  fetched = null;
               }

               String html = (String)fetched;
               if (html != null) {
                  String pageUrl = page.url;
                  ArrayList found = new ArrayList();
                  MatchSequence matches = RegexPattern.findAll(MAGNET_ANCHOR_PATTERN, html);
                  MatchIterator matchIterator = new MatchIterator(matches);

                  while(matchIterator.hasNext()) {
                     RegexMatcher match = (RegexMatcher)matchIterator.next();
                     String magnet = match.groupValues().get(1);
                     String label = StringUtils2.trim(match.groupValues().get(2)).toString();
                     // Anchors whose href has no parsable info hash are ignored; up to 12 usable
                     // anchors are read per page.
                     if (extractInfoHash(magnet) == null) {
                        continue;
                     }

                     String name;
                     // The name comes from the anchor text, else the dn parameter, else an empty
                     // string.
                     if (StringUtils2.isBlank((CharSequence)label)) {
                        name = extractDisplayName(magnet);
                        if (name == null) {
                           name = "";
                        }
                     } else {
                        name = label;
                     }

                     String title = StringUtils2.take(140, name);
                     // When the page label is the only name, its first 120 characters are
                     // URL-encoded and appended as a dn parameter, so the returned magnet carries
                     // the name.
                     if (!StringUtils2.isBlank((CharSequence)label) && !StringUtils2.contains((CharSequence)magnet, "dn=", false)) {
                        magnet = StringConcat.concat(magnet, "&dn=", URLEncoder.encode(StringUtils2.take(120, label), "UTF-8"));
                     }

                     found.add(new MagnetResult(title, magnet, pageUrl));
                     if (found.size() >= 12) {
                        break;
                     }
                  }

                  int foundCount = found.size();
                  int index = 0;
                  while(index < foundCount) {
                     MagnetResult candidate = (MagnetResult)found.get(index);
                     index++;
                     String hash = extractInfoHash(candidate.magnetUri);
                     if (hash != null) {
                        // Scraped results record the page URL as their source.
                        results.putIfAbsent(hash, candidate);
                     }
                  }
               }
            }
         }

         String lowerQuery = trimmed.toLowerCase(Locale.ROOT);
         lowerQuery.getClass();
         // Splits the lowercased query on runs of whitespace; words of three or more characters
         // become ranking keywords, so "the big show 2" keeps the, big and show.
         Pattern whitespace = Pattern.compile("\\s+");
         whitespace.getClass();
         Matcher matcher = whitespace.matcher(lowerQuery);
         Iterable words;
         if (!matcher.find()) {
            words = PlayerComposables.singletonList(lowerQuery.toString());
         } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;

            do {
               parts.add(lowerQuery.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while(matcher.find());

            parts.add(lowerQuery.subSequence(start, lowerQuery.length()).toString());
            words = parts;
         }

         ArrayList keywords = new ArrayList();
         for (Object word : words) {
            if (((String)word).length() > 2) {
               keywords.add(word);
            }
         }

         Collection values = results.values();
         values.getClass();
         // Orders all unique results with a comparator built from the keywords, then keeps the
         // first limit.
         return CollectionOps.take(CollectionOps.sortedWith((Iterable)values, new ComparatorAdapter(keywords, (byte)9)), limit);
      }
   }
}
