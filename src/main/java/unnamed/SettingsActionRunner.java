/*
 * A one-argument function whose behavior is picked by switchingField. Mode 0 draws a checkbox onto
 * a DrawScope: the box fill, a border when its color differs from the fill, and a check mark
 * traced up to an animated fraction. Mode 1 takes a new file name, sanitizes it, and renames the
 * entry under renaming. The entry's mode decides whether this goes through the file system, a
 * content-resolver update or DocumentsContract. It then reports the result, clears the renaming
 * state and reopens file selection. Any other mode hides a dialog and starts a background backup
 * thread. Eight loosely typed slots hold the captured values, which each mode casts to its own
 * types when invoked.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Slots are typed as Object or StateHolder so one class serves all three modes. A slot built with
 * the wrong type for its mode fails with ClassCastException only when invoke runs.
 */
public final class SettingsActionRunner implements Function1 {
   /**
    * Selects the branch in invoke: 0 draws the checkbox, 1 renames, and any other value starts a
    * backup.
    */
   public final byte switchingField;
   public final Object first;
   public final StateHolder second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final StateHolder sixth;
   public final StateHolder seventh;
   public final Object eighth;

   /**
    * Always mode 0. borderStroke goes into fourth and checkColor into third, crossing the
    * parameter order to match the casts in case 0.
    */
   public SettingsActionRunner(StateHolder boxColor, StateHolder borderColor, FloatHolder borderStroke, StateHolder checkColor, AnimatedState checkProgress, AnimatedState checkShape, FloatHolder checkStroke, PathSet paths) {
      this.switchingField = 0;
      this.first = boxColor;
      this.second = borderColor;
      this.fourth = borderStroke;
      this.third = checkColor;
      this.sixth = checkProgress;
      this.seventh = checkShape;
      this.fifth = checkStroke;
      this.eighth = paths;
   }

   @Override
   public final Object invoke(Object arg) {
      byte mode = this.switchingField;
      Object unit = UnitValue.INSTANCE;
      Object eighth = this.eighth;
      StateHolder seventh = this.seventh;
      StateHolder sixth = this.sixth;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      StateHolder second = this.second;
      Object first = this.first;
      switch (mode) {
         case 0: {
            StateHolder boxColorState = (StateHolder)first;
            FloatHolder borderStroke = (FloatHolder)fourth;
            StateHolder checkColorState = (StateHolder)third;
            AnimatedState checkProgress = (AnimatedState)sixth;
            AnimatedState checkShape = (AnimatedState)seventh;
            FloatHolder checkStroke = (FloatHolder)fifth;
            PathSet paths = (PathSet)eighth;
            DrawScope scope = (DrawScope)arg;
            long boxColor = ((Color)boxColorState.getValue()).value;
            long borderColor = ((Color)second.getValue()).value;
            // The fixed 2.0 corner radius is converted to pixels through the scope.
            float cornerRadius = scope.toPx(2.0F);
            float strokeWidth = borderStroke.value;
            float halfStroke = strokeWidth / 2.0F;
            // Width is the float in the high 32 bits of the packed size, and it is used for both
            // dimensions, so the box is drawn square.
            float width = Float.intBitsToFloat((int)(scope.size() >> 32));
            int noneColor = Color.NONE;
            // When fill and border share a color, one full-size filled rounded rect replaces the
            // separate fill and outline.
            boolean sameColor = ColorUtils.equal(boxColor, borderColor);
            DefaultSingleton fill = DefaultSingleton.INSTANCE;
            // offsets, sizes and radii are passed as two floats packed into one long
            if (sameColor) {
               DrawScope.drawRoundRectPart(
                  scope,
                  boxColor,
                  0L,
                  (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL,
                  (long)Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                  fill,
                  226
               );
            } else {
               // The fill is inset by the whole stroke width on both axes. For example, width 20
               // and stroke 2 give a fill at (2,2) of size 16.
               long inset = (long)Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL;
               float innerSize = width - strokeWidth * 2.0F;
               long innerSizePacked = (long)Float.floatToRawIntBits(innerSize) << 32 | Float.floatToRawIntBits(innerSize) & 0xffffffffL;
               // Clamping keeps the inner radius at zero or above when the stroke is wider than
               // the corner radius.
               float innerRadius = Math.max(0.0F, cornerRadius - strokeWidth);
               DrawScope.drawRoundRectPart(
                  scope,
                  boxColor,
                  inset,
                  innerSizePacked,
                  (long)Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                  fill,
                  224
               );
               // The outline is centered on its stroke: with width 20 and stroke 2 it starts at
               // (1,1) with size 18, so its outer edge reaches 0 and 20.
               long outlineOffset = (long)Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
               float outlineSize = width - strokeWidth;
               long outlineSizePacked = (long)Float.floatToRawIntBits(outlineSize) << 32 | Float.floatToRawIntBits(outlineSize) & 0xffffffffL;
               float outlineRadius = cornerRadius - halfStroke;
               // borderStroke is passed in the style position where the fill calls pass
               // DefaultSingleton.
               DrawScope.drawRoundRectPart(
                  scope,
                  borderColor,
                  outlineOffset,
                  outlineSizePacked,
                  (long)Float.floatToRawIntBits(outlineRadius) << 32 | Float.floatToRawIntBits(outlineRadius) & 0xffffffffL,
                  borderStroke,
                  224
               );
            }

            long checkColor = ((Color)checkColorState.getValue()).value;
            float progress = ((Number)checkProgress.value.getValue()).floatValue();
            float shape = ((Number)checkShape.value.getValue()).floatValue();
            float size = Float.intBitsToFloat((int)(scope.size() >> 32));
            // Coordinates are fractions of size interpolated by shape. At 0 they trace a tick
            // (0.2,0.5) to (0.4,0.7) to (0.8,0.3), and at 1 a flat line at y 0.5; startY stays 0.5
            // either way.
            float midX = Interpolation.lerp(0.4F, 0.5F, shape);
            float midY = Interpolation.lerp(0.7F, 0.5F, shape);
            float startY = Interpolation.lerp(0.5F, 0.5F, shape);
            float endY = Interpolation.lerp(0.3F, 0.5F, shape);
            PathHandle fullPath = paths.fullPath;
            PathHandle outPath = paths.outPath;
            // The cached path is rewound before rebuilding, so each call redraws the tick from
            // scratch instead of appending to the last one.
            fullPath.path.rewind();
            Path path = paths.fullPath.path;
            path.moveTo(0.2F * size, startY * size);
            path.lineTo(midX * size, midY * size);
            path.lineTo(0.8F * size, size * endY);
            MeasureHandle measureHandle = paths.measureHandle;
            PathMeasure measure = measureHandle.measure;
            // forceClosed is false, so the measured length covers the open two-segment polyline
            // only.
            measure.setPath(path, false);
            // outPath is cleared before extraction. With a length of 100 and progress 0.5, the
            // first 50 units are copied into it.
            outPath.path.rewind();
            // only the animated fraction of the check mark is drawn
            measureHandle.extract(0.0F, measure.getLength() * progress, outPath);
            // checkStroke is passed as the draw style for the extracted segment.
            DrawScope.drawPath(scope, outPath, checkColor, checkStroke, 52);
            return unit;
         }
         case 1: {
            CommanderRepository repository = (CommanderRepository)first;
            StateHolder resultState = (StateHolder)second;
            MessageFlow messenger = ((TorrentRepository)third).messenger;
            StateHolder renamingState = (StateHolder)fourth;
            SafFolder folder = (SafFolder)fifth;
            StateHolder selectionState = (StateHolder)sixth;
            StateHolder browserState = (StateHolder)seventh;
            StateHolder pickerState = (StateHolder)eighth;
            String newName = (String)arg;
            // Case 1 expects a FileEntry in renamingState, since its name is read unconditionally.
            FileEntry entry = (FileEntry)renamingState.getValue();
            String trimmed = StringUtils2.trim(newName).toString();
            // Each of \ / : * ? " < > | becomes an underscore after trimming, so " a/b " becomes
            // "a_b".
            Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
            String sanitized = pattern.matcher(trimmed).replaceAll("_");
            String currentName = entry.name;
            // When the sanitized name equals the current one, no rename or message happens, but
            // the state is still cleared and selection reopened below.
            if (!sanitized.equals(currentName)) {
               Context context = repository.context;
               String trimmedAgain = StringUtils2.trim(newName).toString();
               Pattern namePattern = Pattern.compile("[\\\\/:*?\"<>|]");
               String targetName = namePattern.matcher(trimmedAgain).replaceAll("_");
               boolean renamed;
               // A blank sanitized name, such as input of only spaces, is reported as a failure.
               if (!StringUtils2.isBlank(targetName)) {
                  String location = entry.path;
                  if (!targetName.equals(currentName)) {
                     // The ordinal of the entry's mode picks the strategy. 0 renames a plain file,
                     // 1 updates _display_name through the content resolver, and 2 calls
                     // DocumentsContract.renameDocument; any other ordinal hits throwUnreachable.
                     int kind = entry.mode.ordinal();
                     if (kind != 0) {
                        if (kind != 1) {
                           if (kind != 2) {
                              ExceptionsKt.throwUnreachable();
                              return null;
                           }

                           Object outcome;
                           try {
                              // renameDocument yields the renamed Uri or null, so a non-null
                              // result counts as success. Any thrown error is wrapped in Failure
                              // and then read as false.
                              outcome = DocumentsContract.renameDocument(context.getContentResolver(), Uri.parse(location), targetName) != null;
                           } catch (Throwable error) {
                              outcome = new Failure(error);
                           }

                           Boolean fallback = Boolean.FALSE;
                           renamed = (Boolean)(outcome instanceof Failure ? fallback : outcome);
                        } else {
                           Object outcome;
                           try {
                              ContentValues values = new ContentValues();
                              values.put("_display_name", targetName);
                              // Success means the update touched at least one row, and errors
                              // again fall back to false.
                              outcome = context.getContentResolver().update(Uri.parse(location), values, null, null) > 0;
                           } catch (Throwable error) {
                              outcome = new Failure(error);
                           }

                           Boolean fallback = Boolean.FALSE;
                           renamed = (Boolean)(outcome instanceof Failure ? fallback : outcome);
                        }
                     } else {
                        File file = new File(location);
                        // Plain files are renamed only inside app storage, keeping the same parent
                        // directory; other paths report failure without touching disk.
                        if (repository.isInsideAppStorage(file)) {
                           renamed = file.renameTo(new File(file.getParentFile(), targetName));
                        } else {
                           renamed = false;
                        }
                     }
                  } else {
                     renamed = false;
                  }
               } else {
                  renamed = false;
               }

               // On success the app files are refreshed and resultState is reset to an empty set.
               // The message is formatted with the sanitized name passed as a one-element varargs
               // array.
               if (renamed) {
                  repository.refreshAppFiles();
                  resultState.setValue(kotlin.collections.SetsKt.emptySet());
                  messenger.send(String.format(ProviderNames.activeConfig().getSuccessFormat(), Arrays.copyOf(new Object[]{sanitized}, 1)));
               } else {
                  messenger.send(ProviderNames.activeConfig().getFailureMessage());
               }
            }

            // These run whatever the outcome, so the rename dialog always closes and file
            // selection is reopened.
            renamingState.setValue(null);
            StorageScreenKt.openFileSelection(folder, repository, selectionState, browserState, pickerState);
            return unit;
         }
         default: {
            StateHolder dialogVisible = (StateHolder)first;
            StateHolder sourceUriState = (StateHolder)second;
            StateHolder targetUriState = (StateHolder)third;
            TorrentRepository repository = (TorrentRepository)fourth;
            Context context = (Context)fifth;
            StateHolder progressState = (StateHolder)sixth;
            StateHolder statusState = (StateHolder)seventh;
            StateHolder resultState = (StateHolder)eighth;
            String selectedLabel = (String)arg;
            // The dialog is hidden before the copy starts.
            dialogVisible.setValue(Boolean.FALSE);
            // Both Uris are read here on the calling thread, so later changes to their state
            // holders do not reach the running task.
            Uri sourceUri = (Uri)sourceUriState.getValue();
            Uri targetUri = (Uri)targetUriState.getValue();
            // The backup runs on a separate thread named settings-backup, so invoke returns at
            // once. The label, both Uris and the three state holders go to BackupToUriTask.
            Thread thread = new Thread(
               new BackupToUriTask(sourceUri, repository, context, selectedLabel, targetUri, progressState, statusState, resultState),
               "settings-backup"
            );
            // As a daemon, the thread does not keep the JVM alive on exit.
            thread.setDaemon(true);
            thread.start();
            return unit;
         }
      }
   }

   /**
    * Builds a runner for any mode. The caller must supply slot values whose types match the casts
    * of that mode's branch.
    */
   public SettingsActionRunner(Object first, StateHolder second, Object third, Object fourth, Object fifth, StateHolder sixth, StateHolder seventh, StateHolder eighth, byte mode) {
      this.switchingField = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
   }
}
