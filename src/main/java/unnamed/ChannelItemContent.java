/*
 * Renders one channel as a horizontal row: artwork chosen by the ArtworkState in status, a
 * weighted column with the title, the group and the current and next guide programmes, then a star
 * that shows isFavorite and runs onClick on tap. Every input is fixed at construction, and invoke
 * reads them plus the current value of playlistState on each call. The programme lookup goes from
 * the channel's tvgId through the name and alias maps in epgCache to a programme list, then picks
 * the running and upcoming entries against the system clock.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * As a Function3, invoke ignores its first argument, casts the second to ScopeState and unboxes
 * the third as an Integer; a wrong type there fails with ClassCastException.
 */
public final class ChannelItemContent implements Function3 {
   /**
    * Selects the artwork branch: ArtworkDefault.INSTANCE, a CoverUrlHolder or a RetryLaterResult;
    * any other ArtworkState reaches Assertions.unreachable.
    */
   public final ArtworkState status;
   public final Context context;
   public final boolean isFavorite;
   public final Function0 onClick;
   /**
    * Read as a String and compared with the cover URL; when they are equal, no image request is
    * built and PlayerComposables.x is shown. It is also handed to the qd1 callback together with
    * status.
    */
   public final StateHolder playlistState;
   public final Channel item;
   /**
    * Supplies entries, which maps a key to a list of Program, plus nameToId and normalizedToId,
    * which are consulted when tvgId gives no direct hit.
    */
   public final GuideData epgCache;

   public ChannelItemContent(
      ArtworkState status,
      Context context,
      boolean isFavorite,
      Function0 onClick,
      StateHolder playlistState,
      Channel item,
      GuideData epgCache
   ) {
      this.status = status;
      this.context = context;
      this.isFavorite = isFavorite;
      this.onClick = onClick;
      this.playlistState = playlistState;
      this.item = item;
      this.epgCache = epgCache;
   }

   /**
    * Builds the whole row and returns Unit, except for an unknown artwork state, where it returns
    * null. When composer.S rejects the change bits, only composer.V() runs.
    */
   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      ScopeState composer = (ScopeState)o1;
      int changed = (Integer)o2;
      if (composer.S(changed & 1, (changed & 0x11) != 16)) {
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         UiModifier rowModifier = Modifiers.padding(Modifiers.fillMaxWidth(modifier, 1.0F), 12.0F);
         Alignment verticalAlignment = Alignments.CENTER_VERTICALLY;
         RowColumnMeasurePolicy rowPolicy = RowColumnMeasurePolicy.row(Arrangement.START, verticalAlignment, composer, 48);
         int keyHash = Long.hashCode(composer.T);
         LocalMap localMap = composer.l();
         UiModifier materialized = ComposeHelpers.materialize(composer, rowModifier);
         NodeConstructor.INSTANCE.getClass();
         NodeConstructor constructor = Defaults.CONSTRUCTOR;
         // Node setup runs in a fixed order: composer.f0, then k(constructor) or p0 depending on
         // composer.S, then the measure policy, locals, key hash and modifier setters. The column
         // repeats this sequence. This row setup is matched by the final composer.p(true) after
         // the star.
         composer.f0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         NodeSetter setMeasurePolicy = Defaults.SET_MEASURE_POLICY;
         StateFactory.f0(setMeasurePolicy, composer, rowPolicy);
         NodeSetter setLocalMap = Defaults.SET_LOCALS;
         StateFactory.f0(setLocalMap, composer, localMap);
         Integer boxedKeyHash = keyHash;
         NodeSetter setKeyHash = Defaults.SET_HASH;
         StateFactory.f0(setKeyHash, composer, boxedKeyHash);
         NodeSetter applyKeyHash = Defaults.APPLY_HASH;
         StateFactory.b0(composer, applyKeyHash);
         NodeSetter setModifier = Defaults.SET_MODIFIER;
         StateFactory.f0(setModifier, composer, materialized);
         ArtworkState idle = ArtworkDefault.INSTANCE;
         ArtworkState status = this.status;
         // Each artwork branch calls composer.b0 with its own constant and ends with
         // composer.p(false), and the nested cover-URL branches follow the same pattern; keep that
         // pairing when adding a state.
         if (Intrinsics.areEqual(status, idle)) {
            composer.b0(-1523137789);
            PlayerComposables.w(Modifiers.clip(Modifiers.size(modifier, 48.0F, 36.0F), RoundedShape.roundedCorner(6.0F)), composer, 0);
            composer.p(false);
         } else if (status instanceof CoverUrlHolder) {
            composer.b0(-1523127226);
            StateHolder playlistState = this.playlistState;
            String current = (String)playlistState.getValue();
            String url = ((CoverUrlHolder)status).getUrl();
            // Example: if playlistState holds the same string as the CoverUrlHolder URL,
            // PlayerComposables.x(0) is shown; any other value takes the AsyncImage path with a
            // crossfade.
            if (Intrinsics.areEqual(current, url)) {
               composer.b0(27695632);
               PlayerComposables.x(0, composer);
               composer.p(false);
            } else {
               composer.b0(27825305);
               ImageOptionsBuilder builder = new ImageOptionsBuilder(null, this.context);
               builder.c = url;
               builder.f_2 = new CrossfadeTransitionFactory();
               ImageOptions options = builder.a();
               UiModifier imageModifier = Modifiers.background(Modifiers.clip(Modifiers.size(modifier, 48.0F, 36.0F), RoundedShape.roundedCorner(6.0F)), SharedColors.LOGO_BACKGROUND, RoundedShape.RECTANGLE);
               // A new qd1 is built only when composer.h(status) is true or composer.P() yields
               // EmptyMarker.VALUE, and only then is it passed to composer.m0. Otherwise the
               // object from composer.P() is reused as the image state callback.
               boolean statusChanged = composer.h(status);
               Object onState = composer.P();
               if (statusChanged || onState == EmptyMarker.VALUE) {
                  onState = new qd1(status, playlistState, (byte)0);
                  composer.m0(onState);
               }

               AsyncImage.AsyncImage(options, null, imageModifier, (Function1)onState, composer, 48);
               composer.p(false);
            }

            composer.p(false);
         } else {
            // Any other ArtworkState calls Assertions.unreachable and returns null instead of
            // Unit.
            if (!(status instanceof RetryLaterResult)) {
               composer.b0(-1523139764);
               composer.p(false);
               Assertions.unreachable();
               return null;
            }

            composer.b0(-1523097246);
            PlayerComposables.x(0, composer);
            composer.p(false);
         }

         Layouts.Spacer(Modifiers.width(modifier, 12.0F), composer, 0);
         // The only weighted child of the row, so its weight of 1.0 applies alone.
         WeightModifier weight = new WeightModifier(1.0F, true);
         RowColumnMeasurePolicy columnPolicy = RowColumnMeasurePolicy.column(Arrangement.TOP, Alignments.START, composer, 0);
         int columnKeyHash = Long.hashCode(composer.T);
         LocalMap columnLocalMap = composer.l();
         UiModifier columnModifier = ComposeHelpers.materialize(composer, weight);
         composer.f0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         StateFactory.f0(setMeasurePolicy, composer, columnPolicy);
         StateFactory.f0(setLocalMap, composer, columnLocalMap);
         StringFormatter.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
         StateFactory.f0(setModifier, composer, columnModifier);
         Channel item = this.item;
         String name = item.title;
         LocalKey typography = MaterialTheme.localTypography;
         TextKt.Text(name, null, 0L, null, 0L, 0L, 0L, 2, false, 1, 0, ((ThemeStyles)composer.j(typography)).bodyLarge, composer, 0, 24960, 110590);
         // The group line is drawn only when StringUtils2.H0(item.group) is false; the other
         // branch is an empty b0 and p(false) pair.
         if (!StringUtils2.H0(item.group)) {
            composer.b0(1138683951);
            String group = item.group;
            TextStyle groupStyle = ((ThemeStyles)composer.j(typography)).labelSmall;
            TextKt.Text(group, null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 0, false, 1, 0, groupStyle, composer, 0, 24576, 114682);
            composer.p(false);
         } else {
            composer.b0(1138909383);
            composer.p(false);
         }

         SimpleDateFormat dateFormat = EpgParser.UTC_FORMAT;
         GuideData epgCache = this.epgCache;
         Map programmes = epgCache.entries;
         String channelName = item.title;
         String altName = item.tvgName;
         String scheduleId = item.tvgId;
         Iterable schedule;
         // Try the id first, then each name and its alias, then the normalized name
         if (StringUtils2.H0(scheduleId) || (schedule = (List)programmes.get(scheduleId)) == null) {
            // Candidates are tried in order, altName first and then channelName. For each
            // candidate that StringUtils2.H0 does not reject, a direct hit in entries wins, then
            // its nameToId alias. Example: if tvgId misses and tvgName misses directly but
            // nameToId maps it to a key with a list, that list is used before channelName is
            // tried.
            Iterator candidates = PlayerComposables.listOfNotNull(new String[]{altName, channelName}).iterator();
            while (true) {
               if (!candidates.hasNext()) {
                  // Once every candidate has failed, a single normalized name is built from
                  // altName, or from channelName when H0 rejects altName. If normalizedToId has an
                  // alias for it, that alias is used even when entries holds no list under it,
                  // which leaves schedule null.
                  String normalized = EpgParser.normalizeName(!StringUtils2.H0(altName) ? altName : channelName);
                  if (!StringUtils2.H0(normalized)) {
                     String alias = (String)((Map)epgCache.normalizedToId.getValue()).get(normalized);
                     if (alias != null) {
                        schedule = (List)programmes.get(alias);
                        break;
                     }
                  }

                  schedule = null;
                  break;
               }

               String candidate = (String)candidates.next();
               if (!StringUtils2.H0(candidate)) {
                  schedule = (List)programmes.get(candidate);
                  if (schedule != null) {
                     break;
                  }

                  String alias = (String)epgCache.nameToId.get(candidate);
                  if (alias != null) {
                     schedule = (List)programmes.get(alias);
                     if (schedule != null) {
                        break;
                     }
                  }
               }
            }
         }

         SizeEntry nowAndNext;
         if (schedule != null) {
            // The running programme is the first, in list order, with start <= now < stop.
            // Example: with A from 10:00 to 11:00, B from 11:00 to 12:00 and now at 10:30, A is
            // running and B is next. At 09:00 nothing is running and A is next.
            long now = System.currentTimeMillis();
            Iterator iterator = schedule.iterator();
            Object found;
            Program candidateProgramme;
            long start;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
               candidateProgramme = (Program)found;
               start = candidateProgramme.start;
            } while (now >= candidateProgramme.stop || start > now);

            Program runningProgramme = (Program)found;
            // A second full pass takes the first entry in list order whose start is after now. If
            // the list is not sorted by start, this need not be the earliest upcoming programme.
            Iterator upcomingIterator = schedule.iterator();
            Object upcoming;
            do {
               if (!upcomingIterator.hasNext()) {
                  upcoming = null;
                  break;
               }

               upcoming = upcomingIterator.next();
            } while (((Program)upcoming).start <= now);

            Program upcomingProgramme = (Program)upcoming;
            nowAndNext = new SizeEntry(runningProgramme, upcomingProgramme);
         } else {
            // No list was found, so both programme lines are skipped.
            nowAndNext = new SizeEntry(null, null);
         }

         Program nowProgramme = (Program)nowAndNext.first;
         Program nextProgramme = (Program)nowAndNext.second;
         if (nowProgramme != null) {
            composer.b0(1139302060);
            String title = nowProgramme.title;
            String startTime = PlayerComposables.V(nowProgramme.start);
            String endTime = PlayerComposables.V(nowProgramme.stop);
            // Gives ▶, the title, then the PlayerComposables.V values for start and stop, joined
            // by a dash inside parentheses.
            String nowLine = StringConcat.m(HashHelper.r("▶ ", title, " (", startTime, "-"), endTime, ")");
            TextStyle nowStyle = ((ThemeStyles)composer.j(MaterialTheme.localTypography)).labelSmall;
            TextKt.Text(nowLine, null, SharedColors.ACCENT, null, 0L, 0L, 0L, 2, false, 1, 0, nowStyle, composer, 0, 24960, 110586);
            composer.p(false);
         } else {
            composer.b0(1139653383);
            composer.p(false);
         }

         if (nextProgramme != null) {
            composer.b0(1139720033);
            // The nextItem template receives two arguments, the title and then the
            // PlayerComposables.V value of start; a template asking for more arguments makes
            // String.format throw.
            String nextLine = String.format(
               ProviderNames.activeConfig().nextItem(), Arrays.copyOf(new Object[]{nextProgramme.title, PlayerComposables.V(nextProgramme.start)}, 2)
            );
            TextStyle nextStyle = ((ThemeStyles)composer.j(MaterialTheme.localTypography)).labelSmall;
            TextKt.Text(nextLine, null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 2, false, 1, 0, nextStyle, composer, 0, 24960, 110586);
            composer.p(false);
         } else {
            composer.b0(1140051175);
            composer.p(false);
         }

         // Matches the column setup, so the star that follows is a direct child of the row.
         composer.p(true);
         boolean favorite = this.isFavorite;
         String star = favorite ? "★" : "☆";
         TextStyle starStyle = ((ThemeStyles)composer.j(MaterialTheme.localTypography)).titleLarge;
         // Non-favourites use SharedColors.SECONDARY_TEXT, the same colour as the group line.
         long starColor = favorite ? ColorOps.fromArgb((int)4294955594L) : SharedColors.SECONDARY_TEXT;
         // Tapping runs onClick, but isFavorite is final, so the glyph and colour change only when
         // a new instance is built.
         TextKt.Text(
            star,
            Modifiers.padding(Modifiers.clickable(modifier, true, this.onClick), 8.0F, 8.0F),
            starColor,
            null,
            0L,
            0L,
            0L,
            0,
            false,
            0,
            0,
            starStyle,
            composer,
            0,
            0,
            131064
         );
         composer.p(true);
      } else {
         composer.V();
      }

      return kotlin.Unit.INSTANCE;
   }
}
