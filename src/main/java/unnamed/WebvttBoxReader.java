/*
 * Reads two binary formats with one ParsableBytes buffer. peekId3Metadata scans the start of an
 * input through a sliding 10-byte window for consecutive ID3 tags. It decodes only the first tag
 * and stops at a recognised frame header, at the end of input or at the search limit. parse walks
 * MP4 WebVTT boxes, turns each vttc box into a SubtitleCue and passes all cues to the consumer in
 * one TimedCues.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class WebvttBoxReader implements CueParser {
   public final ParsableBytes buffer;

   public WebvttBoxReader(byte b) {
      // Kind 1 gets a default buffer; any other kind gets a 10-byte one, the window size
      // peekId3Metadata starts with.
      switch (b) {
         case 1:
            this.buffer = new ParsableBytes();
            return;
         default:
            this.buffer = new ParsableBytes(10);
            return;
      }
   }

   public final TagMetadata peekId3Metadata(ByteReader input, PeekerFactory factory, int maxSearchBytes) throws IOException {
      long inputLength = input.length;
      int peekedBytes = 0;
      TagMetadata metadata = null;
      while (true) {
         int searched = 0;
         while (true) {
            // The window is data[offset, offset + 10), and each pass after the first peeks one new
            // byte at its end. For example, searched 1 reads data[10] and checks bytes 1 to 10,
            // while searched 10 wraps offset to 0.
            int offset = searched % 10;
            int end = offset + 10;
            ParsableBytes scratch = this.buffer;
            // On wrap-around, the nine newest bytes move down to 0..8, so the single byte read
            // next at index 9 completes a contiguous window.
            if (offset == 0 && searched != 0) {
               byte[] data = scratch.data;
               System.arraycopy(data, 10, data, 0, 9);
            }

            int count;
            if (searched == 0) {
               count = 10;
            } else {
               count = 1;
            }

            try {
               input.peekFully(scratch.data, end - count, count, false);
            } catch (EOFException e) {
               // Each exit resets peekBufferPosition and re-advances by peekedBytes, leaving the
               // peek position just after the tags counted so far.
               input.peekBufferPosition = 0;
               input.advancePeekPosition(peekedBytes, false);
               return metadata;
            }

            scratch.setPosition(offset);
            scratch.setLimit(end);
            if (scratch.bytesLeft() < 3) {
               PeekerFactory.validateRange(scratch.position, scratch.limit);
               return null;
            }

            int signature = scratch.readUnsignedInt24();
            scratch.position -= 3;
            // "ID3"
            if (signature == 4801587) {
               scratch.skipBytes(3);
               int majorVersion = scratch.readUnsignedByte();
               if (majorVersion >= 2 && majorVersion <= 4) {
                  scratch.setPosition(offset);
                  int start = scratch.position;
                  scratch.skipBytes(6);
                  int bodyLength = scratch.readSynchSafeInt();
                  // The synchsafe size excludes the 10-byte header, so a body of 1000 gives
                  // tagLength 1010.
                  int tagLength = bodyLength + 10;
                  if (inputLength != -1L && input.getPeekPosition() + bodyLength > inputLength) {
                     PlatformUtils.logWarning(
                        "Id3Peeker",
                        "Skipping ID3 tag with tagLength="
                           + tagLength
                           + " greater than input length="
                           + inputLength
                     );
                     input.peekBufferPosition = 0;
                     input.advancePeekPosition(peekedBytes, false);
                     return metadata;
                  }

                  // Only the first tag is decoded, from its header bytes plus the peeked body;
                  // later tags are skipped over.
                  if (metadata == null) {
                     byte[] tag = new byte[tagLength];
                     System.arraycopy(scratch.data, start, tag, 0, 10);
                     input.peekFully(tag, 10, bodyLength, false);
                     metadata = new Id3Parser(factory).decode(tag, tagLength);
                  } else {
                     input.advancePeekPosition(bodyLength, false);
                  }

                  peekedBytes += tagLength;
                  // Leaving the inner loop restarts the scan with searched 0, right after this
                  // tag.
                  break;
               }
            } else if (StateFactory.frameSize(scratch.readInt()) != -1) {
               input.peekBufferPosition = 0;
               input.advancePeekPosition(peekedBytes, false);
               return metadata;
            }

            if (searched == 0) {
               // The buffer grows to 20 after the first pass so the window can slide up to offset
               // 9, reaching index 19.
               scratch.ensureCapacity(20);
            }

            if (++searched > maxSearchBytes) {
               input.peekBufferPosition = 0;
               input.advancePeekPosition(peekedBytes, false);
               return metadata;
            }
         }
      }
   }

   @Override
   public final void parse(byte[] inputBuffer, int inputOffset, int inputLength, OutputOptions out, CueConsumer output) {
      ParsableBytes buffer = this.buffer;
      // The limit is offset plus length, so only inputBuffer[inputOffset, inputOffset +
      // inputLength) is parsed.
      buffer.reset(inputBuffer, inputLength + inputOffset);
      buffer.setPosition(inputOffset);
      ArrayList list = new ArrayList<>();

      while (buffer.bytesLeft() > 0) {
         IntHelper.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
         int boxSize = buffer.readBoxInt();
         int boxType = buffer.readBoxInt();
         // Box sizes include their 8-byte header; boxes other than vttc are skipped using this
         // remainder.
         int remaining = boxSize - 8;
         // "vttc"
         if (boxType == 1987343459) {
            CharSequence text = null;
            CueHolder holder = null;
            while (remaining > 0) {
               IntHelper.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
               int childSize = buffer.readBoxInt();
               int childType = buffer.readBoxInt();
               remaining -= 8;
               // Each child's payload is decoded as UTF-8 and skipped whatever its type, so
               // unknown children are ignored. A 12-byte sttg child, for example, carries 4
               // payload bytes.
               int payloadSize = childSize - 8;
               byte[] data = buffer.data;
               int position = buffer.position;
               String platformName = PlatformInfo.NAME;
               String payload = new String(data, position, payloadSize, StandardCharsets.UTF_8);
               buffer.skipBytes(payloadSize);
               remaining -= payloadSize;
               // "sttg"
               if (childType == 1937011815) {
                  CueBuilder builder = new CueBuilder();
                  WebvttParser.parseSettings(payload, builder);
                  holder = builder.build();
                  continue;
               }

               // "payl"
               if (childType == 1885436268) {
                  text = WebvttParser.parseText(null, payload.trim(), Collections.EMPTY_LIST);
               }
            }

            // A vttc box without a payl child yields a cue with empty text.
            if (text == null) {
               text = "";
            }

            SubtitleCue cue;
            if (holder != null) {
               holder.text = text;
               // Settings from sttg are kept, but alignment is cleared before building.
               holder.alignment = null;
               cue = holder.build();
            } else {
               Pattern cuePattern = WebvttParser.CUE_PATTERN;
               CueBuilder builder = new CueBuilder();
               builder.text = text;
               cue = builder.build().build();
            }

            list.add(cue);
            continue;
         }

         buffer.skipBytes(remaining);
      }

      // All cues go into one TimedCues, with both time arguments set to the same constant.
      output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, list));
   }
}
