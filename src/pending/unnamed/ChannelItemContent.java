package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Draws one channel row: a status icon, a text column with name, group and schedule lines, then a
 * favourite star.
 */
public final class ChannelItemContent implements w31 {
   public final ChannelStatus status;
   public final Context context;
   public final boolean isFavorite;
   public final f31 onClick;
   public final StateHolder playlistState;
   public final Channel item;
   public final EpgCache epgCache;

   public ChannelItemContent(
      ChannelStatus status,
      Context context,
      boolean isFavorite,
      f31 onClick,
      StateHolder playlistState,
      Channel item,
      EpgCache epgCache
   ) {
      this.status = status;
      this.context = context;
      this.isFavorite = isFavorite;
      this.onClick = onClick;
      this.playlistState = playlistState;
      this.item = item;
      this.epgCache = epgCache;
   }

   @Override
   public final Object e(Object o, Object o1, Object o2) {
      ScopeState composer = (ScopeState)o1;
      int changed = (Integer)o2;
      // The row is composed only when S accepts these change bits. Otherwise V runs and nothing is
      // drawn.
      if (composer.S(changed & 1, (changed & 0x11) != 16)) {
         j32 modifier = j32.a;
         m32 rowModifier = Closeables.a0(Sizes.d(modifier, 1.0F), 12.0F);
         cp verticalAlignment = AppVariant.m;
         tx2 rowPolicy = sx2.a(PlayerComposables.d, verticalAlignment, composer, 48);
         int keyHash = Long.hashCode(composer.T);
         ki2 localMap = composer.l();
         m32 materialized = ComposeHelpers.applyRememberedModifier(composer, rowModifier);
         c70.u.getClass();
         c80 constructor = Defaults.b;
         // Every node follows f0, then k with constructor or p0, then the setters below. The
         // column at 189 repeats this order, and the setters must not move ahead of it.
         composer.f0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.p0();
         }

         jc setMeasurePolicy = Defaults.f;
         StateFactory.f0(setMeasurePolicy, composer, rowPolicy);
         jc setLocalMap = Defaults.e;
         StateFactory.f0(setLocalMap, composer, localMap);
         Integer boxedKeyHash = keyHash;
         jc setKeyHash = Defaults.g;
         StateFactory.f0(setKeyHash, composer, boxedKeyHash);
         s6 applyKeyHash = Defaults.h;
         StateFactory.b0(composer, applyKeyHash);
         jc setModifier = Defaults.d;
         StateFactory.f0(setModifier, composer, materialized);
         IdleStatus idle = IdleStatus.a;
         ChannelStatus status = this.status;
         // Each branch opens a group with its own b0 key and closes it with p(false). Adding a
         // branch without both calls unbalances the groups.
         if (wj1.c(status, idle)) {
            composer.b0(-1523137789);
            PlayerComposables.w(ButtonRow.r(Sizes.j(modifier, 48.0F, 36.0F), Padding.a(6.0F)), composer, 0);
            composer.p(false);
         } else if (status instanceof UrlStatus) {
            composer.b0(-1523127226);
            StateHolder playlistState = this.playlistState;
            String current = (String)playlistState.getValue();
            String url = ((UrlStatus)status).a;
            // When the playlist state already holds this url, the placeholder from x is shown
            // instead of loading the image.
            if (wj1.c(current, url)) {
               composer.b0(27695632);
               PlayerComposables.x(0, composer);
               composer.p(false);
            } else {
               composer.b0(27825305);
               ImageOptionsBuilder builder = new ImageOptionsBuilder(this.context);
               builder.c = url;
               builder.f_2 = new dc0();
               ImageOptions options = builder.a();
               m32 imageModifier = vj1.k(ButtonRow.r(Sizes.j(modifier, 48.0F, 36.0F), Padding.a(6.0F)), sm3.a, Closeables.g0);
               boolean statusChanged = composer.h(status);
               Object onState = composer.P();
               // The state callback is rebuilt only when status changed or nothing was remembered
               // yet (i70.a). Otherwise the remembered one is reused.
               if (statusChanged || onState == i70.a) {
                  onState = new qd1(status, playlistState, (byte)0);
                  composer.m0(onState);
               }

               StateFactory.a(options, null, imageModifier, (h31)onState, composer, 48);
               composer.p(false);
            }

            composer.p(false);
         } else {
            // Any status other than idle, url or empty closes its group, calls Assertions.c and
            // returns null without finishing the row.
            if (!(status instanceof EmptyStatus)) {
               composer.b0(-1523139764);
               composer.p(false);
               Assertions.c();
               return null;
            }

            composer.b0(-1523097246);
            PlayerComposables.x(0, composer);
            composer.p(false);
         }

         Spacers.d(composer, Sizes.i(modifier, 12.0F));
         Weight weight = new Weight(1.0F, true);
         z20 columnPolicy = x20.a(PlayerComposables.f, AppVariant.p, composer, 0);
         int columnKeyHash = Long.hashCode(composer.T);
         ki2 columnLocalMap = composer.l();
         m32 columnModifier = ComposeHelpers.applyRememberedModifier(composer, weight);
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
         String name = item.a;
         dq0 typography = TypographyTokens.a;
         TextComposables.b(name, null, 0L, null, 0L, 0L, 0L, 2, false, 1, 0, ((it3)composer.j(typography)).j, composer, 0, 24960, 110590);
         // The group line is drawn only when H0 is false for item.d. The else branch still opens
         // and closes an empty group.
         if (!StringUtils2.H0(item.d)) {
            composer.b0(1138683951);
            String group = item.d;
            mm3 groupStyle = ((it3)composer.j(typography)).o;
            TextComposables.b(group, null, sm3.d, null, 0L, 0L, 0L, 0, false, 1, 0, groupStyle, composer, 0, 24576, 114682);
            composer.p(false);
         } else {
            composer.b0(1138909383);
            composer.p(false);
         }

         SimpleDateFormat dateFormat = EpgParser.a;
         EpgCache epgCache = this.epgCache;
         Map programmes = epgCache.a;
         String channelName = item.a;
         String altName = item.g;
         String scheduleId = item.f;
         Iterable schedule;
         // Try the id first, then each name and its alias, then the normalized name
         if (StringUtils2.H0(scheduleId) || (schedule = (List)programmes.get(scheduleId)) == null) {
            // altName is tried before channelName. Each non-rejected candidate is looked up
            // directly, then through its epgCache.c alias.
            Iterator candidates = PlayerComposables.g0(new String[]{altName, channelName}).iterator();
            while (true) {
               if (!candidates.hasNext()) {
                  // The normalized key comes from altName unless H0 rejects it, then from
                  // channelName. Its alias is looked up in epgCache.e.
                  String normalized = EpgParser.b(!StringUtils2.H0(altName) ? altName : channelName);
                  if (!StringUtils2.H0(normalized)) {
                     String alias = (String)((Map)epgCache.e.getValue()).get(normalized);
                     if (alias != null) {
                        schedule = (List)programmes.get(alias);
                        break;
                     }
                  }

                  // No id, name or alias matched, so both schedule lines stay empty.
                  schedule = null;
                  break;
               }

               String candidate = (String)candidates.next();
               if (!StringUtils2.H0(candidate)) {
                  schedule = (List)programmes.get(candidate);
                  if (schedule != null) {
                     break;
                  }

                  String alias = (String)epgCache.c.get(candidate);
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
         // The running programme is the first in list order with start <= now < e. For start 1000,
         // e 2000 and now 2000 it is not running.
         if (schedule != null) {
            long now = System.currentTimeMillis();
            Iterator iterator = schedule.iterator();
            Object found;
            DataPointHolder candidateProgramme;
            long start;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
               candidateProgramme = (DataPointHolder)found;
               start = candidateProgramme.d;
            } while (now >= candidateProgramme.e || start > now);

            DataPointHolder runningProgramme = (DataPointHolder)found;
            // The next programme is found from the list start on its own: the first item in list
            // order whose start is after now.
            Iterator upcomingIterator = schedule.iterator();
            Object upcoming;
            do {
               if (!upcomingIterator.hasNext()) {
                  upcoming = null;
                  break;
               }

               upcoming = upcomingIterator.next();
            } while (((DataPointHolder)upcoming).d <= now);

            DataPointHolder upcomingProgramme = (DataPointHolder)upcoming;
            nowAndNext = new SizeEntry(runningProgramme, upcomingProgramme);
         } else {
            nowAndNext = new SizeEntry(null, null);
         }

         DataPointHolder nowProgramme = (DataPointHolder)nowAndNext.a;
         DataPointHolder nextProgramme = (DataPointHolder)nowAndNext.b;
         if (nowProgramme != null) {
            composer.b0(1139302060);
            String title = nowProgramme.b;
            String startTime = PlayerComposables.V(nowProgramme.d);
            String endTime = PlayerComposables.V(nowProgramme.e);
            // Builds "▶ title (start-end)" from V applied to the start and end times.
            String nowLine = StringConcat.m(HashHelper.r("▶ ", title, " (", startTime, "-"), endTime, ")");
            mm3 nowStyle = ((it3)composer.j(TypographyTokens.a)).o;
            TextComposables.b(nowLine, null, sm3.b, null, 0L, 0L, 0L, 2, false, 1, 0, nowStyle, composer, 0, 24960, 110586);
            composer.p(false);
         } else {
            composer.b0(1139653383);
            composer.p(false);
         }

         if (nextProgramme != null) {
            composer.b0(1139720033);
            // The format string from W takes two arguments: the next title, then its start time.
            String nextLine = String.format(
               ProviderNames.a().W(), Arrays.copyOf(new Object[]{nextProgramme.b, PlayerComposables.V(nextProgramme.d)}, 2)
            );
            mm3 nextStyle = ((it3)composer.j(TypographyTokens.a)).o;
            TextComposables.b(nextLine, null, sm3.d, null, 0L, 0L, 0L, 2, false, 1, 0, nextStyle, composer, 0, 24960, 110586);
            composer.p(false);
         } else {
            composer.b0(1140051175);
            composer.p(false);
         }

         // Closes the text column. The p(true) at 346 closes the row.
         composer.p(true);
         boolean favorite = this.isFavorite;
         String star = favorite ? "★" : "☆";
         mm3 starStyle = ((it3)composer.j(TypographyTokens.a)).g;
         // Non-favourites use sm3.d, the same colour as the group line.
         long starColor = favorite ? Time.c(4294955594L) : sm3.d;
         TextComposables.b(
            star,
            Closeables.b0(PlayerComposables.N(modifier, false, null, this.onClick, 15), 8.0F, 8.0F),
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

      // Returned whether the row was drawn or skipped. Only an unknown status returns null.
      return xt3.a;
   }
}
