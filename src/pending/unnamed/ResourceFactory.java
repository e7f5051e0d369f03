/*
 * Returns a default value chosen by kind on each call. Cases 1 to 7 build 24 by 24 vector images
 * with one solid path, and most of the others wrap an initial value in a mutable state holder.
 * Among the rest, case 0 gives the DefaultEntry singleton, case 12 gives the elapsed-realtime
 * clock, case 19 gives a text entry and case 20 gives a color palette. Case 14 returns null, while
 * cases 22, 24 and any unlisted kind return Unit.
 */
package unnamed;

import android.os.SystemClock;

public final class ResourceFactory implements Function0 {
    public final byte kind;

    public ResourceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LocalValue current = Locals.current;
                // Returns the shared DefaultEntry singleton.
                return DefaultEntry.INSTANCE;
            }
            case 1: {
                // Cases 1 to 7 differ only in the name given to the builder, and each call builds
                // a new image.
                VectorBuilder builder = new VectorBuilder("ZephyrFolder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                VectorBuilder.addPath(builder, Defaults2.solidColor(""), new Length(Color.DEFAULT), 16374);
                return builder.build();
            }
            case 2: {
                VectorBuilder builder = new VectorBuilder("ZephyrDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                VectorBuilder.addPath(builder, Defaults2.solidColor(""), new Length(Color.DEFAULT), 16374);
                return builder.build();
            }
            case 3: {
                VectorBuilder builder = new VectorBuilder("ZephyrChat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                VectorBuilder.addPath(builder, Defaults2.solidColor(""), new Length(Color.DEFAULT), 16374);
                return builder.build();
            }
            case 4: {
                VectorBuilder builder = new VectorBuilder("ZephyrTv", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                VectorBuilder.addPath(builder, Defaults2.solidColor(""), new Length(Color.DEFAULT), 16374);
                return builder.build();
            }
            case 5: {
                VectorBuilder builder = new VectorBuilder("ZephyrForum", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                VectorBuilder.addPath(builder, Defaults2.solidColor(""), new Length(Color.DEFAULT), 16374);
                return builder.build();
            }
            case 6: {
                VectorBuilder builder = new VectorBuilder("ZephyrOpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                VectorBuilder.addPath(builder, Defaults2.solidColor(""), new Length(Color.DEFAULT), 16374);
                return builder.build();
            }
            case 7: {
                VectorBuilder builder = new VectorBuilder("ZephyrMic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                VectorBuilder.addPath(builder, Defaults2.solidColor(""), new Length(Color.DEFAULT), 16374);
                return builder.build();
            }
            case 8:
                // Mutable state that starts at ChatKind.CHAT.
                return StateFactory.mutableStateOf(ChatKind.CHAT);
            case 9:
                return StateFactory.mutableStateOf(null);
            case 10:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 11:
                return StateFactory.mutableStateOf(null);
            case 12:
                // Returns the time since boot in milliseconds, sleep included, boxed as a Long and
                // read at the moment of the call.
                return SystemClock.elapsedRealtime();
            case 13:
                return new Length(Time.fromInt(1308617531));
            case 14:
                return null;
            case 15:
                return StateFactory.mutableStateOf("");
            case 16:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 17:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 18:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 19:
                // Creates a text entry from two empty strings.
                return CoroutinesKt.textEntry("", "");
            case 20:
                // Builds the palette from ColorTokens constants passed in the constructor's
                // positional order, so moving an argument changes which role gets which color.
                return new ColorPalette(ColorTokens.primary, ColorTokens.onPrimary, ColorTokens.primaryContainer, ColorTokens.onPrimaryContainer, ColorTokens.inversePrimary, ColorTokens.secondary, ColorTokens.onSecondary, ColorTokens.secondaryContainer, ColorTokens.onSecondaryContainer, ColorTokens.tertiary, ColorTokens.onTertiary, ColorTokens.tertiaryContainer, ColorTokens.onTertiaryContainer, ColorTokens.background, ColorTokens.onBackground, ColorTokens.surface, ColorTokens.onSurface, ColorTokens.surfaceVariant, ColorTokens.onSurfaceVariant, ColorTokens.primary, ColorTokens.inverseSurface, ColorTokens.inverseOnSurface, ColorTokens.error, ColorTokens.onError, ColorTokens.errorContainer, ColorTokens.onErrorContainer, ColorTokens.outline, ColorTokens.outlineVariant, ColorTokens.scrim, ColorTokens.surfaceBright, ColorTokens.surfaceDim, ColorTokens.surfaceContainer, ColorTokens.surfaceContainerHigh, ColorTokens.surfaceContainerHighest, ColorTokens.surfaceContainerLow, ColorTokens.surfaceContainerLowest, ColorTokens.primaryFixed, ColorTokens.primaryFixedDim, ColorTokens.onPrimaryFixed, ColorTokens.onPrimaryFixedVariant, ColorTokens.secondaryFixed, ColorTokens.secondaryFixedDim, ColorTokens.onSecondaryFixed, ColorTokens.onSecondaryFixedVariant, ColorTokens.tertiaryFixed, ColorTokens.tertiaryFixedDim, ColorTokens.onTertiaryFixed, ColorTokens.onTertiaryFixedVariant);
            case 21:
                return StateFactory.mutableStateOf("");
            case 22:
                return unit;
            case 23:
                // Mutable state that starts at StorageRoot.APP_STORAGE.
                return StateFactory.mutableStateOf(StorageRoot.APP_STORAGE);
            case 24:
                return unit;
            case 25:
                return StateFactory.mutableStateOf("");
            case 26:
                return StateFactory.mutableStateOf("");
            case 27:
                // Cases 27 and 28 start their state at an empty-list singleton and a no-entries
                // singleton.
                return StateFactory.mutableStateOf(EmptyList.INSTANCE);
            case 28:
                return StateFactory.mutableStateOf(NoEntries.INSTANCE);
            // Unknown kinds return Unit, like cases 22 and 24, rather than failing.
            default:
                return unit;
        }
    }
}
