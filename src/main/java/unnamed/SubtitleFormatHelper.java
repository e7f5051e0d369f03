/*
 * Keeps a fixed list of supported type codes and rewrites formats into cue formats when enabled
 * and the output format accepts them. Every other format passes through unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class SubtitleFormatHelper {
   public static final int[] SUPPORTED_TYPES = new int[]{8, 13, 11, 2, 0, 1, 7};
   public byte cueType;
   public boolean enabled;
   public SeekTrackInfo outputFormat;

   public static void addSupportedType(int type, ArrayList list) {
      int[] types = SUPPORTED_TYPES;
      int length = types.length;
      int i = 0;

      int index;
      while(true) {
         if (i >= length) {
            index = -1;
            break;
         }

         if (types[i] == type) {
            index = i;
            break;
         }

         ++i;
      }

      // Codes outside SUPPORTED_TYPES and codes already in the list are skipped, so the list gains
      // each code at most once.
      if (index != -1 && !list.contains(type)) {
         list.add(type);
      }

   }

   public final Format toCueFormat(Format format) {
      if (this.enabled && this.outputFormat.supportsFormat(format)) {
         FormatBuilder builder = format.buildUpon();
         String language = format.language;
         builder.sampleMimeType = Validate.normalize("application/x-media3-cues");
         builder.cueReplacement = this.outputFormat.cueTypeFor(format);
         // The label is the id plus a space and the language, e.g. "3 en", or just the id when
         // language is null.
         builder.label = format.id + (language != null ? " ".concat(language) : "");
         builder.subsampleOffsetUs = Long.MAX_VALUE;
         return new Format(builder);
      } else {
         return format;
      }
   }
}
